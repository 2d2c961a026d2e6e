/*
 * Binds the four required children of the game_fragment_import_emulator_game_by_batch layout,
 * whose root must be a LinearLayout, to final public fields. inflate builds the tree and passes it
 * to bind. bind resolves lookButton, optionArrowView, optionView and storageView in that order and
 * constructs the binding only when all four are present. Otherwise it throws NullPointerException
 * naming the first missing id.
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

import com.norvinor.gamebox.R;

public final class GameFragmentImportEmulatorGameByBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lookButton;

  @NonNull
  public final TextView optionArrowView;

  @NonNull
  public final TextView optionView;

  /**
   * Typed as EditText, so the view under R.id.storageView must be an EditText or one of its
   * subclasses, not a plain TextView.
   */
  @NonNull
  public final EditText storageView;

  private GameFragmentImportEmulatorGameByBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lookButton, @NonNull TextView optionArrowView, @NonNull TextView optionView,
      @NonNull EditText storageView) {
    this.rootView = rootView;
    this.lookButton = lookButton;
    this.optionArrowView = optionArrowView;
    this.optionView = optionView;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentImportEmulatorGameByBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentImportEmulatorGameByBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_fragment_import_emulator_game_by_batch, parent, false);
    // Adding here rather than through the inflater keeps the inflated root, not the parent, as the
    // view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentImportEmulatorGameByBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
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

      id = R.id.storageView;
      EditText storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child lookup has succeeded.
      return new GameFragmentImportEmulatorGameByBatchBinding((LinearLayout) rootView, lookButton,
          optionArrowView, optionView, storageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
