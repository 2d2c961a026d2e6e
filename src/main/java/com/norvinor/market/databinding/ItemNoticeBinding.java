/*
 * Binds a notice row built from the item_notice layout: an icon, a plain View named line, a detail
 * container, and name, content and time text. inflate builds the tree and passes it to bind, which
 * looks up each child by ID in field order and throws a NullPointerException naming the first one
 * absent. The root LinearLayout is held twice, as rootView behind getRoot and as the public
 * rlRoot.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rlDetail;

  /**
   * Holds the same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvTime;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIcon,
      @NonNull View line, @NonNull LinearLayout rlDetail, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvName, @NonNull TextView tvNoticeContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.line = line;
    this.rlDetail = rlDetail;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvNoticeContent = tvNoticeContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies layout params. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is read from a different package's R class. The layout's
      // view must carry that same ID value for the lookup to succeed.
      id = com.beizi.ad.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup only walks descendants of
      // rootView. A root of another type throws ClassCastException here, before the later checks
      // run.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_noticeContent;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNoticeBinding((LinearLayout) rootView, imIcon, line, rlDetail, rlRoot, tvName,
          tvNoticeContent, tvTime);
    }
    // id holds the first ID not found. For example, if tv_time is absent after every earlier view
    // was found, id equals R.id.tv_time and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
