/*
 * Binds the synthesis-game mission-center dialog, whose root is a RelativeLayout, to a
 * RecyclerView and a total-amount TextView. inflate builds the hierarchy and forwards the root to
 * bind. bind checks recyclerview before totalAmountView and throws a NullPointerException naming
 * the first one missing; otherwise it returns a holder with both fields set.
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

public final class DialogSynthesisGameMissionCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView totalAmountView;

  private DialogSynthesisGameMissionCenterBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSynthesisGameMissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below then honors
    // attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_mission_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameMissionCenterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break leaves the missing child's ID for the message.
    // With both children absent, recyclerview is the one reported, because it is checked first.
    missingId: {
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

      return new DialogSynthesisGameMissionCenterBinding((RelativeLayout) rootView, recyclerview,
          totalAmountView);
    }
    // Only reachable through a break. The recorded ID's resource name becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
