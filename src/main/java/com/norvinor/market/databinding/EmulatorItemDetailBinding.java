/*
 * Binds the emulator_item_detail layout to typed fields. Its ConstraintLayout root holds seven
 * TextViews, a nested ConstraintLayout, a RelativeLayout and a core-widget ProgressBar. inflate
 * builds the tree and forwards it to bind. bind looks up the ten children in a fixed order and
 * throws at the first one missing. A returned binding therefore has all ten public view fields
 * non-null, and getRoot gives the outer ConstraintLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class EmulatorItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final TextView archiveVersionView;

  @NonNull
  public final TextView arrowView;

  @NonNull
  public final TextView expandContentView;

  /**
   * A ConstraintLayout found below the root. It is a separate object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final TextView expandTitleView;

  @NonNull
  public final TextView moreView;

  /**
   * progressButton uses the project's ProgressBar class from com.norvinor.core.widget, not the
   * platform one.
   */
  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView updateTimeView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private EmulatorItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionView, @NonNull TextView archiveVersionView,
      @NonNull TextView arrowView, @NonNull TextView expandContentView,
      @NonNull ConstraintLayout expandLayout, @NonNull TextView expandTitleView,
      @NonNull TextView moreView, @NonNull ProgressBar progressButton,
      @NonNull RelativeLayout rlButton, @NonNull TextView updateTimeView) {
    this.rootView = rootView;
    this.appVersionView = appVersionView;
    this.archiveVersionView = archiveVersionView;
    this.arrowView = arrowView;
    this.expandContentView = expandContentView;
    this.expandLayout = expandLayout;
    this.expandTitleView = expandTitleView;
    this.moreView = moreView;
    this.progressButton = progressButton;
    this.rlButton = rlButton;
    this.updateTimeView = updateTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Attachment, if asked for, is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.emulator_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appVersionView;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.archiveVersionView;
      TextView archiveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (archiveVersionView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      TextView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // expandContentView and expandTitleView are searched from the root, not from expandLayout,
      // so the lookup finds them anywhere in the tree. The first match found is the one used.
      id = R.id.expandContentView;
      TextView expandContentView = ViewBindings.findChildViewById(rootView, id);
      if (expandContentView == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expandTitleView;
      TextView expandTitleView = ViewBindings.findChildViewById(rootView, id);
      if (expandTitleView == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // A view of another class under progressButton throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // If both rl_button and updateTimeView are absent, only rl_button is reported, since the
      // block exits at the first miss.
      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.updateTimeView;
      TextView updateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root class throws ClassCastException.
      return new EmulatorItemDetailBinding((ConstraintLayout) rootView, appVersionView,
          archiveVersionView, arrowView, expandContentView, expandLayout, expandTitleView, moreView,
          progressButton, rlButton, updateTimeView);
    }
    // For example, a layout that has appVersionView but lacks archiveVersionView leaves id at
    // R.id.archiveVersionView, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
