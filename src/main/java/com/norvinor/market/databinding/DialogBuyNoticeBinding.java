/*
 * Gives typed access to the views of the dialog_buy_notice layout, so callers do not have to look
 * each one up again. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also be called on a tree that already exists. bind looks up eleven child views in a
 * fixed order. It either returns a binding with every one of them set or throws, naming the first
 * id it could not find.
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

/**
 * The constructor is private and only bind calls it, after checking each lookup, so no field of an
 * existing instance is null.
 */
public final class DialogBuyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is declared as the project's ProgressBar widget, so the view under btn_know must be
   * that class or a subclass; any other class fails with a ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar btnKnow;

  @NonNull
  public final SmoothCircleCheckBox checkbox;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainHint1;

  @NonNull
  public final TextView tvExplainHint2;

  @NonNull
  public final TextView tvExplainHint3;

  @NonNull
  public final TextView tvExplainHint4;

  @NonNull
  public final TextView tvTitle;

  private DialogBuyNoticeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar btnKnow,
      @NonNull SmoothCircleCheckBox checkbox, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutSell, @NonNull LinearLayout llParent,
      @NonNull TextView tvExplain, @NonNull TextView tvExplainHint1,
      @NonNull TextView tvExplainHint2, @NonNull TextView tvExplainHint3,
      @NonNull TextView tvExplainHint4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.checkbox = checkbox;
    this.layoutBottom = layoutBottom;
    this.layoutSell = layoutSell;
    this.llParent = llParent;
    this.tvExplain = tvExplain;
    this.tvExplainHint1 = tvExplainHint1;
    this.tvExplainHint2 = tvExplainHint2;
    this.tvExplainHint3 = tvExplainHint3;
    this.tvExplainHint4 = tvExplainHint4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, so
   * they take effect only once some container adds the view.
   */
  @NonNull
  public static DialogBuyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is done by hand below, so the inflater can build
    // layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.dialog_buy_notice, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that returns null ends the search at once, so only one id is reported even when
   * several views are missing.
   */
  @NonNull
  public static DialogBuyNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_know;
      ProgressBar btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // This constant is read from another package's R class, not the app's, so the lookup
      // succeeds only if it equals the id the layout gives the view; the same holds for the title
      // id below.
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

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explain_hint1;
      TextView tvExplainHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainHint1 == null) {
        break missingId;
      }

      id = R.id.tv_explain_hint2;
      TextView tvExplainHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainHint2 == null) {
        break missingId;
      }

      id = R.id.tv_explain_hint3;
      TextView tvExplainHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainHint3 == null) {
        break missingId;
      }

      id = R.id.tv_explain_hint4;
      TextView tvExplainHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainHint4 == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // a ClassCastException here, after all lookups have passed.
      return new DialogBuyNoticeBinding((LinearLayout) rootView, btnKnow, checkbox, layoutBottom,
          layoutSell, llParent, tvExplain, tvExplainHint1, tvExplainHint2, tvExplainHint3,
          tvExplainHint4, tvTitle);
    }
    // This is reached only through a break. For example, if btn_know is found but checkbox is not,
    // id holds the checkbox constant and getResourceName turns it into the package:type/name form
    // that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
