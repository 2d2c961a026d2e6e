/*
 * Handles the server's reply to one archive upload started by the enclosing UploadRunnable.
 * onResult closes the loading dialog and offers a retry, which calls the owning activity's
 * uploadArchiveFile again with the same version code and name. onSuccess with code 0 and a
 * non-empty body stores the link on the activity and then calls publishShare. parseData takes that
 * link from the "filelink" field of the response JSON.
 */
package com.norvinor.market.ui.activity;

import com.norvinor.core.base.dialog.LoadingDialog;
import com.norvinor.core.http.entity.BaseBodyEntity;
import com.norvinor.market.util.android.NormalUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.callback2.BaseBodyCallback;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SelectNativeArchiveGameToUploadActivity$UploadRunnable$UploadCallback extends BaseBodyCallback<String> {
    /**
     * Reached for the owning activity and for the version code and name, which both the retry and
     * the publish step reuse.
     */
    final SelectNativeArchiveGameToUploadActivity$UploadRunnable uploadRunnable;

    SelectNativeArchiveGameToUploadActivity$UploadRunnable$UploadCallback(SelectNativeArchiveGameToUploadActivity$UploadRunnable runnable) {
        super();
        uploadRunnable = runnable;
    }

    /**
     * Returns null as the Unit result the alert dialog's action expects. Rerunning
     * uploadArchiveFile checks again that the archive file still exists before it uploads.
     */
    private Unit retryUpload(String versionCode, String versionName) {
        uploadRunnable.owner.uploadArchiveFile(versionCode, versionName);
        return null;
    }

    @Override
    public void onResult(final int code, @Nullable final String message, @Nullable BaseBodyEntity<String> baseBodyEntity) {
        LoadingDialog.Companion.dismissLoading(uploadRunnable.owner.activity, 0);
        // A null or empty message falls back to a generic upload-failed text. The confirm button
        // retries, and the other button has no action.
        NormalUtil.showAlertDialog(uploadRunnable.owner.activity, "温馨提示", ((message == null || message.isEmpty()) ? "上传存档失败" : message) + "，是否重新上传？", "立即重试", () -> {
            return retryUpload(uploadRunnable.versionCode, uploadRunnable.versionName);
        }, "不了", null);
    }

    @Override
    public void onSuccess(@NotNull BaseBodyEntity<String> baseBodyEntity) {
        LoadingDialog.Companion.dismissLoading(uploadRunnable.owner.activity, 0);
        // A code of 0 with an empty body ends here with nothing shown and nothing published.
        if (baseBodyEntity.getCode() == 0 && !baseBodyEntity.getBody().isEmpty()) {
            // publishShare sends the activity's fileLink, so the link has to be stored before that
            // call.
            uploadRunnable.owner.fileLink = baseBodyEntity.getBody();
            uploadRunnable.owner.publishShare(uploadRunnable.versionCode, uploadRunnable.versionName);
        }

    }

    @Override
    @Nullable
    public String parseData(@Nullable JSON t, @NotNull JSONObject jsonObject) {
        return jsonObject.getString("filelink");
    }
}
