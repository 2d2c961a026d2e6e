/*
 * Collects four child views of a popup item row, rooted in a ConstraintLayout, into final fields.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing row.
 * bind resolves checkedIconView, iconView, lineView and nameView in that order and constructs the
 * instance only when all four exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSelectReviewItemPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkedIconView is typed as a TextView, so the layout must put a TextView or subclass under
   * this id.
   */
  @NonNull
  public final TextView checkedIconView;

  @NonNull
  public final ImageView iconView;

  /**
   * lineView is typed only as View, so any widget type fits this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  private ItemSelectReviewItemPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedIconView, @NonNull ImageView iconView, @NonNull View lineView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.checkedIconView = checkedIconView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectReviewItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectReviewItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for its layout params but never attached by the
    // inflater, which keeps the row, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_select_review_item_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectReviewItemPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id set to the lookup that failed. For example, if lineView is
    // absent, checkedIconView and iconView were already found and the message names id/lineView.
    missingId: {
      id = R.id.checkedIconView;
      TextView checkedIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemSelectReviewItemPopupWindowBinding((ConstraintLayout) rootView,
          checkedIconView, iconView, lineView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
