/*
 * Gives typed access to the views of the item_forum_hot_session_list layout: an RConstraintLayout
 * root with a count text, an icon and a name text. inflate builds the tree from that layout and
 * calls bind. bind finds the three children by id and throws, naming the first one that is
 * missing. The finished binding keeps these views in final fields tied to that one tree.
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

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * The root is held as the library's RConstraintLayout type, so getRoot returns that type rather
 * than a plain ConstraintLayout.
 */
public final class ItemForumHotSessionListBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final EllipsizeTextView nameView;

  /**
   * Stores views that bind has already found non-null.
   */
  private ItemForumHotSessionListBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView countView, @NonNull ShapeableImageView iconView,
      @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.countView = countView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumHotSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumHotSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build matching LayoutParams. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_forum_hot_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumHotSessionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run countView, iconView, nameView, each assigning id first, so a break leaves the
    // earliest missing id. If all three are missing, countView's id is reported.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      // nameView must be an EllipsizeTextView; a view of another type under this id would not be
      // caught by the null check.
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only once all three children exist. The root must be an RConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemForumHotSessionListBinding((RConstraintLayout) rootView, countView, iconView,
          nameView);
    }
    // Converts the absent view's numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
