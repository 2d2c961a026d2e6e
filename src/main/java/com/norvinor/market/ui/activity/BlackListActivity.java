/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more. Every load goes
 * through loadBlackList, which posts a page number and, on success, either replaces the list
 * (first page) or appends to it. pageIndex and isLastPage are updated from each successful
 * response and decide what the next load-more request asks for. emptyView and refreshView show an
 * empty result or a failed load on an empty list.
 */
package com.norvinor.market.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.BlackListEntity;
import com.norvinor.market.ui.adapter.BlackListAdapter;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import net2.HttpRequestFactory;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

public class BlackListActivity extends BaseActivity {

    private BlackListAdapter blackListAdapter;
    private SwipeRefreshLayout refreshLayout;
    private View refreshView;
    private EmptyView emptyView;
    /**
     * Last page index confirmed by the server; load-more asks for this plus one.
     */
    private int pageIndex = 1;
    /**
     * Set when a page returns fewer items than the page size, e.g. 7 items with a page size of 20.
     */
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
    }

    private void initList() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.p2rlv);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 with no spinner; 0 still counts as a first-page request because
                // loadBlackList treats any index of 1 or less that way.
                loadBlackList(0, false);
            }
        });

        RecyclerView rlvList = (RecyclerView) findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        blackListAdapter = new BlackListAdapter(null);
        blackListAdapter.bindToRecyclerView(rlvList);
        blackListAdapter.setOnLoadMoreListener(loadMoreListener, rlvList);

        // First load shows the refresh spinner explicitly, since no swipe gesture started it.
        loadBlackList(1, true);
    }

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The swipe gesture already shows the spinner, so showLoading is false; this reloads
            // from page 1 and replaces the list.
            loadBlackList(1, false);
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if (isLastPage) {
                blackListAdapter.loadMoreEnd();
            } else {
                loadBlackList(pageIndex + 1, false);
            }
        }
    };

    private void loadBlackList(final int pagerIndex, boolean showLoading) {
        // Only first-page loads touch the spinner here; onAfterFinish turns it off for every
        // request.
        if (pagerIndex <= 1 && refreshLayout != null) {
            refreshLayout.setRefreshing(showLoading);
        }

        // Guards against calls before initList has created the adapter.
        if (blackListAdapter == null) {
            return;
        }
        PostRequest request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/BlackList.aspx", activity);
        request.C("Page", pagerIndex);
        request.d(new ErrorToastCallback<BlackListEntity>(activity) {

            @Override
            public void onError(HttpResponse<BlackListEntity> response) {
                super.onError(response);
                blackListAdapter.loadMoreFail();
                // The retry view appears only when nothing is listed, so a failed load-more keeps
                // the existing items visible.
                if (blackListAdapter.getData().size() <= 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfterFinish() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(HttpResponse<BlackListEntity> response) {
                BlackListEntity entity = response.body();
                if (entity.getCode() == 0) {
                    // Uses the page size the server reports rather than a local constant.
                    isLastPage = entity.getBlackInfoEntities().size() < entity.getPageSize();
                    pageIndex = entity.getPageIndex();
                    refreshView.setVisibility(View.GONE);
                    // The first-page branch follows the server's returned page index, not the
                    // index that was requested.
                    if (entity.getPageIndex() <= 1) {
                        if (entity.getBlackInfoEntities().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        blackListAdapter.setNewData(entity.getBlackInfoEntities());
                    } else {
                        // Later pages are appended and load-more is reset so the next scroll can
                        // trigger another request.
                        blackListAdapter.addData(entity.getBlackInfoEntities());
                        blackListAdapter.loadMoreComplete();
                    }
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                    blackListAdapter.loadMoreFail();
                }
            }

            @Override
            public BlackListEntity convertResponse(Response response) throws Throwable {
                BlackListEntity entity = new BlackListEntity();
                entity.parseResult(response.body().string());
                return entity;
            }
        });
    }

    /**
     * emptyView is assigned before initList starts the first request, whose success handler
     * toggles it.
     */
    private void initView() {
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.updateTitle("黑名单", true);
        titleBar.legacyNoOp();
        emptyView = findViewById(R.id.emptyView);
        emptyView.setText("暂无黑名单");
        initList();
    }
}
