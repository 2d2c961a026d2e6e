/*
 * Wraps one inflated list row and exposes its five child views as typed final fields, so callers
 * skip repeated lookups. Both inflate overloads end in bind, which looks up every child by id,
 * stops at the first one absent, and only then builds the instance through the private
 * constructor. The root is held privately and returned by getRoot as a LinearLayout.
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

import com.norvinor.core.widget.MaterialLoadingView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemSearchResultUiUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar button;

  @NonNull
  public final ImageView div;

  @NonNull
  public final MaterialLoadingView ivLoading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUsername;

  private ItemSearchResultUiUserListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar button, @NonNull ImageView div, @NonNull MaterialLoadingView ivLoading,
      @NonNull TextView tvHint, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.button = button;
    this.div = div;
    this.ivLoading = ivLoading;
    this.tvHint = tvHint;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUiUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUiUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the row. Attaching is done by hand
    // below because LayoutInflater returns the parent, not the row, when asked to attach, and bind
    // needs the row itself.
    View root = inflater.inflate(R.layout.item_search_result_ui_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUiUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of this block with id still naming the
    // view not found, so the error below reports the first missing view in lookup order.
    missingId: {
      id = R.id.button;
      ProgressBar button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.div;
      ImageView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      MaterialLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemSearchResultUiUserListBinding((LinearLayout) rootView, button, div, ivLoading,
          tvHint, tvUsername);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, if div is absent the message ends in id/div.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
