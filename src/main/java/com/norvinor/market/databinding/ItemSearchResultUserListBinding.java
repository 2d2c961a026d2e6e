/*
 * Holds the views of a search-result user row so callers reach them through typed fields instead
 * of repeated lookups. inflate turns the layout into a view tree and hands the row to bind. bind
 * resolves six children by id in a fixed order and stops at the first one absent with a
 * NullPointerException naming it. Only a complete set reaches the private constructor, so every
 * public field is non-null.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemSearchResultUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar button;

  @NonNull
  public final ImageView div;

  /**
   * bind assigns the view found under iv_loading to an ImageView, so the layout must place an
   * ImageView or subclass under that id, or a ClassCastException is thrown.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUsername;

  /**
   * vTop is typed only as View, so any widget class satisfies this id.
   */
  @NonNull
  public final View vTop;

  private ItemSearchResultUserListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar button, @NonNull ImageView div, @NonNull ImageView ivLoading,
      @NonNull TextView tvHint, @NonNull TextView tvUsername, @NonNull View vTop) {
    this.rootView = rootView;
    this.button = button;
    this.div = div;
    this.ivLoading = ivLoading;
    this.tvHint = tvHint;
    this.tvUsername = tvUsername;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_user_list, parent, false);
    // Asking to attach with a null parent throws at addView, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUserListBinding bind(@NonNull View rootView) {
    int id;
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
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and getRoot relies on that type.
      return new ItemSearchResultUserListBinding((LinearLayout) rootView, button, div, ivLoading,
          tvHint, tvUsername, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
