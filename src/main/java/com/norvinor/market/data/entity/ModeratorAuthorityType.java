/*
 * Maps permission codes 1 to 11 to their menu text. getValue turns a code parsed from the "|"
 * string back into a constant, and getDefaultPermission builds the code string that every
 * moderator gets.
 */
package com.norvinor.market.data.entity;

/**
 * 版主的一项权限。服务器以 "|" 分隔的权限码下发一个版主的权限（ModeratorEntity.authority），
 * 每个版主另有 getDefaultPermission() 给出的基本权限。
 */
public enum ModeratorAuthorityType {
    AUTHORITY_TOPIC_TOP_ON(1, "置顶帖子"),
    AUTHORITY_TOPIC_TOP_OFF(2, "取消置顶"),
    AUTHORITY_TOPIC_ESSENTIAL_ON(3, "帖子加精"),
    AUTHORITY_TOPIC_ESSENTIAL_OFF(4, "取消精华"),
    AUTHORITY_TOPIC_MOVE(5, "移动帖子"),
    AUTHORITY_TOPIC_CLOSE(6, "关闭帖子"),
    AUTHORITY_TOPIC_DELETE(7, "删除帖子"),
    AUTHORITY_TOPIC_AUDIT(8, "审核帖子"),
    AUTHORITY_COMMENT_DELETE(9, "删除评论"),
    AUTHORITY_POST_FORBIDDEN(10, "封禁用户"),
    AUTHORITY_RULE_EDIT(11, "编辑版规");

    private final int code;
    /** 菜单上显示的名称 */
    private final String text;

    ModeratorAuthorityType(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * 所有版主都有的权限：置顶、取消置顶、加精、取消加精，以 "|" 结尾以便接上下发的权限
     */
    public static String getDefaultPermission() {
        // With the codes declared above the result is "1|2|3|4|".
        return AUTHORITY_TOPIC_TOP_ON.code + "|" + AUTHORITY_TOPIC_TOP_OFF.code + "|"
                + AUTHORITY_TOPIC_ESSENTIAL_ON.code + "|" + AUTHORITY_TOPIC_ESSENTIAL_OFF.code + "|";
    }

    /**
     * 权限码对应的权限，没有对应时为空
     */
    public static ModeratorAuthorityType getValue(int code) {
        // Linear scan over the 11 constants; an unknown code such as 0 or 12 returns null, so
        // callers must check for null.
        for (ModeratorAuthorityType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
