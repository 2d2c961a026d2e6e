/*
 * Shows the user's conversation list in a paged, pull-to-refresh RecyclerView, with the latest
 * conversation first. loadMessages handles the first load, refresh and load-more alike; the
 * loading flag guards it and onFinish resets that flag, and each response supplies the page number
 * and the last-page flag. Tapping a row opens either the system notice list or a chat with the
 * other party. New messages arrive two ways: directly through onReceived, and on each resume after
 * the first from a list held by the application, which is drained and cleared. Both paths move a
 * matching conversation to the top or insert a new one.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.entity.ChatMsgListEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.receiver.AppReceiver;
import com.norvinor.market.ui.adapter.ChatListAdapter;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.activities.AppSettings;

import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

public class ChatListActivity extends BaseActivity implements AppReceiver.OnMessageReceivedListener {
    private SwipeRefreshPagerLayout refreshLayout;
    private RecyclerView recyclerView;
    private ChatListAdapter chatAdapter;

    /**
     * True while a request is in flight; loadMessages returns at once while it is set, so a
     * refresh or load-more during a load is dropped rather than queued.
     */
    private boolean loading;
    /**
     * Last page number the server reported; load-more asks for the one after it.
     */
    private int pageIndex = 1;
    /**
     * Set when a page returns fewer items than its page size. While it is set, load-more ends
     * without a request, until a later response recomputes it.
     */
    private boolean lastPage = false;

    /**
     * Makes onResume skip its first call, which follows onCreate while the initial load is already
     * running.
     */
    private boolean firstResume = true;

    private void initViews() {
        findViewById(R.id.backArrowView).setOnClickListener(v -> onBackClick(v));

        refreshLayout = findViewById(R.id.swipeRefreshPagerLayout);
        refreshLayout.setEnabled(true);

        //处理RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatListAdapter(null);
        chatAdapter.bindToRecyclerView(recyclerView);
        chatAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMsgEntity item = (ChatMsgEntity) adapter.getItem(position);
                // A row with userId 0 opens the system notice list. Otherwise the row's status is
                // set to 2 and the row redrawn, and the chat partner is chosen: if the sender is
                // the current user, the partner is toUserId. For example, with own id 100, a row
                // with userId 100 and toUserId 200 opens the chat with 200, while a row with
                // userId 300 opens it with 300.
                if (item.getUserId() == 0) {
                    Intent intent = new Intent(activity, SystemNoticeListActivity.class);
                    startActivity(intent);
                } else {
                    ((ChatMsgEntity) adapter.getItem(position)).setStatus(2);
                    adapter.notifyItemChanged(position);
                    UserEntity userEntity = new UserEntity();
                    userEntity.setNickName(item.getNickName());
                    if (item.getUserId() == AppSettings.getUserIdNumber()) {
                        userEntity.setUserId("" + item.getToUserId());
                    } else {
                        userEntity.setUserId("" + item.getUserId());
                    }
                    userEntity.setAvatar(item.getAvatar());
                    ChatDetailActivity.Companion.startActivity(activity, userEntity);
                }
            }
        });

        //处理下拉刷新
        refreshLayout.setOnRefreshListener(() -> refresh());


        // The first page loads as soon as the views are set up, without the refresh spinner.
        loadMessages(1, false);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Called by the adapter when the list reaches its end. After the last page it tells the
     * adapter there is no more to load instead of sending a request.
     */
    private void loadMore() {
        if (!lastPage) {
            loadMessages(pageIndex + 1, false);
        } else {
            chatAdapter.loadMoreEnd(true);
        }
    }

    private void refresh() {
        loadMessages(1, true);
    }

    private void loadMessages(int page, boolean isRefresh) {
        if (loading) {
            return;
        }
        loading = true;
        // The spinner shows only for pull-to-refresh; the first load and load-more pass false.
        refreshLayout.setRefreshing(isRefresh);
        HttpRequestFactory.createPostRequest("gameHomeUrlMessage/MessageList.aspx", activity)
                .params("Page", page)
                .execute(new ErrorToastCallback<ChatMsgListEntity>(activity) {
                    @Override
                    public ChatMsgListEntity convertResponse(Response response) throws Throwable {
                        if (response.body() != null) {
                            return JsonUtils.fromJson(response.body().string(), ChatMsgListEntity.class);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(HttpResponse<ChatMsgListEntity> httpResponse) {
                        super.onError(httpResponse);
                        if (chatAdapter != null) {
                            chatAdapter.loadMoreFail();
                        }
                        // A failed request for page 1, including a refresh, shows the network-error
                        // view; a failed request for a later page keeps the loaded list.
                        if (page == 1) {
                            refreshLayout.showNetError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                    }

                    @Override
                    public void onSuccess(HttpResponse<ChatMsgListEntity> httpResponse) {
                        ChatMsgListEntity entity = httpResponse.body();
                        // With a page size of 20, a page of 20 items leaves lastPage false and a
                        // page of 15 sets it. A page index of 1 or less replaces the list, showing
                        // the empty tip when the page has no items; later pages are appended and
                        // the load-more footer completes. A non-zero code fails load-more and, for
                        // page 1, shows the network error view.
                        if (entity.getCode() == 0) {
                            pageIndex = entity.getPageIndex();
                            lastPage = entity.getData().size() < entity.getPageSize();
                            if (entity.getPageIndex() <= 1) {
                                chatAdapter.setNewData(entity.getData());
                                if (entity.getData().size() <= 0) {
                                    refreshLayout.showEmptyTip("暂无聊天");
                                } else {
                                    refreshLayout.showSuccess();
                                }
                            } else {
                                chatAdapter.addData(entity.getData());
                                chatAdapter.loadMoreComplete();
                                refreshLayout.showSuccess();
                            }
                        } else {
                            chatAdapter.loadMoreFail();
                            if (page == 1) {
                                refreshLayout.showNetError();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat_list);
        initToolbar();
        initViews();
    }

    @Override
    public void onReceived(ChatMsgEntity entity) {
        // Matches conversations by the chat partner's userId, removes the first match, and inserts
        // the new entry at position 0. While the list is empty, incoming messages are ignored.
        if (entity == null) {
            return;
        }
        try {
            List<ChatMsgEntity> list = chatAdapter.getData();
            if (list.isEmpty()) {
                return;
            }
            boolean isPost = false;
            int postPosition = -1;
            ChatMsgEntity chatMsgEntity;
            for (int i = 0; i < list.size(); i++) {
                chatMsgEntity = list.get(i);
                if (chatMsgEntity.getUserId() == entity.getUserId()
                        || (chatMsgEntity.getUserId() == AppSettings.getUserIdNumber()
                        && chatMsgEntity.getToUserId() == entity.getUserId())) {
                    isPost = true;
                    postPosition = i;
                    break;
                }
            }
            // drop the older conversation entry of the same user before putting the new one on top
            if (isPost) {
                chatAdapter.remove(postPosition);
            }

            chatAdapter.addData(0, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the first resume, moves each message the application collected while this screen was
     * hidden to the top. The matching conversation is removed first, by the same rule as
     * onReceived. Messages are inserted at 0 one by one, so with a held list [A, B], B ends on
     * top. The held list is cleared afterwards; it is left as is when empty or null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            List<ChatMsgEntity> list = AppApplication.getInstance().getChatMsgList();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (ChatMsgEntity message : list) {
                int removePosition = -1;
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    ChatMsgEntity item = Objects.requireNonNull(chatAdapter.getItem(i));
                    if (item.getUserId() == message.getUserId()
                            || (item.getUserId() == AppSettings.getUserIdNumber() && item.getToUserId() == message.getUserId())) {
                        removePosition = i;
                        break;
                    }
                }
                if (removePosition != -1) {
                    chatAdapter.getData().remove(removePosition);
                    chatAdapter.notifyItemRemoved(removePosition);

                    chatAdapter.addData(0, message);
                } else {
                    chatAdapter.addData(0, message);
                }
            }
            AppApplication.getInstance().clearChatMsgList();
        } else {
            firstResume = false;
        }
    }

}
