/*
 * Binds the item_home_recently_style_39 layout to a holder of its ConstraintLayout root and ten
 * child views: a RecyclerView, an ImageView, a plain View, two layouts and five TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind searches for each child by id
 * in a fixed order and constructs the holder only when every one is found, so no public field is
 * null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHomeRecentlyStyle39Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final View markView;

  @NonNull
  public final TextView moreIconView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshIconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only through bind, after all ten lookups have returned non-null views, and values are
   * stored as passed.
   */
  private ItemHomeRecentlyStyle39Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull View markView, @NonNull TextView moreIconView,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshIconView,
      @NonNull TextView subtitleView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.markView = markView;
    this.moreIconView = moreIconView;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
    this.refreshIconView = refreshIconView;
    this.subtitleView = subtitleView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyStyle39Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyStyle39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so that layout params can be built for the root.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recently_style_39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyStyle39Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if only subtitleView is absent, the first seven lookups succeed and id is set
    // to R.id.subtitleView. The null result breaks out, and titleLayout and titleView are never
    // searched.
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.markView;
      // The target type is plain View, so this lookup fails only when no view under the root
      // carries the id, never through a cast.
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.moreIconView;
      TextView moreIconView = ViewBindings.findChildViewById(rootView, id);
      if (moreIconView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Casting to RecyclerView here means a wrong class under this id throws ClassCastException,
      // not the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      TextView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeRecentlyStyle39Binding((ConstraintLayout) rootView, backgroundView,
          markView, moreIconView, moreLayout, moreTextView, recyclerView, refreshIconView,
          subtitleView, titleLayout, titleView);
    }
    // The message carries the id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
