/*
 * Binds the small variant of the weekly game recommendation item. It has the same fields, lookup
 * order and failure rules as the full-size binding but inflates a separate layout resource.
 * inflate produces the view tree and hands it to bind, which builds the binding only once every
 * icon and time view has been found. Callers can then fill the six icons and four time labels
 * through non-null fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ModuleItemWeeklyGameRecommendSmallBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Refers to the root view itself, not a child, so getRoot and this field return the same
   * instance.
   */
  @NonNull
  public final RRelativeLayout cardView;

  @NonNull
  public final RImageView iconView1;

  @NonNull
  public final RImageView iconView2;

  @NonNull
  public final RImageView iconView3;

  @NonNull
  public final RImageView iconView4;

  @NonNull
  public final RImageView iconView5;

  @NonNull
  public final RImageView iconView6;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  private ModuleItemWeeklyGameRecommendSmallBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout cardView, @NonNull RImageView iconView1,
      @NonNull RImageView iconView2, @NonNull RImageView iconView3, @NonNull RImageView iconView4,
      @NonNull RImageView iconView5, @NonNull RImageView iconView6, @NonNull TextView time1,
      @NonNull TextView time2, @NonNull TextView time3, @NonNull TextView time4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemWeeklyGameRecommendSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params unset until a caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemWeeklyGameRecommendSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, with attachment
    // left to the check below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.module_item_weekly_game_recommend_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemWeeklyGameRecommendSmallBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of another view type fails with
    // ClassCastException rather than a missing-id error.
    RRelativeLayout cardView = (RRelativeLayout) rootView;
    int id;
    // A labeled block replaces nested ifs. Any break skips the constructor and falls through to
    // the error path with id holding the failed lookup. For example, if time2 is missing,
    // iconView1 to iconView6 and time1 succeed, id ends as R.id.time2, and that name is reported.
    missingId: {
      id = R.id.iconView1;
      RImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.iconView2;
      RImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.iconView3;
      RImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.iconView4;
      RImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.iconView5;
      RImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = R.id.iconView6;
      RImageView iconView6 = ViewBindings.findChildViewById(rootView, id);
      if (iconView6 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      return new ModuleItemWeeklyGameRecommendSmallBinding((RRelativeLayout) rootView, cardView,
          iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, time1, time2, time3,
          time4);
    }
    // Resolves the failed int id to its package:type/entry name for the message; an id with no
    // resource entry throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
