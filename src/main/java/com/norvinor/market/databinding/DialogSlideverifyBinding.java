/*
 * Binds the slide-verify dialog, whose LinearLayout root holds a single required Captcha view.
 * inflate and bind follow the same path as the other dialogs. bind either returns a holder with
 * captCha set or throws a NullPointerException naming that view's ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.captcha.Captcha;

public final class DialogSlideverifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Captcha captCha;

  private DialogSlideverifyBinding(@NonNull LinearLayout rootView, @NonNull Captcha captCha) {
    this.rootView = rootView;
    this.captCha = captCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlideverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlideverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false for the inflater and applied manually afterward. A null
    // parent therefore only fails when attaching was requested.
    View root = inflater.inflate(R.layout.dialog_slideverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlideverifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup still uses the labeled block, so a missing captCha leaves id set for the
      // error message below. A root that is not a LinearLayout throws ClassCastException at the
      // cast.
      id = R.id.captCha;
      Captcha captCha = ViewBindings.findChildViewById(rootView, id);
      if (captCha == null) {
        break missingId;
      }

      return new DialogSlideverifyBinding((LinearLayout) rootView, captCha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
