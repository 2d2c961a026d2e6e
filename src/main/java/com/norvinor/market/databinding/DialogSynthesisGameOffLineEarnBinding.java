/*
 * Binds the two views of the dialog_synthesis_game_off_line_earn layout to typed fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the close view
 * and the earn-count view under that root, then either wraps them in a binding or throws naming
 * the first id it could not find. The constructor is private and only bind calls it, so every
 * field is non-null once a binding exists.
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
import com.norvinor.market.synthesisGame.view.GradientColorTextView;

public final class DialogSynthesisGameOffLineEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final GradientColorTextView earnCountView;

  private DialogSynthesisGameOffLineEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeView, @NonNull GradientColorTextView earnCountView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.earnCountView = earnCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameOffLineEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from a container here; the
    // container that later receives getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameOffLineEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and attaching is left to the next line; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_off_line_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameOffLineEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.earnCountView;
      GradientColorTextView earnCountView = ViewBindings.findChildViewById(rootView, id);
      if (earnCountView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new DialogSynthesisGameOffLineEarnBinding((RelativeLayout) rootView, closeView,
          earnCountView);
    }
    // id still holds the last id assigned before the break, so the message names the first view
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
