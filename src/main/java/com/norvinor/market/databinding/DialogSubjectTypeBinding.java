/*
 * Binds the subject-type dialog, whose root is a ConstraintLayout, to two ProgressBar controls and
 * a RecyclerView. inflate produces the root and passes it to bind. bind resolves ensureView,
 * recyclerView and resetView in that order and throws a NullPointerException naming the first one
 * absent. The returned holder keeps these references in final fields for the life of the binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogSubjectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar resetView;

  private DialogSubjectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ensureView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar resetView) {
    this.rootView = rootView;
    this.ensureView = ensureView;
    this.recyclerView = recyclerView;
    this.resetView = resetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters. addView runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subject_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id pointing at that child. For
    // example, a layout that has ensureView and recyclerView but no resetView reports
    // R.id.resetView.
    missingId: {
      id = R.id.ensureView;
      ProgressBar ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetView;
      ProgressBar resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      // Reached only with all three children found. The ConstraintLayout cast throws
      // ClassCastException if bind was given a different root type.
      return new DialogSubjectTypeBinding((ConstraintLayout) rootView, ensureView, recyclerView,
          resetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
