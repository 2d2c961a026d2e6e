/*
 * Binds R.layout.view_chat_bottom_comment and gives typed fields for its eighteen child views: an
 * EditText, several ImageViews, a FrameLayout, a KeyboardLayout, a RelativeLayout, a ProgressBar
 * and a set of LinearLayouts. inflate builds the layout and passes the root to bind. bind looks up
 * each child in a fixed order and hands them all, with the ConstraintLayout root, to the private
 * constructor. Any missing child stops bind with a NullPointerException naming that id, so no
 * instance ever has a null field. KeyboardLayout and the com.norvinor.core.widget ProgressBar are
 * project classes, so the layout must declare those exact types at their ids.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.KeyboardLayout;

public final class ViewChatBottomCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout has the same type as the root but is found by id, so it is a separate
   * view from getRoot.
   */
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final FrameLayout emotionFrameLayout;

  /**
   * Any EditText subclass at R.id.et_message is accepted.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The field is a KeyboardLayout from com.norvinor.market.ui.widget, so a different class at
   * R.id.keyboard_layout fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llPersonCard;

  @NonNull
  public final LinearLayout llShareAlbum;

  @NonNull
  public final LinearLayout llShareGame;

  @NonNull
  public final LinearLayout llShareSession;

  @NonNull
  public final LinearLayout llShareSubject;

  @NonNull
  public final LinearLayout llShareTakePic;

  @NonNull
  public final LinearLayout llShareTopic;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final ProgressBar sendView;

  /**
   * Declared as ImageView, so the view at R.id.tv_emoji must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvEmoji;

  /**
   * Takes the root, then the eighteen children in field order. bind passes them by position, so
   * reordering these parameters needs the same change in the bind call. Neighbouring parameters of
   * the same type, such as ivAdd and ivVoice, would be swapped without any error.
   */
  private ViewChatBottomCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull FrameLayout emotionFrameLayout,
      @NonNull EditText etMessage, @NonNull ImageView ivAdd, @NonNull ImageView ivVoice,
      @NonNull KeyboardLayout keyboardLayout, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llPersonCard,
      @NonNull LinearLayout llShareAlbum, @NonNull LinearLayout llShareGame,
      @NonNull LinearLayout llShareSession, @NonNull LinearLayout llShareSubject,
      @NonNull LinearLayout llShareTakePic, @NonNull LinearLayout llShareTopic,
      @NonNull RelativeLayout rlSend, @NonNull ProgressBar sendView, @NonNull ImageView tvEmoji) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.emotionFrameLayout = emotionFrameLayout;
    this.etMessage = etMessage;
    this.ivAdd = ivAdd;
    this.ivVoice = ivVoice;
    this.keyboardLayout = keyboardLayout;
    this.llArticle = llArticle;
    this.llOperation = llOperation;
    this.llPersonCard = llPersonCard;
    this.llShareAlbum = llShareAlbum;
    this.llShareGame = llShareGame;
    this.llShareSession = llShareSession;
    this.llShareSubject = llShareSubject;
    this.llShareTakePic = llShareTakePic;
    this.llShareTopic = llShareTopic;
    this.rlSend = rlSend;
    this.sendView = sendView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params that suit it. Attaching through addView
    // afterwards keeps the panel root as the value bind receives. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_chat_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBottomCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Layout ids are snake_case (cl_comment) while fields are camelCase (clComment). Renaming an
      // id in the layout also needs the matching R.id constant changed here.
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      // Unlike most ids here, this one is camelCase like its field, so the constant is
      // R.id.emotionFrameLayout.
      id = R.id.emotionFrameLayout;
      FrameLayout emotionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionFrameLayout == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_person_card;
      LinearLayout llPersonCard = ViewBindings.findChildViewById(rootView, id);
      if (llPersonCard == null) {
        break missingId;
      }

      id = R.id.ll_share_album;
      LinearLayout llShareAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llShareAlbum == null) {
        break missingId;
      }

      id = R.id.ll_share_game;
      LinearLayout llShareGame = ViewBindings.findChildViewById(rootView, id);
      if (llShareGame == null) {
        break missingId;
      }

      id = R.id.ll_share_session;
      LinearLayout llShareSession = ViewBindings.findChildViewById(rootView, id);
      if (llShareSession == null) {
        break missingId;
      }

      id = R.id.ll_share_subject;
      LinearLayout llShareSubject = ViewBindings.findChildViewById(rootView, id);
      if (llShareSubject == null) {
        break missingId;
      }

      // Example: if ll_share_take_pic is absent, the thirteen checks before it pass and id is set
      // to R.id.ll_share_take_pic. The throw names that id, and later views such as ll_share_topic
      // are never looked up.
      id = R.id.ll_share_take_pic;
      LinearLayout llShareTakePic = ViewBindings.findChildViewById(rootView, id);
      if (llShareTakePic == null) {
        break missingId;
      }

      id = R.id.ll_share_topic;
      LinearLayout llShareTopic = ViewBindings.findChildViewById(rootView, id);
      if (llShareTopic == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      // sendView is the ProgressBar from com.norvinor.core.widget, not android.widget. A view of
      // another class at this id throws ClassCastException here.
      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      ImageView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast then requires a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // exception.
      return new ViewChatBottomCommentBinding((ConstraintLayout) rootView, clComment,
          emotionFrameLayout, etMessage, ivAdd, ivVoice, keyboardLayout, llArticle, llOperation,
          llPersonCard, llShareAlbum, llShareGame, llShareSession, llShareSubject, llShareTakePic,
          llShareTopic, rlSend, sendView, tvEmoji);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
