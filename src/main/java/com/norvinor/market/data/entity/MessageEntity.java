/*
 * Holds one message record: ids of the message and of both users, content, game name, post date, a
 * quoted item, and several int codes that decide how the message is shown and where tapping it
 * leads. Unlike the other entities here it is not Serializable, so it cannot go through Java
 * serialization as is.
 */
package com.norvinor.market.data.entity;

/**
 * 消息实体
 */
public class MessageEntity {
    private int Code;
    private String Content;
    private String GameName;
    private int fromId;//用于帖子回复用。回复的帖子ID
    /**
     * Id, UserId and ToUserId are long while fromId and JumpId are int, so any value copied from
     * the former into the latter must fit in int range.
     */
    private long Id;
    private int JumpId;//跳转ID 如果是跳转APP或图片等需要根据跳转类型设定
    /**
     * The listed codes are not enforced here; setJumpType accepts any int.
     */
    private int JumpType;//跳转类型 -1或不存在，不跳转 1：帖子 2：小黑屋 3：应用，4：礼包，5：评论回复，6：网址，7：猫站专区，8：图片, 10用户info,11开服表,12游戏信息
    private int MessageType;//消息类型，回复，@，通知
    private int noticeType;//0=个人消息 ，1=好友消息（用作图标显示） 2=滚动信息
    private String PostDate;
    /**
     * The field shares its name with its type. Inside this class, an expression such as
     * QuoteData.member resolves to the field, so a static member of the type must be reached
     * through its fully qualified name.
     */
    private QuoteData QuoteData;
    private int Status;//回复状态 1：正常 2：小黑屋
    private long ToUserId;
    private long UserId;

    public int getCode() {
        return Code;
    }

    public String getContent() {
        return Content;
    }

    public int getFromId() {
        return fromId;
    }

    public String getGameName() {
        return GameName;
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

    public int getMessageType() {
        return MessageType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getPostDate() {
        return PostDate;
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

    public long getUserId() {
        return UserId;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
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

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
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

    public void setUserId(long userId) {
        UserId = userId;
    }
}
