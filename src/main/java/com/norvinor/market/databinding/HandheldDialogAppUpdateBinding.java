/*
 * Holds typed references to the views of the app-update dialog layout, so callers can reach them
 * without their own id lookups. A binding comes either from inflate, which builds
 * R.layout.handheld_dialog_app_update and passes its root to bind, or from bind on a view tree
 * that already exists. bind looks up all nine child views by id and only then calls the private
 * constructor, so every field of a returned binding is set. If any view is missing, it throws
 * instead of returning a partial binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogAppUpdateBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final TvNestedScrollView contentScrollView;

  @NonNull
  public final DownProgressBarFrameLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateContentTitle;

  @NonNull
  public final TextView updateContentTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private HandheldDialogAppUpdateBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RTextView cancelButton,
      @NonNull TvNestedScrollView contentScrollView,
      @NonNull DownProgressBarFrameLayout downloadLayout,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView titleView,
      @NonNull TextView updateContentTitle, @NonNull TextView updateContentTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.contentScrollView = contentScrollView;
    this.downloadLayout = downloadLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.titleView = titleView;
    this.updateContentTitle = updateContentTitle;
    this.updateContentTv = updateContentTv;
    this.versionTv = versionTv;
  }

  /**
   * Returns the root with its concrete type, so callers can use RConstraintLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HandheldDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. The
    // false flag keeps the returned view as the layout's own root rather than parent, which is
    // what bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.handheld_dialog_app_update, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogAppUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first missing
    // view. For example, if bottomLayout is found but cancelButton is not, the message names
    // cancelButton and the later views are never looked up.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      TvNestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      DownProgressBarFrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.updateContentTitle;
      TextView updateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTitle == null) {
        break missingId;
      }

      id = R.id.updateContentTv;
      TextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new HandheldDialogAppUpdateBinding((RConstraintLayout) rootView, bottomLayout,
          cancelButton, contentScrollView, downloadLayout, downloadProgressBar, titleView,
          updateContentTitle, updateContentTv, versionTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
