/*
 * Holds direct references to the 64 child views of the forum_header_topic_detail layout, whose
 * root is a LinearLayout, so callers reach each view through a final field instead of repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up every child id in
 * a fixed order and, when all are found, hands them to the private constructor. When any id is
 * absent it throws a NullPointerException naming that id. An instance keeps no other state and
 * does nothing past exposing its views and returning its root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.TopicContentView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from bind, which checks every view before the constructor runs, so no field
 * of a built instance is null. Fields are final, so they keep pointing at the views found during
 * bind even if the hierarchy changes later.
 */
public final class ForumHeaderTopicDetailBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns it, and every other field
   * is a descendant of it found when bind ran.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its id R.id.VotingRemainTimeMinuteView, capital letter included, while
   * votingRemainTimeHourView below has an id and field that start in lower case.
   */
  @NonNull
  public final RTextView VotingRemainTimeMinuteView;

  /**
   * One of the three RTextView fields, with the minute and hour views; the layout view must be an
   * RTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView VotingRemainTimeSecondView;

  @NonNull
  public final TextView dislikeCountView;

  /**
   * Found by R.id.dislikeIconView; as a ShapeableImageView, the layout view must be that Material
   * class or a subclass.
   */
  @NonNull
  public final ShapeableImageView dislikeIconView;

  @NonNull
  public final ShapeableImageView favoriteIconView;

  @NonNull
  public final TextView favoriteTextView;

  /**
   * Like every ProgressBar field here, this is the com.norvinor.core.widget class, not
   * android.widget.ProgressBar. The matching layout view must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ProgressBar gameDownloadButton;

  /**
   * Found by R.id.gameGameNameView; the review block has its own name view, reviewGameNameView,
   * found by a separate id.
   */
  @NonNull
  public final TextView gameGameNameView;

  @NonNull
  public final ShapeableImageView gameIconView;

  /**
   * Found by R.id.gameInfoLayout; bind only finds it and leaves its visibility and children as the
   * layout set them.
   */
  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final TextView gameLanguageView;

  /**
   * Typed only as View, so any view class with this id passes the lookup, and only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View gameLineView;

  @NonNull
  public final TextView gameSizeView;

  /**
   * One of seven RecyclerView fields; bind finds it but sets no adapter or layout manager, so
   * callers must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView gameTagRecyclerView;

  @NonNull
  public final TextView headRewardNumberView;

  /**
   * The field name is the camel-case form of the layout id iv_author_avatar; the same mapping
   * links every snake_case id to its field, for example layout_collect to layoutCollect and
   * tv_report_time to tvReportTime.
   */
  @NonNull
  public final ShapeableImageView ivAuthorAvatar;

  @NonNull
  public final ShapeableImageView ivReportAvatar;

  /**
   * The only ConstraintLayout field, found by R.id.layout_author; the layout view must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout layoutAuthor;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutLike;

  /**
   * Found by R.id.layout_reward, a LinearLayout like the collect, like and unlike containers
   * beside it.
   */
  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutUnlike;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ShapeableImageView likeIconView;

  /**
   * Found by R.id.ll_audit; ll_operation and ll_report below follow the same ll_ to ll mapping.
   */
  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Found by R.id.medalRecyclerView; like the other RecyclerView fields it carries no adapter
   * after bind.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final RecyclerView reviewContentRecyclerView;

  @NonNull
  public final TextView reviewGameNameView;

  @NonNull
  public final ShapeableImageView reviewIconView;

  @NonNull
  public final TextView reviewLanguageView;

  /**
   * Typed only as View, like gameLineView, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View reviewLineView;

  /**
   * The only FrameLayout field, found by R.id.reviewParentView.
   */
  @NonNull
  public final FrameLayout reviewParentView;

  @NonNull
  public final TextView reviewScoreView;

  @NonNull
  public final TextView reviewSizeView;

  @NonNull
  public final TextView reviewSourceView;

  @NonNull
  public final RecyclerView reviewTagRecyclerView;

  @NonNull
  public final ShapeableImageView rewardIconView;

  @NonNull
  public final TextView rewardMoreView;

  /**
   * Typed as RRelativeLayout, not the platform RelativeLayout used by rlGood; the layout view must
   * be an RRelativeLayout or a subclass.
   */
  @NonNull
  public final RRelativeLayout rewardRecordLayout;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final RelativeLayout rlGood;

  /**
   * Found by R.id.topic_content_view and typed as the app's TopicContentView; bind does nothing to
   * it beyond the lookup.
   */
  @NonNull
  public final TopicContentView topicContentView;

  /**
   * Found by R.id.tv_audit_confirm; although its id starts with tv_, the field is the core
   * ProgressBar widget, as are tvAuditRefuse, tvConfirm, tvGoodConfirm, tvGoodRefuse and tvRefuse.
   */
  @NonNull
  public final ProgressBar tvAuditConfirm;

  @NonNull
  public final ProgressBar tvAuditRefuse;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final ProgressBar tvConfirm;

  @NonNull
  public final ProgressBar tvGoodConfirm;

  @NonNull
  public final ProgressBar tvGoodRefuse;

  /**
   * Despite the tv prefix this is a RecyclerView, found by R.id.tv_info; the layout view must be a
   * RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView tvInfo;

  @NonNull
  public final ProgressBar tvRefuse;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportTime;

  /**
   * Unlike every other field, its id is read from com.beizi.ad.R instead of this app's R; the
   * lookup in bind shows how that id is matched.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView votingDeadlineTimeTagView;

  @NonNull
  public final TextView votingDeadlineTimeView;

  /**
   * One of the nine ProgressBar fields; found by R.id.votingDeleteView.
   */
  @NonNull
  public final ProgressBar votingDeleteView;

  @NonNull
  public final LinearLayout votingLayout;

  @NonNull
  public final RecyclerView votingOptionRecyclerView;

  @NonNull
  public final RTextView votingRemainTimeHourView;

  /**
   * Found by R.id.votingRemainTimeLayout; the three RTextView time fields are looked up separately
   * from it.
   */
  @NonNull
  public final LinearLayout votingRemainTimeLayout;

  @NonNull
  public final ProgressBar votingSubmitView;

  /**
   * Private, so bind is its only caller; it stores each argument in the field of the same name.
   * bind passes the arguments in exactly this parameter order, and since many parameters share a
   * type, swapping two of the same type would still compile but tie a field to the wrong view.
   */
  private ForumHeaderTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView VotingRemainTimeMinuteView, @NonNull RTextView VotingRemainTimeSecondView,
      @NonNull TextView dislikeCountView, @NonNull ShapeableImageView dislikeIconView,
      @NonNull ShapeableImageView favoriteIconView, @NonNull TextView favoriteTextView,
      @NonNull ProgressBar gameDownloadButton, @NonNull TextView gameGameNameView,
      @NonNull ShapeableImageView gameIconView, @NonNull LinearLayout gameInfoLayout,
      @NonNull TextView gameLanguageView, @NonNull View gameLineView, @NonNull TextView gameSizeView,
      @NonNull RecyclerView gameTagRecyclerView, @NonNull TextView headRewardNumberView,
      @NonNull ShapeableImageView ivAuthorAvatar, @NonNull ShapeableImageView ivReportAvatar,
      @NonNull ConstraintLayout layoutAuthor, @NonNull LinearLayout layoutCollect,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutReward,
      @NonNull LinearLayout layoutUnlike, @NonNull TextView likeCountView,
      @NonNull ShapeableImageView likeIconView, @NonNull LinearLayout llAudit,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llReport,
      @NonNull RecyclerView medalRecyclerView, @NonNull RecyclerView reviewContentRecyclerView,
      @NonNull TextView reviewGameNameView, @NonNull ShapeableImageView reviewIconView,
      @NonNull TextView reviewLanguageView, @NonNull View reviewLineView,
      @NonNull FrameLayout reviewParentView, @NonNull TextView reviewScoreView,
      @NonNull TextView reviewSizeView, @NonNull TextView reviewSourceView,
      @NonNull RecyclerView reviewTagRecyclerView, @NonNull ShapeableImageView rewardIconView,
      @NonNull TextView rewardMoreView, @NonNull RRelativeLayout rewardRecordLayout,
      @NonNull RecyclerView rewardRecyclerView, @NonNull RelativeLayout rlGood,
      @NonNull TopicContentView topicContentView, @NonNull ProgressBar tvAuditConfirm,
      @NonNull ProgressBar tvAuditRefuse, @NonNull TextView tvAuthorName,
      @NonNull ProgressBar tvConfirm, @NonNull ProgressBar tvGoodConfirm,
      @NonNull ProgressBar tvGoodRefuse, @NonNull RecyclerView tvInfo,
      @NonNull ProgressBar tvRefuse, @NonNull TextView tvReportContent,
      @NonNull TextView tvReportName, @NonNull TextView tvReportTime, @NonNull TextView tvTitle,
      @NonNull TextView votingDeadlineTimeTagView, @NonNull TextView votingDeadlineTimeView,
      @NonNull ProgressBar votingDeleteView, @NonNull LinearLayout votingLayout,
      @NonNull RecyclerView votingOptionRecyclerView, @NonNull RTextView votingRemainTimeHourView,
      @NonNull LinearLayout votingRemainTimeLayout, @NonNull ProgressBar votingSubmitView) {
    // Holds the same object bind received, only cast to LinearLayout.
    this.rootView = rootView;
    this.VotingRemainTimeMinuteView = VotingRemainTimeMinuteView;
    this.VotingRemainTimeSecondView = VotingRemainTimeSecondView;
    this.dislikeCountView = dislikeCountView;
    this.dislikeIconView = dislikeIconView;
    this.favoriteIconView = favoriteIconView;
    this.favoriteTextView = favoriteTextView;
    this.gameDownloadButton = gameDownloadButton;
    this.gameGameNameView = gameGameNameView;
    this.gameIconView = gameIconView;
    this.gameInfoLayout = gameInfoLayout;
    this.gameLanguageView = gameLanguageView;
    this.gameLineView = gameLineView;
    this.gameSizeView = gameSizeView;
    this.gameTagRecyclerView = gameTagRecyclerView;
    this.headRewardNumberView = headRewardNumberView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivReportAvatar = ivReportAvatar;
    this.layoutAuthor = layoutAuthor;
    this.layoutCollect = layoutCollect;
    this.layoutLike = layoutLike;
    this.layoutReward = layoutReward;
    this.layoutUnlike = layoutUnlike;
    this.likeCountView = likeCountView;
    this.likeIconView = likeIconView;
    this.llAudit = llAudit;
    this.llOperation = llOperation;
    this.llReport = llReport;
    this.medalRecyclerView = medalRecyclerView;
    this.reviewContentRecyclerView = reviewContentRecyclerView;
    this.reviewGameNameView = reviewGameNameView;
    this.reviewIconView = reviewIconView;
    this.reviewLanguageView = reviewLanguageView;
    this.reviewLineView = reviewLineView;
    this.reviewParentView = reviewParentView;
    this.reviewScoreView = reviewScoreView;
    this.reviewSizeView = reviewSizeView;
    this.reviewSourceView = reviewSourceView;
    this.reviewTagRecyclerView = reviewTagRecyclerView;
    this.rewardIconView = rewardIconView;
    this.rewardMoreView = rewardMoreView;
    this.rewardRecordLayout = rewardRecordLayout;
    this.rewardRecyclerView = rewardRecyclerView;
    this.rlGood = rlGood;
    this.topicContentView = topicContentView;
    this.tvAuditConfirm = tvAuditConfirm;
    this.tvAuditRefuse = tvAuditRefuse;
    this.tvAuthorName = tvAuthorName;
    this.tvConfirm = tvConfirm;
    this.tvGoodConfirm = tvGoodConfirm;
    this.tvGoodRefuse = tvGoodRefuse;
    this.tvInfo = tvInfo;
    this.tvRefuse = tvRefuse;
    this.tvReportContent = tvReportContent;
    this.tvReportName = tvReportName;
    this.tvReportTime = tvReportTime;
    this.tvTitle = tvTitle;
    this.votingDeadlineTimeTagView = votingDeadlineTimeTagView;
    this.votingDeadlineTimeView = votingDeadlineTimeView;
    this.votingDeleteView = votingDeleteView;
    this.votingLayout = votingLayout;
    this.votingOptionRecyclerView = votingOptionRecyclerView;
    this.votingRemainTimeHourView = votingRemainTimeHourView;
    this.votingRemainTimeLayout = votingRemainTimeLayout;
    this.votingSubmitView = votingSubmitView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without a cast; every call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the view is neither attached nor given layout
   * params from a parent. With a null parent, LayoutInflater ignores the root's layout_ attributes
   * from XML until some parent adds the view.
   */
  @NonNull
  public static ForumHeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumHeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the new root itself and not parent,
    // and bind needs that root. With a non-null parent the root still receives layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.forum_header_topic_detail, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing and bind throws, a root inflated
    // with attachToParent true is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. The root must be a LinearLayout, or the
   * cast in the final constructor call throws ClassCastException, and that happens only after all
   * 64 lookups have succeeded.
   */
  @NonNull
  public static ForumHeaderTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one that is missing ends in an exception.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below.
    // id is set just before each lookup and is not changed after a break, so it always holds the
    // id that failed. Lookups run in field order, so when several views are missing the message
    // names only the first: with dislikeCountView and tvTitle both absent, it reports
    // dislikeCountView.
    missingId: {
      id = R.id.VotingRemainTimeMinuteView;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when no descendant has the id. Its generic result is cast to the declared
      // type at this assignment, so a view of the wrong class throws ClassCastException instead of
      // taking the null branch.
      RTextView VotingRemainTimeMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (VotingRemainTimeMinuteView == null) {
        break missingId;
      }

      id = R.id.VotingRemainTimeSecondView;
      RTextView VotingRemainTimeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (VotingRemainTimeSecondView == null) {
        break missingId;
      }

      id = R.id.dislikeCountView;
      TextView dislikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCountView == null) {
        break missingId;
      }

      id = R.id.dislikeIconView;
      ShapeableImageView dislikeIconView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIconView == null) {
        break missingId;
      }

      id = R.id.favoriteIconView;
      ShapeableImageView favoriteIconView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconView == null) {
        break missingId;
      }

      id = R.id.favoriteTextView;
      TextView favoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextView == null) {
        break missingId;
      }

      id = R.id.gameDownloadButton;
      ProgressBar gameDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadButton == null) {
        break missingId;
      }

      id = R.id.gameGameNameView;
      TextView gameGameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameGameNameView == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameInfoLayout;
      LinearLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.gameLanguageView;
      TextView gameLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageView == null) {
        break missingId;
      }

      id = R.id.gameLineView;
      // Declared as plain View, so the type check at this assignment can never fail; only presence
      // is tested.
      View gameLineView = ViewBindings.findChildViewById(rootView, id);
      if (gameLineView == null) {
        break missingId;
      }

      id = R.id.gameSizeView;
      TextView gameSizeView = ViewBindings.findChildViewById(rootView, id);
      if (gameSizeView == null) {
        break missingId;
      }

      id = R.id.gameTagRecyclerView;
      RecyclerView gameTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.headRewardNumberView;
      TextView headRewardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (headRewardNumberView == null) {
        break missingId;
      }

      // Only this assignment decides which id is checked; renaming the local variable or field
      // does not change the lookup, and renaming the id in the layout needs the matching change
      // here.
      id = R.id.iv_author_avatar;
      ShapeableImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_report_avatar;
      ShapeableImageView ivReportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReportAvatar == null) {
        break missingId;
      }

      id = R.id.layout_author;
      ConstraintLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layout_unlike;
      LinearLayout layoutUnlike = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlike == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.likeIconView;
      ShapeableImageView likeIconView = ViewBindings.findChildViewById(rootView, id);
      if (likeIconView == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = ViewBindings.findChildViewById(rootView, id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewContentRecyclerView;
      RecyclerView reviewContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewGameNameView;
      TextView reviewGameNameView = ViewBindings.findChildViewById(rootView, id);
      if (reviewGameNameView == null) {
        break missingId;
      }

      id = R.id.reviewIconView;
      ShapeableImageView reviewIconView = ViewBindings.findChildViewById(rootView, id);
      if (reviewIconView == null) {
        break missingId;
      }

      id = R.id.reviewLanguageView;
      TextView reviewLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewLanguageView == null) {
        break missingId;
      }

      id = R.id.reviewLineView;
      View reviewLineView = ViewBindings.findChildViewById(rootView, id);
      if (reviewLineView == null) {
        break missingId;
      }

      id = R.id.reviewParentView;
      FrameLayout reviewParentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewParentView == null) {
        break missingId;
      }

      id = R.id.reviewScoreView;
      TextView reviewScoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreView == null) {
        break missingId;
      }

      id = R.id.reviewSizeView;
      TextView reviewSizeView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSizeView == null) {
        break missingId;
      }

      id = R.id.reviewSourceView;
      TextView reviewSourceView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSourceView == null) {
        break missingId;
      }

      id = R.id.reviewTagRecyclerView;
      RecyclerView reviewTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewardIconView;
      ShapeableImageView rewardIconView = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconView == null) {
        break missingId;
      }

      id = R.id.rewardMoreView;
      TextView rewardMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoreView == null) {
        break missingId;
      }

      id = R.id.rewardRecordLayout;
      RRelativeLayout rewardRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecordLayout == null) {
        break missingId;
      }

      id = R.id.rewardRecyclerView;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_good;
      RelativeLayout rlGood = ViewBindings.findChildViewById(rootView, id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.topic_content_view;
      // The layout view must be a TopicContentView or a subclass; a view of another class with
      // this id throws ClassCastException here.
      TopicContentView topicContentView = ViewBindings.findChildViewById(rootView, id);
      if (topicContentView == null) {
        break missingId;
      }

      id = R.id.tv_audit_confirm;
      ProgressBar tvAuditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditConfirm == null) {
        break missingId;
      }

      id = R.id.tv_audit_refuse;
      ProgressBar tvAuditRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditRefuse == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ProgressBar tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_good_confirm;
      ProgressBar tvGoodConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodConfirm == null) {
        break missingId;
      }

      id = R.id.tv_good_refuse;
      ProgressBar tvGoodRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRefuse == null) {
        break missingId;
      }

      id = R.id.tv_info;
      RecyclerView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      ProgressBar tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // This id comes from com.beizi.ad.R, not from the app's R used by every other lookup. The
      // search matches by numeric value alone, so the view is found only when the layout's view
      // carries that same value. Otherwise the break leads to the missing-view exception for that
      // id.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.votingDeadlineTimeTagView;
      TextView votingDeadlineTimeTagView = ViewBindings.findChildViewById(rootView, id);
      if (votingDeadlineTimeTagView == null) {
        break missingId;
      }

      id = R.id.votingDeadlineTimeView;
      TextView votingDeadlineTimeView = ViewBindings.findChildViewById(rootView, id);
      if (votingDeadlineTimeView == null) {
        break missingId;
      }

      id = R.id.votingDeleteView;
      ProgressBar votingDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (votingDeleteView == null) {
        break missingId;
      }

      id = R.id.votingLayout;
      LinearLayout votingLayout = ViewBindings.findChildViewById(rootView, id);
      if (votingLayout == null) {
        break missingId;
      }

      id = R.id.votingOptionRecyclerView;
      RecyclerView votingOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (votingOptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.votingRemainTimeHourView;
      RTextView votingRemainTimeHourView = ViewBindings.findChildViewById(rootView, id);
      if (votingRemainTimeHourView == null) {
        break missingId;
      }

      id = R.id.votingRemainTimeLayout;
      LinearLayout votingRemainTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (votingRemainTimeLayout == null) {
        break missingId;
      }

      id = R.id.votingSubmitView;
      ProgressBar votingSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (votingSubmitView == null) {
        break missingId;
      }

      // Reached only when all 64 lookups found a view. Casting rootView here is the first check on
      // the root's own type, so a root that is not a LinearLayout throws ClassCastException at
      // this point.
      return new ForumHeaderTopicDetailBinding((LinearLayout) rootView, VotingRemainTimeMinuteView,
          VotingRemainTimeSecondView, dislikeCountView, dislikeIconView, favoriteIconView,
          favoriteTextView, gameDownloadButton, gameGameNameView, gameIconView, gameInfoLayout,
          gameLanguageView, gameLineView, gameSizeView, gameTagRecyclerView, headRewardNumberView,
          ivAuthorAvatar, ivReportAvatar, layoutAuthor, layoutCollect, layoutLike, layoutReward,
          layoutUnlike, likeCountView, likeIconView, llAudit, llOperation, llReport,
          medalRecyclerView, reviewContentRecyclerView, reviewGameNameView, reviewIconView,
          reviewLanguageView, reviewLineView, reviewParentView, reviewScoreView, reviewSizeView,
          reviewSourceView, reviewTagRecyclerView, rewardIconView, rewardMoreView,
          rewardRecordLayout, rewardRecyclerView, rlGood, topicContentView, tvAuditConfirm,
          tvAuditRefuse, tvAuthorName, tvConfirm, tvGoodConfirm, tvGoodRefuse, tvInfo, tvRefuse,
          tvReportContent, tvReportName, tvReportTime, tvTitle, votingDeadlineTimeTagView,
          votingDeadlineTimeView, votingDeleteView, votingLayout, votingOptionRecyclerView,
          votingRemainTimeHourView, votingRemainTimeLayout, votingSubmitView);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // likeCountView gives "Missing required view with ID: com.norvinor.gamebox:id/likeCountView".
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller gets either a binding with every field set
    // or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
