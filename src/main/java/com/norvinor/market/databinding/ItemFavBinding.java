/*
 * Gives typed access to the views of the item_fav layout. Its thirteen child views match those of
 * the favourite-game item binding, but they are read from a separate layout resource. inflate
 * builds the tree and hands the root to bind. bind resolves every child by id in a fixed order and
 * throws, naming the first one that is absent. The resulting instance keeps the root
 * RelativeLayout and its children in final fields for the life of that view tree.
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
 * Instances come only from bind through the private constructor, so every public view field is
 * non-null and never reassigned.
 */
public final class ItemFavBinding implements ViewBinding {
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
   * Takes views that bind has already verified; it does no lookups of its own.
   */
  private ItemFavBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar downloadButton,
      @NonNull ShapeableImageView iconImageView, @NonNull ImageView iconMaskView,
      @NonNull SmoothCircleCheckBox ivDelete, @NonNull TextView languageView,
      @NonNull View lineView, @NonNull LinearLayout llFav, @NonNull SingleLineTextView nameView,
      @NonNull RelativeLayout rlDelete, @NonNull TextView sizeView, @NonNull TextView specialName,
      @NonNull RTextView subtitleView, @NonNull RecyclerView tagRecyclerView) {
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
   * Returns the outer RelativeLayout, which is the very object given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout_* attributes are not turned into LayoutParams, and
   * the view stays unattached.
   */
  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so that it can build matching LayoutParams.
    // Attaching is left to the explicit addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_fav, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the first absent view. For
    // example, if ll_fav and specialName are both missing, the message reports ll_fav, because it
    // comes earlier.
    missingId: {
      id = R.id.downloadButton;
      // findChildViewById looks only beneath rootView; a root that is not a ViewGroup yields null
      // for every id, so the first id here is reported.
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

      // Reached only after all thirteen children are found. A root of any type other than
      // RelativeLayout throws ClassCastException here instead.
      return new ItemFavBinding((RelativeLayout) rootView, downloadButton, iconImageView,
          iconMaskView, ivDelete, languageView, lineView, llFav, nameView, rlDelete, sizeView,
          specialName, subtitleView, tagRecyclerView);
    }
    // Converts the numeric id of the absent view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
