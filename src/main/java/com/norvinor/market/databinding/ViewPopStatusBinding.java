/*
 * Binds the view_pop_status layout: a LinearLayout root holding two TextViews and a mask View,
 * which callers reach through public fields. inflate builds the tree and passes it to bind. bind
 * casts the root, then looks up each child by id in a fixed order. The private constructor runs
 * only after every lookup succeeds, so no field is ever null.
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

public final class ViewPopStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvInSale;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final View viewMask;

  private ViewPopStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvInSale, @NonNull TextView tvSold, @NonNull View viewMask) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvInSale = tvInSale;
    this.tvSold = tvSold;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id at the first
    // view that was not found; later ids are not checked.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_inSale;
      TextView tvInSale = ViewBindings.findChildViewById(rootView, id);
      if (tvInSale == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewPopStatusBinding((LinearLayout) rootView, layoutRoot, tvInSale, tvSold,
          viewMask);
    }
    // Turns the numeric id into its full resource name for the message. An id unknown to these
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
