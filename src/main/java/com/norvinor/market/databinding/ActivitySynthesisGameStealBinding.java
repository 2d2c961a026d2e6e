/*
 * Binds the activity_synthesis_game_steal layout to a typed holder of its fifteen named child
 * views plus the ConstraintLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which always end in bind, or call bind on a view they already have. bind
 * looks up each id in a fixed order and builds the holder only when every view is found. Otherwise
 * it throws, naming the first missing id. Every field is final and is set once in the private
 * constructor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivitySynthesisGameStealBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backHomeView;

  @NonNull
  public final RelativeLayout buyBackGroundView;

  @NonNull
  public final TextView canStealCountHintView;

  @NonNull
  public final RelativeLayout canStealCountParentView;

  @NonNull
  public final ImageView changeOneView;

  @NonNull
  public final RelativeLayout gameView;

  @NonNull
  public final RelativeLayout levelParentView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView offlineEarnHintView;

  @NonNull
  public final LinearLayout onlineEarnGetGoldView;

  @NonNull
  public final LinearLayout parentView;

  /**
   * The RelativeLayout child whose id is rootView, found inside the layout. It is not the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView stealStatusView;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivitySynthesisGameStealBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView avatarView, @NonNull ImageView backHomeView,
      @NonNull RelativeLayout buyBackGroundView, @NonNull TextView canStealCountHintView,
      @NonNull RelativeLayout canStealCountParentView, @NonNull ImageView changeOneView,
      @NonNull RelativeLayout gameView, @NonNull RelativeLayout levelParentView,
      @NonNull TextView levelView, @NonNull TextView numberView,
      @NonNull TextView offlineEarnHintView, @NonNull LinearLayout onlineEarnGetGoldView,
      @NonNull LinearLayout parentView, @NonNull RelativeLayout rootView,
      @NonNull TextView stealStatusView) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.backHomeView = backHomeView;
    this.buyBackGroundView = buyBackGroundView;
    this.canStealCountHintView = canStealCountHintView;
    this.canStealCountParentView = canStealCountParentView;
    this.changeOneView = changeOneView;
    this.gameView = gameView;
    this.levelParentView = levelParentView;
    this.levelView = levelView;
    this.numberView = numberView;
    this.offlineEarnHintView = offlineEarnHintView;
    this.onlineEarnGetGoldView = onlineEarnGetGoldView;
    this.parentView = parentView;
    this.rootView = rootView;
    this.stealStatusView = stealStatusView;
  }

  /**
   * Returns the view bind received, so the layout's top view must be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivitySynthesisGameStealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and the root is added by hand instead. Passing
   * parent still lets the inflater build layout params for the root from it. When attachToParent
   * is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySynthesisGameStealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synthesis_game_steal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynthesisGameStealBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block runs only on failure. A full set of views returns from
    // inside the block.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backHomeView;
      ImageView backHomeView = ViewBindings.findChildViewById(rootView, id);
      if (backHomeView == null) {
        break missingId;
      }

      id = R.id.buyBackGroundView;
      RelativeLayout buyBackGroundView = ViewBindings.findChildViewById(rootView, id);
      if (buyBackGroundView == null) {
        break missingId;
      }

      id = R.id.canStealCountHintView;
      TextView canStealCountHintView = ViewBindings.findChildViewById(rootView, id);
      if (canStealCountHintView == null) {
        break missingId;
      }

      id = R.id.canStealCountParentView;
      RelativeLayout canStealCountParentView = ViewBindings.findChildViewById(rootView, id);
      if (canStealCountParentView == null) {
        break missingId;
      }

      id = R.id.changeOneView;
      ImageView changeOneView = ViewBindings.findChildViewById(rootView, id);
      if (changeOneView == null) {
        break missingId;
      }

      id = R.id.gameView;
      RelativeLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.levelParentView;
      RelativeLayout levelParentView = ViewBindings.findChildViewById(rootView, id);
      if (levelParentView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.offlineEarnHintView;
      TextView offlineEarnHintView = ViewBindings.findChildViewById(rootView, id);
      if (offlineEarnHintView == null) {
        break missingId;
      }

      id = R.id.onlineEarnGetGoldView;
      LinearLayout onlineEarnGetGoldView = ViewBindings.findChildViewById(rootView, id);
      if (onlineEarnGetGoldView == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The bind parameter already uses the name rootView, so the child with id rootView is held
      // in rootView_ here. The constructor then stores it in the public rootView field.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.stealStatusView;
      TextView stealStatusView = ViewBindings.findChildViewById(rootView, id);
      if (stealStatusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // and it runs only after all fifteen lookups succeed.
      return new ActivitySynthesisGameStealBinding((ConstraintLayout) rootView, avatarView,
          backHomeView, buyBackGroundView, canStealCountHintView, canStealCountParentView,
          changeOneView, gameView, levelParentView, levelView, numberView, offlineEarnHintView,
          onlineEarnGetGoldView, parentView, rootView_, stealStatusView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/stealStatusView.
    // Lookups run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
