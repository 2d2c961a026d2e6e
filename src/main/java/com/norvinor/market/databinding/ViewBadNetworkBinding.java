/*
 * Binds R.layout.view_bad_network, a LinearLayout root holding a contentText TextView. bind looks
 * up contentText and reuses the root itself as outsideView, so outsideView and getRoot expose the
 * same LinearLayout.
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

import com.norvinor.gamebox.R;

public final class ViewBadNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * This is the same object as rootView, not a separate child, so changes made through it apply to
   * the whole root.
   */
  @NonNull
  public final LinearLayout outsideView;

  private ViewBadNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout outsideView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.outsideView = outsideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bad_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only contentText can be missing. A root without it throws with a message ending in
    // package:id/contentText form.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // outsideView is taken by a cast rather than a lookup, because findChildViewById searches
      // the root's children and would not match the root's own id. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout outsideView = (LinearLayout) rootView;

      return new ViewBadNetworkBinding((LinearLayout) rootView, contentText, outsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
