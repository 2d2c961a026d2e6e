/*
 * Holds typed references to the fifteen views of the subject_detail_head layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout detached, may add it to a parent, and
 * then pass the root to bind. bind looks up each id in a fixed order and builds the binding only
 * when all fifteen views are found; otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.RoundRelativeLayout;

public final class SubjectDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorArea;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as the app's RoundRelativeLayout; the view under levelLayout must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundRelativeLayout levelLayout;

  @NonNull
  public final LinearLayout ll;

  /**
   * Handed out as found; nothing here sets an adapter or layout manager, so the caller must do
   * that.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount11;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvPostdate;

  private SubjectDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorArea, @NonNull ImageView divPhoto, @NonNull ImageView ivAvatar,
      @NonNull RoundRelativeLayout levelLayout, @NonNull LinearLayout ll,
      @NonNull RecyclerView medalRecyclerView, @NonNull RelativeLayout rlTitle1,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvCount1,
      @NonNull TextView tvCount11, @NonNull TextView tvHot, @NonNull TextView tvLevel,
      @NonNull TextView tvLove, @NonNull TextView tvPostdate) {
    // Plain assignments; the non-null promise on each field rests on bind checking every lookup
    // first.
    this.rootView = rootView;
    this.authorArea = authorArea;
    this.divPhoto = divPhoto;
    this.ivAvatar = ivAvatar;
    this.levelLayout = levelLayout;
    this.ll = ll;
    this.medalRecyclerView = medalRecyclerView;
    this.rlTitle1 = rlTitle1;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvCount1 = tvCount1;
    this.tvCount11 = tvCount11;
    this.tvHot = tvHot;
    this.tvLevel = tvLevel;
    this.tvLove = tvLove;
    this.tvPostdate = tvPostdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when parent is given, so root is the layout's LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.subject_detail_head, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectDetailHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view; e.g. with
    // the first eight views present and tv_content absent, id is R.id.tv_content and the six later
    // lookups are skipped.
    missingId: {
      id = R.id.authorArea;
      LinearLayout authorArea = ViewBindings.findChildViewById(rootView, id);
      if (authorArea == null) {
        break missingId;
      }

      // Field names are the camel-case form of the XML ids: div_photo becomes divPhoto. Renaming
      // an id in the layout therefore changes both the R.id constant and the field.
      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      RoundRelativeLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count11;
      TextView tvCount11 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount11 == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_postdate;
      TextView tvPostdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostdate == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; it throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new SubjectDetailHeadBinding((LinearLayout) rootView, authorArea, divPhoto, ivAvatar,
          levelLayout, ll, medalRecyclerView, rlTitle1, tvAuthor, tvContent, tvCount1, tvCount11,
          tvHot, tvLevel, tvLove, tvPostdate);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
