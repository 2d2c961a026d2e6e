/*
 * Binds a second popup layout with the same set of children as the plain action popup: a
 * FrameLayout root holding a card, a title, its background, two divider lines, a content layout, a
 * RecyclerView and a cancel TextView. inflate turns the layout resource into views and passes the
 * root to bind. bind searches eight children in a fixed order and then calls the private
 * constructor, which fills the public final fields. An absent child ends in a NullPointerException
 * naming its id, and a non-FrameLayout root ends in a ClassCastException.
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

public final class WindowActionPopupForEmuGameBinding implements ViewBinding {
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
   * The same object as rootView, since bind sets it from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleBackgroundView;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleView;

  private WindowActionPopupForEmuGameBinding(@NonNull FrameLayout rootView,
      @NonNull View cancelLineView, @NonNull TextView cancelView, @NonNull CardView cardView,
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
  public static WindowActionPopupForEmuGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowActionPopupForEmuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only resolves layout attributes; attaching follows separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_action_popup_for_emu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowActionPopupForEmuGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups sets which id is named when more than one child is absent.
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

      // The root is cast rather than searched for, so this step never breaks out and leaves id as
      // it was; findChildViewById looks only among the root's children.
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

      // Reached once all eight lookups returned views; the root is passed twice, as rootView and
      // as rootLayout.
      return new WindowActionPopupForEmuGameBinding((FrameLayout) rootView, cancelLineView,
          cancelView, cardView, contentLayout, recyclerView, rootLayout, titleBackgroundView,
          titleLineView, titleView);
    }
    // Only a break gets here: if cardView is absent, the two cancel views are found, the search
    // stops, and the message gives the resource name of cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
