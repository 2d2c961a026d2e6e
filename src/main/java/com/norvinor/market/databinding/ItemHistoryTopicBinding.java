/*
 * Binds the item_history_topic layout: a ConstraintLayout root with a check icon TextView and an
 * included topic layout exposed as an ItemTopicBinding. Every construction path runs through bind.
 * bind finds the two children in order and either returns a complete binding or throws for the
 * first id it cannot resolve.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHistoryTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkIconView;

  @NonNull
  public final ItemTopicBinding topicLayout;

  private ItemHistoryTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkIconView, @NonNull ItemTopicBinding topicLayout) {
    this.rootView = rootView;
    this.checkIconView = checkIconView;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the item gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkIconView;
      TextView checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      // Reached only after the check icon was found, so id now switches the error target to
      // topicLayout.
      id = R.id.topicLayout;
      View topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to ItemTopicBinding, and the resulting object is what
      // topicLayout stores.
      ItemTopicBinding binding_topicLayout = ItemTopicBinding.bind(topicLayout);

      // The cast needs the root to be a ConstraintLayout. A different root fails with a
      // ClassCastException, not the missing-view message.
      return new ItemHistoryTopicBinding((ConstraintLayout) rootView, checkIconView,
          binding_topicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
