/*
 * Maps the fragment_input_dialog layout, rooted in a FrameLayout, to typed view fields. inflate
 * builds the tree and passes it to bind. bind finds five descendants by id, reuses the root itself
 * as frameLayout, and constructs the binding only when every lookup succeeded.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class FragmentInputDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar btnCheck;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Refers to the same FrameLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Called only from bind, after all lookups succeeded, so every argument is non-null.
   */
  private FragmentInputDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar btnCheck,
      @NonNull CardView cardView, @NonNull RelativeLayout editLayout,
      @NonNull AppCompatEditText editText, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cardView = cardView;
    this.editLayout = editLayout;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The field name btnCheck comes from the resource id btn_check. A missing view is therefore
      // reported under btn_check.
      id = R.id.btn_check;
      ProgressBar btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root is the view itself. A root of
      // another type throws ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayout.
      return new FragmentInputDialogBinding((FrameLayout) rootView, btnCheck, cardView, editLayout,
          editText, frameLayout, titleView);
    }
    // Only a break reaches this point, and id names the failed lookup. For example, if editText is
    // absent, the message names id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
