/*
 * Binds the capture layout, which holds a single SurfaceView. This layout is inflated straight
 * into a caller-supplied parent, which then serves as the binding's root. bind fails with the
 * view's resource name when the SurfaceView is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurfaceView previewView;

  private ActivityCaptureBinding(@NonNull View rootView, @NonNull SurfaceView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it directly, with no root
    // view of its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the lookup in bind searches the parent itself.
    inflater.inflate(R.layout.activity_capture, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // A missing preview view breaks out with id still set to it, which skips the constructor and
    // leads to the throw.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Any View type is accepted as root here, since no cast is made.
      return new ActivityCaptureBinding(rootView, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
