/*
 * Binds the app_widget_layout_recently_playing_initial layout: a LinearLayout root, a logo area, a
 * search area and four numbered FrameLayout slots. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all seven are found; otherwise it throws, naming the first id that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class AppWidgetLayoutRecentlyPlayingInitialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * Only the slot containers exist in this binding; unlike the default layout binding, no cover,
   * icon or name views are looked up inside the slots.
   */
  @NonNull
  public final FrameLayout playingLayout1;

  @NonNull
  public final FrameLayout playingLayout2;

  @NonNull
  public final FrameLayout playingLayout3;

  @NonNull
  public final FrameLayout playingLayout4;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final LinearLayout searchLayout;

  private AppWidgetLayoutRecentlyPlayingInitialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout logoLayout,
      @NonNull FrameLayout playingLayout1, @NonNull FrameLayout playingLayout2,
      @NonNull FrameLayout playingLayout3, @NonNull FrameLayout playingLayout4,
      @NonNull ImageView searchIconView, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.background = background;
    this.logoLayout = logoLayout;
    this.playingLayout1 = playingLayout1;
    this.playingLayout2 = playingLayout2;
    this.playingLayout3 = playingLayout3;
    this.playingLayout4 = playingLayout4;
    this.searchIconView = searchIconView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingInitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.app_widget_layout_recently_playing_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingInitialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup
      // runs.
      LinearLayout background = (LinearLayout) rootView;

      // Lookups run in this order, so if logoLayout and searchLayout are both absent, the error
      // names logoLayout.
      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.playingLayout1;
      FrameLayout playingLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout1 == null) {
        break missingId;
      }

      id = R.id.playingLayout2;
      FrameLayout playingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout2 == null) {
        break missingId;
      }

      id = R.id.playingLayout3;
      FrameLayout playingLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout3 == null) {
        break missingId;
      }

      id = R.id.playingLayout4;
      FrameLayout playingLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout4 == null) {
        break missingId;
      }

      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every stored field is non-null.
      return new AppWidgetLayoutRecentlyPlayingInitialBinding((LinearLayout) rootView, background,
          logoLayout, playingLayout1, playingLayout2, playingLayout3, playingLayout4, searchIconView,
          searchLayout);
    }
    // Converts the failed id to its resource name for the message, then throws instead of
    // returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
