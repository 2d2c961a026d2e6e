/*
 * Holds direct references to the bind-mobile layout's views and builds them from a root
 * LinearLayout. Both inflate methods create the layout and pass it to bind. bind looks up six
 * required child views in a fixed order and throws if any one is missing.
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

public final class ActivityBindmobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnCheckPassword;

  @NonNull
  public final EditText etBindmobile;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final LinearLayout llBindUsermobile;

  @NonNull
  public final ProgressBar sendCode;

  @NonNull
  public final TextView tipView;

  private ActivityBindmobileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar btnCheckPassword, @NonNull EditText etBindmobile,
      @NonNull EditText etVcode, @NonNull LinearLayout llBindUsermobile,
      @NonNull ProgressBar sendCode, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.btnCheckPassword = btnCheckPassword;
    this.etBindmobile = etBindmobile;
    this.etVcode = etVcode;
    this.llBindUsermobile = llBindUsermobile;
    this.sendCode = sendCode;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the returned root is the layout's own
    // root; it is then added to parent only if the caller asked.
    View root = inflater.inflate(R.layout.activity_bindmobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindmobileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, which skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.btn_checkPassword;
      ProgressBar btnCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPassword == null) {
        break missingId;
      }

      id = R.id.et_bindmobile;
      EditText etBindmobile = ViewBindings.findChildViewById(rootView, id);
      if (etBindmobile == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      EditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ll_bind_usermobile;
      LinearLayout llBindUsermobile = ViewBindings.findChildViewById(rootView, id);
      if (llBindUsermobile == null) {
        break missingId;
      }

      id = R.id.sendCode;
      ProgressBar sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout, or the cast
      // fails.
      return new ActivityBindmobileBinding((LinearLayout) rootView, btnCheckPassword, etBindmobile,
          etVcode, llBindUsermobile, sendCode, tipView);
    }
    // Turns the id of the first missing view into its resource name so the error says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
