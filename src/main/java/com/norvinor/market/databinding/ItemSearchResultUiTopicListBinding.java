/*
 * Exposes the eighteen child views of the item_search_result_ui_topic_list layout, plus its
 * LinearLayout root, as final typed fields. The inflate overloads build the tree from that layout
 * and pass it to bind. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Two of the ids, for line and tvTitle, are read from another
 * package's R class instead of this app's R. Those lookups therefore depend on that class's values
 * matching the ids in this layout.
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

public final class ItemSearchResultUiTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final ImageView ivOnePic;

  @NonNull
  public final ImageView ivPicNumb;

  @NonNull
  public final ImageView ivSessionIcon;

  @NonNull
  public final ImageView ivThreePic1;

  @NonNull
  public final ImageView ivThreePic2;

  @NonNull
  public final ImageView ivThreePic3;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final ColorRelativeLayout layoutPicNumb;

  @NonNull
  public final LinearLayout layoutThreePic;

  @NonNull
  public final RelativeLayout layoutThreePic3;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPicNumb;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, and only after all eighteen lookups have
   * succeeded; arguments are stored unchanged.
   */
  private ItemSearchResultUiTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCountView, @NonNull ImageView ivOnePic,
      @NonNull ImageView ivPicNumb, @NonNull ImageView ivSessionIcon,
      @NonNull ImageView ivThreePic1, @NonNull ImageView ivThreePic2,
      @NonNull ImageView ivThreePic3, @NonNull RelativeLayout layoutPic,
      @NonNull ColorRelativeLayout layoutPicNumb, @NonNull LinearLayout layoutThreePic,
      @NonNull RelativeLayout layoutThreePic3, @NonNull LinearLayout layoutTitle,
      @NonNull TextView likeCountView, @NonNull View line, @NonNull TextView tvContent,
      @NonNull TextView tvPicNumb, @NonNull TextView tvSessionName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentCountView = commentCountView;
    this.ivOnePic = ivOnePic;
    this.ivPicNumb = ivPicNumb;
    this.ivSessionIcon = ivSessionIcon;
    this.ivThreePic1 = ivThreePic1;
    this.ivThreePic2 = ivThreePic2;
    this.ivThreePic3 = ivThreePic3;
    this.layoutPic = layoutPic;
    this.layoutPicNumb = layoutPicNumb;
    this.layoutThreePic = layoutThreePic;
    this.layoutThreePic3 = layoutThreePic3;
    this.layoutTitle = layoutTitle;
    this.likeCountView = likeCountView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvPicNumb = tvPicNumb;
    this.tvSessionName = tvSessionName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUiTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not resolved
    // against a container; the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUiTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve layout attributes. Attach stays false so the inflater
    // returns this layout's root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.item_search_result_ui_topic_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUiTopicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id holding that view's id. The order decides which name
    // is reported: if iv_three_pic_2 and tv_pic_numb are both missing, iv_three_pic_2 is named
    // because it is checked first.
    missingId: {
      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      ImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_pic_numb;
      ImageView ivPicNumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPicNumb == null) {
        break missingId;
      }

      id = R.id.iv_session_icon;
      ImageView ivSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionIcon == null) {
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

      id = R.id.layout_pic;
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_pic_numb;
      // Assigned as a ColorRelativeLayout, so a different view class under layout_pic_numb throws
      // ClassCastException rather than reaching the null check.
      ColorRelativeLayout layoutPicNumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicNumb == null) {
        break missingId;
      }

      id = R.id.layout_three_pic;
      LinearLayout layoutThreePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreePic == null) {
        break missingId;
      }

      id = R.id.layout_three_pic_3;
      RelativeLayout layoutThreePic3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreePic3 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      // The id for line is read from com.beizi.ad.R.id, not R.id. The lookup matches only
      // while that value equals the id used in this layout.
      id = com.beizi.ad.R.id.line;
      // Declared as a plain View, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pic_numb;
      TextView tvPicNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNumb == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Like the line lookup above, this id comes from the other package's R class, so the lookup
      // succeeds only while that value equals the tv_title id in this layout.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemSearchResultUiTopicListBinding((LinearLayout) rootView, commentCountView,
          ivOnePic, ivPicNumb, ivSessionIcon, ivThreePic1, ivThreePic2, ivThreePic3, layoutPic,
          layoutPicNumb, layoutThreePic, layoutThreePic3, layoutTitle, likeCountView, line,
          tvContent, tvPicNumb, tvSessionName, tvTitle);
    }
    // Runs only after a break and turns the failed numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
