/*
 * Binds item_user_info_follow_session, a LinearLayout root with a ProgressBar button, a shaped
 * icon image, a single-line name text, and an RTextView for a topic count. The inflate overloads
 * both funnel into bind, which looks up four children by id in field order. Only when all four are
 * found does bind construct the binding, and getRoot and the root field then refer to the same
 * LinearLayout. A missing child ends in a NullPointerException naming its resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemUserInfoFollowSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the core widget ProgressBar, so bind requires the view with id buttonView to be of
   * that class.
   */
  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final LinearLayout root;

  /**
   * RTextView comes from a third-party widget library, and a plain TextView at this id would fail
   * the cast in bind.
   */
  @NonNull
  public final RTextView topicCountView;

  private ItemUserInfoFollowSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull ShapeableImageView iconView,
      @NonNull SingleLineTextView nameView, @NonNull LinearLayout root,
      @NonNull RTextView topicCountView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.root = root;
    this.topicCountView = topicCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFollowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither sizes the root from a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFollowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach, when requested, is a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_follow_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFollowSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonView;
      // Lookups run in field order, so buttonView is the first id checked and the first one
      // reported if it is missing.
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other type throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topicCountView;
      RTextView topicCountView = ViewBindings.findChildViewById(rootView, id);
      if (topicCountView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root-view argument and through the root local. Both refer
      // to one object.
      return new ItemUserInfoFollowSessionBinding((LinearLayout) rootView, buttonView, iconView,
          nameView, root, topicCountView);
    }
    // id holds the failed lookup at this point. For example, if topicCountView is missing,
    // getResourceName yields "<package>:id/topicCountView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
