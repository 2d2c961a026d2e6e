/*
 * Binds item_gift_list, a LinearLayout row holding a RecyclerView, count and name text, an icon
 * and a com.norvinor.core.widget.ProgressBar. bind looks up those five children in field order and
 * throws NullPointerException naming the first one missing. The llDetail field is filled from the
 * root itself, so getRoot and llDetail return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final TextView countView;

  /**
   * The view at this id must be the core ProgressBar class or a subclass. Any other class throws
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView nameView;

  private ItemGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentListView, @NonNull TextView countView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull LinearLayout llDetail, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.countView = countView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.llDetail = llDetail;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only provides LayoutParams. The root is
    // added afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in the order contentListView, countView, downloadButton, iconView, nameView.
    // A null result breaks out with id set to that view's constant.
    missingId: {
      id = R.id.contentListView;
      RecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // llDetail comes from the root with no lookup and no change to id, because findChildViewById
      // only searches below the root. A non-LinearLayout root throws ClassCastException here,
      // before nameView is checked.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // rootView and llDetail are passed as two arguments but reference the same LinearLayout.
      return new ItemGiftListBinding((LinearLayout) rootView, contentListView, countView,
          downloadButton, iconView, llDetail, nameView);
    }
    // For example, if iconView is missing, id equals R.id.iconView here, the message ends with its
    // resource name, and nameView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
