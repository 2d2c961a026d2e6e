/*
 * Binds the game_item_storage_privacy_migrate layout, a ConstraintLayout root with five required
 * children, to public final fields. inflate builds the tree and delegates to bind. bind looks up
 * iconView, pathView, progressBar, statusView and titleView in that order and constructs the
 * binding only when every one is found. The first null lookup breaks out of the labeled block and
 * raises NullPointerException naming that id, so a partly built binding is never returned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class GameItemStoragePrivacyMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView, so subclasses such as ShapeableImageView also satisfy the lookup.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView pathView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  private GameItemStoragePrivacyMigrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView pathView,
      @NonNull ProgressBar progressBar, @NonNull TextView statusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.pathView = pathView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemStoragePrivacyMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemStoragePrivacyMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater; attaching happens below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.game_item_storage_privacy_migrate, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemStoragePrivacyMigrateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the block names the failing view.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pathView;
      TextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Uses com.norvinor.core.widget.ProgressBar. A platform ProgressBar under this id would fail the
      // assignment with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; with all five children present the block
      // returns here and the throw below is skipped.
      return new GameItemStoragePrivacyMigrateBinding((ConstraintLayout) rootView, iconView,
          pathView, progressBar, statusView, titleView);
    }
    // getResourceName returns a package:type/entry string, for example one ending in id/statusView
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
