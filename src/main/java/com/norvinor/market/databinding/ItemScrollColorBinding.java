/*
 * Binds the item_scroll_color layout to a holder of its four required child views. Both inflate
 * overloads build the view tree unattached and then hand the root to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that resource, so a returned binding always has every field set. The
 * root must be an RConstraintLayout, because bind casts it to that type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemScrollColorBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final EllipsizeTextView nameView;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ItemScrollColorBinding(@NonNull RConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that layout params come from parent
    // without attaching. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_scroll_color, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollColorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, which the code after the block reports.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMaskView;
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the inflated root is not an
      // RConstraintLayout.
      return new ItemScrollColorBinding((RConstraintLayout) rootView, downloadButton,
          iconImageView, iconMaskView, nameView);
    }
    // getResourceName gives the fully qualified resource name, so the exception message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
