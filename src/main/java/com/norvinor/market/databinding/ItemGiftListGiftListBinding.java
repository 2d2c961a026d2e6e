/*
 * Binds item_gift_list_gift_list, a LinearLayout row with title, content and surplus text, a split
 * view and two progress widgets. inflate creates the layout and hands the root to bind. bind looks
 * up six children in alphabetical field order and throws NullPointerException with the resource
 * name of the first child it cannot find. Otherwise it returns final references that callers read
 * and update to show each entry.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Holds the views of item_gift_list_gift_list. btnCollect and surplusView are both
 * com.norvinor.core.widget.ProgressBar, and llDetail is the root itself rather than a child.
 */
public final class ItemGiftListGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * splitView is held as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView surplusTextView;

  @NonNull
  public final ProgressBar surplusView;

  @NonNull
  public final TextView titleView;

  private ItemGiftListGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull TextView contentView,
      @NonNull LinearLayout llDetail, @NonNull View splitView,
      @NonNull TextView surplusTextView, @NonNull ProgressBar surplusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.contentView = contentView;
    this.llDetail = llDetail;
    this.splitView = splitView;
    this.surplusTextView = surplusTextView;
    this.surplusView = surplusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. When attachToParent is true the
    // root is added here, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_gift_list_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListGiftListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in the order btnCollect, contentView, splitView, surplusTextView,
    // surplusView, titleView. A null result breaks out with id still set to that view's constant.
    missingId: {
      id = R.id.btnCollect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // This step assigns no id. It is the only check on the root's type and throws
      // ClassCastException for a non-LinearLayout root, after btnCollect and contentView were
      // already found.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.surplusTextView;
      TextView surplusTextView = ViewBindings.findChildViewById(rootView, id);
      if (surplusTextView == null) {
        break missingId;
      }

      id = R.id.surplusView;
      // btnCollect and surplusView use separate ids, so both must be present. Each must be the
      // core ProgressBar class, or its assignment throws ClassCastException.
      ProgressBar surplusView = ViewBindings.findChildViewById(rootView, id);
      if (surplusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and llDetail are passed separately but are the same LinearLayout instance.
      return new ItemGiftListGiftListBinding((LinearLayout) rootView, btnCollect, contentView,
          llDetail, splitView, surplusTextView, surplusView, titleView);
    }
    // For example, if surplusTextView is absent, id equals R.id.surplusTextView here, the message
    // ends with its resource name, and surplusView and titleView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
