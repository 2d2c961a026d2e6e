/*
 * Binds the item_home_topic layout, a LinearLayout root with thirteen required child views: five
 * ImageViews, five container layouts (one of them a ColorRelativeLayout from the app's widget
 * package) and three TextViews. inflate creates the layout unattached, optionally adds it to
 * parent, and passes the root to bind. bind looks up every child by id in a fixed order. If all
 * thirteen are found it builds the instance; otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find. The class only exposes the views; it does
 * not fill any of them.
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

public final class ItemHomeTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnePic;

  @NonNull
  public final ImageView ivPicNumb;

  @NonNull
  public final ImageView ivThreePic1;

  @NonNull
  public final ImageView ivThreePic2;

  @NonNull
  public final ImageView ivThreePic3;

  @NonNull
  public final RelativeLayout layoutPic;

  /**
   * Typed as the app's ColorRelativeLayout, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ColorRelativeLayout layoutPicNumb;

  @NonNull
  public final LinearLayout layoutThreePic;

  /**
   * Stored separately from ivThreePic3; each is looked up on its own id, and both must exist.
   */
  @NonNull
  public final RelativeLayout layoutThreePic3;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPicNumb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind; all thirteen children are required.
   */
  private ItemHomeTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOnePic,
      @NonNull ImageView ivPicNumb, @NonNull ImageView ivThreePic1, @NonNull ImageView ivThreePic2,
      @NonNull ImageView ivThreePic3, @NonNull RelativeLayout layoutPic,
      @NonNull ColorRelativeLayout layoutPicNumb, @NonNull LinearLayout layoutThreePic,
      @NonNull RelativeLayout layoutThreePic3, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvContent, @NonNull TextView tvPicNumb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOnePic = ivOnePic;
    this.ivPicNumb = ivPicNumb;
    this.ivThreePic1 = ivThreePic1;
    this.ivThreePic2 = ivThreePic2;
    this.ivThreePic3 = ivThreePic3;
    this.layoutPic = layoutPic;
    this.layoutPicNumb = layoutPicNumb;
    this.layoutThreePic = layoutThreePic;
    this.layoutThreePic3 = layoutThreePic3;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvPicNumb = tvPicNumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the topic root that bind needs; attaching
    // is handled on the next lines.
    View root = inflater.inflate(R.layout.item_home_topic, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Ids follow the layout's snake_case names, while fields use camelCase. Renaming a view in
      // the layout changes the R.id constant that must be used here.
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
      // Looked up as RelativeLayout; a different container class under this id would fail at the
      // assignment.
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_pic_numb;
      // Looked up as the custom ColorRelativeLayout type, matching the field.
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

      // Unlike every other id in this method, this one comes from another package's R class. The
      // lookup succeeds only if that constant equals the id the layout gives its title view.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; arguments are passed in the constructor's order.
      return new ItemHomeTopicBinding((LinearLayout) rootView, ivOnePic, ivPicNumb, ivThreePic1,
          ivThreePic2, ivThreePic3, layoutPic, layoutPicNumb, layoutThreePic, layoutThreePic3,
          layoutTitle, tvContent, tvPicNumb, tvTitle);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
