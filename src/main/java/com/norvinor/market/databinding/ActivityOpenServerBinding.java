/*
 * Wraps the activity_open_server layout, which has a LinearLayout root, and exposes a plain View,
 * a RecyclerView and a SwipeRefreshPagerLayout as fields. inflate creates the tree and delegates
 * to bind. bind checks each child by id in turn and returns the binding only if all three are
 * found; otherwise it throws with the first missing id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ActivityOpenServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a View is required here, so any view type under bg_line satisfies the lookup.
   */
  @NonNull
  public final View bgLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private ActivityOpenServerBinding(@NonNull LinearLayout rootView, @NonNull View bgLine,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so attaching stays with addView below; a parent passed only for
    // layout params is not changed.
    View root = inflater.inflate(R.layout.activity_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenServerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if bg_line exists but recyclerView does not, the break leaves
    // id at R.id.recyclerView, and swipeRefreshPagerLayout is never searched.
    missingId: {
      id = R.id.bg_line;
      View bgLine = ViewBindings.findChildViewById(rootView, id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the root is any other type.
      return new ActivityOpenServerBinding((LinearLayout) rootView, bgLine, recyclerView,
          swipeRefreshPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
