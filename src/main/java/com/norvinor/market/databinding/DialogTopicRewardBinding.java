/*
 * Binds the views of the dialog_topic_reward layout to typed fields. These are the title, reason
 * input and question icon, a pair of seek bars with start, thumb and end number labels, and cancel
 * and confirm widgets of the project's ProgressBar type. The inflate overloads build the tree and
 * hand its root to bind. bind checks each id in order and either returns the full binding or
 * throws naming the first one it could not find. One field, parent, is the root itself, so it
 * needs no lookup.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogTopicRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endNumberView;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * This is the same object getRoot() returns: bind fills it from a cast of the root view.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView startNumberView;

  @NonNull
  public final TextView thumbNumberView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatSeekBar touchSeekBar;

  @NonNull
  public final ProgressBar tvCancel;

  @NonNull
  public final ProgressBar tvConfirm;

  private DialogTopicRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endNumberView, @NonNull AppCompatEditText etReason,
      @NonNull ImageView ivQuestion, @NonNull RelativeLayout parent,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView startNumberView,
      @NonNull TextView thumbNumberView, @NonNull TextView titleView,
      @NonNull AppCompatSeekBar touchSeekBar, @NonNull ProgressBar tvCancel,
      @NonNull ProgressBar tvConfirm) {
    this.rootView = rootView;
    this.endNumberView = endNumberView;
    this.etReason = etReason;
    this.ivQuestion = ivQuestion;
    this.parent = parent;
    this.seekBar = seekBar;
    this.startNumberView = startNumberView;
    this.thumbNumberView = thumbNumberView;
    this.titleView = titleView;
    this.touchSeekBar = touchSeekBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so attaching happens explicitly below; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_topic_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are resolved in declaration order. For example, if et_reason and tv_confirm are
      // both absent, the error names et_reason and tv_confirm is never looked up.
      id = R.id.endNumberView;
      TextView endNumberView = ViewBindings.findChildViewById(rootView, id);
      if (endNumberView == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so this step cannot trigger the
      // missing-view error, though a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startNumberView;
      TextView startNumberView = ViewBindings.findChildViewById(rootView, id);
      if (startNumberView == null) {
        break missingId;
      }

      id = R.id.thumbNumberView;
      TextView thumbNumberView = ViewBindings.findChildViewById(rootView, id);
      if (thumbNumberView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.touchSeekBar;
      AppCompatSeekBar touchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (touchSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The generic lookup is cast to the declared ProgressBar type on assignment, so a view of
      // another class under tv_cancel fails with ClassCastException rather than the missing-view
      // message.
      ProgressBar tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ProgressBar tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogTopicRewardBinding((RelativeLayout) rootView, endNumberView, etReason,
          ivQuestion, parent, seekBar, startNumberView, thumbNumberView, titleView, touchSeekBar,
          tvCancel, tvConfirm);
    }
    // getResourceName reports the id assigned just before the break, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
