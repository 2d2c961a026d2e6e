/*
 * Binds the amount and close views of the dialog_synthesis_game_reward layout to typed fields. The
 * inflate overloads create the view tree and delegate to bind. bind resolves each required id
 * under the root and returns a binding only when both are present; otherwise it throws with the
 * name of the missing id. Because bind is the only caller of the constructor, holders of a binding
 * can use every field without null checks.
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

public final class DialogSynthesisGameRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView closeView;

  private DialogSynthesisGameRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountView, @NonNull TextView closeView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the attach step is the explicit addView below; attachToParent true
    // with a null parent would throw there.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // amountView is looked up before closeView, so if both are absent the error names amountView.
    missingId: {
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogSynthesisGameRewardBinding((RelativeLayout) rootView, amountView, closeView);
    }
    // getResourceName turns the recorded numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
