/*
 * Holds typed references to the ten required child views of a download dialog on a LinearLayout
 * root: an advert area, an icon with a name, two progress bars and several status texts. The two
 * inflate overloads and direct callers all reach bind, which resolves the ten ids in field order.
 * It builds the binding only when all ten are found. The first missing id ends the search and is
 * reported by name in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GameDialogDownloadAdvertBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advertContainer;

  @NonNull
  public final TextView advertTitleView;

  @NonNull
  public final ImageView closeView;

  /**
   * downloadView and progressBar share the core widget ProgressBar type; only their ids tell them
   * apart, so swapping the two ids in bind would silently swap the fields.
   */
  @NonNull
  public final ProgressBar downloadView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusLeftView;

  @NonNull
  public final TextView statusRightView;

  @NonNull
  public final TextView tipView;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private GameDialogDownloadAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advertContainer, @NonNull TextView advertTitleView,
      @NonNull ImageView closeView, @NonNull ProgressBar downloadView,
      @NonNull ShapeableImageView iconView, @NonNull TextView nameView,
      @NonNull ProgressBar progressBar, @NonNull TextView statusLeftView,
      @NonNull TextView statusRightView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.advertContainer = advertContainer;
    this.advertTitleView = advertTitleView;
    this.closeView = closeView;
    this.downloadView = downloadView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.statusLeftView = statusLeftView;
    this.statusRightView = statusRightView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogDownloadAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root loses its XML layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogDownloadAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.game_dialog_download_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogDownloadAdvertBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, and id still holds the failed lookup.
    // With both tipView and nameView absent, the error names nameView, the earlier check.
    missingId: {
      id = R.id.advertContainer;
      FrameLayout advertContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertContainer == null) {
        break missingId;
      }

      id = R.id.advertTitleView;
      TextView advertTitleView = ViewBindings.findChildViewById(rootView, id);
      if (advertTitleView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ProgressBar downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusLeftView;
      TextView statusLeftView = ViewBindings.findChildViewById(rootView, id);
      if (statusLeftView == null) {
        break missingId;
      }

      id = R.id.statusRightView;
      TextView statusRightView = ViewBindings.findChildViewById(rootView, id);
      if (statusRightView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new GameDialogDownloadAdvertBinding((LinearLayout) rootView, advertContainer,
          advertTitleView, closeView, downloadView, iconView, nameView, progressBar, statusLeftView,
          statusRightView, tipView);
    }
    // The resource name replaces the raw integer id, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
