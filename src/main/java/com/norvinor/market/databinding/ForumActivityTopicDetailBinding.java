/*
 * Binds the forum_activity_topic_detail layout, a LinearLayout root, to typed fields for its
 * views. These cover a collapsing app bar, tabs, a comment list with pull to refresh, a go-top
 * button and a page menu. Two of its parts are included layouts. For these, bind finds the
 * included root view and wraps it in that part's own binding class, so the fields hold nested
 * bindings rather than raw views. inflate always routes through bind, which checks nine ids in
 * order and throws at the first missing one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ruffian.library.widget.RTextView;

/**
 * Fields are final and set together in the private constructor, so a returned instance always has
 * every view and nested binding present.
 */
public final class ForumActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnGoTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds a nested binding, not a view. Reach the header's children through this object's own
   * fields.
   */
  @NonNull
  public final ForumHeaderTopicDetailBinding headerLayout;

  /**
   * Also a nested binding, for the view whose id is layout_bottom.
   */
  @NonNull
  public final ViewTopicBottomCommentBinding layoutBottom;

  @NonNull
  public final RTextView pageMenuView;

  /**
   * Backed by id rv_comment, and typed as the PullToRefreshRecyclerView from
   * com.handmark.pulltorefresh.library.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvComment;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout topicAppBarLayout;

  private ForumActivityTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnGoTop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ForumHeaderTopicDetailBinding headerLayout,
      @NonNull ViewTopicBottomCommentBinding layoutBottom, @NonNull RTextView pageMenuView,
      @NonNull PullToRefreshRecyclerView rvComment,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout topicAppBarLayout) {
    this.rootView = rootView;
    this.btnGoTop = btnGoTop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerLayout = headerLayout;
    this.layoutBottom = layoutBottom;
    this.pageMenuView = pageMenuView;
    this.rvComment = rvComment;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabLayout = tabLayout;
    this.topicAppBarLayout = topicAppBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. The caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // once, which must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.forum_activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Resource names with underscores, such as btn_go_top, map to camel-case fields such as
      // btnGoTop.
      id = R.id.btn_go_top;
      ImageButton btnGoTop = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Typed as plain View, because only the included root is needed here. Its children are
      // resolved by the nested binding built next.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed a null view.
      ForumHeaderTopicDetailBinding binding_headerLayout = ForumHeaderTopicDetailBinding.bind(headerLayout);

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Same pattern as the header: find the include root by id, stop if absent, then wrap it in
      // its binding.
      ViewTopicBottomCommentBinding binding_layoutBottom = ViewTopicBottomCommentBinding.bind(layoutBottom);

      id = R.id.pageMenuView;
      RTextView pageMenuView = ViewBindings.findChildViewById(rootView, id);
      if (pageMenuView == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      PullToRefreshRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topicAppBarLayout;
      AppBarLayout topicAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicAppBarLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups and both nested binds have completed. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      return new ForumActivityTopicDetailBinding((LinearLayout) rootView, btnGoTop,
          collapsingToolbarLayout, binding_headerLayout, binding_layoutBottom, pageMenuView,
          rvComment, swipeRefreshPagerLayout, tabLayout, topicAppBarLayout);
    }
    // id still names the lookup that broke out. For example, if headerLayout is found but
    // layout_bottom is not, the message ends with layout_bottom's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
