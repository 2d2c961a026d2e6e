/*
 * Shows a paged, searchable list of emulator games and lets the user batch-remove entries from it.
 * It works in one of two modes picked by setMode: the user's followed games ("Follow") or the
 * games of a game menu ("GameMenu"). Both go through loadData, which is guarded by the loading
 * flag, to the same list endpoint, and the callbacks update pageInfo and the adapter. Batch
 * removal runs showDeleteDialog, then onDeleteConfirmed, then deleteChecked, and a successful
 * server reply reloads page 1. The select-all box, edit mode and delete button label are driven by
 * the numeric state codes in updateState.
 */
package com.norvinor.market.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.AppListEntity;
import com.norvinor.market.data.entity.EmuGameListEntity;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.adapter.EmuGameFavAdapter;
import com.norvinor.market.ui.widget.AlertDialogFragment;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.ui.widget.page.PageStateLayout;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseFragment;
import com.norvinor.core.utils.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import config.HttpConfig;

import net2.HttpRequestFactory;

import app.storage.AppFileUtils;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import okhttp3.Response;

public class FavEmuGameFragment extends BaseFragment {

    /**
     * Host activity captured in initView; used for settings lookups, adapters, dialogs and as the
     * request context.
     */
    private Activity activity;

    private PageStateLayout pageStateLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmuGameFavAdapter adapter;

    private View deleteLayout;

    private LinearLayout checkLayout;
    private ProgressBar deleteButton;
    private SmoothCheckBox checkBox;

    protected int uiMode;
    /**
     * Paging bookkeeping: the page index the server last returned and whether that page was the
     * final one.
     */
    private final AppListEntity pageInfo = new AppListEntity();
    /**
     * Set while a list request is in flight, so loadData drops overlapping calls; it is cleared in
     * each request's onAfterFinish or on the early empty return.
     */
    private boolean loading;
    /**
     * Running count of checked items, kept up to date step by step by state 5 and reset or
     * recounted by states 1 and 2.
     */
    private int checkedCount = 0;

    /**
     * Stays true until a game-menu delete succeeds; together with an empty appIds it makes the
     * game-menu load show the empty page without sending a request.
     */
    private boolean firstLoad = true;
    private int gameMenuId = 0;
    private String appIds = "";
    /**
     * Compared by reference against gameMenuMode with ==, so the game-menu branch is taken when
     * setMode received that same String instance, for example an equal interned literal.
     */
    private String mode = "";
    private String gameMenuMode = "act_game_menu";
    private String favGameMode = "act_fav_game";
    /**查看的是哪个用户的游戏列表，默认为当前用户*/
    private long targetUserId = 0;

    public int pendingPosition = -1;

    private String searchKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fav_game;
    }

    @Override
    public void initView(View view) {
        activity = getActivity();
        // Read once here, before the views are built.
        uiMode = AppFileUtils.getUiMode(activity);
        initViews(view);
        // First load of page 1 without the pull-to-refresh spinner; later refreshes pass true.
        loadData(1, false);
    }


    private void initViews(View rootView) {
        //页面状态容器
        pageStateLayout = rootView.findViewById(R.id.pageStateLayout);
        // A tap on the error page retries from page 1.
        pageStateLayout.setOnPageErrorClickListener(view -> onErrorRetry(view));

        //刷新控件
        refreshLayout = rootView.findViewById(R.id.p2rlvFavlist);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);

        //列表控件
        recyclerView = rootView.findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EmuGameFavAdapter(null, activity);
        // Each single-item check change from the adapter goes through state 5 so checkedCount and
        // the select-all box stay in sync.
        adapter.setSelectListener(checked -> onItemCheckChanged(checked));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: if the last reply was page 2 and not final, this asks for page 3; once
                // a short page has arrived it only ends load-more.
                if (!pageInfo.isHasGetAll()) {
                    loadData(pageInfo.getPageIndex() + 1, false);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        // A pull-down reloads page 1 and keeps the spinner shown until onAfterFinish.
        refreshLayout.setOnRefreshListener(refreshListener);

        deleteLayout = rootView.findViewById(R.id.deleteLayout);
        deleteButton = rootView.findViewById(R.id.deleteButton);
        deleteButton.setText("批量删除");
        deleteButton.setOnClickListener(view -> showDeleteDialog(view));

        //多选处理
        checkLayout = rootView.findViewById(R.id.checkLayout);
        checkBox = rootView.findViewById(R.id.checkBox);
        checkBox.setOnClickListener(view -> onCheckBoxClick(view));
    }

    private void onErrorRetry(View view) {
        loadData(1, false);
    }

    private void onCheckBoxClick(View view) {
        toggleAllChecked();
    }

    private void showDeleteDialog(View view) {
        // The count is taken when the dialog opens, so the message shows how many items were
        // selected at that moment.
        int checked = countChecked();
        new AlertDialogFragment.Builder(activity)
                .setMessage("即将删除您选中的" + checked + "个游戏，是否确认继续删除？")
                .setPositiveButton("确认", (dialog, which) -> onDeleteConfirmed(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onDeleteCancelled(dialog, which)).showDialog(getChildFragmentManager());
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Leaves edit mode and hides the delete bar before the checked items are read and the
        // request is sent; the check flags themselves are not cleared by state 3.
        setState(3);
        deleteChecked();
        // Resets checkedCount, the item flags and the select-all box, then redraws the whole list.
        setState(1);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    private void onItemCheckChanged(boolean checked) {
        updateState(5, checked);
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * An id of 0 means the current user; any other value makes the list requests send toUserId
     * instead of UserId.
     */
    public void setTargetUserId(long id) {
        this.targetUserId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the viewed user's id so that a recreated fragment still queries the same
            // user's list.
            targetUserId = savedInstanceState.getLong("targetUserId", targetUserId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("targetUserId", targetUserId);
    }

    /**
     * Pull-to-refresh always restarts from page 1 with the spinner visible.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(1, true);
        }
    };

    private void onRequestFinished() {
        //刷新结束，预留
    }

    /**
     * Single entry point for list loading: returns at once if a load is running, otherwise marks
     * loading, sets the spinner and sends the request for the current mode. Any page except 1 is a
     * load-more request.
     */
    private void loadData(int page, boolean showProgressBar) {
        if (loading) {
            return;
        }
        loading = true;
        this.refreshLayout.setRefreshing(showProgressBar);
        if (this.mode == gameMenuMode) {
            // No request is sent here, so the flag and spinner are released by hand; without that,
            // every later loadData call would return early.
            if (firstLoad && appIds.isEmpty()) {
                pageStateLayout.showEmpty();
                // no request is sent, so release the loading state here
                refreshLayout.setRefreshing(false);
                loading = false;
                return;
            }
            loadGameMenuList(page);
        } else {
            loadFavList(page);
        }
    }

    private void loadFavList(int page) {
        // A null search key is sent as an empty string.
        PostRequest<EmuGameListEntity> postRequest = (PostRequest<EmuGameListEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuGameList.aspx", activity)
                .params("Page", page)
                .params("Key", searchKey == null ? "" : searchKey)
                .params("Act", "Follow");
        // Example: targetUserId 0 sends the logged-in user as UserId; targetUserId 57 sends
        // toUserId=57 and no UserId.
        if (targetUserId == 0) {
            postRequest.params("UserId", AppSettings.getUserId());
        } else {
            postRequest.params("toUserId", targetUserId);
        }

        postRequest.execute(new ErrorToastCallback<EmuGameListEntity>(activity) {
                    @Override
                    public void onError(HttpResponse<EmuGameListEntity> response) {
                        super.onError(response);
                        if (adapter != null) {
                            // The adapter's load-more footer is switched to its failed state; only
                            // a failed first page replaces the list with the error page.
                            adapter.loadMoreFail();
                        }
                        if (page == 1) {
                            pageStateLayout.showError();
                        }
                    }

                    @Override
                    public void onAfterFinish() {
                        // Runs after success or error and releases the loading guard, so it must
                        // stay here for further loads to happen.
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        onRequestFinished();
                    }

                    @Override
                    public void onSuccess(HttpResponse<EmuGameListEntity> response) {
                        pageStateLayout.showContent();
                        EmuGameListEntity entity = response.body();
                        if (entity != null && entity.getCode() == 0) {
                            pageInfo.setPageIndex(entity.getPageIndex());
                            // A page shorter than pageSize marks the end. For example, 13 items
                            // with pageSize 20 sets hasGetAll, and the next load-more request only
                            // calls loadMoreEnd.
                            pageInfo.setHasGetAll(entity.getData().size() < entity.getPageSize());
                            // A returned index of 1 or lower replaces the list; a higher index
                            // appends the items and closes the load-more footer.
                            if (entity.getPageIndex() <= 1) {
                                adapter.setNewData(entity.getData());
                                if (entity.getData().size() <= 0) {
                                    pageStateLayout.showEmpty();
                                }
                            } else {
                                adapter.addData(entity.getData());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A nonzero code keeps the content page, since showContent ran above.
                            // Only a null entity on page 1 shows the error page.
                            adapter.loadMoreFail();
                            if (entity == null && page == 1) {
                                pageStateLayout.showError();
                            }
                        }
                    }

                    @Override
                    public EmuGameListEntity convertResponse(Response response) {
                        if (response.body() != null) {
                            try {
                                // Parses the raw body, then sets platform default 2 on every game.
                                // A parse failure, a null data list or any other exception is
                                // logged and yields null, which onSuccess treats like a failed
                                // load.
                                EmuGameListEntity entity = JsonUtils.fromJson(response.body().string(), EmuGameListEntity.class);
                                if (entity == null) {
                                    return null;
                                }
                                List<AppModel> apps = entity.getData();
                                if (apps.size() > 0) {
                                    for (AppModel app : apps) {
                                        app.setPlatformDefault(2);
                                    }
                                }
                                return entity;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * 加载游戏合集列表
     */
    private void loadGameMenuList(int page) {
        // Same flow as loadFavList but with Act "GameMenu", plus the menu id and the current
        // appIds string; the callbacks below handle paging and errors the same way.
        PostRequest<EmuGameListEntity> postRequest = (PostRequest<EmuGameListEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuGameList.aspx", activity)
                .params("Act", "GameMenu")
                .params("AppIds", appIds)
                .params("GameMenuId", gameMenuId)
                .params("Page", page)
                .params("Key", searchKey == null ? "" : searchKey);
        if (targetUserId == 0) {
            postRequest.params("UserId", AppSettings.getUserId());
        } else {
            postRequest.params("toUserId", targetUserId);
        }

        postRequest.execute(new ErrorToastCallback<EmuGameListEntity>(activity) {
                    @Override
                    public void onError(HttpResponse<EmuGameListEntity> response) {
                        super.onError(response);
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        if (page == 1) {
                            pageStateLayout.showError();
                        }
                    }

                    @Override
                    public void onAfterFinish() {
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        onRequestFinished();
                    }

                    @Override
                    public void onSuccess(HttpResponse<EmuGameListEntity> response) {
                        pageStateLayout.showContent();
                        EmuGameListEntity entity = response.body();
                        if (entity != null && entity.getCode() == 0) {
                            pageInfo.setPageIndex(entity.getPageIndex());
                            // Same end-of-list rule as the favorites list: a reply shorter than
                            // pageSize is the final page.
                            pageInfo.setHasGetAll(entity.getData().size() < entity.getPageSize());
                            if (entity.getPageIndex() <= 1) {
                                adapter.setNewData(entity.getData());
                                if (entity.getData().size() <= 0) {
                                    pageStateLayout.showEmpty();
                                }
                            } else {
                                adapter.addData(entity.getData());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreFail();
                            if (entity == null && page == 1) {
                                pageStateLayout.showError();
                            }
                        }
                    }

                    @Override
                    public EmuGameListEntity convertResponse(Response response) {
                        if (response.body() != null) {
                            try {
                                // Same conversion as in loadFavList: the body is parsed, platform
                                // default 2 is set on each game, and failures return null.
                                EmuGameListEntity entity = JsonUtils.fromJson(response.body().string(), EmuGameListEntity.class);
                                if (entity == null) {
                                    return null;
                                }
                                List<AppModel> apps = entity.getData();
                                if (apps.size() > 0) {
                                    for (AppModel app : apps) {
                                        app.setPlatformDefault(2);
                                    }
                                }
                                return entity;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Builds the id string of the checked items, clears every check flag, and sends one delete
     * request for the current mode. The caller has already left edit mode, and the list is
     * reloaded only on a success reply.
     */
    private void deleteChecked() {
        StringBuilder sb = new StringBuilder();
        if (mode == gameMenuMode) {
            // Example: checked games 11 and 42 give "11,42," as the AppIds sent for the game menu.
            for (int i = 0; i < adapter.getData().size(); i++) {
                AppModel app = adapter.getData().get(i);
                if (app.getChecked()) {
                    sb.append(app.getAppId()).append(",");
                }
            }
            setAllChecked(false);

            for (int i = 0; i < adapter.getData().size(); i++) {
                AppModel app = adapter.getData().get(i);
                if (app.getChecked()) {
                    sb.append(app.getAppId()).append("|");
                    //本地收藏取消
                    if (FavoriteDao.isFavorite(app.getAppId(), 6)) {
                        FavoriteDao.removeFavorite(app.getAppId(), 6);
                    }
                }
            }
            // Removes the collected ids from the menu identified by gameMenuId. On code 0 it
            // disables the empty-page shortcut and clears appIds so that the reload below actually
            // queries the server.
            HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity)
                    .params("Act", "DelAppToGameMenu")
                    .params("UserId", AppSettings.getUserId())
                    .params("Id", gameMenuId)
                    .params("AppIds", sb.toString())
                    .execute((new ErrorToastCallback<BaseEntity>(activity) {
                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> response) {
                            if (response.body().getCode() == 0) {
                                firstLoad = false;
                                appIds = "";
                                loadData(1, true);
                            }
                        }

                        @Override
                        public BaseEntity convertResponse(Response response) throws Throwable {
                            BaseEntity t = new BaseEntity();
                            t.parseResult(response.body().string());
                            return t;
                        }
                    }));
        } else {
            // Checked games are kept here so their local favorite records can be removed after the
            // server confirms; the check flags are cleared right after this loop.
            final List<AppModel> removedApps = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                AppModel app = adapter.getData().get(i);
                if (app.getChecked()) {
                    // Example: checked games 11 and 42 give "11|42|" as the AppId sent with
                    // CancelFollow.
                    sb.append(app.getAppId()).append("|");
                    // Local favorite entries are removed once the server confirms the cancel.
                    removedApps.add(app);
                }
            }
            setAllChecked(false);

            HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity)
                    .params("Act", "CancelFollow")
                    .params("UserId", AppSettings.getUserId())
                    .params("AppId", sb.toString())
                    .params("fType", 6)
                    .execute((new ErrorToastCallback<BaseEntity>(activity) {
                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> response) {
                            if (response.body().getCode() == 0) {
                                // Only a code-0 reply removes the local type-6 favorite records,
                                // and then page 1 is reloaded with the spinner.
                                for (AppModel app : removedApps) {
                                    if (FavoriteDao.isFavorite(app.getAppId(), 6)) {
                                        FavoriteDao.removeFavorite(app.getAppId(), 6);
                                    }
                                }
                                loadData(1, true);
                            }
                        }

                        @Override
                        public BaseEntity convertResponse(Response response) throws Throwable {
                            BaseEntity t = new BaseEntity();
                            t.parseResult(response.body().string());
                            return t;
                        }
                    }));

        }
    }

    /**
     * Changes only the models' flags; callers redraw the list and adjust checkedCount themselves.
     */
    private void setAllChecked(boolean checked) {
        for (AppModel app : adapter.getData()) {
            app.setChecked(checked);
        }
    }


    /**
     * The click has already toggled the select-all box. If it is now unchecked, everything is
     * unchecked. Otherwise everything is checked. The whole list is then redrawn.
     */
    public void toggleAllChecked() {
        if (!checkBox.isChecked()) {
            setState(1);
        } else {
            setState(2);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the checked flags directly over the adapter data, not from checkedCount.
     */
    private int countChecked() {
        int result = 0;
        for (AppModel app : adapter.getData()) {
            if (app.getChecked()) {
                result++;
            }
        }
        return result;
    }

    public void setState(int state) {
        updateState(state, false);
    }

    /**
     * Flips edit mode: if it is on, state 3 turns it off and hides the delete bar; otherwise state
     * 4 turns it on and shows the bar. Does nothing before the adapter exists.
     */
    public void updateDeleteState() {
        if (adapter == null) {
            return;
        }
        if (adapter.getEditMode()) {
            setState(3);
        } else {
            setState(4);
        }
    }

    /**
     * State codes: 1 unchecks all, 2 checks all, 3 leaves edit mode, 4 enters edit mode, and 5
     * applies one item's check change. Every code then refreshes the delete button from
     * checkedCount, so states 3 and 4 keep the current count.
     */
    public void updateState(int state, boolean checked) {
        if (state == 1) {
            checkedCount = 0;
            setAllChecked(false);
            checkBox.setChecked(false);
        } else if (state == 2) {
            setAllChecked(true);
            checkBox.setChecked(true);
            checkedCount = countChecked();
        } else if (state == 3) {
            adapter.setEditMode(false);
            deleteLayout.setVisibility(View.GONE);
        } else if (state == 4) {
            adapter.setEditMode(true);
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (state == 5) {
            // Example: with 3 items and 2 checked, checking the third makes checkedCount 3, which
            // matches the list size and ticks the select-all box.
            if (checked) {
                checkedCount++;
            } else {
                checkedCount--;
            }
            if (adapter.getData().size() == checkedCount) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        // Example: a count of 2 shows the label with "(2)" and enables the button; a count of 0
        // shows the bare label and disables it.
        deleteButton.setText("批量删除" + (checkedCount > 0 ? "(" + checkedCount + ")" : ""));
        if (checkedCount == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }

    /**
     * Only chooses the branch used by the next loadData and deleteChecked calls; it does not
     * reload.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Comma-free ids string sent to the game-menu request; while it is empty on first load, the
     * empty page is shown instead of a request.
     */
    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    public void setGameMenuId(int gameMenuId) {
        this.gameMenuId = gameMenuId;
    }

    /**
     * 搜索游戏名
     */
    public void setSearchKey(String searchKey) {
        // Going between null and "" counts as no change: the new value is stored but no reload
        // happens.
        if (TextUtils.isEmpty(searchKey) && TextUtils.isEmpty(this.searchKey)) {
            this.searchKey = searchKey;
            return;
        } else if (searchKey == null) {
            this.searchKey = null;
        } else {
            // Setting the same key again returns without reloading; any other non-null value is
            // stored and triggers a reload.
            if (searchKey.equals(this.searchKey)) {
                return;
            } else {
                this.searchKey = searchKey;
            }
        }
        // A changed key always restarts from page 1 with the spinner, but the call is dropped if a
        // load is already running.
        loadData(1, true);
    }
}
