/*
 * Binds the emulator manager detail layout, whose root is a LinearLayout, to typed fields for its
 * TvRecyclerView and its HandheldSwipeRefreshPagerLayout. Both inflate methods end in bind, which
 * looks up the two children by id and either builds the immutable binding or throws, naming the id
 * it could not find.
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

public final class HandheldActivityEmulatorManagerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private HandheldActivityEmulatorManagerDetailBinding(@NonNull LinearLayout rootView,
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
  public static HandheldActivityEmulatorManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityEmulatorManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching is done
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.handheld_activity_emulator_manager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityEmulatorManagerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv is checked before swipeRefreshPagerLayout, so when both are missing the error names rv.
    // id carries the failed lookup out of this block.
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

      // The root is cast to LinearLayout here, so a root of another type passes the child checks
      // and then throws ClassCastException.
      return new HandheldActivityEmulatorManagerDetailBinding((LinearLayout) rootView, rv,
          swipeRefreshPagerLayout);
    }
    // Turns the failed numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
