/*
 * Holds typed references to the views of the album detail layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an already inflated root straight to bind.
 * bind looks up the eighteen required children by resource id in a fixed order. It builds the
 * object only when every one is found, and otherwise throws at the first gap. Once built, the
 * object never changes: every field is final and is set only by the private constructor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.FocusBorderShapeableImageView;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityAlbumDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout authorLayout;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final RTextView commentCountTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FocusBorderShapeableImageView coverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RTextView followAlbumBtn;

  @NonNull
  public final RTextView followCountTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RTextView postDateTv;

  @NonNull
  public final TvNestedScrollView rightInfoLayout;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabFloatLayout;

  @NonNull
  public final RTextView tabLTipView;

  @NonNull
  public final HandheldTabLayout tabLayout;

  @NonNull
  public final RTextView tabRTipView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance. It only stores the views it is handed and
   * does no lookups or checks of its own; it relies on bind having already rejected any null.
   */
  private HandheldActivityAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout authorLayout, @NonNull ShapeableImageView avatarIv,
      @NonNull RTextView commentCountTv, @NonNull LinearLayout contentLayout,
      @NonNull FocusBorderShapeableImageView coverIv, @NonNull TextView descTv,
      @NonNull RTextView followAlbumBtn, @NonNull RTextView followCountTv,
      @NonNull TextView nicknameTv, @NonNull RTextView postDateTv,
      @NonNull TvNestedScrollView rightInfoLayout,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabFloatLayout, @NonNull RTextView tabLTipView,
      @NonNull HandheldTabLayout tabLayout, @NonNull RTextView tabRTipView,
      @NonNull TextView titleTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.avatarIv = avatarIv;
    this.commentCountTv = commentCountTv;
    this.contentLayout = contentLayout;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.followAlbumBtn = followAlbumBtn;
    this.followCountTv = followCountTv;
    this.nicknameTv = nicknameTv;
    this.postDateTv = postDateTv;
    this.rightInfoLayout = rightInfoLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabFloatLayout = tabFloatLayout;
    this.tabLTipView = tabLTipView;
    this.tabLayout = tabLayout;
    this.tabRTipView = tabRTipView;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowing the plain View type the interface
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root gets no layout params from
   * a parent, and the caller must place it in the view tree.
   */
  @NonNull
  public static HandheldActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the root even if attachToParent is false.
   * attachToParent true needs a non-null parent, because parent.addView is called on it and a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static HandheldActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. This way the returned
    // view is the layout root itself rather than the parent, and bind needs that root to find the
    // children beneath it.
    View root = inflater.inflate(R.layout.handheld_activity_album_detail, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the exception is
    // thrown after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children of an already inflated root and wraps them; it inflates nothing, so it
   * also works on views inflated elsewhere. It throws NullPointerException naming the first
   * required id, in the order below, that has no matching view.
   */
  @NonNull
  public static HandheldActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id it was looking for,
    // and the code after the block turns that id into the error message. Only full success returns
    // from inside the block.
    missingId: {
      id = R.id.authorLayout;
      // findChildViewById returns null when no view under rootView has this id. The typed
      // assignment casts whatever is found, so a view of another class with this id fails with
      // ClassCastException rather than the missing-view error.
      RLinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      RTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverIv;
      FocusBorderShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.followAlbumBtn;
      RTextView followAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (followAlbumBtn == null) {
        break missingId;
      }

      id = R.id.followCountTv;
      RTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.postDateTv;
      RTextView postDateTv = ViewBindings.findChildViewById(rootView, id);
      if (postDateTv == null) {
        break missingId;
      }

      id = R.id.rightInfoLayout;
      TvNestedScrollView rightInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabFloatLayout;
      ConstraintLayout tabFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFloatLayout == null) {
        break missingId;
      }

      id = R.id.tabLTipView;
      RTextView tabLTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabLTipView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HandheldTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabRTipView;
      RTextView tabRTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabRTipView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is not type-checked before this
      // cast, so a root that is not a RelativeLayout passes every child check and only fails here.
      return new HandheldActivityAlbumDetailBinding((RelativeLayout) rootView, authorLayout,
          avatarIv, commentCountTv, contentLayout, coverIv, descTv, followAlbumBtn, followCountTv,
          nicknameTv, postDateTv, rightInfoLayout, swipeRefreshLayout, tabFloatLayout, tabLTipView,
          tabLayout, tabRTipView, titleTv, viewPager);
    }
    // id is the last value assigned before the break. For example, if avatarIv and titleTv are
    // both absent, checking stops at avatarIv, and its full resource name (package, type and
    // entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
