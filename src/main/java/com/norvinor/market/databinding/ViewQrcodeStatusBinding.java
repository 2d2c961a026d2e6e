/*
 * Binds the view_qrcode_status layout, whose views are added directly into a caller-supplied
 * parent rather than under a root of their own. inflate therefore requires a non-null parent,
 * inflates into it, and binds the parent itself, so getRoot returns that parent. bind finds
 * coverLayout, coverRefreshTv, coverTipTv, coverTopIv and imageView by id in that order, and
 * throws naming the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ViewQrcodeStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final RTextView coverRefreshTv;

  @NonNull
  public final TextView coverTipTv;

  @NonNull
  public final ImageView coverTopIv;

  @NonNull
  public final ImageView imageView;

  private ViewQrcodeStatusBinding(@NonNull View rootView, @NonNull LinearLayout coverLayout,
      @NonNull RTextView coverRefreshTv, @NonNull TextView coverTipTv,
      @NonNull ImageView coverTopIv, @NonNull ImageView imageView) {
    // This is the parent passed to inflate, or whatever view bind was handed directly.
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.coverRefreshTv = coverRefreshTv;
    this.coverTipTv = coverTipTv;
    this.coverTopIv = coverTopIv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrcodeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is called
    // on parent rather than on the value this call returns.
    inflater.inflate(R.layout.view_qrcode_status, parent);
    return bind(parent);
  }

  /**
   * Unlike bindings with a typed root, rootView is neither cast nor null-checked here; it is
   * stored as given. A view with no matching children fails on the first id, coverLayout.
   */
  @NonNull
  public static ViewQrcodeStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coverLayout;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.coverRefreshTv;
      RTextView coverRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (coverRefreshTv == null) {
        break missingId;
      }

      id = R.id.coverTipTv;
      TextView coverTipTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTipTv == null) {
        break missingId;
      }

      id = R.id.coverTopIv;
      ImageView coverTopIv = ViewBindings.findChildViewById(rootView, id);
      if (coverTopIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewQrcodeStatusBinding(rootView, coverLayout, coverRefreshTv, coverTipTv,
          coverTopIv, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
