/*
 * Holds typed references to the views of the activity_login_third layout, whose root must be a
 * LinearLayout. The inflate methods build the view tree without letting the inflater attach it,
 * optionally add it to a parent, and pass the root to bind. bind looks up 35 descendant views by
 * ID in a fixed order and hands them, with the root, to the private constructor, so every field
 * ends up final and non-null. The first lookup that comes back null ends the search with a
 * NullPointerException naming that ID, so an instance exists only when every view was found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

/**
 * Plain view binding with no observable data: it only stores view references and never reassigns
 * them after construction.
 */
public final class ActivityLoginThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText PWDEditText;

  @NonNull
  public final LinearLayout agreeAreaView;

  /**
   * Typed as the SmoothCircleCheckBox from the ui.widget.smooth package, so the view in the layout
   * with this ID must be that class or a subclass.
   */
  @NonNull
  public final SmoothCircleCheckBox agreeCheckView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final EditText checkPWDEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView forgetPWDHintView;

  /**
   * Declared as plain View, so the layout may use any view type for this ID without failing the
   * cast in bind.
   */
  @NonNull
  public final View lineLogin;

  @NonNull
  public final View lineRegister;

  @NonNull
  public final LinearLayout loginByCodeCheckView;

  /**
   * This is the ProgressBar from com.norvinor.core.widget, not android.widget.ProgressBar; the
   * view found in bind must be an instance of this imported class.
   */
  @NonNull
  public final ProgressBar loginByCodeConfirmView;

  @NonNull
  public final EditText loginByCodeEditText;

  @NonNull
  public final LinearLayout loginByCodeView;

  @NonNull
  public final ImageView loginByPWDChangeTypeView;

  @NonNull
  public final LinearLayout loginByPWDCheckView;

  @NonNull
  public final ProgressBar loginByPWDConfirmView;

  @NonNull
  public final LinearLayout loginByPWDView;

  @NonNull
  public final TextView loginByPhoneNumHintView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final LinearLayout loginTitleView;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final ImageView registerChangeType1View;

  @NonNull
  public final ImageView registerChangeType2View;

  @NonNull
  public final ProgressBar registerConfirmView;

  @NonNull
  public final LinearLayout registerHintView;

  @NonNull
  public final EditText registerPhoneNumEditText;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final LinearLayout registerTitleView;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final TextView sendCodeView;

  /**
   * The only RelativeLayout reference; its layout element must be a RelativeLayout or a subclass
   * of it.
   */
  @NonNull
  public final RelativeLayout statusTitleView;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final EditText userPWDEditText;

  @NonNull
  public final TextView verifyCodeView;

  @NonNull
  public final ImageView weixin;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; the
   * parameter order must stay in step with the call in bind.
   */
  private ActivityLoginThirdBinding(@NonNull LinearLayout rootView, @NonNull EditText PWDEditText,
      @NonNull LinearLayout agreeAreaView, @NonNull SmoothCircleCheckBox agreeCheckView,
      @NonNull TextView agreementView, @NonNull EditText checkPWDEditText,
      @NonNull EditText codeEditText, @NonNull TextView forgetPWDHintView, @NonNull View lineLogin,
      @NonNull View lineRegister, @NonNull LinearLayout loginByCodeCheckView,
      @NonNull ProgressBar loginByCodeConfirmView, @NonNull EditText loginByCodeEditText,
      @NonNull LinearLayout loginByCodeView, @NonNull ImageView loginByPWDChangeTypeView,
      @NonNull LinearLayout loginByPWDCheckView, @NonNull ProgressBar loginByPWDConfirmView,
      @NonNull LinearLayout loginByPWDView, @NonNull TextView loginByPhoneNumHintView,
      @NonNull TextView loginTextView, @NonNull LinearLayout loginTitleView, @NonNull ImageView qq,
      @NonNull ImageView registerChangeType1View, @NonNull ImageView registerChangeType2View,
      @NonNull ProgressBar registerConfirmView, @NonNull LinearLayout registerHintView,
      @NonNull EditText registerPhoneNumEditText, @NonNull TextView registerTextView,
      @NonNull LinearLayout registerTitleView, @NonNull LinearLayout registerView,
      @NonNull TextView sendCodeView, @NonNull RelativeLayout statusTitleView,
      @NonNull EditText userNameEditText, @NonNull EditText userPWDEditText,
      @NonNull TextView verifyCodeView, @NonNull ImageView weixin) {
    // Plain field stores with no checks; the non-null contract rests entirely on bind.
    this.rootView = rootView;
    this.PWDEditText = PWDEditText;
    this.agreeAreaView = agreeAreaView;
    this.agreeCheckView = agreeCheckView;
    this.agreementView = agreementView;
    this.checkPWDEditText = checkPWDEditText;
    this.codeEditText = codeEditText;
    this.forgetPWDHintView = forgetPWDHintView;
    this.lineLogin = lineLogin;
    this.lineRegister = lineRegister;
    this.loginByCodeCheckView = loginByCodeCheckView;
    this.loginByCodeConfirmView = loginByCodeConfirmView;
    this.loginByCodeEditText = loginByCodeEditText;
    this.loginByCodeView = loginByCodeView;
    this.loginByPWDChangeTypeView = loginByPWDChangeTypeView;
    this.loginByPWDCheckView = loginByPWDCheckView;
    this.loginByPWDConfirmView = loginByPWDConfirmView;
    this.loginByPWDView = loginByPWDView;
    this.loginByPhoneNumHintView = loginByPhoneNumHintView;
    this.loginTextView = loginTextView;
    this.loginTitleView = loginTitleView;
    this.qq = qq;
    this.registerChangeType1View = registerChangeType1View;
    this.registerChangeType2View = registerChangeType2View;
    this.registerConfirmView = registerConfirmView;
    this.registerHintView = registerHintView;
    this.registerPhoneNumEditText = registerPhoneNumEditText;
    this.registerTextView = registerTextView;
    this.registerTitleView = registerTitleView;
    this.registerView = registerView;
    this.sendCodeView = sendCodeView;
    this.statusTitleView = statusTitleView;
    this.userNameEditText = userNameEditText;
    this.userPWDEditText = userPWDEditText;
    this.verifyCodeView = verifyCodeView;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its rootView argument.
    return rootView;
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // LayoutParams for the root, and attaching is done by the explicit addView below, so the
    // returned view is this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_third, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks any required ID, and in that case the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginThirdBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is set before every search so that, after a break, it names
    // the view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the exception at the end, so a successful
    // pass returns from inside the block and the code after it runs only on failure.
    missingId: {
      id = R.id.PWDEditText;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. Its generic result is cast to the declared type, so a view of another class throws
      // ClassCastException here rather than the missing-ID error.
      EditText PWDEditText = ViewBindings.findChildViewById(rootView, id);
      if (PWDEditText == null) {
        break missingId;
      }

      id = R.id.agreeAreaView;
      LinearLayout agreeAreaView = ViewBindings.findChildViewById(rootView, id);
      if (agreeAreaView == null) {
        break missingId;
      }

      id = R.id.agreeCheckView;
      SmoothCircleCheckBox agreeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckView == null) {
        break missingId;
      }

      id = R.id.agreementView;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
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

      id = R.id.forgetPWDHintView;
      TextView forgetPWDHintView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPWDHintView == null) {
        break missingId;
      }

      id = R.id.lineLogin;
      View lineLogin = ViewBindings.findChildViewById(rootView, id);
      // The View type accepts any view, so this check fails only when the ID is absent.
      if (lineLogin == null) {
        break missingId;
      }

      id = R.id.lineRegister;
      View lineRegister = ViewBindings.findChildViewById(rootView, id);
      if (lineRegister == null) {
        break missingId;
      }

      id = R.id.loginByCodeCheckView;
      LinearLayout loginByCodeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (loginByCodeCheckView == null) {
        break missingId;
      }

      id = R.id.loginByCodeConfirmView;
      // Checks run in field order, and only the first missing ID is reported, even if several are
      // absent.
      ProgressBar loginByCodeConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (loginByCodeConfirmView == null) {
        break missingId;
      }

      id = R.id.loginByCodeEditText;
      EditText loginByCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginByCodeEditText == null) {
        break missingId;
      }

      id = R.id.loginByCodeView;
      LinearLayout loginByCodeView = ViewBindings.findChildViewById(rootView, id);
      if (loginByCodeView == null) {
        break missingId;
      }

      id = R.id.loginByPWDChangeTypeView;
      ImageView loginByPWDChangeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDChangeTypeView == null) {
        break missingId;
      }

      id = R.id.loginByPWDCheckView;
      LinearLayout loginByPWDCheckView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDCheckView == null) {
        break missingId;
      }

      id = R.id.loginByPWDConfirmView;
      ProgressBar loginByPWDConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDConfirmView == null) {
        break missingId;
      }

      id = R.id.loginByPWDView;
      LinearLayout loginByPWDView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDView == null) {
        break missingId;
      }

      id = R.id.loginByPhoneNumHintView;
      TextView loginByPhoneNumHintView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneNumHintView == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.loginTitleView;
      LinearLayout loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }

      id = R.id.qq;
      // Worked case: if every lookup through loginTitleView succeeds but this one returns null, id
      // still holds R.id.qq, the break skips all remaining lookups, and the exception names this
      // ID.
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.registerChangeType1View;
      ImageView registerChangeType1View = ViewBindings.findChildViewById(rootView, id);
      if (registerChangeType1View == null) {
        break missingId;
      }

      id = R.id.registerChangeType2View;
      ImageView registerChangeType2View = ViewBindings.findChildViewById(rootView, id);
      if (registerChangeType2View == null) {
        break missingId;
      }

      id = R.id.registerConfirmView;
      ProgressBar registerConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmView == null) {
        break missingId;
      }

      id = R.id.registerHintView;
      LinearLayout registerHintView = ViewBindings.findChildViewById(rootView, id);
      if (registerHintView == null) {
        break missingId;
      }

      id = R.id.registerPhoneNumEditText;
      EditText registerPhoneNumEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumEditText == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.registerTitleView;
      LinearLayout registerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleView == null) {
        break missingId;
      }

      id = R.id.registerView;
      LinearLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.sendCodeView;
      TextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.statusTitleView;
      // A null here is reported as missing; a view with this ID that is not a RelativeLayout fails
      // the cast instead.
      RelativeLayout statusTitleView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleView == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userPWDEditText;
      EditText userPWDEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPWDEditText == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      TextView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.weixin;
      // Last lookup; control reaches the constructor call only when this one succeeds.
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even after all 35 lookups succeed. The argument order mirrors the
      // constructor's parameter list.
      return new ActivityLoginThirdBinding((LinearLayout) rootView, PWDEditText, agreeAreaView,
          agreeCheckView, agreementView, checkPWDEditText, codeEditText, forgetPWDHintView,
          lineLogin, lineRegister, loginByCodeCheckView, loginByCodeConfirmView, loginByCodeEditText,
          loginByCodeView, loginByPWDChangeTypeView, loginByPWDCheckView, loginByPWDConfirmView,
          loginByPWDView, loginByPhoneNumHintView, loginTextView, loginTitleView, qq,
          registerChangeType1View, registerChangeType2View, registerConfirmView, registerHintView,
          registerPhoneNumEditText, registerTextView, registerTitleView, registerView,
          sendCodeView, statusTitleView, userNameEditText, userPWDEditText, verifyCodeView, weixin);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, which keeps the @NonNull return of
    // bind and of the inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
