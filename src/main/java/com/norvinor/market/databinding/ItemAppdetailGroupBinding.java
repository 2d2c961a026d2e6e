/*
 * Binds the item_appdetail_group layout, whose root is a LinearLayout, to eight typed fields: four
 * ImageViews (app_ad, app_google, app_safe, app_wifi) and four TextViews (tv_ad, tv_googleplay,
 * tv_safe, tv_wifi). inflate builds the views and hands them to bind, and bind can also wrap a
 * view built elsewhere. bind looks the ids up in that order, all four images before the texts, and
 * throws at the first one missing. The private constructor runs only after all eight lookups
 * succeed, so every public field is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppdetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appAd;

  @NonNull
  public final ImageView appGoogle;

  @NonNull
  public final ImageView appSafe;

  @NonNull
  public final ImageView appWifi;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvGoogleplay;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvWifi;

  /**
   * Called from bind only, with views that have already passed their null checks.
   */
  private ItemAppdetailGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView appAd,
      @NonNull ImageView appGoogle, @NonNull ImageView appSafe, @NonNull ImageView appWifi,
      @NonNull TextView tvAd, @NonNull TextView tvGoogleplay, @NonNull TextView tvSafe,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.appAd = appAd;
    this.appGoogle = appGoogle;
    this.appSafe = appSafe;
    this.appWifi = appWifi;
    this.tvAd = tvAd;
    this.tvGoogleplay = tvGoogleplay;
    this.tvSafe = tvSafe;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppdetailGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup first stores its id and then searches. For example, if app_wifi is missing,
    // app_ad, app_google and app_safe are found, id becomes R.id.app_wifi, the block exits, and
    // none of the four TextViews is searched.
    missingId: {
      id = R.id.app_ad;
      // The found view is cast to ImageView as it is assigned, so a view with this id but of
      // another class throws ClassCastException instead of reaching the break.
      ImageView appAd = ViewBindings.findChildViewById(rootView, id);
      if (appAd == null) {
        break missingId;
      }

      id = R.id.app_google;
      ImageView appGoogle = ViewBindings.findChildViewById(rootView, id);
      if (appGoogle == null) {
        break missingId;
      }

      id = R.id.app_safe;
      ImageView appSafe = ViewBindings.findChildViewById(rootView, id);
      if (appSafe == null) {
        break missingId;
      }

      id = R.id.app_wifi;
      ImageView appWifi = ViewBindings.findChildViewById(rootView, id);
      if (appWifi == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemAppdetailGroupBinding((LinearLayout) rootView, appAd, appGoogle, appSafe,
          appWifi, tvAd, tvGoogleplay, tvSafe, tvWifi);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppdetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppdetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_appdetail_group, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
