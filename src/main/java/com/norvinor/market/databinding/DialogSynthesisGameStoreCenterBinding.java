/*
 * Binds the list and total-amount views of the dialog_synthesis_game_store_center layout to typed
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * the RecyclerView and then the TextView under the root, and either returns a binding holding both
 * or throws naming the missing id. The constructor is private and only bind calls it, so both
 * fields are non-null in every instance.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogSynthesisGameStoreCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView totalAmountView;

  private DialogSynthesisGameStoreCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView totalAmountView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.totalAmountView = totalAmountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameStoreCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are produced for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameStoreCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_store_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameStoreCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is resolved first, so if both views are missing the error names
      // recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.totalAmountView;
      TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type raises ClassCastException
      // here rather than the missing-view error.
      return new DialogSynthesisGameStoreCenterBinding((RelativeLayout) rootView, recyclerview,
          totalAmountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
