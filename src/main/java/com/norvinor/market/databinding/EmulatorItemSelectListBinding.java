/*
 * Binds the emulator_item_select_list layout, an RLinearLayout row, to typed fields. It holds a
 * check box, an image and five text views. inflate creates the tree and then calls bind, which
 * resolves seven ids in a fixed order. bind either returns a fully populated holder or throws at
 * the first id it cannot find, so no field is ever left null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.ruffian.library.widget.RLinearLayout;

/**
 * All fields are final and filled only by the private constructor, which bind alone calls.
 */
public final class EmulatorItemSelectListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final SmoothCircleCheckBox defaultCheckBox;

  @NonNull
  public final TextView explainView;

  @NonNull
  public final TextView nameView;

  /**
   * Backed by the view whose id is rl_mark, so the field name and the resource name differ.
   */
  @NonNull
  public final ImageView rlMark;

  @NonNull
  public final TextView saveVersionView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView updateTimeView;

  private EmulatorItemSelectListBinding(@NonNull RLinearLayout rootView,
      @NonNull SmoothCircleCheckBox defaultCheckBox, @NonNull TextView explainView,
      @NonNull TextView nameView, @NonNull ImageView rlMark, @NonNull TextView saveVersionView,
      @NonNull TextView tagView, @NonNull TextView updateTimeView) {
    this.rootView = rootView;
    this.defaultCheckBox = defaultCheckBox;
    this.explainView = explainView;
    this.nameView = nameView;
    this.rlMark = rlMark;
    this.saveVersionView = saveVersionView;
    this.tagView = tagView;
    this.updateTimeView = updateTimeView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must place getRoot into a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. Attaching, if
    // requested, is done once below, so the root is never added twice. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.emulator_item_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorItemSelectListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.defaultCheckBox;
      // findChildViewById is generic, so if the view under this id is not a SmoothCircleCheckBox,
      // the assignment fails with ClassCastException rather than reporting a missing view.
      SmoothCircleCheckBox defaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      id = R.id.explainView;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The layout's id is rl_mark, while the Java field is rlMark.
      id = R.id.rl_mark;
      ImageView rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.saveVersionView;
      TextView saveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (saveVersionView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.updateTimeView;
      TextView updateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeView == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null. The cast throws ClassCastException if
      // the root is not an RLinearLayout.
      return new EmulatorItemSelectListBinding((RLinearLayout) rootView, defaultCheckBox,
          explainView, nameView, rlMark, saveVersionView, tagView, updateTimeView);
    }
    // id holds the last id assigned before the break. For example, if everything up to nameView is
    // found and rl_mark is absent, the exception names rl_mark's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
