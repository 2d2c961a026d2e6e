/*
 * Wraps an inflated module_item_standard_game_view layout and keeps direct references to ten of
 * its descendant views, so callers read fields instead of searching the tree again. Both inflate
 * overloads build the hierarchy and hand its root to bind. bind looks up each child by ID in a
 * fixed order and fails on the first one it cannot find. When every lookup succeeds, it passes the
 * views, plus the root cast to ConstraintLayout, to the private constructor. The instance holds
 * only these final references and shares no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ModuleItemStandardGameViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so that layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant found under the ID of the same name. A binding is only
   * constructed after every lookup succeeded, so none of these fields is null.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final RTextView subtitleView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Only bind calls this, with arguments in field order. A new view needs a field, a parameter
   * here, a lookup step in bind and an argument in the call that ends that chain.
   */
  private ModuleItemStandardGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull TextView languageView, @NonNull View lineView,
      @NonNull SingleLineTextView nameView, @NonNull TextView sizeView,
      @NonNull TextView specialName, @NonNull RTextView subtitleView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.sizeView = sizeView;
    this.specialName = specialName;
    this.subtitleView = subtitleView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemStandardGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemStandardGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters are applied to the root; attaching is
    // done separately below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.module_item_standard_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleItemStandardGameViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its ID kept for the error message.
    int id;
    // Only the first missing view is reported. For example, if downloadButton is found but
    // iconImageView is not, id holds R.id.iconImageView when the block is left, and later IDs are
    // never checked. findChildViewById searches beneath rootView, not rootView itself.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMaskView;
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.specialName;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      RTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ModuleItemStandardGameViewBinding((ConstraintLayout) rootView, downloadButton,
          iconImageView, iconMaskView, languageView, lineView, nameView, sizeView, specialName,
          subtitleView, tagRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the entry, such as id/iconImageView, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
