/*
 * Binds a LinearLayout row holding three TextViews found by id: createView, grantView and
 * pathView. Both inflate forms pass the new row to bind, which looks the three up in that order. A
 * binding is built only when every one exists; the first missing id stops the search and is
 * reported by its resource name in a NullPointerException. The fields are final and set once, so
 * each binding stays tied to the views found at bind time.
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

/**
 * Views of test_item_storage_file: a file's path, its create/delete button and its grant button.
 */
public final class TestItemStorageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createView;

  @NonNull
  public final TextView grantView;

  @NonNull
  public final TextView pathView;

  private TestItemStorageFileBinding(@NonNull LinearLayout rootView, @NonNull TextView createView, @NonNull TextView grantView, @NonNull TextView pathView) {
    this.rootView = rootView;
    this.createView = createView;
    this.grantView = grantView;
    this.pathView = pathView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemStorageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemStorageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only derives layout params; addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test_item_storage_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemStorageFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.createView;
      TextView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.grantView;
      TextView grantView = ViewBindings.findChildViewById(rootView, id);
      if (grantView == null) {
        break missingId;
      }

      id = R.id.pathView;
      TextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      // All three views exist; a root of any other type than LinearLayout fails this cast with
      // ClassCastException.
      return new TestItemStorageFileBinding((LinearLayout) rootView, createView, grantView, pathView);
    }
    // With grantView and pathView both missing, only grantView is named, since the search stops at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
