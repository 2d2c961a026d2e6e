/*
 * Wraps one inflated item_gridview layout: a RelativeLayout root holding a grid and the project's
 * EmptyView widget. Callers inflate the layout or pass an existing view to bind; either way bind
 * resolves both children by id, emptyView first. The private constructor runs only when both are
 * found, so neither public field can be null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;

public final class ItemGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final GridView mysubjectGridview;

  private ItemGridviewBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull GridView mysubjectGridview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.mysubjectGridview = mysubjectGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, while parent still
    // supplies layout params; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mysubject_gridview;
      GridView mysubjectGridview = ViewBindings.findChildViewById(rootView,
          R.id.mysubject_gridview);
      if (mysubjectGridview == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that the inflated root is one; otherwise
      // ClassCastException is thrown here.
      return new ItemGridviewBinding((RelativeLayout) rootView, emptyView, mysubjectGridview);
    }
    // id names the first failed lookup: a missing emptyView is reported even when the grid is also
    // absent, because the grid lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
