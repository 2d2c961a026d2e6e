/*
 * Binds the title text and the TvRecyclerView of the centered-list dialog layout, under an
 * RLinearLayout root. inflate creates R.layout.handheld_dialog_center_list and calls bind. bind
 * looks up rv, then titleTv, and constructs the binding only when both exist; otherwise it throws
 * with the missing id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogCenterListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private HandheldDialogCenterListBinding(@NonNull RLinearLayout rootView,
      @NonNull TvRecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no container layout
   * params.
   */
  @NonNull
  public static HandheldDialogCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value. Attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_dialog_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogCenterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // rv is checked first, so if both views are missing the message names rv.
    missingId: {
      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root view to be an RLinearLayout.
      return new HandheldDialogCenterListBinding((RLinearLayout) rootView, rv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
