/*
 * Binds the fragment_emu_game_import_batch layout, rooted at a SwipeRefreshPagerLayout, to
 * thirteen public view fields, twelve of them found by id. inflate builds the tree and hands it to
 * bind. bind looks each view up in field order and either passes them all to the private
 * constructor or throws naming the first missing id. The root appears twice, as getRoot() and as
 * pagerLayout, because bind fills that field by casting the root instead of searching for it.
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

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class FragmentEmuGameImportBatchBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  /**
   * deteleCheckBox and includeKidFileView are the SmoothCheckBox from
   * com.norvinor.market.ui.widget.customView, so the layout must place that class at both ids.
   */
  @NonNull
  public final SmoothCheckBox deteleCheckBox;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final SmoothCheckBox includeKidFileView;

  /**
   * Typed as a plain View, so any view class at R.id.kidFileCheckBoxHintView passes bind's
   * implicit cast.
   */
  @NonNull
  public final View kidFileCheckBoxHintView;

  @NonNull
  public final TextView lookButton;

  @NonNull
  public final ImageView optionArrowView;

  @NonNull
  public final RelativeLayout optionParentView;

  @NonNull
  public final TextView optionView;

  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  /**
   * The implicit cast in bind needs a MarqueeTextView, or a subclass of it, at R.id.pathView.
   */
  @NonNull
  public final MarqueeTextView pathView;

  @NonNull
  public final RecyclerView platformRecyclerView;

  @NonNull
  public final ProgressBar progressButton;

  /**
   * Called only from bind, with every argument already checked for null. rootView and pagerLayout
   * receive the same object.
   */
  private FragmentEmuGameImportBatchBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull SmoothCheckBox deteleCheckBox,
      @NonNull LinearLayout hintView, @NonNull SmoothCheckBox includeKidFileView,
      @NonNull View kidFileCheckBoxHintView, @NonNull TextView lookButton,
      @NonNull ImageView optionArrowView, @NonNull RelativeLayout optionParentView,
      @NonNull TextView optionView, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull MarqueeTextView pathView, @NonNull RecyclerView platformRecyclerView,
      @NonNull ProgressBar progressButton) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.deteleCheckBox = deteleCheckBox;
    this.hintView = hintView;
    this.includeKidFileView = includeKidFileView;
    this.kidFileCheckBoxHintView = kidFileCheckBoxHintView;
    this.lookButton = lookButton;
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
  public static FragmentEmuGameImportBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuGameImportBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching.
    // addView then attaches when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_emu_game_import_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmuGameImportBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block to the throw below, carrying the id set just before
    // that lookup.
    missingId: {
      id = R.id.bottomActionLayout;
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.deteleCheckBox;
      SmoothCheckBox deteleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deteleCheckBox == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.includeKidFileView;
      SmoothCheckBox includeKidFileView = ViewBindings.findChildViewById(rootView, id);
      if (includeKidFileView == null) {
        break missingId;
      }

      id = R.id.kidFileCheckBoxHintView;
      View kidFileCheckBoxHintView = ViewBindings.findChildViewById(rootView, id);
      if (kidFileCheckBoxHintView == null) {
        break missingId;
      }

      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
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

      // The root is cast here rather than looked up, keeping field order. A root that is not a
      // SwipeRefreshPagerLayout throws ClassCastException at this point, before pathView,
      // platformRecyclerView and progressButton are checked.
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

      return new FragmentEmuGameImportBatchBinding((SwipeRefreshPagerLayout) rootView,
          bottomActionLayout, deteleCheckBox, hintView, includeKidFileView, kidFileCheckBoxHintView,
          lookButton, optionArrowView, optionParentView, optionView, pagerLayout, pathView,
          platformRecyclerView, progressButton);
    }
    // getResourceName turns the failing id into package:type/entry form. For example, a missing
    // progressButton gives a message ending in id/progressButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
