/*
 * Binds one inflated item_subject_of_topic_detail layout to typed fields: the ConstraintLayout
 * root and five required children. Inflation in either overload ends in bind, which resolves the
 * children by id and builds the binding through the private constructor. If the layout lacks any
 * child, bind throws a NullPointerException naming it, so callers never receive a binding with
 * null fields.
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

public final class ItemSubjectOfTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root again under a second name; it is the same instance returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleView;

  private ItemSubjectOfTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutRoot, @NonNull View maskView, @NonNull TextView tagView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.layoutRoot = layoutRoot;
    this.maskView = maskView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectOfTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectOfTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_subject_of_topic_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectOfTopicDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves the labeled block with id set to the lookup that returned null; the
    // constructor call at the end of the block is reached only when all five lookups succeed.
    missingId: {
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root is taken by cast; a root of
      // another class throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemSubjectOfTopicDetailBinding((ConstraintLayout) rootView, contentView, imageView,
          layoutRoot, maskView, tagView, titleView);
    }
    // getResourceName maps the numeric id to its package:type/name string, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
