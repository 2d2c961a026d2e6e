/*
 * Binds activity_at_user_new, a LinearLayout-rooted layout, to two typed fields: a PageStateLayout
 * and a RecyclerView. It looks them up with the same id constants as the activity_at_user binding
 * but has no EditText. bind checks just these two ids before building the instance.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.page.PageStateLayout;

public final class ActivityAtUserNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAtUserNewBinding(@NonNull LinearLayout rootView,
      @NonNull PageStateLayout pageStateLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_at_user_new, parent, false);
    // The root becomes parent's child only through this addView, and only when attachToParent is
    // true; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtUserNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two lookups in order. If pageStateLayout is absent, recyclerView is never searched and the
    // message names pageStateLayout.
    missingId: {
      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAtUserNewBinding((LinearLayout) rootView, pageStateLayout, recyclerView);
    }
    // Only the break path gets here, with id holding the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
