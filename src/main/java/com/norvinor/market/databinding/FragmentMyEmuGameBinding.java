/*
 * Binds the fragment_my_emu_game layout to thirteen typed child views under a LinearLayout root.
 * inflate builds the tree without attaching it, adds it to a parent if asked, and passes it to
 * bind. bind looks up each view by id in a fixed order and hands them all to the private
 * constructor. The first lookup that fails ends binding with a NullPointerException naming its id,
 * so an instance exists only when every view was found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

/**
 * {@link ViewBinding} implementation for {@code R.layout.fragment_my_emu_game}.
 */
public final class FragmentMyEmuGameBinding implements ViewBinding {
  /**
   * The inflated LinearLayout, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeFrameLayout badgeLayout;

  @NonNull
  public final SmoothCheckBox cbSelectAll;

  @NonNull
  public final ImageView closeHandheld;

  @NonNull
  public final ProgressBar deleteBtn;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final FrameLayout handheld;

  @NonNull
  public final ProgressBar importButton;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ProgressBar managerButtonView;

  @NonNull
  public final ConstraintLayout managerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMyEmuGameBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeFrameLayout badgeLayout, @NonNull SmoothCheckBox cbSelectAll,
      @NonNull ImageView closeHandheld, @NonNull ProgressBar deleteBtn,
      @NonNull ConstraintLayout deleteLayout, @NonNull FrameLayout handheld,
      @NonNull ProgressBar importButton, @NonNull LinearLayout layoutSelectAll,
      @NonNull ProgressBar managerButtonView, @NonNull ConstraintLayout managerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAllTv,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.cbSelectAll = cbSelectAll;
    this.closeHandheld = closeHandheld;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.handheld = handheld;
    this.importButton = importButton;
    this.layoutSelectAll = layoutSelectAll;
    this.managerButtonView = managerButtonView;
    this.managerView = managerView;
    this.recyclerView = recyclerView;
    this.selectAllTv = selectAllTv;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEmuGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEmuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: a given parent supplies layout
    // parameters only. The view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_emu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEmuGameBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. When a break leaves the labelled block, it still holds the
    // id that failed, and the code after the block reports it.
    int id;
    missingId: {
      // Lookups run in field order. If both badgeLayout and recyclerView were absent, the error
      // would name badgeLayout because it is tried first.
      id = R.id.badgeLayout;
      BadgeFrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      SmoothCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The resource id close_handheld fills the field closeHandheld.
      id = R.id.close_handheld;
      ImageView closeHandheld = ViewBindings.findChildViewById(rootView, id);
      if (closeHandheld == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      // findChildViewById returns the view cast to the declared type. deleteBtn, importButton and
      // managerButtonView must each be com.norvinor.core.widget.ProgressBar in the layout, or the
      // assignment throws ClassCastException.
      ProgressBar deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.handheld;
      FrameLayout handheld = ViewBindings.findChildViewById(rootView, id);
      if (handheld == null) {
        break missingId;
      }

      id = R.id.importButton;
      ProgressBar importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.managerButtonView;
      ProgressBar managerButtonView = ViewBindings.findChildViewById(rootView, id);
      if (managerButtonView == null) {
        break missingId;
      }

      id = R.id.managerView;
      ConstraintLayout managerView = ViewBindings.findChildViewById(rootView, id);
      if (managerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllTv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new FragmentMyEmuGameBinding((LinearLayout) rootView, badgeLayout, cbSelectAll,
          closeHandheld, deleteBtn, deleteLayout, handheld, importButton, layoutSelectAll,
          managerButtonView, managerView, recyclerView, selectAllTv, swipeRefreshPagerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
