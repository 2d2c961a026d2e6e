/*
 * Binds the share_dialog_layout_comment_detail layout, whose ConstraintLayout root must hold seven
 * required children. inflate creates the views and hands the root to bind. bind resolves the
 * children one by one and either returns a holder of all seven or throws for the first one it
 * cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ShareDialogLayoutCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RConstraintLayout while the root is a plain ConstraintLayout; each view must match
   * its own declared class, or bind throws ClassCastException.
   */
  @NonNull
  public final RConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTipView;

  /**
   * The three shareBy fields are LinearLayout containers. Their children are not exposed by this
   * binding and must be found through the container.
   */
  @NonNull
  public final LinearLayout shareByCircleView;

  @NonNull
  public final LinearLayout shareByFriendView;

  @NonNull
  public final LinearLayout shareByImageView;

  private ShareDialogLayoutCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout actionLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTipView,
      @NonNull LinearLayout shareByCircleView, @NonNull LinearLayout shareByFriendView,
      @NonNull LinearLayout shareByImageView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.loadingTipView = loadingTipView;
    this.shareByCircleView = shareByCircleView;
    this.shareByFriendView = shareByFriendView;
    this.shareByImageView = shareByImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the new root for bind. addView then attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_layout_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutCommentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when a result is null the break carries that id to
    // the message. Example: if actionLayout is found but contentLayout is missing, the five later
    // lookups are skipped and the exception names contentLayout.
    missingId: {
      id = R.id.actionLayout;
      RConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTipView;
      TextView loadingTipView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipView == null) {
        break missingId;
      }

      id = R.id.shareByCircleView;
      LinearLayout shareByCircleView = ViewBindings.findChildViewById(rootView, id);
      if (shareByCircleView == null) {
        break missingId;
      }

      id = R.id.shareByFriendView;
      LinearLayout shareByFriendView = ViewBindings.findChildViewById(rootView, id);
      if (shareByFriendView == null) {
        break missingId;
      }

      id = R.id.shareByImageView;
      LinearLayout shareByImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareByImageView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast needs the root to be a ConstraintLayout.
      return new ShareDialogLayoutCommentDetailBinding((ConstraintLayout) rootView, actionLayout,
          contentLayout, loadingLayout, loadingTipView, shareByCircleView, shareByFriendView,
          shareByImageView);
    }
    // Builds the message from the resource name of the missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
