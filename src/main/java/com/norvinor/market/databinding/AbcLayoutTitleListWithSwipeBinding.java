/*
 * Binds a titled list layout: a LinearLayout root holding a RecyclerView, an ImageView named
 * settingLine and a SwipeRefreshPagerLayout. Both inflate overloads inflate the layout and end in
 * bind. bind looks up the three children in turn and keeps each in a final field. It throws,
 * naming the first view it cannot find, rather than return an instance with a null field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class AbcLayoutTitleListWithSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView settingLine;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private AbcLayoutTitleListWithSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView settingLine,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingLine = settingLine;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-derived layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done below so root is
    // the inflated view passed to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.abc_layout_title_list_with_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so the exception can name whichever view failed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingLine;
      ImageView settingLine = ViewBindings.findChildViewById(rootView, R.id.settingLine);
      if (settingLine == null) {
        break missingId;
      }

      // Reached only if the first two views were found; the order decides which id is reported
      // when several are missing.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipeRefreshPagerLayout);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AbcLayoutTitleListWithSwipeBinding((LinearLayout) rootView, recyclerView,
          settingLine, swipeRefreshPagerLayout);
    }
    // Example: if settingLine is absent, id holds R.id.settingLine and the message ends with that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
