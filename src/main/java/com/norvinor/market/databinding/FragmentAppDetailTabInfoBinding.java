/*
 * Binds the views of the fragment_app_detail_tab_info layout to typed final fields, so callers
 * reach each view without repeated lookups. The inflate methods inflate that layout and pass its
 * root to bind. bind looks up each required child by resource id and stops at the first one that
 * is absent; if none is absent, it passes every reference to the private constructor. The root
 * must be a NestedScrollView, and it serves both as the value of getRoot and as mainArea. Each
 * field is set once and points into the single view tree that was bound, so a binding belongs to
 * that tree and to no other.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.MaxLineTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Holds one public final reference for each bound view, plus the private root. Instances come only
 * from bind, because the constructor is private. Once an instance exists, every public field is
 * non-null, because bind returns nothing unless all of its lookups succeed.
 */
public final class FragmentAppDetailTabInfoBinding implements ViewBinding {
  /**
   * The root of the tree that was bound, and the value getRoot returns. bind casts it to
   * NestedScrollView, so a root of any other class fails with ClassCastException instead of a
   * missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.appInfoRecyclerView, the first id that bind checks. If this view is absent, no
   * other lookup runs, and the exception names this id.
   */
  @NonNull
  public final RecyclerView appInfoRecyclerView;

  @NonNull
  public final ConstraintLayout appraiseArea;

  @NonNull
  public final RTextView authorLinkView;

  /**
   * FloatLayout comes from the core.widget package, and tagFloatLayout uses the same type. bind
   * casts the lookup result to this type, so a view of another class under authorityLayout raises
   * ClassCastException there.
   */
  @NonNull
  public final FloatLayout authorityLayout;

  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * bottomExplain, topExplain and updateInfo each bind four views with matching types: an
   * ImageView arrow, a LinearLayout container, a TextView title and a MaxLineTextView body. A type
   * change in one group does not carry over to the others.
   */
  @NonNull
  public final ImageView bottomExplainArrowView;

  @NonNull
  public final LinearLayout bottomExplainLayout;

  @NonNull
  public final TextView bottomExplainTitleView;

  @NonNull
  public final MaxLineTextView bottomExplainView;

  /**
   * Typed as plain View, so only View methods are available without a cast. licenceDivideView has
   * the same type. bind still requires this view to exist.
   */
  @NonNull
  public final View commentMoreDivideView;

  @NonNull
  public final RTextView commentMoreView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * cspbStar1 to cspbStar5 are five ProgressBar instances from com.norvinor.core.widget, not
   * android.widget.ProgressBar. They are bound from the snake_case ids cspb_star1 to cspb_star5.
   */
  @NonNull
  public final ProgressBar cspbStar1;

  @NonNull
  public final ProgressBar cspbStar2;

  @NonNull
  public final ProgressBar cspbStar3;

  @NonNull
  public final ProgressBar cspbStar4;

  @NonNull
  public final ProgressBar cspbStar5;

  /**
   * MaxLineTextView comes from the core.widget package. descriptionView, bottomExplainView,
   * topExplainView, updateInfoView and licenceView all use this type.
   */
  @NonNull
  public final MaxLineTextView descriptionView;

  @NonNull
  public final LinearLayout emuMediaInfoView;

  /**
   * The emuUpAuthor fields repeat the types of avatarView, nickNameView, authorLinkView,
   * medalRecyclerView and the reward fields, but under separate ids. bind therefore requires both
   * sets to be present in the layout.
   */
  @NonNull
  public final ShapeableImageView emuUpAuthorAvatarView;

  @NonNull
  public final RTextView emuUpAuthorHomeLinkView;

  @NonNull
  public final LinearLayout emuUpAuthorLayout;

  @NonNull
  public final RecyclerView emuUpAuthorMedalRecyclerView;

  @NonNull
  public final TextView emuUpAuthorNickNameView;

  @NonNull
  public final RTextView emuUpAuthorRewardButton;

  @NonNull
  public final ConstraintLayout emuUpAuthorRewardLayout;

  @NonNull
  public final TextView emuUpAuthorRewardMoreView;

  @NonNull
  public final RecyclerView emuUpAuthorRewardRecyclerView;

  @NonNull
  public final LinearLayout emuUpLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final RTextView feedbackTextView;

  /**
   * The goldOlGame group binds a ConstraintLayout, a RecyclerView, a refresh ImageView, a refresh
   * RTextView and a title TextView.
   */
  @NonNull
  public final ConstraintLayout goldOlGameLayout;

  @NonNull
  public final RecyclerView goldOlGameRecyclerView;

  @NonNull
  public final ImageView goldOlGameRefreshImageView;

  @NonNull
  public final RTextView goldOlGameRefreshTextView;

  @NonNull
  public final TextView goldOlGameTitleView;

  @NonNull
  public final View licenceDivideView;

  @NonNull
  public final MaxLineTextView licenceView;

  /**
   * Not looked up by id: bind sets it to the root itself. mainArea and getRoot() therefore return
   * the same NestedScrollView object, and a property changed through one is seen through the
   * other.
   */
  @NonNull
  public final NestedScrollView mainArea;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final RecyclerView mediaInfoRecyclerView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  /**
   * openService, similar and video each bind the same four types: a ConstraintLayout container, an
   * RTextView more view, a RecyclerView and a TextView title.
   */
  @NonNull
  public final ConstraintLayout openServiceLayout;

  @NonNull
  public final RTextView openServiceMoreView;

  @NonNull
  public final RecyclerView openServiceRecyclerView;

  @NonNull
  public final TextView openServiceTitleView;

  @NonNull
  public final TextView raiseTitleView;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final RecyclerView reportRecyclerView;

  /**
   * Typed as RelativeLayout. If the view under reviewEmptyView becomes another container class,
   * this field, the constructor parameter and the local in bind must change with it, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout reviewEmptyView;

  @NonNull
  public final RTextView reviewMoreView;

  @NonNull
  public final ConstraintLayout reviewParentView;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final TextView reviewTitleView;

  @NonNull
  public final RTextView rewardButton;

  @NonNull
  public final ConstraintLayout rewardLayout;

  /**
   * Unlike commentMoreView, reviewMoreView and the other more views, this field and
   * emuUpAuthorRewardMoreView are typed TextView, not RTextView.
   */
  @NonNull
  public final TextView rewardMoreView;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final ConstraintLayout similarLayout;

  @NonNull
  public final RTextView similarMoreView;

  @NonNull
  public final RecyclerView similarRecyclerView;

  @NonNull
  public final TextView similarTitleView;

  @NonNull
  public final FloatLayout tagFloatLayout;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  @NonNull
  public final ImageView topExplainArrowView;

  @NonNull
  public final LinearLayout topExplainLayout;

  @NonNull
  public final TextView topExplainTitleView;

  @NonNull
  public final MaxLineTextView topExplainView;

  /**
   * Bound from tv_point. tvTypeHint is bound the same way from tv_type_hint, so both Java names
   * are the camel-case forms of their snake_case ids.
   */
  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final ImageView updateInfoArrowView;

  @NonNull
  public final LinearLayout updateInfoLayout;

  @NonNull
  public final TextView updateInfoTitleView;

  @NonNull
  public final MaxLineTextView updateInfoView;

  /**
   * BadgeFrameLayout comes from the core.widget package and is looked up under versionBadgeLayout.
   */
  @NonNull
  public final BadgeFrameLayout versionBadgeLayout;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final RTextView versionTextView;

  /**
   * A ConstraintLayout Guideline. It is a View subclass and is found by id like the others, so
   * removing it from the layout makes bind throw even though it only positions other views.
   */
  @NonNull
  public final Guideline verticalPercent50GuideView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final RTextView videoMoreView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView videoTitleView;

  /**
   * Only stores references: it checks nothing itself and relies on bind to have found every
   * argument. The arguments are positional and many share a type. Swapping two RecyclerView or
   * TextView arguments would compile and bind fields to the wrong views.
   */
  private FragmentAppDetailTabInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView appInfoRecyclerView, @NonNull ConstraintLayout appraiseArea,
      @NonNull RTextView authorLinkView, @NonNull FloatLayout authorityLayout,
      @NonNull ShapeableImageView avatarView, @NonNull ImageView bottomExplainArrowView,
      @NonNull LinearLayout bottomExplainLayout, @NonNull TextView bottomExplainTitleView,
      @NonNull MaxLineTextView bottomExplainView, @NonNull View commentMoreDivideView,
      @NonNull RTextView commentMoreView, @NonNull RecyclerView commentRecyclerView,
      @NonNull ProgressBar cspbStar1, @NonNull ProgressBar cspbStar2,
      @NonNull ProgressBar cspbStar3, @NonNull ProgressBar cspbStar4,
      @NonNull ProgressBar cspbStar5, @NonNull MaxLineTextView descriptionView,
      @NonNull LinearLayout emuMediaInfoView, @NonNull ShapeableImageView emuUpAuthorAvatarView,
      @NonNull RTextView emuUpAuthorHomeLinkView, @NonNull LinearLayout emuUpAuthorLayout,
      @NonNull RecyclerView emuUpAuthorMedalRecyclerView,
      @NonNull TextView emuUpAuthorNickNameView, @NonNull RTextView emuUpAuthorRewardButton,
      @NonNull ConstraintLayout emuUpAuthorRewardLayout,
      @NonNull TextView emuUpAuthorRewardMoreView,
      @NonNull RecyclerView emuUpAuthorRewardRecyclerView, @NonNull LinearLayout emuUpLayout,
      @NonNull ConstraintLayout feedbackLayout, @NonNull RTextView feedbackTextView,
      @NonNull ConstraintLayout goldOlGameLayout, @NonNull RecyclerView goldOlGameRecyclerView,
      @NonNull ImageView goldOlGameRefreshImageView, @NonNull RTextView goldOlGameRefreshTextView,
      @NonNull TextView goldOlGameTitleView, @NonNull View licenceDivideView,
      @NonNull MaxLineTextView licenceView, @NonNull NestedScrollView mainArea,
      @NonNull RecyclerView medalRecyclerView, @NonNull RecyclerView mediaInfoRecyclerView,
      @NonNull TextView nickNameView, @NonNull RecyclerView noticeRecyclerView,
      @NonNull ConstraintLayout openServiceLayout, @NonNull RTextView openServiceMoreView,
      @NonNull RecyclerView openServiceRecyclerView, @NonNull TextView openServiceTitleView,
      @NonNull TextView raiseTitleView, @NonNull LinearLayout reportLayout,
      @NonNull RecyclerView reportRecyclerView, @NonNull RelativeLayout reviewEmptyView,
      @NonNull RTextView reviewMoreView, @NonNull ConstraintLayout reviewParentView,
      @NonNull RecyclerView reviewRecyclerView, @NonNull TextView reviewTitleView,
      @NonNull RTextView rewardButton, @NonNull ConstraintLayout rewardLayout,
      @NonNull TextView rewardMoreView, @NonNull RecyclerView rewardRecyclerView,
      @NonNull ConstraintLayout similarLayout, @NonNull RTextView similarMoreView,
      @NonNull RecyclerView similarRecyclerView, @NonNull TextView similarTitleView,
      @NonNull FloatLayout tagFloatLayout, @NonNull RecyclerView thumbnailRecyclerView,
      @NonNull ImageView topExplainArrowView, @NonNull LinearLayout topExplainLayout,
      @NonNull TextView topExplainTitleView, @NonNull MaxLineTextView topExplainView,
      @NonNull TextView tvPoint, @NonNull TextView tvTypeHint,
      @NonNull ImageView updateInfoArrowView, @NonNull LinearLayout updateInfoLayout,
      @NonNull TextView updateInfoTitleView, @NonNull MaxLineTextView updateInfoView,
      @NonNull BadgeFrameLayout versionBadgeLayout, @NonNull ConstraintLayout versionLayout,
      @NonNull RTextView versionTextView, @NonNull Guideline verticalPercent50GuideView,
      @NonNull ConstraintLayout videoLayout, @NonNull RTextView videoMoreView,
      @NonNull RecyclerView videoRecyclerView, @NonNull TextView videoTitleView) {
    // The assignments run in the same order as the parameters. Keeping that order makes a skipped
    // or doubled assignment easier to spot.
    this.rootView = rootView;
    this.appInfoRecyclerView = appInfoRecyclerView;
    this.appraiseArea = appraiseArea;
    this.authorLinkView = authorLinkView;
    this.authorityLayout = authorityLayout;
    this.avatarView = avatarView;
    this.bottomExplainArrowView = bottomExplainArrowView;
    this.bottomExplainLayout = bottomExplainLayout;
    this.bottomExplainTitleView = bottomExplainTitleView;
    this.bottomExplainView = bottomExplainView;
    this.commentMoreDivideView = commentMoreDivideView;
    this.commentMoreView = commentMoreView;
    this.commentRecyclerView = commentRecyclerView;
    this.cspbStar1 = cspbStar1;
    this.cspbStar2 = cspbStar2;
    this.cspbStar3 = cspbStar3;
    this.cspbStar4 = cspbStar4;
    this.cspbStar5 = cspbStar5;
    this.descriptionView = descriptionView;
    this.emuMediaInfoView = emuMediaInfoView;
    this.emuUpAuthorAvatarView = emuUpAuthorAvatarView;
    this.emuUpAuthorHomeLinkView = emuUpAuthorHomeLinkView;
    this.emuUpAuthorLayout = emuUpAuthorLayout;
    this.emuUpAuthorMedalRecyclerView = emuUpAuthorMedalRecyclerView;
    this.emuUpAuthorNickNameView = emuUpAuthorNickNameView;
    this.emuUpAuthorRewardButton = emuUpAuthorRewardButton;
    this.emuUpAuthorRewardLayout = emuUpAuthorRewardLayout;
    this.emuUpAuthorRewardMoreView = emuUpAuthorRewardMoreView;
    this.emuUpAuthorRewardRecyclerView = emuUpAuthorRewardRecyclerView;
    this.emuUpLayout = emuUpLayout;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTextView = feedbackTextView;
    this.goldOlGameLayout = goldOlGameLayout;
    this.goldOlGameRecyclerView = goldOlGameRecyclerView;
    this.goldOlGameRefreshImageView = goldOlGameRefreshImageView;
    this.goldOlGameRefreshTextView = goldOlGameRefreshTextView;
    this.goldOlGameTitleView = goldOlGameTitleView;
    this.licenceDivideView = licenceDivideView;
    this.licenceView = licenceView;
    this.mainArea = mainArea;
    this.medalRecyclerView = medalRecyclerView;
    this.mediaInfoRecyclerView = mediaInfoRecyclerView;
    this.nickNameView = nickNameView;
    this.noticeRecyclerView = noticeRecyclerView;
    this.openServiceLayout = openServiceLayout;
    this.openServiceMoreView = openServiceMoreView;
    this.openServiceRecyclerView = openServiceRecyclerView;
    this.openServiceTitleView = openServiceTitleView;
    this.raiseTitleView = raiseTitleView;
    this.reportLayout = reportLayout;
    this.reportRecyclerView = reportRecyclerView;
    this.reviewEmptyView = reviewEmptyView;
    this.reviewMoreView = reviewMoreView;
    this.reviewParentView = reviewParentView;
    this.reviewRecyclerView = reviewRecyclerView;
    this.reviewTitleView = reviewTitleView;
    this.rewardButton = rewardButton;
    this.rewardLayout = rewardLayout;
    this.rewardMoreView = rewardMoreView;
    this.rewardRecyclerView = rewardRecyclerView;
    this.similarLayout = similarLayout;
    this.similarMoreView = similarMoreView;
    this.similarRecyclerView = similarRecyclerView;
    this.similarTitleView = similarTitleView;
    this.tagFloatLayout = tagFloatLayout;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.topExplainArrowView = topExplainArrowView;
    this.topExplainLayout = topExplainLayout;
    this.topExplainTitleView = topExplainTitleView;
    this.topExplainView = topExplainView;
    this.tvPoint = tvPoint;
    this.tvTypeHint = tvTypeHint;
    this.updateInfoArrowView = updateInfoArrowView;
    this.updateInfoLayout = updateInfoLayout;
    this.updateInfoTitleView = updateInfoTitleView;
    this.updateInfoView = updateInfoView;
    this.versionBadgeLayout = versionBadgeLayout;
    this.versionLayout = versionLayout;
    this.versionTextView = versionTextView;
    this.verticalPercent50GuideView = verticalPercent50GuideView;
    this.videoLayout = videoLayout;
    this.videoMoreView = videoMoreView;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTitleView = videoTitleView;
  }

  /**
   * The return type is narrowed from ViewBinding's View to NestedScrollView, so callers get the
   * scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the layout_ attributes of the layout's root into LayoutParams. The caller must add the
   * returned root to a container for it to be shown.
   */
  @NonNull
  public static FragmentAppDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentAppDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so it can build the
    // root's LayoutParams from the parent's type. Attaching by hand below means bind receives the
    // layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_app_detail_tab_info, parent, false);
    // Adds the root as the last child of parent. This happens before bind, so if a view is
    // missing, the root stays attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, not only one built by inflate, so it can
   * bind a view inflated elsewhere. The lookups run in the fixed order below, and the first absent
   * id decides the error.
   */
  @NonNull
  public static FragmentAppDetailTabInfoBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block. Only a run in
    // which all lookups succeed reaches the return inside, so the code after the block runs only
    // when a view is missing.
    missingId: {
      id = R.id.appInfoRecyclerView;
      // ViewBindings.findChildViewById looks up this id within rootView and returns null when
      // nothing matches. The generic result is cast to the local's declared type at this
      // assignment.
      RecyclerView appInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoRecyclerView == null) {
        // Leaves the block with id still equal to R.id.appInfoRecyclerView. The code after the
        // block turns that id into the resource name in the exception message.
        break missingId;
      }

      // The resource id is appraise_area while the field is appraiseArea, and a few other ids
      // below are also snake_case; renaming in the XML means changing the R.id reference here
      // too.
      id = R.id.appraise_area;
      ConstraintLayout appraiseArea = ViewBindings.findChildViewById(rootView, id);
      if (appraiseArea == null) {
        break missingId;
      }

      id = R.id.authorLinkView;
      RTextView authorLinkView = ViewBindings.findChildViewById(rootView, id);
      if (authorLinkView == null) {
        break missingId;
      }

      id = R.id.authorityLayout;
      FloatLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorityLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomExplainArrowView;
      ImageView bottomExplainArrowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomExplainArrowView == null) {
        break missingId;
      }

      id = R.id.bottomExplainLayout;
      LinearLayout bottomExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomExplainLayout == null) {
        break missingId;
      }

      id = R.id.bottomExplainTitleView;
      TextView bottomExplainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomExplainTitleView == null) {
        break missingId;
      }

      id = R.id.bottomExplainView;
      MaxLineTextView bottomExplainView = ViewBindings.findChildViewById(rootView, id);
      if (bottomExplainView == null) {
        break missingId;
      }

      id = R.id.commentMoreDivideView;
      View commentMoreDivideView = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreDivideView == null) {
        break missingId;
      }

      id = R.id.commentMoreView;
      RTextView commentMoreView = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreView == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      // Shows the id-to-field mapping for snake_case ids: cspb_star1 becomes cspbStar1. If the
      // layout lacks cspb_star1, the block exits here. The exception text then ends with the full
      // name getResourceName returns, in package:type/entry form, with entry cspb_star1.
      id = R.id.cspb_star1;
      ProgressBar cspbStar1 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar1 == null) {
        break missingId;
      }

      id = R.id.cspb_star2;
      ProgressBar cspbStar2 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar2 == null) {
        break missingId;
      }

      id = R.id.cspb_star3;
      ProgressBar cspbStar3 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar3 == null) {
        break missingId;
      }

      id = R.id.cspb_star4;
      ProgressBar cspbStar4 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar4 == null) {
        break missingId;
      }

      id = R.id.cspb_star5;
      ProgressBar cspbStar5 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar5 == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      MaxLineTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.emuMediaInfoView;
      LinearLayout emuMediaInfoView = ViewBindings.findChildViewById(rootView, id);
      if (emuMediaInfoView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorAvatarView;
      ShapeableImageView emuUpAuthorAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorAvatarView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorHomeLinkView;
      RTextView emuUpAuthorHomeLinkView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorHomeLinkView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorLayout;
      LinearLayout emuUpAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorLayout == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorMedalRecyclerView;
      RecyclerView emuUpAuthorMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorNickNameView;
      TextView emuUpAuthorNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorNickNameView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorRewardButton;
      RTextView emuUpAuthorRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorRewardButton == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorRewardLayout;
      ConstraintLayout emuUpAuthorRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorRewardLayout == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorRewardMoreView;
      TextView emuUpAuthorRewardMoreView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorRewardMoreView == null) {
        break missingId;
      }

      id = R.id.emuUpAuthorRewardRecyclerView;
      RecyclerView emuUpAuthorRewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emuUpAuthorRewardRecyclerView == null) {
        break missingId;
      }

      id = R.id.emuUpLayout;
      LinearLayout emuUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (emuUpLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      RTextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.goldOlGameLayout;
      ConstraintLayout goldOlGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldOlGameLayout == null) {
        break missingId;
      }

      id = R.id.goldOlGameRecyclerView;
      RecyclerView goldOlGameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goldOlGameRecyclerView == null) {
        break missingId;
      }

      id = R.id.goldOlGameRefreshImageView;
      ImageView goldOlGameRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (goldOlGameRefreshImageView == null) {
        break missingId;
      }

      id = R.id.goldOlGameRefreshTextView;
      RTextView goldOlGameRefreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldOlGameRefreshTextView == null) {
        break missingId;
      }

      id = R.id.goldOlGameTitleView;
      TextView goldOlGameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (goldOlGameTitleView == null) {
        break missingId;
      }

      id = R.id.licenceDivideView;
      View licenceDivideView = ViewBindings.findChildViewById(rootView, id);
      if (licenceDivideView == null) {
        break missingId;
      }

      id = R.id.licenceView;
      MaxLineTextView licenceView = ViewBindings.findChildViewById(rootView, id);
      if (licenceView == null) {
        break missingId;
      }

      // mainArea is the root itself, cast instead of searched for. This cast comes after the
      // licenceView check. A root that is not a NestedScrollView throws ClassCastException here
      // only if every earlier lookup succeeded; otherwise the missing-view exception comes first.
      NestedScrollView mainArea = (NestedScrollView) rootView;

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.mediaInfoRecyclerView;
      RecyclerView mediaInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.noticeRecyclerView;
      RecyclerView noticeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecyclerView == null) {
        break missingId;
      }

      id = R.id.openServiceLayout;
      ConstraintLayout openServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (openServiceLayout == null) {
        break missingId;
      }

      id = R.id.openServiceMoreView;
      RTextView openServiceMoreView = ViewBindings.findChildViewById(rootView, id);
      if (openServiceMoreView == null) {
        break missingId;
      }

      id = R.id.openServiceRecyclerView;
      RecyclerView openServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.openServiceTitleView;
      TextView openServiceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (openServiceTitleView == null) {
        break missingId;
      }

      id = R.id.raiseTitleView;
      TextView raiseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (raiseTitleView == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewEmptyView;
      RelativeLayout reviewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (reviewEmptyView == null) {
        break missingId;
      }

      id = R.id.reviewMoreView;
      RTextView reviewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewMoreView == null) {
        break missingId;
      }

      id = R.id.reviewParentView;
      ConstraintLayout reviewParentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewParentView == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewTitleView;
      TextView reviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleView == null) {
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

      id = R.id.similarLayout;
      ConstraintLayout similarLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarLayout == null) {
        break missingId;
      }

      id = R.id.similarMoreView;
      RTextView similarMoreView = ViewBindings.findChildViewById(rootView, id);
      if (similarMoreView == null) {
        break missingId;
      }

      id = R.id.similarRecyclerView;
      RecyclerView similarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarRecyclerView == null) {
        break missingId;
      }

      id = R.id.similarTitleView;
      TextView similarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleView == null) {
        break missingId;
      }

      id = R.id.tagFloatLayout;
      FloatLayout tagFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFloatLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.topExplainArrowView;
      ImageView topExplainArrowView = ViewBindings.findChildViewById(rootView, id);
      if (topExplainArrowView == null) {
        break missingId;
      }

      id = R.id.topExplainLayout;
      LinearLayout topExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (topExplainLayout == null) {
        break missingId;
      }

      id = R.id.topExplainTitleView;
      TextView topExplainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topExplainTitleView == null) {
        break missingId;
      }

      id = R.id.topExplainView;
      MaxLineTextView topExplainView = ViewBindings.findChildViewById(rootView, id);
      if (topExplainView == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHint == null) {
        break missingId;
      }

      id = R.id.updateInfoArrowView;
      ImageView updateInfoArrowView = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoArrowView == null) {
        break missingId;
      }

      id = R.id.updateInfoLayout;
      LinearLayout updateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoLayout == null) {
        break missingId;
      }

      id = R.id.updateInfoTitleView;
      TextView updateInfoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTitleView == null) {
        break missingId;
      }

      id = R.id.updateInfoView;
      MaxLineTextView updateInfoView = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoView == null) {
        break missingId;
      }

      id = R.id.versionBadgeLayout;
      BadgeFrameLayout versionBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionBadgeLayout == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      RTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The Guideline lookup follows the same null check as the visible views, so it counts toward
      // the required set.
      id = R.id.verticalPercent50GuideView;
      Guideline verticalPercent50GuideView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPercent50GuideView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoMoreView;
      RTextView videoMoreView = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreView == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The last check. Passing it means all the lookups found a view.
      id = R.id.videoTitleView;
      TextView videoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleView == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order, and each local is non-null because it
      // was checked before this point. The root is cast again for the first argument, and this
      // cast succeeds whenever the earlier cast for mainArea did.
      return new FragmentAppDetailTabInfoBinding((NestedScrollView) rootView, appInfoRecyclerView,
          appraiseArea, authorLinkView, authorityLayout, avatarView, bottomExplainArrowView,
          bottomExplainLayout, bottomExplainTitleView, bottomExplainView, commentMoreDivideView,
          commentMoreView, commentRecyclerView, cspbStar1, cspbStar2, cspbStar3, cspbStar4,
          cspbStar5, descriptionView, emuMediaInfoView, emuUpAuthorAvatarView,
          emuUpAuthorHomeLinkView, emuUpAuthorLayout, emuUpAuthorMedalRecyclerView,
          emuUpAuthorNickNameView, emuUpAuthorRewardButton, emuUpAuthorRewardLayout,
          emuUpAuthorRewardMoreView, emuUpAuthorRewardRecyclerView, emuUpLayout, feedbackLayout,
          feedbackTextView, goldOlGameLayout, goldOlGameRecyclerView, goldOlGameRefreshImageView,
          goldOlGameRefreshTextView, goldOlGameTitleView, licenceDivideView, licenceView, mainArea,
          medalRecyclerView, mediaInfoRecyclerView, nickNameView, noticeRecyclerView,
          openServiceLayout, openServiceMoreView, openServiceRecyclerView, openServiceTitleView,
          raiseTitleView, reportLayout, reportRecyclerView, reviewEmptyView, reviewMoreView,
          reviewParentView, reviewRecyclerView, reviewTitleView, rewardButton, rewardLayout,
          rewardMoreView, rewardRecyclerView, similarLayout, similarMoreView, similarRecyclerView,
          similarTitleView, tagFloatLayout, thumbnailRecyclerView, topExplainArrowView,
          topExplainLayout, topExplainTitleView, topExplainView, tvPoint, tvTypeHint,
          updateInfoArrowView, updateInfoLayout, updateInfoTitleView, updateInfoView,
          versionBadgeLayout, versionLayout, versionTextView, verticalPercent50GuideView,
          videoLayout, videoMoreView, videoRecyclerView, videoTitleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller must catch that type, or a
    // supertype, to handle a missing view. For example, a missing versionTextView gives a message
    // whose name ends in versionTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
