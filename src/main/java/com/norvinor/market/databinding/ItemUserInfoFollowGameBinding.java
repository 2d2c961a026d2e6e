/*
 * Binds item_user_info_follow_game, a LinearLayout root with a download ProgressBar, a game image,
 * language and size text, a plain View named lineView, and a MarqueeTextView for the name.
 * Creation runs inflate then bind, or bind alone on an existing tree. bind looks up six children
 * in field order and returns a binding only when every one is found. getRoot and the public root
 * field point at the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemUserInfoFollowGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView languageView;

  /**
   * Typed only as View, so a widget of any class carrying the lineView id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * Holds the same LinearLayout that getRoot returns. bind assigns it from rootView without any id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final MarqueeTextView tvName;

  private ItemUserInfoFollowGameBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView ivGame,
      @NonNull TextView languageView, @NonNull View lineView, @NonNull LinearLayout root,
      @NonNull TextView sizeView, @NonNull MarqueeTextView tvName) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.ivGame = ivGame;
    this.languageView = languageView;
    this.lineView = lineView;
    this.root = root;
    this.sizeView = sizeView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFollowGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params come only from the
    // inflater's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFollowGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root itself. If the
    // inflater attached it, the call would return the parent instead.
    View root = inflater.inflate(R.layout.item_user_info_follow_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFollowGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The null check is the only test here, because View accepts every widget type.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findChildViewById is generic, so the assignment casts the result. A view with this id that
      // is not a MarqueeTextView throws ClassCastException rather than reaching the error path.
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemUserInfoFollowGameBinding((LinearLayout) rootView, downloadButton, ivGame,
          languageView, lineView, root, sizeView, tvName);
    }
    // Names only the first missing child. For example, if iv_game and sizeView are both absent,
    // the message shows iv_game because that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
