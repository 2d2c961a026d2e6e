/*
 * Inflates or binds the agreement dialog layout, a FrameLayout root holding a card with a title, a
 * message, positive and negative buttons, and two divider lines, and exposes each view as a final
 * field. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and pass it to bind. bind resolves all seven views by id before constructing the holder,
 * so a holder never contains a null view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.CompatFrameLayout;
import com.norvinor.gamebox.R;

public final class FragmentAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonLineView;

  @NonNull
  public final CompatFrameLayout cardView;

  @NonNull
  public final View messageLineView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView titleView;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private FragmentAgreementDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonLineView, @NonNull CompatFrameLayout cardView,
      @NonNull View messageLineView, @NonNull TextView messageView, @NonNull TextView negativeView,
      @NonNull TextView positiveView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonLineView = buttonLineView;
    this.cardView = cardView;
    this.messageLineView = messageLineView;
    this.messageView = messageView;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for the attach flag makes inflate return the dialog's own root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_agreement_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Leaving this block by break means a lookup returned null. The remembered id is then used to
    // build the error below, while a complete lookup returns from inside.
    missingId: {
      // Views are resolved in field order, so the first missing one in that order is reported even
      // if later ones are missing too.
      id = R.id.buttonLineView;
      View buttonLineView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CompatFrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.messageLineView;
      View messageLineView = ViewBindings.findChildViewById(rootView, id);
      if (messageLineView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negativeView;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positiveView;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast means bind works only on views whose root is a FrameLayout; anything else
      // throws ClassCastException.
      return new FragmentAgreementDialogBinding((FrameLayout) rootView, buttonLineView, cardView,
          messageLineView, messageView, negativeView, positiveView, titleView);
    }
    // The resource name, not the raw integer, goes into the message, so a missing negativeView is
    // reported by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
