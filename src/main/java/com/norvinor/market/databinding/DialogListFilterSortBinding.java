/*
 * Wraps the dialog_list_filter_sort layout in an object holding typed references to its
 * ConstraintLayout root, two ProgressBar widgets and a RecyclerView. Both inflate overloads end in
 * bind, which looks each child up by id once, so callers read fields instead of repeating view
 * searches. If any required child is absent, bind throws before an instance exists, so every field
 * of a returned binding is non-null.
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

public final class DialogListFilterSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar resetView;

  private DialogListFilterSortBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogListFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; callers that
    // have one should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it; attaching by hand below keeps the returned value the layout's own
    // root, which is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_list_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListFilterSortBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the latest id tried, so breaking out leaves it naming the first missing
    // view: if ensureView is found but recyclerView is not, the message names id/recyclerView and
    // resetView is never searched.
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogListFilterSortBinding((ConstraintLayout) rootView, ensureView, recyclerView,
          resetView);
    }
    // getResourceName turns the numeric id into a "package:type/name" string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
