/*
 * Room entity storing one row per app version in t_app_version, tied to its parent app through
 * fk_app_id_of_version, a foreign key to AppEntity's pk_app_id. The composite unique index on app
 * id plus version code lets each version code appear only once for a given app, while the same
 * code may repeat across different apps.
 */
package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 关于这个表
 * 版本信息是依附于APP的，每条版本记录通过外键关联到APP表
 * */
@Entity(tableName = "t_app_version", foreignKeys = [ForeignKey(
    entity = AppEntity::class,
    parentColumns = ["pk_app_id"],
    childColumns = ["fk_app_id_of_version"]
)],
    indices = [Index("fk_app_id_of_version", "uk_version_code", unique = true)]
)
/**
 * With autoGenerate, leaving appVersionRowId at 0 lets Room assign the key on insert. The nullable
 * string columns have no defaults, so every constructor call must pass them. Inserting a second
 * row with the same app id and version code conflicts with the unique index.
 */
data class AppVersionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_app_version_id")
    var appVersionRowId: Long = 0,//数据库类的主键

    @ColumnInfo(name = "fk_app_id_of_version")
    var versionForeignKeyFromApp: Long = 0, // 数据库类内的外键，对应了app_id

    @ColumnInfo(name = "uk_version_code")
    var versionCode: Long = 0,  //版本的code,long表示

    @ColumnInfo(name = "idx_version_name")
    var versionName: String?,  //版本对应的名称

    @ColumnInfo(name = "idx_file_link")
    var fileLink: String?,  //版本的下载文件链接

    @ColumnInfo(name = "idx_outside_file_link")
    var outsideLink: String?,  //版本的外链，可为空

    @ColumnInfo(name = "idx_file_size")
    var fileSize: Long = 0, //文件的大小

    @ColumnInfo(name = "idx_unzip_file_size")
    var unzipSize: Long = 0, //解压后文件大小

    @ColumnInfo(name = "idx_md5")
    var md5: String?,   //版本对应的md5

    @ColumnInfo(name = "idx_package_name")
    var packageName: String?,  //对应的包名

    @ColumnInfo(name = "idx_support_min_sdk_version")
    var minSdkVersion: Int = 0, //支持的最低的sdk版本

    @ColumnInfo(name = "idx_support_max_sdk_version")
    var maxSdkVersion: Int = 0,//支持的最高的支持的sdk版本

    @ColumnInfo(name = "idx_support_one_key_install")
    var supportOneKeyInstall: Boolean = false, //是否支持一键安装

    @ColumnInfo(name = "idx_need_real_name")
    var needRealName: Boolean = true, //是否需要实名认证

    @ColumnInfo(name = "idx_need_real_name_new")
    var needRealNameNew: Int = 0  //是否需要实名认证

)
