/*
 * Holds the inflated item_p2r_hv layout and direct references to its image view, progress bar and
 * two text views, so callers do not repeat id lookups. Both inflate overloads lead into bind. bind
 * resolves each child by id in a fixed order and creates the instance only when all four are
 * present. If one is absent, it throws a NullPointerException that names the first missing id.
 * Every field is final, so a binding keeps the same views for its whole life.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemP2rHvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivP2r;

  @NonNull
  public final ProgressBar pbP2r;

  @NonNull
  public final TextView tvP2rDate;

  @NonNull
  public final TextView tvP2rMessage;

  /**
   * Private, so bind is the only way to create an instance, and bind runs only after every lookup
   * has returned a non-null view.
   */
  private ItemP2rHvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivP2r,
      @NonNull ProgressBar pbP2r, @NonNull TextView tvP2rDate, @NonNull TextView tvP2rMessage) {
    this.rootView = rootView;
    this.ivP2r = ivP2r;
    this.pbP2r = pbP2r;
    this.tvP2rDate = tvP2rDate;
    this.tvP2rMessage = tvP2rMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2rHvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rHvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that parent. Attaching is
    // done by hand just below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_p2r_hv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rHvBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the child
    // that failed. For example, if pb_p2r is absent, the message names pb_p2r even though iv_p2r
    // was already found.
    missingId: {
      id = R.id.iv_p2r;
      ImageView ivP2r = ViewBindings.findChildViewById(rootView, id);
      if (ivP2r == null) {
        break missingId;
      }

      id = R.id.pb_p2r;
      ProgressBar pbP2r = ViewBindings.findChildViewById(rootView, id);
      if (pbP2r == null) {
        break missingId;
      }

      id = R.id.tv_p2r_date;
      TextView tvP2rDate = ViewBindings.findChildViewById(rootView, id);
      if (tvP2rDate == null) {
        break missingId;
      }

      id = R.id.tv_p2r_message;
      TextView tvP2rMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvP2rMessage == null) {
        break missingId;
      }

      return new ItemP2rHvBinding((RelativeLayout) rootView, ivP2r, pbP2r, tvP2rDate,
          tvP2rMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
