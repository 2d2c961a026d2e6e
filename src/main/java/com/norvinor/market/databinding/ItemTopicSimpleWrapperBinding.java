/*
 * Wraps an inflated topic list item so callers get its tag RecyclerView and title
 * EllipsizeTextView as typed fields instead of looking them up. Both inflate overloads end in
 * bind, which finds each child by id and throws if one is absent, so a constructed binding never
 * holds a null view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemTopicSimpleWrapperBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final EllipsizeTextView titleView;

  private ItemTopicSimpleWrapperBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView tagRecyclerView, @NonNull EllipsizeTextView titleView) {
    this.rootView = rootView;
    this.tagRecyclerView = tagRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSimpleWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSimpleWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it supplies layout params while attaching
    // stays under the caller's control. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_simple_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSimpleWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each lookup jump straight to the shared error path with id still
    // holding the failing view's id. For example, a missing titleView is reported by its resource
    // name.
    missingId: {
      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      EllipsizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is an RLinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTopicSimpleWrapperBinding((RLinearLayout) rootView, tagRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
