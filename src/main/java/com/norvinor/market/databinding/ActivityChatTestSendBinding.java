/*
 * Binds the activity_chat_test_send layout, whose root is a LinearLayout, to an object exposing
 * its ImageView backArrowView and TextView tvName. inflate creates the tree and passes it to bind,
 * which finds both children by id and throws if either is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityChatTestSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowView;

  @NonNull
  public final TextView tvName;

  private ActivityChatTestSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTestSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTestSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_test_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTestSendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and set id first, so a missing backArrowView is the one reported even
    // if tv_name is missing too.
    missingId: {
      id = R.id.backArrowView;
      ImageView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new ActivityChatTestSendBinding((LinearLayout) rootView, backArrowView, tvName);
    }
    // Builds the message from the absent view's resource name and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
