/*
 * Binds the search_item_default_key layout to a typed holder. inflate builds the views and passes
 * the new root to bind, which finds nameView and returns a binding that holds it together with the
 * root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Holds the views of R.layout.search_item_default_key. The root must be an RConstraintLayout
 * containing a TextView with id R.id.nameView.
 */
public final class SearchItemDefaultKeyBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  private SearchItemDefaultKeyBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemDefaultKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemDefaultKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not parent, and bind receives
    // the right view. Attaching is done by hand below, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.search_item_default_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemDefaultKeyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // If the root view is not an RConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new SearchItemDefaultKeyBinding((RConstraintLayout) rootView, nameView);
    }
    // This is reached only through the break, with id still holding the id whose lookup failed;
    // getResourceName turns it into a name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
