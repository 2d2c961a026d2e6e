/*
 * Wraps the size-range filter layout so callers get direct references to its ConstraintLayout
 * root, two REditText fields and the TextView named divisionTv. An instance comes either from
 * inflate, which builds the view tree and then calls bind, or from bind on a view that is already
 * inflated. Both paths end in the private constructor, so every instance holds all three children
 * as non-null final fields. bind fails fast with the absent view's resource name rather than
 * returning a partial object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.REditText;

public final class HandheldItemListFilterSizeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView divisionTv;

  @NonNull
  public final REditText maxSizeEditText;

  @NonNull
  public final REditText minSizeEditText;

  private HandheldItemListFilterSizeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView divisionTv, @NonNull REditText maxSizeEditText,
      @NonNull REditText minSizeEditText) {
    this.rootView = rootView;
    this.divisionTv = divisionTv;
    this.maxSizeEditText = maxSizeEditText;
    this.minSizeEditText = minSizeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemListFilterSizeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemListFilterSizeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater while attach is forced to false, so the root picks up the
    // parent's layout params. Attaching is then done by the explicit addView, which means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_item_list_filter_size_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemListFilterSizeInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.divisionTv;
      TextView divisionTv = ViewBindings.findChildViewById(rootView, id);
      if (divisionTv == null) {
        break missingId;
      }

      id = R.id.maxSizeEditText;
      REditText maxSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeEditText == null) {
        break missingId;
      }

      id = R.id.minSizeEditText;
      REditText minSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (minSizeEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new HandheldItemListFilterSizeInputBinding((ConstraintLayout) rootView, divisionTv,
          maxSizeEditText, minSizeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
