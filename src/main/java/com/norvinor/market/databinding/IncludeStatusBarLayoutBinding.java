/*
 * Binds include_status_bar_layout, which is inflated directly into a caller-supplied parent. The
 * parent becomes the binding's root. bind requires one Space with id
 * includeTitleBarStatusPlaceView and throws an exception naming that id if it is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class IncludeStatusBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space includeTitleBarStatusPlaceView;

  private IncludeStatusBarLayoutBinding(@NonNull View rootView,
      @NonNull Space includeTitleBarStatusPlaceView) {
    this.rootView = rootView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime because the annotation alone does not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent by this call, so binding against parent finds the Space
    // among its children.
    inflater.inflate(R.layout.include_status_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeStatusBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.includeTitleBarStatusPlaceView;
      Space includeTitleBarStatusPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarStatusPlaceView == null) {
        break missingId;
      }

      // The root is stored uncast as a View, so any container type is accepted.
      return new IncludeStatusBarLayoutBinding(rootView, includeTitleBarStatusPlaceView);
    }
    // With only one lookup, the resolved name is always that of includeTitleBarStatusPlaceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
