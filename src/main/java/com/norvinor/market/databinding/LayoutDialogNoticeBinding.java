/*
 * Binds a notice dialog layout: a LinearLayout root holding a button, a title and content text,
 * close and cover images, and an area with a SmoothCheckBox. Both inflate methods produce a view
 * tree and delegate to bind. bind can also wrap a tree that was inflated elsewhere. bind checks
 * the seven children in declaration order and either returns a binding holding all of them or
 * throws for the first that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class LayoutDialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout notmindArea;

  @NonNull
  public final SmoothCheckBox notmindnexttime;

  private LayoutDialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull LinearLayout notmindArea,
      @NonNull SmoothCheckBox notmindnexttime) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.notmindArea = notmindArea;
    this.notmindnexttime = notmindnexttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the attributes of its own layout file and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so the parent can still provide layout params here;
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_check;
      // The expected type is inferred from the variable; a view with this id but another class
      // makes the assignment throw ClassCastException instead of returning null.
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The close image's id is taken from another package's R class, and the search uses whatever
      // integer that constant holds.
      id = com.beizi.ad.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.notmindArea;
      LinearLayout notmindArea = ViewBindings.findChildViewById(rootView, id);
      if (notmindArea == null) {
        break missingId;
      }

      id = R.id.notmindnexttime;
      // The last lookup expects the custom SmoothCheckBox type; a plain checkbox under this id
      // would not satisfy the assignment.
      SmoothCheckBox notmindnexttime = ViewBindings.findChildViewById(rootView, id);
      if (notmindnexttime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails only after every
      // child lookup has passed.
      return new LayoutDialogNoticeBinding((LinearLayout) rootView, btnCheck, dialogContent,
          dialogTitle, ivClose, ivCover, notmindArea, notmindnexttime);
    }
    // id is left at the failing constant by the break; for example, a missing dialog_title is
    // reported even when iv_cover is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
