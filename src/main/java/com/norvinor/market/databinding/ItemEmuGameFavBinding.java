/*
 * Gives typed access to the views of the item_emu_game_fav layout, so callers do not have to look
 * them up again. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind finds all thirteen child views by id and stops with an error at the first one that
 * is absent. bind can also be called directly on a tree inflated elsewhere. Every reference is
 * kept in a final field, so one binding belongs to exactly one inflated tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Only bind calls the private constructor, and it only does so after every lookup has succeeded,
 * so each public field is non-null in any instance that exists.
 */
public final class ItemEmuGameFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final SmoothCircleCheckBox ivDelete;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final RTextView subtitleView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Stores views that bind has already checked; it performs no lookups or checks of its own.
   */
  private ItemEmuGameFavBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull SmoothCircleCheckBox ivDelete,
      @NonNull TextView languageView, @NonNull View lineView, @NonNull LinearLayout llFav,
      @NonNull SingleLineTextView nameView, @NonNull RelativeLayout rlDelete,
      @NonNull TextView sizeView, @NonNull TextView specialName, @NonNull RTextView subtitleView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.ivDelete = ivDelete;
    this.languageView = languageView;
    this.lineView = lineView;
    this.llFav = llFav;
    this.nameView = nameView;
    this.rlDelete = rlDelete;
    this.sizeView = sizeView;
    this.specialName = specialName;
    this.subtitleView = subtitleView;
    this.tagRecyclerView = tagRecyclerView;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind; every child field lies inside
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build
   * LayoutParams from, and the view is left unattached.
   */
  @NonNull
  public static ItemEmuGameFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmuGameFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create LayoutParams of the parent's type without
    // adding the view yet; attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.item_emu_game_fav, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmuGameFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so breaking out of this block leaves id holding
    // the first absent view. Lookups run in field order: if iconImageView and sizeView were both
    // missing, only iconImageView's id would be reported.
    missingId: {
      id = R.id.downloadButton;
      // findChildViewById searches only the descendants of rootView. A root that itself carries
      // this id does not count, and a root that is not a ViewGroup makes every lookup return null.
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

      id = R.id.iv_delete;
      SmoothCircleCheckBox ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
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

      // This cast runs only after all children are found. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemEmuGameFavBinding((RelativeLayout) rootView, downloadButton, iconImageView,
          iconMaskView, ivDelete, languageView, lineView, llFav, nameView, rlDelete, sizeView,
          specialName, subtitleView, tagRecyclerView);
    }
    // Reached only through a break; it turns the numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
