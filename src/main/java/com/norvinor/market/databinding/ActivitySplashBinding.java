/*
 * Binds the four child views of the splash layout (a bottom container, a countdown progress
 * widget, a logo image and a splash container) to typed fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up each child by id in turn and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.CircleCountDownProgressbar;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CircleCountDownProgressbar countDownProgressbar;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull CircleCountDownProgressbar countDownProgressbar, @NonNull ImageView logoIv,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countDownProgressbar = countDownProgressbar;
    this.logoIv = logoIv;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // The view was inflated without attaching, so this addView is the only attach step. A null
    // parent with attachToParent set to true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent under rootView. Breaking out leaves id set to
      // R.id.bottomLayout, so the error names that resource.
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countDownProgressbar;
      CircleCountDownProgressbar countDownProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgressbar == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every argument passed to the constructor
      // is non-null, as its @NonNull parameters require.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomLayout,
          countDownProgressbar, logoIv, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
