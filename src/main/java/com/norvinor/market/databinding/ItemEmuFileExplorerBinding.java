/*
 * Binds R.layout.item_emu_file_explorer to seven non-null view fields. inflate builds the tree and
 * bind finds each id under the root, calling the private constructor only when every lookup
 * succeeds. The first missing id stops the search and is reported by its resource name, so an
 * instance never holds a partial set of views. getRoot returns the FrameLayout that was bound.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Holds the views of R.layout.item_emu_file_explorer under a FrameLayout root. buttonView is the
 * com.norvinor.core.widget ProgressBar, not android.widget.ProgressBar.
 */
public final class ItemEmuFileExplorerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind with every view present. tvStatue, tvTitle and tvVersion share the
   * TextView type, so swapping them here would compile yet put text into the wrong view.
   */
  private ItemEmuFileExplorerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull ProgressBar buttonView,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llContent, @NonNull TextView tvStatue,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonView = buttonView;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.tvStatue = tvStatue;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmuFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params; the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmuFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot stays false so
    // LayoutInflater returns the inflated root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.item_emu_file_explorer, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmuFileExplorerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Order is buttonLayout, buttonView, iv_photo, ll_content, tv_statue, tv_title, tv_version.
    // For example, if iv_photo is missing, the block exits with id set to R.id.iv_photo and the
    // last four ids are never searched.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonView;
      // The result is cast to the core widget ProgressBar at this assignment, so a view of any
      // other class under this id throws ClassCastException instead of returning null.
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout or subclass; any other root class fails this
      // cast even when all seven ids exist.
      return new ItemEmuFileExplorerBinding((FrameLayout) rootView, buttonLayout, buttonView,
          ivPhoto, llContent, tvStatue, tvTitle, tvVersion);
    }
    // The message is built from the full resource name of the failing id, not its numeric value,
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
