/*
 * Binds the thirteen child views of the emulator game download dialog layout to typed fields under
 * an RLinearLayout root: a DownProgressBarFrameLayout, a ProgressBar, a ShapeableImageView, an
 * RImageView and nine text views. inflate builds R.layout.handheld_dialog_emulator_game_download
 * and hands the root to bind, and bind may also be called on a tree inflated elsewhere. bind looks
 * the views up one by one in a fixed order and builds the binding only after all thirteen are
 * found, so callers can use any field without a null check. The first missing view stops the
 * lookups and is reported by name in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogEmulatorGameDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Because bind casts the root, the layout root must be
   * an RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final DownProgressBarFrameLayout downProgressBarFrameLayout;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ShapeableImageView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSizeAndAuthorTv;

  @NonNull
  public final TextView hostTv;

  @NonNull
  public final TextView licenseTv;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final RImageView refreshIconView;

  @NonNull
  public final TextView searchNameTv;

  @NonNull
  public final TextView srcTv;

  @NonNull
  public final TextView storageSpaceTv;

  @NonNull
  public final TextView urlTv;

  /**
   * Reached only from bind after all thirteen lookups succeed, which is what makes the NonNull
   * field annotations hold.
   */
  private HandheldDialogEmulatorGameDownloadBinding(@NonNull RLinearLayout rootView,
      @NonNull DownProgressBarFrameLayout downProgressBarFrameLayout,
      @NonNull ProgressBar downloadProgressBar, @NonNull ShapeableImageView gameIconIv,
      @NonNull TextView gameNameTv, @NonNull TextView gameSizeAndAuthorTv,
      @NonNull TextView hostTv, @NonNull TextView licenseTv, @NonNull TextView pathTv,
      @NonNull RImageView refreshIconView, @NonNull TextView searchNameTv,
      @NonNull TextView srcTv, @NonNull TextView storageSpaceTv, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.downProgressBarFrameLayout = downProgressBarFrameLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.gameSizeAndAuthorTv = gameSizeAndAuthorTv;
    this.hostTv = hostTv;
    this.licenseTv = licenseTv;
    this.pathTv = pathTv;
    this.refreshIconView = refreshIconView;
    this.searchNameTv = searchNameTv;
    this.srcTv = srcTv;
    this.storageSpaceTv = storageSpaceTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is built with no container layout
   * params and is left detached.
   */
  @NonNull
  public static HandheldDialogEmulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogEmulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it create layout params of that container's type for the
    // root. The false flag keeps the return value as the layout root, so bind sees the right view.
    // Attachment is done by addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.handheld_dialog_emulator_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogEmulatorGameDownloadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id first, so on a break id holds the failed one. For example, with the
    // first eight views present and refreshIconView absent, the message names refreshIconView, and
    // searchNameTv onward are never looked up.
    missingId: {
      id = R.id.downProgressBarFrameLayout;
      DownProgressBarFrameLayout downProgressBarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (downProgressBarFrameLayout == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      ShapeableImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSizeAndAuthorTv;
      TextView gameSizeAndAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSizeAndAuthorTv == null) {
        break missingId;
      }

      id = R.id.hostTv;
      TextView hostTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTv == null) {
        break missingId;
      }

      id = R.id.licenseTv;
      TextView licenseTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseTv == null) {
        break missingId;
      }

      id = R.id.pathTv;
      TextView pathTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTv == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      RImageView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      id = R.id.searchNameTv;
      TextView searchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNameTv == null) {
        break missingId;
      }

      id = R.id.srcTv;
      TextView srcTv = ViewBindings.findChildViewById(rootView, id);
      if (srcTv == null) {
        break missingId;
      }

      id = R.id.storageSpaceTv;
      TextView storageSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (storageSpaceTv == null) {
        break missingId;
      }

      id = R.id.urlTv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above.
      return new HandheldDialogEmulatorGameDownloadBinding((RLinearLayout) rootView,
          downProgressBarFrameLayout, downloadProgressBar, gameIconIv, gameNameTv,
          gameSizeAndAuthorTv, hostTv, licenseTv, pathTv, refreshIconView, searchNameTv, srcTv,
          storageSpaceTv, urlTv);
    }
    // getResourceName maps the numeric id back to its package:type/entry name. This runs only
    // after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
