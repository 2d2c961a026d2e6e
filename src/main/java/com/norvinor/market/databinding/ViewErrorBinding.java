/*
 * Wraps the view_error layout, whose root RelativeLayout doubles as layoutError, with tv_content
 * as its one looked-up child. The inflate methods always inflate with attachment off, optionally
 * add the root to the parent, and bind it. bind throws a NullPointerException naming tv_content
 * when that view is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final TextView tvContent;

  private ViewErrorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutError,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // The root itself is the error layout.
    RelativeLayout layoutError = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The same object is passed for both rootView and layoutError, so getRoot() and layoutError
      // always refer to one view.
      return new ViewErrorBinding((RelativeLayout) rootView, layoutError, tvContent);
    }
    // With a single lookup, the failing id is always tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
