/*
 * Gives typed access to the item_app_detail_archive_list_sort_head layout, whose ConstraintLayout
 * root holds four sort options: current, hot download, hot favorite and most reward. Each option
 * has the same set of four views: a ConstraintLayout container, an ImageView icon, a title
 * TextView and a subtitle TextView, sixteen children in all. The inflate overloads create the
 * layout and pass its root to bind, which fetches the sixteen children by id in field order and
 * only then calls the private constructor. Callers reach the views through the public final fields
 * and the root through getRoot.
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

import com.norvinor.gamebox.R;

public final class ItemAppDetailArchiveListSortHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are the icon, container, subtitle and title of the current option. The other three
   * options repeat this set with the same types.
   */
  @NonNull
  public final ImageView sortCurrentIconView;

  /**
   * Typed as ConstraintLayout, so the view under this id must be one, or the lookup's implicit
   * cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout sortCurrentLayout;

  @NonNull
  public final TextView sortCurrentSubtitleView;

  @NonNull
  public final TextView sortCurrentTitleView;

  /**
   * Views of the hot download option, in the same order as the current option's.
   */
  @NonNull
  public final ImageView sortHotDownloadIconView;

  @NonNull
  public final ConstraintLayout sortHotDownloadLayout;

  @NonNull
  public final TextView sortHotDownloadSubtitleView;

  @NonNull
  public final TextView sortHotDownloadTitleView;

  /**
   * Views of the hot favorite option.
   */
  @NonNull
  public final ImageView sortHotFavoriteIconView;

  @NonNull
  public final ConstraintLayout sortHotFavoriteLayout;

  @NonNull
  public final TextView sortHotFavoriteSubtitleView;

  @NonNull
  public final TextView sortHotFavoriteTitleView;

  /**
   * Views of the most reward option.
   */
  @NonNull
  public final ImageView sortMostRewardIconView;

  @NonNull
  public final ConstraintLayout sortMostRewardLayout;

  @NonNull
  public final TextView sortMostRewardSubtitleView;

  @NonNull
  public final TextView sortMostRewardTitleView;

  /**
   * Takes the root and then the sixteen children group by group. It is private, so only bind
   * builds an instance, and only after every lookup has returned a view.
   */
  private ItemAppDetailArchiveListSortHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortCurrentIconView, @NonNull ConstraintLayout sortCurrentLayout,
      @NonNull TextView sortCurrentSubtitleView, @NonNull TextView sortCurrentTitleView,
      @NonNull ImageView sortHotDownloadIconView, @NonNull ConstraintLayout sortHotDownloadLayout,
      @NonNull TextView sortHotDownloadSubtitleView, @NonNull TextView sortHotDownloadTitleView,
      @NonNull ImageView sortHotFavoriteIconView, @NonNull ConstraintLayout sortHotFavoriteLayout,
      @NonNull TextView sortHotFavoriteSubtitleView, @NonNull TextView sortHotFavoriteTitleView,
      @NonNull ImageView sortMostRewardIconView, @NonNull ConstraintLayout sortMostRewardLayout,
      @NonNull TextView sortMostRewardSubtitleView, @NonNull TextView sortMostRewardTitleView) {
    this.rootView = rootView;
    this.sortCurrentIconView = sortCurrentIconView;
    this.sortCurrentLayout = sortCurrentLayout;
    this.sortCurrentSubtitleView = sortCurrentSubtitleView;
    this.sortCurrentTitleView = sortCurrentTitleView;
    this.sortHotDownloadIconView = sortHotDownloadIconView;
    this.sortHotDownloadLayout = sortHotDownloadLayout;
    this.sortHotDownloadSubtitleView = sortHotDownloadSubtitleView;
    this.sortHotDownloadTitleView = sortHotDownloadTitleView;
    this.sortHotFavoriteIconView = sortHotFavoriteIconView;
    this.sortHotFavoriteLayout = sortHotFavoriteLayout;
    this.sortHotFavoriteSubtitleView = sortHotFavoriteSubtitleView;
    this.sortHotFavoriteTitleView = sortHotFavoriteTitleView;
    this.sortMostRewardIconView = sortMostRewardIconView;
    this.sortMostRewardLayout = sortMostRewardLayout;
    this.sortMostRewardSubtitleView = sortMostRewardSubtitleView;
    this.sortMostRewardTitleView = sortMostRewardTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailArchiveListSortHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailArchiveListSortHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_detail_archive_list_sort_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailArchiveListSortHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is overwritten before every lookup, so breaking out of this block leaves it holding the
    // first id that came back null.
    missingId: {
      // Lookups run in field order, current group first. When several ids are missing, the
      // earliest in this order is the one reported, e.g. sortCurrentLayout before
      // sortMostRewardTitleView.
      id = R.id.sortCurrentIconView;
      // findChildViewById searches below rootView, so the root's own id is never matched. A child
      // of the wrong type fails the implicit cast at this assignment.
      ImageView sortCurrentIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortCurrentIconView == null) {
        break missingId;
      }

      id = R.id.sortCurrentLayout;
      ConstraintLayout sortCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortCurrentLayout == null) {
        break missingId;
      }

      id = R.id.sortCurrentSubtitleView;
      TextView sortCurrentSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortCurrentSubtitleView == null) {
        break missingId;
      }

      id = R.id.sortCurrentTitleView;
      TextView sortCurrentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortCurrentTitleView == null) {
        break missingId;
      }

      // Hot download group; the same four lookups follow for each remaining option.
      id = R.id.sortHotDownloadIconView;
      ImageView sortHotDownloadIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotDownloadIconView == null) {
        break missingId;
      }

      id = R.id.sortHotDownloadLayout;
      ConstraintLayout sortHotDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortHotDownloadLayout == null) {
        break missingId;
      }

      id = R.id.sortHotDownloadSubtitleView;
      TextView sortHotDownloadSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotDownloadSubtitleView == null) {
        break missingId;
      }

      id = R.id.sortHotDownloadTitleView;
      TextView sortHotDownloadTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotDownloadTitleView == null) {
        break missingId;
      }

      id = R.id.sortHotFavoriteIconView;
      ImageView sortHotFavoriteIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotFavoriteIconView == null) {
        break missingId;
      }

      id = R.id.sortHotFavoriteLayout;
      ConstraintLayout sortHotFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortHotFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.sortHotFavoriteSubtitleView;
      TextView sortHotFavoriteSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotFavoriteSubtitleView == null) {
        break missingId;
      }

      id = R.id.sortHotFavoriteTitleView;
      TextView sortHotFavoriteTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortHotFavoriteTitleView == null) {
        break missingId;
      }

      id = R.id.sortMostRewardIconView;
      ImageView sortMostRewardIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortMostRewardIconView == null) {
        break missingId;
      }

      id = R.id.sortMostRewardLayout;
      ConstraintLayout sortMostRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortMostRewardLayout == null) {
        break missingId;
      }

      id = R.id.sortMostRewardSubtitleView;
      TextView sortMostRewardSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortMostRewardSubtitleView == null) {
        break missingId;
      }

      id = R.id.sortMostRewardTitleView;
      TextView sortMostRewardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortMostRewardTitleView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout.
      return new ItemAppDetailArchiveListSortHeadBinding((ConstraintLayout) rootView,
          sortCurrentIconView, sortCurrentLayout, sortCurrentSubtitleView, sortCurrentTitleView,
          sortHotDownloadIconView, sortHotDownloadLayout, sortHotDownloadSubtitleView,
          sortHotDownloadTitleView, sortHotFavoriteIconView, sortHotFavoriteLayout,
          sortHotFavoriteSubtitleView, sortHotFavoriteTitleView, sortMostRewardIconView,
          sortMostRewardLayout, sortMostRewardSubtitleView, sortMostRewardTitleView);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
