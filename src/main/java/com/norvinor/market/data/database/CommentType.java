package com.norvinor.market.data.database;

public enum CommentType {
    TYPE_FOR_GAME_CREATE,               // 游戏提交新评论
    TYPE_FOR_GAME_UPDATE,               // 游戏编辑评论
    TYPE_FOR_EMU_GAME_CREATE,           // 模拟器游戏评论
    TYPE_FOR_SHARING_CREATE,            // 攻略分享提交新评论
    TYPE_FOR_SUBJECT_CREATE,            // 专题新评论
    TYPE_FOR_SUBJECT_UPDATE,            // 专题编辑评论
    TYPE_FOR_TOPIC_CREATE,              // 话题新评论
    TYPE_FOR_TOPIC_UPDATE,              // 话题编辑评论
    TYPE_FOR_ARTICLE_CREATE,            // 资讯新评论
    TYPE_FOR_ARTICLE_UPDATE,            // 资讯编辑评论
    TYPE_FOR_NORMAL_REPLY,              // 评论的回复
    TYPE_FOR_TOPIC_REPLY,               // 话题的回复
    TYPE_FOR_THEMATIC_REPLY,            // 帖子的回复
    TYPE_FOR_COMPANY_REPLY,             // 作者的回复
    TYPE_FOR_ARCHIVE_REPLY,             // 存档攻略的回复
    TYPE_FOR_DEMAND_REPLY,              // 求助的回复
    TYPE_FOR_WEEKLY_GAME_REPLY          // 每周一游的游戏回复
}
