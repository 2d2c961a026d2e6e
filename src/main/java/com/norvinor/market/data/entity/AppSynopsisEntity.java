/*
 * Serializable holder for one app's synopsis text, filled by fastjson from the AppId, Platform and
 * Synopsis keys.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class AppSynopsisEntity implements Serializable {
    /**
     * JSONField maps the capitalised JSON keys onto these lower-case fields when reading and when
     * writing.
     */
    @JSONField(name = "AppId")
    private long appId;
    @JSONField(name = "Platform")
    private int platform;
    @JSONField(name = "Synopsis")
    private String synopsis;
    public long getAppId() {
        return appId;
    }
    public int getPlatform() {
        return platform;
    }
    public String getSynopsis() {
        return synopsis;
    }
    public void setAppId(long appId) {
        this.appId = appId;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
    /**
     * Lists all three fields, with the synopsis in quotes.
     */
    @Override
    public @NotNull
    String toString() {
        return "AppSynopsisEntity{" +
                "appId=" + appId +
                ", platform=" + platform +
                ", synopsis='" + synopsis + '\'' +
                '}';
    }
}
