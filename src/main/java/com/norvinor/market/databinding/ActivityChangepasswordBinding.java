/*
 * Holds references to the change-password layout's thirteen required views: three password fields,
 * three clear icons, three type icons, three row layouts and the submit control. Both inflate
 * methods build the layout and hand it to bind. bind looks each view up in a fixed order and stops
 * at the first missing one with an error naming it.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivClean1;

  @NonNull
  public final ImageView ivClean2;

  @NonNull
  public final ImageView ivClean3;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  @NonNull
  public final LinearLayout llOperate1;

  @NonNull
  public final LinearLayout llOperate2;

  @NonNull
  public final LinearLayout llOperate3;

  @NonNull
  public final ProgressBar modifyButtonView;

  private ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull ImageView ivClean1, @NonNull ImageView ivClean2,
      @NonNull ImageView ivClean3, @NonNull ImageView ivType1, @NonNull ImageView ivType2,
      @NonNull ImageView ivType3, @NonNull LinearLayout llOperate1,
      @NonNull LinearLayout llOperate2, @NonNull LinearLayout llOperate3,
      @NonNull ProgressBar modifyButtonView) {
    this.rootView = rootView;
    this.etCheckPassword = etCheckPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivClean1 = ivClean1;
    this.ivClean2 = ivClean2;
    this.ivClean3 = ivClean3;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.llOperate1 = llOperate1;
    this.llOperate2 = llOperate2;
    this.llOperate3 = llOperate3;
    this.modifyButtonView = modifyButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent so the layout's own root is returned, then attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // id is updated before every lookup, so on a break it names exactly the view that failed and
    // later lookups are skipped.
    missingId: {
      // The three password fields are checked first, in the order check, new, old.
      id = R.id.et_checkPassword;
      EditText etCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPassword == null) {
        break missingId;
      }

      id = R.id.et_newPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_oldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // The three clear icons follow, numbered 1 to 3.
      id = R.id.iv_clean_1;
      ImageView ivClean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean1 == null) {
        break missingId;
      }

      id = R.id.iv_clean_2;
      ImageView ivClean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean2 == null) {
        break missingId;
      }

      id = R.id.iv_clean_3;
      ImageView ivClean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean3 == null) {
        break missingId;
      }

      // Then the three type icons, numbered 1 to 3.
      id = R.id.iv_type_1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type_2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.iv_type_3;
      ImageView ivType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivType3 == null) {
        break missingId;
      }

      // Then the three row layouts, numbered 1 to 3.
      id = R.id.ll_operate_1;
      LinearLayout llOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (llOperate1 == null) {
        break missingId;
      }

      id = R.id.ll_operate_2;
      LinearLayout llOperate2 = ViewBindings.findChildViewById(rootView, id);
      if (llOperate2 == null) {
        break missingId;
      }

      id = R.id.ll_operate_3;
      LinearLayout llOperate3 = ViewBindings.findChildViewById(rootView, id);
      if (llOperate3 == null) {
        break missingId;
      }

      // The submit control is checked last; if any earlier view was missing, this lookup does not
      // run.
      id = R.id.modifyButtonView;
      ProgressBar modifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (modifyButtonView == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root must be a LinearLayout or the
      // cast fails.
      return new ActivityChangepasswordBinding((LinearLayout) rootView, etCheckPassword,
          etNewPassword, etOldPassword, ivClean1, ivClean2, ivClean3, ivType1, ivType2, ivType3,
          llOperate1, llOperate2, llOperate3, modifyButtonView);
    }
    // Reports the first missing view by resource name; views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
