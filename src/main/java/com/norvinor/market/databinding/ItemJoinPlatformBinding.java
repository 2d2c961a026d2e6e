/*
 * Wraps an inflated item_join_platform layout and exposes its views as final fields. inflate
 * builds the layout against an optional parent and passes the inflated root to bind. bind looks up
 * each child by id and throws if one is missing. The root view serves as both rootView and
 * itemView.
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

public final class ItemJoinPlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconParentView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout sizeParentView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView tagView;

  private ItemJoinPlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconParentView, @NonNull ImageView iconView,
      @NonNull RelativeLayout itemView, @NonNull TextView languageView,
      @NonNull TextView nameView, @NonNull LinearLayout sizeParentView,
      @NonNull TextView sizeView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.iconParentView = iconParentView;
    this.iconView = iconView;
    this.itemView = itemView;
    this.languageView = languageView;
    this.nameView = nameView;
    this.sizeParentView = sizeParentView;
    this.sizeView = sizeView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_join_platform, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A labelled block: any failed lookup breaks out with id still holding the missing view's id,
    // which skips the constructor call.
    missingId: {
      id = R.id.iconParentView;
      RelativeLayout iconParentView = ViewBindings.findChildViewById(rootView, id);
      if (iconParentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // itemView is not looked up; the cast assumes the layout's root is a RelativeLayout and
      // throws ClassCastException otherwise.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sizeParentView;
      LinearLayout sizeParentView = ViewBindings.findChildViewById(rootView, id);
      if (sizeParentView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all seven lookups have found their views.
      return new ItemJoinPlatformBinding((RelativeLayout) rootView, iconParentView, iconView,
          itemView, languageView, nameView, sizeParentView, sizeView, tagView);
    }
    // getResourceName turns the failing id into its full resource name for the message, so a
    // missing tag view reports the tagView id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
