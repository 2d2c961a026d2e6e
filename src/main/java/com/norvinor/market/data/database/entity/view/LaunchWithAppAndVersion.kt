/*
 * Defines a read-only Room view that pairs each app launch record with its app row and with that
 * app's newest version row. The query inner-joins t_app_launch to t_app on the launch's app
 * foreign key. It then joins t_app_version where the version's app key matches and its
 * uk_version_code equals the app's idx_newest_version_code. Because both joins are inner, a launch
 * drops out of the view if its app row is missing or if the app has no version row carrying the
 * newest version code. The data class below receives the selected columns by their @ColumnInfo
 * names.
 */
package com.norvinor.market.data.database.entity.view

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * 启动应用 视图
 * 1、根据应用启动记录查询应用信息及版本信息
 * 2、向上提供应用启动记录、应用版本信息、应用信息
 */
@DatabaseView(
    viewName = "v_app_launch",
    value = "SELECT "
            + "* FROM "
            + "t_app_launch "
            + "INNER JOIN "
            + "t_app "
            + "ON "
            + "t_app_launch.fk_app_id_of_launch = "
            + "t_app.pk_app_id "
            + "INNER JOIN "
            + "t_app_version "
            + "ON "
            + "t_app.pk_app_id = "
            + "t_app_version.fk_app_id_of_version "
            + "AND "
            + "t_app.idx_newest_version_code = "
            + "t_app_version.uk_version_code "
)
/**
 * Each field maps one column from the SELECT * over the three joined tables. The mapped columns
 * all have distinct names: the launch side uses fk_app_id_of_launch and the version side uses
 * fk_app_id_of_version, so no mapped field is ambiguous. For example, an app with pk_app_id 5 and
 * idx_newest_version_code 12 pairs each of its launches with the version row whose
 * fk_app_id_of_version is 5 and uk_version_code is 12. In every row, versionCode therefore equals
 * newestVersionCode. The String? fields have no defaults and must be passed to the constructor.
 * needRealName defaults to true, unlike the other Boolean fields.
 */
data class LaunchWithAppAndVersion(

    /** 启动行id，即pk_app_launch_id */
    @ColumnInfo(name = "pk_app_launch_id")
    var launchRowId: Long = 0,

    /** 启动应用id，即fk_app_id_of_launch，对应t_app的pk_app_id */
    @ColumnInfo(name = "fk_app_id_of_launch")
    var launchForeignKeyFromApp: Long = 0,

    /** 首次启动时间，即idx_first_launch_time */
    @ColumnInfo(name = "idx_first_launch_time")
    var firstLaunchTime: Long = 0,

    /** 最后启动时间，即idx_last_launch_time */
    @ColumnInfo(name = "idx_last_launch_time")
    var lastLaunchTime: Long = 0,

    /** 行id，即pk_app_id */
    @ColumnInfo(name = "pk_app_id")
    var appRowId: Long = 0,

    /** 应用id，即uk_app_id */
    @ColumnInfo(name = "uk_app_id")
    var appId: Long = 0,

    /** 所属平台，即uk_platform */
    @ColumnInfo(name = "uk_platform")
    var platform: Int = 0,

    /** 在游戏列表中的类型，即idx_class_type */
    @ColumnInfo(name = "idx_class_type")
    var classType: Int = 0,

    /** 联机游戏id，即idx_union_game_id */
    @ColumnInfo(name = "idx_union_game_id")
    var unionGameId: Long = 0,

    /** 应用名称，即idx_app_name */
    @ColumnInfo(name = "idx_app_name")
    var appName: String?,

    /** 应用图标链接，即idx_app_icon */
    @ColumnInfo(name = "idx_app_icon")
    var appIcon: String?,

    /** 应用版本，即idx_edition */
    @ColumnInfo(name = "idx_edition")
    var edition: String?,

    /** 应用分类id，即idx_category_id */
    @ColumnInfo(name = "idx_category_id")
    var categoryId: Int = 0,

    /** 应用分类名，即idx_category_name */
    @ColumnInfo(name = "idx_category_name")
    var categoryName: String?,

    /** 应用标签，即idx_tag */
    @ColumnInfo(name = "idx_tag")
    var tag: String?,

    /** 应用评分，即idx_rating */
    @ColumnInfo(name = "idx_rating")
    var rating: Int = 0,

    /** 游戏语言，即idx_language */
    @ColumnInfo(name = "idx_language")
    var language: String?,

    /** 是否有秘籍，即idx_has_cheat */
    @ColumnInfo(name = "idx_has_cheat")
    var hasCheat: Boolean = false,

    /** 最高版本号，即idx_newest_version_code */
    @ColumnInfo(name = "idx_newest_version_code")
    var newestVersionCode: Long = 0,

    /** 最高版本名，即idx_newest_version_name */
    @ColumnInfo(name = "idx_newest_version_name")
    var newestVersionName: String?,

    /** 应用状态，即idx_status */
    @ColumnInfo(name = "idx_status")
    var status: Int = 0,

    /** 游戏封面图 */
    @ColumnInfo(name = "idx_cover")
    var cover: String?,

    /** 视频简介 */
    @ColumnInfo(name = "idx_video")
    var video: String?,

    /** 游戏简介 */
    @ColumnInfo(name = "idx_summary")
    var summary: String?,

    /** 游戏默认包名，即idx_default_package_name */
    @ColumnInfo(name = "idx_default_package_name")
    var defaultPackageName: String?,

    /** 版本信息id，即pk_app_version_id */
    @ColumnInfo(name = "pk_app_version_id")
    var appVersionRowId: Long = 0,

    /** 所属应用id，即fk_app_id_of_version，对应t_app的pk_app_id */
    @ColumnInfo(name = "fk_app_id_of_version")
    var versionForeignKeyFromApp: Long = 0,

    /** 版本码，即uk_version_code */
    @ColumnInfo(name = "uk_version_code")
    var versionCode: Long = 0,

    /** 版本名字，即idx_version_name */
    @ColumnInfo(name = "idx_version_name")
    var versionName: String?,

    /** 文件下载链接，即idx_file_link */
    @ColumnInfo(name = "idx_file_link")
    var fileLink: String?,

    /** 外链，即idx_outside_file_link */
    @ColumnInfo(name = "idx_outside_file_link")
    var outsideLink: String?,

    /** 文件大小，即idx_file_size */
    @ColumnInfo(name = "idx_file_size")
    var fileSize: Long = 0,

    /** 解压文件大小，即idx_unzip_file_size */
    @ColumnInfo(name = "idx_unzip_file_size")
    var unzipSize: Long = 0,

    /** MD5码，即idx_md5 */
    @ColumnInfo(name = "idx_md5")
    var md5: String?,

    /** 包名，即idx_package_name */
    @ColumnInfo(name = "idx_package_name")
    var packageName: String?,

    /** 模拟器最小支持版本，即idx_support_min_sdk_version */
    @ColumnInfo(name = "idx_support_min_sdk_version")
    var minSdkVersion: Int = 0,

    /** 模拟器最大支持版本，即idx_support_max_sdk_version */
    @ColumnInfo(name = "idx_support_max_sdk_version")
    var maxSdkVersion: Int = 0,

    /** 是否支持一键安装 */
    @ColumnInfo(name = "idx_support_one_key_install")
    var supportOneKeyInstall: Boolean = false,

    /**是否需要实名*/
    @ColumnInfo(name = "idx_need_real_name")
    var needRealName: Boolean = true,

    /**是否需要实名（新字段），即idx_need_real_name_new*/
    @ColumnInfo(name = "idx_need_real_name_new")
    var needRealNameNew: Int = 0,

    )
