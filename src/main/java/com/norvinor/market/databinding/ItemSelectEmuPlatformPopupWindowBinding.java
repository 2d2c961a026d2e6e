/*
 * Binds a layout whose root is itself the only view of interest, an RTextView, so no child lookup
 * happens. bind checks the root for null and casts it, and both rootView and nameView end up
 * referring to the same object.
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

public final class ItemSelectEmuPlatformPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView nameView;

  private ItemSelectEmuPlatformPopupWindowBinding(@NonNull RTextView rootView,
      @NonNull RTextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEmuPlatformPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEmuPlatformPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_emu_platform_popup_window, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEmuPlatformPopupWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameView is the root cast again, not a child; a root of any other type throws
    // ClassCastException here.
    RTextView nameView = (RTextView) rootView;

    return new ItemSelectEmuPlatformPopupWindowBinding((RTextView) rootView, nameView);
  }
}
