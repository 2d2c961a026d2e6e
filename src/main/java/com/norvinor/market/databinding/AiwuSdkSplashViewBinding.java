/*
 * View binding for the aiwu_sdk_splash_view layout. inflate builds the layout and passes its root
 * to bind, which looks up three child views by id and wraps them with the root in final fields; a
 * missing view fails at once, naming the id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.RoundRelativeLayout;

/**
 * Views of aiwu_sdk_splash_view: the loading image (its parent is a RelativeLayout), the middle area and the
 * right-hand text.
 */
public final class AiwuSdkSplashViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final RoundRelativeLayout splashMiddleArea;

  private AiwuSdkSplashViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading, @NonNull TextView rightContent, @NonNull RoundRelativeLayout splashMiddleArea) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.rightContent = rightContent;
    this.splashMiddleArea = splashMiddleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiwuSdkSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiwuSdkSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, because inflating with attach set would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.aiwu_sdk_splash_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiwuSdkSplashViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can name it.
    int id;
    // Any null lookup breaks out of this labeled block; returning from inside it is the only
    // success path.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.splashMiddleArea;
      RoundRelativeLayout splashMiddleArea = ViewBindings.findChildViewById(rootView, id);
      if (splashMiddleArea == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new AiwuSdkSplashViewBinding((RelativeLayout) rootView, ivLoading, rightContent, splashMiddleArea);
    }
    // Reached only after a break, when id is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
