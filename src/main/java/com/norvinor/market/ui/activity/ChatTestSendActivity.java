/*
 * Test screen that posts chat messages to the message handler endpoint with a fixed recipient and
 * fixed text. Both send handlers build the same Act=SendMessage request and parse the reply as a
 * ChatMsgListEntity. They differ only in the message type and in the JumpId that the first one
 * adds. Neither handler changes the screen on success, and errors get only ErrorToastCallback's
 * default handling.
 */
package com.norvinor.market.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChatMsgListEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;

import okhttp3.Response;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

public class ChatTestSendActivity extends BaseActivity {

    private Activity activity2;

    private void initViews() {
        findViewById(R.id.backArrowView).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_test_send);
        activity2 = this;
        initToolbar();
        initViews();
    }

    /**
     * Public with a single View parameter, the signature an XML android:onClick attribute
     * requires. Sends MessageType 5 with a JumpId to the fixed recipient.
     */
    public void onSendMessage1Event(View view) {
        HttpRequestFactory.createPostRequest("gameHomeUrlMessage/Handle.aspx", activity)
                .params("Act", "SendMessage")
                .params("toUserId", "948224")
                .params("MessageType", "5")
                .params("Content", "这是测试的数据1111")
                .params("JumpId", "30471")
                .execute(new ErrorToastCallback<ChatMsgListEntity>(activity) {
                    // A missing body yields null instead of an exception; otherwise the body text
                    // is parsed as JSON into ChatMsgListEntity.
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
                    }

                    // Left empty, so nothing runs when the request ends, whatever the outcome.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(HttpResponse<ChatMsgListEntity> httpResponse) {
                        ChatMsgListEntity entity = httpResponse.body();
                        // On code 0 the page index is read and the value dropped, so success
                        // changes nothing on screen.
                        if (entity.getCode() == 0) {
                            entity.getPageIndex();
                        }
                    }
                });
    }

    /**
     * Same request as onSendMessage1Event, but with MessageType 1 and no JumpId.
     */
    public void onSendMessageEvent(View view) {
        HttpRequestFactory.createPostRequest("gameHomeUrlMessage/Handle.aspx", activity)
                .params("Act", "SendMessage")
                .params("toUserId", "948224")
                .params("MessageType", "1")
                .params("Content", "这是测试的数据1111")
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
                        // Only the base error handling runs here.
                        super.onError(httpResponse);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(HttpResponse<ChatMsgListEntity> httpResponse) {
                        ChatMsgListEntity entity = httpResponse.body();
                        if (entity.getCode() == 0) {
                            entity.getPageIndex();
                        }
                    }
                });

    }
}
