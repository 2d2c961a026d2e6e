/*
 * Holds typed references to the views of the fragment_am_local_apk layout, whose top-level view is
 * a SwipeRefreshPagerLayout. inflate builds the layout and hands its root to bind. bind resolves
 * ten children by ID, stops at the first missing one with a NullPointerException naming it, and
 * otherwise passes them all to the private constructor. Two names clash: the top-level view is
 * stored in rootView_, while the public rootView field is a LinearLayout child whose layout ID is
 * rootView.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class FragmentAmLocalApkBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; it is the same object as pagerLayout.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView_;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final TextView leftSizeTextView;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightSizeTextView;

  /**
   * A descendant LinearLayout found by the ID rootView; it is not the top-level view, which is
   * held in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentAmLocalApkBinding(@NonNull SwipeRefreshPagerLayout rootView_,
      @NonNull SmoothCheckBox checkBox, @NonNull LinearLayout checkLayout,
      @NonNull TextView deleteButton, @NonNull LinearLayout deleteLayout,
      @NonNull TextView installButton, @NonNull TextView leftSizeTextView,
      @NonNull LinearLayout llSize, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightSizeTextView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.installButton = installButton;
    this.leftSizeTextView = leftSizeTextView;
    this.llSize = llSize;
    this.pagerLayout = pagerLayout;
    this.recyclerView = recyclerView;
    this.rightSizeTextView = rightSizeTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAmLocalApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmLocalApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_am_local_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmLocalApkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // The layout ID uses an underscore (delete_button) while the field is deleteButton, so a
      // missing button is reported as delete_button.
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.install_button;
      TextView installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.leftSizeTextView;
      TextView leftSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftSizeTextView == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      // The top-level view is reused by cast because child lookups never return the root; any
      // other root type throws a ClassCastException here.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightSizeTextView;
      TextView rightSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightSizeTextView == null) {
        break missingId;
      }

      // Inside bind the names are swapped relative to the fields: the parameter rootView is the
      // top-level view, and this local rootView_ is the LinearLayout child, which the constructor
      // stores in the public rootView field.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ field and the last fills the public
      // rootView field, matching the constructor's parameter order.
      return new FragmentAmLocalApkBinding((SwipeRefreshPagerLayout) rootView, checkBox, checkLayout,
          deleteButton, deleteLayout, installButton, leftSizeTextView, llSize, pagerLayout,
          recyclerView, rightSizeTextView, rootView_);
    }
    // With install_button missing, id still holds R.id.install_button when the block is left, so
    // the message names a resource ending in id/install_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
