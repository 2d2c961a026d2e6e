/*
 * Keeps typed references to the views of one inflated item_subject_my_new layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and delegate to bind, which finds five
 * required children by id in a fixed order and passes them, with the root, to the private
 * constructor. Each field is final and set once, so a binding always matches the tree it was built
 * from.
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

public final class ItemSubjectMyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countView;

  @NonNull
  public final ImageView divPhoto1;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvTitle;

  private ItemSubjectMyNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countView,
      @NonNull ImageView divPhoto1, @NonNull LinearLayout layoutRoot, @NonNull TextView tvHint,
      @NonNull TextView tvLove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countView = countView;
    this.divPhoto1 = divPhoto1;
    this.layoutRoot = layoutRoot;
    this.tvHint = tvHint;
    this.tvLove = tvLove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the add happens below.
    View root = inflater.inflate(R.layout.item_subject_my_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectMyNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so only one id is ever reported: if both tv_hint and
    // tv_love are absent, the message names tv_hint because it is checked first.
    missingId: {
      id = R.id.countView;
      LinearLayout countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.div_photo1;
      ImageView divPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto1 == null) {
        break missingId;
      }

      // Cast rather than searched for, since the root is not among the views findChildViewById
      // scans; a non-LinearLayout root throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubjectMyNewBinding((LinearLayout) rootView, countView, divPhoto1, layoutRoot,
          tvHint, tvLove, tvTitle);
    }
    // Reached only after a break, so id is the view that failed; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
