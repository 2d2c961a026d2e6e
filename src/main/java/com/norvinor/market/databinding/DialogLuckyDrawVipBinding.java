/*
 * Binds the dialog_lucky_draw_vip layout: a ConstraintLayout root holding six Guideline helpers
 * and two TextViews. The static inflate methods create the views and pass the root to bind, which
 * finds each child by id in a fixed order. A binding is built only when all eight are found;
 * otherwise bind throws a NullPointerException whose message carries the resource name of the
 * first missing id. Unlike the non-VIP lucky-draw binding, no tv_hint view is looked up, so a
 * layout without one still binds.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogLuckyDrawVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines take part only in constraint layout and are not drawn; holding them here lets code
   * adjust the dialog's proportions.
   */
  @NonNull
  public final Guideline glContentH1;

  @NonNull
  public final Guideline glContentH2;

  @NonNull
  public final Guideline glContentV1;

  @NonNull
  public final Guideline glContentV2;

  @NonNull
  public final Guideline glContentV3;

  @NonNull
  public final Guideline glContentV4;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private DialogLuckyDrawVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContentH1, @NonNull Guideline glContentH2,
      @NonNull Guideline glContentV1, @NonNull Guideline glContentV2,
      @NonNull Guideline glContentV3, @NonNull Guideline glContentV4, @NonNull TextView tvGet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glContentH1 = glContentH1;
    this.glContentH2 = glContentH2;
    this.glContentV1 = glContentV1;
    this.glContentV2 = glContentV2;
    this.glContentV3 = glContentV3;
    this.glContentV4 = glContentV4;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive the root's layout params
    // from it yet still return the layout's own root.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_vip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawVipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just searched, so the exception
    // names that view; e.g. if tv_get is missing, the six guideline lookups succeed and tv_title
    // is never searched.
    missingId: {
      id = R.id.gl_content_h_1;
      Guideline glContentH1 = ViewBindings.findChildViewById(rootView, id);
      if (glContentH1 == null) {
        break missingId;
      }

      id = R.id.gl_content_h_2;
      Guideline glContentH2 = ViewBindings.findChildViewById(rootView, id);
      if (glContentH2 == null) {
        break missingId;
      }

      id = R.id.gl_content_v_1;
      Guideline glContentV1 = ViewBindings.findChildViewById(rootView, id);
      if (glContentV1 == null) {
        break missingId;
      }

      id = R.id.gl_content_v_2;
      Guideline glContentV2 = ViewBindings.findChildViewById(rootView, id);
      if (glContentV2 == null) {
        break missingId;
      }

      id = R.id.gl_content_v_3;
      Guideline glContentV3 = ViewBindings.findChildViewById(rootView, id);
      if (glContentV3 == null) {
        break missingId;
      }

      id = R.id.gl_content_v_4;
      Guideline glContentV4 = ViewBindings.findChildViewById(rootView, id);
      if (glContentV4 == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The tv_title id is taken from another package's R class instead of the one imported at the
      // top; only its int value is used for the match.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogLuckyDrawVipBinding((ConstraintLayout) rootView, glContentH1, glContentH2,
          glContentV1, glContentV2, glContentV3, glContentV4, tvGet, tvTitle);
    }
    // Reached only by a break; getResourceName maps the int id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
