/*
 * Shows a paged list of apps from one of two server sources, either a user's favorites or the apps
 * of a game menu, with pull-to-refresh, load-more, keyword filtering and a multi-select delete
 * mode. Every load goes through reload, which blocks overlapping requests with isLoading and then
 * picks loadGameMenuApps or loadFavorites by act. Their callbacks store the page index and the
 * "all fetched" flag in appListEntity, which onLoadMore reads to ask for the next page. Selection
 * and edit-mode UI (adapter edit mode, select-all box, checkedCount, delete button) is changed
 * only through updateEditState's numeric codes. The setters for act, appIds, gameMenuId,
 * targetUserId and keyword are read when a request is built, so they apply from the next reload;
 * initView performs the first load.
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

import com.norvinor.core.http.entity.BaseBodyEntity;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.AppListEntity;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.adapter.FavAdapter;
import com.norvinor.market.ui.widget.AlertDialogFragment;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.ui.widget.page.PageStateLayout;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseFragment;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.PostRequest;

import net2.HttpRequestFactory;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import config.HttpConfig;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;

import app.callback2.BaseBodyCallback;
import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FavGameFragment extends BaseFragment {
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;
    protected int statusBarHeight;
    private PageStateLayout pageStateLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Paging state shared by both loaders and onLoadMore: the last page index the server reported
     * and whether the final page has arrived.
     */
    private final AppListEntity appListEntity = new AppListEntity();
    private FavAdapter adapter;
    /**
     * Set in reload and cleared in each request's onAfterFinish, or in the early return for an
     * empty game menu; while it is true, reload ignores calls, so refresh and load-more never run
     * at once.
     */
    private boolean isLoading;
    /**
     * Number of checked rows, kept incrementally by code 5 of updateEditState, zeroed by code 1
     * and by a refresh, and recounted by code 2; it drives the delete button's label and enabled
     * state.
     */
    private int checkedCount = 0;
    /**
     * While true, game-menu mode with an empty appIds shows the empty page without a request;
     * deleting from a game menu sets it false so later reloads do query the server.
     */
    private boolean isInitialLoad = true;
    private Activity activity;
    private ProgressBar deleteButton;
    private View deleteLayout;
    private LinearLayout checkLayout;
    private SmoothCheckBox checkBox;
    private int gameMenuId = 0;
    private String appIds = "";
    private String act = "";
    private String gameMenuAct = "act_game_menu";
    private String keyword = "";
    private String favGameAct = "act_fav_game";
    /**
     * 0 means the list belongs to the signed-in user and the request sends their key as UserId;
     * any other value is sent as toUserId instead.
     */
    private long targetUserId = 0;

    public String getKeyword() {
        return keyword;
    }

    /**
     * page is 1-based. isShowRefresh marks a user-visible refresh: it shows the spinner, zeroes
     * checkedCount and leaves edit mode through code 3, which also resets the delete button to its
     * plain, disabled label.
     */
    private void reload(final int page, boolean isShowRefresh) {
        if (isLoading) {
            return;
        }
        if (adapter == null){
            return;
        }
        // Cleared on every load, load-more included, because rows arriving from the server start
        // unchecked.
        checkBox.setChecked(false);
        if (isShowRefresh){
            checkedCount = 0;
            setEditState(3);
        }
        isLoading = true;
        refreshLayout.setRefreshing(isShowRefresh);
        // The game-menu request is used when act matches gameMenuAct; any other value, including
        // the default empty string, loads favorites.
        if (act == gameMenuAct){
            // No onAfterFinish will run on this path, so the loading flag and spinner must be
            // reset here by hand.
            if (isInitialLoad && appIds.isEmpty()){
                pageStateLayout.showEmpty();
                isLoading = false;
                refreshLayout.setRefreshing(false);
                return;
            }
            loadGameMenuApps(page);
        }else {
            loadFavorites(page);
        }
    }


    /**
     * Posts the page number and keyword (null sent as empty) to the favorites endpoint; the result
     * is parsed by parseData and applied to the adapter by onSuccess.
     */
    private void loadFavorites(final int page) {
        PostRequest postRequest = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlUser/Favorite.aspx", activity)
                .C("Page", page)
                .E("Key", keyword==null?"":keyword);
        if (targetUserId == 0) {
            postRequest
                    .E("UserId", AppSettings.getUserKey());
        }else {
            postRequest.D("toUserId", targetUserId);
        }
        postRequest
                .d(new BaseBodyCallback<List<AppModel>>(){
                    // Runs after either outcome, so the spinner is stopped and isLoading released
                    // whether the request succeeded or not; without it no further reload could
                    // start.
                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(@NotNull BaseBodyEntity<List<AppModel>> response) {
                        appListEntity.setPageIndex(response.getPageIndex());
                        List<AppModel> apps = response.getBody();
                        if (apps == null || apps.size() == 0) {
                            appListEntity.setHasGetAll(true);
                            adapter.loadMoreEnd();
                            if (response.getPageIndex() <= 1) {
                                adapter.setNewData(null);
                                pageStateLayout.showEmpty();
                            }
                        } else {
                            pageStateLayout.showContent();
                            if (apps.size() < response.getPageSize()) {
                                appListEntity.setHasGetAll(true);
                                adapter.loadMoreEnd();
                            } else {
                                appListEntity.setHasGetAll(false);
                                adapter.loadMoreComplete();
                            }

                            if (response.getPageIndex() > 1) {
                                adapter.addData(apps);
                            } else {
                                adapter.setNewData(apps);
                            }
                        }
                    }

                    @Override
                    public void onResult(int code, @Nullable String msg, @Nullable BaseBodyEntity<List<AppModel>> body) {
                        if (adapter != null){
                            adapter.loadMoreFail();
                        }
                        if (page == 1){
                            pageStateLayout.showError();
                        } else {
                            pageStateLayout.showContent();
                        }
                    }

                    @Override
                    public @Nullable List<AppModel> parseData(@Nullable JSON data, @NotNull JSONObject remoteExtras) {
                        if (data == null) {
                            return null;
                        }

                        try {
                            List<AppModel> apps = JsonUtils.fromJsonList(data.toJSONString(), AppModel.class);
                            if (apps == null || apps.size() == 0) {
                                return null;
                            }

                            for (AppModel app : apps) {
                                app.setPlatformDefault(1);
                            }

                            return apps;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }



    /**
     * Same paging flow as loadFavorites against the app-list endpoint with Act GameMenu, also
     * sending the menu id and the appIds string; the callbacks below apply the result in the same
     * way.
     */
    private void loadGameMenuApps(final int page) {
        PostRequest postRequest = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlApp/AppList.aspx", activity)
                .E("Act", "GameMenu")
                .E("AppIds", appIds)
                .C("GameMenuId", gameMenuId)
                .C("Page", page)
                .E("Key", keyword==null?"":keyword);  // Keyword参数
        if (targetUserId == 0) {
            postRequest
                    .E("UserId", AppSettings.getUserKey());
        }else {
            postRequest.D("toUserId", targetUserId);
        }
        postRequest
                .d(new BaseBodyCallback<List<AppModel>>(){
                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(@NotNull BaseBodyEntity<List<AppModel>> response) {
                        appListEntity.setPageIndex(response.getPageIndex());
                        List<AppModel> apps = response.getBody();
                        if (apps == null || apps.size() == 0) {
                            appListEntity.setHasGetAll(true);
                            adapter.loadMoreEnd();
                            if (response.getPageIndex() <= 1) {
                                adapter.setNewData(null);
                                pageStateLayout.showEmpty();
                            }
                        } else {
                            pageStateLayout.showContent();
                            if (apps.size() < response.getPageSize()) {
                                appListEntity.setHasGetAll(true);
                                adapter.loadMoreEnd();
                            } else {
                                appListEntity.setHasGetAll(false);
                                adapter.loadMoreComplete();
                            }

                            if (response.getPageIndex() > 1) {
                                adapter.addData(apps);
                            } else {
                                adapter.setNewData(apps);
                            }
                        }
                    }

                    @Override
                    public void onResult(int code, @Nullable String msg, @Nullable BaseBodyEntity<List<AppModel>> body) {
                        if (adapter != null){
                            adapter.loadMoreFail();
                        }
                        if (page == 1){
                            pageStateLayout.showError();
                        } else {
                            pageStateLayout.showContent();
                        }
                    }

                    @Override
                    public @Nullable List<AppModel> parseData(@Nullable JSON data, @NotNull JSONObject remoteExtras) {
                        if (data == null) {
                            return null;
                        }

                        try {
                            List<AppModel> apps = JsonUtils.fromJsonList(data.toJSONString(), AppModel.class);
                            if (apps == null || apps.size() == 0) {
                                return null;
                            }

                            for (AppModel app : apps) {
                                app.setPlatformDefault(1);
                            }

                            return apps;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }



    /**
     * Builds the checked ids into one string, comma-terminated for a game menu (ids 5 and 9 give
     * "5,9,") and pipe-terminated for favorites ("5|9|"). Checks are cleared locally as soon as
     * the ids are captured, before the server replies; on a reply code of 0 the list reloads from
     * page 1.
     */
    private void deleteSelected() {
        if (adapter == null){
            return;
        }
        StringBuilder idsBuilder = new StringBuilder();
        if (act == gameMenuAct){
            for (int i = 0; i < adapter.getData().size(); i++) {
                AppModel app = adapter.getData().get(i);
                if (app.getChecked()) {
                    idsBuilder.append(app.getAppId()).append(",");
                }
            }
            //全部不选中
            setAllChecked(false);
            // Removes the collected ids from the game menu identified by gameMenuId.
            HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity)
                    .E("Act", "DelAppToGameMenu")
                    .E("UserId", AppSettings.getUserKey())
                    .C("Id", gameMenuId)
                    .E("AppIds", idsBuilder.toString())
                    .d(new ErrorToastCallback<BaseEntity>(activity){
                        @Override
                        public BaseEntity convertResponse(Response response) throws Throwable {
                            BaseEntity entity = new BaseEntity();
                            // The raw body is read as a string and parsed by BaseEntity; onSuccess
                            // then reads its code.
                            entity.parseResult(response.body().string());
                            return entity;
                        }

                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> responseData) {
                            if (responseData.body().getCode() == 0){
                                // appIds is cleared and isInitialLoad turned off so the reload
                                // asks the server for the menu's current contents instead of
                                // stopping at the empty-list shortcut.
                                isInitialLoad = false;
                                appIds = "";
                                reload(1, true);
                            }
                        }
                    });
        }else {
            // The checked models are kept here because the local favorite records are removed only
            // after the server confirms.
            final List<AppModel> removedApps = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                AppModel app = adapter.getData().get(i);
                if (app.getChecked()) {
                    idsBuilder.append(app.getAppId()).append("|");
                    // Local favorite entries are removed once the server confirms the cancel.
                    removedApps.add(app);
                }
            }
            //全部不选中
            setAllChecked(false);
            //调用删除接口
            HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity)
                    .E("Act", "CancelFollow")
                    .E("UserId", AppSettings.getUserKey())
                    .E("AppId", idsBuilder.toString())
                    .C("fType", 0)
                    .d(new ErrorToastCallback<BaseEntity>(activity){
                        @Override
                        public BaseEntity convertResponse(Response response) throws Throwable {
                            BaseEntity entity = new BaseEntity();
                            entity.parseResult(response.body().string());
                            return entity;
                        }

                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> responseData) {
                            if (responseData.body().getCode() == 0){
                                for (AppModel app : removedApps) {
                                    // Type 0 here matches the fType 0 sent to the server; the
                                    // isFavorite check skips apps with no local record.
                                    if (FavoriteDao.isFavorite(app.getAppId(), 0)) {
                                        FavoriteDao.removeFavorite(app.getAppId(), 0);
                                    }
                                }
                                reload(1, true);
                            }
                        }});
        }



    }

    /**
     * Scans the adapter's rows rather than trusting the checkedCount field; returns 0 before the
     * adapter exists. Used for the confirm dialog's count and by select-all.
     */
    private int getCheckedCount() {
        if (adapter == null) {
            return 0;
        }

        int checkedCount = 0;
        for (AppModel app : adapter.getData()) {
            if (app.getChecked()) {
                checkedCount++;
            }
        }

        return checkedCount;
    }

    /**
     * The adapter starts with no data and is filled by the first reload; load-more is bound to the
     * RecyclerView so scrolling to the end calls onLoadMore.
     */
    private void initViews(View view) {
        pageStateLayout = view.findViewById(R.id.pageStateLayout);
        pageStateLayout.setOnPageErrorClickListener(this::onPageErrorRetry);
        refreshLayout = view.findViewById(R.id.p2rlvFavlist);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        recyclerView = view.findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new FavAdapter(null);
        adapter.setSelectListener(this::onItemCheckChanged);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        refreshLayout.setOnRefreshListener(refreshListener);

        deleteLayout = view.findViewById(R.id.deleteLayout);

        deleteButton = view.findViewById(R.id.deleteButton);
        deleteButton.setText("批量删除");
        deleteButton.setOnClickListener(this::showDeleteConfirm);
        checkLayout = view.findViewById(R.id.checkLayout);
        checkBox = view.findViewById(R.id.checkBox);
        checkBox.setOnClickListener(this::onCheckBoxClick);
    }

    /**
     * Retry from the error page reloads page 1 without the pull-to-refresh spinner.
     */
    private void onPageErrorRetry(View v) {
        reload(1, false);
    }

    private void onItemCheckChanged(boolean check){
        updateEditState(5, check);
    }

    /**
     * Requests the page after the last one received, for example page 3 after page 2; once
     * everything is fetched it only ends load-more again.
     */
    private void onLoadMore() {
        if (!appListEntity.isHasGetAll()) {
            reload(appListEntity.getPageIndex() + 1, false);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Edit mode is turned off before deleteSelected clears the checks, and notifyDataSetChanged
     * afterwards redraws the rows with both changes.
     */
    private void onConfirmDelete(DialogInterface dialog, int button) {
        adapter.setEditMode(false);
        // 调用删除接口
        deleteSelected();

        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    private static void onCancelDelete(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    /**
     * The count in the message is taken when the button is clicked.
     */
    private void showDeleteConfirm(View view){
        new AlertDialogFragment.Builder(activity)
                .setMessage("即将删除您选中的" + getCheckedCount() + "个游戏，是否确认继续删除？")
                .setPositiveButton("确认", this::onConfirmDelete)
                .setNegativeButton("取消", FavGameFragment::onCancelDelete)
                .showDialog(getChildFragmentManager());
    }

    private void onCheckBoxClick(View v){
        onSelectAllToggle();
    }

    private void onRefresh(){
        reload(1, true);
    }

    /**
     * Only changes the models; callers must notify the adapter to redraw the rows.
     */
    private void  setAllChecked(boolean bl){
        if (adapter == null){
            return;
        }
        for (AppModel app : adapter.getData()) {
            app.setChecked(bl);
        }
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            targetUserId = savedInstanceState.getLong("targetUserId", targetUserId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("targetUserId", targetUserId);
    }

    /**
     * The click has already toggled the box, so its new state says what to do: unchecked clears
     * every row (code 1) and checked selects every row (code 2).
     */
    public void onSelectAllToggle() {
        //判断是否全是选中的(点击时复选框已切换)
        if (!checkBox.isChecked()){
            //全不选中处理
            setEditState(1);
        }else {
            //全选中处理
            setEditState(2);
        }

        adapter.notifyDataSetChanged();
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fav_game;
    }

    public void setGameMenuId(int gameMenuId) {
        this.gameMenuId = gameMenuId;
    }

    @Override
    public void initView(View rootView) {
        activity = getActivity();
        statusBarHeight = ExtendsionForCommonKt.getStatusBarHeight(activity);
        initViews(rootView);
        reload(1, false);
    }


    /**
     * Reloads page 1 only when the keyword changes. Null and empty are treated alike, so ""→null
     * stores null without a request; "abc"→"abc" does nothing; "abc"→"" or "abc"→null stores the
     * new value and reloads.
     */
    public void setKeyword(String keyword){
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(this.keyword)) {
            this.keyword = keyword;
            return;
        }

        if (keyword == null){
            this.keyword = keyword;
        }else {
            if (keyword.equals(this.keyword)) {
                return;
            }

            this.keyword = keyword;
        }

        reload(1, true);
    }
    /**
     * Toggles between edit mode (code 4) and normal mode (code 3) based on the adapter's current
     * mode; it does nothing before the views exist.
     */
    public void toggleEditMode(){
        if (adapter == null){
            return;
        }
        if (adapter.getEditMode()){
            setEditState(3);
        }else {
            setEditState(4);
        }
    }

    // 1:取消全选 2:全选 3:取消编辑 4:编辑
    public void setEditState(int editState) {
        updateEditState(editState, false);
    }

    // 1:取消全选 2:全选 3:取消编辑 4:编辑  5:选中或取消一个
    public void updateEditState(int editState, boolean isSelect) {
        if (editState == 1) {
            checkedCount = 0;
            setAllChecked(false);
            checkBox.setChecked(false);
        } else if (editState == 2) {
            setAllChecked(true);
            checkBox.setChecked(true);
            checkedCount = getCheckedCount();
        } else if (editState == 3) {
            adapter.setEditMode(false);
            deleteLayout.setVisibility(View.GONE);
        } else if (editState == 4) {
            adapter.setEditMode(true);
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (editState == 5) {//选中或取消
            if (isSelect){
                checkedCount++;
            }else {
                checkedCount--;
            }
            if (adapter.getData().size() == checkedCount){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
        }

        // For example, 3 checked rows give "批量删除(3)" and an enabled button; 0 gives the plain
        // label and a disabled button.
        deleteButton.setText("批量删除" + (checkedCount > 0 ? "(" + checkedCount + ")" : ""));
        if (checkedCount == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }
}
