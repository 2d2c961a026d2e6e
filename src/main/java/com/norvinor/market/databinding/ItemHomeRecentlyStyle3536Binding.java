/*
 * Binds the item_home_recently_style_35_36 layout to a holder of its LinearLayout root and seven
 * child views: a RecyclerView, an ImageView, a LinearLayout, a ConstraintLayout and three
 * TextViews. inflate creates the tree and passes the root to bind. bind looks the children up by
 * id one after another and builds the holder only when all seven are present; a missing one ends
 * the lookup with a NullPointerException that names it.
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

public final class ItemHomeRecentlyStyle3536Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshIconView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Called only from bind once all seven lookups have succeeded, so every field it sets is
   * non-null.
   */
  private ItemHomeRecentlyStyle3536Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTextView,
      @NonNull ImageView moreView, @NonNull RecyclerView recyclerView,
      @NonNull TextView refreshIconView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.refreshIconView = refreshIconView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyStyle3536Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyStyle3536Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the attaching is done by the explicit addView below. parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_home_recently_style_35_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyStyle3536Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // As a worked case, say moreLayout and moreTextView are present but moreView is absent. Then
    // id is R.id.moreView when the break runs, and recyclerView and the later views are not
    // searched.
    missingId: {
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

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment casts to RecyclerView, so a view of another class here throws
      // ClassCastException rather than the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      TextView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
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

      return new ItemHomeRecentlyStyle3536Binding((LinearLayout) rootView, moreLayout, moreTextView,
          moreView, recyclerView, refreshIconView, titleLayout, titleView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
