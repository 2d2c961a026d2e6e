/*
 * Binds the inflated activity_goods_detail layout to typed, final fields for callers. Inflating
 * goes through bind, which looks up ten children in a fixed order, replaces the included title
 * view with its own binding and builds the instance through the private constructor. The first
 * view that cannot be found ends binding with a NullPointerException carrying its resource name.
 * An instance therefore exists only when every field is set. A found view of the wrong type
 * surfaces as a ClassCastException instead.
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

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.TopicContentView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout when it builds the
   * instance, after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final TopicContentView contentView;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * Holds the binding of the included title layout rather than the view found under rl_toptitle.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding rlToptitle;

  /**
   * Typed with the ProgressBar class imported from com.norvinor.core.widget, not
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar tvBuygood;

  @NonNull
  public final TextView tvGoodstitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomArea, @NonNull LinearLayout contentArea,
      @NonNull TopicContentView contentView, @NonNull ImageView divPhoto,
      @NonNull RelativeLayout rlPhoto, @NonNull IncludeThemeTitleLayoutBinding rlToptitle,
      @NonNull ProgressBar tvBuygood, @NonNull TextView tvGoodstitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.contentArea = contentArea;
    this.contentView = contentView;
    this.divPhoto = divPhoto;
    this.rlPhoto = rlPhoto;
    this.rlToptitle = rlToptitle;
    this.tvBuygood = tvBuygood;
    this.tvGoodstitle = tvGoodstitle;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params. Attaching
    // is done by addView, which lets bind work on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id at the view that failed. For example, when
    // bottom_area and content_area exist but contentView does not, the message names contentView.
    missingId: {
      id = R.id.bottom_area;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentView;
      TopicContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_toptitle;
      View rlToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlToptitle == null) {
        break missingId;
      }
      // The included title layout's root is found by id first, then bound by its own binding
      // class.
      IncludeThemeTitleLayoutBinding binding_rlToptitle = IncludeThemeTitleLayoutBinding.bind(rlToptitle);

      id = R.id.tv_buygood;
      // The assignment to com.norvinor.core.widget.ProgressBar fails with ClassCastException if the
      // view under this id has another type. That case is not reported as missing.
      ProgressBar tvBuygood = ViewBindings.findChildViewById(rootView, id);
      if (tvBuygood == null) {
        break missingId;
      }

      id = R.id.tv_Goodstitle;
      TextView tvGoodstitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every child is found, so a wrong root
      // type is not reported as a missing view.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, bottomArea, contentArea,
          contentView, divPhoto, rlPhoto, binding_rlToptitle, tvBuygood, tvGoodstitle, tvPrice,
          tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
