/*
 * Shows a paged list of system notices with pull-to-refresh and load-more. The first load, a pull
 * refresh and load-more all go through loadNotices, which posts a page number. On success it
 * replaces the adapter data for page 1 and appends it for later pages. The fields pageIndex,
 * noMoreData and loading are shared with the callbacks: they choose the next page, decide whether
 * another page is fetched, and block a second request while one is running.
 */
package com.norvinor.market.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.NoticeListEntity;
import com.norvinor.market.ui.adapter.NoticeAdapter;
import com.norvinor.market.ui.widget.DividerLine;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

public class SystemNoticeListActivity extends BaseActivity {

    private SwipeRefreshPagerLayout swipeRefreshLayout;
    private NoticeAdapter noticeAdapter;
    /**
     * Holds the last page number the server reported in its response, not the number that was
     * requested, so load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    private boolean noMoreData = false;
    /**
     * True while a request is in flight. It is cleared in onAfterFinish, so a failed request does
     * not block later loads.
     */
    private boolean loading;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        initToolbar();
        initViews();
    }

    private void initViews() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("系统通知", false);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshPagerLayout);
        swipeRefreshLayout.setEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        noticeAdapter = new NoticeAdapter(null);
        noticeAdapter.bindToRecyclerView(recyclerView);
        // Load-more is attached before the first load, so scrolling to the end of page 1 calls
        // loadMore.
        noticeAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);

        final RecyclerView.ItemDecoration line = new DividerLine.Builder(activity)
                .setColor(0)
                .setHorizontal(true)
                .setSize(20).build();
        recyclerView.addItemDecoration(line);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);


        // The first load asks for page 1 as a non-refresh request, so the swipe spinner stays off.
        loadNotices(1, false);
    }

    private void loadMore() {
        // Once a short page has arrived, no more requests are made and the footer switches to its
        // end state.
        if (!noMoreData) {
            loadNotices(pageIndex + 1, false);
        }else {
            noticeAdapter.loadMoreEnd();
        }

    }

    private void refresh() {
        loadNotices(1, true);
    }

    private void loadNotices(int tagPage, boolean isRefresh) {
        // Overlapping calls are dropped, not queued: a pull refresh made during a load-more does
        // nothing.
        if (loading) {
            return;
        }

        loading = true;
        // The spinner shows only for a pull refresh; passing false also clears any spinner left
        // over from an earlier request.
        swipeRefreshLayout.setRefreshing(isRefresh);
        PostRequest request = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlUser/Notice.aspx", activity)
                .params("Page", tagPage);
        request.execute(new ErrorToastCallback<NoticeListEntity>(activity) {

            @Override
            public void onError(HttpResponse<NoticeListEntity> response) {
                super.onError(response);
                if (noticeAdapter != null) {
                    noticeAdapter.loadMoreFail();
                }
                // The full-screen error appears only when page 1 was requested. Any other failure
                // only marks the footer as failed.
                if (tagPage == 1) {
                    swipeRefreshLayout.showNetError();
                }
            }

            @Override
            public void onAfterFinish() {
                loading = false;
            }

            @Override
            public void onSuccess(HttpResponse<NoticeListEntity> response) {

                NoticeListEntity data = response.body();

                if (data.getCode() == 0) {
                    pageIndex = data.getPageIndex();
                    // A page shorter than the page size marks the end. For example, pageSize 20
                    // with 7 notices sets noMoreData, while a full page of 20 allows another
                    // request, and that request may come back empty.
                    noMoreData = data.getNotices().size() < data.getPageSize();

                    // Page 1 or lower replaces the list and chooses between the empty tip and the
                    // content. Later pages are appended and close the load-more footer.
                    if (data.getPageIndex() <= 1) {
                        noticeAdapter.setNewData(data.getNotices());
                        if (data.getNotices().size() <= 0) {
                            swipeRefreshLayout.showEmptyTip("暂无系统通知");
                        } else {
                            swipeRefreshLayout.showSuccess();
                        }
                    } else {
                        noticeAdapter.addData(data.getNotices());
                        noticeAdapter.loadMoreComplete();
                        swipeRefreshLayout.showSuccess();
                    }
                } else {
                    // A non-zero code leaves the data unchanged and lets the user retry from the
                    // footer.
                    noticeAdapter.loadMoreFail();
                }
            }

            @Override
            public NoticeListEntity convertResponse(Response response) throws Throwable {
                NoticeListEntity dataResult = new NoticeListEntity();
                // When there is no body, the entity is returned without parseResult having filled
                // it in.
                if (response.body() != null) {
                    String data = response.body().string();
                    dataResult.parseResult(data);
                }
                return dataResult;
            }
        });
    }
}
