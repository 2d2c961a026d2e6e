/*
 * Binds the emulator game download state layout: a NestedScrollView root with one required
 * TextView. inflate builds the layout and passes its root to bind. bind returns the binding, or
 * throws a NullPointerException naming the id if the text view is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class GameFragmentEmulatorGameDownloadStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textView;

  private GameFragmentEmulatorGameDownloadStateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentEmulatorGameDownloadStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentEmulatorGameDownloadStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater; when attachToParent is true it must be
    // non-null, since addView is called on it before bind.
    View root = inflater.inflate(R.layout.game_fragment_emulator_game_download_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentEmulatorGameDownloadStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after the text
      // view has been found.
      return new GameFragmentEmulatorGameDownloadStateBinding((NestedScrollView) rootView, textView);
    }
    // If textView is missing, the message is the prefix followed by its package:id/textView
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
