/*
 * Binds the item_topic_draft layout: a ConstraintLayout row with a SmoothCheckBox, a delete
 * container, and title, content and time text views. inflate creates the tree without attaching
 * it, adds it to parent only when asked, then calls bind. bind resolves each child by ID and
 * either builds the binding or throws for the first ID not found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class ItemTopicDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must use SmoothCheckBox or a subclass at cb_delete, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox cbDelete;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every view has been found, so each final field stays non-null for
   * the life of the binding.
   */
  private ItemTopicDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox cbDelete, @NonNull LinearLayout layoutDelete,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.layoutDelete = layoutDelete;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws a NullPointerException, so a
   * parent is required whenever the view is attached.
   */
  @NonNull
  public static ItemTopicDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDraftBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cb_delete, layout_delete, tv_content, tv_time, tv_title; the first
    // null stops the search and is the only one reported.
    missingId: {
      id = R.id.cb_delete;
      SmoothCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout or a subclass; otherwise a
      // ClassCastException follows, even after every child was found.
      return new ItemTopicDraftBinding((ConstraintLayout) rootView, cbDelete, layoutDelete,
          tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
