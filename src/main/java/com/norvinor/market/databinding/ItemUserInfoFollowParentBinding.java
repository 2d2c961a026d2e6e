/*
 * Binds item_user_info_follow_parent, a LinearLayout holding a title row, a title text, a more
 * icon, a LinearLayout named tvMoreText, and a RecyclerView. inflate builds the tree and passes it
 * to bind, and bind can also wrap a tree inflated elsewhere. bind finds five children in order and
 * throws with the resource name of the first one missing. Unlike the sibling bindings, the root is
 * exposed through a field called layoutRoot.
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

import com.norvinor.gamebox.R;

public final class ItemUserInfoFollowParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself rather than a child. bind fills it from rootView with no lookup, so it is
   * the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Despite its tv prefix, this field is a LinearLayout, and the lookup in bind requires that
   * type.
   */
  @NonNull
  public final LinearLayout tvMoreText;

  @NonNull
  public final TextView tvTitle;

  private ItemUserInfoFollowParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView moreView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout tvMoreText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvMoreText = tvMoreText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFollowParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFollowParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from the parent's layout params while
    // leaving the caller in control of the attach.
    View root = inflater.inflate(R.layout.item_user_info_follow_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFollowParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view is bound here. No adapter or layout manager is set in this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_text;
      LinearLayout tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      // This id is read from a separate package's R class rather than the one used for the other
      // lookups.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUserInfoFollowParentBinding((LinearLayout) rootView, layoutRoot, moreView,
          recyclerView, rlTitle, tvMoreText, tvTitle);
    }
    // For example, if recyclerView is absent, the message names recyclerView even when later views
    // are missing too, because the first break stops further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
