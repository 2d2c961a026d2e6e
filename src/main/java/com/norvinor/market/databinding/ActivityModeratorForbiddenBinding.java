/*
 * Gives typed access to the twenty child views of the activity_moderator_forbidden layout under a
 * CoordinatorLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by ID in declaration order, and then the private constructor stores them in
 * final public fields. If any child is absent, bind throws a NullPointerException carrying that
 * child's resource name and builds no instance. Unlike layouts with included views, every child
 * here is stored directly as a view, with no nested bindings.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one set of views for one inflated layout; the fields are final, so a new layout needs a
 * new call to bind.
 */
public final class ActivityModeratorForbiddenBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout; bind's cast requires the layout root to be
   * exactly that class or a subclass of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  /**
   * Typed as the project's SmoothCircleCheckBox, so the view under forbiddenCommentCheckBox must
   * be of that class for bind to succeed; the same holds for forbiddenPostCheckBox.
   */
  @NonNull
  public final SmoothCircleCheckBox forbiddenCommentCheckBox;

  @NonNull
  public final TextView forbiddenCommentView;

  @NonNull
  public final SmoothCircleCheckBox forbiddenPostCheckBox;

  @NonNull
  public final TextView forbiddenPostView;

  @NonNull
  public final ConstraintLayout handleLayout;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final AppCompatEditText remarkEditText;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final ImageView sessionIconView;

  @NonNull
  public final TextView sessionNameView;

  /**
   * The core widget ProgressBar, not the platform one; a platform ProgressBar under submitView
   * would fail in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar submitView;

  /**
   * Typed as the project's BorderTextView, so a plain TextView under userIdView would not satisfy
   * bind.
   */
  @NonNull
  public final BorderTextView userIdView;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Declared as plain View, so any view class under userShadowView is accepted as long as it is
   * found.
   */
  @NonNull
  public final View userShadowView;

  /**
   * Private, so every instance comes from bind with all twenty views already checked for null.
   */
  private ActivityModeratorForbiddenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentView, @NonNull FlexboxLayout flexBoxLayout,
      @NonNull SmoothCircleCheckBox forbiddenCommentCheckBox,
      @NonNull TextView forbiddenCommentView,
      @NonNull SmoothCircleCheckBox forbiddenPostCheckBox, @NonNull TextView forbiddenPostView,
      @NonNull ConstraintLayout handleLayout, @NonNull TextView levelView,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nameView,
      @NonNull AppCompatEditText remarkEditText, @NonNull ConstraintLayout remarkLayout,
      @NonNull ImageView sessionIconView, @NonNull TextView sessionNameView,
      @NonNull ProgressBar submitView, @NonNull BorderTextView userIdView,
      @NonNull ConstraintLayout userLayout, @NonNull View userShadowView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.flexBoxLayout = flexBoxLayout;
    this.forbiddenCommentCheckBox = forbiddenCommentCheckBox;
    this.forbiddenCommentView = forbiddenCommentView;
    this.forbiddenPostCheckBox = forbiddenPostCheckBox;
    this.forbiddenPostView = forbiddenPostView;
    this.handleLayout = handleLayout;
    this.levelView = levelView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.remarkEditText = remarkEditText;
    this.remarkLayout = remarkLayout;
    this.sessionIconView = sessionIconView;
    this.sessionNameView = sessionNameView;
    this.submitView = submitView;
    this.userIdView = userIdView;
    this.userLayout = userLayout;
    this.userShadowView = userShadowView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeratorForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeratorForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root and not the parent;
    // attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_moderator_forbidden, parent, false);
    // attachToParent set to true with a null parent fails in addView, so callers must pair true
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeratorForbiddenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labelled block knows which view was
    // missing.
    int id;
    // Any missing child view breaks out here so its ID can be reported.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.forbiddenCommentCheckBox;
      // The result is cast to the variable's type at this assignment. A view of another class
      // under this ID throws ClassCastException here, not a missing-view error.
      SmoothCircleCheckBox forbiddenCommentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenCommentCheckBox == null) {
        break missingId;
      }

      id = R.id.forbiddenCommentView;
      TextView forbiddenCommentView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenCommentView == null) {
        break missingId;
      }

      id = R.id.forbiddenPostCheckBox;
      SmoothCircleCheckBox forbiddenPostCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenPostCheckBox == null) {
        break missingId;
      }

      id = R.id.forbiddenPostView;
      TextView forbiddenPostView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenPostView == null) {
        break missingId;
      }

      id = R.id.handleLayout;
      ConstraintLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.remarkEditText;
      AppCompatEditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      ConstraintLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      ImageView sessionIconView = ViewBindings.findChildViewById(rootView, id);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      TextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      id = R.id.submitView;
      ProgressBar submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.userIdView;
      BorderTextView userIdView = ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userShadowView;
      View userShadowView = ViewBindings.findChildViewById(rootView, id);
      if (userShadowView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityModeratorForbiddenBinding((CoordinatorLayout) rootView, avatarView,
          contentLayout, contentView, flexBoxLayout, forbiddenCommentCheckBox, forbiddenCommentView,
          forbiddenPostCheckBox, forbiddenPostView, handleLayout, levelView, medalRecyclerView,
          nameView, remarkEditText, remarkLayout, sessionIconView, sessionNameView, submitView,
          userIdView, userLayout, userShadowView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message reads as a name
    // ending in id/avatarView rather than a number when avatarView is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
