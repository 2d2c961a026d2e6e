/*
 * Binds the item_more_server_new layout, whose RelativeLayout root holds an ImageView and a hint
 * TextView. inflate feeds the inflated root to bind, which resolves the two children by id in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemMoreServerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreServer;

  /**
   * The same object as rootView, exposed publicly. It is taken from the root cast rather than
   * found by id, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMoreServerHint;

  private ItemMoreServerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreServer, @NonNull RelativeLayout root,
      @NonNull TextView tvMoreServerHint) {
    this.rootView = rootView;
    this.ivMoreServer = ivMoreServer;
    this.root = root;
    this.tvMoreServerHint = tvMoreServerHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreServerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreServerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_more_server_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreServerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more_server;
      ImageView ivMoreServer = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreServer == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after iv_more_server was found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_more_server_hint;
      TextView tvMoreServerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreServerHint == null) {
        break missingId;
      }

      return new ItemMoreServerNewBinding((RelativeLayout) rootView, ivMoreServer, root,
          tvMoreServerHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
