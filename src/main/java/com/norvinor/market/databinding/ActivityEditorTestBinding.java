/*
 * Binds the editor-test layout: inflate builds R.layout.activity_editor_test and passes its root
 * to bind. bind finds the CompatEditor under the editor id and the view under statusView, then
 * hands both to the private constructor. The root must be a ConstraintLayout and both ids must be
 * present; the first absent id is named in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.chinalwb.are.CompatEditor;

public final class ActivityEditorTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompatEditor editor;

  @NonNull
  public final View statusView;

  private ActivityEditorTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompatEditor editor, @NonNull View statusView) {
    this.rootView = rootView;
    this.editor = editor;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editor_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editor;
      // A view with the editor id that is not a CompatEditor fails this assignment with
      // ClassCastException rather than reaching the missing-view path.
      CompatEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Typed as a plain View, so any view class is accepted under statusView.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityEditorTestBinding((ConstraintLayout) rootView, editor, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
