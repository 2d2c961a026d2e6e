/*
 * Exposes the views of a tag-group row: a name text, a count text, an add-tag text and a
 * RecyclerView for tags. bind finds all four under the ConstraintLayout root before construction,
 * so code using these fields never sees null. An absent id instead ends in a NullPointerException
 * carrying its resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSelectTagGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTagView;

  /**
   * The binding only finds this RecyclerView; nothing here sets an adapter or layout manager, so
   * the caller must do that before items can show.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView typeCountView;

  @NonNull
  public final TextView typeNameView;

  private ItemSelectTagGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTagView, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView typeCountView, @NonNull TextView typeNameView) {
    this.rootView = rootView;
    this.addTagView = addTagView;
    this.tagRecyclerView = tagRecyclerView;
    this.typeCountView = typeCountView;
    this.typeNameView = typeNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTagGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order addTagView, tagRecyclerView, typeCountView, typeNameView, so when
      // several ids are missing only the first in this order is reported.
      id = R.id.addTagView;
      TextView addTagView = ViewBindings.findChildViewById(rootView, id);
      if (addTagView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeCountView;
      TextView typeCountView = ViewBindings.findChildViewById(rootView, id);
      if (typeCountView == null) {
        break missingId;
      }

      id = R.id.typeNameView;
      TextView typeNameView = ViewBindings.findChildViewById(rootView, id);
      if (typeNameView == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition of bind, not only of inflate.
      return new ItemSelectTagGroupBinding((ConstraintLayout) rootView, addTagView,
          tagRecyclerView, typeCountView, typeNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
