/*
 * Wraps the handheld_abc_layout_list layout, whose top view is itself a TvRecyclerView, so there
 * are no children to look up. inflate reads the layout, optionally attaches it, and passes it to
 * bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldAbcLayoutListBinding implements ViewBinding {
  @NonNull
  private final TvRecyclerView rootView;

  /**
   * Same object as rootView, since the list is the layout root.
   */
  @NonNull
  public final TvRecyclerView recyclerView;

  private HandheldAbcLayoutListBinding(@NonNull TvRecyclerView rootView,
      @NonNull TvRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public TvRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLayoutListBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard against a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TvRecyclerView recyclerView = (TvRecyclerView) rootView;

    return new HandheldAbcLayoutListBinding((TvRecyclerView) rootView, recyclerView);
  }
}
