/*
 * Binds the weekly game recommendation item layout to typed fields. inflate turns the layout
 * resource into a view tree and passes it to bind, which looks up each child by id in a fixed
 * order. All six icon views and all four time text views must be found. The first lookup that
 * returns nothing stops the search and throws an exception naming that id. A binding object exists
 * only after every lookup succeeds, so each public field is non-null for its whole life.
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

public final class ModuleItemWeeklyGameRecommendBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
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

  private ModuleItemWeeklyGameRecommendBinding(@NonNull RRelativeLayout rootView,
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
  public static ModuleItemWeeklyGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemWeeklyGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while never attaching here lets it build layout params suited
    // to that parent type; attaching, if asked, happens just below. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_item_weekly_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemWeeklyGameRecommendBinding bind(@NonNull View rootView) {
    // The root is the card itself, so a root that is not an RRelativeLayout throws
    // ClassCastException before any child id is checked.
    RRelativeLayout cardView = (RRelativeLayout) rootView;
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. The
    // error below therefore names the first missing view. For example, with iconView3 absent,
    // time1 through time4 are never tried and the message reports iconView3.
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

      return new ModuleItemWeeklyGameRecommendBinding((RRelativeLayout) rootView, cardView,
          iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, time1, time2, time3,
          time4);
    }
    // getResourceName returns the full package:type/entry name, and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
