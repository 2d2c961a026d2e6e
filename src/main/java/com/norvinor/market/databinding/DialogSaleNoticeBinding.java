/*
 * Binds dialog_sale_notice, whose root is a LinearLayout, to five descendants: a ProgressBar, a
 * SmoothCircleCheckBox, two LinearLayouts and a title TextView. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each ID in order and builds the binding only after
 * all five are found. A missing ID ends in a NullPointerException naming that resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class DialogSaleNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnKnow;

  @NonNull
  public final SmoothCircleCheckBox checkbox;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final TextView tvTitle;

  private DialogSaleNoticeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar btnKnow,
      @NonNull SmoothCircleCheckBox checkbox, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutSell, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.checkbox = checkbox;
    this.layoutBottom = layoutBottom;
    this.layoutSell = layoutSell;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSaleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the returned view is the dialog's
    // own root; attaching, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sale_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so after a break it names exactly the child that was not
    // found.
    missingId: {
      id = R.id.btn_know;
      ProgressBar btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // The checkbox and tv_title IDs are taken from com.beizi.ad.R, while the other three come
      // from the imported com.norvinor.gamebox.R. The layout must assign those same constants, or
      // the lookup returns null.
      id = com.beizi.ad.R.id.checkbox;
      SmoothCircleCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new DialogSaleNoticeBinding((LinearLayout) rootView, btnKnow, checkbox, layoutBottom,
          layoutSell, tvTitle);
    }
    // Only reached after a break; the resource name makes the failing child identifiable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
