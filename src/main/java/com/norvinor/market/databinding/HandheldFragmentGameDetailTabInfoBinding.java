/*
 * Binds the info tab layout of the handheld game detail screen to typed references. Either inflate
 * loads the layout and passes its root to bind, or a caller passes an existing view straight to
 * bind. bind looks up each of 43 required child views by id and hands them, with the root, to a
 * private constructor that stores them in public final fields. bind stops at the first id it
 * cannot find and throws, so an instance exists only when every view, including the nested
 * score-star layout, was found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.ExpandRConstraintLayout;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

/**
 * Holds one reference per looked-up view, assigned once and never replaced. The root and every
 * child field are non-null, because bind constructs nothing until all lookups have succeeded.
 */
public final class HandheldFragmentGameDetailTabInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. bind casts the view it
   * was given to this type, so binding any other root type fails with ClassCastException, but only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final TvNestedScrollView rootView;

  /**
   * Child views are public final fields that callers read directly. They refer to this one
   * inflated hierarchy, so each new inflate or bind on a different root gives a separate set of
   * references.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final FrameLayout commentListLayout;

  @NonNull
  public final RFrameLayout commentMoreLayout;

  @NonNull
  public final RTextView commentMoreView;

  @NonNull
  public final TvRecyclerView commentRv;

  @NonNull
  public final RLinearLayout commentScoreLayout;

  @NonNull
  public final TextView commentScoreView;

  /**
   * Unlike the other children, this holds a nested binding object rather than a view: it is the
   * result of that class's bind on the view found under the commentStarLayout id.
   */
  @NonNull
  public final HandheldLayoutGameDetailScoreStarBinding commentStarLayout;

  @NonNull
  public final RTextView editionView;

  @NonNull
  public final ExpandRConstraintLayout expandExplainTv;

  @NonNull
  public final ExpandRConstraintLayout expandIntroTv;

  @NonNull
  public final ExpandRConstraintLayout expandLicenceTv;

  @NonNull
  public final RTextView explainCollapseView;

  @NonNull
  public final RTextView explainExpandView;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final TextView explainTv;

  @NonNull
  public final TextView followersCountView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final RTextView introCollapseView;

  @NonNull
  public final LinearLayout introExpandView;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final Space introSpace;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final RView languageDotView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final RTextView licenceCollapseView;

  @NonNull
  public final RTextView licenceExpandView;

  @NonNull
  public final TextView licenceTv;

  @NonNull
  public final RLinearLayout multiPlatformLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  @NonNull
  public final RTextView platformView;

  @NonNull
  public final RTextView rankView;

  @NonNull
  public final RTextView reviewScoreView;

  @NonNull
  public final TvRecyclerView screenshotRv;

  @NonNull
  public final LinearLayout similarRecommendLayout;

  @NonNull
  public final RFrameLayout similarRecommendListLayout;

  @NonNull
  public final RFrameLayout similarRecommendMoreLayout;

  @NonNull
  public final RTextView similarRecommendMoreView;

  @NonNull
  public final TvRecyclerView similarRecommendRv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Private, so bind is the only way to build an instance. It only stores its arguments, with no
   * checks of its own, relying on bind having already rejected missing views.
   */
  private HandheldFragmentGameDetailTabInfoBinding(@NonNull TvNestedScrollView rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView commentCountView,
      @NonNull LinearLayout commentLayout, @NonNull FrameLayout commentListLayout,
      @NonNull RFrameLayout commentMoreLayout, @NonNull RTextView commentMoreView,
      @NonNull TvRecyclerView commentRv, @NonNull RLinearLayout commentScoreLayout,
      @NonNull TextView commentScoreView, @NonNull HandheldLayoutGameDetailScoreStarBinding commentStarLayout,
      @NonNull RTextView editionView, @NonNull ExpandRConstraintLayout expandExplainTv,
      @NonNull ExpandRConstraintLayout expandIntroTv, @NonNull ExpandRConstraintLayout expandLicenceTv,
      @NonNull RTextView explainCollapseView, @NonNull RTextView explainExpandView,
      @NonNull LinearLayout explainLayout, @NonNull TextView explainTv,
      @NonNull TextView followersCountView, @NonNull ShapeableImageView iconView,
      @NonNull RTextView introCollapseView, @NonNull LinearLayout introExpandView,
      @NonNull LinearLayout introLayout, @NonNull Space introSpace, @NonNull TextView introTv,
      @NonNull RView languageDotView, @NonNull TextView languageView,
      @NonNull RTextView licenceCollapseView, @NonNull RTextView licenceExpandView,
      @NonNull TextView licenceTv, @NonNull RLinearLayout multiPlatformLayout,
      @NonNull TextView nameView, @NonNull RecyclerView noticeRecyclerView,
      @NonNull RTextView platformView, @NonNull RTextView rankView,
      @NonNull RTextView reviewScoreView, @NonNull TvRecyclerView screenshotRv,
      @NonNull LinearLayout similarRecommendLayout,
      @NonNull RFrameLayout similarRecommendListLayout,
      @NonNull RFrameLayout similarRecommendMoreLayout,
      @NonNull RTextView similarRecommendMoreView, @NonNull TvRecyclerView similarRecommendRv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.commentCountView = commentCountView;
    this.commentLayout = commentLayout;
    this.commentListLayout = commentListLayout;
    this.commentMoreLayout = commentMoreLayout;
    this.commentMoreView = commentMoreView;
    this.commentRv = commentRv;
    this.commentScoreLayout = commentScoreLayout;
    this.commentScoreView = commentScoreView;
    this.commentStarLayout = commentStarLayout;
    this.editionView = editionView;
    this.expandExplainTv = expandExplainTv;
    this.expandIntroTv = expandIntroTv;
    this.expandLicenceTv = expandLicenceTv;
    this.explainCollapseView = explainCollapseView;
    this.explainExpandView = explainExpandView;
    this.explainLayout = explainLayout;
    this.explainTv = explainTv;
    this.followersCountView = followersCountView;
    this.iconView = iconView;
    this.introCollapseView = introCollapseView;
    this.introExpandView = introExpandView;
    this.introLayout = introLayout;
    this.introSpace = introSpace;
    this.introTv = introTv;
    this.languageDotView = languageDotView;
    this.languageView = languageView;
    this.licenceCollapseView = licenceCollapseView;
    this.licenceExpandView = licenceExpandView;
    this.licenceTv = licenceTv;
    this.multiPlatformLayout = multiPlatformLayout;
    this.nameView = nameView;
    this.noticeRecyclerView = noticeRecyclerView;
    this.platformView = platformView;
    this.rankView = rankView;
    this.reviewScoreView = reviewScoreView;
    this.screenshotRv = screenshotRv;
    this.similarRecommendLayout = similarRecommendLayout;
    this.similarRecommendListLayout = similarRecommendListLayout;
    this.similarRecommendMoreLayout = similarRecommendMoreLayout;
    this.similarRecommendMoreView = similarRecommendMoreView;
    this.similarRecommendRv = similarRecommendRv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public TvNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the root gets no
   * layout params from a parent, so whoever adds it to a container later supplies them.
   */
  @NonNull
  public static HandheldFragmentGameDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. Passing attachToParent true with a null parent
   * fails with NullPointerException at addView, so a null parent is only usable when not
   * attaching.
   */
  @NonNull
  public static HandheldFragmentGameDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. A non-null parent still lets the inflater
    // build layout params for the root, and inflate returns the layout's own root rather than the
    // parent, which is the view bind expects. The attach is then done explicitly below.
    View root = inflater.inflate(R.layout.handheld_fragment_game_detail_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root goes through bind, so a layout missing any required
    // id throws here rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and returns a fully populated
   * binding; it also works on a view inflated elsewhere if it has the expected root type and every
   * id. Example: if introSpace were absent, the lookups through introLayout succeed, id is left at
   * R.id.introSpace, control breaks out of the block and the thrown message names that resource.
   */
  @NonNull
  public static HandheldFragmentGameDetailTabInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message needs.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out, skipping the return at
    // its end and reaching the throw. The label shares its name with a later local String, which
    // Java allows because labels and variables are separate namespaces.
    missingId: {
      // id is set before each lookup, so at any break it names exactly the view that was being
      // searched for.
      id = R.id.actionLayout;
      // findChildViewById searches the views below rootView, not rootView itself. A null result
      // means the layout lacks this id, and the first such id ends binding without checking the
      // rest.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentListLayout;
      FrameLayout commentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentListLayout == null) {
        break missingId;
      }

      id = R.id.commentMoreLayout;
      RFrameLayout commentMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreLayout == null) {
        break missingId;
      }

      id = R.id.commentMoreView;
      RTextView commentMoreView = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreView == null) {
        break missingId;
      }

      id = R.id.commentRv;
      TvRecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.commentScoreLayout;
      RLinearLayout commentScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentScoreLayout == null) {
        break missingId;
      }

      id = R.id.commentScoreView;
      TextView commentScoreView = ViewBindings.findChildViewById(rootView, id);
      if (commentScoreView == null) {
        break missingId;
      }

      id = R.id.commentStarLayout;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to the nested binding's bind.
      View commentStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever that bind does with this view happens
      // before editionView and the later ids are checked.
      HandheldLayoutGameDetailScoreStarBinding binding_commentStarLayout = HandheldLayoutGameDetailScoreStarBinding.bind(commentStarLayout);

      id = R.id.editionView;
      RTextView editionView = ViewBindings.findChildViewById(rootView, id);
      if (editionView == null) {
        break missingId;
      }

      id = R.id.expandExplainTv;
      ExpandRConstraintLayout expandExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (expandExplainTv == null) {
        break missingId;
      }

      id = R.id.expandIntroTv;
      ExpandRConstraintLayout expandIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (expandIntroTv == null) {
        break missingId;
      }

      id = R.id.expandLicenceTv;
      ExpandRConstraintLayout expandLicenceTv = ViewBindings.findChildViewById(rootView, id);
      if (expandLicenceTv == null) {
        break missingId;
      }

      id = R.id.explainCollapseView;
      RTextView explainCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (explainCollapseView == null) {
        break missingId;
      }

      id = R.id.explainExpandView;
      RTextView explainExpandView = ViewBindings.findChildViewById(rootView, id);
      if (explainExpandView == null) {
        break missingId;
      }

      id = R.id.explainLayout;
      LinearLayout explainLayout = ViewBindings.findChildViewById(rootView, id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.explainTv;
      TextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.followersCountView;
      TextView followersCountView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.introCollapseView;
      RTextView introCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (introCollapseView == null) {
        break missingId;
      }

      id = R.id.introExpandView;
      LinearLayout introExpandView = ViewBindings.findChildViewById(rootView, id);
      if (introExpandView == null) {
        break missingId;
      }

      id = R.id.introLayout;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.introSpace;
      Space introSpace = ViewBindings.findChildViewById(rootView, id);
      if (introSpace == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.languageDotView;
      RView languageDotView = ViewBindings.findChildViewById(rootView, id);
      if (languageDotView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.licenceCollapseView;
      RTextView licenceCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (licenceCollapseView == null) {
        break missingId;
      }

      id = R.id.licenceExpandView;
      RTextView licenceExpandView = ViewBindings.findChildViewById(rootView, id);
      if (licenceExpandView == null) {
        break missingId;
      }

      id = R.id.licenceTv;
      TextView licenceTv = ViewBindings.findChildViewById(rootView, id);
      if (licenceTv == null) {
        break missingId;
      }

      id = R.id.multiPlatformLayout;
      RLinearLayout multiPlatformLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPlatformLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.noticeRecyclerView;
      RecyclerView noticeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecyclerView == null) {
        break missingId;
      }

      id = R.id.platformView;
      RTextView platformView = ViewBindings.findChildViewById(rootView, id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.rankView;
      RTextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.reviewScoreView;
      RTextView reviewScoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreView == null) {
        break missingId;
      }

      id = R.id.screenshotRv;
      TvRecyclerView screenshotRv = ViewBindings.findChildViewById(rootView, id);
      if (screenshotRv == null) {
        break missingId;
      }

      id = R.id.similarRecommendLayout;
      LinearLayout similarRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendLayout == null) {
        break missingId;
      }

      id = R.id.similarRecommendListLayout;
      RFrameLayout similarRecommendListLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendListLayout == null) {
        break missingId;
      }

      id = R.id.similarRecommendMoreLayout;
      RFrameLayout similarRecommendMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendMoreLayout == null) {
        break missingId;
      }

      id = R.id.similarRecommendMoreView;
      RTextView similarRecommendMoreView = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendMoreView == null) {
        break missingId;
      }

      id = R.id.similarRecommendRv;
      TvRecyclerView similarRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendRv == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a non-null view.
      id = R.id.updateTimeTv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, and the nested binding rather
      // than the raw view is passed for commentStarLayout. Argument order must match the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new HandheldFragmentGameDetailTabInfoBinding((TvNestedScrollView) rootView,
          actionLayout, commentCountView, commentLayout, commentListLayout, commentMoreLayout,
          commentMoreView, commentRv, commentScoreLayout, commentScoreView, binding_commentStarLayout,
          editionView, expandExplainTv, expandIntroTv, expandLicenceTv, explainCollapseView,
          explainExpandView, explainLayout, explainTv, followersCountView, iconView,
          introCollapseView, introExpandView, introLayout, introSpace, introTv, languageDotView,
          languageView, licenceCollapseView, licenceExpandView, licenceTv, multiPlatformLayout,
          nameView, noticeRecyclerView, platformView, rankView, reviewScoreView, screenshotRv,
          similarRecommendLayout, similarRecommendListLayout, similarRecommendMoreLayout,
          similarRecommendMoreView, similarRecommendRv, updateTimeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example ending in id/updateTimeTv if only that view were absent; no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
