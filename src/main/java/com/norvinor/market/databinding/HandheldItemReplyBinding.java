/*
 * Collects the twelve child views of the reply item layout, which is rooted in an RLinearLayout.
 * They include an avatar image, a nickname, date and device labels, two RecyclerViews, a Space,
 * and content views that include an ExpandRConstraintLayout. inflate builds the tree and passes it
 * to bind, which checks each id in constructor order and builds the instance only after all twelve
 * lookups succeed. Any absent child aborts with a NullPointerException naming that child's
 * resource, so the public final fields are never null and never reassigned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.ExpandRConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemReplyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final RTextView contentCollapseView;

  @NonNull
  public final LinearLayout contentExpandView;

  /**
   * contentSpace is a Space, which takes up layout room and draws nothing. It is still required,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space contentSpace;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RTextView dateTv;

  @NonNull
  public final RTextView deviceTv;

  /**
   * Despite its Tv suffix, expandContentTv is typed as ExpandRConstraintLayout, a layout
   * container, and callers must treat it as that type.
   */
  @NonNull
  public final ExpandRConstraintLayout expandContentTv;

  /**
   * medalRv and picRv are bare RecyclerViews. The binding sets no adapter or layout manager, so
   * the caller must supply both before either list shows any items.
   */
  @NonNull
  public final RecyclerView medalRv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final RecyclerView picRv;

  /**
   * userLayout is a child RLinearLayout found by id. It is separate from rootView, even though the
   * two share the same class.
   */
  @NonNull
  public final RLinearLayout userLayout;

  private HandheldItemReplyBinding(@NonNull RLinearLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull RTextView contentCollapseView,
      @NonNull LinearLayout contentExpandView, @NonNull Space contentSpace,
      @NonNull TextView contentTv, @NonNull RTextView dateTv, @NonNull RTextView deviceTv,
      @NonNull ExpandRConstraintLayout expandContentTv, @NonNull RecyclerView medalRv,
      @NonNull TextView nickNameTv, @NonNull RecyclerView picRv, @NonNull RLinearLayout userLayout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentCollapseView = contentCollapseView;
    this.contentExpandView = contentExpandView;
    this.contentSpace = contentSpace;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.deviceTv = deviceTv;
    this.expandContentTv = expandContentTv;
    this.medalRv = medalRv;
    this.nickNameTv = nickNameTv;
    this.picRv = picRv;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes the root take the parent's layout params. The
    // attach step, if requested, is the separate addView call, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contentCollapseView;
      RTextView contentCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (contentCollapseView == null) {
        break missingId;
      }

      id = R.id.contentExpandView;
      LinearLayout contentExpandView = ViewBindings.findChildViewById(rootView, id);
      if (contentExpandView == null) {
        break missingId;
      }

      id = R.id.contentSpace;
      Space contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      RTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deviceTv;
      RTextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.expandContentTv;
      ExpandRConstraintLayout expandContentTv = ViewBindings.findChildViewById(rootView, id);
      if (expandContentTv == null) {
        break missingId;
      }

      id = R.id.medalRv;
      RecyclerView medalRv = ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.picRv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.userLayout;
      RLinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The twelve views are passed in the same order they were checked. The root cast requires an
      // RLinearLayout root and throws ClassCastException otherwise.
      return new HandheldItemReplyBinding((RLinearLayout) rootView, avatarIv, contentCollapseView,
          contentExpandView, contentSpace, contentTv, dateTv, deviceTv, expandContentTv, medalRv,
          nickNameTv, picRv, userLayout);
    }
    // For example, a layout without picRv reaches this line with id set to R.id.picRv. By then the
    // ten lookups before it have succeeded and userLayout has not been looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
