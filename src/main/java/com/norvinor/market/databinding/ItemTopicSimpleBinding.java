/*
 * Binds item_topic_simple, an RLinearLayout that holds a tag RecyclerView and an EllipsizeTextView
 * title. inflate creates the tree, and bind resolves both views by ID. A missing child stops
 * binding with a NullPointerException that names its resource.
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

public final class ItemTopicSimpleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * The layout must declare EllipsizeTextView or a subclass at titleView, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView titleView;

  private ItemTopicSimpleBinding(@NonNull RLinearLayout rootView,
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
  public static ItemTopicSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the item root is returned; attaching to parent happens by hand, and
    // only when requested.
    View root = inflater.inflate(R.layout.item_topic_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSimpleBinding bind(@NonNull View rootView) {
    int id;
    // tagRecyclerView is checked first, so if both views are missing, only its name appears in the
    // error.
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

      // The root must be an RLinearLayout for this cast to succeed.
      return new ItemTopicSimpleBinding((RLinearLayout) rootView, tagRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
