/*
 * Binds the layout for one main tab entry, an RConstraintLayout root with a title TextView and a
 * count TextView, so callers can set both texts without repeated lookups. inflate creates the view
 * tree and passes it to bind. bind looks up each child in turn and constructs the object only once
 * both are found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class HandheldItemMainTabBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tabCountView;

  @NonNull
  public final TextView tabTitleView;

  private HandheldItemMainTabBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tabCountView, @NonNull TextView tabTitleView) {
    this.rootView = rootView;
    this.tabCountView = tabCountView;
    this.tabTitleView = tabTitleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemMainTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tabCountView;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null when the root is not a ViewGroup. Such a root therefore always reaches the throw
      // below.
      TextView tabCountView = ViewBindings.findChildViewById(rootView, id);
      if (tabCountView == null) {
        break missingId;
      }

      id = R.id.tabTitleView;
      TextView tabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleView == null) {
        break missingId;
      }

      return new HandheldItemMainTabBinding((RConstraintLayout) rootView, tabCountView,
          tabTitleView);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. For
    // example, if tabTitleView is absent, id still holds R.id.tabTitleView at this point, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
