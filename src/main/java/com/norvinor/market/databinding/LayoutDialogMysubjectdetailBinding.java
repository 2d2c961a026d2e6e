/*
 * Binds the inflated dialog layout with a LinearLayout root to two labelled texts, four
 * RelativeLayout rows, a title text and one more text view. The two inflate methods build the view
 * tree and pass it to bind, which can also be called directly on a tree that already exists. bind
 * resolves every child in field order and returns a binding only when all eight are present.
 * Otherwise it throws, naming the first child that is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class LayoutDialogMysubjectdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout rlDeletesubject;

  @NonNull
  public final RelativeLayout rlPostToAppeal;

  @NonNull
  public final RelativeLayout rlTakephoto;

  @NonNull
  public final RelativeLayout rlUpdateServer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after each reference has been checked as non-null.
   */
  private LayoutDialogMysubjectdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull RelativeLayout rlDeletesubject,
      @NonNull RelativeLayout rlPostToAppeal, @NonNull RelativeLayout rlTakephoto,
      @NonNull RelativeLayout rlUpdateServer, @NonNull TextView secondText, @NonNull TextView tv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.rlDeletesubject = rlDeletesubject;
    this.rlPostToAppeal = rlPostToAppeal;
    this.rlTakephoto = rlTakephoto;
    this.rlUpdateServer = rlUpdateServer;
    this.secondText = secondText;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMysubjectdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand has no container, so the dialog root is measured without parent layout params
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMysubjectdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params
    // before the optional addView; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_mysubjectdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMysubjectdetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstText;
      // The lookup covers the descendants of rootView and returns null instead of throwing, which
      // is why each result is checked.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.rl_deletesubject;
      RelativeLayout rlDeletesubject = ViewBindings.findChildViewById(rootView, id);
      if (rlDeletesubject == null) {
        break missingId;
      }

      id = R.id.rl_postToAppeal;
      RelativeLayout rlPostToAppeal = ViewBindings.findChildViewById(rootView, id);
      if (rlPostToAppeal == null) {
        break missingId;
      }

      id = R.id.rl_takephoto;
      RelativeLayout rlTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakephoto == null) {
        break missingId;
      }

      id = R.id.rl_updateServer;
      RelativeLayout rlUpdateServer = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateServer == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The title id comes from another package's R class; the search matches whatever integer
      // that constant holds.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing view.
      return new LayoutDialogMysubjectdetailBinding((LinearLayout) rootView, firstText,
          rlDeletesubject, rlPostToAppeal, rlTakephoto, rlUpdateServer, secondText, tv, tvTitle);
    }
    // After a break, id holds the constant of the first failed lookup; getResourceName turns it
    // into a readable name of the form package:id/entry, and throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
