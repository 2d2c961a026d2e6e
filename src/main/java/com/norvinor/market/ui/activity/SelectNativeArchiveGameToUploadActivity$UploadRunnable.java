/*
 * Carries one archive upload: the owning activity, the exported zip and the version code and name
 * the game returned. run builds a POST request to SettingsKeys.authority from the "UploadFile"
 * act, the "SaveShare" file tag, the game's app id and the file, and hands the reply to an
 * UploadCallback.
 */
package com.norvinor.market.ui.activity;

import com.lzy.okgo.request.PostRequest;

import java.io.File;

import net2.HttpRequestFactory;

import settings.SettingsKeys;

final class SelectNativeArchiveGameToUploadActivity$UploadRunnable implements Runnable {
    final SelectNativeArchiveGameToUploadActivity owner;
    final String versionCode;
    final String versionName;
    final File file;

    SelectNativeArchiveGameToUploadActivity$UploadRunnable(SelectNativeArchiveGameToUploadActivity activity, File file, String versionCode, String versionName) {
        super();
        this.owner = activity;
        this.file = file;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /**
     * Started through runOnUiThread in uploadArchiveFile. The callback receives this instance so
     * it can read owner and both versions.
     */
    public void run() {
        ((PostRequest)((PostRequest)((PostRequest)((PostRequest)HttpRequestFactory.createPostRequest(SettingsKeys.authority, this.owner.activity).E("Act", "UploadFile")).E("FileTag", "SaveShare")).D("AppId", this.owner.appModel.getAppId())).J("application", file)).d(new SelectNativeArchiveGameToUploadActivity$UploadRunnable$UploadCallback(this));
    }
}
