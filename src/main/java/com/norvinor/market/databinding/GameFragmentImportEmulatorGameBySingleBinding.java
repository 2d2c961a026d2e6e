/*
 * Binds the eight required children of the game_fragment_import_emulator_game_by_single layout,
 * whose root must be a LinearLayout, to public final fields. The inflate overloads create the tree
 * and delegate to bind. bind resolves each id in alphabetical field order, stops at the first null
 * and throws NullPointerException with that id's resource name. Only when all eight are found is
 * the private constructor called, so callers can use every field without null checks. The layout
 * must declare the Material ShapeableImageView and the project's own ProgressBar, or subclasses of
 * them, for those two ids.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GameFragmentImportEmulatorGameBySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView lookButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView optionArrowView;

  @NonNull
  public final TextView optionView;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final EditText storageView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private GameFragmentImportEmulatorGameBySingleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView iconImageView, @NonNull LinearLayout iconLayout,
      @NonNull TextView lookButton, @NonNull EditText nameEditText,
      @NonNull TextView optionArrowView, @NonNull TextView optionView,
      @NonNull ProgressBar progressButton, @NonNull EditText storageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.lookButton = lookButton;
    this.nameEditText = nameEditText;
    this.optionArrowView = optionArrowView;
    this.optionView = optionView;
    this.progressButton = progressButton;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentImportEmulatorGameBySingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentImportEmulatorGameBySingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; with false passed here, parent only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.game_fragment_import_emulator_game_by_single, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentImportEmulatorGameBySingleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.iconImageView;
      // A plain ImageView under this id does not satisfy this ShapeableImageView assignment.
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      // nameEditText and storageView are both EditText, so swapping their ids in the layout would
      // still bind without error but attach each field to the other view.
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.optionArrowView;
      TextView optionArrowView = ViewBindings.findChildViewById(rootView, id);
      if (optionArrowView == null) {
        break missingId;
      }

      id = R.id.optionView;
      TextView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      // The type is com.norvinor.core.widget.ProgressBar, not the platform widget. A view of another
      // class under this id fails the assignment with ClassCastException instead of reaching the
      // missing-id message.
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.storageView;
      EditText storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // Example: if only storageView is missing, seven lookups succeed, id ends at
      // R.id.storageView, and this line is never reached.
      return new GameFragmentImportEmulatorGameBySingleBinding((LinearLayout) rootView,
          iconImageView, iconLayout, lookButton, nameEditText, optionArrowView, optionView,
          progressButton, storageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
