/*
 * Wraps the fragment_test_storage layout, whose root ConstraintLayout is the only view it exposes.
 * inflate builds the tree and bind wraps the root without looking up any children.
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

public final class FragmentTestStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTestStorageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    return bind(root);
  }

  @NonNull
  public static FragmentTestStorageBinding bind(@NonNull View rootView) {
    // This explicit check exists because there are no child lookups that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTestStorageBinding((ConstraintLayout) rootView);
  }
}
