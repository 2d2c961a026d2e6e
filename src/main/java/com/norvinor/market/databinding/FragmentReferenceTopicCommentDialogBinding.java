/*
 * Holds direct references to the views of the fragment_reference_topic_comment_dialog layout, with
 * no view model or observation. inflate builds the view tree and hands its root to bind. bind
 * looks up each of the seven required children by id and builds the holder only when all of them
 * are found; otherwise it throws. Callers then reach the two EditTexts, the TextViews and the
 * layouts through the public final fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentReferenceTopicCommentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText TitleEditText;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText numberEditText;

  @NonNull
  public final TextView titleView;

  private FragmentReferenceTopicCommentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText TitleEditText, @NonNull TextView backView,
      @NonNull TextView confirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull EditText numberEditText,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.TitleEditText = TitleEditText;
    this.backView = backView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.numberEditText = numberEditText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferenceTopicCommentDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferenceTopicCommentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand, so the returned binding's
    // root is the inflated view and not the parent. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reference_topic_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferenceTopicCommentDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // A missing view breaks out of this block to the throw below. The block is left normally only
    // through the return.
    missingId: {
      id = R.id.TitleEditText;
      EditText TitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (TitleEditText == null) {
        break missingId;
      }

      id = R.id.backView;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentReferenceTopicCommentDialogBinding((FrameLayout) rootView, TitleEditText,
          backView, confirmButton, contentLayout, linearLayout, numberEditText, titleView);
    }
    // Example: if numberEditText is absent, id still holds R.id.numberEditText, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
