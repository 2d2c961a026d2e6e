/*
 * Wraps the views of the handheld_dialog_filter_keywords layout in one object of typed, non-null
 * fields: a keyword edit box, a history list and a hot list with their enclosing layouts, a
 * clear-history text, and a nested footer binding. Callers either inflate the layout through one
 * of the inflate overloads, which end in bind, or hand an existing root straight to bind. bind
 * looks each view up under the root in a fixed order and throws at the first one absent, so a
 * returned instance has every field set.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogFilterKeywordsBinding implements ViewBinding {
  @NonNull
  private final TvNestedScrollView rootView;

  /**
   * Holds a binding of its own rather than a view; the footer's views are reached through it, and
   * its root is the view found under R.id.bottomLayout.
   */
  @NonNull
  public final HandheldItemCategoryFooterBinding bottomLayout;

  @NonNull
  public final RTextView cleanSearchHistoryTv;

  @NonNull
  public final RLinearLayout historyLayout;

  @NonNull
  public final TvRecyclerView historyRv;

  @NonNull
  public final RLinearLayout hotLayout;

  @NonNull
  public final TvRecyclerView hotRv;

  @NonNull
  public final REditText keywordsEt;

  private HandheldDialogFilterKeywordsBinding(@NonNull TvNestedScrollView rootView,
      @NonNull HandheldItemCategoryFooterBinding bottomLayout,
      @NonNull RTextView cleanSearchHistoryTv, @NonNull RLinearLayout historyLayout,
      @NonNull TvRecyclerView historyRv, @NonNull RLinearLayout hotLayout,
      @NonNull TvRecyclerView hotRv, @NonNull REditText keywordsEt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cleanSearchHistoryTv = cleanSearchHistoryTv;
    this.historyLayout = historyLayout;
    this.historyRv = historyRv;
    this.hotLayout = hotLayout;
    this.hotRv = hotRv;
    this.keywordsEt = keywordsEt;
  }

  @Override
  @NonNull
  public TvNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogFilterKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogFilterKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using the parent only for layout params, so the
    // layout's own root, not the parent, is what reaches bind; attaching happens separately just
    // below.
    View root = inflater.inflate(R.layout.handheld_dialog_filter_keywords, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogFilterKeywordsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Binding the nested footer can itself throw for a view missing inside it, before any later
      // id in this method is checked.
      HandheldItemCategoryFooterBinding binding_bottomLayout = HandheldItemCategoryFooterBinding.bind(bottomLayout);

      id = R.id.cleanSearchHistoryTv;
      RTextView cleanSearchHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanSearchHistoryTv == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RLinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRv;
      TvRecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      RLinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.hotRv;
      TvRecyclerView hotRv = ViewBindings.findChildViewById(rootView, id);
      if (hotRv == null) {
        break missingId;
      }

      id = R.id.keywordsEt;
      REditText keywordsEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordsEt == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new HandheldDialogFilterKeywordsBinding((TvNestedScrollView) rootView, binding_bottomLayout,
          cleanSearchHistoryTv, historyLayout, historyRv, hotLayout, hotRv, keywordsEt);
    }
    // Reached only through a break, with id still holding the failed lookup: a missing historyRv
    // reports the resource name of R.id.historyRv, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
