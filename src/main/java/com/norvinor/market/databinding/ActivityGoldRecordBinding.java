/*
 * Binds the inflated activity_gold_record layout to typed, final fields so callers reach its views
 * without further lookups. Both inflate overloads end in bind, which finds each required child by
 * id, wraps the included title bar in its own binding and calls the private constructor. A missing
 * child stops binding with a NullPointerException that names it.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.gamebox.R;

public final class ActivityGoldRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guidLinkView;

  @NonNull
  public final TextView guideArrowView;

  @NonNull
  public final ListView moneyLogList;

  @NonNull
  public final IncludeThemeTitleLayoutBinding titleBar;

  @NonNull
  public final LinearLayout tvEmpty;

  private ActivityGoldRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guidLinkView, @NonNull TextView guideArrowView,
      @NonNull ListView moneyLogList, @NonNull IncludeThemeTitleLayoutBinding titleBar,
      @NonNull LinearLayout tvEmpty) {
    this.rootView = rootView;
    this.guidLinkView = guidLinkView;
    this.guideArrowView = guideArrowView;
    this.moneyLogList = moneyLogList;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params of
    // the parent's type. The root is then added by hand before binding.
    View root = inflater.inflate(R.layout.activity_gold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the failed lookup. For example, if guidLinkView is
    // found but guideArrowView is not, the message names guideArrowView.
    missingId: {
      id = R.id.guidLinkView;
      TextView guidLinkView = ViewBindings.findChildViewById(rootView, id);
      if (guidLinkView == null) {
        break missingId;
      }

      id = R.id.guideArrowView;
      TextView guideArrowView = ViewBindings.findChildViewById(rootView, id);
      if (guideArrowView == null) {
        break missingId;
      }

      id = R.id.moneyLogList;
      ListView moneyLogList = ViewBindings.findChildViewById(rootView, id);
      if (moneyLogList == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the included layout's binding is stored, so its views are reached through titleBar
      // rather than as direct fields.
      IncludeThemeTitleLayoutBinding binding_titleBar = IncludeThemeTitleLayoutBinding.bind(titleBar);

      id = com.beizi.ad.R.id.tv_empty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityGoldRecordBinding((RelativeLayout) rootView, guidLinkView, guideArrowView,
          moneyLogList, binding_titleBar, tvEmpty);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
