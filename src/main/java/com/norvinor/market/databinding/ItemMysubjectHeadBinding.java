/*
 * Binds the header row built from the item_mysubject_head layout. It gives typed access to the
 * image views addnewgameImage and divPhoto, the containers rlAddnewgame and statusView, and the
 * text views tvContent, tvExplain, tvNopic, tvStatus, tvSubjectCount and tvSubjectCountHint.
 * inflate builds the view tree and passes it straight to bind. bind finds each child by ID in
 * field order and, at the first one absent, throws a NullPointerException naming it. A binding is
 * built only after all ten children resolve, so every public field is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemMysubjectHeadBinding implements ViewBinding {
  /**
   * This is the layout's root. bind casts the passed view to LinearLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addnewgameImage;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final RelativeLayout rlAddnewgame;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNopic;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubjectCount;

  @NonNull
  public final TextView tvSubjectCountHint;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemMysubjectHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addnewgameImage, @NonNull ImageView divPhoto,
      @NonNull RelativeLayout rlAddnewgame, @NonNull RelativeLayout statusView,
      @NonNull TextView tvContent, @NonNull TextView tvExplain, @NonNull TextView tvNopic,
      @NonNull TextView tvStatus, @NonNull TextView tvSubjectCount,
      @NonNull TextView tvSubjectCountHint) {
    this.rootView = rootView;
    this.addnewgameImage = addnewgameImage;
    this.divPhoto = divPhoto;
    this.rlAddnewgame = rlAddnewgame;
    this.statusView = statusView;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvNopic = tvNopic;
    this.tvStatus = tvStatus;
    this.tvSubjectCount = tvSubjectCount;
    this.tvSubjectCountHint = tvSubjectCountHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates without a parent, so the root receives no layout params from one. Use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ItemMysubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMysubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies layout params. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mysubject_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMysubjectHeadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.addnewgameImage;
      ImageView addnewgameImage = ViewBindings.findChildViewById(rootView, id);
      if (addnewgameImage == null) {
        break missingId;
      }

      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.rl_addnewgame;
      RelativeLayout rlAddnewgame = ViewBindings.findChildViewById(rootView, id);
      if (rlAddnewgame == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Another binding also looks up tv_content. The shared ID does not clash, because each
      // lookup searches only beneath the rootView passed in.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_nopic;
      TextView tvNopic = ViewBindings.findChildViewById(rootView, id);
      if (tvNopic == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The IDs mix naming styles (tv_subjectCount and tv_subject_count_hint), and each lookup
      // must use the exact resource name. Renaming an ID in the layout therefore requires the same
      // rename here.
      id = R.id.tv_subjectCount;
      TextView tvSubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCount == null) {
        break missingId;
      }

      id = R.id.tv_subject_count_hint;
      TextView tvSubjectCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCountHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // though all ten lookups succeeded.
      return new ItemMysubjectHeadBinding((LinearLayout) rootView, addnewgameImage, divPhoto,
          rlAddnewgame, statusView, tvContent, tvExplain, tvNopic, tvStatus, tvSubjectCount,
          tvSubjectCountHint);
    }
    // id holds the ID whose lookup failed, since each step assigns it before searching. For
    // example, a missing tv_explain stops the sequence there and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
