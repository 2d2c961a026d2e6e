/*
 * Binds the views of a recently-played layout with four numbered slots, plus an empty-state text,
 * a logo row and a search row; each slot is a FrameLayout holding a cover image, an icon and a
 * name. Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which resolves every child by ID and only then
 * builds the instance through the private constructor. All fields are final and set once, so an
 * instance keeps pointing at the same view tree for its whole life.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class AppWidgetLayoutRecentlyPlayingMiuiBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; getRoot returns it, and bind also stores this same
   * object in background.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields; a change made
   * through either field affects one view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * The suffixes 1 to 4 tie views to a slot: playingLayout1, playingCoverView1, playingIconView1
   * and playingNameView1 all belong to the first slot.
   */
  @NonNull
  public final ImageView playingCoverView1;

  @NonNull
  public final ImageView playingCoverView2;

  @NonNull
  public final ImageView playingCoverView3;

  @NonNull
  public final ImageView playingCoverView4;

  @NonNull
  public final ImageView playingIconView1;

  @NonNull
  public final ImageView playingIconView2;

  @NonNull
  public final ImageView playingIconView3;

  @NonNull
  public final ImageView playingIconView4;

  @NonNull
  public final FrameLayout playingLayout1;

  @NonNull
  public final FrameLayout playingLayout2;

  @NonNull
  public final FrameLayout playingLayout3;

  @NonNull
  public final FrameLayout playingLayout4;

  @NonNull
  public final TextView playingNameView1;

  @NonNull
  public final TextView playingNameView2;

  @NonNull
  public final TextView playingNameView3;

  @NonNull
  public final TextView playingNameView4;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * from a view that was found.
   */
  private AppWidgetLayoutRecentlyPlayingMiuiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout contentLayout,
      @NonNull TextView emptyView, @NonNull LinearLayout logoLayout,
      @NonNull ImageView playingCoverView1, @NonNull ImageView playingCoverView2,
      @NonNull ImageView playingCoverView3, @NonNull ImageView playingCoverView4,
      @NonNull ImageView playingIconView1, @NonNull ImageView playingIconView2,
      @NonNull ImageView playingIconView3, @NonNull ImageView playingIconView4,
      @NonNull FrameLayout playingLayout1, @NonNull FrameLayout playingLayout2,
      @NonNull FrameLayout playingLayout3, @NonNull FrameLayout playingLayout4,
      @NonNull TextView playingNameView1, @NonNull TextView playingNameView2,
      @NonNull TextView playingNameView3, @NonNull TextView playingNameView4,
      @NonNull ImageView searchIconView, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.logoLayout = logoLayout;
    this.playingCoverView1 = playingCoverView1;
    this.playingCoverView2 = playingCoverView2;
    this.playingCoverView3 = playingCoverView3;
    this.playingCoverView4 = playingCoverView4;
    this.playingIconView1 = playingIconView1;
    this.playingIconView2 = playingIconView2;
    this.playingIconView3 = playingIconView3;
    this.playingIconView4 = playingIconView4;
    this.playingLayout1 = playingLayout1;
    this.playingLayout2 = playingLayout2;
    this.playingLayout3 = playingLayout3;
    this.playingLayout4 = playingLayout4;
    this.playingNameView1 = playingNameView1;
    this.playingNameView2 = playingNameView2;
    this.playingNameView3 = playingNameView3;
    this.playingNameView4 = playingNameView4;
    this.searchIconView = searchIconView;
    this.searchLayout = searchLayout;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppWidgetLayoutRecentlyPlayingMiuiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingMiuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_widget_layout_recently_playing_miui, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, and ClassCastException if the root
   * or a found child is not of its field's view class.
   */
  @NonNull
  public static AppWidgetLayoutRecentlyPlayingMiuiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the failed ID. The lookup order therefore decides which ID is reported when
    // several are missing: if both emptyView and searchLayout are absent, only emptyView is named.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.contentLayout;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the ID; the assignment then casts the result to the declared type.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // Slot views are looked up by kind rather than by slot: all covers, then all icons, layouts
      // and names. If slot 2 lacks both its cover and its name, the cover ID is the one reported.
      id = R.id.playingCoverView1;
      ImageView playingCoverView1 = ViewBindings.findChildViewById(rootView, id);
      if (playingCoverView1 == null) {
        break missingId;
      }

      id = R.id.playingCoverView2;
      ImageView playingCoverView2 = ViewBindings.findChildViewById(rootView, id);
      if (playingCoverView2 == null) {
        break missingId;
      }

      id = R.id.playingCoverView3;
      ImageView playingCoverView3 = ViewBindings.findChildViewById(rootView, id);
      if (playingCoverView3 == null) {
        break missingId;
      }

      id = R.id.playingCoverView4;
      ImageView playingCoverView4 = ViewBindings.findChildViewById(rootView, id);
      if (playingCoverView4 == null) {
        break missingId;
      }

      id = R.id.playingIconView1;
      ImageView playingIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (playingIconView1 == null) {
        break missingId;
      }

      id = R.id.playingIconView2;
      ImageView playingIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (playingIconView2 == null) {
        break missingId;
      }

      id = R.id.playingIconView3;
      ImageView playingIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (playingIconView3 == null) {
        break missingId;
      }

      id = R.id.playingIconView4;
      ImageView playingIconView4 = ViewBindings.findChildViewById(rootView, id);
      if (playingIconView4 == null) {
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

      id = R.id.playingNameView1;
      TextView playingNameView1 = ViewBindings.findChildViewById(rootView, id);
      if (playingNameView1 == null) {
        break missingId;
      }

      id = R.id.playingNameView2;
      TextView playingNameView2 = ViewBindings.findChildViewById(rootView, id);
      if (playingNameView2 == null) {
        break missingId;
      }

      id = R.id.playingNameView3;
      TextView playingNameView3 = ViewBindings.findChildViewById(rootView, id);
      if (playingNameView3 == null) {
        break missingId;
      }

      id = R.id.playingNameView4;
      TextView playingNameView4 = ViewBindings.findChildViewById(rootView, id);
      if (playingNameView4 == null) {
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

      // The root is cast again here and passed twice, once as rootView and once as background.
      return new AppWidgetLayoutRecentlyPlayingMiuiBinding((LinearLayout) rootView, background,
          contentLayout, emptyView, logoLayout, playingCoverView1, playingCoverView2,
          playingCoverView3, playingCoverView4, playingIconView1, playingIconView2,
          playingIconView3, playingIconView4, playingLayout1, playingLayout2, playingLayout3,
          playingLayout4, playingNameView1, playingNameView2, playingNameView3, playingNameView4,
          searchIconView, searchLayout);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string, for example
    // one ending in "id/searchLayout" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull fields: no instance is ever built
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
