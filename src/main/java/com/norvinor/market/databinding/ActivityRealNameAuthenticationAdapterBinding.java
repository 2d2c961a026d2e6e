/*
 * Wraps the inflated real-name authentication layout in an object that holds typed references to
 * its LinearLayout root and eleven child views. Callers either inflate the layout with one of the
 * inflate methods, which end by calling bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by ID in a fixed order. If all are found, it hands them to the
 * private constructor; otherwise it throws, naming the first ID it could not find. All fields are
 * final, so an instance keeps pointing at the views it was built with.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ActivityRealNameAuthenticationAdapterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, narrower than the View the
   * ViewBinding interface asks for, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bannerSpaceView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout hintView;

  /**
   * Typed as the project's own core ProgressBar widget, not android.widget.ProgressBar, so it is
   * the core widget's API that applies here.
   */
  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvIdCardHint;

  @NonNull
  public final TextView tvNameHint;

  /**
   * Private, so instances come only from bind, which passes non-null views only after checking
   * each one.
   */
  private ActivityRealNameAuthenticationAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull Space bannerSpaceView, @NonNull ImageView bannerView, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull ConstraintLayout hintView, @NonNull ProgressBar pbConfirm,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TextView tipsView,
      @NonNull TextView tvAgreement, @NonNull TextView tvIdCardHint, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.bannerSpaceView = bannerSpaceView;
    this.bannerView = bannerView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.hintView = hintView;
    this.pbConfirm = pbConfirm;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tipsView = tipsView;
    this.tvAgreement = tvAgreement;
    this.tvIdCardHint = tvIdCardHint;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticationAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is neither attached anywhere nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that root is the layout's own root view; with
    // true, LayoutInflater would return the parent instead. When attachToParent is true the caller
    // must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_real_name_authentication_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child view is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationAdapterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Every break leaves this block and skips the return, landing on the error code with id still
    // holding the last ID tried. For example, if bannerSpaceView and bannerView are found but
    // et_id_card is not, id equals R.id.et_id_card and the message names that resource.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing, because the
      // first failure stops the search.
      id = R.id.bannerSpaceView;
      Space bannerSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bannerSpaceView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hintView;
      ConstraintLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.pb_confirm;
      ProgressBar pbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pbConfirm == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tipsView;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, as the root of this layout is; any
      // other view type passed to bind fails here with ClassCastException.
      return new ActivityRealNameAuthenticationAdapterBinding((LinearLayout) rootView,
          bannerSpaceView, bannerView, etIdCard, etName, hintView, pbConfirm,
          swipeRefreshPagerLayout, tipsView, tvAgreement, tvIdCardHint, tvNameHint);
    }
    // Resources.getResourceName returns the full package:type/entry name, so the message says
    // exactly which layout ID was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
