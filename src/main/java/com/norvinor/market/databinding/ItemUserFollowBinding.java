/*
 * Wraps the follow item layout, whose ConstraintLayout root is the only view this holder exposes;
 * inflate and bind both end in the cast of that root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ItemUserFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUserFollowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to the parent afterwards only when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFollowBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only checks are this null test on the root and the cast
    // below, which fails for any root that isn't a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserFollowBinding((ConstraintLayout) rootView);
  }
}
