/*
 * Binds the tab_app_detail layout, whose root ConstraintLayout is also exposed as
 * tabContentLayout, so those two references point to the same object. bind casts the root first,
 * then looks up four children in a fixed order, throwing on the first one it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class TabAppDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(), not a child of it.
   */
  @NonNull
  public final ConstraintLayout tabContentLayout;

  @NonNull
  public final TextView tabNumberView;

  @NonNull
  public final TextView tabTitleHintView;

  @NonNull
  public final TextView tabTitleView;

  @NonNull
  public final FrameLayout titleLayout;

  private TabAppDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabContentLayout, @NonNull TextView tabNumberView,
      @NonNull TextView tabTitleHintView, @NonNull TextView tabTitleView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.tabContentLayout = tabContentLayout;
    this.tabNumberView = tabNumberView;
    this.tabTitleHintView = tabTitleHintView;
    this.tabTitleView = tabTitleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's ConstraintLayout; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.tab_app_detail, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAppDetailBinding bind(@NonNull View rootView) {
    // The root itself serves as tabContentLayout, so no findChildViewById lookup is made for it.
    // If the root is not a ConstraintLayout, this cast throws before any lookup.
    ConstraintLayout tabContentLayout = (ConstraintLayout) rootView;

    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id on the first missing child; e.g. with tabNumberView found and
    // tabTitleHintView missing, id is R.id.tabTitleHintView.
    missingId: {
      id = R.id.tabNumberView;
      TextView tabNumberView = ViewBindings.findChildViewById(rootView, id);
      if (tabNumberView == null) {
        break missingId;
      }

      id = R.id.tabTitleHintView;
      TextView tabTitleHintView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleHintView == null) {
        break missingId;
      }

      id = R.id.tabTitleView;
      TextView tabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast again, and both constructor arguments receive the same view.
      return new TabAppDetailBinding((ConstraintLayout) rootView, tabContentLayout, tabNumberView,
          tabTitleHintView, tabTitleView, titleLayout);
    }
    // getResourceName gives the package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
