/*
 * Binds the item_app_detail_report layout, a ConstraintLayout root holding an image view, three
 * text views and a LinearLayout, to typed fields. bind finds each child by id in a set order and
 * throws on the first one absent. Either inflate overload ends in bind, so every path applies the
 * same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppDetailReportBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView columnImageView3;

  @NonNull
  public final TextView columnTextView3;

  @NonNull
  public final TextView columnView1;

  @NonNull
  public final TextView columnView2;

  @NonNull
  public final LinearLayout columnView3;

  private ItemAppDetailReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView columnImageView3, @NonNull TextView columnTextView3,
      @NonNull TextView columnView1, @NonNull TextView columnView2,
      @NonNull LinearLayout columnView3) {
    this.rootView = rootView;
    this.columnImageView3 = columnImageView3;
    this.columnTextView3 = columnTextView3;
    this.columnView1 = columnView1;
    this.columnView2 = columnView2;
    this.columnView3 = columnView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.columnImageView3;
      ImageView columnImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (columnImageView3 == null) {
        break missingId;
      }

      id = R.id.columnTextView3;
      TextView columnTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (columnTextView3 == null) {
        break missingId;
      }

      id = R.id.columnView1;
      TextView columnView1 = ViewBindings.findChildViewById(rootView, id);
      if (columnView1 == null) {
        break missingId;
      }

      id = R.id.columnView2;
      TextView columnView2 = ViewBindings.findChildViewById(rootView, id);
      if (columnView2 == null) {
        break missingId;
      }

      id = R.id.columnView3;
      // columnView3 is looked up from the root like the others, not used as the search base for
      // columnImageView3 and columnTextView3, so those two only need to sit somewhere beneath the
      // root.
      LinearLayout columnView3 = ViewBindings.findChildViewById(rootView, id);
      if (columnView3 == null) {
        break missingId;
      }

      return new ItemAppDetailReportBinding((ConstraintLayout) rootView, columnImageView3,
          columnTextView3, columnView1, columnView2, columnView3);
    }
    // Example: a layout lacking only columnView2 passes the first three checks and fails here with
    // columnView2's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
