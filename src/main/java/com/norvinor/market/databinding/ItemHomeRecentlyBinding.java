/*
 * Binds the item_home_recently layout: a LinearLayout root made of three included layouts, a
 * horizontal scroll content block and two title variants, each exposed through its own binding
 * type. bind finds each included view and wraps it in its binding before moving on to the next id.
 * It throws, naming the first id it cannot find; otherwise it returns a binding with all three
 * present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHomeRecentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleItemHorizontalScrollViewBinding contentInclude;

  @NonNull
  public final ModuleItemTitleGoneViewBinding titleGoneView;

  @NonNull
  public final ModuleItemTitleViewBinding titleLayout;

  private ItemHomeRecentlyBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleItemHorizontalScrollViewBinding contentInclude,
      @NonNull ModuleItemTitleGoneViewBinding titleGoneView,
      @NonNull ModuleItemTitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.titleGoneView = titleGoneView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the LinearLayout root. Attaching,
    // when requested, is a separate addView.
    View root = inflater.inflate(R.layout.item_home_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Each included view is wrapped right after its lookup. The content block's binding is
      // therefore created before titleGoneView is looked up.
      ModuleItemHorizontalScrollViewBinding binding_contentInclude = ModuleItemHorizontalScrollViewBinding.bind(contentInclude);

      id = R.id.titleGoneView;
      // titleGoneView is a separate include from titleLayout, with its own id and binding type, so
      // both title views are required.
      View titleGoneView = ViewBindings.findChildViewById(rootView, id);
      if (titleGoneView == null) {
        break missingId;
      }
      ModuleItemTitleGoneViewBinding binding_titleGoneView = ModuleItemTitleGoneViewBinding.bind(titleGoneView);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ModuleItemTitleViewBinding binding_titleLayout = ModuleItemTitleViewBinding.bind(titleLayout);

      // The fields hold the wrapped bindings rather than the raw included views. The cast requires
      // the root to be a LinearLayout.
      return new ItemHomeRecentlyBinding((LinearLayout) rootView, binding_contentInclude,
          binding_titleGoneView, binding_titleLayout);
    }
    // contentInclude is looked up first, so if several includes are missing the error names
    // contentInclude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
