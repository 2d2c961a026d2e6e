package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 应用表
 * 每个应用在一个平台上只有一行，版本、下载、历史和启动记录都通过外键指向这里的主键
 * */
@Entity(tableName = "t_app", indices = [Index("uk_app_id", "uk_platform", unique = true)])
data class AppEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_app_id")
    var appRowId: Long = 0, //数据库类的主键

    @ColumnInfo(name = "uk_app_id")
    var appId: Long = 0, //应用id

    @ColumnInfo(name = "idx_union_game_id")
    var unionGameId: Long = 0, //联机游戏id

    @ColumnInfo(name = "uk_platform")
    var platform: Int = 0, //所属平台

    @ColumnInfo(name = "idx_class_type")
    var classType: Int = 0, //在游戏列表中的类型

    @ColumnInfo(name = "idx_app_name")
    var appName: String?,

    @ColumnInfo(name = "idx_app_icon")
    var appIcon: String?,

    @ColumnInfo(name = "idx_edition")
    var edition: String?,

    @ColumnInfo(name = "idx_category_id")
    var categoryId: Int = 0,

    @ColumnInfo(name = "idx_category_name")
    var categoryName: String?,

    @ColumnInfo(name = "idx_tag")
    var tag: String?,

    @ColumnInfo(name = "idx_rating")
    var rating: Int = 0,

    @ColumnInfo(name = "idx_language")
    var language: String?,

    @ColumnInfo(name = "idx_has_cheat")
    var hasCheat: Boolean = false,

    @ColumnInfo(name = "idx_newest_version_code")
    var newestVersionCode: Long = 0, //最高版本号

    @ColumnInfo(name = "idx_newest_version_name")
    var newestVersionName: String?,

    @ColumnInfo(name = "idx_status")
    var status: Int = 0,

    @ColumnInfo(name = "idx_cover")
    var cover: String?, //游戏封面图

    @ColumnInfo(name = "idx_video")
    var video: String?, //视频简介

    @ColumnInfo(name = "idx_summary")
    var summary: String?, //游戏简介

    @ColumnInfo(name = "idx_default_package_name")
    var defaultPackageName: String? //游戏默认包名
)
