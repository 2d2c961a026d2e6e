/*
 * Wraps a menu layout whose root view is itself a RecyclerView, so the binding holds only that
 * root and has no child lookups. Both inflate forms build the view tree from the layout resource
 * and pass it to bind, which only checks and casts the root; getRoot then returns that same
 * RecyclerView.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

/**
 * Views of module_layout_welfare_menu_local_provider: the root is the menu's RecyclerView.
 */
public final class ModuleLayoutWelfareMenuLocalProviderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ModuleLayoutWelfareMenuLocalProviderBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLayoutWelfareMenuLocalProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLayoutWelfareMenuLocalProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still derives the root's layout params from
    // parent; attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_layout_welfare_menu_local_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLayoutWelfareMenuLocalProviderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with a NullPointerException
    // named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView fails this cast with ClassCastException.
    return new ModuleLayoutWelfareMenuLocalProviderBinding((RecyclerView) rootView);
  }
}
