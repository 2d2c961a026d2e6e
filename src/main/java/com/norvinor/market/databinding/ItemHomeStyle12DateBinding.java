/*
 * Wraps the item_home_style_12_date layout, whose root is itself a TextView, so dateView and the
 * root are the same object. inflate creates the layout and passes its root to bind, which does no
 * id lookup at all.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ItemHomeStyle12DateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateView;

  private ItemHomeStyle12DateBinding(@NonNull TextView rootView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStyle12DateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStyle12DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_style_12_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStyle12DateBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null passed from Java fails with the message
    // "rootView" rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the date text itself; a root of any other type fails here with
    // ClassCastException.
    TextView dateView = (TextView) rootView;

    return new ItemHomeStyle12DateBinding((TextView) rootView, dateView);
  }
}
