/*
 * Holds typed references to the item_open_server layout, whose LinearLayout root contains a
 * ConstraintLayout, two TextViews and an RTextView. bind finds all four by id and only then builds
 * the instance; the inflate methods create the view tree first and pass its root to bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ItemOpenServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rlServer;

  @NonNull
  public final TextView tvServerCode;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final RTextView tvServerTime;

  private ItemOpenServerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rlServer, @NonNull TextView tvServerCode,
      @NonNull TextView tvServerName, @NonNull RTextView tvServerTime) {
    this.rootView = rootView;
    this.rlServer = rlServer;
    this.tvServerCode = tvServerCode;
    this.tvServerName = tvServerName;
    this.tvServerTime = tvServerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, leaving the returned root detached.
   */
  @NonNull
  public static ItemOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_server, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because the view is added to
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenServerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves the labeled block early with id set to that view's id;
    // control reaches the constructor call only when all four lookups succeed.
    missingId: {
      id = R.id.rl_server;
      ConstraintLayout rlServer = ViewBindings.findChildViewById(rootView, id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.tv_server_code;
      TextView tvServerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCode == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_server_time;
      RTextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new ItemOpenServerBinding((LinearLayout) rootView, rlServer, tvServerCode,
          tvServerName, tvServerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
