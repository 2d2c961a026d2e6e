/*
 * Binds the activity_bind layout, a LinearLayout root holding a back TextView, a bind ProgressBar,
 * a ColorRelativeLayout, mobile and password EditTexts and a tv_reg TextView. inflate creates the
 * view tree and passes it to bind. bind finds the six children by id in order and returns the
 * holder, or throws a NullPointerException naming the first id it cannot find. The holder keeps no
 * other state, so one instance serves for the life of its view tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * This is the ProgressBar from com.norvinor.core.widget, not android.widget.ProgressBar; the
   * layout must declare btn_bind with that class, or the assignment in bind fails.
   */
  @NonNull
  public final ProgressBar btnBind;

  @NonNull
  public final ColorRelativeLayout colorArea;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvReg;

  /**
   * Reached only from bind, after all six lookups succeed, so each field is non-null.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ProgressBar btnBind, @NonNull ColorRelativeLayout colorArea,
      @NonNull EditText etMobileNo, @NonNull EditText etPassword, @NonNull TextView tvReg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.colorArea = colorArea;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.tvReg = tvReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and handled by the explicit addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the lines that build the error, carrying the id
    // set just before it. Example: a layout without et_password breaks out with id =
    // R.id.et_password, after btn_back, btn_bind, colorArea and et_mobileNo were found.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      ProgressBar btnBind = ViewBindings.findChildViewById(rootView, R.id.btn_bind);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.colorArea;
      ColorRelativeLayout colorArea = ViewBindings.findChildViewById(rootView, R.id.colorArea);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.et_mobileNo;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, R.id.et_mobileNo);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, R.id.tv_reg);
      if (tvReg == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ActivityBindBinding((LinearLayout) rootView, btnBack, btnBind, colorArea, etMobileNo, etPassword, tvReg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
