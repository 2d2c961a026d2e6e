/*
 * Binds the import emulator game dialog layout: two RTextView buttons, for batch and single
 * import, and a ViewPager2 under a LinearLayout root. inflate creates the layout and hands its
 * root to bind. bind resolves the three children in declaration order and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class GameDialogFragmentImportEmulatorGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView batchImportButton;

  @NonNull
  public final RTextView singleImportButton;

  /**
   * The pager is only referenced here; its adapter and page wiring must be set up by whoever owns
   * this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private GameDialogFragmentImportEmulatorGameBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView batchImportButton, @NonNull RTextView singleImportButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.batchImportButton = batchImportButton;
    this.singleImportButton = singleImportButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogFragmentImportEmulatorGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogFragmentImportEmulatorGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false, so the view takes its LayoutParams from parent;
    // addView then attaches it only on request, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.game_dialog_fragment_import_emulator_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogFragmentImportEmulatorGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.batchImportButton;
      RTextView batchImportButton = ViewBindings.findChildViewById(rootView, id);
      if (batchImportButton == null) {
        break missingId;
      }

      // Reached only if batchImportButton was found, because each failed lookup leaves the
      // labelled block before the next id is assigned.
      id = R.id.singleImportButton;
      RTextView singleImportButton = ViewBindings.findChildViewById(rootView, id);
      if (singleImportButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type; any other root fails
      // here after all lookups have succeeded.
      return new GameDialogFragmentImportEmulatorGameBinding((LinearLayout) rootView,
          batchImportButton, singleImportButton, viewPager);
    }
    // getResourceName turns the failing int id into a readable package:id/name string, for example
    // ending in id/viewPager if only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
