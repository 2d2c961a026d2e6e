/*
 * Each row tracks one download from start to finish: the URLs, the total and completed sizes with
 * a per-part breakdown, speed and status, then the unzip sizes, status and path, and the last
 * error message. The foreign key sets no delete action, so while SQLite enforces foreign keys a
 * version row cannot be removed before its download row.
 */
package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 下载表
 * 每条下载记录通过外键关联到一个版本，一个版本最多一条下载记录
 * */
@Entity(tableName = "t_app_download", foreignKeys = [ForeignKey(
    entity = AppVersionEntity::class,
    parentColumns = ["pk_app_version_id"],
    childColumns = ["fk_app_version_id_of_download"]
)],
    indices = [Index("fk_app_version_id_of_download", unique = true)]
)
/**
 * Only the numeric and flag fields have defaults, so every nullable string must be passed
 * explicitly, even as null. An id of 0 lets Room generate the key on insert.
 */
data class AppDownloadEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_app_download_id")
    var id: Long = 0, //数据库类的主键

    @ColumnInfo(name = "fk_app_version_id_of_download")
    var appVersionColumnId: Long = 0, //外键，对应版本表的主键

    @ColumnInfo(name = "idx_download_url")
    var downloadUrl: String?, //下载链接

    @ColumnInfo(name = "idx_download_real_path")
    var downloadRealUrl: String?, //解析后的真实下载地址

    @ColumnInfo(name = "idx_download_total_size")
    var downloadTotalSize: Long = 0,

    @ColumnInfo(name = "idx_download_status")
    var downloadStatus: Int = 0,

    @ColumnInfo(name = "idx_download_complete_size")
    var downloadCompleteSize: Long = 0,

    @ColumnInfo(name = "idx_download_part_complete_size")
    var downloadPartCompleteSize: String?, //分段下载各段已完成的大小

    @ColumnInfo(name = "idx_download_speed")
    var downloadSpeed: Float = 0F,

    @ColumnInfo(name = "idx_download_path")
    var downloadPath: String?, //下载文件的保存路径

    @ColumnInfo(name = "idx_download_md5")
    var downloadMD5: String?,

    @ColumnInfo(name = "idx_unzip_status")
    var unzipStatus: Int = 0,

    @ColumnInfo(name = "idx_unzip_total_size")
    var unzipTotalSize: Long = 0,

    @ColumnInfo(name = "idx_unzip_complete_size")
    var unzipCompleteSize: Long = 0,

    @ColumnInfo(name = "idx_unzip_path")
    var unzipPath: String?,

    @ColumnInfo(name = "idx_exception_message")
    var exceptionMessage: String?,

    @ColumnInfo(name = "idx_last_modified_time")
    var lastModifiedTime: Long = 0,

    @ColumnInfo(name = "idx_is_imported")
    var isImported: Boolean = false, //是否是导入的游戏

    @ColumnInfo(name = "idx_is_visible")
    var isVisible: Boolean = true //是否在下载列表中显示
)
