/*
 * One chat message: fields filled from the server plus fields that exist only on the device (local
 * flag, local send status, deleted flag, checked state). Identity rests only on Id, so collections
 * treat two instances with the same Id as one message. The post date is kept as text and parsed on
 * demand, and that parsed time decides whether the two-minute recall window has passed.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.DateUtils;

import java.io.Serializable;

public class ChatMsgEntity implements Serializable, Cloneable{

    private long Id;
    private int Code;
    private String Message;
    private String Content;
    private String PostDate;
    private int Status;
    private long UserId;//用户ID
    private String NickName;
    private String Avatar;
    private String Medal;
    private int MessageType;
    private int JumpType;
    private int JumpId;
    private long fromId;
    private long ToUserId;
    private int UnreadNum;
    private com.norvinor.market.data.entity.QuoteData QuoteData;
    private long AtUserId;
    private boolean isLocal;//标记是否为本地消息
    private int localMessageStatus;//标记本地消息发送状态
    private boolean isDelete;//标记本地消息是否已被删除
    private boolean checked;

    /**
     * Only the local-state fields and ToUserId are set here; the rest keep Java defaults, such as
     * null strings and 0 ids.
     */
    public ChatMsgEntity() {
        ToUserId = 0;
        isLocal = false;
        localMessageStatus = 0;
        isDelete = false;
        checked = false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChatMsgEntity that = (ChatMsgEntity) obj;
        return Id == that.Id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit Id into 32 bits in step with equals: Id 4294967297 (0x100000001) gives
        // 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
        return (int) (Id ^ (Id >>> 32));
    }

    public long getAtUserId() {
        return AtUserId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public boolean getChecked() {
        return checked;
    }

    public int getCode() {
        return Code;
    }

    public String getContent() {
        return Content;
    }

    public long getFromId() {
        return fromId;
    }

    public long getId() {
        return Id;
    }

    public int getJumpId() {
        return JumpId;
    }

    public int getJumpType() {
        return JumpType;
    }

    public int getLocalMessageStatus() {
        return localMessageStatus;
    }

    public String getMedal() {
        return Medal;
    }

    public String getMessage() {
        return Message;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPostDate() {
        return PostDate;
    }

    /**
     * Parses PostDate with the pattern yyyy-MM-dd HH:mm:ss through DateUtils; the result for null
     * or malformed text depends on DateUtils.
     */
    public long getPostDateTimeStamp() {
        return DateUtils.parseDateWithPattern(getPostDate(), "yyyy-MM-dd HH:mm:ss");
    }

    public QuoteData getQuoteData() {
        return QuoteData;
    }

    public int getStatus() {
        return Status;
    }

    public long getToUserId() {
        return ToUserId;
    }

    public int getUnreadNum() {
        return UnreadNum;
    }

    public long getUserId() {
        return UserId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * The window is 2 * 60 * 1000 = 120000 ms: a message posted 121000 ms ago is out of time,
     * while one posted exactly 120000 ms ago is not.
     */
    public boolean isOutOfRecallTime(){
        return System.currentTimeMillis() - getPostDateTimeStamp() > 2 * 60 * 1000;
    }

    public void setAtUserId(long atUserId) {
        AtUserId = atUserId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setJumpId(int jumpId) {
        JumpId = jumpId;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLocalMessageStatus(int localMessageStatus) {
        this.localMessageStatus = localMessageStatus;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setQuoteData(QuoteData quoteData) {
        QuoteData = quoteData;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setToUserId(long toUserId) {
        ToUserId = toUserId;
    }

    public void setUnreadNum(int unreadNum) {
        UnreadNum = unreadNum;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }
}
