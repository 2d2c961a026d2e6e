/*
 * Binds the emulator detail header layout: a game count text view, an icon, a name text view and a
 * reset text view under an RConstraintLayout root. Both inflate overloads end in bind, which
 * checks each child in turn. It builds the binding only after all four are found; otherwise it
 * throws a NullPointerException that names the first missing ID.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemEmulatorDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView gameCountTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as RTextView, so the view with this ID must be that widget, or the assignment after
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final RTextView resetTv;

  private HandheldItemEmulatorDetailHeaderBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView gameCountTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull RTextView resetTv) {
    this.rootView = rootView;
    this.gameCountTv = gameCountTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemEmulatorDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemEmulatorDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the header root itself; attaching happens on
    // the next lines when requested.
    View root = inflater.inflate(R.layout.handheld_item_emulator_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemEmulatorDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view; for example, if nameTv is
    // missing, resetTv is never searched.
    missingId: {
      id = R.id.gameCountTv;
      TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      RTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an RConstraintLayout.
      return new HandheldItemEmulatorDetailHeaderBinding((RConstraintLayout) rootView, gameCountTv,
          iconIv, nameTv, resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
