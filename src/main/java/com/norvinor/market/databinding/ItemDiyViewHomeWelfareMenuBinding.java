/*
 * Binds item_diy_view_home_welfare_menu, a RelativeLayout root with eight required children,
 * including a ViewPager and a DotsIndicator. inflate produces the view tree, and bind resolves the
 * eight ids in field order. bind builds the immutable binding only when every id is found;
 * otherwise it throws with the name of the first missing id. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.indicator.DotsIndicator;
import com.ruffian.library.widget.RTextView;

public final class ItemDiyViewHomeWelfareMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPackageImageView;

  @NonNull
  public final TextView explainView;

  /**
   * This class holds the DotsIndicator and the ViewPager below only as references and does not
   * connect them, so any linking between the two happens outside it.
   */
  @NonNull
  public final DotsIndicator menuIndicator;

  /**
   * A RelativeLayout child distinct from the root; getRoot returns the root, not this view.
   */
  @NonNull
  public final RelativeLayout menuParentView;

  @NonNull
  public final ViewPager menuViewPager;

  @NonNull
  public final RelativeLayout monthCardView;

  @NonNull
  public final RTextView operationView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so bind is the only way to create an instance, after all eight children have been
   * found non-null.
   */
  private ItemDiyViewHomeWelfareMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPackageImageView, @NonNull TextView explainView,
      @NonNull DotsIndicator menuIndicator, @NonNull RelativeLayout menuParentView,
      @NonNull ViewPager menuViewPager, @NonNull RelativeLayout monthCardView,
      @NonNull RTextView operationView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addPackageImageView = addPackageImageView;
    this.explainView = explainView;
    this.menuIndicator = menuIndicator;
    this.menuParentView = menuParentView;
    this.menuViewPager = menuViewPager;
    this.monthCardView = monthCardView;
    this.operationView = operationView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewHomeWelfareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewHomeWelfareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent while attaching is done separately, so bind always
    // receives the inflated root. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_diy_view_home_welfare_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewHomeWelfareMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id holds the latest attempted lookup. For example, if menuViewPager is missing, the four
    // lookups before it succeed and the break carries the menuViewPager id to the throw.
    missingId: {
      id = R.id.addPackageImageView;
      ImageView addPackageImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPackageImageView == null) {
        break missingId;
      }

      id = R.id.explainView;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.menuIndicator;
      DotsIndicator menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.menuParentView;
      RelativeLayout menuParentView = ViewBindings.findChildViewById(rootView, id);
      if (menuParentView == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      ViewPager menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      id = R.id.monthCardView;
      RelativeLayout monthCardView = ViewBindings.findChildViewById(rootView, id);
      if (monthCardView == null) {
        break missingId;
      }

      id = R.id.operationView;
      RTextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a RelativeLayout.
      return new ItemDiyViewHomeWelfareMenuBinding((RelativeLayout) rootView, addPackageImageView,
          explainView, menuIndicator, menuParentView, menuViewPager, monthCardView, operationView,
          titleView);
    }
    // The full resource name identifies the missing view in the message more clearly than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
