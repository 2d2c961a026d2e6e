/*
 * Binds the activity_emu_file_explorer layout: inflate builds it and hands its root to bind. bind
 * looks up the three guide views, the RecyclerView and the SwipeRefreshPagerLayout by id and
 * passes them to the private constructor. The root must be a LinearLayout, and each id must
 * resolve to a view of its field's type. The first absent id, in lookup order, ends the search and
 * is named in a NullPointerException.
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

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityEmuFileExplorerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideClickView;

  @NonNull
  public final RLinearLayout guideLayout;

  @NonNull
  public final TextView guideLinkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private ActivityEmuFileExplorerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideClickView, @NonNull RLinearLayout guideLayout,
      @NonNull TextView guideLinkView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.guideClickView = guideClickView;
    this.guideLayout = guideLayout;
    this.guideLinkView = guideLinkView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmuFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmuFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs; parent is
    // used only to build LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_emu_file_explorer, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmuFileExplorerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideClickView;
      ImageView guideClickView = ViewBindings.findChildViewById(rootView, id);
      if (guideClickView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // Typed as RLinearLayout, not LinearLayout, so a plain LinearLayout under guideLayout would
      // fail this assignment with ClassCastException.
      RLinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideLinkView;
      TextView guideLinkView = ViewBindings.findChildViewById(rootView, id);
      if (guideLinkView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here after
      // all five lookups have succeeded.
      return new ActivityEmuFileExplorerBinding((LinearLayout) rootView, guideClickView, guideLayout,
          guideLinkView, recyclerView, swipeRefreshPagerLayout);
    }
    // id still holds the failed lookup's id; for example, if recyclerView is absent, the three
    // guide lookups succeed and the message ends with its package:id/recyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
