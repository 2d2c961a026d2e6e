/*
 * Holds typed references to the views of the emulator_item_list layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass it to bind. bind looks up six
 * child views by id and throws at the first one that is absent; otherwise it builds the holder.
 * Callers then read the public fields and getRoot instead of searching the tree themselves.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class EmulatorItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView gameCountView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * This is the ProgressBar from com.norvinor.core.widget, not the platform widget, so the view
   * under this id must be of that type.
   */
  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final TextView saveVersionView;

  private EmulatorItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView gameCountView,
      @NonNull ShapeableImageView iconView, @NonNull TextView nameView,
      @NonNull ProgressBar progressButton, @NonNull TextView saveVersionView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.gameCountView = gameCountView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.progressButton = progressButton;
    this.saveVersionView = saveVersionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for root from
    // parent's type, and the add happens as a separate step. When attachToParent is true, parent
    // must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.emulator_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorItemListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.gameCountView;
      TextView gameCountView = ViewBindings.findChildViewById(rootView, id);
      if (gameCountView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.saveVersionView;
      TextView saveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (saveVersionView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all six lookups have succeeded.
      return new EmulatorItemListBinding((ConstraintLayout) rootView, bodyLayout, gameCountView,
          iconView, nameView, progressButton, saveVersionView);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // bodyLayout and gameCountView are found but iconView is not, id equals R.id.iconView, and the
    // message ends with iconView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
