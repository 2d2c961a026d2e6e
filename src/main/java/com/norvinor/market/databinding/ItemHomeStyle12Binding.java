/*
 * Binds the item_home_style_12 layout: a LinearLayout root with two RecyclerViews and a title
 * sub-layout wrapped in its own binding. inflate passes the layout root to bind, which looks up
 * each child in order and throws a NullPointerException naming the first id it cannot find. Both
 * lists are exposed as they are; this class sets no adapter on either.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHomeStyle12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any adapter for this list has to be attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final ModuleItemTitleViewBinding titleLayout;

  private ItemHomeStyle12Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull RecyclerView dateRecyclerView,
      @NonNull ModuleItemTitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.dateRecyclerView = dateRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStyle12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_* attributes are not applied against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStyle12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_style_12, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so a null parent with attachToParent set to true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStyle12Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.appRecyclerView;
      // RecyclerViews are stored directly, while the title child is wrapped in a binding below.
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the title sub-layout can itself throw if a view inside it is missing.
      ModuleItemTitleViewBinding binding_titleLayout = ModuleItemTitleViewBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHomeStyle12Binding((LinearLayout) rootView, appRecyclerView, dateRecyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
