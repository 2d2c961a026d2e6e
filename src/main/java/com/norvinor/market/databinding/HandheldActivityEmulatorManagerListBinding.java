/*
 * Gives typed access to the two children of the emulator manager list layout: a TvRecyclerView and
 * a HandheldSwipeRefreshPagerLayout under a LinearLayout root. Callers get an instance only
 * through inflate or bind, because the constructor is private. bind verifies that both children
 * exist before building, so the fields are never null.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldActivityEmulatorManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Stores the views as given. The fields are final, so the binding always points at the views of
   * the root it was built from.
   */
  private HandheldActivityEmulatorManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull TvRecyclerView rv,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityEmulatorManagerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityEmulatorManagerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root. The root is
    // added to parent just after, when attachToParent is true.
    View root = inflater.inflate(R.layout.handheld_activity_emulator_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityEmulatorManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null leaves its id in id and breaks out. The order of the checks
    // decides which id the error reports.
    missingId: {
      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      return new HandheldActivityEmulatorManagerListBinding((LinearLayout) rootView, rv,
          swipeRefreshPagerLayout);
    }
    // Reached only through a break. The resource name of the unmatched id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
