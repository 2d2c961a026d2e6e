/*
 * Binds the module_item_title_gone_view layout, whose root is the only view it exposes. bind
 * performs no child lookups; it stores the same root as both rootView and titleGoneView, so any
 * view type is accepted.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ModuleItemTitleGoneViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View titleGoneView;

  private ModuleItemTitleGoneViewBinding(@NonNull View rootView, @NonNull View titleGoneView) {
    this.rootView = rootView;
    this.titleGoneView = titleGoneView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemTitleGoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemTitleGoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_item_title_gone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemTitleGoneViewBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference one object, so a change made through titleGoneView, such as
    // visibility, affects the whole root returned by getRoot.
    return new ModuleItemTitleGoneViewBinding((View) rootView, rootView);
  }
}
