/*
 * Inflates or wraps the item_at_user layout and keeps typed references to its avatar image, check
 * box and nickname text, so callers never look these views up by id. Both inflate overloads end in
 * bind, which is the single place the children are resolved. Callers that already hold an inflated
 * view can call bind directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class ItemAtUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final SmoothCircleCheckBox checkBox;

  @NonNull
  public final TextView nickNameView;

  /**
   * Private, so every instance comes from bind after all three child views have been found.
   */
  private ItemAtUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull SmoothCircleCheckBox checkBox,
      @NonNull TextView nickNameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.checkBox = checkBox;
    this.nickNameView = nickNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params from it. Attaching is
   * done separately with addView, so passing true requires a non-null parent.
   */
  @NonNull
  public static ItemAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the declared order and stop at the first missing view. If checkBox is absent,
    // the error names checkBox and nickNameView is never searched.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      return new ItemAtUserBinding((ConstraintLayout) rootView, avatarImageView, checkBox,
          nickNameView);
    }
    // Reached only through a break. At that point id holds the failing lookup's id, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
