/*
 * Wraps the views of the layout activity_synthesis_game_new in one object whose final fields give
 * typed access to 43 descendant views plus the ConstraintLayout root. Callers get an instance only
 * through the static methods. Each inflate method builds the view tree from the layout and hands
 * it to bind, while bind accepts a tree that is already built and looks up every required view by
 * resource id. The lookups run in a fixed order and stop at the first id that is absent, and bind
 * then throws instead of returning a partly filled object. As a result, every field of a returned
 * instance is non-null, and the fields are assigned once in the private constructor and never
 * change afterwards.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.view.StrokeTextView;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this class or its many fields.
 */
public final class ActivitySynthesisGameNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, i.e. the exact object passed into bind, cast to
   * ConstraintLayout. The trailing underscore keeps it apart from the public rootView field, which
   * holds a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RelativeLayout addGuideView;

  @NonNull
  public final RelativeLayout addView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView bgmView;

  /**
   * The field name is the camelCase form of the layout id btn_back, so searching the layout for
   * "btnBack" will not find it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout buyBackGroundGuideView;

  @NonNull
  public final RelativeLayout buyBackGroundView;

  @NonNull
  public final TextView buyGuideHintView;

  @NonNull
  public final TextView buyHintGuideView;

  @NonNull
  public final TextView buyHintView;

  @NonNull
  public final ImageView buyIconGuideView;

  @NonNull
  public final ImageView buyIconView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deleteGuideHintView;

  @NonNull
  public final RelativeLayout deleteGuideView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RelativeLayout gameView;

  @NonNull
  public final TextView gmLevelGuideView;

  @NonNull
  public final TextView gmLevelView;

  @NonNull
  public final RelativeLayout guideBackView;

  @NonNull
  public final LinearLayout guideGameView;

  @NonNull
  public final RelativeLayout guideParentView;

  @NonNull
  public final RelativeLayout guideView;

  @NonNull
  public final RelativeLayout levelParentView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView loadingHintView;

  /**
   * A second ConstraintLayout nested below the root. It is a separate object from rootView_ and is
   * found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView mergeGuideHintView;

  @NonNull
  public final ImageView messageView;

  @NonNull
  public final ImageView missionView;

  /**
   * Held only as View, so callers get just the View API without a cast, and the layout may use any
   * view class for this id.
   */
  @NonNull
  public final View noticeView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final LinearLayout onlineEarnGetGoldView;

  @NonNull
  public final RelativeLayout onlineEarnParentView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView perSecondAmountView;

  /**
   * Typed as the project's own ProgressBar class, not android.widget.ProgressBar. bind's
   * assignment fails with ClassCastException if the layout puts a different class under this id.
   */
  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final ImageView rankView;

  /**
   * Like noticeView, this is stored as plain View, so the layout's element under this id can be of
   * any view class.
   */
  @NonNull
  public final View receiveView;

  /**
   * A RelativeLayout found beneath the root under R.id.rootView. It is never the same object as
   * getRoot(), because findChildViewById searches only the root's children and their subtrees, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView storeCenterView;

  /**
   * Typed as StrokeTextView. The layout element under R.id.timeTextView must be that class or a
   * subclass, or the assignment in bind throws.
   */
  @NonNull
  public final StrokeTextView timeTextView;

  @NonNull
  public final TextView totalAmountView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. That is
   * why no null checks are made here. The call in bind must pass arguments in exactly this order.
   * Many neighbouring parameters share a type (several RelativeLayouts, TextViews and ImageViews
   * in a row), so swapping two of them would still compile but wire the wrong view to a field.
   */
  private ActivitySynthesisGameNewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RelativeLayout addGuideView, @NonNull RelativeLayout addView,
      @NonNull ImageView avatarView, @NonNull ImageView bgmView, @NonNull TextView btnBack,
      @NonNull RelativeLayout buyBackGroundGuideView, @NonNull RelativeLayout buyBackGroundView,
      @NonNull TextView buyGuideHintView, @NonNull TextView buyHintGuideView,
      @NonNull TextView buyHintView, @NonNull ImageView buyIconGuideView,
      @NonNull ImageView buyIconView, @NonNull LinearLayout contentView,
      @NonNull TextView deleteGuideHintView, @NonNull RelativeLayout deleteGuideView,
      @NonNull ImageView deleteView, @NonNull RelativeLayout gameView,
      @NonNull TextView gmLevelGuideView, @NonNull TextView gmLevelView,
      @NonNull RelativeLayout guideBackView, @NonNull LinearLayout guideGameView,
      @NonNull RelativeLayout guideParentView, @NonNull RelativeLayout guideView,
      @NonNull RelativeLayout levelParentView, @NonNull TextView levelView,
      @NonNull TextView loadingHintView, @NonNull ConstraintLayout loadingView,
      @NonNull TextView mergeGuideHintView, @NonNull ImageView messageView,
      @NonNull ImageView missionView, @NonNull View noticeView, @NonNull TextView numberView,
      @NonNull LinearLayout onlineEarnGetGoldView, @NonNull RelativeLayout onlineEarnParentView,
      @NonNull LinearLayout parentView, @NonNull TextView perSecondAmountView,
      @NonNull ProgressBar progressBarView, @NonNull ImageView rankView,
      @NonNull View receiveView, @NonNull RelativeLayout rootView,
      @NonNull ImageView storeCenterView, @NonNull StrokeTextView timeTextView,
      @NonNull TextView totalAmountView) {
    this.rootView_ = rootView_;
    this.addGuideView = addGuideView;
    this.addView = addView;
    this.avatarView = avatarView;
    this.bgmView = bgmView;
    this.btnBack = btnBack;
    this.buyBackGroundGuideView = buyBackGroundGuideView;
    this.buyBackGroundView = buyBackGroundView;
    this.buyGuideHintView = buyGuideHintView;
    this.buyHintGuideView = buyHintGuideView;
    this.buyHintView = buyHintView;
    this.buyIconGuideView = buyIconGuideView;
    this.buyIconView = buyIconView;
    this.contentView = contentView;
    this.deleteGuideHintView = deleteGuideHintView;
    this.deleteGuideView = deleteGuideView;
    this.deleteView = deleteView;
    this.gameView = gameView;
    this.gmLevelGuideView = gmLevelGuideView;
    this.gmLevelView = gmLevelView;
    this.guideBackView = guideBackView;
    this.guideGameView = guideGameView;
    this.guideParentView = guideParentView;
    this.guideView = guideView;
    this.levelParentView = levelParentView;
    this.levelView = levelView;
    this.loadingHintView = loadingHintView;
    this.loadingView = loadingView;
    this.mergeGuideHintView = mergeGuideHintView;
    this.messageView = messageView;
    this.missionView = missionView;
    this.noticeView = noticeView;
    this.numberView = numberView;
    this.onlineEarnGetGoldView = onlineEarnGetGoldView;
    this.onlineEarnParentView = onlineEarnParentView;
    this.parentView = parentView;
    this.perSecondAmountView = perSecondAmountView;
    this.progressBarView = progressBarView;
    this.rankView = rankView;
    this.receiveView = receiveView;
    this.rootView = rootView;
    this.storeCenterView = storeCenterView;
    this.timeTextView = timeTextView;
    this.totalAmountView = totalAmountView;
  }

  /**
   * Returns the outer ConstraintLayout that was given to bind. This is the view to install or
   * attach, not the inner rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience form that inflates with no parent and no attaching. With no parent, LayoutInflater
   * does not turn the root element's layout_ attributes into layout params, so those take effect
   * only once the caller adds the root to a container.
   */
  @NonNull
  public static ActivitySynthesisGameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and the root is added here only when
   * asked. This keeps bind receiving the layout's own root: inflating with attach true would
   * return the parent instead. A non-null parent is still passed so the inflater can build layout
   * params for the root from it. If attachToParent is true while parent is null, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivitySynthesisGameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synthesis_game_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, for example one inflated elsewhere. Each step stores
   * the resource id in id before looking it up, so when a lookup returns null, id still names the
   * view that was missing. If a view exists but has the wrong class, the typed assignment throws
   * ClassCastException instead. When several views are missing, only the first one in this order
   * is reported.
   */
  @NonNull
  public static ActivitySynthesisGameNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check leave with break missingId, which skips the return
    // and falls through to the error code below. For example, if avatarView is found but bgmView
    // is absent, the break at bgmView leaves id equal to R.id.bgmView, and the message ends in
    // ":id/bgmView".
    missingId: {
      id = R.id.addGuideView;
      RelativeLayout addGuideView = ViewBindings.findChildViewById(rootView, id);
      if (addGuideView == null) {
        break missingId;
      }

      id = R.id.addView;
      RelativeLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgmView;
      ImageView bgmView = ViewBindings.findChildViewById(rootView, id);
      if (bgmView == null) {
        break missingId;
      }

      // The id here is btn_back, while the local and the field are called btnBack. Renaming either
      // side breaks the link silently until this lookup fails at run time.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buyBackGroundGuideView;
      RelativeLayout buyBackGroundGuideView = ViewBindings.findChildViewById(rootView, id);
      if (buyBackGroundGuideView == null) {
        break missingId;
      }

      id = R.id.buyBackGroundView;
      RelativeLayout buyBackGroundView = ViewBindings.findChildViewById(rootView, id);
      if (buyBackGroundView == null) {
        break missingId;
      }

      id = R.id.buyGuideHintView;
      TextView buyGuideHintView = ViewBindings.findChildViewById(rootView, id);
      if (buyGuideHintView == null) {
        break missingId;
      }

      id = R.id.buyHintGuideView;
      TextView buyHintGuideView = ViewBindings.findChildViewById(rootView, id);
      if (buyHintGuideView == null) {
        break missingId;
      }

      id = R.id.buyHintView;
      TextView buyHintView = ViewBindings.findChildViewById(rootView, id);
      if (buyHintView == null) {
        break missingId;
      }

      id = R.id.buyIconGuideView;
      ImageView buyIconGuideView = ViewBindings.findChildViewById(rootView, id);
      if (buyIconGuideView == null) {
        break missingId;
      }

      id = R.id.buyIconView;
      ImageView buyIconView = ViewBindings.findChildViewById(rootView, id);
      if (buyIconView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deleteGuideHintView;
      TextView deleteGuideHintView = ViewBindings.findChildViewById(rootView, id);
      if (deleteGuideHintView == null) {
        break missingId;
      }

      id = R.id.deleteGuideView;
      RelativeLayout deleteGuideView = ViewBindings.findChildViewById(rootView, id);
      if (deleteGuideView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.gameView;
      RelativeLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.gmLevelGuideView;
      TextView gmLevelGuideView = ViewBindings.findChildViewById(rootView, id);
      if (gmLevelGuideView == null) {
        break missingId;
      }

      id = R.id.gmLevelView;
      TextView gmLevelView = ViewBindings.findChildViewById(rootView, id);
      if (gmLevelView == null) {
        break missingId;
      }

      id = R.id.guideBackView;
      RelativeLayout guideBackView = ViewBindings.findChildViewById(rootView, id);
      if (guideBackView == null) {
        break missingId;
      }

      id = R.id.guideGameView;
      LinearLayout guideGameView = ViewBindings.findChildViewById(rootView, id);
      if (guideGameView == null) {
        break missingId;
      }

      id = R.id.guideParentView;
      RelativeLayout guideParentView = ViewBindings.findChildViewById(rootView, id);
      if (guideParentView == null) {
        break missingId;
      }

      id = R.id.guideView;
      RelativeLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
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

      id = R.id.loadingHintView;
      TextView loadingHintView = ViewBindings.findChildViewById(rootView, id);
      if (loadingHintView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The nested ConstraintLayout is looked up among the descendants like any other child. The
      // typed assignment checks that the layout element really is a ConstraintLayout.
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mergeGuideHintView;
      TextView mergeGuideHintView = ViewBindings.findChildViewById(rootView, id);
      if (mergeGuideHintView == null) {
        break missingId;
      }

      id = R.id.messageView;
      ImageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.missionView;
      ImageView missionView = ViewBindings.findChildViewById(rootView, id);
      if (missionView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      View noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.onlineEarnGetGoldView;
      LinearLayout onlineEarnGetGoldView = ViewBindings.findChildViewById(rootView, id);
      if (onlineEarnGetGoldView == null) {
        break missingId;
      }

      id = R.id.onlineEarnParentView;
      RelativeLayout onlineEarnParentView = ViewBindings.findChildViewById(rootView, id);
      if (onlineEarnParentView == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.perSecondAmountView;
      TextView perSecondAmountView = ViewBindings.findChildViewById(rootView, id);
      if (perSecondAmountView == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.rankView;
      ImageView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.receiveView;
      View receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      // The local is named innerRootView because the parameter already uses rootView. This
      // descendant becomes the public rootView field, while the parameter itself becomes
      // rootView_.
      id = R.id.rootView;
      RelativeLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.storeCenterView;
      ImageView storeCenterView = ViewBindings.findChildViewById(rootView, id);
      if (storeCenterView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      StrokeTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountView;
      TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout, and any other class throws ClassCastException here even though
      // every child was found. The arguments follow the constructor's parameter order one for one.
      return new ActivitySynthesisGameNewBinding((ConstraintLayout) rootView, addGuideView,
          addView, avatarView, bgmView, btnBack, buyBackGroundGuideView, buyBackGroundView,
          buyGuideHintView, buyHintGuideView, buyHintView, buyIconGuideView, buyIconView, contentView,
          deleteGuideHintView, deleteGuideView, deleteView, gameView, gmLevelGuideView, gmLevelView,
          guideBackView, guideGameView, guideParentView, guideView, levelParentView, levelView,
          loadingHintView, loadingView, mergeGuideHintView, messageView, missionView, noticeView,
          numberView, onlineEarnGetGoldView, onlineEarnParentView, parentView, perSecondAmountView,
          progressBarView, rankView, receiveView, innerRootView, storeCenterView, timeTextView,
          totalAmountView);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form for a readable
    // message. It throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an empty field, so they can use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
