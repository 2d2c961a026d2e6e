/*
 * Holds typed references to the views of the activity_archive_detail layout: a LinearLayout root
 * and thirty-two required views beneath it. Both inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each view by resource id in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so a built instance never has a null field. A
 * layout missing any of these ids makes bind throw instead of returning, and a root that is not a
 * LinearLayout fails at the cast.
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

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Immutable once built: every field is final and is set once by the constructor, which only bind
 * calls after all thirty-two lookups have returned a view.
 */
public final class ActivityArchiveDetailBinding implements ViewBinding {
  /**
   * The layout's top view. It is typed as LinearLayout because bind casts the root it receives to
   * that class before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionEditTextView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up through the resource id archive_downloadButton, whose name differs from this
   * field's. A missing-view error for it therefore names archive_downloadButton, not
   * archiveDownloadButton.
   */
  @NonNull
  public final ProgressBar archiveDownloadButton;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView downloadCountView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final ConstraintLayout referenceLayout;

  @NonNull
  public final TextView replyCountView;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final RTextView rewardButton;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final TextView rewardMoreView;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final RTextView subtitleView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionTipView;

  @NonNull
  public final RTextView versionView;

  /**
   * Private, so instances come only from bind and every argument has already been checked for
   * null. The parameters follow the order of the field declarations and of the lookups in bind,
   * which keeps the long argument list in step.
   */
  private ActivityArchiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionEditTextView, @NonNull ConstraintLayout actionLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar archiveDownloadButton,
      @NonNull ShapeableImageView avatarView, @NonNull ShapeableImageView coverImageView,
      @NonNull TextView dateView, @NonNull TextView descriptionView,
      @NonNull ProgressBar downloadButton, @NonNull TextView downloadCountView,
      @NonNull LinearLayout headerLayout, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull TextView languageView, @NonNull View lineView,
      @NonNull RecyclerView medalRecyclerView, @NonNull EllipsizeTextView nameView,
      @NonNull TextView nickNameView, @NonNull ConstraintLayout referenceLayout,
      @NonNull TextView replyCountView, @NonNull RecyclerView replyRecyclerView,
      @NonNull RTextView rewardButton, @NonNull ConstraintLayout rewardLayout,
      @NonNull TextView rewardMoreView, @NonNull RecyclerView rewardRecyclerView,
      @NonNull TextView sizeView, @NonNull RTextView subtitleView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView titleView,
      @NonNull TextView versionTipView, @NonNull RTextView versionView) {
    this.rootView = rootView;
    this.actionEditTextView = actionEditTextView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.archiveDownloadButton = archiveDownloadButton;
    this.avatarView = avatarView;
    this.coverImageView = coverImageView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.downloadButton = downloadButton;
    this.downloadCountView = downloadCountView;
    this.headerLayout = headerLayout;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.nickNameView = nickNameView;
    this.referenceLayout = referenceLayout;
    this.replyCountView = replyCountView;
    this.replyRecyclerView = replyRecyclerView;
    this.rewardButton = rewardButton;
    this.rewardLayout = rewardLayout;
    this.rewardMoreView = rewardMoreView;
    this.rewardRecyclerView = rewardRecyclerView;
    this.sizeView = sizeView;
    this.subtitleView = subtitleView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.titleView = titleView;
    this.versionTipView = versionTipView;
    this.versionView = versionView;
  }

  /**
   * Returns the same view object that bind received, already narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes then have no
   * parent to build LayoutParams from, so they are not applied until the view is added to a
   * container later.
   */
  @NonNull
  public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's LayoutParams from it, but never asks the
    // inflater to attach. When the inflater attaches, it returns the parent instead of the layout
    // root. Attaching by hand below keeps the layout root as the view that bind receives.
    View root = inflater.inflate(R.layout.activity_archive_detail, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    // Worked case: if actionEditTextView, actionLayout and appBarLayout are found but
    // archive_downloadButton is not, the break leaves id equal to R.id.archive_downloadButton.
    // None of the later lookups run, so only that one id reaches the error message.
    missingId: {
      id = R.id.actionEditTextView;
      // findChildViewById searches the views under rootView and returns null when nothing matches,
      // rather than throwing. That null is what each check below turns into a break.
      TextView actionEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionEditTextView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.archive_downloadButton;
      ProgressBar archiveDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveDownloadButton == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadCountView;
      TextView downloadCountView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMaskView;
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      // Typed only as View, so any view class in the layout with this id satisfies the lookup.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.referenceLayout;
      ConstraintLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.replyCountView;
      TextView replyCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      RTextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardMoreView;
      TextView rewardMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoreView == null) {
        break missingId;
      }

      id = R.id.rewardRecyclerView;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      RTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The lookups for the custom widgets follow the same pattern as the others. The assignment
      // to the declared type relies on the view found under this id being of that class.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.versionTipView;
      TextView versionTipView = ViewBindings.findChildViewById(rootView, id);
      if (versionTipView == null) {
        break missingId;
      }

      id = R.id.versionView;
      RTextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a LinearLayout, even though every child view was
      // found.
      return new ActivityArchiveDetailBinding((LinearLayout) rootView, actionEditTextView,
          actionLayout, appBarLayout, archiveDownloadButton, avatarView, coverImageView, dateView,
          descriptionView, downloadButton, downloadCountView, headerLayout, iconImageView,
          iconMaskView, languageView, lineView, medalRecyclerView, nameView, nickNameView,
          referenceLayout, replyCountView, replyRecyclerView, rewardButton, rewardLayout,
          rewardMoreView, rewardRecyclerView, sizeView, subtitleView, swipeRefreshPagerLayout,
          tagRecyclerView, titleView, versionTipView, versionView);
    }
    // Converts the saved id into its full resource name, in the package:id/entry form, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. Further absent views surface one at a
    // time as each earlier one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
