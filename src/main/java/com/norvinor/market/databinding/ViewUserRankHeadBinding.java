/*
 * Inflates or wraps the view_user_rank_head layout and binds nineteen references besides the
 * private root. There are three parallel sets, each with an area layout, an im image, a Sex image,
 * a userinfo layout, a name text and a usergroup text, plus rlRankhead. bind looks the children up
 * one by one and aborts on the first absent view, so construction happens only when all are
 * present. rlRankhead is not looked up, because it is the root itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ViewUserRankHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstArea;

  @NonNull
  public final ImageView imFirst;

  @NonNull
  public final ImageView imFirstSex;

  @NonNull
  public final ImageView imSecond;

  @NonNull
  public final ImageView imSecondSex;

  @NonNull
  public final ImageView imThird;

  @NonNull
  public final ImageView imThirdSex;

  @NonNull
  public final RelativeLayout rlFirstuserinfo;

  /**
   * Holds the same object as rootView and getRoot(), exposed under a second name.
   */
  @NonNull
  public final RelativeLayout rlRankhead;

  @NonNull
  public final RelativeLayout rlSeconduserinfo;

  @NonNull
  public final RelativeLayout rlThirduserinfo;

  @NonNull
  public final RelativeLayout secondArea;

  @NonNull
  public final RelativeLayout thirdArea;

  @NonNull
  public final TextView tvFirstname;

  @NonNull
  public final TextView tvSecondname;

  @NonNull
  public final TextView tvThirdname;

  @NonNull
  public final TextView tvUsergroup1;

  @NonNull
  public final TextView tvUsergroup2;

  @NonNull
  public final TextView tvUsergroup3;

  /**
   * Arguments follow field declaration order, with rlRankhead between the first and second
   * userinfo layouts. Swapping two parameters of the same type would still compile and would bind
   * the wrong view to a field.
   */
  private ViewUserRankHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstArea, @NonNull ImageView imFirst,
      @NonNull ImageView imFirstSex, @NonNull ImageView imSecond, @NonNull ImageView imSecondSex,
      @NonNull ImageView imThird, @NonNull ImageView imThirdSex,
      @NonNull RelativeLayout rlFirstuserinfo, @NonNull RelativeLayout rlRankhead,
      @NonNull RelativeLayout rlSeconduserinfo, @NonNull RelativeLayout rlThirduserinfo,
      @NonNull RelativeLayout secondArea, @NonNull RelativeLayout thirdArea,
      @NonNull TextView tvFirstname, @NonNull TextView tvSecondname, @NonNull TextView tvThirdname,
      @NonNull TextView tvUsergroup1, @NonNull TextView tvUsergroup2,
      @NonNull TextView tvUsergroup3) {
    this.rootView = rootView;
    this.firstArea = firstArea;
    this.imFirst = imFirst;
    this.imFirstSex = imFirstSex;
    this.imSecond = imSecond;
    this.imSecondSex = imSecondSex;
    this.imThird = imThird;
    this.imThirdSex = imThirdSex;
    this.rlFirstuserinfo = rlFirstuserinfo;
    this.rlRankhead = rlRankhead;
    this.rlSeconduserinfo = rlSeconduserinfo;
    this.rlThirduserinfo = rlThirduserinfo;
    this.secondArea = secondArea;
    this.thirdArea = thirdArea;
    this.tvFirstname = tvFirstname;
    this.tvSecondname = tvSecondname;
    this.tvThirdname = tvThirdname;
    this.tvUsergroup1 = tvUsergroup1;
    this.tvUsergroup2 = tvUsergroup2;
    this.tvUsergroup3 = tvUsergroup3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always gets this layout's root rather than parent. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_user_rank_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRankHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break leaves it naming the absent view. For
    // example, if only tv_usergroup3 is absent, seventeen lookups succeed and the message names
    // tv_usergroup3.
    missingId: {
      id = R.id.first_area;
      RelativeLayout firstArea = ViewBindings.findChildViewById(rootView, id);
      if (firstArea == null) {
        break missingId;
      }

      id = R.id.im_first;
      ImageView imFirst = ViewBindings.findChildViewById(rootView, id);
      if (imFirst == null) {
        break missingId;
      }

      // Each Sex image is looked up right after its rank's image, so the order alternates across
      // the three ranks instead of finishing one rank at a time. This order decides which missing
      // ID is reported first.
      id = R.id.im_firstSex;
      ImageView imFirstSex = ViewBindings.findChildViewById(rootView, id);
      if (imFirstSex == null) {
        break missingId;
      }

      id = R.id.im_second;
      ImageView imSecond = ViewBindings.findChildViewById(rootView, id);
      if (imSecond == null) {
        break missingId;
      }

      id = R.id.im_secondSex;
      ImageView imSecondSex = ViewBindings.findChildViewById(rootView, id);
      if (imSecondSex == null) {
        break missingId;
      }

      id = R.id.im_third;
      ImageView imThird = ViewBindings.findChildViewById(rootView, id);
      if (imThird == null) {
        break missingId;
      }

      id = R.id.im_thirdSex;
      ImageView imThirdSex = ViewBindings.findChildViewById(rootView, id);
      if (imThirdSex == null) {
        break missingId;
      }

      id = R.id.rl_firstuserinfo;
      RelativeLayout rlFirstuserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstuserinfo == null) {
        break missingId;
      }

      // The root view is used as rlRankhead with no lookup or null check. This cast runs midway
      // through the sequence, so a root that is not a RelativeLayout throws ClassCastException
      // here even when a later ID is missing, while an ID missing earlier is still reported first.
      RelativeLayout rlRankhead = (RelativeLayout) rootView;

      id = R.id.rl_seconduserinfo;
      RelativeLayout rlSeconduserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSeconduserinfo == null) {
        break missingId;
      }

      id = R.id.rl_thirduserinfo;
      RelativeLayout rlThirduserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlThirduserinfo == null) {
        break missingId;
      }

      id = R.id.second_area;
      RelativeLayout secondArea = ViewBindings.findChildViewById(rootView, id);
      if (secondArea == null) {
        break missingId;
      }

      id = R.id.third_area;
      RelativeLayout thirdArea = ViewBindings.findChildViewById(rootView, id);
      if (thirdArea == null) {
        break missingId;
      }

      id = R.id.tv_firstname;
      TextView tvFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstname == null) {
        break missingId;
      }

      id = R.id.tv_secondname;
      TextView tvSecondname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondname == null) {
        break missingId;
      }

      id = R.id.tv_thirdname;
      TextView tvThirdname = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdname == null) {
        break missingId;
      }

      id = R.id.tv_usergroup1;
      TextView tvUsergroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsergroup1 == null) {
        break missingId;
      }

      id = R.id.tv_usergroup2;
      TextView tvUsergroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsergroup2 == null) {
        break missingId;
      }

      id = R.id.tv_usergroup3;
      TextView tvUsergroup3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsergroup3 == null) {
        break missingId;
      }

      // Reaching this call means all eighteen lookups succeeded. The root cast here repeats the
      // one made for rlRankhead, so both names refer to one object.
      return new ViewUserRankHeadBinding((RelativeLayout) rootView, firstArea, imFirst, imFirstSex,
          imSecond, imSecondSex, imThird, imThirdSex, rlFirstuserinfo, rlRankhead,
          rlSeconduserinfo, rlThirduserinfo, secondArea, thirdArea, tvFirstname, tvSecondname,
          tvThirdname, tvUsergroup1, tvUsergroup2, tvUsergroup3);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
