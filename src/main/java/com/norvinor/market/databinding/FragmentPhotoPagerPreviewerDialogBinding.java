/*
 * Binds the fragment_photo_pager_previewer_dialog layout to five child views under a LinearLayout
 * root: a plain View, a TextView, two ImageViews and a MyViewPager. inflate builds the tree
 * without attaching it, adds it to a parent if asked, and calls bind. bind resolves each view by
 * id in declaration order and fails on the first missing one with a NullPointerException naming
 * its id.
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
import com.norvinor.market.ui.widget.MyViewPager;

/**
 * {@link ViewBinding} implementation for {@code R.layout.fragment_photo_pager_previewer_dialog}.
 */
public final class FragmentPhotoPagerPreviewerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View includeTitleBarStatusPlaceView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final ImageView saveView;

  @NonNull
  public final MyViewPager viewPager;

  private FragmentPhotoPagerPreviewerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View includeTitleBarStatusPlaceView, @NonNull TextView indexView,
      @NonNull ImageView rotateView, @NonNull ImageView saveView,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
    this.indexView = indexView;
    this.rotateView = rotateView;
    this.saveView = saveView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPagerPreviewerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPagerPreviewerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. Attaching is done by hand below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_photo_pager_previewer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPagerPreviewerDialogBinding bind(@NonNull View rootView) {
    // On a break out of the labelled block, id still holds the id of the lookup that failed, which
    // the message after the block names.
    int id;
    missingId: {
      id = R.id.includeTitleBarStatusPlaceView;
      // The only lookup assigned to plain View; the rest assign to narrower types.
      View includeTitleBarStatusPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarStatusPlaceView == null) {
        break missingId;
      }

      id = R.id.indexView;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.rotateView;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.saveView;
      ImageView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup. Only when it succeeds are all five views known to be non-null.
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new FragmentPhotoPagerPreviewerDialogBinding((LinearLayout) rootView,
          includeTitleBarStatusPlaceView, indexView, rotateView, saveView, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
