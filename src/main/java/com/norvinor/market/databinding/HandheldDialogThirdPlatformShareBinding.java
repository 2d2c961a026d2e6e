/*
 * Gives typed, non-null access to the handheld_dialog_third_platform_share layout's RecyclerView
 * and title TextView, under an RLinearLayout root. inflate inflates the layout and hands the root
 * to bind. bind looks up both children in order and builds the binding only when both exist.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogThirdPlatformShareBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView shareRv;

  @NonNull
  public final TextView tvTitle;

  private HandheldDialogThirdPlatformShareBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView shareRv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.shareRv = shareRv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogThirdPlatformShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogThirdPlatformShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_dialog_third_platform_share, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogThirdPlatformShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shareRv;
      RecyclerView shareRv = ViewBindings.findChildViewById(rootView, id);
      if (shareRv == null) {
        break missingId;
      }

      // The title's id is taken from another package's R class, while shareRv's id comes from the
      // app's R.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HandheldDialogThirdPlatformShareBinding((RLinearLayout) rootView, shareRv, tvTitle);
    }
    // If shareRv is missing, tvTitle is never looked up and the message names shareRv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
