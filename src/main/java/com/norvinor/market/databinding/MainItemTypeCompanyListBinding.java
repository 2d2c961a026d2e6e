/*
 * Holds typed references to the eight child views of the main_item_type_company_list layout under
 * its FrameLayout root, including an EllipsizeTextView for the name and a TailorableCardView. bind
 * looks up each view by id in a fixed order and builds the binding only if all are present, so any
 * code reading the fields can rely on them being non-null. The inflate overloads only create the
 * view tree and delegate to bind, and getRoot hands back the root for the caller to place.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.cardview.TailorableCardView;
import com.norvinor.gamebox.R;

public final class MainItemTypeCompanyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appCountView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TailorableCardView cardView;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final TextView followCountView;

  @NonNull
  public final RelativeLayout followView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final EllipsizeTextView nameView;

  /**
   * Private, so bind is the only way to get an instance; it stores the views exactly as found.
   */
  private MainItemTypeCompanyListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appCountView, @NonNull TextView buttonView,
      @NonNull TailorableCardView cardView, @NonNull LinearLayout followButton,
      @NonNull TextView followCountView, @NonNull RelativeLayout followView,
      @NonNull ImageView logoImageView, @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.appCountView = appCountView;
    this.buttonView = buttonView;
    this.cardView = cardView;
    this.followButton = followButton;
    this.followCountView = followCountView;
    this.followView = followView;
    this.logoImageView = logoImageView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTypeCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps the params from its own layout and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTypeCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is sized for parent and added only when
    // attachToParent is true, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_item_type_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTypeCompanyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight lookups follow field order and id is updated before each, so the reported id is
    // always the first one that came back null; for example, a layout lacking followView and
    // nameView reports followView, as it is checked sixth and nameView eighth.
    missingId: {
      id = R.id.appCountView;
      TextView appCountView = ViewBindings.findChildViewById(rootView, id);
      if (appCountView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cardView;
      TailorableCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.followButton;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followCountView;
      TextView followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

      id = R.id.followView;
      RelativeLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Every view was found; the cast needs the layout's root to be a FrameLayout.
      return new MainItemTypeCompanyListBinding((FrameLayout) rootView, appCountView, buttonView,
          cardView, followButton, followCountView, followView, logoImageView, nameView);
    }
    // Converts the failed id to its package, type and entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
