/*
 * Handles the reply to the delete request sent by CloudArchiveDetailForShareActivity. The body is
 * parsed from JSON into a CloudArchiveEntity. Code 0 shows the server message, posts
 * ShareChangedEvent and closes the owner, while any other code only shows the message. A missing
 * body gives null and a generic toast, and the owner stays open. onAfterFinish calls the owner's
 * HiddenSplash(false).
 */
package com.norvinor.market.ui.activity;

import android.content.Context;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.data.entity.CloudArchiveEntity;
import com.norvinor.market.util.android.NormalUtil;
import com.lzy.okgo.request.base.Request;

import bus.EventBus;

import event.ShareChangedEvent;

import okhttp3.Response;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

class DeleteAppShareCallback extends ErrorToastCallback<CloudArchiveEntity> {
    /**
     * The activity whose activity field, finish() and HiddenSplash these callbacks use.
     */
    final CloudArchiveDetailForShareActivity owner;

    DeleteAppShareCallback(CloudArchiveDetailForShareActivity cloudArchiveDetailForShareActivity, Context context) {
        super(context);
        this.owner = cloudArchiveDetailForShareActivity;
    }

    @Override
    public void onError(HttpResponse<CloudArchiveEntity> response) {
        super.onError(response);
    }

    @Override
    public void onAfterFinish() {
        this.owner.HiddenSplash(false);
    }

    @Override
    public void onRequestStart(Request<CloudArchiveEntity, ? extends Request<?, ?>> request) {
        super.onRequestStart(request);
    }

    @Override
    public void onSuccess(HttpResponse<CloudArchiveEntity> response) {
        CloudArchiveEntity cloudArchiveEntity = response.body();
        if (cloudArchiveEntity != null) {
            if (cloudArchiveEntity.getCode() == 0) {
                NormalUtil.showToast(this.owner.activity, cloudArchiveEntity.getMessage());
                EventBus.getInstance().post(new ShareChangedEvent());
                this.owner.finish();
                return;
            }
            NormalUtil.showToast(this.owner.activity, cloudArchiveEntity.getMessage());
            return;
        }
        NormalUtil.showToast(this.owner.activity, "数据出错，请重试");
    }

    @Override
    public CloudArchiveEntity convertResponse(Response response) throws Throwable {
        // The body is read once as a string; with no body this returns null, which onSuccess
        // reports with a toast.
        if (response.body() != null) {
            return JsonUtils.fromJson(response.body().string(), CloudArchiveEntity.class);
        }
        return null;
    }
}
