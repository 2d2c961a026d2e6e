/*
 * Shows a paged list of the subjects a given user has published, with pull-to-refresh and
 * load-more at the bottom. setUserId must run before the view is created, or the first load is
 * skipped. loadSubjects is the only entry point; it checks userId and the loading flag before
 * requestAlbums posts the page request. A response for page 1 or lower replaces the list, and a
 * later page is appended. pageIndex and noMoreData are taken from each successful response and
 * drive the next load-more.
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

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.SubjectListEntity;
import com.norvinor.market.ui.adapter.MySubjectNewAdapter;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import net2.HttpRequestFactory;

import okhttp3.Response;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

/**
 * 用户发表的专题列表
 */
public class UserSubjectFragment extends Fragment {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View refreshView;
    private MySubjectNewAdapter adapter;
    private EmptyView emptyView;
    /**
     * The page number reported by the last successful response, not the one requested.
     */
    private int pageIndex = 1;
    /**
     * For example, a pageSize of 20 with 13 items returned sets this to true, so the next
     * load-more ends the list instead of requesting another page.
     */
    private boolean noMoreData;
    /**
     * Blocks overlapping requests; a refresh or load-more that arrives while a request is running
     * is dropped.
     */
    private boolean loading;
    private long userId = 0;
    private BaseActivity activity;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh starts again from page 1, and the response resets pageIndex.
            loadSubjects(1, true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        return inflater.inflate(R.layout.item_p2rlv_r, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.p2rlv);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshView = view.findViewById(R.id.refreshView);
        recyclerView = view.findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MySubjectNewAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // noMoreData comes from the last response. Otherwise the next page is requested,
                // so after page 1 the request is for page 2.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    loadSubjects(pageIndex + 1, false);
                }
            }
        }, recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setText("该用户并没有发表任何专题");
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load shows no spinner.
        loadSubjects(1, false);
    }

    /**
     * 发起查询请求
     */
    private void requestAlbums(final int page) {
        // toUserId is always sent, so the list shows the given user even when that user is the
        // viewer.
        PostRequest postResponse = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlInfo/AlbumList.aspx", activity)
                .params("Act", "OtherUserAlbum")
                .params("Page", page)
                .params("toUserId", userId);
        postResponse.execute(new ErrorToastCallback<SubjectListEntity>(activity) {
            @Override
            public void onError(HttpResponse<SubjectListEntity> result) {
                super.onError(result);
                // If items are already listed, the retry view stays hidden and only the load-more
                // footer shows the failure.
                if (adapter.getData().size() <= 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onAfterFinish() {
                refreshLayout.setRefreshing(false);
                // Cleared after success or error, so that the next loadSubjects call is allowed.
                loading = false;
            }

            @Override
            public void onSuccess(HttpResponse<SubjectListEntity> response) {
                SubjectListEntity entity = response.body();
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // Compares the returned count with the server's page size.
                        noMoreData = entity.getSubjectList().size() < entity.getPageSize();
                        pageIndex = entity.getPageIndex();
                        // Page 1 replaces the data. The empty view is made INVISIBLE rather than
                        // GONE, so it keeps its layout space.
                        if (entity.getPageIndex() <= 1) {
                            if (entity.getSubjectList().size() <= 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.INVISIBLE);
                            }
                            adapter.setNewData(entity.getSubjectList());
                        } else {
                            adapter.addData(entity.getSubjectList());
                            // Tells the adapter that the load-more footer can accept the next
                            // request.
                            adapter.loadMoreComplete();
                        }
                    } else {
                        NormalUtil.showErrorToast(activity, entity.getMessage());
                        adapter.loadMoreFail();
                    }
                } else {
                    // A null body from convertResponse leads here.
                    NormalUtil.showErrorToast(activity, "未知错误，请联系客服");
                    adapter.loadMoreFail();
                }
            }

            @Override
            public SubjectListEntity convertResponse(Response response) throws Throwable {
                if (response.body() != null) {
                    return JsonUtils.fromJson(response.body().string(), SubjectListEntity.class);
                }
                return null;
            }
        });
    }

    /**
     * 查询专题
     */
    private void loadSubjects(int page, boolean refresh) {
        // If a pull-to-refresh is dropped here, the running request's onAfterFinish still stops
        // the spinner.
        if (userId > 0) {
            if (loading) {
                return;
            }
            loading = true;
            // Only the first page uses the pull spinner; later pages rely on the adapter's
            // load-more footer.
            if (page <= 1) {
                refreshLayout.setRefreshing(refresh);
            }
            refreshView.setVisibility(View.INVISIBLE);
            requestAlbums(page);
        }
    }

    /**
     * Call this before the view is created, or the first load finds userId at 0 and does nothing.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }
}
