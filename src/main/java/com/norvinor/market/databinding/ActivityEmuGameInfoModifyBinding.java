/*
 * Holds typed references to the views of the activity_emu_game_info_modify layout: name and
 * storage edit fields, icon and cover images with their hint texts, a bottom action bar with a
 * progress button, and a SwipeRefreshPagerLayout. inflate builds the view tree, and bind resolves
 * all ten child views by id in a fixed order. bind stops at the first view that is absent, so no
 * field is ever left null. The instance keeps no state beyond these references, and getRoot
 * returns the LinearLayout passed to the constructor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityEmuGameInfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  @NonNull
  public final TextView coverHintView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView iconHintView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  /**
   * This is com.norvinor.core.widget.ProgressBar, not the platform widget of that name.
   */
  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final EditText storageView;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup succeeded.
   */
  private ActivityEmuGameInfoModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull TextView coverHintView,
      @NonNull ShapeableImageView coverImageView, @NonNull TextView iconHintView,
      @NonNull ShapeableImageView iconImageView, @NonNull LinearLayout iconLayout,
      @NonNull EditText nameEditText, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull ProgressBar progressButton, @NonNull EditText storageView) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.coverHintView = coverHintView;
    this.coverImageView = coverImageView;
    this.iconHintView = iconHintView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.nameEditText = nameEditText;
    this.pagerLayout = pagerLayout;
    this.progressButton = progressButton;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmuGameInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's own layout_ attributes are dropped until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmuGameInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching. The addView below does the attach, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_emu_game_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmuGameInfoModifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id still holding its resource id.
    int id;
    missingId: {
      id = R.id.bottomActionLayout;
      // findChildViewById returns an unchecked generic result. If the view with this id is not a
      // RelativeLayout, the assignment throws ClassCastException instead of breaking out.
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.coverHintView;
      TextView coverHintView = ViewBindings.findChildViewById(rootView, id);
      if (coverHintView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.iconHintView;
      TextView iconHintView = ViewBindings.findChildViewById(rootView, id);
      if (iconHintView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      // SwipeRefreshPagerLayout is an app widget, so the view under pagerLayout must be that class
      // or a subclass, or this line throws ClassCastException.
      SwipeRefreshPagerLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.storageView;
      EditText storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // Reaching here means all ten lookups succeeded. The root cast still needs the layout's top
      // element to be a LinearLayout.
      return new ActivityEmuGameInfoModifyBinding((LinearLayout) rootView, bottomActionLayout,
          coverHintView, coverImageView, iconHintView, iconImageView, iconLayout, nameEditText,
          pagerLayout, progressButton, storageView);
    }
    // id holds whichever lookup failed first. For example, if coverImageView and iconLayout are
    // both absent, the block stops at coverImageView, and its name is reported in the form
    // package:id/coverImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
