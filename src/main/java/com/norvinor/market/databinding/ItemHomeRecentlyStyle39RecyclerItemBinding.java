/*
 * Binds the item_home_recently_style_39_recycler_item layout to a holder of its ConstraintLayout
 * root and four child views: a plain View under alphaView, a ProgressBar under downloadButton, an
 * ImageView under iconView and a TextView under nameView. Both inflate overloads build the tree
 * and pass its root to bind. bind returns the holder only once all four children are found, and
 * otherwise throws naming the first one missing.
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

public final class ItemHomeRecentlyStyle39RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Only bind calls this, after all four lookups have succeeded, so no field is null.
   */
  private ItemHomeRecentlyStyle39RecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alphaView, @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyStyle39RecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyStyle39RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater uses parent only for the root's layout params. The
    // addView below attaches the root and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recently_style_39_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyStyle39RecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order alphaView, downloadButton, iconView, nameView. For instance, a
    // missing downloadButton breaks out with id set to R.id.downloadButton, and iconView and
    // nameView are not searched.
    missingId: {
      id = R.id.alphaView;
      // Typed as plain View, so this lookup can fail only when the id is absent, not through a
      // cast.
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      // This is com.norvinor.core.widget.ProgressBar, not the platform class. A view of another class
      // under this id fails the cast at assignment.
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeRecentlyStyle39RecyclerItemBinding((ConstraintLayout) rootView, alphaView,
          downloadButton, iconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
