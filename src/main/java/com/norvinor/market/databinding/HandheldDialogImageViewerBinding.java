/*
 * Binds the handheld_dialog_image_viewer layout, whose root FrameLayout doubles as the container
 * field, around a pager with an indicator text, a cover layer, dismiss and rotate buttons, and
 * left and right tab tips. bind takes the container by casting the root, then looks up the other
 * seven views under it and throws with the name of the first id not found. Both inflate overloads
 * route through bind, so the same checks apply to a freshly inflated layout and to an existing
 * one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.lxj.xpopup.widget.HackyViewPager;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so container and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout coverLayer;

  @NonNull
  public final RLinearLayout dismissBtn;

  @NonNull
  public final RTextView indicatorTv;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RLinearLayout rotateBtn;

  @NonNull
  public final RLinearLayout tabLTipView;

  @NonNull
  public final RLinearLayout tabRTipView;

  private HandheldDialogImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout coverLayer,
      @NonNull RLinearLayout dismissBtn, @NonNull RTextView indicatorTv,
      @NonNull HackyViewPager pager, @NonNull RLinearLayout rotateBtn,
      @NonNull RLinearLayout tabLTipView, @NonNull RLinearLayout tabRTipView) {
    this.rootView = rootView;
    this.container = container;
    this.coverLayer = coverLayer;
    this.dismissBtn = dismissBtn;
    this.indicatorTv = indicatorTv;
    this.pager = pager;
    this.rotateBtn = rotateBtn;
    this.tabLTipView = tabLTipView;
    this.tabRTipView = tabRTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back for bind; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.handheld_dialog_image_viewer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by a cast rather than a lookup; a root
      // that is not a FrameLayout throws ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coverLayer;
      ConstraintLayout coverLayer = ViewBindings.findChildViewById(rootView, id);
      if (coverLayer == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      RLinearLayout dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.indicatorTv;
      RTextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rotateBtn;
      RLinearLayout rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.tabLTipView;
      RLinearLayout tabLTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabLTipView == null) {
        break missingId;
      }

      id = R.id.tabRTipView;
      RLinearLayout tabRTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabRTipView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new HandheldDialogImageViewerBinding((FrameLayout) rootView, container, coverLayer,
          dismissBtn, indicatorTv, pager, rotateBtn, tabLTipView, tabRTipView);
    }
    // Runs only after a break; id then holds the first absent view's id, such as R.id.pager when
    // the pager is missing, and later views are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
