/*
 * Binds a LinearLayout row holding a directory name text and a nested RecyclerView for its files.
 * inflate builds the row from the layout and hands it to bind, which finds dirNameView, then
 * fileRecyclerView, by id. A binding is built only when both exist; otherwise the first missing id
 * is reported by its resource name in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * Views of test_item_storage: a directory's name and its files.
 */
public final class TestItemStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dirNameView;

  @NonNull
  public final RecyclerView fileRecyclerView;

  private TestItemStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView dirNameView, @NonNull RecyclerView fileRecyclerView) {
    this.rootView = rootView;
    this.dirNameView = dirNameView;
    this.fileRecyclerView = fileRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test_item_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemStorageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view's
    // id.
    missingId: {
      id = R.id.dirNameView;
      TextView dirNameView = ViewBindings.findChildViewById(rootView, id);
      if (dirNameView == null) {
        break missingId;
      }

      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new TestItemStorageBinding((LinearLayout) rootView, dirNameView, fileRecyclerView);
    }
    // Only one id is named: with both children absent, the message names dirNameView, the first
    // one searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
