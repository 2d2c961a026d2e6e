/*
 * Binds the compat toolbar layout: inflate builds the tree from layout_compat_toolbar and bind
 * finds the item row inside it, so tool items go into itemLayout while the root scrolls them
 * sideways.
 */
package com.chinalwb.are.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.R;

/**
 * Views of layout_compat_toolbar: the row the tool items are added to, inside a horizontal scroller.
 */
public final class LayoutCompatToolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private LayoutCompatToolbarBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent only supplies layout params; a true attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.layout_compat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so a failed find reports that exact child.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a HorizontalScrollView.
      return new LayoutCompatToolbarBinding((HorizontalScrollView) rootView, itemLayout);
    }
    // A missing child ends in a NullPointerException naming its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
