/*
 * Binds the children of the fragment_emu_game_import_tianma_g layout to typed final fields. It
 * follows the same pattern: inflate builds the layout and passes the root to bind, which looks up
 * each child in order and either calls the private constructor or throws naming the first child
 * not found. The root is a SwipeRefreshPagerLayout, which is stored both privately and as
 * pagerLayout. The fields are final and fixed once bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class FragmentEmuGameImportTianmaGBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  /**
   * A ConstraintLayout in this layout, so code that handles this field cannot assume the same type
   * as the bottom bar in other import layouts.
   */
  @NonNull
  public final ConstraintLayout bottomActionLayout;

  @NonNull
  public final SmoothCheckBox deteleCheckBox;

  /**
   * Uses the ProgressBar type from the core widget package imported above, not the platform class,
   * as progressButton does too.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final TextView lookButton;

  @NonNull
  public final MarqueeTextView mataDataPathView;

  @NonNull
  public final TextView mateDataLookButton;

  @NonNull
  public final ImageView optionArrowView;

  @NonNull
  public final RelativeLayout optionParentView;

  @NonNull
  public final TextView optionView;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final MarqueeTextView pathView;

  @NonNull
  public final RecyclerView platformRecyclerView;

  @NonNull
  public final ProgressBar progressButton;

  /**
   * Private, so only bind creates instances, after confirming that each child exists.
   */
  private FragmentEmuGameImportTianmaGBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull ConstraintLayout bottomActionLayout, @NonNull SmoothCheckBox deteleCheckBox,
      @NonNull ProgressBar downloadButton, @NonNull LinearLayout hintView,
      @NonNull TextView lookButton, @NonNull MarqueeTextView mataDataPathView,
      @NonNull TextView mateDataLookButton, @NonNull ImageView optionArrowView,
      @NonNull RelativeLayout optionParentView, @NonNull TextView optionView,
      @NonNull SwipeRefreshPagerLayout pagerLayout, @NonNull MarqueeTextView pathView,
      @NonNull RecyclerView platformRecyclerView, @NonNull ProgressBar progressButton) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.deteleCheckBox = deteleCheckBox;
    this.downloadButton = downloadButton;
    this.hintView = hintView;
    this.lookButton = lookButton;
    this.mataDataPathView = mataDataPathView;
    this.mateDataLookButton = mateDataLookButton;
    this.optionArrowView = optionArrowView;
    this.optionParentView = optionParentView;
    this.optionView = optionView;
    this.pagerLayout = pagerLayout;
    this.pathView = pathView;
    this.platformRecyclerView = platformRecyclerView;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmuGameImportTianmaGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuGameImportTianmaGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root itself; the parent
    // only shapes its layout params until the manual add below.
    View root = inflater.inflate(R.layout.fragment_emu_game_import_tianma_g, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing a child is already in the parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentEmuGameImportTianmaGBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every lookup, so on break it names the first missing child in this
    // order. For example, with downloadButton missing, the block exits after finding
    // bottomActionLayout and deteleCheckBox, and id holds R.id.downloadButton.
    missingId: {
      id = R.id.bottomActionLayout;
      ConstraintLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.deteleCheckBox;
      SmoothCheckBox deteleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deteleCheckBox == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.mataDataPathView;
      MarqueeTextView mataDataPathView = ViewBindings.findChildViewById(rootView, id);
      if (mataDataPathView == null) {
        break missingId;
      }

      id = R.id.mateDataLookButton;
      TextView mateDataLookButton = ViewBindings.findChildViewById(rootView, id);
      if (mateDataLookButton == null) {
        break missingId;
      }

      id = R.id.optionArrowView;
      ImageView optionArrowView = ViewBindings.findChildViewById(rootView, id);
      if (optionArrowView == null) {
        break missingId;
      }

      id = R.id.optionParentView;
      RelativeLayout optionParentView = ViewBindings.findChildViewById(rootView, id);
      if (optionParentView == null) {
        break missingId;
      }

      id = R.id.optionView;
      TextView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; a root of another type throws
      // ClassCastException here, before pathView and the later lookups.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.pathView;
      MarqueeTextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.platformRecyclerView;
      RecyclerView platformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (platformRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new FragmentEmuGameImportTianmaGBinding((SwipeRefreshPagerLayout) rootView,
          bottomActionLayout, deteleCheckBox, downloadButton, hintView, lookButton, mataDataPathView,
          mateDataLookButton, optionArrowView, optionParentView, optionView, pagerLayout, pathView,
          platformRecyclerView, progressButton);
    }
    // Converts the stored numeric id into its resource name, so the exception message names the
    // missing view, for example ending in id/downloadButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
