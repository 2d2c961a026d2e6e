/*
 * Binds the author-link editor dialog layout to three typed fields: a core ProgressBar named
 * button, an EditText and a title TextView. The inflate methods build the layout and pass its root
 * to bind, which finds each child in turn, fails on the first one missing, and otherwise wraps the
 * views in an immutable instance.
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

public final class GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleView;

  private GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding(
      @NonNull LinearLayout rootView, @NonNull ProgressBar button, @NonNull EditText editText,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true the parent must be
    // non-null, because it is added to by hand before bind runs.
    View root = inflater.inflate(R.layout.game_dialog_fragment_emulator_game_upload_editor_add_author_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order button, editText, titleView, so if several are missing only the
      // first one in that order is reported.
      id = R.id.button;
      ProgressBar button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding((LinearLayout) rootView,
          button, editText, titleView);
    }
    // Example: if editText is missing, id is R.id.editText, and the exception text is the fixed
    // prefix followed by its package:id/editText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
