/*
 * Turns a layout with a ConstraintLayout root into one object holding its two text views, a plain
 * View and a SwitchView. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id in turn, and it throws a NullPointerException naming the first id it
 * cannot find. Otherwise it builds the object, whose fields are set once and read by callers.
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
import com.norvinor.market.ui.widget.customView.SwitchView;

public final class UserItemSettingsAdvertSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  /**
   * This field is typed as plain View, so any kind of view carrying the lineView id in the layout
   * passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView tagView;

  private UserItemSettingsAdvertSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull View lineView, @NonNull SwitchView switchButton,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.lineView = lineView;
    this.switchButton = switchButton;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSettingsAdvertSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSettingsAdvertSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. It is attached through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_settings_advert_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSettingsAdvertSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order: descriptionView, lineView, switchButton, then tagView. Only the
    // first missing one ends up in the exception message.
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, and only after
      // all four children have been found.
      return new UserItemSettingsAdvertSecondBinding((ConstraintLayout) rootView, descriptionView,
          lineView, switchButton, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
