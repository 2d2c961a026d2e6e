// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Only these platforms exist here; Umeng's own enum has more constants.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("微信朋友圈", "umeng_socialize_wxcircle"),
    WEIXIN_FAVORITE("微信收藏", "umeng_socialize_fav"),
    QQ("QQ", "umeng_socialize_qq"),
    QZONE("QQ空间", "umeng_socialize_qzone"),
    SINA("新浪微博", "umeng_socialize_sina"),
    SMS("短信", "umeng_socialize_sms"),
    EMAIL("邮件", "umeng_socialize_gmail"),
    MORE("更多", "umeng_socialize_more"),
    FLICKR("Flickr", "umeng_socialize_flickr"),
    FOURSQUARE("Foursquare", "umeng_socialize_foursquare"),
    TUMBLR("Tumblr", "umeng_socialize_tumblr"),
    POCKET("Pocket", "umeng_socialize_pocket"),
    PINTEREST("Pinterest", "umeng_socialize_pinterest"),
    INSTAGRAM("Instagram", "umeng_socialize_instagram"),
    GOOGLEPLUS("Google+", "umeng_socialize_google"),
    YNOTE("有道云笔记", "umeng_socialize_ynote"),
    EVERNOTE("印象笔记", "umeng_socialize_evernote");

    private final String showWord;
    private final String icon;

    SHARE_MEDIA(String showWord, String icon) {
        this.showWord = showWord;
        this.icon = icon;
    }

    /** The share-board entry of this platform: its name and icon. */
    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = this;
        platform.mShowWord = showWord;
        platform.mIcon = icon;
        platform.mKeyword = name().toLowerCase();
        return platform;
    }
}
