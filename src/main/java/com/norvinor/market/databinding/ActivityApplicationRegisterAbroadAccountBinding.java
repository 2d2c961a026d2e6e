/*
 * Binds the activity_application_register_abroad_account layout to a holder of eight typed child
 * views plus the LinearLayout root. inflate produces the view tree, and bind resolves each child
 * by id in a fixed order, stopping at the first one that is absent. The private constructor runs
 * only once every lookup has returned a view, so all public fields are non-null on any instance a
 * caller receives.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityApplicationRegisterAbroadAccountBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child found by id; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final RelativeLayout buttonView;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final REditText passwordEditText;

  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final RLinearLayout rllPhoto;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final REditText usernameEditText;

  private ActivityApplicationRegisterAbroadAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addView, @NonNull RelativeLayout buttonView,
      @NonNull ImageView ivAddPhoto, @NonNull REditText passwordEditText,
      @NonNull ProgressBar pbConfirm, @NonNull RLinearLayout rllPhoto,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull REditText usernameEditText) {
    this.rootView = rootView;
    this.addView = addView;
    this.buttonView = buttonView;
    this.ivAddPhoto = ivAddPhoto;
    this.passwordEditText = passwordEditText;
    this.pbConfirm = pbConfirm;
    this.rllPhoto = rllPhoto;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationRegisterAbroadAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller adds getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationRegisterAbroadAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the returned root as the layout's
    // own LinearLayout. When attachToParent is true, the root is added afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_application_register_abroad_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationRegisterAbroadAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing id is
    // reported even if several are absent; id always holds the lookup just tried.
    missingId: {
      id = R.id.addView;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      RelativeLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      REditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.pb_confirm;
      ProgressBar pbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pbConfirm == null) {
        break missingId;
      }

      id = R.id.rll_photo;
      RLinearLayout rllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rllPhoto == null) {
        break missingId;
      }

      // swipeRefreshPagerLayout is a separate child found by id, not the root; the root is only
      // cast at construction.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      REditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have already succeeded.
      return new ActivityApplicationRegisterAbroadAccountBinding((LinearLayout) rootView, addView,
          buttonView, ivAddPhoto, passwordEditText, pbConfirm, rllPhoto, swipeRefreshPagerLayout,
          usernameEditText);
    }
    // Turns the numeric id into its resource name for the message. If pb_confirm were missing, the
    // four lookups before it would have passed and the text would end in id/pb_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
