/*
 * Binds the activity_reset_password layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up sixteen views by id and passes them, with the
 * root, to the private constructor. It stops at the first id it cannot find and throws, so a
 * binding that is returned holds every view. The object keeps no state beyond these final
 * references.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HeadCoverView;

  @NonNull
  public final EditText PWDEditText;

  @NonNull
  public final ImageView changeByPWDDeleteView1;

  @NonNull
  public final ImageView changeByPWDDeleteView2;

  @NonNull
  public final ImageView changeType1View;

  @NonNull
  public final ImageView changeType2View;

  @NonNull
  public final EditText checkPWDEditText;

  @NonNull
  public final EditText codeEditText;

  /**
   * Typed as the ProgressBar from com.norvinor.core.widget, not the platform widget, so the view
   * under the confirmView id must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar confirmView;

  @NonNull
  public final ImageView ivCheckPassword;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final EditText phoneNumEditText;

  @NonNull
  public final LinearLayout resetHintView;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * once and never reassigned.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HeadCoverView, @NonNull EditText PWDEditText,
      @NonNull ImageView changeByPWDDeleteView1, @NonNull ImageView changeByPWDDeleteView2,
      @NonNull ImageView changeType1View, @NonNull ImageView changeType2View,
      @NonNull EditText checkPWDEditText, @NonNull EditText codeEditText,
      @NonNull ProgressBar confirmView, @NonNull ImageView ivCheckPassword,
      @NonNull ImageView ivCode, @NonNull ImageView ivPassword, @NonNull EditText phoneNumEditText,
      @NonNull LinearLayout resetHintView, @NonNull TextView sendCodeView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.HeadCoverView = HeadCoverView;
    this.PWDEditText = PWDEditText;
    this.changeByPWDDeleteView1 = changeByPWDDeleteView1;
    this.changeByPWDDeleteView2 = changeByPWDDeleteView2;
    this.changeType1View = changeType1View;
    this.changeType2View = changeType2View;
    this.checkPWDEditText = checkPWDEditText;
    this.codeEditText = codeEditText;
    this.confirmView = confirmView;
    this.ivCheckPassword = ivCheckPassword;
    this.ivCode = ivCode;
    this.ivPassword = ivPassword;
    this.phoneNumEditText = phoneNumEditText;
    this.resetHintView = resetHintView;
    this.sendCodeView = sendCodeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, cast to ConstraintLayout: the top of the tree that holds
    // every other field.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned tree is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed so it can supply
    // layout params for root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before bind runs, so
    // if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that matches this layout, not only one built by inflate; rootView must
   * be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id tried most recently, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at its
    // end is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.HeadCoverView;
      // Null means no view with this id was found under rootView; a view of another class under
      // the id fails the cast to the local's type.
      ImageView HeadCoverView = ViewBindings.findChildViewById(rootView, id);
      if (HeadCoverView == null) {
        break missingId;
      }

      id = R.id.PWDEditText;
      EditText PWDEditText = ViewBindings.findChildViewById(rootView, id);
      if (PWDEditText == null) {
        break missingId;
      }

      id = R.id.changeByPWDDeleteView1;
      ImageView changeByPWDDeleteView1 = ViewBindings.findChildViewById(rootView, id);
      if (changeByPWDDeleteView1 == null) {
        break missingId;
      }

      id = R.id.changeByPWDDeleteView2;
      ImageView changeByPWDDeleteView2 = ViewBindings.findChildViewById(rootView, id);
      if (changeByPWDDeleteView2 == null) {
        break missingId;
      }

      id = R.id.changeType1View;
      ImageView changeType1View = ViewBindings.findChildViewById(rootView, id);
      if (changeType1View == null) {
        break missingId;
      }

      id = R.id.changeType2View;
      ImageView changeType2View = ViewBindings.findChildViewById(rootView, id);
      if (changeType2View == null) {
        break missingId;
      }

      id = R.id.checkPWDEditText;
      EditText checkPWDEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkPWDEditText == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.confirmView;
      ProgressBar confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.iv_check_password;
      ImageView ivCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPassword == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.phoneNumEditText;
      EditText phoneNumEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEditText == null) {
        break missingId;
      }

      id = R.id.resetHintView;
      LinearLayout resetHintView = ViewBindings.findChildViewById(rootView, id);
      if (resetHintView == null) {
        break missingId;
      }

      id = R.id.sendCodeView;
      TextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Ids are checked in field order, so if both HeadCoverView and titleView are absent, the
      // error names HeadCoverView.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, HeadCoverView,
          PWDEditText, changeByPWDDeleteView1, changeByPWDDeleteView2, changeType1View,
          changeType2View, checkPWDEditText, codeEditText, confirmView, ivCheckPassword, ivCode,
          ivPassword, phoneNumEditText, resetHintView, sendCodeView, titleView);
    }
    // Turns the numeric id into its resource name; a missing titleView gives a message ending in
    // id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
