/*
 * Maps the activity_feed_simple layout onto typed fields: three buttons, a FrameLayout container
 * and a TextView for an ad unit id, all under a root LinearLayout. inflate creates the tree and
 * passes its root to bind. bind resolves the five child views in declared order, then either
 * returns a fully populated instance or throws naming the first id it could not find. The instance
 * holds no other state and is only a bundle of view references tied to one inflated tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityFeedSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLoadFeed;

  @NonNull
  public final Button btLoadShowFeed;

  @NonNull
  public final Button btShowFeed;

  /**
   * Only the container itself is bound here; no views inside it are looked up.
   */
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final TextView tvAdUnitId;

  private ActivityFeedSimpleBinding(@NonNull LinearLayout rootView, @NonNull Button btLoadFeed,
      @NonNull Button btLoadShowFeed, @NonNull Button btShowFeed,
      @NonNull FrameLayout feedContainer, @NonNull TextView tvAdUnitId) {
    this.rootView = rootView;
    this.btLoadFeed = btLoadFeed;
    this.btLoadShowFeed = btLoadShowFeed;
    this.btShowFeed = btShowFeed;
    this.feedContainer = feedContainer;
    this.tvAdUnitId = tvAdUnitId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result stands alone until its root is
    // added to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only lends layout params. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id still holding its resource id.
    int id;
    missingId: {
      // Order matters for error reporting. With bt_load_feed and feed_container both missing, the
      // message names bt_load_feed, since it is tried first.
      id = R.id.bt_load_feed;
      Button btLoadFeed = ViewBindings.findChildViewById(rootView, id);
      if (btLoadFeed == null) {
        break missingId;
      }

      id = R.id.bt_load_show_feed;
      Button btLoadShowFeed = ViewBindings.findChildViewById(rootView, id);
      if (btLoadShowFeed == null) {
        break missingId;
      }

      id = R.id.bt_show_feed;
      Button btShowFeed = ViewBindings.findChildViewById(rootView, id);
      if (btShowFeed == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_unit_id;
      TextView tvAdUnitId = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnitId == null) {
        break missingId;
      }

      // All five lookups passed. The cast still requires the layout root to be a LinearLayout.
      return new ActivityFeedSimpleBinding((LinearLayout) rootView, btLoadFeed, btLoadShowFeed,
          btShowFeed, feedContainer, tvAdUnitId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
