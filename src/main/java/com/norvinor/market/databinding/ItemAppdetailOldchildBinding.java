/*
 * Binds a list item layout whose LinearLayout root holds a nested LinearLayout and a title
 * TextView, and exposes both as final fields. Callers either use an inflate overload, which always
 * ends in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id. It either builds the binding or throws with the first missing id's name, so a
 * returned binding never holds a null view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppdetailOldchildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataOldversionInfo;

  @NonNull
  public final TextView textTitle;

  private ItemAppdetailOldchildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataOldversionInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llDataOldversionInfo = llDataOldversionInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppdetailOldchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppdetailOldchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the container without
    // attaching the view. The view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appdetail_oldchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppdetailOldchildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_data_oldversion_info;
      LinearLayout llDataOldversionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDataOldversionInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemAppdetailOldchildBinding((LinearLayout) rootView, llDataOldversionInfo,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
