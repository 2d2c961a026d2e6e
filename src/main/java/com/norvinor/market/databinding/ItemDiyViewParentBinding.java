/*
 * Binds the item_diy_view_parent layout, whose only bound view is its LinearLayout root. The root
 * field and getRoot therefore return the same object. Both inflate overloads inflate the layout
 * and call bind, which only checks for null and casts.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ItemDiyViewParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private ItemDiyViewParentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than the inflater, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_diy_view_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewParentBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no missing-id path. This null check and the cast below are
    // the only failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a LinearLayout throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;

    return new ItemDiyViewParentBinding((LinearLayout) rootView, root);
  }
}
