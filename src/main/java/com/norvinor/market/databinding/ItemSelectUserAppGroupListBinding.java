/*
 * Holds the views of a user app group row: icon, divider line, name, a progress bar, and
 * save-version and size texts under a ConstraintLayout root. inflate builds the tree and passes
 * the row to bind. bind resolves six ids in field order, and the first null lookup jumps past
 * construction to throw a NullPointerException with that id's resource name. Because the
 * constructor is private and called only from bind, an instance exists only once all six views are
 * found.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemSelectUserAppGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * lineView is only a View, so any widget class fits this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  /**
   * This is com.norvinor.core.widget.ProgressBar, not android.widget.ProgressBar. The layout must use
   * that class for this id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView saveVersionView;

  @NonNull
  public final TextView sizeView;

  private ItemSelectUserAppGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull View lineView, @NonNull TextView nameView,
      @NonNull ProgressBar progressBar, @NonNull TextView saveVersionView,
      @NonNull TextView sizeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.saveVersionView = saveVersionView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserAppGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserAppGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the row take its layout params from it. Attaching stays
    // manual so the returned view is the row and not the parent.
    View root = inflater.inflate(R.layout.item_select_user_app_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserAppGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Assigning the found view to this ProgressBar type casts it, so a different class under
      // progressBar throws ClassCastException rather than being reported as a missing id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveVersionView;
      TextView saveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (saveVersionView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      return new ItemSelectUserAppGroupListBinding((ConstraintLayout) rootView, iconView, lineView,
          nameView, progressBar, saveVersionView, sizeView);
    }
    // For example, if only sizeView is absent, five lookups succeed, id holds R.id.sizeView, and
    // the message ends in id/sizeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
