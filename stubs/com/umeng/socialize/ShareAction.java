// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        return this;
    }

    /** Nothing is sent: the listener hears start, then an error, on the main looper. */
    public void share() {
        UMShareListener l = listener;
        SHARE_MEDIA p = platform;
        if (l == null || p == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(p);
            l.onError(p, new Throwable("share service not available"));
        });
    }

    /** No share board is shown, so no platform is picked; with one set beforehand, its share is cancelled. */
    public void open() {
        UMShareListener l = listener;
        SHARE_MEDIA p = platform;
        if (l == null || p == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onCancel(p));
    }

    public void open(ShareBoardConfig config) {
        open();
    }
}
