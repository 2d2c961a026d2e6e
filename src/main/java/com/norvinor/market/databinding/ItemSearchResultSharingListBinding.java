/*
 * Binds the item_search_result_sharing_list layout to a holder of its ConstraintLayout root and
 * eight required children: a download button, an icon, an info container, name, size and type
 * texts, a size divider and a tag layout. inflate creates the view unattached, adds it to the
 * parent only on request, and then calls bind. bind looks up the children by ID in order and
 * throws a NullPointerException naming the first missing one. rlRoot is not looked up. It is the
 * root view itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemSearchResultSharingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final TextView nameView;

  /**
   * This is the same object as the private rootView, exposed under its own name so callers can use
   * it without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Declared as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View sizeSplitView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final FloatLayout tagLayout;

  @NonNull
  public final TextView typeView;

  /**
   * Private, so instances come only from bind once every lookup has passed.
   */
  private ItemSearchResultSharingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull LinearLayout infoView, @NonNull TextView nameView,
      @NonNull ConstraintLayout rlRoot, @NonNull View sizeSplitView, @NonNull TextView sizeView,
      @NonNull FloatLayout tagLayout, @NonNull TextView typeView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoView = infoView;
    this.nameView = nameView;
    this.rlRoot = rlRoot;
    this.sizeSplitView = sizeSplitView;
    this.sizeView = sizeView;
    this.tagLayout = tagLayout;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSharingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultSharingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.item_search_result_sharing_list, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSharingListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID, which is then
    // reported after the block.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // rlRoot comes from the root itself, so this step cannot fail and leaves id unchanged for
      // the checks that follow.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.sizeSplitView;
      View sizeSplitView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSplitView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FloatLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Both rootView and rlRoot receive the same cast root. A root that is not a ConstraintLayout
      // has already failed at the earlier cast.
      return new ItemSearchResultSharingListBinding((ConstraintLayout) rootView, downloadButton,
          iconView, infoView, nameView, rlRoot, sizeSplitView, sizeView, tagLayout, typeView);
    }
    // The thrown message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
