/*
 * Wraps the confirm dialog layout, whose root is a CardView holding a title, content text, cancel
 * and confirm text views, a content container and two line views. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind, and both
 * routes end in bind. bind looks up each child once and keeps the reference in a final field. Any
 * missing child makes bind throw, so every instance it returns has all fields non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class AbcConfirmDialogBinding implements ViewBinding {
  /**
   * The same object as cardView, because bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonLineView;

  /**
   * This is not a child lookup: it is the root view itself, cast to CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View messageLineView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AbcConfirmDialogBinding(@NonNull CardView rootView, @NonNull ImageView buttonLineView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull View messageLineView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonLineView = buttonLineView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.messageLineView = messageLineView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, so the root has none
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is left to the
    // next step so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.abc_confirm_dialog, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcConfirmDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.buttonLineView;
      ImageView buttonLineView = ViewBindings.findChildViewById(rootView, R.id.buttonLineView);
      if (buttonLineView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, before the remaining lookups
      // run.
      CardView cardView = (CardView) rootView;

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageLineView;
      View messageLineView = ViewBindings.findChildViewById(rootView, R.id.messageLineView);
      if (messageLineView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // This title id comes from another package's R class, unlike the other ids; if it is
      // missing, the error names that id.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.beizi.ad.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new AbcConfirmDialogBinding((CardView) rootView, buttonLineView, cardView,
          contentLayout, messageLineView, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // Example: if tv_confirm is absent, id still holds R.id.tv_confirm, and the message ends with
    // that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
