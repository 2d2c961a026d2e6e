/*
 * Holds typed references to twenty-three views of the activity_session_detail_head layout. inflate
 * attaches the inflated views to a parent the caller supplies and then binds that parent, so the
 * binding's root is the parent itself. bind looks up each view by id in a fixed order. It stops at
 * the first id it cannot find and names it in a NullPointerException. getRoot returns whatever
 * view bind was given, with no cast.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivitySessionDetailHeadBinding implements ViewBinding {
  /**
   * Typed as a plain View, not a layout class. It is whatever view bind was given, which after
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout childSessionLayout;

  @NonNull
  public final RecyclerView childSessionRecyclerView;

  @NonNull
  public final ConstraintLayout childSessionToggleLayout;

  @NonNull
  public final TextView childSessionToggleView;

  @NonNull
  public final TextView commentCountView;

  /**
   * This is the project's ProgressBar from com.norvinor.core.widget; a view of another class under
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar followView;

  @NonNull
  public final TextView followersCountView;

  @NonNull
  public final RTextView gameView;

  @NonNull
  public final Space gameViewSpace;

  @NonNull
  public final RConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final RecyclerView masterRecyclerView;

  @NonNull
  public final TextView masterTitleView;

  /**
   * ActivitySessionDescriptionBinding binds the same id names, sessionDescriptionView and
   * sessionNameView, as plain TextView. Here the views under these ids must be MarqueeTextView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView sessionDescriptionView;

  @NonNull
  public final ShapeableImageView sessionIconView;

  @NonNull
  public final MarqueeTextView sessionNameView;

  @NonNull
  public final ShapeableImageView signInRankView;

  @NonNull
  public final ImageView sortView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShapeableImageView talentRankView;

  @NonNull
  public final TextView topicCountView;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ActivitySessionDetailHeadBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout childSessionLayout,
      @NonNull RecyclerView childSessionRecyclerView,
      @NonNull ConstraintLayout childSessionToggleLayout, @NonNull TextView childSessionToggleView,
      @NonNull TextView commentCountView, @NonNull ProgressBar followView,
      @NonNull TextView followersCountView, @NonNull RTextView gameView,
      @NonNull Space gameViewSpace, @NonNull RConstraintLayout infoLayout,
      @NonNull ConstraintLayout layoutTab, @NonNull ConstraintLayout masterLayout,
      @NonNull RecyclerView masterRecyclerView, @NonNull TextView masterTitleView,
      @NonNull MarqueeTextView sessionDescriptionView,
      @NonNull ShapeableImageView sessionIconView, @NonNull MarqueeTextView sessionNameView,
      @NonNull ShapeableImageView signInRankView, @NonNull ImageView sortView,
      @NonNull TabLayout tabLayout, @NonNull ShapeableImageView talentRankView,
      @NonNull TextView topicCountView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.childSessionLayout = childSessionLayout;
    this.childSessionRecyclerView = childSessionRecyclerView;
    this.childSessionToggleLayout = childSessionToggleLayout;
    this.childSessionToggleView = childSessionToggleView;
    this.commentCountView = commentCountView;
    this.followView = followView;
    this.followersCountView = followersCountView;
    this.gameView = gameView;
    this.gameViewSpace = gameViewSpace;
    this.infoLayout = infoLayout;
    this.layoutTab = layoutTab;
    this.masterLayout = masterLayout;
    this.masterRecyclerView = masterRecyclerView;
    this.masterTitleView = masterTitleView;
    this.sessionDescriptionView = sessionDescriptionView;
    this.sessionIconView = sessionIconView;
    this.sessionNameView = sessionNameView;
    this.signInRankView = signInRankView;
    this.sortView = sortView;
    this.tabLayout = tabLayout;
    this.talentRankView = talentRankView;
    this.topicCountView = topicCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent passed in, so hiding or detaching the root acts on the
    // whole parent, not only on this layout's views.
    return rootView;
  }

  /**
   * There is no overload without a parent and no attachToParent flag, because the layout is always
   * inflated into parent.
   */
  @NonNull
  public static ActivitySessionDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null. This check fails before anything is inflated,
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept and parent goes to bind.
    inflater.inflate(R.layout.activity_session_detail_head, parent);
    // bind searches under parent, so the lookups cover every child of parent, not only the views
    // this call added.
    return bind(parent);
  }

  @NonNull
  public static ActivitySessionDetailHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids with underscores, app_bar_layout, layout_tab and tab_layout, are held in the
      // camel-case fields appBarLayout, layoutTab and tabLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.childSessionLayout;
      ConstraintLayout childSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (childSessionLayout == null) {
        break missingId;
      }

      id = R.id.childSessionRecyclerView;
      RecyclerView childSessionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childSessionRecyclerView == null) {
        break missingId;
      }

      id = R.id.childSessionToggleLayout;
      ConstraintLayout childSessionToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (childSessionToggleLayout == null) {
        break missingId;
      }

      id = R.id.childSessionToggleView;
      TextView childSessionToggleView = ViewBindings.findChildViewById(rootView, id);
      if (childSessionToggleView == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.followView;
      ProgressBar followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.followersCountView;
      TextView followersCountView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountView == null) {
        break missingId;
      }

      id = R.id.gameView;
      RTextView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.gameViewSpace;
      Space gameViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameViewSpace == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.masterLayout;
      ConstraintLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.masterRecyclerView;
      RecyclerView masterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (masterRecyclerView == null) {
        break missingId;
      }

      id = R.id.masterTitleView;
      TextView masterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (masterTitleView == null) {
        break missingId;
      }

      id = R.id.sessionDescriptionView;
      MarqueeTextView sessionDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescriptionView == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      ShapeableImageView sessionIconView = ViewBindings.findChildViewById(rootView, id);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      MarqueeTextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      id = R.id.signInRankView;
      ShapeableImageView signInRankView = ViewBindings.findChildViewById(rootView, id);
      if (signInRankView == null) {
        break missingId;
      }

      id = R.id.sortView;
      ImageView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.talentRankView;
      ShapeableImageView talentRankView = ViewBindings.findChildViewById(rootView, id);
      if (talentRankView == null) {
        break missingId;
      }

      id = R.id.topicCountView;
      TextView topicCountView = ViewBindings.findChildViewById(rootView, id);
      if (topicCountView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View containing all twenty-three ids can serve
      // as the root.
      return new ActivitySessionDetailHeadBinding(rootView, appBarLayout, childSessionLayout,
          childSessionRecyclerView, childSessionToggleLayout, childSessionToggleView,
          commentCountView, followView, followersCountView, gameView, gameViewSpace, infoLayout,
          layoutTab, masterLayout, masterRecyclerView, masterTitleView, sessionDescriptionView,
          sessionIconView, sessionNameView, signInRankView, sortView, tabLayout, talentRankView,
          topicCountView);
    }
    // This is reached only through a break, so id names the first missing view. getResourceName
    // formats it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
