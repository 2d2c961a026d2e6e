/*
 * Wraps the view tree of R.layout.dialog_bottom_text, a ConstraintLayout root with an ImageView,
 * two TextViews and a NestedScrollView, exposing each as a typed final field. Either inflate
 * overload builds the tree and delegates to bind. bind resolves the four children in order and
 * throws on the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogBottomTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private DialogBottomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView contentView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, which the three-argument overload
    // requires; the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind expects; the
    // attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id always holds the id currently being tried, so after a break it names the first missing
    // view in the order closeView, contentView, scrollView, titleView.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout but has every child fails here with ClassCastException.
      return new DialogBottomTextBinding((ConstraintLayout) rootView, closeView, contentView,
          scrollView, titleView);
    }
    // Converts the failed id to its full resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
