/*
 * Holds direct references to the eleven child views of the item_search_result_topic_list layout,
 * along with its ConstraintLayout root, so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree from that layout and pass it to bind. bind performs every
 * lookup once, in a fixed order, and creates the object through the private constructor. If a
 * required child is absent, bind throws a NullPointerException naming that child's resource
 * instead of returning a partly filled object. All fields are final and set only in that
 * constructor, so a binding keeps pointing at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSearchResultTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSessionIcon;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded; each
   * argument is stored as given.
   */
  private ItemSearchResultTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countLayout, @NonNull RecyclerView imageRecyclerView,
      @NonNull ImageView ivLike, @NonNull ImageView ivSessionIcon,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout sessionLayout,
      @NonNull TextView tvComments, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvSessionName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.ivLike = ivLike;
    this.ivSessionIcon = ivSessionIcon;
    this.layoutLike = layoutLike;
    this.sessionLayout = sessionLayout;
    this.tvComments = tvComments;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvSessionName = tvSessionName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not resolved against any
    // container and the root is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching is left false here and done below, so the inflater returns the layout's own root
    // and bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_result_topic_list, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTopicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id.
    // Reaching the return inside means all eleven views were found. Lookups run in declaration
    // order, so if both tv_like and tv_title are missing, the error names tv_like because it is
    // checked first.
    missingId: {
      id = R.id.countLayout;
      // findChildViewById searches the views under rootView and returns null when none of them
      // carries this id.
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_session_icon;
      ImageView ivSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionIcon == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // This id is read from com.beizi.ad.R.id, not R.id. tvTitle is found only while that
      // value equals the tv_title id used in this layout.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemSearchResultTopicListBinding((ConstraintLayout) rootView, countLayout,
          imageRecyclerView, ivLike, ivSessionIcon, layoutLike, sessionLayout, tvComments,
          tvContent, tvLike, tvSessionName, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
