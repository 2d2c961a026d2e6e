/*
 * Binds the voting edit layout, a LinearLayout root holding a button view, an operation
 * LinearLayout and a RecyclerView. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three children in order and builds the binding, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityVotingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own ProgressBar from the core widget package, not
   * android.widget.ProgressBar, so callers get that class's members.
   */
  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVotingEditBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull LinearLayout operationView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.operationView = operationView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; the parent is attached
    // below only on request.
    View root = inflater.inflate(R.layout.activity_voting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVotingEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buttonView, operationView, recyclerView. If only recyclerView is missing, the
    // first two succeed, id ends at R.id.recyclerView, and that name appears in the exception.
    missingId: {
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.operationView;
      LinearLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityVotingEditBinding((LinearLayout) rootView, buttonView, operationView,
          recyclerView);
    }
    // Only reached by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
