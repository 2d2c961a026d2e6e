/*
 * Binds the item_appdetail_item layout, whose root is a RelativeLayout, to twelve typed fields.
 * Eight of them are RelativeLayout containers: three cl_splitLine views, im_first1, and rl_ad,
 * rl_googleplay, rl_safe and rl_wifi. The other four are the TextViews tv_ad, tv_googleplay,
 * tv_safe and tv_wifi. inflate builds the views and calls bind, and bind can also wrap a view
 * inflated elsewhere. bind checks all twelve ids in declaration order and throws at the first one
 * it cannot find. Only a complete set of views reaches the private constructor, so no field is
 * ever null.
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

public final class ItemAppdetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clSplitLine;

  @NonNull
  public final RelativeLayout clSplitLine1;

  @NonNull
  public final RelativeLayout clSplitLine2;

  /**
   * Looked up and stored as a RelativeLayout like its siblings, so the layout must give this id to
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout imFirst1;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlGoogleplay;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvGoogleplay;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all twelve
   * lookups succeeded.
   */
  private ItemAppdetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clSplitLine, @NonNull RelativeLayout clSplitLine1,
      @NonNull RelativeLayout clSplitLine2, @NonNull RelativeLayout imFirst1,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlGoogleplay,
      @NonNull RelativeLayout rlSafe, @NonNull RelativeLayout rlWifi, @NonNull TextView tvAd,
      @NonNull TextView tvGoogleplay, @NonNull TextView tvSafe, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.clSplitLine = clSplitLine;
    this.clSplitLine1 = clSplitLine1;
    this.clSplitLine2 = clSplitLine2;
    this.imFirst1 = imFirst1;
    this.rlAd = rlAd;
    this.rlGoogleplay = rlGoogleplay;
    this.rlSafe = rlSafe;
    this.rlWifi = rlWifi;
    this.tvAd = tvAd;
    this.tvGoogleplay = tvGoogleplay;
    this.tvSafe = tvSafe;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppdetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block works as a shared failure exit: every null check breaks to the same
    // message code after the block. Each id is set before its lookup so the message names the
    // right view. If rl_safe is absent, the first six lookups succeed, id becomes R.id.rl_safe,
    // and rl_wifi and the four TextViews are never searched.
    missingId: {
      id = R.id.cl_splitLine;
      // The found view is cast to RelativeLayout as it is assigned, so a view with this id but of
      // another class throws ClassCastException, not the missing-view error.
      RelativeLayout clSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (clSplitLine == null) {
        break missingId;
      }

      id = R.id.cl_splitLine1;
      RelativeLayout clSplitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (clSplitLine1 == null) {
        break missingId;
      }

      id = R.id.cl_splitLine2;
      RelativeLayout clSplitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (clSplitLine2 == null) {
        break missingId;
      }

      id = R.id.im_first1;
      RelativeLayout imFirst1 = ViewBindings.findChildViewById(rootView, id);
      if (imFirst1 == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_googleplay;
      RelativeLayout rlGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleplay == null) {
        break missingId;
      }

      id = R.id.rl_safe;
      RelativeLayout rlSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlSafe == null) {
        break missingId;
      }

      id = R.id.rl_wifi;
      RelativeLayout rlWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlWifi == null) {
        break missingId;
      }

      // The TextViews are searched only after all eight containers have been found.
      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_googleplay;
      TextView tvGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleplay == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemAppdetailItemBinding((RelativeLayout) rootView, clSplitLine, clSplitLine1,
          clSplitLine2, imFirst1, rlAd, rlGoogleplay, rlSafe, rlWifi, tvAd, tvGoogleplay, tvSafe,
          tvWifi);
    }
    // id still holds the id whose lookup returned null, because nothing changes it after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the view, while a non-null parent still supplies layout
    // parameters. Attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_appdetail_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
