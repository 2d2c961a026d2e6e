/*
 * Binds the item_timeline layout to five typed child views under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind finds the children in field order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout showLiner;

  /**
   * A RelativeLayout child of the root, found by its own id; it is a separate object from rootView
   * even though both have that type.
   */
  @NonNull
  public final RelativeLayout showMidder;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView showTitle;

  private ItemTimelineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout showLiner, @NonNull RelativeLayout showMidder,
      @NonNull TextView showTime, @NonNull TextView showTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.showLiner = showLiner;
    this.showMidder = showMidder;
    this.showTime = showTime;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first miss. If show_liner is absent, show_midder, show_time and
    // show_title are never searched, and the error names show_liner.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.show_liner;
      LinearLayout showLiner = ViewBindings.findChildViewById(rootView, id);
      if (showLiner == null) {
        break missingId;
      }

      id = R.id.show_midder;
      RelativeLayout showMidder = ViewBindings.findChildViewById(rootView, id);
      if (showMidder == null) {
        break missingId;
      }

      id = R.id.show_time;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemTimelineBinding((RelativeLayout) rootView, ivEmpty, showLiner, showMidder,
          showTime, showTitle);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
