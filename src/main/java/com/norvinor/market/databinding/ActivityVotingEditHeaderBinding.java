/*
 * Binds the voting edit header layout, a FrameLayout root with one required TextView,
 * deadlineView. Both inflate overloads inflate the layout and pass it to bind, which finds the
 * TextView by id or throws a NullPointerException naming that id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityVotingEditHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deadlineView;

  private ActivityVotingEditHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deadlineView) {
    this.rootView = rootView;
    this.deadlineView = deadlineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root itself, because attachToRoot is false; attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.activity_voting_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVotingEditHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure always reports R.id.deadlineView.
    missingId: {
      id = R.id.deadlineView;
      TextView deadlineView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast.
      return new ActivityVotingEditHeaderBinding((FrameLayout) rootView, deadlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
