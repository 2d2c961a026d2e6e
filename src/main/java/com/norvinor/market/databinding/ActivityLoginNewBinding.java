/*
 * Holds typed references to the views of the activity_login_new layout, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up every id under the root in a fixed order and passes the results to the
 * private constructor. Views marked non-null are required: the first one missing stops binding
 * with a NullPointerException naming its id, while a missing nullable view is stored as null. The
 * instance keeps no other state, and getRoot returns the view that bind received.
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
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was bound to; binding a new tree needs a new instance.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every other field is a descendant of it, found by
   * id.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable fields such as this one are fetched in bind without a null check, so they are null
   * whenever the bound tree lacks the id, and callers must test them before use.
   */
  @Nullable
  public final ImageView HeadCover;

  /**
   * Non-null fields like this one are always present, since bind throws before construction if any
   * of them is missing.
   */
  @NonNull
  public final EditText PWDEditText;

  @Nullable
  public final ImageView PhoneImageView;

  @Nullable
  public final TextView RegisterAbroadAccount;

  @NonNull
  public final View agreeAreaView;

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

  @Nullable
  public final ImageView icLoginPassword;

  @Nullable
  public final ImageView ivCheckPassword;

  @Nullable
  public final ImageView ivCode;

  @Nullable
  public final ImageView ivPassword;

  @NonNull
  public final View lineLogin;

  @NonNull
  public final View lineRegister;

  @NonNull
  public final LinearLayout loginByCodeCheckView;

  @NonNull
  public final ProgressBar loginByCodeConfirmView;

  @NonNull
  public final EditText loginByCodeEditText;

  @NonNull
  public final LinearLayout loginByCodeView;

  @NonNull
  public final ImageView loginByPWDChangeTypeView;

  @NonNull
  public final View loginByPWDCheckView;

  @NonNull
  public final ProgressBar loginByPWDConfirmView;

  @Nullable
  public final ImageView loginByPWDDeleteView;

  @NonNull
  public final LinearLayout loginByPWDView;

  @Nullable
  public final TextView loginByPhoneNumHintView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final View loginTitleView;

  @Nullable
  public final TextView otherlogin;

  @NonNull
  public final ImageView qq;

  @Nullable
  public final ImageView registerByPWDDeleteView1;

  @Nullable
  public final ImageView registerByPWDDeleteView2;

  @NonNull
  public final ImageView registerChangeType1View;

  @NonNull
  public final ImageView registerChangeType2View;

  @NonNull
  public final ProgressBar registerConfirmView;

  @Nullable
  public final LinearLayout registerHintView;

  @NonNull
  public final EditText registerPhoneNumEditText;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final View registerTitleView;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final RelativeLayout statusTitleView;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final EditText userPWDEditText;

  @NonNull
  public final View verifyCodeView;

  @NonNull
  public final ImageView weixin;

  /**
   * Private, so within this class only bind creates instances, passing arguments in exactly this
   * order; it copies the references without checking them and relies on bind for the non-null
   * guarantee.
   */
  private ActivityLoginNewBinding(@NonNull View rootView, @Nullable ImageView HeadCover,
      @NonNull EditText PWDEditText, @Nullable ImageView PhoneImageView,
      @Nullable TextView RegisterAbroadAccount, @NonNull View agreeAreaView,
      @NonNull SmoothCircleCheckBox agreeCheckView, @NonNull TextView agreementView,
      @NonNull EditText checkPWDEditText, @NonNull EditText codeEditText,
      @NonNull TextView forgetPWDHintView, @Nullable ImageView icLoginPassword,
      @Nullable ImageView ivCheckPassword, @Nullable ImageView ivCode,
      @Nullable ImageView ivPassword, @NonNull View lineLogin, @NonNull View lineRegister,
      @NonNull LinearLayout loginByCodeCheckView, @NonNull ProgressBar loginByCodeConfirmView,
      @NonNull EditText loginByCodeEditText, @NonNull LinearLayout loginByCodeView,
      @NonNull ImageView loginByPWDChangeTypeView, @NonNull View loginByPWDCheckView,
      @NonNull ProgressBar loginByPWDConfirmView, @Nullable ImageView loginByPWDDeleteView,
      @NonNull LinearLayout loginByPWDView, @Nullable TextView loginByPhoneNumHintView,
      @NonNull TextView loginTextView, @NonNull View loginTitleView, @Nullable TextView otherlogin,
      @NonNull ImageView qq, @Nullable ImageView registerByPWDDeleteView1,
      @Nullable ImageView registerByPWDDeleteView2, @NonNull ImageView registerChangeType1View,
      @NonNull ImageView registerChangeType2View, @NonNull ProgressBar registerConfirmView,
      @Nullable LinearLayout registerHintView, @NonNull EditText registerPhoneNumEditText,
      @NonNull TextView registerTextView, @NonNull View registerTitleView,
      @NonNull LinearLayout registerView, @NonNull TextView sendCodeView,
      @NonNull RelativeLayout statusTitleView, @NonNull EditText userNameEditText,
      @NonNull EditText userPWDEditText, @NonNull View verifyCodeView, @NonNull ImageView weixin) {
    this.rootView = rootView;
    this.HeadCover = HeadCover;
    this.PWDEditText = PWDEditText;
    this.PhoneImageView = PhoneImageView;
    this.RegisterAbroadAccount = RegisterAbroadAccount;
    this.agreeAreaView = agreeAreaView;
    this.agreeCheckView = agreeCheckView;
    this.agreementView = agreementView;
    this.checkPWDEditText = checkPWDEditText;
    this.codeEditText = codeEditText;
    this.forgetPWDHintView = forgetPWDHintView;
    this.icLoginPassword = icLoginPassword;
    this.ivCheckPassword = ivCheckPassword;
    this.ivCode = ivCode;
    this.ivPassword = ivPassword;
    this.lineLogin = lineLogin;
    this.lineRegister = lineRegister;
    this.loginByCodeCheckView = loginByCodeCheckView;
    this.loginByCodeConfirmView = loginByCodeConfirmView;
    this.loginByCodeEditText = loginByCodeEditText;
    this.loginByCodeView = loginByCodeView;
    this.loginByPWDChangeTypeView = loginByPWDChangeTypeView;
    this.loginByPWDCheckView = loginByPWDCheckView;
    this.loginByPWDConfirmView = loginByPWDConfirmView;
    this.loginByPWDDeleteView = loginByPWDDeleteView;
    this.loginByPWDView = loginByPWDView;
    this.loginByPhoneNumHintView = loginByPhoneNumHintView;
    this.loginTextView = loginTextView;
    this.loginTitleView = loginTitleView;
    this.otherlogin = otherlogin;
    this.qq = qq;
    this.registerByPWDDeleteView1 = registerByPWDDeleteView1;
    this.registerByPWDDeleteView2 = registerByPWDDeleteView2;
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

  /**
   * Returns the same view that was passed to bind; for inflate that is the freshly inflated layout
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root are not
   * turned into layout params, and the caller must put the root into a container itself, e.g. with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so LayoutInflater can build
    // layout params for the root from that parent; attaching happens separately below, so root
    // here is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, since parent
    // is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared variable id, so when a required view is missing
   * the break leaves id holding exactly that view's id; optional lookups also overwrite id but
   * never break. Lookups run in a fixed order, so if several required views are missing, only the
   * first in that order is reported.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the shared error path after it,
    // instead of repeating the throw for each view.
    missingId: {
      id = R.id.HeadCover;
      // HeadCover is optional: a null result is kept and passed to the constructor as is.
      ImageView HeadCover = ViewBindings.findChildViewById(rootView, id);

      id = R.id.PWDEditText;
      EditText PWDEditText = ViewBindings.findChildViewById(rootView, id);
      // Example: if the tree has no PWDEditText, id still equals R.id.PWDEditText here, the break
      // skips every later lookup, and the error names PWDEditText.
      if (PWDEditText == null) {
        break missingId;
      }

      id = R.id.PhoneImageView;
      ImageView PhoneImageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.RegisterAbroadAccount;
      TextView RegisterAbroadAccount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.agreeAreaView;
      View agreeAreaView = ViewBindings.findChildViewById(rootView, id);
      if (agreeAreaView == null) {
        break missingId;
      }

      id = R.id.agreeCheckView;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // fails with ClassCastException here rather than with the missing-view error.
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

      // The next four ids use underscore names that map to camel-case fields; all four are
      // optional.
      id = R.id.ic_login_password;
      ImageView icLoginPassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_check_password;
      ImageView ivCheckPassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lineLogin;
      View lineLogin = ViewBindings.findChildViewById(rootView, id);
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
      // ProgressBar here is the core widget class imported above, not android.widget.ProgressBar,
      // so the view with this id must be that class or a subclass.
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
      View loginByPWDCheckView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDCheckView == null) {
        break missingId;
      }

      id = R.id.loginByPWDConfirmView;
      ProgressBar loginByPWDConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDConfirmView == null) {
        break missingId;
      }

      // Optional, unlike the other loginByPWD views around it.
      id = R.id.loginByPWDDeleteView;
      ImageView loginByPWDDeleteView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loginByPWDView;
      LinearLayout loginByPWDView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPWDView == null) {
        break missingId;
      }

      id = R.id.loginByPhoneNumHintView;
      TextView loginByPhoneNumHintView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.loginTitleView;
      View loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }

      // otherlogin is optional, while qq and weixin after it are required.
      id = R.id.otherlogin;
      TextView otherlogin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.qq;
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.registerByPWDDeleteView1;
      ImageView registerByPWDDeleteView1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.registerByPWDDeleteView2;
      ImageView registerByPWDDeleteView2 = ViewBindings.findChildViewById(rootView, id);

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
      View registerTitleView = ViewBindings.findChildViewById(rootView, id);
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
      View verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // Last required check; reaching the return below means every non-null field has a value.
      id = R.id.weixin;
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // Arguments are matched by position, and many share a type such as EditText or ImageView, so
      // a swapped pair would still compile but bind the wrong views; the order must follow the
      // constructor's parameter list.
      return new ActivityLoginNewBinding(rootView, HeadCover, PWDEditText, PhoneImageView,
          RegisterAbroadAccount, agreeAreaView, agreeCheckView, agreementView, checkPWDEditText,
          codeEditText, forgetPWDHintView, icLoginPassword, ivCheckPassword, ivCode, ivPassword,
          lineLogin, lineRegister, loginByCodeCheckView, loginByCodeConfirmView, loginByCodeEditText,
          loginByCodeView, loginByPWDChangeTypeView, loginByPWDCheckView, loginByPWDConfirmView,
          loginByPWDDeleteView, loginByPWDView, loginByPhoneNumHintView, loginTextView,
          loginTitleView, otherlogin, qq, registerByPWDDeleteView1, registerByPWDDeleteView2,
          registerChangeType1View, registerChangeType2View, registerConfirmView, registerHintView,
          registerPhoneNumEditText, registerTextView, registerTitleView, registerView, sendCodeView,
          statusTitleView, userNameEditText, userPWDEditText, verifyCodeView, weixin);
    }
    // getResourceName returns the full package:type/entry form, so a missing PWDEditText yields a
    // message ending in id/PWDEditText after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the NullPointerException is thrown instead of returning null,
    // so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
