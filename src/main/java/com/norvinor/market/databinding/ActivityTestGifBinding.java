/*
 * Binds the activity_test_gif layout to a holder with its RelativeLayout root and a
 * MaterialLoadingView with id iv_loading. The inflate overloads produce the view tree and hand it
 * to bind, which is the only place the holder is built.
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

public final class ActivityTestGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, see bind.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final MaterialLoadingView ivLoading;

  private ActivityTestGifBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull MaterialLoadingView ivLoading) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_gif, parent, false);
    // A null parent is allowed only while attachToParent is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGifBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // cardView is not looked up; it is the root itself cast to RelativeLayout. The cast runs
      // before any lookup, so a wrong root type throws ClassCastException even when iv_loading
      // exists.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.iv_loading;
      MaterialLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      return new ActivityTestGifBinding((RelativeLayout) rootView, cardView, ivLoading);
    }
    // Only iv_loading can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
