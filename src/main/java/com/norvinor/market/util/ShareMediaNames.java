/*
 * Maps a SHARE_MEDIA enum value to the platform name shown in the UI.
 */
package com.norvinor.market.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaNames {
    /**
     * 获得社交平台的名称并转换成中文取名
     *
     * @param media 枚举SHARE_MEDIA
     * @return 返回社交平台名称
     */
    public static String getShareMediaName(SHARE_MEDIA media) {
        String mediaName = "";
        // The three WeChat variants share one name, and QZONE is shown as QQ. Every other value
        // falls back to its enum constant name. A null media throws NullPointerException at the
        // switch.
        switch (media) {
            case SINA:
                mediaName = "新浪";
                break;
            case QZONE:
                mediaName = "QQ";
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                mediaName = "微信";
                break;

            default:
                mediaName = media.name();
                break;
        }

        return mediaName;
    }
}
