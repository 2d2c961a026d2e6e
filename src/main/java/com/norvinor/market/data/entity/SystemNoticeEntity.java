/*
 * Holds one system notice, with its release and end times, title, content, jump target, cover,
 * button text, id, display count and forced flag. Unlike the fastjson entities, it fills itself by
 * hand in parseEntity, reading JSON text with org.json. The times are kept as the raw strings from
 * the payload.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemNoticeEntity extends BaseEntity {

    private String ReleaseTime;
    private String EndTime;
    private String Title;
    private String Content;
    private String JumpUrl;
    private String Cover;
    private String postTime;
    private String ButtonText;
    private long mNoticeId;
    /**
     * A count delivered by the server under displaySum.
     */
    private int displaySum; /* 显示次数 */
    private boolean isForce; /* 是否为强制显示 */


    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public String getButtonText() {
        return ButtonText;
    }

    public String getContent() {
        return Content;
    }

    public String getCover() {
        return Cover;
    }

    public int getDisplaySum() {
        return displaySum;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public String getTitle() {
        return Title;
    }

    public long getmNoticeId() {
        return mNoticeId;
    }

    public void setButtonText(String buttonText) {
        ButtonText = buttonText;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setDisplaySum(int displaySum) {
        this.displaySum = displaySum;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setJumpUrl(String jumpUrl) {
        JumpUrl = jumpUrl;
    }

    public void setmNoticeId(long noticeId) {
        mNoticeId = noticeId;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The key names do not follow one case: releaseTime, endTime, jumpUrl, isForce, displaySum and
     * postTime are lower camel case, while Title, Content, Cover, NoticeId and ButtonText are
     * capitalised. A key that is absent or JSON null leaves its field at the value it already had.
     */
    @Override
    public void parseEntity(String content) throws JSONException {
        // Malformed text makes this constructor throw JSONException before any field is assigned.
        JSONObject jObject = new JSONObject(content);

        if (!jObject.isNull("releaseTime")) {
            this.ReleaseTime = jObject.getString("releaseTime");
        }
        if (!jObject.isNull("endTime")) {
            this.EndTime = jObject.getString("endTime");
        }
        if (!jObject.isNull("Title")) {
            this.Title = jObject.getString("Title");
        }
        if (!jObject.isNull("Content")) {
            this.Content = jObject.getString("Content");
        }
        if (!jObject.isNull("jumpUrl")) {
            this.JumpUrl = jObject.getString("jumpUrl");
        }
        // The typed getters such as getBoolean, getInt and getLong throw JSONException when a
        // value cannot be read as that type. Fields set earlier in this method then keep their new
        // values.
        if (!jObject.isNull("isForce")) {
            this.isForce = jObject.getBoolean("isForce");
        }
        if (!jObject.isNull("displaySum")) {
            this.displaySum = jObject.getInt("displaySum");
        }
        if (!jObject.isNull("postTime")) {
            this.postTime = jObject.getString("postTime");
        }
        if (!jObject.isNull("Cover")) {
            this.Cover = jObject.getString("Cover");
        }
        if (!jObject.isNull("NoticeId")) {
            this.mNoticeId = jObject.getLong("NoticeId");
        }
        if (!jObject.isNull("ButtonText")) {
            this.ButtonText = jObject.getString("ButtonText");
        }
    }

}
