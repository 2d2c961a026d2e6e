/*
 * Renders user search results with avatar, nickname, a hint line of fans count and last active
 * time, and a follow button. It hides the first row's top divider when hideTopDivider is set.
 * Follow state comes from FavoriteDao under favorite type 9. Clicks flow through onFollowClick to
 * requestFollowChange, whose callback updates or resyncs that store and then rewrites the button
 * text. Each button's plain view tag holds its user id, and the asynchronous callbacks compare
 * that tag before touching the button, because the row may have been rebound meanwhile. One
 * adapter-wide flag blocks new requests while one is running.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.user.SearchUserEntity;
import com.norvinor.market.ui.activity.LoginActivity;
import com.norvinor.market.ui.activity.UserInfoActivity;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import java.util.List;

import kotlin.Unit;

import api.ApiUrls;

import favorite.FavoriteHelper;

import net2.HttpRequestFactory;

import model.HttpResponse;

import okhttp3.Response;

import app.callback2.ErrorToastCallback;

/**
 * 搜索结果用户适配器
 */
public class SearchResultUserListAdapter extends BaseQuickAdapter<SearchUserEntity, BaseViewHolder> {

    private boolean hideTopDivider = false;

    /**
     * Shared by all rows. It is true from the request start to onAfterFinish, and while it is
     * true, clicks on any row send nothing.
     */
    private boolean requesting = false;


    /**
     * One animation instance shared by every row's loading image. It is started on the row that
     * sends a request and cleared from that row when the request finishes.
     */
    private Animation loadingAnimation;

    public SearchResultUserListAdapter(Context context, @Nullable List<SearchUserEntity> data) {
        super(R.layout.item_search_result_user_list, data);
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserEntity item) {
        // The divider is gone only at layout position 0 with hideTopDivider on. Every other bind
        // shows it again, which also resets a recycled first row.
        helper.setGone(R.id.v_top, helper.getLayoutPosition() == 0 && hideTopDivider);
        ImageView imageView = helper.getView(R.id.div);
        GlideImageLoader.loadImageNoSize(mContext, item.getAvatar(), imageView, R.drawable.ic_default_avatar);
        // The hint is the fans count, four spaces, the part of the relative last-login time before
        // its first space, then the active suffix. For example, 3 fans and a time "A B" give "3粉丝
        // A活跃", and a time with no space is appended as is.
        String extra = item.getFansCount() + "粉丝" + "    ";

        String lastLoginTime = DateUtils.formatRelativeTime(item.getLastLoginTime());
        StringBuilder builder = new StringBuilder(extra);
        if(lastLoginTime.contains(" ")) {
            String[] arrays = lastLoginTime.split(" ");
            builder.append(arrays[0]);
        }else {
            builder.append(lastLoginTime);
        }

        builder.append("活跃");
        helper.setText(R.id.tv_username, item.getNickName())
                .setText(R.id.tv_hint, builder.toString());
        ProgressBar followView = helper.getView(R.id.button);
        // The plain tag holds the user id boxed as a Long, so the callbacks'
        // Long.valueOf(userId).equals check matches only while this button still shows that user.
        followView.setTag(item.getUserId());
        // Called directly here without a tag check, because the tag was set for this item on the
        // line above.
        updateFollowButton(item.getUserId(), followView);
        ImageView loadingView = helper.getView(R.id.iv_loading);
        // Tints the loading image with the app's primary color each time a row is bound.
        loadingView.setColorFilter(AppSettings.getPrimaryColor());
        // Rebound on every bind so the lambdas capture the current item, button and loading image.
        followView.setOnClickListener((view)->onFollowClick(item, followView, loadingView, view));
        helper.itemView.setOnClickListener((view)->openUserInfo(item, view));
    }

    /**
     * Clicks are debounced through isFastClick. A user not yet in the local store can be followed
     * only when the stored user key is non-empty; otherwise a confirm dialog offers login. A user
     * already in the store is unfollowed with action 1, and that path has no key check.
     */
    private void onFollowClick(SearchUserEntity item, ProgressBar progressBar, ImageView iv_loading, View view) {
        if (NormalUtil.isFastClick()) {
            return;
        }
        if (!FavoriteDao.isFavorite(item.getUserId(),9)) {
            if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                NormalUtil.showConfirmDialog(mContext, "登录提醒", "请登录以后再关注",
                        "取消", null, "去登录",
                        this::startLoginActivity
                );
            } else {
                requestFollowChange(0, item.getUserId(), progressBar, iv_loading);
            }
        } else {
            requestFollowChange(1, item.getUserId(), progressBar, iv_loading);
        }
    }

    /**
     * Runs when the dialog's login button is pressed and opens LoginActivity using the adapter's
     * mContext.
     */
    private Unit startLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        return null;
    }

    /**
     * Writes the followed or follow text purely from the local store. There is no tag check here,
     * so every asynchronous caller checks the tag before calling it.
     */
    private void updateFollowButton(long userId, ProgressBar progressBar) {
        if (FavoriteDao.isFavorite(userId, 9)) {
            progressBar.setText("已关注");
        } else {
            progressBar.setText("关注");
        }
    }

    /**
     * Skips non-positive ids and any click made while the flag is set. Otherwise it shows the
     * spinning loading image in place of the button and posts Act (FollowUser for action 0,
     * CancelFollowUser otherwise), UserId set to the stored key, and toUserId set to the target.
     */
    private void requestFollowChange(int action, long userId, ProgressBar progressBar, ImageView iv_loading) {
        if (userId > 0 && !requesting) {
            progressBar.setVisibility(View.GONE);
            iv_loading.setVisibility(View.VISIBLE);
            iv_loading.startAnimation(loadingAnimation);
            ((PostRequest) ((PostRequest) ((PostRequest) HttpRequestFactory.createPostRequest(ApiUrls.API_URL, mContext)
                    .E("Act", action == 0 ? "FollowUser" : "CancelFollowUser"))
                    .E("UserId", AppSettings.getUserKey()))
                    .D("toUserId", userId))
                    .d(new ErrorToastCallback<BaseEntity>(mContext) {

                        @Override
                        public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                            // Raised when the request starts and lowered only in onAfterFinish.
                            requesting = true;
                        }

                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> response) {
                            BaseEntity entity = response.body();

                            // Code 1 resyncs through checkFollowStatus. Code 0 changes the local
                            // store only when it disagrees with the action, adding on a follow and
                            // removing on an unfollow, and lets the store callback refresh the
                            // button. Code 500 shows the server message. Other codes do nothing.
                            int code = entity.getCode();
                            switch (code) {
                                case 1:
                                    checkFollowStatus(action, userId, progressBar);
                                    break;
                                case 0:
                                    if (action == 0) {
                                        if (!FavoriteDao.isFavorite(userId,9)) {
                                            FavoriteDao.addFavoriteWithCallback(userId, 9, (type, time)-> refreshAfterAdd(userId, progressBar, type, time));
                                        }
                                    } else {
                                        if (FavoriteDao.isFavorite(userId,9)) {
                                            FavoriteDao.removeFavoriteWithCallback(userId, 9, (type, time) -> refreshAfterRemove(userId, progressBar, type, time));
                                        }
                                    }
                                    break;
                                case 500:
                                    NormalUtil.showToast(mContext, entity.getMessage());
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onAfterFinish() {
                            requesting = false;
                            progressBar.setVisibility(View.VISIBLE);
                            iv_loading.setVisibility(View.GONE);
                            iv_loading.clearAnimation();
                        }

                        @Override
                        public BaseEntity convertResponse(Response response) throws Throwable {
                            BaseEntity result = new BaseEntity();
                            result.parseResult(response.body().string());
                            return result;
                        }

                        // The button is updated only if its tag still equals this user id, since
                        // the row may have been recycled while the store was being written.
                        private void refreshAfterAdd(long userId, ProgressBar progressBar, int type, long time) {
                            if (Long.valueOf(userId).equals(progressBar.getTag())) {
                                updateFollowButton(userId,progressBar);
                            }
                        }

                        // Uses the same tag check as refreshAfterAdd before refreshing the text
                        // after a removal.
                        private void refreshAfterRemove(long userId, ProgressBar progressBar, int type, long time) {
                            if (Long.valueOf(userId).equals(progressBar.getTag())) {
                                updateFollowButton(userId,progressBar);
                            }
                        }
                    });
        }
    }

    private void openUserInfo(SearchUserEntity item, View view) {
        UserInfoActivity.startActivity(mContext, item.getUserId());
    }

    /**
     * Syncs favorite type 9 for this user and action through FavoriteHelper. After the sync, it
     * refreshes the button only if the tag still matches.
     */
    private void checkFollowStatus(int action, long userId, ProgressBar progressBar) {
        FavoriteHelper.syncFavoriteStatus(9, action, userId, mContext, new FavoriteHelper.OnFavoriteSyncListener() {
            @Override
            public void onSynced(int type, int favAction, long favId) {
                if (Long.valueOf(userId).equals(progressBar.getTag())) {
                    updateFollowButton(userId, progressBar);
                }
            }
        });
    }
}
