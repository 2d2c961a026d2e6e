/*
 * Wraps the activity_personal_info_storage_des layout. There are no required child ids, so bind
 * only checks the root for null and casts it to LinearLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ActivityPersonalInfoStorageDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPersonalInfoStorageDesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoStorageDesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no parent supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoStorageDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_info_storage_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoStorageDesBinding bind(@NonNull View rootView) {
    // Needed because the cast below would accept null, leaving getRoot to return null despite its
    // @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPersonalInfoStorageDesBinding((LinearLayout) rootView);
  }
}
