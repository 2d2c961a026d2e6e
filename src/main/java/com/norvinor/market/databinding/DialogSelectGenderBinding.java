/*
 * Binds the select-gender dialog layout, whose root must be a LinearLayout, to eight required
 * child views. There are two ProgressBar controls, plus an image, a container and a text view for
 * each of the two options. inflate builds the view tree and hands it to bind. bind resolves the
 * children one at a time and returns the binding only when all eight exist; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cancelView;

  @NonNull
  public final ProgressBar confirmView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final RelativeLayout rlWoman;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  private DialogSelectGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cancelView, @NonNull ProgressBar confirmView, @NonNull ImageView ivMan,
      @NonNull ImageView ivWoman, @NonNull RelativeLayout rlMan, @NonNull RelativeLayout rlWoman,
      @NonNull TextView tvMan, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.rlMan = rlMan;
    this.rlWoman = rlWoman;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attachToParent is applied afterward through
    // addView. Because of this, a true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cancelView, confirmView, iv_man, iv_woman, rl_man, rl_woman,
    // tv_man, tv_woman. If both iv_woman and tv_man were absent, the exception would name
    // iv_woman, because the first break ends the search.
    missingId: {
      id = R.id.cancelView;
      ProgressBar cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      ProgressBar confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.rl_man;
      RelativeLayout rlMan = ViewBindings.findChildViewById(rootView, id);
      if (rlMan == null) {
        break missingId;
      }

      id = R.id.rl_woman;
      RelativeLayout rlWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlWoman == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast throws ClassCastException
      // if the supplied root is not a LinearLayout, even when every child is present.
      return new DialogSelectGenderBinding((LinearLayout) rootView, cancelView, confirmView, ivMan,
          ivWoman, rlMan, rlWoman, tvMan, tvWoman);
    }
    // The error path turns the numeric ID left in id into its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
