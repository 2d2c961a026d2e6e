/*
 * Binds module_fragment_strategy_list_drawer, whose LinearLayout root must contain three views
 * with the ids countView, recyclerView and topPlaceHolderView. inflate builds the layout and
 * defers to bind. bind looks up the three ids in that order, casts the root, and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.norvinor.gamebox.R;

public final class ModuleFragmentStrategyListDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View topPlaceHolderView;

  private ModuleFragmentStrategyListDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countView, @NonNull RecyclerView recyclerView,
      @NonNull View topPlaceHolderView) {
    this.rootView = rootView;
    this.countView = countView;
    this.recyclerView = recyclerView;
    this.topPlaceHolderView = topPlaceHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentStrategyListDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentStrategyListDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The root is attached below if requested, so bind gets
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.module_fragment_strategy_list_drawer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentStrategyListDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topPlaceHolderView;
      View topPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceHolderView == null) {
        break missingId;
      }

      // All three lookups succeeded here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ModuleFragmentStrategyListDrawerBinding((LinearLayout) rootView, countView,
          recyclerView, topPlaceHolderView);
    }
    // For example, a layout without recyclerView yields a message ending in id/recyclerView, and
    // topPlaceHolderView is then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
