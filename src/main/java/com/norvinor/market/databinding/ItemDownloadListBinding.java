/*
 * Binds the item_download_list layout into 15 typed child views under a ConstraintLayout root.
 * inflate creates the view and passes it to bind. bind finds each child by id in a fixed order,
 * stops at the first absent one with a NullPointerException naming it, and otherwise calls the
 * private constructor. The view types mix platform widgets, the app's own ProgressBar and
 * SmoothCheckBox, a RecyclerView and two plain Views, and each lookup requires its view to have a
 * compatible class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class ItemDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SmoothCheckBox from the app's own widget package. The lookup needs that class or a subclass
   * under cb_delete.
   */
  @NonNull
  public final SmoothCheckBox cbDelete;

  /**
   * cpb and tvNextStatus are both com.norvinor.core.widget.ProgressBar, not
   * android.widget.ProgressBar. A platform ProgressBar with these ids fails the cast.
   */
  @NonNull
  public final ProgressBar cpb;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final RelativeLayout rlDownload;

  /**
   * Only found by id. No adapter or layout manager is set in this class, so the caller must supply
   * them before it shows items.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Typed only as View, so bind accepts any view class with this id, and callers get just View
   * methods without a cast.
   */
  @NonNull
  public final View tvBorder;

  @NonNull
  public final TextView tvDoneSize;

  @NonNull
  public final TextView tvDoneVersion;

  /**
   * Also typed only as View, with the same loose lookup as tvBorder.
   */
  @NonNull
  public final View tvMargin;

  @NonNull
  public final ProgressBar tvNextStatus;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind with every argument already
   * null-checked. Its order must match bind's return call.
   */
  private ItemDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox cbDelete, @NonNull ProgressBar cpb,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView divPhoto, @NonNull LinearLayout llDone,
      @NonNull RelativeLayout rlDownload, @NonNull RecyclerView tagRecyclerView,
      @NonNull View tvBorder, @NonNull TextView tvDoneSize, @NonNull TextView tvDoneVersion,
      @NonNull View tvMargin, @NonNull ProgressBar tvNextStatus, @NonNull TextView tvSize,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.cpb = cpb;
    this.deleteLayout = deleteLayout;
    this.divPhoto = divPhoto;
    this.llDone = llDone;
    this.rlDownload = rlDownload;
    this.tagRecyclerView = tagRecyclerView;
    this.tvBorder = tvBorder;
    this.tvDoneSize = tvDoneSize;
    this.tvDoneVersion = tvDoneVersion;
    this.tvMargin = tvMargin;
    this.tvNextStatus = tvNextStatus;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout passed to bind, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout, not parent, comes back for bind. parent
    // only lends layout params here.
    View root = inflater.inflate(R.layout.item_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable alone on a view inflated elsewhere, if its top view is a ConstraintLayout and all 15
   * ids resolve below it.
   */
  @NonNull
  public static ItemDownloadListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if every view through tv_speed is present but tv_title is not, id holds
    // com.beizi.ad.R.id.tv_title when the block is left, and the message names that resource.
    missingId: {
      id = R.id.cb_delete;
      SmoothCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.cpb;
      // A view with id cpb that is not the app's ProgressBar fails here with ClassCastException,
      // before the null check.
      ProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
      if (cpb == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.ll_done;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_border;
      View tvBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder == null) {
        break missingId;
      }

      id = R.id.tv_done_size;
      TextView tvDoneSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSize == null) {
        break missingId;
      }

      id = R.id.tv_done_version;
      TextView tvDoneVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneVersion == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      View tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_next_status;
      ProgressBar tvNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStatus == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Unlike the other ids, tv_title's comes from com.beizi.ad.R.id, so the layout must
      // reference that exact resource.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new ItemDownloadListBinding((ConstraintLayout) rootView, cbDelete, cpb, deleteLayout,
          divPhoto, llDone, rlDownload, tagRecyclerView, tvBorder, tvDoneSize, tvDoneVersion,
          tvMargin, tvNextStatus, tvSize, tvSpeed, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads need no throws clause, and
    // callers see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
