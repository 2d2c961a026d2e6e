/*
 * Binds the item_home_menu_24 layout: a LinearLayout root with a RecyclerView and an included
 * title layout held as a ModuleItemTitleViewBinding. Both inflate paths end in bind, which finds
 * the RecyclerView first, then the title layout. It throws with the resource name of whichever
 * lookup fails first.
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

public final class ItemHomeMenu24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ModuleItemTitleViewBinding titleLayout;

  private ItemHomeMenu24Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ModuleItemTitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenu24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is kept separate from parent so the LinearLayout root, not the parent, reaches
    // bind. When requested, attaching follows as a separate addView.
    View root = inflater.inflate(R.layout.item_home_menu_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu24Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both children are missing the error names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding type, and that object, not the raw
      // view, is what titleLayout stores.
      ModuleItemTitleViewBinding binding_titleLayout = ModuleItemTitleViewBinding.bind(titleLayout);

      // The root must be a LinearLayout. Any other type fails with a ClassCastException rather
      // than the missing-view message.
      return new ItemHomeMenu24Binding((LinearLayout) rootView, recyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
