/*
 * Wraps the weekly game recommendation item layout in typed fields, so callers use thirteen public
 * view fields instead of searching the tree. Both inflate overloads build the layout and pass its
 * root to bind. bind can also wrap a tree that was inflated elsewhere. It fetches each child by
 * id, checks that it exists and hands them all to the private constructor. Every field is final
 * and set once there, so a binding describes one fixed view tree. A missing child makes bind
 * throw, so it never returns a partly filled binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemWeeklyGameRecommendAppBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value returned by getRoot. bind passes this same object again
   * as cardView.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so cardView and getRoot() are
   * one object.
   */
  @NonNull
  public final RLinearLayout cardView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView explainView;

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
  public final View splitView;

  @NonNull
  public final RTextView subtitleView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private ItemWeeklyGameRecommendAppBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout cardView, @NonNull ProgressBar downloadButton,
      @NonNull TextView explainView, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull TextView languageView, @NonNull View lineView,
      @NonNull SingleLineTextView nameView, @NonNull TextView sizeView,
      @NonNull TextView specialName, @NonNull View splitView, @NonNull RTextView subtitleView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadButton = downloadButton;
    this.explainView = explainView;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.sizeView = sizeView;
    this.specialName = specialName;
    this.splitView = splitView;
    this.subtitleView = subtitleView;
    this.tagRecyclerView = tagRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to RLinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyGameRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyGameRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the item root rather than the parent. The
    // parent, if given, only supplies layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_weekly_game_recommend_app, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // If the layout is edited so that any required id disappears, the failure shows up here as the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyGameRecommendAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Since the
    // block ends in a return, a break is the only way to reach the throw below.
    missingId: {
      // This cast throws ClassCastException if the view passed in is not an RLinearLayout, before
      // any child is searched.
      RLinearLayout cardView = (RLinearLayout) rootView;

      id = R.id.downloadButton;
      // The generic result is cast on assignment, so a view that has this id but a different class
      // fails here with ClassCastException rather than being treated as missing.
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.explainView;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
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

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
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

      // Reached only when all twelve lookups found a view. The root is passed twice, as rootView
      // and as cardView.
      return new ItemWeeklyGameRecommendAppBinding((RLinearLayout) rootView, cardView, downloadButton,
          explainView, iconImageView, iconMaskView, languageView, lineView, nameView, sizeView,
          specialName, splitView, subtitleView, tagRecyclerView);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching by type must
    // expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
