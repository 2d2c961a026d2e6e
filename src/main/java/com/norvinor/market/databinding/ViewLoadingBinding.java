/*
 * Wraps the view_loading layout, whose root RelativeLayout is also exposed as layoutLoading, with
 * iv_loading as its one looked-up child. The inflate methods always inflate with attachment off,
 * optionally add the root to the parent, and bind it. bind throws a NullPointerException naming
 * iv_loading when that view is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MaterialLoadingView;
import com.norvinor.gamebox.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialLoadingView ivLoading;

  @NonNull
  public final RelativeLayout layoutLoading;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull MaterialLoadingView ivLoading,
      @NonNull RelativeLayout layoutLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      // The lookup searches below rootView, so an iv_loading id on the root itself would not be
      // found.
      MaterialLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The root itself is the loading layout.
      RelativeLayout layoutLoading = (RelativeLayout) rootView;

      // The cast to RelativeLayout happens only after iv_loading is found, so a missing view is
      // reported before any type mismatch. In the error binding, the cast comes first. rootView
      // and layoutLoading are the same object.
      return new ViewLoadingBinding((RelativeLayout) rootView, ivLoading, layoutLoading);
    }
    // The only id that can reach this line is iv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
