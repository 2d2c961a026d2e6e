/*
 * Binds the edit-user-info layout to typed references: inflate builds the view tree from
 * R.layout.activity_edit_user_info and hands its root to bind. bind finds each required child by
 * id, in a fixed order, and passes them all to the private constructor. The finished object keeps
 * those views in final fields and the root behind getRoot, so callers reach each widget without
 * their own lookups. bind returns only when every id resolves; the first absent id ends the search
 * and is named in a NullPointerException. The title entry is the one lookup kept as a nested
 * binding, built by IncludeThemeTitleLayoutBinding.bind, rather than as a view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * All fields are final and set once in the constructor, so an instance keeps pointing at the views
 * it was bound to; it reads nothing from them and changes none of them.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * The same object that bind received, only cast; getRoot returns it as a RelativeLayout, which
   * is why bind requires the layout's root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bticon;

  @NonNull
  public final RelativeLayout buttonView;

  @NonNull
  public final ImageView imUserIcon;

  @NonNull
  public final ImageView ivAppsPathArrow;

  @NonNull
  public final ImageView ivAppsPathArrow2;

  @NonNull
  public final ImageView ivAppsPathArrow3;

  @NonNull
  public final ImageView ivAppsPathArrow4;

  @NonNull
  public final ImageView ivAppsPathArrow6;

  @NonNull
  public final ImageView ivAppsUsernameArrow;

  @NonNull
  public final ImageView ivRealNameArrow;

  @NonNull
  public final LinearLayout llGoToRealName;

  /**
   * This is the project's com.norvinor.core.widget.ProgressBar, not the platform one. The view with
   * this id must be that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar logoutButton;

  @NonNull
  public final ImageView mobileicon;

  @NonNull
  public final ImageView qqicon;

  @NonNull
  public final LinearLayout rlBingUserInfo;

  @NonNull
  public final LinearLayout rlChangePassword;

  @NonNull
  public final ConstraintLayout rlEditUserbirthday;

  @NonNull
  public final ConstraintLayout rlEditUsergender;

  @NonNull
  public final ConstraintLayout rlEditUsericon;

  @NonNull
  public final ConstraintLayout rlEditUsername;

  @NonNull
  public final ConstraintLayout rlEditUsernickname;

  @NonNull
  public final ConstraintLayout rlEditUserregtime;

  /**
   * A nested binding, not a view: it wraps the view found under the title id, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding title;

  @NonNull
  public final TextView tvBirthdayInfo;

  @NonNull
  public final TextView tvGenderInfo;

  @NonNull
  public final TextView tvNicknameInfo;

  @NonNull
  public final TextView tvRealNameHint;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUserregtime;

  @NonNull
  public final TextView userAvatarTagView;

  @NonNull
  public final TextView userBirthdayTagView;

  @NonNull
  public final TextView userGenderTagView;

  @NonNull
  public final TextView userIdTagView;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final ConstraintLayout userInfoView;

  @NonNull
  public final TextView userNameTagView;

  @NonNull
  public final TextView userNickNameTagView;

  @NonNull
  public final TextView userRegisterTagView;

  @NonNull
  public final ImageView wexinicon;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without checks, matching each parameter to the field of the same name.
   */
  private ActivityEditUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bticon,
      @NonNull RelativeLayout buttonView, @NonNull ImageView imUserIcon,
      @NonNull ImageView ivAppsPathArrow, @NonNull ImageView ivAppsPathArrow2,
      @NonNull ImageView ivAppsPathArrow3, @NonNull ImageView ivAppsPathArrow4,
      @NonNull ImageView ivAppsPathArrow6, @NonNull ImageView ivAppsUsernameArrow,
      @NonNull ImageView ivRealNameArrow, @NonNull LinearLayout llGoToRealName,
      @NonNull ProgressBar logoutButton, @NonNull ImageView mobileicon, @NonNull ImageView qqicon,
      @NonNull LinearLayout rlBingUserInfo, @NonNull LinearLayout rlChangePassword,
      @NonNull ConstraintLayout rlEditUserbirthday, @NonNull ConstraintLayout rlEditUsergender,
      @NonNull ConstraintLayout rlEditUsericon, @NonNull ConstraintLayout rlEditUsername,
      @NonNull ConstraintLayout rlEditUsernickname, @NonNull ConstraintLayout rlEditUserregtime,
      @NonNull IncludeThemeTitleLayoutBinding title, @NonNull TextView tvBirthdayInfo,
      @NonNull TextView tvGenderInfo, @NonNull TextView tvNicknameInfo,
      @NonNull TextView tvRealNameHint, @NonNull TextView tvUsername,
      @NonNull TextView tvUserregtime, @NonNull TextView userAvatarTagView,
      @NonNull TextView userBirthdayTagView, @NonNull TextView userGenderTagView,
      @NonNull TextView userIdTagView, @NonNull TextView userIdView,
      @NonNull ConstraintLayout userInfoView, @NonNull TextView userNameTagView,
      @NonNull TextView userNickNameTagView, @NonNull TextView userRegisterTagView,
      @NonNull ImageView wexinicon) {
    this.rootView = rootView;
    this.bticon = bticon;
    this.buttonView = buttonView;
    this.imUserIcon = imUserIcon;
    this.ivAppsPathArrow = ivAppsPathArrow;
    this.ivAppsPathArrow2 = ivAppsPathArrow2;
    this.ivAppsPathArrow3 = ivAppsPathArrow3;
    this.ivAppsPathArrow4 = ivAppsPathArrow4;
    this.ivAppsPathArrow6 = ivAppsPathArrow6;
    this.ivAppsUsernameArrow = ivAppsUsernameArrow;
    this.ivRealNameArrow = ivRealNameArrow;
    this.llGoToRealName = llGoToRealName;
    this.logoutButton = logoutButton;
    this.mobileicon = mobileicon;
    this.qqicon = qqicon;
    this.rlBingUserInfo = rlBingUserInfo;
    this.rlChangePassword = rlChangePassword;
    this.rlEditUserbirthday = rlEditUserbirthday;
    this.rlEditUsergender = rlEditUsergender;
    this.rlEditUsericon = rlEditUsericon;
    this.rlEditUsername = rlEditUsername;
    this.rlEditUsernickname = rlEditUsernickname;
    this.rlEditUserregtime = rlEditUserregtime;
    this.title = title;
    this.tvBirthdayInfo = tvBirthdayInfo;
    this.tvGenderInfo = tvGenderInfo;
    this.tvNicknameInfo = tvNicknameInfo;
    this.tvRealNameHint = tvRealNameHint;
    this.tvUsername = tvUsername;
    this.tvUserregtime = tvUserregtime;
    this.userAvatarTagView = userAvatarTagView;
    this.userBirthdayTagView = userBirthdayTagView;
    this.userGenderTagView = userGenderTagView;
    this.userIdTagView = userIdTagView;
    this.userIdView = userIdView;
    this.userInfoView = userInfoView;
    this.userNameTagView = userNameTagView;
    this.userNickNameTagView = userNickNameTagView;
    this.userRegisterTagView = userRegisterTagView;
    this.wexinicon = wexinicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at bind time, typed as RelativeLayout through a covariant override
    // of ViewBinding.getRoot.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root element's
   * layout_ attributes are dropped until the view gets a parent.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater.inflate would return parent
    // rather than the layout's root, and bind would then search the wrong tree; passing parent
    // still lets LayoutParams be built from it.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent, the inflated tree is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when rootView is not a ViewGroup, which sends the first lookup straight to the
   * missing-view exception. If an id appears more than once, the match under the earliest child
   * wins.
   */
  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block past the return, so the throw below is reached
    // only on a missing view and never after a successful build.
    missingId: {
      id = R.id.bticon;
      // The lookup's return type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of being reported as missing.
      ImageView bticon = ViewBindings.findChildViewById(rootView, id);
      if (bticon == null) {
        // Breaking here leaves every later id unchecked, so the exception names only the first
        // absent view in this lookup order.
        break missingId;
      }

      id = R.id.buttonView;
      RelativeLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.im_user_icon;
      ImageView imUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_apps_path_arrow;
      ImageView ivAppsPathArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsPathArrow == null) {
        break missingId;
      }

      id = R.id.iv_apps_path_arrow2;
      ImageView ivAppsPathArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsPathArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_apps_path_arrow3;
      ImageView ivAppsPathArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsPathArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_apps_path_arrow4;
      ImageView ivAppsPathArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsPathArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_apps_path_arrow6;
      ImageView ivAppsPathArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsPathArrow6 == null) {
        break missingId;
      }

      id = R.id.iv_apps_username_arrow;
      ImageView ivAppsUsernameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsUsernameArrow == null) {
        break missingId;
      }

      id = R.id.iv_real_name_arrow;
      ImageView ivRealNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameArrow == null) {
        break missingId;
      }

      id = R.id.ll_go_to_real_name;
      LinearLayout llGoToRealName = ViewBindings.findChildViewById(rootView, id);
      if (llGoToRealName == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ProgressBar logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mobileicon;
      ImageView mobileicon = ViewBindings.findChildViewById(rootView, id);
      if (mobileicon == null) {
        break missingId;
      }

      id = R.id.qqicon;
      ImageView qqicon = ViewBindings.findChildViewById(rootView, id);
      if (qqicon == null) {
        break missingId;
      }

      id = R.id.rl_bingUserInfo;
      LinearLayout rlBingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBingUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_changePassword;
      LinearLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_edit_userbirthday;
      ConstraintLayout rlEditUserbirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUserbirthday == null) {
        break missingId;
      }

      id = R.id.rl_edit_usergender;
      ConstraintLayout rlEditUsergender = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUsergender == null) {
        break missingId;
      }

      id = R.id.rl_edit_usericon;
      ConstraintLayout rlEditUsericon = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUsericon == null) {
        break missingId;
      }

      id = R.id.rl_edit_username;
      ConstraintLayout rlEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUsername == null) {
        break missingId;
      }

      id = R.id.rl_edit_usernickname;
      ConstraintLayout rlEditUsernickname = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUsernickname == null) {
        break missingId;
      }

      id = R.id.rl_edit_userregtime;
      ConstraintLayout rlEditUserregtime = ViewBindings.findChildViewById(rootView, id);
      if (rlEditUserregtime == null) {
        break missingId;
      }

      // This id is read from com.beizi.ad.R.id, not from R.id like every other lookup here.
      // Whatever view carries it is handed to IncludeThemeTitleLayoutBinding.bind.
      id = com.beizi.ad.R.id.title;
      // Looked up as a plain View, so any view class passes this check; checking its contents is
      // left to IncludeThemeTitleLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so anything it throws surfaces
      // ahead of any later missing id.
      IncludeThemeTitleLayoutBinding binding_title = IncludeThemeTitleLayoutBinding.bind(title);

      id = R.id.tv_birthday_info;
      TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayInfo == null) {
        break missingId;
      }

      id = R.id.tv_gender_info;
      TextView tvGenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname_info;
      TextView tvNicknameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameInfo == null) {
        break missingId;
      }

      id = R.id.tv_real_name_hint;
      TextView tvRealNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameHint == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_userregtime;
      TextView tvUserregtime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserregtime == null) {
        break missingId;
      }

      id = R.id.userAvatarTagView;
      TextView userAvatarTagView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarTagView == null) {
        break missingId;
      }

      id = R.id.userBirthdayTagView;
      TextView userBirthdayTagView = ViewBindings.findChildViewById(rootView, id);
      if (userBirthdayTagView == null) {
        break missingId;
      }

      id = R.id.userGenderTagView;
      TextView userGenderTagView = ViewBindings.findChildViewById(rootView, id);
      if (userGenderTagView == null) {
        break missingId;
      }

      id = R.id.userIdTagView;
      TextView userIdTagView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTagView == null) {
        break missingId;
      }

      id = R.id.userIdView;
      TextView userIdView = ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      ConstraintLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.userNameTagView;
      TextView userNameTagView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTagView == null) {
        break missingId;
      }

      id = R.id.userNickNameTagView;
      TextView userNickNameTagView = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTagView == null) {
        break missingId;
      }

      id = R.id.userRegisterTagView;
      TextView userRegisterTagView = ViewBindings.findChildViewById(rootView, id);
      if (userRegisterTagView == null) {
        break missingId;
      }

      id = R.id.wexinicon;
      ImageView wexinicon = ViewBindings.findChildViewById(rootView, id);
      if (wexinicon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root fails here even
      // after every child was found. Many arguments share a type, such as the ImageView ones, so
      // swapping two in this list would still compile but store the wrong widgets in those fields.
      return new ActivityEditUserInfoBinding((RelativeLayout) rootView, bticon, buttonView,
          imUserIcon, ivAppsPathArrow, ivAppsPathArrow2, ivAppsPathArrow3, ivAppsPathArrow4,
          ivAppsPathArrow6, ivAppsUsernameArrow, ivRealNameArrow, llGoToRealName, logoutButton,
          mobileicon, qqicon, rlBingUserInfo, rlChangePassword, rlEditUserbirthday,
          rlEditUsergender, rlEditUsericon, rlEditUsername, rlEditUsernickname, rlEditUserregtime,
          binding_title, tvBirthdayInfo, tvGenderInfo, tvNicknameInfo, tvRealNameHint, tvUsername,
          tvUserregtime, userAvatarTagView, userBirthdayTagView, userGenderTagView, userIdTagView,
          userIdView, userInfoView, userNameTagView, userNickNameTagView, userRegisterTagView,
          wexinicon);
    }
    // id still holds the id of the failed lookup, because it is reassigned just before each
    // search. For example, if tv_username is absent, the lookups through tv_real_name_hint
    // succeed, the break leaves id at R.id.tv_username, and getResourceName turns it into a name
    // of the form package:id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that
    // package:id/name string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
