/*
 * Declares a Room view that joins each download row to the version it downloads, to that version's
 * app and to the app's launch record, and maps every view column onto one flat object by its
 * @ColumnInfo name. Because the version and app joins are inner joins, a download whose version
 * row or app row is missing drops out of the view entirely. The view has no ORDER BY, so rows come
 * out in no guaranteed order and any query that reads it must sort for itself. SqlUtils also
 * builds instances directly and hands them to insertDownload, so the class serves as input as well
 * as a view row.
 */
package com.norvinor.market.data.database.entity.view

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * 下载 视图
 * 1、根据下载记录查询对应的版本、应用信息，以及应用的启动记录
 * 2、启动记录是左外连接，从未启动过的应用其启动字段为0
 * SELECT * works only while column names stay distinct across the four tables. The constructor
 * order (download, app, version, launch, then idx_need_real_name_new) is the one the DAO
 * implementations pass their cursor reads in.
 */
@DatabaseView(
    viewName = "v_app_download",
    value = "SELECT * " +
            "FROM t_app_download " +
            "INNER JOIN t_app_version " +
            "ON t_app_download.fk_app_version_id_of_download = t_app_version.pk_app_version_id " +
            "INNER JOIN t_app " +
            "ON t_app.pk_app_id = t_app_version.fk_app_id_of_version " +
            "LEFT OUTER JOIN t_app_launch " +
            "ON t_app.pk_app_id = t_app_launch.fk_app_id_of_launch"
)
/**
 * Every property has a default, so Kotlin also provides a no-argument constructor, and callers
 * using named arguments set only what they know. By default isVisible and needRealName are true,
 * the other Booleans false, every number 0 and every String null. SqlUtils relies on this: it
 * leaves appRowId, appVersionRowId and launchRowId at 0 and sets only the download and unzip paths
 * and states, the import flag, appId, platform, classType, appName and appIcon.
 */
data class DownloadWithAppAndVersion(
    @ColumnInfo(name = "pk_app_download_id")
    var downloadRowId: Long = 0,
    @ColumnInfo(name = "fk_app_version_id_of_download")
    var appVersionColumnId: Long = 0,
    @ColumnInfo(name = "idx_download_url")
    var downloadUrl: String? = null,
    @ColumnInfo(name = "idx_download_real_path")
    var downloadRealUrl: String? = null,
    @ColumnInfo(name = "idx_download_total_size")
    var downloadTotalSize: Long = 0,
    @ColumnInfo(name = "idx_download_status")
    var downloadStatus: Int = 0,
    @ColumnInfo(name = "idx_download_complete_size")
    var downloadCompleteSize: Long = 0,
    @ColumnInfo(name = "idx_download_part_complete_size")
    var downloadPartCompleteSize: String? = null,
    @ColumnInfo(name = "idx_download_speed")
    var downloadSpeed: Float = 0F,
    @ColumnInfo(name = "idx_download_path")
    var downloadPath: String? = null,
    @ColumnInfo(name = "idx_download_md5")
    var downloadMD5: String? = null,
    @ColumnInfo(name = "idx_unzip_status")
    var unzipStatus: Int = 0,
    @ColumnInfo(name = "idx_unzip_total_size")
    var unzipTotalSize: Long = 0,
    @ColumnInfo(name = "idx_unzip_complete_size")
    var unzipCompleteSize: Long = 0,
    @ColumnInfo(name = "idx_unzip_path")
    var unzipPath: String? = null,
    @ColumnInfo(name = "idx_exception_message")
    var exceptionMessage: String? = null,
    @ColumnInfo(name = "idx_last_modified_time")
    var lastModifiedTime: Long = 0,
    @ColumnInfo(name = "idx_is_imported")
    var isImported: Boolean = false,
    @ColumnInfo(name = "idx_is_visible")
    var isVisible: Boolean = true,

    @ColumnInfo(name = "pk_app_id")
    var appRowId: Long = 0,
    @ColumnInfo(name = "uk_app_id")
    var appId: Long = 0,
    @ColumnInfo(name = "uk_platform")
    var platform: Int = 0,
    @ColumnInfo(name = "idx_class_type")
    var classType: Int = 0,
    @ColumnInfo(name = "idx_union_game_id")
    var unionGameId: Long = 0,
    @ColumnInfo(name = "idx_app_name")
    var appName: String? = null,
    @ColumnInfo(name = "idx_app_icon")
    var appIcon: String? = null,
    @ColumnInfo(name = "idx_edition")
    var edition: String? = null,
    @ColumnInfo(name = "idx_category_id")
    var categoryId: Int = 0,
    @ColumnInfo(name = "idx_category_name")
    var categoryName: String? = null,
    @ColumnInfo(name = "idx_tag")
    var tag: String? = null,
    @ColumnInfo(name = "idx_rating")
    var rating: Int = 0,
    @ColumnInfo(name = "idx_language")
    var language: String? = null,
    @ColumnInfo(name = "idx_has_cheat")
    var hasCheat: Boolean = false,
    @ColumnInfo(name = "idx_newest_version_code")
    var newestVersionCode: Long = 0,
    @ColumnInfo(name = "idx_newest_version_name")
    var newestVersionName: String? = null,
    @ColumnInfo(name = "idx_status")
    var status: Int = 0,
    @ColumnInfo(name = "idx_cover")
    var cover: String? = null,
    @ColumnInfo(name = "idx_video")
    var video: String? = null,
    @ColumnInfo(name = "idx_summary")
    var summary: String? = null,
    @ColumnInfo(name = "idx_default_package_name")
    var defaultPackageName: String? = null,

    @ColumnInfo(name = "pk_app_version_id")
    var appVersionRowId: Long = 0,
    @ColumnInfo(name = "fk_app_id_of_version")
    var versionForeignKeyFromApp: Long = 0,
    @ColumnInfo(name = "uk_version_code")
    var versionCode: Long = 0,
    @ColumnInfo(name = "idx_version_name")
    var versionName: String? = null,
    @ColumnInfo(name = "idx_file_link")
    var fileLink: String? = null,
    @ColumnInfo(name = "idx_outside_file_link")
    var outsideLink: String? = null,
    @ColumnInfo(name = "idx_file_size")
    var fileSize: Long = 0,
    @ColumnInfo(name = "idx_unzip_file_size")
    var unzipSize: Long = 0,
    @ColumnInfo(name = "idx_md5")
    var md5: String? = null,
    @ColumnInfo(name = "idx_package_name")
    var packageName: String? = null,
    @ColumnInfo(name = "idx_support_min_sdk_version")
    var minSdkVersion: Int = 0,
    @ColumnInfo(name = "idx_support_max_sdk_version")
    var maxSdkVersion: Int = 0,
    @ColumnInfo(name = "idx_support_one_key_install")
    var supportOneKeyInstall: Boolean = false,
    @ColumnInfo(name = "idx_need_real_name")
    var needRealName: Boolean = true,

    @ColumnInfo(name = "pk_app_launch_id")
    var launchRowId: Long = 0,
    @ColumnInfo(name = "fk_app_id_of_launch")
    var launchForeignKeyFromApp: Long = 0,
    @ColumnInfo(name = "idx_first_launch_time")
    var firstLaunchTime: Long = 0,
    @ColumnInfo(name = "idx_last_launch_time")
    var lastLaunchTime: Long = 0,

    @ColumnInfo(name = "idx_need_real_name_new")
    var needRealNameNew: Int = 0
)
