/*
 * Binds the item_user_info_follow_cp layout, a ConstraintLayout holding a ProgressBar named
 * downloadButton, an image, and name and tag text views. inflate creates the tree, optionally adds
 * it to a parent, and passes it to bind. bind resolves the four children in a fixed order and
 * builds the binding only when all of them are present. A binding never holds a null view, because
 * a missing one ends in a NullPointerException that names its id.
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

public final class ItemUserInfoFollowCpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the ProgressBar from the core widget package, not android.widget.ProgressBar, so a
   * view with this id of the platform type fails the assignment in bind.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView ivCp;

  /**
   * Refers to the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemUserInfoFollowCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView ivCp,
      @NonNull ConstraintLayout root, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.ivCp = ivCp;
    this.root = root;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFollowCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFollowCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent of null is allowed only while attachToParent is false. When a parent is given, it
    // shapes the root's layout params even though the attach happens separately.
    View root = inflater.inflate(R.layout.item_user_info_follow_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFollowCpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the single error path below, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iv_cp;
      ImageView ivCp = ViewBindings.findChildViewById(rootView, id);
      if (ivCp == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrongly typed root is only detected after
      // downloadButton and iv_cp have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is cast again for the constructor. Both casts yield the same object, which ends
      // up stored as both rootView and root.
      return new ItemUserInfoFollowCpBinding((ConstraintLayout) rootView, downloadButton, ivCp,
          root, tvName, tvTag);
    }
    // For example, if tv_name and tv_tag are both absent, the break happens at tv_name, so only
    // that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
