/*
 * Gives direct field access to the ten required views of module_fragment_game_list_drawer under a
 * RelativeLayout root. An instance is always built through bind, either directly or via inflate.
 * bind resolves each id in field order and builds the object only when every lookup returns a
 * view; otherwise it throws a NullPointerException naming the first id not found. The fields form
 * a plain set (actionLayout, recyclerView, confirmView, resetView) and a tag-prefixed set
 * (tagContentLayout, tagRecyclerView, tagConfirmView, tagResetView, tagBackView), plus
 * topPlaceHolderView.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ModuleFragmentGameListDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * confirmView, resetView, tagConfirmView and tagResetView are all typed as
   * com.norvinor.core.widget.ProgressBar, not android.widget.ProgressBar; the import decides which
   * class bind's assignments cast to.
   */
  @NonNull
  public final ProgressBar confirmView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar resetView;

  /**
   * tagBackView is the only ImageView. bind rejects a layout in which this id names a
   * non-ImageView, failing with ClassCastException.
   */
  @NonNull
  public final ImageView tagBackView;

  @NonNull
  public final ProgressBar tagConfirmView;

  @NonNull
  public final ConstraintLayout tagContentLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final ProgressBar tagResetView;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View topPlaceHolderView;

  private ModuleFragmentGameListDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull ProgressBar confirmView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar resetView,
      @NonNull ImageView tagBackView, @NonNull ProgressBar tagConfirmView,
      @NonNull ConstraintLayout tagContentLayout, @NonNull RecyclerView tagRecyclerView,
      @NonNull ProgressBar tagResetView, @NonNull View topPlaceHolderView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.confirmView = confirmView;
    this.recyclerView = recyclerView;
    this.resetView = resetView;
    this.tagBackView = tagBackView;
    this.tagConfirmView = tagConfirmView;
    this.tagContentLayout = tagContentLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.tagResetView = tagResetView;
    this.topPlaceHolderView = topPlaceHolderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentGameListDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentGameListDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attachment happens below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.module_fragment_game_list_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentGameListDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.confirmView;
      // This assignment casts to the core ProgressBar; an android.widget.ProgressBar with this id
      // is found but still throws ClassCastException here.
      ProgressBar confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetView;
      ProgressBar resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.tagBackView;
      ImageView tagBackView = ViewBindings.findChildViewById(rootView, id);
      if (tagBackView == null) {
        break missingId;
      }

      id = R.id.tagConfirmView;
      ProgressBar tagConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (tagConfirmView == null) {
        break missingId;
      }

      id = R.id.tagContentLayout;
      ConstraintLayout tagContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagContentLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagResetView;
      ProgressBar tagResetView = ViewBindings.findChildViewById(rootView, id);
      if (tagResetView == null) {
        break missingId;
      }

      id = R.id.topPlaceHolderView;
      View topPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceHolderView == null) {
        break missingId;
      }

      // Reached only after all ten ids resolve; the RelativeLayout cast assumes the layout's root
      // element is one.
      return new ModuleFragmentGameListDrawerBinding((RelativeLayout) rootView, actionLayout,
          confirmView, recyclerView, resetView, tagBackView, tagConfirmView, tagContentLayout,
          tagRecyclerView, tagResetView, topPlaceHolderView);
    }
    // For example, if tagContentLayout is the first view not found, the message ends with
    // id/tagContentLayout, and later ids such as tagRecyclerView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
