/*
 * Binds the splash_dialog_exit layout, an RLinearLayout root with two TextViews and two
 * ProgressBar widgets, to final fields. inflate builds the tree from the resource and passes the
 * root to bind. bind resolves cancelButton, ensureButton, messageView and titleView in that order
 * and throws on the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * 退出应用
 * UI：splash_dialog_exit.xml
 * -----------------------------------
 * titleView    TextView
 * messageView    TextView
 * ensureButton    com.norvinor.core.widget.ProgressBar
 * cancelButton    com.norvinor.core.widget.ProgressBar
 *
 */
public final class SplashDialogExitBinding implements ViewBinding{

  /**
   * Private root returned by getRoot as an RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ProgressBar cancelButton;

  @NonNull
  public final ProgressBar ensureButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * bind supplies the four children in parameter order. cancelButton and ensureButton share a
   * type, so swapping them would still compile but bind the wrong views.
   */
  private SplashDialogExitBinding(@NonNull RLinearLayout rootView,
      @NonNull ProgressBar cancelButton, @NonNull ProgressBar ensureButton,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ensureButton = ensureButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.splash_dialog_exit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogExitBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If ensureButton is missing, the cancelButton already found is dropped, and messageView and
    // titleView are never looked up.
    missingId: {
      id = R.id.cancelButton;
      ProgressBar cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      ProgressBar ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RLinearLayout.
      return new SplashDialogExitBinding((RLinearLayout) rootView, cancelButton, ensureButton,
          messageView, titleView);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
