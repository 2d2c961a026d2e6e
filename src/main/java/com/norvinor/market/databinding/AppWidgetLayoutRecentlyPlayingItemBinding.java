/*
 * Binds app_widget_layout_recently_playing_item, a RelativeLayout root that holds one cover
 * ImageView and one name TextView. inflate builds the view and hands it to bind. bind finds both
 * children by id and throws, naming the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class AppWidgetLayoutRecentlyPlayingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView nameView;

  private AppWidgetLayoutRecentlyPlayingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; addView below attaches only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.app_widget_layout_recently_playing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayoutRecentlyPlayingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      // coverView is checked before nameView, so when both are absent the message names coverView.
      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a RelativeLayout but
      // has both children therefore fails with ClassCastException rather than the missing-view
      // error.
      return new AppWidgetLayoutRecentlyPlayingItemBinding((RelativeLayout) rootView, coverView,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
