/*
 * Binds the small lottery screen. inflate builds R.layout.activity_small_lottery and passes the
 * root to bind, which finds twelve children by id in a fixed order and stores them, with the
 * RelativeLayout root, in a new instance. One child, rl_title, is the root of an included layout.
 * bind therefore wraps it in its own IncludeThemeTitleLayoutBinding, and the rlTitle field exposes
 * that nested binding instead of a view. A missing id ends bind with a NullPointerException naming
 * the first one not found, and no partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;

public final class ActivitySmallLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final LinearLayout followParentView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final TextView nameView;

  /**
   * A nested binding for the included title layout; its views are reached through this object's
   * own fields, not through this class.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding rlTitle;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * A custom text view from the core widget package; the lookup result is used as this type, so
   * the layout's vSizeView must be of that class.
   */
  @NonNull
  public final EllipsizeTextView vSizeView;

  private ActivitySmallLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull RelativeLayout bottomView,
      @NonNull TextView countView, @NonNull TextView endTimeView,
      @NonNull LinearLayout followParentView, @NonNull ImageView iconImageView,
      @NonNull TextView languageView, @NonNull TextView nameView,
      @NonNull IncludeThemeTitleLayoutBinding rlTitle, @NonNull RecyclerView rvScreenshot,
      @NonNull RecyclerView tagRecyclerView, @NonNull EllipsizeTextView vSizeView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.bottomView = bottomView;
    this.countView = countView;
    this.endTimeView = endTimeView;
    this.followParentView = followParentView;
    this.iconImageView = iconImageView;
    this.languageView = languageView;
    this.nameView = nameView;
    this.rlTitle = rlTitle;
    this.rvScreenshot = rvScreenshot;
    this.tagRecyclerView = tagRecyclerView;
    this.vSizeView = vSizeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_small_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallLotteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups run top to bottom, so when several ids are absent the error names the earliest one
    // in this order.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.followParentView;
      LinearLayout followParentView = ViewBindings.findChildViewById(rootView, id);
      if (followParentView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Looked up as a plain View because it is the root of an included layout; it gets its own
      // binding on the next line rather than being stored directly.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // turns out to be missing; it is then dropped when the exception is thrown.
      IncludeThemeTitleLayoutBinding binding_rlTitle = IncludeThemeTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.vSizeView;
      EllipsizeTextView vSizeView = ViewBindings.findChildViewById(rootView, id);
      if (vSizeView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw rlTitle view; the cast requires the root to be a
      // RelativeLayout.
      return new ActivitySmallLotteryBinding((RelativeLayout) rootView, avatarImageView, bottomView,
          countView, endTimeView, followParentView, iconImageView, languageView, nameView,
          binding_rlTitle, rvScreenshot, tagRecyclerView, vSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
