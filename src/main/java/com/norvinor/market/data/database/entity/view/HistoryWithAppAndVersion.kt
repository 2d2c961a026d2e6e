/*
 * Room database view that pairs each app history row with its app and with that app's newest
 * version, so one query row carries all three as a single HistoryWithAppAndVersion. Room maps each
 * result column to the field whose ColumnInfo name matches it. Because both joins are inner joins,
 * a history row is left out when no app matches its foreign key, or when the app has no version
 * row for its newest version code.
 */
package com.norvinor.market.data.database.entity.view

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * The second join condition keeps only the version row matching the app's idx_newest_version_code.
 * For example, an app with version rows 3 and 5 and a newest code of 5 gives one row per history
 * entry, carrying version 5's data. If the newest code were 6 and no version 6 row existed, the
 * app's history would not appear at all. SELECT * relies on the column names being distinct across
 * the three tables, which the per-table prefixes such as pk_app_history_id, pk_app_id and
 * pk_app_version_id provide.
 */
@DatabaseView(
    viewName = "v_app_history",
    value = "SELECT * " +
            "FROM t_app_history " +
            "INNER JOIN t_app " +
            "ON t_app_history.fk_app_id_of_history = t_app.pk_app_id " +
            "INNER JOIN t_app_version " +
            "ON t_app.pk_app_id = t_app_version.fk_app_id_of_version " +
            "AND t_app.idx_newest_version_code = t_app_version.uk_version_code "
)
/**
 * The fields fall into three groups in join order: history columns, then app columns, then version
 * columns. Every parameter has a default, so Kotlin also generates a no-argument constructor for
 * the class. needRealName is the only field that defaults to true; Room replaces it with the
 * column value whenever it reads a row.
 */
data class HistoryWithAppAndVersion(
    @ColumnInfo(name = "pk_app_history_id")
    var historyRowId: Long = 0,
    @ColumnInfo(name = "fk_app_id_of_history")
    var historyForeignKeyFromApp: Long = 0,
    @ColumnInfo(name = "idx_last_history_time")
    var lastHistoryTime: Long = 0,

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
    @ColumnInfo(name = "idx_need_real_name_new")
    var needRealNameNew: Int = 0
)
