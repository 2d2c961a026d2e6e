/*
 * Binds the dialog_lucky_draw layout, exposing six Guideline helpers and three TextViews that sit
 * under a ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves the nine children in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. All fields are final and set only by the private
 * constructor, so inflate and bind are the only ways to obtain an instance, and a returned
 * instance never holds a null view.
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

public final class DialogLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline fields position other views through constraints and are not drawn themselves;
   * they are exposed so code can read or move them at run time.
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
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which has already checked every argument for null, is the only caller.
   */
  private DialogLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContentH1, @NonNull Guideline glContentH2,
      @NonNull Guideline glContentV1, @NonNull Guideline glContentV2,
      @NonNull Guideline glContentV3, @NonNull Guideline glContentV4, @NonNull TextView tvGet,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glContentH1 = glContentH1;
    this.glContentH2 = glContentH2;
    this.glContentV1 = glContentV1;
    this.glContentV2 = glContentV2;
    this.glContentV3 = glContentV3;
    this.glContentV4 = glContentV4;
    this.tvGet = tvGet;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent: passing true would make inflate return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_lucky_draw, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run top to bottom, and the break skips the constructor call, leaving id set
    // to the view that was not found; with all nine present, control never reaches the throw
    // below.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others here; the lookup matches
      // only on its int value.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new DialogLuckyDrawBinding((ConstraintLayout) rootView, glContentH1, glContentH2,
          glContentV1, glContentV2, glContentV3, glContentV4, tvGet, tvHint, tvTitle);
    }
    // The resource name, rather than the raw int, is put into the message to identify which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
