// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** App ids of the share platforms as the app registers them. */
public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> appIds = Collections.synchronizedMap(new EnumMap<>(SHARE_MEDIA.class));

    public interface Platform {
        String getAppid();
    }

    /** The platform's app id is null until the app sets it. */
    public static Platform getPlatform(SHARE_MEDIA media) {
        return () -> appIds.get(media);
    }

    private static void set(String appId, SHARE_MEDIA... medias) {
        for (SHARE_MEDIA media : medias) appIds.put(media, appId);
    }

    public static void setWeixin(String appId, String appSecret) {
        set(appId, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE);
    }

    public static void setQQZone(String appId, String appKey) {
        set(appId, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(appKey, SHARE_MEDIA.SINA);
    }

    /** Alipay is not among the share platforms this app names, so its id is not kept. */
    public static void setAlipay(String appId) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setWXWorkFileProvider(String authority) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
