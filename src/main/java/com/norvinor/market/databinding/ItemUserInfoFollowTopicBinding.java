/*
 * Binds item_user_info_follow_topic, a LinearLayout root with a count area (image, text and a
 * ColorRelativeLayout), single, pair and triple picture views with their containers, a title,
 * content text and a split View. bind requires all fifteen children: it looks them up in field
 * order and builds the binding only when each one is found. Every picture view must therefore
 * exist in the layout for binding to succeed. The inflate overloads create the tree and then
 * delegate to bind, and getRoot and the root field refer to the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ItemUserInfoFollowTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countImageView;

  /**
   * ColorRelativeLayout is a custom class from the ui widget package, and bind requires the
   * countLayout view to be of that type.
   */
  @NonNull
  public final ColorRelativeLayout countLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView ivOnePic;

  /**
   * ivThreePic1 to ivThreePic3 match the ids iv_three_pic_1 to iv_three_pic_3. ivTwoPic1 and
   * ivTwoPic2 match iv_two_pic_1 and iv_two_pic_2 in the same way.
   */
  @NonNull
  public final ImageView ivThreePic1;

  @NonNull
  public final ImageView ivThreePic2;

  @NonNull
  public final ImageView ivThreePic3;

  @NonNull
  public final ImageView ivTwoPic1;

  @NonNull
  public final ImageView ivTwoPic2;

  /**
   * A RelativeLayout, while the two multi-picture containers below are LinearLayouts. Each lookup
   * in bind checks for its own type.
   */
  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final LinearLayout layoutThreePic;

  @NonNull
  public final LinearLayout layoutTwoPic;

  /**
   * Same object as rootView. bind fills it by casting the layout root, not by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget carrying the v_split id is accepted.
   */
  @NonNull
  public final View vSplit;

  /**
   * Only stores references. bind calls it after checking that no lookup returned null, and the
   * argument order here must match the call in bind.
   */
  private ItemUserInfoFollowTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countImageView, @NonNull ColorRelativeLayout countLayout,
      @NonNull TextView countTextView, @NonNull ImageView ivOnePic,
      @NonNull ImageView ivThreePic1, @NonNull ImageView ivThreePic2,
      @NonNull ImageView ivThreePic3, @NonNull ImageView ivTwoPic1, @NonNull ImageView ivTwoPic2,
      @NonNull RelativeLayout layoutPic, @NonNull LinearLayout layoutThreePic,
      @NonNull LinearLayout layoutTwoPic, @NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vSplit) {
    this.rootView = rootView;
    this.countImageView = countImageView;
    this.countLayout = countLayout;
    this.countTextView = countTextView;
    this.ivOnePic = ivOnePic;
    this.ivThreePic1 = ivThreePic1;
    this.ivThreePic2 = ivThreePic2;
    this.ivThreePic3 = ivThreePic3;
    this.ivTwoPic1 = ivTwoPic1;
    this.ivTwoPic2 = ivTwoPic2;
    this.layoutPic = layoutPic;
    this.layoutThreePic = layoutThreePic;
    this.layoutTwoPic = layoutTwoPic;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor sized by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_user_info_follow_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFollowTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countImageView;
      // The count views are looked up first. A layout missing countImageView is therefore reported
      // under that id before any picture view is checked.
      ImageView countImageView = ViewBindings.findChildViewById(rootView, id);
      if (countImageView == null) {
        break missingId;
      }

      id = R.id.countLayout;
      ColorRelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      // Each picture view gets its own lookup and null check. Omitting any one of the six images
      // fails the whole bind.
      ImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_1;
      ImageView ivThreePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic1 == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_2;
      ImageView ivThreePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic2 == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_3;
      ImageView ivThreePic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic3 == null) {
        break missingId;
      }

      id = R.id.iv_two_pic_1;
      ImageView ivTwoPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPic1 == null) {
        break missingId;
      }

      id = R.id.iv_two_pic_2;
      ImageView ivTwoPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPic2 == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_three_pic;
      LinearLayout layoutThreePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreePic == null) {
        break missingId;
      }

      id = R.id.layout_two_pic;
      LinearLayout layoutTwoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoPic == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this throws ClassCastException, but only after
      // the first twelve lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This id is read from a separate package's R class, unlike the lookups around it.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_split;
      // vSplit is the last lookup, so it is reported only when all fourteen views before it were
      // found.
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, and rootView is passed again as
      // the root-view argument.
      return new ItemUserInfoFollowTopicBinding((LinearLayout) rootView, countImageView, countLayout,
          countTextView, ivOnePic, ivThreePic1, ivThreePic2, ivThreePic3, ivTwoPic1, ivTwoPic2,
          layoutPic, layoutThreePic, layoutTwoPic, root, tvContent, tvTitle, vSplit);
    }
    // For example, if iv_two_pic_2 and tv_content are both missing, the loop breaks at
    // iv_two_pic_2, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
