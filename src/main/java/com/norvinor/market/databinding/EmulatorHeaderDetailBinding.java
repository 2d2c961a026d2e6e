/*
 * Binds the emulator_header_detail layout to typed fields: two text views, a ShapeableImageView
 * and a core-widget ProgressBar under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind finds the four children in order and throws on the first one that is absent, so
 * a returned binding has every field set.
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

public final class EmulatorHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainView;

  /**
   * This is a Material ShapeableImageView, so the view under the iconView id must be of that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * This is com.norvinor.core.widget.ProgressBar, not android.widget.ProgressBar; the layout must use
   * that class for this id.
   */
  @NonNull
  public final ProgressBar resetSettingView;

  private EmulatorHeaderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull ProgressBar resetSettingView) {
    this.rootView = rootView;
    this.explainView = explainView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.resetSettingView = resetSettingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.emulator_header_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorHeaderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.explainView;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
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

      // resetSettingView is looked up last, so it is reported missing only when the three views
      // before it exist. A view of the wrong class under this id throws ClassCastException at this
      // assignment rather than the missing-view exception.
      id = R.id.resetSettingView;
      ProgressBar resetSettingView = ViewBindings.findChildViewById(rootView, id);
      if (resetSettingView == null) {
        break missingId;
      }

      return new EmulatorHeaderDetailBinding((ConstraintLayout) rootView, explainView, iconView,
          nameView, resetSettingView);
    }
    // For example, with nameView absent, id holds R.id.nameView and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
