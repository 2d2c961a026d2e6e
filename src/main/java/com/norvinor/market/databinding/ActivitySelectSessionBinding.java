/*
 * Binds the activity_select_session layout. bind reuses the LinearLayout root as the homerl field
 * and looks up only the RecyclerView, throwing with that id's name if it is absent.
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

import com.norvinor.gamebox.R;

public final class ActivitySelectSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so homerl and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout homerl;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homerl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.homerl = homerl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSessionBinding bind(@NonNull View rootView) {
    int id;
    // The cast to LinearLayout runs before any lookup, so a root of another type fails with
    // ClassCastException instead of the missing-id message.
    missingId: {
      // homerl is the root view itself.
      LinearLayout homerl = (LinearLayout) rootView;

      // This is the only lookup that can break, so any missing-id error always names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectSessionBinding((LinearLayout) rootView, homerl, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
