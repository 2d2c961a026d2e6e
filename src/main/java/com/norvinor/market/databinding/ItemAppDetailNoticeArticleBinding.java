/*
 * Binds the item_app_detail_notice_article layout to typed fields: two image views, a gradient
 * button, a marquee text view and llDetail. bind looks up four children by id in order and throws
 * on the first one missing, while llDetail is not looked up at all but taken as the root itself.
 * getRoot and llDetail therefore return the same RelativeLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.MyGradientRoundButton;

public final class ItemAppDetailNoticeArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconImgView;

  @NonNull
  public final MyGradientRoundButton iconTextView;

  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final MarqueeTextView titleView;

  private ItemAppDetailNoticeArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowView, @NonNull ImageView iconImgView,
      @NonNull MyGradientRoundButton iconTextView, @NonNull RelativeLayout llDetail,
      @NonNull MarqueeTextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconImgView = iconImgView;
    this.iconTextView = iconTextView;
    this.llDetail = llDetail;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailNoticeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailNoticeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_notice_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailNoticeArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iconImgView;
      ImageView iconImgView = ViewBindings.findChildViewById(rootView, id);
      if (iconImgView == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      // The found view is cast to MyGradientRoundButton on assignment, so a view of another type
      // under this id throws ClassCastException rather than breaking out.
      MyGradientRoundButton iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // llDetail is the root view itself, so it needs no lookup, cannot be missing and leaves id
      // unchanged; the cast fails if the layout root is not a RelativeLayout.
      RelativeLayout llDetail = (RelativeLayout) rootView;

      id = R.id.titleView;
      MarqueeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemAppDetailNoticeArticleBinding((RelativeLayout) rootView, arrowView, iconImgView,
          iconTextView, llDetail, titleView);
    }
    // Only the four looked-up ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
