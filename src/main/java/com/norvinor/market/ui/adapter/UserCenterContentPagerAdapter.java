/*
 * Supplies the two fixed pages of a user-centre menu to a ViewPager and routes every tap on their
 * menu entries through one shared static click handler. Each page is inflated when the pager asks
 * for it, every known entry id found in it gets the same listener, and the page is added to the
 * container and returned as its own key. The first page also holds the notice entry, which doubles
 * as a badge layout, so updateBadgeCount works only once that page has been created. The handler
 * reads the entry id and context from the tapped view and keeps no adapter state.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.main.ui.archive.ArchiveListOfMineActivity;
import com.norvinor.market.main.ui.thematic.ThematicListOfMineActivity;
import com.norvinor.market.ui.activity.BlackListActivity;
import com.norvinor.market.ui.activity.ChatActivity;
import com.norvinor.market.ui.activity.CheatListOfMineActivity;
import com.norvinor.market.ui.activity.CommentAndReplyListOfMineActivity;
import com.norvinor.market.ui.activity.GameDemandActivity;
import com.norvinor.market.ui.activity.GameMenuListActivity;
import com.norvinor.market.ui.activity.GiftActivity;
import com.norvinor.market.ui.activity.GoodsListActivity;
import com.norvinor.market.ui.activity.HelpActivity;
import com.norvinor.market.ui.activity.LoginActivity;
import com.norvinor.market.ui.activity.MyCloudArchiveActivity;
import com.norvinor.market.ui.activity.MyFollowActivity;
import com.norvinor.market.ui.activity.MyReviewTopicListActivity;
import com.norvinor.market.ui.activity.TopicListOfMineActivity;
import com.norvinor.market.util.android.NormalUtil;

import app.activities.AppSettings;

public class UserCenterContentPagerAdapter extends PagerAdapter {

    /**
     * Set only when page 0 is instantiated, and replaced whenever the pager builds that page
     * again, so it points at the most recently inflated notice entry.
     */
    private BadgeFrameLayout badgeLayout;

    /**
     * One listener instance is shared by all entries on both pages; a reference to a static method
     * needs no adapter state.
     */
    private final View.OnClickListener clickListener = UserCenterContentPagerAdapter::handleClick;

    /**
     * Most entries open LoginActivity when no user id is stored. Where the genuine-app check applies,
     * it comes first, so a non-genuine install gets the dialog whether or not logged in.
     */
    private static void handleClick(@NonNull final View view) {
        // The context is the one the pager container inflated the page with. An id that is not
        // listed below is ignored.
        final Context context = view.getContext();
        switch (view.getId()) {
            case R.id.btn_myComment:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, CommentAndReplyListOfMineActivity.class));
                }
                break;
            case R.id.btn_topic:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Passes the stored nickname, avatar and medal fields, a fixed title string
                    // and 0L to the topic list screen.
                    TopicListOfMineActivity.Companion.startActivity(context,
                            AppSettings.getUserNickName(),
                            AppSettings.getUserAvatar(),
                            AppSettings.getUserMedalIconName(),
                            AppSettings.getUserMedalNames(),
                            "我的帖子",
                            0L
                    );
                }
                break;
            case R.id.btn_myFollow:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, MyFollowActivity.class));
                }
                break;
            case R.id.btn_subject:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    ThematicListOfMineActivity.Companion.startActivity(context);
                }
                break;
            case R.id.btn_goldRecord:
                // Gold record, archive and cloud archive share this order: the genuine-app check,
                // then login, then the screen.
                if (NormalUtil.isSignatureInvalid(context)) {
                    NormalUtil.showGenuineAppDialog(context);
                } else if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, GoodsListActivity.class));
                }
                break;
            // Blacklist, gift and rule entries open without any login or genuine-app check.
            case R.id.btn_blackhouse:
                context.startActivity(new Intent(context, BlackListActivity.class));
                break;
            case R.id.btn_mynotice:
                // A rapid repeat tap does nothing at all, not even the login prompt.
                if (!NormalUtil.isFastClick()) {
                    if (AppSettings.isUserIdEmpty()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ChatActivity.class));
                    }
                }
                break;
            case R.id.btn_gift:
                context.startActivity(new Intent(context, GiftActivity.class));
                break;
            case R.id.btn_rule:
                // The help screen is opened with extra_type set to 2.
                Intent rule = new Intent(context, HelpActivity.class);
                rule.putExtra("extra_type", 2);
                context.startActivity(rule);
                break;
            case R.id.actionArchiveLayout:
                if (NormalUtil.isSignatureInvalid(context)) {
                    NormalUtil.showGenuineAppDialog(context);
                } else if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The archive list is started with the string argument mine.
                    ArchiveListOfMineActivity.Companion.startActivity(context, "mine");
                }
                break;
            case R.id.btn_demand:
                // Demand needs the genuine-app check but not login.
                if (NormalUtil.isSignatureInvalid(context)) {
                    NormalUtil.showGenuineAppDialog(context);
                } else {
                    context.startActivity(new Intent(context, GameDemandActivity.class));
                }
                break;
            case R.id.androidCloudArchive:
                if (NormalUtil.isSignatureInvalid(context)) {
                    NormalUtil.showGenuineAppDialog(context);
                } else if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    MyCloudArchiveActivity.Companion.startActivity(context);
                }
                break;
            case R.id.gameReview:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    MyReviewTopicListActivity.Companion.startActivity(context);
                }
                break;
            case R.id.cheatView:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, CheatListOfMineActivity.class));
                }
                break;
            case R.id.btn_game_menu:
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, GameMenuListActivity.class));
                }
                break;
        }
    }

    /**
     * Null targets are skipped, so an id absent from the page being bound costs nothing;
     * bindClickListeners runs the full id list against both page layouts.
     */
    private void bindClickListener(final View targetView) {
        if (targetView != null) {
            targetView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // badgeLayout is not cleared here, so it keeps the removed page's view until page 0 is
        // inflated again.
        container.removeView((View) object);
    }

    /**
     * Looks up each of the fifteen entry ids under root and attaches the shared listener to those
     * it finds. The method is public, so any view tree holding these ids can be wired the same
     * way.
     */
    public void bindClickListeners(final View root) {
        // 统一管理所有点击事件的绑定
        bindClickListener(root.findViewById(R.id.btn_myComment));
        bindClickListener(root.findViewById(R.id.btn_topic));
        bindClickListener(root.findViewById(R.id.btn_myFollow));
        bindClickListener(root.findViewById(R.id.btn_subject));
        bindClickListener(root.findViewById(R.id.btn_goldRecord));
        bindClickListener(root.findViewById(R.id.btn_blackhouse));
        bindClickListener(root.findViewById(R.id.btn_mynotice));
        bindClickListener(root.findViewById(R.id.btn_gift));
        bindClickListener(root.findViewById(R.id.btn_rule));
        bindClickListener(root.findViewById(R.id.actionArchiveLayout));
        bindClickListener(root.findViewById(R.id.btn_demand));
        bindClickListener(root.findViewById(R.id.androidCloudArchive));
        bindClickListener(root.findViewById(R.id.gameReview));
        bindClickListener(root.findViewById(R.id.cheatView));
        bindClickListener(root.findViewById(R.id.btn_game_menu));
    }

    /**
     * Before page 0 exists the call is ignored and the count is not kept, so a count sent early is
     * lost until the next call. A positive count shows a numbered badge shifted 10 dp
     * horizontally, while zero or a negative count removes the badge.
     */
    public void updateBadgeCount(int noticeCount) {
        if (badgeLayout == null) return;

        if (noticeCount > 0) {
            badgeLayout.getBadgeWithNumber(noticeCount).setHorizontalOffset(ExtendsionForCommonKt.getDimensionOffset(this, R.dimen.dp_10));
        } else {
            badgeLayout.removeBadge();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two; instantiateItem treats position 0 as the first layout and any other
        // position as the second.
        return 2;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (position == 0) {
            // Page 0 is the only page the badge layout is taken from, found under the notice
            // entry's id.
            page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_user_cent_content_1, null);
            badgeLayout = page.findViewById(R.id.btn_mynotice);
        } else {
            page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_user_cent_content_2, null);
        }

        // Listeners are bound before the page is added, so it responds to taps as soon as it
        // appears.
        bindClickListeners(page);
        container.addView(page);
        return page;
    }
}
