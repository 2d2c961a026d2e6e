/*
 * Shows the list of accounts or items a user follows, and lets the viewer follow or unfollow
 * entries from that list. setUserInfo must run before the view is created, because onViewCreated
 * hands userInfo to the adapter and refreshData sends nothing while userId is not positive. The
 * adapter's follow button calls toggleFollow, which posts AddFollow or CancelFollow. A result code
 * of 0 syncs the local FavoriteDao record, and code 1 passes the case to FavoriteHelper. Either
 * path ends in updateFollowButton, which reads the button state back from FavoriteDao.
 */
package com.norvinor.market.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.UserInfoDataEntity;
import com.norvinor.market.data.entity.UserInfoFollowUiEntity;
import com.norvinor.market.ui.adapter.UserInfoFollowUIAdapter;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import config.HttpConfig;

import favorite.FavoriteHelper;

import net2.HttpRequestFactory;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 用户信息中的关注列表
 */
public class UserInfoFollowFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View refreshView;
    private UserInfoFollowUIAdapter adapter;
    private EmptyView emptyView;
    /**
     * Zero means no user has been set; refreshData sends no request while this is zero or
     * negative.
     */
    private long userId = 0;
    private BaseActivity activity;
    /**
     * Passed to the adapter only once, in onViewCreated, so a later setUserInfo does not reach an
     * adapter that already exists.
     */
    private UserInfoDataEntity userInfo;

    /**
     * A pull gesture reloads the whole list with the spinner shown.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData(true);
        }
    };

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached on first use; the cast throws if the host activity is not a BaseActivity.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        return inflater.inflate(R.layout.item_p2rlv_r, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.p2rlv);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshView = view.findViewById(R.id.refreshView);
        recyclerView = view.findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        adapter = new UserInfoFollowUIAdapter(activity, null);
        adapter.setUserInfo(userInfo);
        // The adapter passes the item id, its button, the action (0 follows, any other value
        // unfollows) and fType.
        adapter.setDownloadListener((appId, v, act, fType) -> toggleFollow(appId, v, act, fType));
        adapter.bindToRecyclerView(recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setText("该用户暂未有关注");
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load does not show the spinner, and it does nothing if setUserInfo has not
        // been called yet.
        refreshData(false);
    }

    /**
     * isCollection 0 shows the follow-success toast and any other value shows the unfollow toast;
     * the button is then redrawn from local data.
     */
    private void onFollowToggled(long appId, ProgressBar progressBar, int fType, int pointType, int isCollection, long iPoint) {
        if (isCollection == 0) {
            NormalUtil.showToast(activity, R.string.detail_fav_success);
        } else {
            NormalUtil.showToast(activity, R.string.detail_unfav_success);
        }
        updateFollowButton(appId, progressBar, fType);
    }

    /**
     * The state comes from the local FavoriteDao record, not from the server reply; a followed
     * entry's button is disabled so it cannot be tapped again.
     */
    private void updateFollowButton(long appId, ProgressBar progressBar, int fType) {
        if (FavoriteDao.isFavorite(appId, fType)) {
            progressBar.setText("已关注");
            progressBar.setEnabled(false);
        } else {
            progressBar.setText("关注");
            progressBar.setEnabled(true);
        }
    }

    /**
     * The retry view is hidden before each request and shown again only if the request fails while
     * the list is empty.
     */
    private void refreshData(boolean refresh) {
        if (userId > 0) {
            refreshLayout.setRefreshing(refresh);
            refreshView.setVisibility(View.INVISIBLE);
            requestFollowList();
        }
    }

    /**
     * Used when the server answers code 1; FavoriteHelper's callback gives the values that
     * onFollowToggled uses for its toast and button update.
     */
    private void promptFavorite(final long appId, final ProgressBar progressBar, final int act, final int fType) {
        FavoriteHelper.syncFavoriteStatus(fType, act, appId, activity,
                (pointType, isCollection, iPoint) -> onFollowToggled(appId, progressBar, fType, pointType, isCollection, iPoint));
    }

    private void requestFollowList() {
        Request postRequest = HttpRequestFactory.createPostRequest("gameHomeUrlUser/UserRecord_Follow.aspx", activity);
        // The logged-in id is stored as a string, so userId is turned into text for the check; for
        // example, userId 42 matches "42" and no toUserId is sent, so the server returns the
        // caller's own list.
        if (!AppSettings.getUserId().equals("" + userId)) {
            //查询其他人的关注信息
            postRequest.params("toUserId", userId);
        }
        postRequest.execute(new ErrorToastCallback<UserInfoFollowUiEntity>(activity) {
            @Override
            public void onError(HttpResponse<UserInfoFollowUiEntity> result) {
                super.onError(result);
                // On a failed reload, items that are already shown stay visible; the retry view
                // appears only when nothing is listed.
                if (adapter.getData().size() <= 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onAfterFinish() {
                // Runs after success and after error alike, so the spinner always stops.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<UserInfoFollowUiEntity> result) {
                UserInfoFollowUiEntity entity = result.body();
                // A non-zero code shows the server message and keeps the current list.
                if (entity.getCode() == 0) {
                    // An empty or absent list, or isDataExit false, clears the adapter and shows
                    // the empty view.
                    if (entity.getListData() == null || entity.getListData().size() == 0 || !entity.isDataExit()) {
                        adapter.setNewData(null);
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                        // The whole list is replaced by one response; this screen has no paging.
                        adapter.setNewData(entity.getListData());
                    }
                } else {
                    NormalUtil.showErrorToast(activity, entity.getMessage());
                    adapter.loadMoreFail();
                }
            }

            @Override
            public UserInfoFollowUiEntity convertResponse(@NotNull Response response) throws Throwable {
                // Parsed with fastjson from the raw body, which can be read only once.
                return com.alibaba.fastjson.JSON.parseObject(response.body().string(), UserInfoFollowUiEntity.class);
            }
        });
    }

    private void sendFollowRequest(final long appId, final ProgressBar progressBar, final int act, final int fType) {
        // When requireLogin returns true, no follow request is sent.
        if (LoginUtil.requireLogin(activity, true)) {
            return;
        }
        // UserId carries the stored user key rather than the numeric id; act 0 maps to AddFollow
        // and any other value to CancelFollow.
        PostRequest postRequest = (PostRequest) HttpRequestFactory.createPostRequest(HttpConfig.baseUrl, activity)
                .params("Act", act == 0 ? "AddFollow" : "CancelFollow")
                .params("UserId", AppSettings.getUserKey())
                .params("AppId", appId)
                .params("fType", fType);
        postRequest.execute(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(@NotNull HttpResponse<BaseEntity> result) {
                BaseEntity baseResp = result.body();
                final int code = baseResp.getCode();
                // Code 0 is a completed change, code 1 is passed to promptFavorite, and any other
                // code shows the server message.
                switch (code) {
                    case 1:
                        promptFavorite(appId, progressBar, act, fType);
                        break;
                    case 0:
                        if (act == 0) {
                            NormalUtil.showToast(activity, R.string.detail_fav_success);
                            //同步本地关注记录
                            if (!FavoriteDao.isFavorite(appId, fType)) {
                                FavoriteDao.addFavoriteWithCallback(appId, fType,
                                        (isAdded, id) -> addFavoriteCallback(appId, progressBar, fType, isAdded, id));
                            }
                        } else {
                            NormalUtil.showToast(activity, R.string.detail_unfav_success);
                            //同步本地关注记录
                            if (FavoriteDao.isFavorite(appId, fType)) {
                                FavoriteDao.removeFavoriteWithCallback(appId, fType,
                                        (isRemoved, id) -> removeFavoriteCallback(appId, progressBar, fType, isRemoved, id));
                            }
                        }
                        break;
                    default:
                        NormalUtil.showErrorToast(activity, baseResp.getMessage());
                        break;
                }
            }

            @Override
            public BaseEntity convertResponse(@NotNull Response response) throws Throwable {
                // BaseEntity parses the raw body itself instead of going through a JSON mapper.
                String body = response.body().string();
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.parseResult(body);
                return baseEntity;
            }

            // Runs after the DAO write, so the button reflects the record as it is now stored.
            private void addFavoriteCallback(long appId, ProgressBar progressBar, int lType, int result, long iTypeId) {
                updateFollowButton(appId, progressBar, lType);
            }

            private void removeFavoriteCallback(long appId, ProgressBar progressBar, int lType, int result, long iTypeId) {
                updateFollowButton(appId, progressBar, lType);
            }
        });
    }

    /**
     * Kept as the adapter's entry point; all the work happens in sendFollowRequest.
     */
    private void toggleFollow(long appId, ProgressBar v, int act, int fType) {
        sendFollowRequest(appId, v, act, fType);
    }

    /**
     * userInfo must not be null. Call this before the view is created so that the adapter and the
     * first load see it.
     */
    public void setUserInfo(UserInfoDataEntity userInfo) {
        this.userId = userInfo.getUserId();
        this.userInfo = userInfo;
    }
}
