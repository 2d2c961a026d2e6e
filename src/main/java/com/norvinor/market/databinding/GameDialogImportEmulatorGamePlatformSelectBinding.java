/*
 * Binds the platform selection dialog layout, whose RFrameLayout root has one required child, a
 * RecyclerView. inflate builds the layout and passes the root to bind. bind returns a binding or
 * throws a NullPointerException naming the missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;

public final class GameDialogImportEmulatorGamePlatformSelectBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  /**
   * The only child this binding exposes; its adapter and layout manager are set elsewhere, not
   * here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private GameDialogImportEmulatorGamePlatformSelectBinding(@NonNull RFrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogImportEmulatorGamePlatformSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogImportEmulatorGamePlatformSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false the parent may be null and is used only for LayoutParams.
    View root = inflater.inflate(R.layout.game_dialog_import_emulator_game_platform_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogImportEmulatorGamePlatformSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be an RFrameLayout or this cast throws ClassCastException; the RecyclerView
      // check above does not check the root's type.
      return new GameDialogImportEmulatorGamePlatformSelectBinding((RFrameLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
