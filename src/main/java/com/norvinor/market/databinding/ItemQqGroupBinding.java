/*
 * Binds the item_qq_group layout: a RelativeLayout root with three TextViews and a LinearLayout
 * exposed as public final fields. Both inflate overloads end in bind, which looks up the four ids
 * one after another and builds the binding only after all are found. As a result, the fields are
 * never null once an instance exists.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemQqGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout view;

  private ItemQqGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView tvJoin, @NonNull TextView tvNum, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.tvJoin = tvJoin;
    this.tvNum = tvNum;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-supplied layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQqGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order textTitle, tv_join, tv_num, view and stop at the first null. When
    // several views are absent, the error names the earliest in that order; for example, a layout
    // missing tv_num and view reports tv_num.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fixes getRoot's return type to RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemQqGroupBinding((RelativeLayout) rootView, textTitle, tvJoin, tvNum, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
