/*
 * Serializable comment bean with private fields reached through JavaBean getters and setters, plus
 * two methods with behavior. getContentSpanned renders content by turning the UBB text into HTML
 * with UbbToHtml and then parsing that HTML into a Spanned. parseSuggestionStatus merges the like
 * and dislike records kept on the device into hasLike and hasDislike, one comment at a time, and
 * CommentListEntity runs it over a whole page. The flags therefore reflect local records only
 * after that call.
 */
package com.norvinor.market.data.entity;

import android.content.Context;
import android.text.Spanned;
import androidx.core.text.HtmlCompat;
import app.ubb.UbbToHtml;
import com.norvinor.market.data.database.DisagreeDao;
import com.norvinor.market.data.database.IdTypeRecordUtil;
import java.io.Serializable;
import java.util.List;

/**
 * 评论（游戏、文章、帖子、存档等的评论）。typeId 为被评论对象的类型：0 游戏，1 文章，2 帖子，3 模拟器游戏，4 投稿，5 存档；
 * referenceId/referenceName/referenceIcon/referenceVersion 描述被评论的对象。content 为 UBB 文本，图片为 "|" 分隔的 imagePaths。
 */
public class CommentEntity implements Serializable {

    /**
     * Key passed to the local like and dislike lookups in parseSuggestionStatus, so it must be set
     * before that method runs; while it is 0 the lookups use id 0.
     */
    private long commentId;

    /**
     * Stored as sent; this class never checks the code against the list in the class comment and
     * leaves decoding to callers.
     */
    private int typeId;

    private long referenceId;

    private String referenceName;

    private String referenceIcon;

    private String referenceVersion;

    /** 被评论对象的标签，"|" 分隔 */
    private String tag;

    /** 我的评论列表里显示的被评论对象标题 */
    private String shareTitle;

    private String shareExplain;

    private long userId;

    private String nickname;

    private String avatar;

    private String medalName;

    private String medalIconPath;

    /** 评论人的用户组 */
    private String userGroup;

    /** 评论人的等级 */
    private int level;

    private String content;

    /**
     * Kept as one raw string; this class does not split it into separate paths.
     */
    private String imagePaths;

    /**
     * Post time kept as the text that was sent and never parsed here.
     */
    private String postDate;

    /** 楼层 */
    private String floor;

    /** 评分（星） */
    private int stars;

    /** 点赞数 */
    private int good;

    /** 当前用户是否已点赞 */
    private boolean hasLike;

    /** 踩数 */
    private int diss;

    /** 当前用户是否已踩 */
    private boolean hasDislike;

    /**
     * Reply total from the server, stored apart from replyList and not derived from its size.
     */
    private int replyCount;

    /**
     * Has no initializer, so it is null until set; callers must check before iterating.
     */
    private List<ReplyEntity> replyList;

    /** 管理员的回复 */
    private String adminReply;

    /** 是否为精华 */
    private boolean fine;

    /** 申精状态：0/110 可申请，25 审核中，99 被驳回 */
    private int status;

    /** 申精被驳回的说明 */
    private String explain;

    /** 发布时的手机型号 */
    private String phone;

    private int sdkVersion;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferenceIcon() {
        return referenceIcon;
    }

    public void setReferenceIcon(String referenceIcon) {
        this.referenceIcon = referenceIcon;
    }

    public String getReferenceVersion() {
        return referenceVersion;
    }

    public void setReferenceVersion(String referenceVersion) {
        this.referenceVersion = referenceVersion;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareExplain() {
        return shareExplain;
    }

    public void setShareExplain(String shareExplain) {
        this.shareExplain = shareExplain;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getMedalIconPath() {
        return medalIconPath;
    }

    public void setMedalIconPath(String medalIconPath) {
        this.medalIconPath = medalIconPath;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public int getDiss() {
        return diss;
    }

    public void setDiss(int diss) {
        this.diss = diss;
    }

    public boolean isHasDislike() {
        return hasDislike;
    }

    public void setHasDislike(boolean hasDislike) {
        this.hasDislike = hasDislike;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<ReplyEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public String getAdminReply() {
        return adminReply;
    }

    public void setAdminReply(String adminReply) {
        this.adminReply = adminReply;
    }

    public boolean isFine() {
        return fine;
    }

    public void setFine(boolean fine) {
        this.fine = fine;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }


    /**
     * 评论内容（UBB）转为带格式的文本
     */
    public Spanned getContentSpanned(Context context) {
        // Builds a new Spanned on every call and caches nothing: UbbToHtml converts the UBB
        // content to HTML, and HtmlCompat then parses it in FROM_HTML_MODE_LEGACY, which separates
        // block elements with blank lines.
        return HtmlCompat.fromHtml(new UbbToHtml(content, true).getHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 本地记录过点赞、踩（类型 2）的评论标为已点赞、已踩
     */
    public void parseSuggestionStatus(Context context) {
        // Only ever raises the flag: a true sent by the server is kept, and the local like record
        // is queried only while the flag is false. For example, hasLike false with a stored record
        // for this commentId under type 2 becomes true, while good keeps its server count.
        if (!hasLike) {
            hasLike = IdTypeRecordUtil.hasRecord(context, commentId, 2);
        }
        // Same rule for dislikes, checked through DisagreeDao instead of IdTypeRecordUtil; diss is
        // likewise left unchanged.
        if (!hasDislike) {
            hasDislike = DisagreeDao.hasDisagree(context, commentId, 2);
        }
    }
}
