/*
 * Gives typed access to the views of the activity_cloud_archive_detail_for_share layout, which has
 * a RelativeLayout root. The two inflate methods inflate the layout and pass the root to bind.
 * bind finds 19 named views in a fixed order, and the first one it cannot find aborts with a
 * NullPointerException that names its id. The refreshView entry is different from the rest: bind
 * wraps the view it finds in a ViewBadNetworkBinding, and the field holds that binding rather than
 * the raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityCloudArchiveDetailForShareBinding implements ViewBinding {
  /**
   * The layout root, typed as RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView includeTitleBarLeftTextView;

  @NonNull
  public final TextView includeTitleBarRightTextView1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llScreenHint;

  /**
   * Holds the nested binding of the refreshView view, so callers reach its contents through that
   * binding's own fields.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Kept as a plain View because bind looks it up with no narrower type.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvSingleImport;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private ActivityCloudArchiveDetailForShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteView, @NonNull RecyclerView imageRecyclerView,
      @NonNull TextView includeTitleBarLeftTextView,
      @NonNull TextView includeTitleBarRightTextView1, @NonNull ImageView ivBg,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIcon, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llScreenHint, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlIcon, @NonNull View shadowView,
      @NonNull TextView tvDescription, @NonNull TextView tvImport, @NonNull TextView tvPostDate,
      @NonNull TextView tvSingleImport, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.imageRecyclerView = imageRecyclerView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarRightTextView1 = includeTitleBarRightTextView1;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.llDelete = llDelete;
    this.llScreenHint = llScreenHint;
    this.refreshView = refreshView;
    this.rlBottom = rlBottom;
    this.rlIcon = rlIcon;
    this.shadowView = shadowView;
    this.tvDescription = tvDescription;
    this.tvImport = tvImport;
    this.tvPostDate = tvPostDate;
    this.tvSingleImport = tvSingleImport;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCloudArchiveDetailForShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudArchiveDetailForShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation; the parent, if any, only supplies layout params.
    // When attachToParent is true, the parent must be non-null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cloud_archive_detail_for_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudArchiveDetailForShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block. The code after it then builds the error from the
    // id that was being looked up at that moment.
    missingId: {
      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarLeftTextView;
      TextView includeTitleBarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLeftTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView1;
      TextView includeTitleBarRightTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The icon id comes from a different package's R class than the others. The layout must use
      // that same id, or bind fails here.
      id = com.beizi.ad.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_screen_hint;
      LinearLayout llScreenHint = ViewBindings.findChildViewById(rootView, id);
      if (llScreenHint == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The view is fetched as a plain View because it is wrapped in a binding just below, not
      // stored directly.
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // The nested binding is created straight after its view is found and before the remaining
      // lookups run. The constructor receives this binding, not the raw view.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_single_import;
      TextView tvSingleImport = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleImport == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The title id also comes from that other package's R class.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A layout with a different root class would throw
      // a ClassCastException at this step.
      return new ActivityCloudArchiveDetailForShareBinding((RelativeLayout) rootView, deleteView,
          imageRecyclerView, includeTitleBarLeftTextView, includeTitleBarRightTextView1, ivBg, ivEdit,
          ivIcon, llDelete, llScreenHint, binding_refreshView, rlBottom, rlIcon, shadowView,
          tvDescription, tvImport, tvPostDate, tvSingleImport, tvStatus, tvTitle);
    }
    // Turns the failing id into its package:type/entry name for the message. For example, a
    // missing tv_status view reports "Missing required view with ID: <package>:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
