/*
 * Wraps the cloud-archive selection row, a RelativeLayout root with a ProgressBar, an ImageView
 * and two TextViews, and exposes those views as final fields. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by ID and throws as soon as one is
 * missing. A successfully built instance therefore holds four non-null child views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemCloudArchiveForSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the module's own ProgressBar widget, not android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView saveVersionView;

  private ItemCloudArchiveForSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconImageView,
      @NonNull TextView nameView, @NonNull TextView saveVersionView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImageView = iconImageView;
    this.nameView = nameView;
    this.saveVersionView = saveVersionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudArchiveForSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attachment is done by addView.
   * That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemCloudArchiveForSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_archive_for_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudArchiveForSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view. The
    // checks run in the order downloadButton, iconImageView, nameView, saveVersionView, so if the
    // last two are both absent, the error names nameView.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.saveVersionView;
      TextView saveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (saveVersionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCloudArchiveForSelectBinding((RelativeLayout) rootView, downloadButton,
          iconImageView, nameView, saveVersionView);
    }
    // Converts the numeric ID to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
