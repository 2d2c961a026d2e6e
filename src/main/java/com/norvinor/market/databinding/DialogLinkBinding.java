/*
 * Binds the dialog_link layout, a LinearLayout root holding two EditText fields, a nested
 * LinearLayout, two ProgressBar-typed views named tvCancel and tvSubmit, and a TextView named
 * tvTitle. The inflate overloads create the view tree and route it through bind, which resolves
 * all six by ID in order and throws on the first one absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar tvCancel;

  @NonNull
  public final ProgressBar tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText etLink,
      @NonNull EditText etTitle, @NonNull LinearLayout layoutContent, @NonNull ProgressBar tvCancel,
      @NonNull ProgressBar tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLink = etLink;
    this.etTitle = etTitle;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent, if any, for the root's layout params but does not attach the
    // root; the next step attaches it only when asked, so bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs such as et_link are snake_case while the fields are camelCase. The lookup uses only
      // the R.id constant, so the field name has no effect on which view is found.
      id = R.id.et_link;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ProgressBar tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ProgressBar tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This ID constant is read from a library package's R class instead of
      // com.norvinor.gamebox.R. The lookup matches whichever view beneath this root carries that
      // constant's value.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLinkBinding((LinearLayout) rootView, etLink, etTitle, layoutContent,
          tvCancel, tvSubmit, tvTitle);
    }
    // After a break, id holds the failing ID; for instance, a missing tv_submit makes the message
    // end with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
