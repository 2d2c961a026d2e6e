/*
 * Binds the item_user_level_list_title layout: a RelativeLayout root with a bottomLine view and a
 * title TextView. inflate creates the layout unattached and hands it to bind, which checks both
 * ids in order and throws, naming the first missing one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemUserLevelListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView title;

  private ItemUserLevelListTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLevelListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // searches the right tree even when a parent is given.
    View root = inflater.inflate(R.layout.item_user_level_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLevelListTitleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The title id is read from another package's R class. The lookup compares only the integer,
      // so it finds the TextView only if the layout's view uses that same id value.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemUserLevelListTitleBinding((RelativeLayout) rootView, bottomLine, title);
    }
    // getResourceName builds a readable package:id/entry name for the error. An unknown id would
    // raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
