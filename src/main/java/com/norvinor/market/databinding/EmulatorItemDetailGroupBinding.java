/*
 * Binds the emulator_item_detail_group layout, a ConstraintLayout root with one required
 * RecyclerView, to typed fields. inflate creates the tree and passes it to bind. bind throws with
 * the resource name if the RecyclerView is absent, so groupRecyclerView is never null on a
 * returned binding.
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

import com.norvinor.gamebox.R;

public final class EmulatorItemDetailGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding does not set an adapter or layout manager on this view.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  private EmulatorItemDetailGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRecyclerView) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorItemDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorItemDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.emulator_item_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorItemDetailGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new EmulatorItemDetailGroupBinding((ConstraintLayout) rootView, groupRecyclerView);
    }
    // This is reached only through the break, with id still holding R.id.groupRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
