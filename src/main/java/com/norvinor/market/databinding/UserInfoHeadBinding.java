/*
 * Turns the user_info_head layout into one object with a typed field for each view that code
 * needs. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order, and it throws as soon as one is absent. When every lookup
 * succeeds, it builds the object. The fields are set once in the private constructor and never
 * change, so an instance only carries these view references. getRoot hands back the top
 * ConstraintLayout, which the caller attaches to a screen or container.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ShadowLayout;
import com.norvinor.market.ui.widget.customView.RoundRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class UserInfoHeadBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. It ends in an underscore because the public field below
   * already uses the plain name rootView. bind passes the same cast object into both fields.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * This is the same ConstraintLayout object as rootView_, so reading this field or calling
   * getRoot gives the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ProgressBar here is com.norvinor.core.widget.ProgressBar, not the platform class. If the
   * layout's btn_chat, btn_friend or btn_suggest is changed to another type, the lookup in bind no
   * longer matches this field type.
   */
  @NonNull
  public final ProgressBar btnChat;

  @NonNull
  public final ProgressBar btnFriend;

  @NonNull
  public final ProgressBar btnSuggest;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgId;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ShadowLayout lMedal;

  @NonNull
  public final LinearLayout llVisitUser;

  @NonNull
  public final LinearLayout mainArea;

  @NonNull
  public final RTextView medalRight;

  @NonNull
  public final TextView noVisitView;

  @NonNull
  public final RoundRelativeLayout rlLevel;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserFan;

  @NonNull
  public final TextView tvUserFollow;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserfantext;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final RelativeLayout userfansArea;

  @NonNull
  public final RelativeLayout userfollowArea;

  @NonNull
  public final LinearLayout visitArea;

  /**
   * The constructor is private, so bind is the only way to create an instance and every field has
   * passed a null check first. Its parameters follow the argument order used in bind, not the
   * field order: rootView comes after rlTitle. A reordering here must be matched in that call.
   */
  private UserInfoHeadBinding(@NonNull ConstraintLayout rootView_, @NonNull ProgressBar btnChat,
      @NonNull ProgressBar btnFriend, @NonNull ProgressBar btnSuggest, @NonNull ImageView divPhoto,
      @NonNull ImageView imageView3, @NonNull ImageView imgId, @NonNull ImageView imgMedal,
      @NonNull ShadowLayout lMedal, @NonNull LinearLayout llVisitUser,
      @NonNull LinearLayout mainArea, @NonNull RTextView medalRight, @NonNull TextView noVisitView,
      @NonNull RoundRelativeLayout rlLevel, @NonNull ConstraintLayout rlTitle,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvLevel, @NonNull TextView tvMedal,
      @NonNull TextView tvName, @NonNull TextView tvUserFan, @NonNull TextView tvUserFollow,
      @NonNull TextView tvUserId, @NonNull TextView tvUserfantext, @NonNull TextView tvYear,
      @NonNull RelativeLayout userfansArea, @NonNull RelativeLayout userfollowArea,
      @NonNull LinearLayout visitArea) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFriend = btnFriend;
    this.btnSuggest = btnSuggest;
    this.divPhoto = divPhoto;
    this.imageView3 = imageView3;
    this.imgId = imgId;
    this.imgMedal = imgMedal;
    this.lMedal = lMedal;
    this.llVisitUser = llVisitUser;
    this.mainArea = mainArea;
    this.medalRight = medalRight;
    this.noVisitView = noVisitView;
    this.rlLevel = rlLevel;
    this.rlTitle = rlTitle;
    this.tvLevel = tvLevel;
    this.tvMedal = tvMedal;
    this.tvName = tvName;
    this.tvUserFan = tvUserFan;
    this.tvUserFollow = tvUserFollow;
    this.tvUserId = tvUserId;
    this.tvUserfantext = tvUserfantext;
    this.tvYear = tvYear;
    this.userfansArea = userfansArea;
    this.userfollowArea = userfollowArea;
    this.visitArea = visitArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * The layout is inflated with no parent. Layout attributes on the layout's root element are then
   * not applied, and the caller supplies layout params when adding the root somewhere.
   */
  @NonNull
  public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that the root's layout params are built for it.
   * Attaching is done separately with addView. A null parent is allowed only when attachToParent
   * is false; otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves id holding the id it was looking for and breaks out of this block
    // to the error path below. Reaching the return inside the block means every required view was
    // found.
    missingId: {
      // The lookups run in this fixed order, so only the first missing view is reported. If both
      // btn_friend and tv_name are absent, the message names btn_friend.
      id = R.id.btn_chat;
      ProgressBar btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_friend;
      ProgressBar btnFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnFriend == null) {
        break missingId;
      }

      id = R.id.btn_suggest;
      ProgressBar btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_id;
      ImageView imgId = ViewBindings.findChildViewById(rootView, id);
      if (imgId == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.l_medal;
      ShadowLayout lMedal = ViewBindings.findChildViewById(rootView, id);
      if (lMedal == null) {
        break missingId;
      }

      id = R.id.ll_visit_user;
      LinearLayout llVisitUser = ViewBindings.findChildViewById(rootView, id);
      if (llVisitUser == null) {
        break missingId;
      }

      id = R.id.main_area;
      LinearLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.medal_right;
      RTextView medalRight = ViewBindings.findChildViewById(rootView, id);
      if (medalRight == null) {
        break missingId;
      }

      id = R.id.noVisitView;
      TextView noVisitView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitView == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RoundRelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast here, after the first fourteen lookups (btn_chat through rl_title). A
      // root that is not a ConstraintLayout throws ClassCastException at this point, but a missing
      // view among those fourteen is reported with a NullPointerException first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_fan;
      TextView tvUserFan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFan == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      TextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_userfantext;
      TextView tvUserfantext = ViewBindings.findChildViewById(rootView, id);
      if (tvUserfantext == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.userfansArea;
      RelativeLayout userfansArea = ViewBindings.findChildViewById(rootView, id);
      if (userfansArea == null) {
        break missingId;
      }

      id = R.id.userfollowArea;
      RelativeLayout userfollowArea = ViewBindings.findChildViewById(rootView, id);
      if (userfollowArea == null) {
        break missingId;
      }

      id = R.id.visitArea;
      LinearLayout visitArea = ViewBindings.findChildViewById(rootView, id);
      if (visitArea == null) {
        break missingId;
      }

      // rootView is cast again for rootView_, and rootView1 fills the public rootView slot. Both
      // name the same object.
      return new UserInfoHeadBinding((ConstraintLayout) rootView, btnChat, btnFriend, btnSuggest,
          divPhoto, imageView3, imgId, imgMedal, lMedal, llVisitUser, mainArea, medalRight,
          noVisitView, rlLevel, rlTitle, rootView1, tvLevel, tvMedal, tvName, tvUserFan,
          tvUserFollow, tvUserId, tvUserfantext, tvYear, userfansArea, userfollowArea, visitArea);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. A missing
    // tv_year therefore gives a message ending in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives an instance with any of its fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
