/*
 * Binds the handheld_item_game_detail_save_state layout: inflate builds the view tree, and bind
 * collects six required text views from under its RConstraintLayout root into final fields.
 * findChildViewById returns each child as the type of the local it is assigned to, so a child of
 * another type fails with ClassCastException. A missing child stops binding and raises
 * NullPointerException naming that child's resource id, so a layout edit that drops or renames one
 * shows up at the first bind.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemGameDetailSaveStateBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the fields below are all found beneath this root.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvDownloadCount;

  @NonNull
  public final RTextView tvReplyCount;

  @NonNull
  public final RTextView tvSaveVersion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private HandheldItemGameDetailSaveStateBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull RTextView tvDownloadCount, @NonNull RTextView tvReplyCount,
      @NonNull RTextView tvSaveVersion, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDownloadCount = tvDownloadCount;
    this.tvReplyCount = tvReplyCount;
    this.tvSaveVersion = tvSaveVersion;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemGameDetailSaveStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemGameDetailSaveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the result is the layout root, which bind
    // needs; attaching is done below with addView.
    View root = inflater.inflate(R.layout.handheld_item_game_detail_save_state, parent, false);
    // parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemGameDetailSaveStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing one; if tvTime
    // is missing, tvDesc through tvSaveVersion were found and discarded, and the message names
    // tvTime.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDownloadCount;
      RTextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      RTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tvSaveVersion;
      RTextView tvSaveVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVersion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HandheldItemGameDetailSaveStateBinding((RConstraintLayout) rootView, tvDesc,
          tvDownloadCount, tvReplyCount, tvSaveVersion, tvTime, tvTitle);
    }
    // The resource name gives the package-qualified id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
