/*
 * Binds the views of the item_sharing_default_recommend_44 layout to typed fields, so callers
 * reach each child without doing their own lookups. inflate builds the view tree and hands its
 * root to bind. bind looks up ten children by id in a fixed order and calls the private
 * constructor only after all of them are found, so an instance always holds every view. The first
 * id that is not found ends the lookup and is reported by resource name in a NullPointerException.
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

public final class ItemSharingDefaultRecommend44Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private ItemSharingDefaultRecommend44Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemSharingDefaultRecommend44Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingDefaultRecommend44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards; a non-null parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_sharing_default_recommend_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingDefaultRecommend44Binding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id that
    // failed and can be turned into a name for the message.
    int id;
    // Each lookup below breaks out of this block on null, and reaching its end means all ten views
    // were found. For example, if lineView is absent, the block exits with id set to R.id.lineView
    // and the four views already found are discarded.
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

      // The cast assumes the layout's root view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemSharingDefaultRecommend44Binding((ConstraintLayout) rootView, downloadButton,
          iconImageView, iconMaskView, languageView, lineView, nameView, sizeView, specialName,
          subtitleView, tagRecyclerView);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
