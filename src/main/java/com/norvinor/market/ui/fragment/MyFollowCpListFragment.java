/*
 * Shows a paged list of the CP entries a user follows, fetched from a POST endpoint into a
 * RecyclerView with pull-to-refresh, a retry view and load-more paging. Every load goes through
 * loadCpList, whether it comes from onResume, a pull refresh, the retry view or the load-more
 * listener. Its callback keeps the shared paging fields currentPage, isLastPage and isLoading up
 * to date and toggles the empty and retry views. onViewCreated must bind those views before any
 * load runs. The target user comes from setTargetUserId or, if unset, from the logged-in user id,
 * and it survives instance-state save and restore.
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
import com.norvinor.market.data.entity.CpInfoEntity;
import com.norvinor.market.data.entity.CpListEntity;
import com.norvinor.market.ui.activity.CompanyDetailActivity;
import com.norvinor.market.ui.adapter.MyFollowCpAdapter;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.base.Request;
import com.umeng.R;

import app.activities.AppSettings;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

public class MyFollowCpListFragment extends Fragment {

    private BaseActivity activity;

    private SwipeRefreshLayout refreshLayout;
    /**
     * 1-based index of the last page requested; the server's page index replaces it on success,
     * and a failed later page rolls it back.
     */
    private int currentPage = 1;
    private RecyclerView recyclerView;
    private MyFollowCpAdapter adapter;
    /**
     * True once a page returns fewer items than the page size, e.g. page size 20 with 7 items, so
     * the next load-more ends paging instead of requesting.
     */
    private boolean isLastPage;
    /**
     * Set in onRequestStart and cleared in onAfterFinish, so a load triggered while a request is
     * in flight is dropped.
     */
    private boolean isLoading;
    private EmptyView emptyView;

    /**
     * 0 means not set yet; loadCpList then resolves it from the stored user id.
     */
    private long targetUserId = 0;

    /**
     * Retry view shown only when the first page fails; clicking it reloads page 1.
     */
    private View refreshView;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadCpList(1, true);
        }
    };

    /**
     * Only a click on the root child opens the company detail page for the item's cp id; clicks on
     * other child views are ignored.
     */
    private void onCpItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CpInfoEntity cpInfoEntity = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.root){
            CompanyDetailActivity.Companion.startActivity(activity,cpInfoEntity.getCpId());
        }

    }

    /**
     * Loads one page; pageIndex 1 replaces the list, higher pages append to it, and isPullRefresh
     * only decides whether the spinner shows.
     */
    private void loadCpList(int pageIndex, boolean isPullRefresh) {

        // With no target user, fall back to the logged-in user id; if that is empty, nothing is
        // requested and no view changes.
        if (targetUserId == 0) {
            String userId = AppSettings.getUserId();
            if (StringUtil.isNullOrEmpty(userId)) {
                return;
            }
            targetUserId = Long.parseLong(userId);
        }
        if (isLoading) {
            return;
        }
        // The spinner shows only for a first-page pull refresh; onResume passes false, so its
        // reload runs silently.
        if (pageIndex <= 1) {
            refreshLayout.setRefreshing(isPullRefresh);
        }
        Request request = HttpRequestFactory.createPostRequest("gameHomeUrlInfo/CpList.aspx", activity)
                .params("Page", pageIndex)
                .params("isFollow", 1);
        if (targetUserId == 0) {
            request.params("UserId", AppSettings.getUserKey());
        } else {
            request.params("toUserId", targetUserId);
        }
        request.execute(new ErrorToastCallback<CpListEntity>(activity) {

            @Override
            public void onError(HttpResponse<CpListEntity> response) {
                super.onError(response);
                // First-page failure shows the retry view; a later page failure steps currentPage
                // back, e.g. page 3 failing leaves 2, so the next load-more asks for 3 again.
                if (pageIndex <= 1) {
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    currentPage = pageIndex - 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onAfterFinish() {
                // Runs after both success and error, so the in-flight flag and the spinner are
                // always reset.
                isLoading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestStart(Request<CpListEntity, ? extends Request<?, ?>> request) {
                isLoading = true;
                emptyView.setVisibility(View.INVISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(HttpResponse<CpListEntity> result) {
                CpListEntity listEntity = result.body();
                // Code 0 means success; any other code shows the server message and fails
                // load-more.
                if (listEntity.getCode() == 0) {
                    currentPage = listEntity.getPageIndex();
                    isLastPage = listEntity.getApps().size() < listEntity.getPageSize();
                    // The first page replaces the data and shows the empty view only when no items
                    // came back; later pages append and finish the load-more footer.
                    if (listEntity.getPageIndex() <= 1) {
                        if (listEntity.getApps().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        adapter.setNewData(listEntity.getApps());
                    } else {
                        adapter.addData(listEntity.getApps());
                        adapter.loadMoreComplete();
                    }
                } else {
                    NormalUtil.showToast(activity, listEntity.getMessage());
                    adapter.loadMoreFail();
                }
            }

            @Override
            public CpListEntity convertResponse(Response response) throws Throwable {
                // The raw body text is parsed by the entity itself rather than by a generic JSON
                // mapper.
                CpListEntity result = new CpListEntity();
                result.parseResult(response.body().string());
                return result;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        return inflater.inflate(com.norvinor.gamebox.R.layout.item_p2rlv_r_for_follow_user, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list reflects follows changed on other screens.
        loadCpList(1, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(com.norvinor.gamebox.R.id.p2rlv);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshView = view.findViewById(com.norvinor.gamebox.R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCpList(1, true);
            }
        });

        recyclerView = view.findViewById(com.norvinor.gamebox.R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        emptyView = view.findViewById(com.norvinor.gamebox.R.id.emptyView);
        emptyView.setText("还没有关注厂商哦");

        refreshLayout.setOnRefreshListener(refreshListener);

        // Starts with no data; the first successful load fills it through setNewData.
        adapter = new MyFollowCpAdapter(null);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onCpItemChildClick(adapter, view1, position));

        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    // The pre-increment advances currentPage before the request; onError rolls it
                    // back if that page fails.
                    loadCpList(++currentPage, false);
                }
            }
        }, recyclerView);

    }

    /**
     * Must be called before the first load; once non-zero, it stops the fallback to the logged-in
     * user.
     */
    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the target across recreation, keeping the current value if the key is
            // absent.
            targetUserId = savedInstanceState.getLong("targetUserId", targetUserId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("targetUserId", targetUserId);
    }
}
