/*
 * Binds the item_app_detail_tab_cloud_archive layout to typed fields: a plain View, a progress
 * bar, an RTextView, two text views and llDetail. bind looks up five children by id in order and
 * throws on the first missing one, while llDetail is simply the root. Because of that, getRoot and
 * llDetail hold the same ConstraintLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAppDetailTabCloudArchiveBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout twice, for rootView and llDetail, so a layout with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout llDetail;

  @NonNull
  public final ProgressBar pbImport;

  @NonNull
  public final RTextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAppDetailTabCloudArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull ConstraintLayout llDetail, @NonNull ProgressBar pbImport,
      @NonNull RTextView tvScore, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.llDetail = llDetail;
    this.pbImport = pbImport;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailTabCloudArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailTabCloudArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_tab_cloud_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailTabCloudArchiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // lineView is typed as plain View, so any view type with this id is accepted.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // llDetail is the root itself, taken by cast with no lookup, so it cannot be missing and id
      // keeps the value from lineView's step.
      ConstraintLayout llDetail = (ConstraintLayout) rootView;

      id = R.id.pb_import;
      // ProgressBar here is the com.norvinor.core.widget class imported above, so the view under
      // this id must be of that type.
      ProgressBar pbImport = ViewBindings.findChildViewById(rootView, id);
      if (pbImport == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTitle's id comes from the com.beizi.ad R class while the others use the app's R.id.
      // The layout must use that exact id.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppDetailTabCloudArchiveBinding((ConstraintLayout) rootView, lineView, llDetail,
          pbImport, tvScore, tvTime, tvTitle);
    }
    // Example: if tv_time is absent, lineView, pb_import and tv_score pass, id is left at tv_time,
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
