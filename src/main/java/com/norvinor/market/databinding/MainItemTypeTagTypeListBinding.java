/*
 * Maps the main_item_type_tag_type_list layout, with a ConstraintLayout root, onto six typed
 * views: three TextViews, two ImageViews and a RecyclerView. The inflate overloads produce the
 * view tree and pass it to bind, which looks up every child by id in field order and throws on the
 * first one missing. Only a full set of views reaches the private constructor, so each field of a
 * returned binding is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class MainItemTypeTagTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTagView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toggleView;

  /**
   * Private so that instances come only from bind; it only keeps the references passed in.
   */
  private MainItemTypeTagTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTagView, @NonNull TextView countView, @NonNull ImageView iconView,
      @NonNull TextView nameView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView toggleView) {
    this.rootView = rootView;
    this.addTagView = addTagView;
    this.countView = countView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTypeTagTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and keeps the layout params declared in its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTypeTagTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params, while attaching is deferred and done
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_item_type_tag_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTypeTagTypeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six lookups run from addTagView to toggleView with id updated before each, so the error
    // names the earliest missing view; for example, if iconView and toggleView are both absent,
    // iconView is reported since it is third in order.
    missingId: {
      id = R.id.addTagView;
      TextView addTagView = ViewBindings.findChildViewById(rootView, id);
      if (addTagView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toggleView;
      ImageView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout for the cast.
      return new MainItemTypeTagTypeListBinding((ConstraintLayout) rootView, addTagView, countView,
          iconView, nameView, recyclerView, toggleView);
    }
    // The id left from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
