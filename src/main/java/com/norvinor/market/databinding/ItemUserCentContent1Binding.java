/*
 * Gives typed access to a user-centre content layout: a LinearLayout root holding eight required
 * BadgeFrameLayout entries. A holder comes from inflate, which inflates the layout and hands the
 * root to bind, or from bind called directly on an already inflated view. bind looks each child up
 * by id in a fixed order and builds the holder only when all eight are found, so no public field
 * is ever null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;

public final class ItemUserCentContent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeFrameLayout actionArchiveLayout;

  @NonNull
  public final BadgeFrameLayout btnGameMenu;

  @NonNull
  public final BadgeFrameLayout btnGoldRecord;

  @NonNull
  public final BadgeFrameLayout btnMyComment;

  @NonNull
  public final BadgeFrameLayout btnMyFollow;

  @NonNull
  public final BadgeFrameLayout btnMynotice;

  @NonNull
  public final BadgeFrameLayout btnSubject;

  @NonNull
  public final BadgeFrameLayout btnTopic;

  private ItemUserCentContent1Binding(@NonNull LinearLayout rootView,
      @NonNull BadgeFrameLayout actionArchiveLayout, @NonNull BadgeFrameLayout btnGameMenu,
      @NonNull BadgeFrameLayout btnGoldRecord, @NonNull BadgeFrameLayout btnMyComment,
      @NonNull BadgeFrameLayout btnMyFollow, @NonNull BadgeFrameLayout btnMynotice,
      @NonNull BadgeFrameLayout btnSubject, @NonNull BadgeFrameLayout btnTopic) {
    this.rootView = rootView;
    this.actionArchiveLayout = actionArchiveLayout;
    this.btnGameMenu = btnGameMenu;
    this.btnGoldRecord = btnGoldRecord;
    this.btnMyComment = btnMyComment;
    this.btnMyFollow = btnMyFollow;
    this.btnMynotice = btnMynotice;
    this.btnSubject = btnSubject;
    this.btnTopic = btnTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCentContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCentContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; the view is
    // added afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_cent_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCentContent1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if both btn_game_menu and btn_topic
      // are missing, only btn_game_menu is reported.
      id = R.id.actionArchiveLayout;
      BadgeFrameLayout actionArchiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionArchiveLayout == null) {
        break missingId;
      }

      id = R.id.btn_game_menu;
      BadgeFrameLayout btnGameMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnGameMenu == null) {
        break missingId;
      }

      id = R.id.btn_goldRecord;
      BadgeFrameLayout btnGoldRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldRecord == null) {
        break missingId;
      }

      id = R.id.btn_myComment;
      BadgeFrameLayout btnMyComment = ViewBindings.findChildViewById(rootView, id);
      if (btnMyComment == null) {
        break missingId;
      }

      id = R.id.btn_myFollow;
      BadgeFrameLayout btnMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFollow == null) {
        break missingId;
      }

      id = R.id.btn_mynotice;
      BadgeFrameLayout btnMynotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMynotice == null) {
        break missingId;
      }

      id = R.id.btn_subject;
      BadgeFrameLayout btnSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnSubject == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      BadgeFrameLayout btnTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnTopic == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other view type fails here with a
      // ClassCastException even when every child was found.
      return new ItemUserCentContent1Binding((LinearLayout) rootView, actionArchiveLayout,
          btnGameMenu, btnGoldRecord, btnMyComment, btnMyFollow, btnMynotice, btnSubject, btnTopic);
    }
    // getResourceName turns the id into its resource name for the message; the failure is thrown
    // as a NullPointerException rather than returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
