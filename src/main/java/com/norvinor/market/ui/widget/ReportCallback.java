/*
 * A JSON callback for the report requests built by MessagePop; it turns the outcome into a toast
 * through the popup's context.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;

import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.market.util.android.NormalUtil;

import app.callback2.JsonCallback;

import model.HttpResponse;

class ReportCallback extends JsonCallback<BaseJsonEntity> {
    final MessagePop pop;

    ReportCallback(MessagePop pop, Context context, Class beanClass) {
        super(context, beanClass);
        this.pop = pop;
    }

    @Override
    public void onSuccess(HttpResponse<BaseJsonEntity> response) {
        BaseJsonEntity entity = response.body();
        String msg = "举报失败";
        if (entity != null) {
            // A present body's message is shown as it is; a null body falls back to the
            // report-failed text.
            msg = entity.getMessage();
        }
        NormalUtil.showToast(pop.context, msg);
    }

    @Override
    public void onError(HttpResponse<BaseJsonEntity> response) {
        // The parent's error handling runs first, then the failure toast is shown.
        super.onError(response);
        NormalUtil.showToast(pop.context, "举报失败");
    }
}
