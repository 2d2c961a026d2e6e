/*
 * Holds typed references to the views of the item_home_standard_mix_cover layout, a LinearLayout
 * root with three sub-layouts that are each wrapped in their own binding class. Both inflate
 * overloads inflate the layout and pass its root to bind. bind can also be used on a view inflated
 * elsewhere: it finds each child by id, binds it, and then builds the instance. If a required
 * child is missing, construction stops with a NullPointerException that names the resource.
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

public final class ItemHomeStandardMixCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleItemHorizontalScrollViewBinding contentInclude;

  @NonNull
  public final ModuleItemReviewGameViewBinding coverLayout;

  @NonNull
  public final ModuleItemTitleViewBinding titleLayout;

  private ItemHomeStandardMixCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleItemHorizontalScrollViewBinding contentInclude,
      @NonNull ModuleItemReviewGameViewBinding coverLayout,
      @NonNull ModuleItemTitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.coverLayout = coverLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStandardMixCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStandardMixCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root. Passing true
    // would make inflate return parent, and bind would then search the wrong tree. parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_home_standard_mix_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStandardMixCoverBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Ids are checked in a fixed order, and id always holds the last one tried, so the error
      // names the first child that is missing.
      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Each sub-layout is bound as soon as it is found, and its own bind can throw for a view
      // missing inside it.
      ModuleItemHorizontalScrollViewBinding binding_contentInclude = ModuleItemHorizontalScrollViewBinding.bind(contentInclude);

      id = R.id.coverLayout;
      View coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }
      ModuleItemReviewGameViewBinding binding_coverLayout = ModuleItemReviewGameViewBinding.bind(coverLayout);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ModuleItemTitleViewBinding binding_titleLayout = ModuleItemTitleViewBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout; a root of any other type fails
      // with ClassCastException.
      return new ItemHomeStandardMixCoverBinding((LinearLayout) rootView, binding_contentInclude,
          binding_coverLayout, binding_titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
