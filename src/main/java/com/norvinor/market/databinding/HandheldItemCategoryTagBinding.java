/*
 * Binds the handheld_item_category_tag layout, whose root is itself an RTextView, with no child
 * views looked up. The inflate overloads feed bind, which only null-checks and casts the root. The
 * binding therefore exposes nothing beyond getRoot.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemCategoryTagBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private HandheldItemCategoryTagBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_item_category_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemCategoryTagBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RTextView throws ClassCastException here.
    return new HandheldItemCategoryTagBinding((RTextView) rootView);
  }
}
