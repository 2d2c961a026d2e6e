/*
 * Wraps the item_talent_hall_user layout. inflate builds the view tree and hands it to bind, which
 * looks up four required children: an avatar image and three text views. bind stores them in final
 * fields next to the root. Whether the root came from inflate or was inflated elsewhere, a missing
 * child stops construction with its resource name, so a returned binding never holds a null view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTalentHallUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nounView;

  private ItemTalentHallUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull TextView hintView,
      @NonNull TextView nameView, @NonNull TextView nounView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.hintView = hintView;
    this.nameView = nameView;
    this.nounView = nounView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalentHallUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes get no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalentHallUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build matching layout params, and attaching is done
    // by hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_talent_hall_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalentHallUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names exactly the child that was missing.
    // For example, if hintView is absent, the avatar check passes and the message ends with
    // hintView's full resource name.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nounView;
      TextView nounView = ViewBindings.findChildViewById(rootView, id);
      if (nounView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ItemTalentHallUserBinding((ConstraintLayout) rootView, avatarImageView, hintView,
          nameView, nounView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
