/*
 * Wraps the alpha view layout, a ConstraintLayout holding two image views, a notice view, two
 * Space views and a text view, in typed final fields. inflate creates the tree and passes it to
 * bind. bind can also wrap a tree inflated elsewhere. bind requires all six children and checks
 * them in field order, throwing with the name of the first one that is absent. The root's own type
 * is checked only by the cast in the final constructor call.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class LayoutAlphaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView normalImageView;

  /**
   * Typed only as View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View noticeView;

  @NonNull
  public final ImageView selectedImageView;

  /**
   * Both Space fields are required like the visible views, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView textView;

  private LayoutAlphaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView normalImageView, @NonNull View noticeView,
      @NonNull ImageView selectedImageView, @NonNull Space spaceRight, @NonNull Space spaceTop,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.normalImageView = normalImageView;
    this.noticeView = noticeView;
    this.selectedImageView = selectedImageView;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlphaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlphaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens only through the explicit addView below, so
    // the result is always the alpha view root.
    View root = inflater.inflate(R.layout.layout_alpha_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlphaViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks here with id holding that child's id. The return at the end is
    // the only path past the throw.
    missingId: {
      id = R.id.normalImageView;
      // A view with this id but another class fails at this assignment with ClassCastException
      // rather than being reported as missing.
      ImageView normalImageView = ViewBindings.findChildViewById(rootView, id);
      if (normalImageView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      View noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.spaceRight;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The ConstraintLayout cast throws
      // ClassCastException if the root has another type.
      return new LayoutAlphaViewBinding((ConstraintLayout) rootView, normalImageView, noticeView,
          selectedImageView, spaceRight, spaceTop, textView);
    }
    // Turns the stored int id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
