/*
 * Wraps the view tree of the user_fragment_vip_equity layout and exposes each required child as a
 * final public field. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root to bind, and both paths end in bind, which looks up every child by
 * resource id. An instance is built only when all listed ids are found beneath the root and the
 * root is a LinearLayout, so a built instance never holds a null view. The object keeps no state
 * beyond these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SwitchView;
import com.google.android.material.imageview.ShapeableImageView;

public final class UserFragmentVipEquityBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ImageView addressArrowView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ShapeableImageView addressMarkDotView;

  @NonNull
  public final TextView addressTagView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView downloadDescriptionView;

  @NonNull
  public final ConstraintLayout downloadLayout;

  /**
   * Uses the app's own SwitchView type, so the view under this id must be that class or a subclass
   * for binding to succeed.
   */
  @NonNull
  public final SwitchView downloadSwitchButton;

  @NonNull
  public final TextView downloadTagView;

  @NonNull
  public final ImageView giftMarkDotView;

  @NonNull
  public final ConstraintLayout giveLayout;

  @NonNull
  public final TextView giveSurplus;

  @NonNull
  public final ImageView medalArrowView;

  @NonNull
  public final ImageView medalIconView;

  @NonNull
  public final ConstraintLayout medalLayout;

  @NonNull
  public final TextView medalTagView;

  @NonNull
  public final ImageView navigationArrowView;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final TextView navigationTagView;

  /**
   * Like every other child field, this is found anywhere beneath the root, not only among its
   * direct children.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Bound from R.id.tv_give; unlike the other fields, its name is not spelled the same as its id.
   */
  @NonNull
  public final TextView tvGive;

  /**
   * Private so that bind is the only way to create one, which ensures every argument was found
   * before the object exists.
   */
  private UserFragmentVipEquityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull ImageView addressArrowView,
      @NonNull ConstraintLayout addressLayout, @NonNull ShapeableImageView addressMarkDotView,
      @NonNull TextView addressTagView, @NonNull TextView addressView,
      @NonNull TextView downloadDescriptionView, @NonNull ConstraintLayout downloadLayout,
      @NonNull SwitchView downloadSwitchButton, @NonNull TextView downloadTagView,
      @NonNull ImageView giftMarkDotView, @NonNull ConstraintLayout giveLayout,
      @NonNull TextView giveSurplus, @NonNull ImageView medalArrowView,
      @NonNull ImageView medalIconView, @NonNull ConstraintLayout medalLayout,
      @NonNull TextView medalTagView, @NonNull ImageView navigationArrowView,
      @NonNull ConstraintLayout navigationLayout, @NonNull TextView navigationTagView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addressArrowView = addressArrowView;
    this.addressLayout = addressLayout;
    this.addressMarkDotView = addressMarkDotView;
    this.addressTagView = addressTagView;
    this.addressView = addressView;
    this.downloadDescriptionView = downloadDescriptionView;
    this.downloadLayout = downloadLayout;
    this.downloadSwitchButton = downloadSwitchButton;
    this.downloadTagView = downloadTagView;
    this.giftMarkDotView = giftMarkDotView;
    this.giveLayout = giveLayout;
    this.giveSurplus = giveSurplus;
    this.medalArrowView = medalArrowView;
    this.medalIconView = medalIconView;
    this.medalLayout = medalLayout;
    this.medalTagView = medalTagView;
    this.navigationArrowView = navigationArrowView;
    this.navigationLayout = navigationLayout;
    this.navigationTagView = navigationTagView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tvGive = tvGive;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use the root's layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static UserFragmentVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the root, and attachToParent decides whether
   * the root is then added to it.
   */
  @NonNull
  public static UserFragmentVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent instead of
    // the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.user_fragment_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first miss; if both adLayout
   * and tvGive are absent, the message names adLayout because its check comes first. A view of the
   * wrong class under a listed id raises ClassCastException at its assignment rather than this
   * error.
   */
  @NonNull
  public static UserFragmentVipEquityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this block with id still holding the id that was not found;
    // the only normal exit is the return at its end.
    missingId: {
      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.addressArrowView;
      ImageView addressArrowView = ViewBindings.findChildViewById(rootView, id);
      if (addressArrowView == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressMarkDotView;
      ShapeableImageView addressMarkDotView = ViewBindings.findChildViewById(rootView, id);
      if (addressMarkDotView == null) {
        break missingId;
      }

      id = R.id.addressTagView;
      TextView addressTagView = ViewBindings.findChildViewById(rootView, id);
      if (addressTagView == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.downloadDescriptionView;
      TextView downloadDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (downloadDescriptionView == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadSwitchButton;
      SwitchView downloadSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwitchButton == null) {
        break missingId;
      }

      id = R.id.downloadTagView;
      TextView downloadTagView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTagView == null) {
        break missingId;
      }

      id = R.id.giftMarkDotView;
      ImageView giftMarkDotView = ViewBindings.findChildViewById(rootView, id);
      if (giftMarkDotView == null) {
        break missingId;
      }

      id = R.id.giveLayout;
      ConstraintLayout giveLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveLayout == null) {
        break missingId;
      }

      id = R.id.giveSurplus;
      TextView giveSurplus = ViewBindings.findChildViewById(rootView, id);
      if (giveSurplus == null) {
        break missingId;
      }

      id = R.id.medalArrowView;
      ImageView medalArrowView = ViewBindings.findChildViewById(rootView, id);
      if (medalArrowView == null) {
        break missingId;
      }

      id = R.id.medalIconView;
      ImageView medalIconView = ViewBindings.findChildViewById(rootView, id);
      if (medalIconView == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      ConstraintLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalTagView;
      TextView medalTagView = ViewBindings.findChildViewById(rootView, id);
      if (medalTagView == null) {
        break missingId;
      }

      id = R.id.navigationArrowView;
      ImageView navigationArrowView = ViewBindings.findChildViewById(rootView, id);
      if (navigationArrowView == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.navigationTagView;
      TextView navigationTagView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTagView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      // All twenty-two children have been found by this point; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new UserFragmentVipEquityBinding((LinearLayout) rootView, adLayout, addressArrowView,
          addressLayout, addressMarkDotView, addressTagView, addressView, downloadDescriptionView,
          downloadLayout, downloadSwitchButton, downloadTagView, giftMarkDotView, giveLayout,
          giveSurplus, medalArrowView, medalIconView, medalLayout, medalTagView, navigationArrowView,
          navigationLayout, navigationTagView, swipeRefreshPagerLayout, tvGive);
    }
    // Reached only through a break; converts the numeric id into its full resource name so the
    // message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception means no instance is ever returned with a missing view, and
    // neither inflate nor bind has to declare a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
