/*
 * Binds an action popup layout: a FrameLayout root holding a card with a title, its background,
 * two divider lines, a content layout, a RecyclerView list and a cancel TextView. inflate creates
 * the views and passes the root to bind, which searches eight children in a fixed order and hands
 * them with the root to the private constructor. The first child not found stops the search and is
 * reported by resource name in a NullPointerException. A root that is not a FrameLayout ends in a
 * ClassCastException instead.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class WindowActionPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cancelLineView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleBackgroundView;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleView;

  private WindowActionPopupBinding(@NonNull FrameLayout rootView, @NonNull View cancelLineView,
      @NonNull TextView cancelView, @NonNull CardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull TextView titleBackgroundView,
      @NonNull View titleLineView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelLineView = cancelLineView;
    this.cancelView = cancelView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleBackgroundView = titleBackgroundView;
    this.titleLineView = titleLineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout attributes here; attaching is done separately and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.window_action_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowActionPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are absent the earliest in this order
      // is reported.
      id = R.id.cancelLineView;
      View cancelLineView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLineView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step cannot break out and leaves id
      // unchanged; findChildViewById searches the root's children, not the root.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.titleBackgroundView;
      TextView titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and rootLayout are passed the same
      // view.
      return new WindowActionPopupBinding((FrameLayout) rootView, cancelLineView, cancelView,
          cardView, contentLayout, recyclerView, rootLayout, titleBackgroundView, titleLineView,
          titleView);
    }
    // Only a break reaches here: if titleView is absent, the seven earlier lookups succeed and id
    // is R.id.titleView when its resource name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
