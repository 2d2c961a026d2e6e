/*
 * Binds the views of the dialog_update layout to typed fields, so callers reach its close,
 * download, ignore, content and version-name views without doing their own lookups. Callers get an
 * instance from inflate, which creates the view tree and passes it to bind, or from bind alone
 * when the tree already exists. bind resolves each of the seven required children once. If any
 * child is absent, bind throws instead of returning a partly filled binding, so every public field
 * of a returned instance is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so an instance only comes from bind after all seven child views have been found.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull ProgressBar downloadButton, @NonNull Guideline glH, @NonNull Guideline glV,
      @NonNull TextView tvContent, @NonNull TextView tvIgnore, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.downloadButton = downloadButton;
    this.glH = glH;
    this.glV = glV;
    this.tvContent = tvContent;
    this.tvIgnore = tvIgnore;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must add it to a container
   * or window itself.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. parent is passed only so the root's layout params are
    // built for it, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.gl_v;
      Guideline glV = ViewBindings.findChildViewById(rootView, id);
      if (glV == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException here.
      return new DialogUpdateBinding((LinearLayout) rootView, closeView, downloadButton, glH, glV,
          tvContent, tvIgnore, tvVersionName);
    }
    // For example, if closeView is found but downloadButton is not, id still holds
    // R.id.downloadButton, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
