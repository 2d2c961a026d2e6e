/*
 * Shows a paged list of the comments posted by one user, with pull-to-refresh, load-more, page
 * states for content, empty and error, and tap and long-press actions. onViewCreated builds the
 * views, wires the listeners and loads page 1. Refresh, error retry and load-more all call
 * loadComments, which blocks overlapping requests with isLoading and takes currentPage and
 * isLastPage from the server reply. Taps route to the content a comment belongs to according to
 * its type id, and a long press opens a shared popup offering copy, report and free copy.
 * setUserId must run before the view is created, because the first load happens there.
 */
package com.norvinor.market.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CommentEntity;
import com.norvinor.market.data.entity.CommentListEntity;
import com.norvinor.market.main.ui.game.CloudArchiveDetailForAllUserActivity;
import com.norvinor.market.ui.activity.ArticleDetailActivity;
import com.norvinor.market.ui.activity.CommentDetailActivity;
import com.norvinor.market.ui.activity.TopicDetailActivity;
import com.norvinor.market.ui.adapter.UserInfoCommentLoadAdapter;
import com.norvinor.market.ui.widget.MessagePop;
import com.norvinor.market.ui.widget.page.PageStateLayout;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.activities.AppSettings;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

import java.util.List;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class UserCommentFragment extends Fragment {

    private BaseActivity activity;

    private long userId = 0;
    private boolean autoLoad = true;

    private UserInfoCommentLoadAdapter adapter;
    private PageStateLayout pageStateLayout;
    private SwipeRefreshLayout refreshLayout;
    //当前页号
    private int currentPage = 1;
    /**
     * Set true just before the request is sent and cleared in onAfterFinish, so concurrent refresh
     * and load-more calls are dropped.
     */
    private boolean isLoading;
    /**
     * True when the last page returned fewer items than the page size; load-more then ends instead
     * of requesting.
     */
    private boolean isLastPage;
    /**
     * One popup is reused for every long press; its click listener is replaced on each press.
     */
    private MessagePop messagePop;

    /**
     * The value is sent as toUserId; it must be set before onViewCreated, since page 1 is
     * requested there.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        // The layout is inflated into a FrameLayout built in code, and that FrameLayout is
        // returned as the fragment's root.
        FrameLayout frameLayout = new FrameLayout(activity);
        inflater.inflate(R.layout.include_state_refresh_rv, frameLayout, true);
        return frameLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws the current items on resume, without refetching; the adapter is null until
        // the view has been created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageStateLayout = view.findViewById(R.id.pageStateLayout);
        pageStateLayout.setBackgroundResource(R.color.color_surface);
        pageStateLayout.setOnPageErrorClickListener(v -> onPageErrorRetry(v));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshLayout.setOnRefreshListener(() -> onRefreshRequested());

        //初始化弹窗
        messagePop = new MessagePop(activity, true);

        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        // A blank full-width spacer, size4 pixels high, added as the list header above the first
        // comment.
        ImageView headView = new ImageView(activity);
        int height = getResources().getDimensionPixelSize(R.dimen.size4);
        headView.setLayoutParams(new AbsListView.LayoutParams(-1, height));

        // Starts with no data; loadComments fills it.
        adapter = new UserInfoCommentLoadAdapter(null, activity);

        adapter.bindToRecyclerView(rv);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener((adapter, v, position) -> onCommentItemClick(adapter, v, position));
        adapter.setOnItemChildLongClickListener((adapter, v, position) -> onCommentItemChildLongClick(view, adapter, v, position));
        adapter.setOnItemChildClickListener((adapter, v, position) -> onCommentItemChildClick(adapter, v, position));
        adapter.setOnLoadMoreListener(() -> onLoadMore(), rv);

        // The first load runs here, not in onResume, so returning to the screen does not refetch.
        loadComments(1);
    }


    //刷新对应数据项
    private void onRefreshRequested() {
        loadComments(1);
    }

    //当重试被点击
    private void onPageErrorRetry(View v) {
        loadComments(1);
    }

    //当评论的条目被点击
    private void onCommentItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Positions outside the current data are ignored, so a stale or out-of-range index cannot
        // throw.
        if (position < 0 || position > adapter.getData().size() - 1) {
            return;
        }
        CommentEntity commentEntity = (CommentEntity) adapter.getData().get(position);
        if (commentEntity != null) {
            // Type 5 comments open the cloud archive detail for their reference id; every other
            // type opens the comment detail with both the comment id and the reference id.
            if (commentEntity.getTypeId() != 5) {
                CommentDetailActivity.startActivity(activity, commentEntity.getCommentId(), commentEntity.getReferenceId());
            } else {
                CloudArchiveDetailForAllUserActivity.Companion.startActivity(activity, commentEntity.getReferenceId());
            }
        }
    }

    //当评论的条目的子条目被长按
    private boolean onCommentItemChildLongClick(View view, BaseQuickAdapter adapter, View v, int position) {
        // A null item returns false, leaving the long press unconsumed and the popup unopened.
        CommentEntity dataSource = (CommentEntity) adapter.getData().get(position);
        if (dataSource == null) {
            return false;
        }

        CharSequence content;
        //如果是文本，则获取文本内容，否则获取带格式的评论内容
        if (v instanceof TextView) {
            content = ((TextView) v).getText();
        } else {
            content = dataSource.getContentSpanned(v.getContext());
        }

        // The lambda captures this press's content and entity, so copy, report and free copy all
        // act on the pressed comment.
        messagePop.setOnMessageClickListener((pop, index, messageType) -> {
            if (messageType == MessagePop.MessageType.TYPE_COPY){
                messagePop.copyText(content.toString());
            }else if (messageType == MessagePop.MessageType.TYPE_REPORT){
                messagePop.reportComment(dataSource);
            }else if (messageType == MessagePop.MessageType.TYPE_FREE_COPY){
                messagePop.openFreeCopy(UserCommentFragment.this.getActivity(),content.toString());
            }
        });
        messagePop.showAtAnchorBelow(v, true);
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }

    //当评论的条目的子条目被点击
    private void onCommentItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        CommentEntity dataSource = (CommentEntity) adapter.getData().get(position);
        //如果引用区域被点击，则跳转到评论所属的内容
        if (v.getId() == R.id.div) {
            // Type ids 0, 3 and 4 go to jumpByJumpId with 1, 2 and 99, types 1 and 2 open article
            // and topic pages, type 5 opens the cloud archive, and any other type does nothing.
            if (dataSource.getTypeId() == 0) {
                com.norvinor.market.util.JumpTypeUtil.jumpByJumpId(activity, dataSource.getReferenceId(), 1);
            }
            //代表当前这条评论，属于资讯
            else if (dataSource.getTypeId() == 1) {
                Intent intent = new Intent(activity, ArticleDetailActivity.class);
                intent.putExtra("id", dataSource.getReferenceId());
                activity.startActivity(intent);
            }
            //代表当前这条评论，属于专题
            else if (dataSource.getTypeId() == 2) {
                TopicDetailActivity.Companion.startActivity(activity, dataSource.getReferenceId());
            }
            else if (dataSource.getTypeId() == 3) {
                com.norvinor.market.util.JumpTypeUtil.jumpByJumpId(activity, dataSource.getReferenceId(), 2);
            }
            else if (dataSource.getTypeId() == 4) {
                com.norvinor.market.util.JumpTypeUtil.jumpByJumpId(activity, dataSource.getReferenceId(), 99);
            } else if (dataSource.getTypeId() == 5) {
                CloudArchiveDetailForAllUserActivity.Companion.startActivity(activity, dataSource.getReferenceId());
            }
        }
        //如果是评论区域被点击，则跳转到评论详情
        else if (v.getId() == R.id.tv_content) {
            // A tap on the text follows the same split as a tap on the row: type 5 opens the cloud
            // archive, and the rest open the comment detail by comment id only.
            if (dataSource.getTypeId() != 5) {
                CommentDetailActivity.startActivity(activity, dataSource.getCommentId());
            } else {
                CloudArchiveDetailForAllUserActivity.Companion.startActivity(activity, dataSource.getReferenceId());
            }
        }
    }

    /**
     * currentPage is not advanced here; it changes only when a reply arrives, so a failed page is
     * requested again on the next load-more.
     */
    private void onLoadMore() {
        if (isLastPage) {
            adapter.loadMoreEnd();
        } else {
            loadComments(currentPage + 1);
        }
    }

    //读取评论列表
    private void loadComments(final int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyComment.aspx", activity)
                .params("toUserId", userId)
                .params("Page", page)
                .execute(new ErrorToastCallback<CommentListEntity>(activity) {

                    @Override
                    public void onError(HttpResponse<CommentListEntity> response) {
                        // A failed load-more is marked failed, and only a page 1 failure switches
                        // to the error state, whose retry reloads page 1.
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        if (page == 1) {
                            pageStateLayout.showError();
                        }
                    }

                    @Override
                    public void onAfterFinish() {
                        // Runs after both success and error, clearing the in-flight flag and the
                        // refresh spinner.
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(@NotNull HttpResponse<CommentListEntity> result) {
                        CommentListEntity entity = result.body();
                        // A null body is turned into a failure entity with code -1, so it falls
                        // into the toast-and-fail branch below.
                        if (entity == null){
                            entity = new CommentListEntity();
                            entity.init(-1, "读取列表错误");
                        }
                        if (entity.getCode() == 0) {
                            //更新页面状态为正常状态
                            pageStateLayout.showContent();

                            List<CommentEntity> commentEntityList = entity.getCommentEntityList();
                            // A null list counts as 0 items; e.g. with page size 10, 10 items
                            // leave paging open, while 0 items mark the last page.
                            int size = commentEntityList == null ? 0 : commentEntityList.size();
                            isLastPage = size < entity.getPageSize();
                            //记录当前的页号
                            currentPage = entity.getPageIndex();
                            // Page 1 or lower replaces the whole list and shows the empty state
                            // when nothing came back.
                            if (entity.getPageIndex() <= 1) {
                                // 替换数据
                                adapter.setNewData(commentEntityList);
                                if (size == 0) {
                                    pageStateLayout.showEmpty();
                                }
                            } else {
                                // 追加数据
                                if (commentEntityList != null) {
                                    adapter.addData(commentEntityList);
                                }
                                if (entity.getPageIndex() == 1) {
                                    pageStateLayout.showError();
                                }
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A non-zero code shows the server message and marks load-more as
                            // failed.
                            NormalUtil.showToast(activity, entity.getMessage());
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public CommentListEntity convertResponse(@NotNull Response response) throws Throwable {
                        // A missing body yields null, which onSuccess handles by building its
                        // failure entity.
                        if (response.body() == null) {
                            return null;
                        }
                        String json = response.body().string();
                        // After the JSON is mapped, parseSuggestionStatus runs only on a non-null
                        // result.
                        CommentListEntity result = JsonUtils.fromJson(json, CommentListEntity.class);
                        if (result != null) {
                            result.parseSuggestionStatus(activity);
                        }
                        return result;
                    }
                });
    }

}
