/*
 * Maps the views of the main_activity_type_tag_manager layout onto typed fields, so callers use
 * one object instead of repeated id lookups. Both inflate overloads end in bind, which finds each
 * of the eleven required child views by id and passes them, with the root, to the private
 * constructor. A binding exists only after every lookup has succeeded, so each public field is
 * non-null and fixed for the binding's life. getRoot returns the root LinearLayout, which is what
 * a caller attaches to a window or container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class MainActivityTypeTagManagerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of any other
   * class fails at that cast rather than later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedCountView;

  @NonNull
  public final TextView addedTitleView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView filterNameView;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final FloatLayout floatLayout;

  @NonNull
  public final ImageView historyIconView;

  @NonNull
  public final TextView historyTitleView;

  @NonNull
  public final ImageView mineIconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  /**
   * Private so that instances come only from bind, after every view has been found; it only stores
   * the references it is given.
   */
  private MainActivityTypeTagManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedCountView, @NonNull TextView addedTitleView,
      @NonNull TextView editView, @NonNull TextView filterNameView,
      @NonNull LinearLayout filterView, @NonNull FloatLayout floatLayout,
      @NonNull ImageView historyIconView, @NonNull TextView historyTitleView,
      @NonNull ImageView mineIconView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addedCountView = addedCountView;
    this.addedTitleView = addedTitleView;
    this.editView = editView;
    this.filterNameView = filterNameView;
    this.filterView = filterView;
    this.floatLayout = floatLayout;
    this.historyIconView = historyIconView;
    this.historyTitleView = historyTitleView;
    this.mineIconView = mineIconView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTypeTagManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTypeTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but attachment is left to the next step, so the root's
    // layout params are built for that parent even when it is not attached; with attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.main_activity_type_tag_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTypeTagManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and id is set before each one, so at a null result id still names
    // the view that was missing; for example, if only editView is absent, the two views before it
    // are found, id is R.id.editView at the break, and the message names that id.
    missingId: {
      id = R.id.addedCountView;
      TextView addedCountView = ViewBindings.findChildViewById(rootView, id);
      if (addedCountView == null) {
        break missingId;
      }

      id = R.id.addedTitleView;
      TextView addedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addedTitleView == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.filterNameView;
      TextView filterNameView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameView == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      FloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.historyIconView;
      ImageView historyIconView = ViewBindings.findChildViewById(rootView, id);
      if (historyIconView == null) {
        break missingId;
      }

      id = R.id.historyTitleView;
      TextView historyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleView == null) {
        break missingId;
      }

      id = R.id.mineIconView;
      ImageView mineIconView = ViewBindings.findChildViewById(rootView, id);
      if (mineIconView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new MainActivityTypeTagManagerBinding((LinearLayout) rootView, addedCountView,
          addedTitleView, editView, filterNameView, filterView, floatLayout, historyIconView,
          historyTitleView, mineIconView, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
