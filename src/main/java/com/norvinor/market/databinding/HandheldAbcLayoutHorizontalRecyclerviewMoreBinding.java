/*
 * Holds typed references for the handheld_abc_layout_horizontal_recyclerview_more layout, an
 * RFrameLayout root with one RTextView child. inflate reads the layout, optionally attaches it,
 * and delegates to bind, which finds the text view by ID and wraps both views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldAbcLayoutHorizontalRecyclerviewMoreBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RTextView moreTextView;

  private HandheldAbcLayoutHorizontalRecyclerviewMoreBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView moreTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLayoutHorizontalRecyclerviewMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLayoutHorizontalRecyclerviewMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; attaching is done
    // explicitly next.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_layout_horizontal_recyclerview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLayoutHorizontalRecyclerviewMoreBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.moreTextView;
      RTextView moreTextView = ViewBindings.findChildViewById(rootView, R.id.moreTextView);
      if (moreTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be an RFrameLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new HandheldAbcLayoutHorizontalRecyclerviewMoreBinding((RFrameLayout) rootView, moreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
