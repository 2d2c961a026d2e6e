/*
 * Binds R.layout.item_edit_userinfo_new, whose root is a LinearLayout, to five non-null view
 * fields using the same inflate-then-bind flow as ItemEditUserinfoBinding. It reuses ids such as
 * btn_check, dialog_title, et_reply and titleContent. bind looks these up only under this layout's
 * root, and types titleContent as a plain RelativeLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemEditUserinfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar btnCheck;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Only bind calls this, after all five lookups succeeded; the arguments are all of different
   * types, so a swapped pair would not compile.
   */
  private ItemEditUserinfoNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressBar btnCheck, @NonNull TextView dialogTitle, @NonNull EditText etReply,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.dialogTitle = dialogTitle;
    this.etReply = etReply;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditUserinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUserinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent but with attachToRoot false gives the root parent-based
    // layout params while keeping the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_edit_userinfo_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserinfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run btn_back, btn_check, dialog_title, et_reply, titleContent; for example, if both
    // buttons are found but dialog_title is missing, id is R.id.dialog_title when the block exits
    // and et_reply is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ProgressBar btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.titleContent;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or subclass, otherwise this cast throws
      // ClassCastException.
      return new ItemEditUserinfoNewBinding((LinearLayout) rootView, btnBack, btnCheck, dialogTitle,
          etReply, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
