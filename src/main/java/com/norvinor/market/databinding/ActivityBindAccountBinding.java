/*
 * Holds direct references to the views of the activity_bind_account layout: a LinearLayout root,
 * two TextViews, four ImageViews and four LinearLayout rows. Both inflate overloads lead to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all ten are
 * found. The first view it cannot find stops the lookups with a NullPointerException that names
 * that id. Callers then read the public final fields and getRoot instead of calling findViewById
 * again.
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

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding contract's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHintView;

  @NonNull
  public final ImageView bticon;

  @NonNull
  public final LinearLayout llBindUsermobile;

  @NonNull
  public final LinearLayout llBindUserqq;

  @NonNull
  public final LinearLayout llBindUserwx;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final ImageView mobileicon;

  @NonNull
  public final ImageView qqicon;

  @NonNull
  public final TextView sdkAccountView;

  @NonNull
  public final ImageView wexinicon;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; none of
   * the fields below can be null.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHintView, @NonNull ImageView bticon,
      @NonNull LinearLayout llBindUsermobile, @NonNull LinearLayout llBindUserqq,
      @NonNull LinearLayout llBindUserwx, @NonNull LinearLayout llBt, @NonNull ImageView mobileicon,
      @NonNull ImageView qqicon, @NonNull TextView sdkAccountView, @NonNull ImageView wexinicon) {
    this.rootView = rootView;
    this.accountHintView = accountHintView;
    this.bticon = bticon;
    this.llBindUsermobile = llBindUsermobile;
    this.llBindUserqq = llBindUserqq;
    this.llBindUserwx = llBindUserwx;
    this.llBt = llBt;
    this.mobileicon = mobileicon;
    this.qqicon = qqicon;
    this.sdkAccountView = sdkAccountView;
    this.wexinicon = wexinicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is not attached, and no parent supplies layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that
    // attaching happens in one place below. A non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout that lacks an id fails the same way
    // whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the error path, with id
    // still holding the failed lookup. Example: if accountHintView is found but bticon is not, id
    // is R.id.bticon at the break, the message names bticon, and the eight later lookups are never
    // tried.
    missingId: {
      id = R.id.accountHintView;
      TextView accountHintView = ViewBindings.findChildViewById(rootView, R.id.accountHintView);
      if (accountHintView == null) {
        break missingId;
      }

      id = R.id.bticon;
      ImageView bticon = ViewBindings.findChildViewById(rootView, R.id.bticon);
      if (bticon == null) {
        break missingId;
      }

      id = R.id.ll_bind_usermobile;
      LinearLayout llBindUsermobile = ViewBindings.findChildViewById(rootView, R.id.ll_bind_usermobile);
      if (llBindUsermobile == null) {
        break missingId;
      }

      id = R.id.ll_bind_userqq;
      LinearLayout llBindUserqq = ViewBindings.findChildViewById(rootView, R.id.ll_bind_userqq);
      if (llBindUserqq == null) {
        break missingId;
      }

      id = R.id.ll_bind_userwx;
      LinearLayout llBindUserwx = ViewBindings.findChildViewById(rootView, R.id.ll_bind_userwx);
      if (llBindUserwx == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, R.id.ll_bt);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.mobileicon;
      ImageView mobileicon = ViewBindings.findChildViewById(rootView, R.id.mobileicon);
      if (mobileicon == null) {
        break missingId;
      }

      id = R.id.qqicon;
      ImageView qqicon = ViewBindings.findChildViewById(rootView, R.id.qqicon);
      if (qqicon == null) {
        break missingId;
      }

      id = R.id.sdkAccountView;
      TextView sdkAccountView = ViewBindings.findChildViewById(rootView, R.id.sdkAccountView);
      if (sdkAccountView == null) {
        break missingId;
      }

      id = R.id.wexinicon;
      ImageView wexinicon = ViewBindings.findChildViewById(rootView, R.id.wexinicon);
      if (wexinicon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type throws ClassCastException here even
      // when all ten children were found.
      return new ActivityBindAccountBinding((LinearLayout) rootView, accountHintView, bticon,
          llBindUsermobile, llBindUserqq, llBindUserwx, llBt, mobileicon, qqicon, sdkAccountView,
          wexinicon);
    }
    // Turns the int id into its full resource name (package:type/entry) so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
