/*
 * Binds the post-comment dialog layout's views to typed, final fields for direct access. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * required child id in a fixed order and builds the binding only if every lookup succeeds. The
 * first id not found ends the search, and its resource name goes into a NullPointerException. bind
 * also casts the root to ConstraintLayout, so the layout's top view must be one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.chinalwb.are.AREditText;
import com.google.android.material.imageview.ShapeableImageView;

import per.wsj.library.AndRatingBar;

public final class FragmentPostCommentDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same ConstraintLayout here and to rootView, so both
   * fields hold one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView actionAtView;

  @NonNull
  public final ImageView actionDraftView;

  @NonNull
  public final ImageView actionEmotionView;

  @NonNull
  public final ImageView actionGameView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView actionLinkView;

  @NonNull
  public final ImageView actionTagFloorView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AREditText editText;

  @NonNull
  public final FrameLayout emotionFrameLayout;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final MarqueeTextView gameNameView;

  @NonNull
  public final ConstraintLayout gameReferenceLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingTextView;

  /**
   * The layout's top view itself, the same instance as root, since bind has no child lookup for it
   * and reuses the cast root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar sendView;

  @NonNull
  public final RecyclerView tagView;

  private FragmentPostCommentDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView actionAtView, @NonNull ImageView actionDraftView,
      @NonNull ImageView actionEmotionView, @NonNull ImageView actionGameView,
      @NonNull ImageView actionImageView, @NonNull ConstraintLayout actionLayout,
      @NonNull ImageView actionLinkView, @NonNull ImageView actionTagFloorView,
      @NonNull ConstraintLayout contentView, @NonNull AREditText editText,
      @NonNull FrameLayout emotionFrameLayout, @NonNull ShapeableImageView gameIconView,
      @NonNull MarqueeTextView gameNameView, @NonNull ConstraintLayout gameReferenceLayout,
      @NonNull RecyclerView imageRecyclerView, @NonNull ImageView loadingImageView,
      @NonNull FrameLayout loadingLayout, @NonNull AndRatingBar ratingBar,
      @NonNull ConstraintLayout ratingLayout, @NonNull TextView ratingTextView,
      @NonNull ConstraintLayout rootView, @NonNull ProgressBar sendView,
      @NonNull RecyclerView tagView) {
    this.root = root;
    this.actionAtView = actionAtView;
    this.actionDraftView = actionDraftView;
    this.actionEmotionView = actionEmotionView;
    this.actionGameView = actionGameView;
    this.actionImageView = actionImageView;
    this.actionLayout = actionLayout;
    this.actionLinkView = actionLinkView;
    this.actionTagFloorView = actionTagFloorView;
    this.contentView = contentView;
    this.editText = editText;
    this.emotionFrameLayout = emotionFrameLayout;
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.gameReferenceLayout = gameReferenceLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.loadingImageView = loadingImageView;
    this.loadingLayout = loadingLayout;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingTextView = ratingTextView;
    this.rootView = rootView;
    this.sendView = sendView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPostCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached view tree that the caller must add
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attaching is done below with addView; called
    // with true, the inflater returns the parent rather than the inflated layout, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_post_comment_dialog, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCommentDialogBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after any break it still holds the id that was not found,
    // and the message below can name it.
    int id;
    // A break from anywhere in this labelled block skips the return and lands at the exception;
    // the return is the only normal way out.
    missingId: {
      id = R.id.actionAtView;
      // findChildViewById searches the descendants of rootView. Its generic result is assigned to
      // the declared type, so a view with this id but another class fails with a
      // ClassCastException rather than the missing-view message.
      ImageView actionAtView = ViewBindings.findChildViewById(rootView, id);
      if (actionAtView == null) {
        break missingId;
      }

      // The lookups run in this fixed order, and only the first failure is reported; if both
      // editText and tagView were absent, the message would name only editText.
      id = R.id.actionDraftView;
      ImageView actionDraftView = ViewBindings.findChildViewById(rootView, id);
      if (actionDraftView == null) {
        break missingId;
      }

      id = R.id.actionEmotionView;
      ImageView actionEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (actionEmotionView == null) {
        break missingId;
      }

      id = R.id.actionGameView;
      ImageView actionGameView = ViewBindings.findChildViewById(rootView, id);
      if (actionGameView == null) {
        break missingId;
      }

      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionLinkView;
      ImageView actionLinkView = ViewBindings.findChildViewById(rootView, id);
      if (actionLinkView == null) {
        break missingId;
      }

      id = R.id.actionTagFloorView;
      ImageView actionTagFloorView = ViewBindings.findChildViewById(rootView, id);
      if (actionTagFloorView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.editText;
      AREditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotionFrameLayout;
      FrameLayout emotionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionFrameLayout == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameView;
      MarqueeTextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.gameReferenceLayout;
      ConstraintLayout gameReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameReferenceLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // The root is cast here, between the ratingTextView and sendView lookups. If an earlier view
      // is missing, the break comes first and the missing-view error wins; if every earlier view
      // is present and the root is not a ConstraintLayout, a ClassCastException is thrown here.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.tagView;
      RecyclerView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, and rootView2 fills the rootView field,
      // so both end up referencing the same view.
      return new FragmentPostCommentDialogBinding((ConstraintLayout) rootView, actionAtView,
          actionDraftView, actionEmotionView, actionGameView, actionImageView, actionLayout,
          actionLinkView, actionTagFloorView, contentView, editText, emotionFrameLayout,
          gameIconView, gameNameView, gameReferenceLayout, imageRecyclerView, loadingImageView,
          loadingLayout, ratingBar, ratingLayout, ratingTextView, rootView2, sendView, tagView);
    }
    // getResourceName turns the numeric id back into its qualified name, so a missing sendView
    // gives a message ending in id/sendView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
