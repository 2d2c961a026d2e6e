/*
 * Models one app or game record that fastjson fills from server JSON through the JSONField names,
 * or that the parseFrom methods fill from emulator, sharing, download, history and version
 * entities. resolveDownloadStatus reads the local download record, the installed package version,
 * the platform and the status field, then calls exactly one bind method of a DownloadViewUpdater
 * on the main dispatcher so a view shows the matching state. The download entity and its LiveData
 * are read from AppDataBase's appDao using appId, platform and versionCode, so those three must be
 * set before either is read. Display helpers derive a score label, a cleaned subtitle and a
 * signature string, and deepCopy clones the model through Java serialization.
 */
package com.norvinor.market.data.model

import android.view.View
import androidx.lifecycle.LiveData
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.database.entity.AppVersionEntity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import com.norvinor.market.data.entity.AppNoticeEntity
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.entity.EmulatorUpInfoEntity
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.entity.MediaScoreDataEntity
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.work.helper.DownloadAppStatus
import com.norvinor.market.work.helper.DownloadLinkParser
import com.norvinor.market.work.helper.DownloadViewUpdater
import com.norvinor.market.work.util.getAppKey
import com.norvinor.market.work.util.getVersionKey
import com.norvinor.market.work.util.isEmulatorPlatform
import com.alibaba.fastjson.annotation.JSONField
import app.common.CategoryOptions
import app.common.StatusChecks
import app.activities.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Locale

/**
 * Fields used here but not declared here, such as platform, appId, appName and the id strings,
 * come from the supertypes. DownloadAppStatus takes AppModel as its type argument, so the updater
 * passed to resolveDownloadStatus is typed on AppModel.
 */
open class AppModel :  AppBaseModel(),
    DownloadAppStatus<AppModel>  {

    @JSONField(name = "Cover")
    var appCover: String? = null

    @JSONField(name = "Video")
    var appVideo: String? = null

    @JSONField(name = "Screenshot")
    var appScreenshot: String? = ""

    /**
     * 应用文件下载地址
     */
    @JSONField(name = "FileLink")
    var fileLink: String? = ""

    @JSONField(serialize = false)
    private fun getLocalFileLinkNameList(): Array<String>? {
        // Returns null when StringUtil reports fileLink as null or empty. Otherwise each entry
        // keeps the text before its first "#", so links built by parseFromSimulator give "本地下载".
        if (StringUtil.isNullOrEmpty(fileLink)) return null
        // Each "|" separated entry is one link: "本地下载#x|B#y" yields ["本地下载", "B"], and an entry
        // with no "#" is kept whole.
        val name = fileLink!!.split("|").toTypedArray()
        val result = Array(name.size){""}
        for (i in name.indices) {
            result[i] = name[i].split("#").toTypedArray()[0]
        }
        return result
    }

    @JSONField(name = "OutsideLink")
    var outsideLink: String? = null

    /**
     * 应用文件大小
     */
    @JSONField(name = "FileSize")
    var fileSize: Long = 0

    /**
     * 解压后大小
     */
    @JSONField(name = "UnZipSize")
    var unzipSize: Long = 0

    @JSONField(name = "MD5")
    var md5: String? = null

    //判断是否含有作弊信息
    @JSONField(name = "HasCheat")
    var hasCheat = false

    //扩展字段
    var checked = false
    var historyTime: Long = 0

    /**
     * 是否为本地导入的游戏
     */
    var isLocalGame = false

    var isNeedJumpToDownloadActivity: Boolean = false


    /**
     * 所需权限
     */
    @JSONField(name = "Permission")
    var needPermission: String? = null

    /**
     * Nullable, so a payload without CanOnekeyInstall leaves it null rather than false; the
     * download, history and version parsers overwrite it with supportOneKeyInstall.
     */
    @JSONField(name = "CanOnekeyInstall")
    var canOneKeyInstall: Boolean? = null

    /**
     * Works on the appModel argument rather than on this, and picks the state in a fixed order.
     * First comes the installed-version pre-check when there is no record, then a completed
     * emulator record, the awaiting status, H5 games and the no-record link check. Last come the
     * record's downloadStatus and unzipStatus. Each branch switches to Dispatchers.Main only for
     * its bind call and then returns, so the version lookup and the IdTypeRecordUtil check run on
     * the caller's dispatcher. When oldVersionAppModel is non-null, it supplies the links and the
     * versionCode compared against, and it is passed on to most bind calls.
     */
    override suspend fun <DV : View> resolveDownloadStatus(
        downloadStatusStyleInf: DownloadViewUpdater<AppModel, DV>,
        downloadView: DV,
        downloadBean: DownloadWithAppAndVersion?,
        appModel: AppModel,
        oldVersionAppModel: AppModel?
    ) {
        val isEmulator = appModel.isEmulatorPlatform()

        val h5 = appModel.isH5Game
        // 平台100不进行版本比较
        val unionVIP = appModel.platform == 100
        // Null when there is no old version, so the next step reads this model's own package.
        val installPackageName = oldVersionAppModel?.packageName
        // installVersionCode is the first value of getPackageVersion. It is taken from the old
        // version's packageName when that is non-null and differs from this model's, otherwise from
        // this model's own packageName. Every later version comparison checks it against versionCode.
        val installVersionCode = if (installPackageName != null && installPackageName != appModel.packageName) {
            installPackageName.getPackageVersion().first
        } else {
            appModel.packageName.getPackageVersion().first
        }


        // The pre-check runs only when there is no download record and the model is not an
        // emulator, H5 or platform 100 model. When it binds the update state, link parsing is
        // skipped. In every other case control falls through to the chain below.
        if (downloadBean == null && !isEmulator && !h5 && !unionVIP) {
            if (oldVersionAppModel == null) {
                // Example: installed 12 against versionCode 10 binds the update state with no old
                // model and no record, while installed 9 moves on to the ignore check.
                if (installVersionCode >= appModel.versionCode) {
                    //当前安装版本不小于下载的版本
                    withContext(Dispatchers.Main) {
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            null,
                            null,
                            downloadView
                        )
                    }
                    return
                }else if (appModel.platform == 1 && IdTypeRecordUtil.hasRecord(
                        AppApplication.getInstance(), appModel.appId,
                        3
                    )
                ) {
                    //版本忽略
                    withContext(Dispatchers.Main) {
                        // Reached for platform 1 when IdTypeRecordUtil holds a type 3 record for
                        // this appId. The installed code is lower here, yet the same update state
                        // is bound as when it is current.
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            null,
                            null,
                            downloadView
                        )
                    }
                    return
                }
            } else {
                // With an old version only equality counts. Installed 8 against old versionCode 8
                // binds the update state, while installed 7 or 9 falls through to the main chain.
                if (installVersionCode == oldVersionAppModel.versionCode) {
                    //当前安装版本等于之前历史记录的版本
                    withContext(Dispatchers.Main) {
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            oldVersionAppModel,
                            null,
                            downloadView
                        )
                    }
                    return
                }
            }
        }

        //已下载完
        if (isEmulator &&
            downloadBean != null &&
            downloadBean.downloadStatus == 200 &&
            StatusChecks.isSucceeded(downloadBean.unzipStatus)
        ) {
            // Only emulator models reach this branch. It needs downloadStatus 200 and an
            // unzipStatus that StatusChecks reports as succeeded. A non-emulator record with
            // downloadStatus 200 skips it and is resolved by the status chain further down.
            withContext(Dispatchers.Main) {
                downloadStatusStyleInf.bindCompletedState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
            return
        } else if (appModel.isAwaitingStatus) {
            //等待状态
            withContext(Dispatchers.Main) {
                // Status 3 is tested before the H5 and link checks, whether or not a record
                // exists, so an awaiting model never reaches the download or version states.
                downloadStatusStyleInf.bindOpenState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
            return
        } else if (appModel.isH5Game) {
            withContext(Dispatchers.Main) {
                // H5 models skip the pre-check, so they land here unless one of the two checks
                // above matched; having a download record does not change this.
                downloadStatusStyleInf.bindPlayState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
            return
        } else if (downloadBean == null) {

            // The old version's link is used whenever it is non-null. An empty string from it is
            // still used, because ?: replaces only null.
            val downloadLink = oldVersionAppModel?.fileLink ?: appModel.fileLink
            val outsideLink = oldVersionAppModel?.outsideLink ?: appModel.outsideLink

            // When the parser gives null or no URLs, the file-link state is bound, and it receives
            // the raw downloadLink rather than a parsed list.
            val links = DownloadLinkParser(downloadLink, outsideLink)
                .getUrls()

            if (links.isNullOrEmpty()) {
                //没有可用的下载地址
                withContext(Dispatchers.Main) {
                    downloadStatusStyleInf.bindFileLinkState(
                        appModel,
                        downloadLink,
                        oldVersionAppModel,
                        null,
                        downloadView
                    )
                }
            } else if (oldVersionAppModel == null && installVersionCode < appModel.versionCode && installVersionCode > -1L) {
                //当前版本属于稳定版，且本地已安装版本小于网络获取版本时
                withContext(Dispatchers.Main) {
                    // Needs no old version and an installed code from 0 up to one below
                    // versionCode. Installed 5 against 7 binds the default state, while -1 against
                    // 7 falls to the paused state.
                    downloadStatusStyleInf.bindDefaultState(
                        appModel,
                        null,
                        null,
                        downloadView
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Reached when links exist and one of three things holds: an old version is
                    // given, the installed code is -1 or lower, or the installed code is not below
                    // versionCode. The last case occurs only for emulator and platform 100 models,
                    // because they skipped the pre-check.
                    downloadStatusStyleInf.bindPausedState(
                        appModel,
                        oldVersionAppModel,
                        null,
                        downloadView
                    )
                }
            }
            // Every no-record path ends here, so downloadBean is non-null, and smart-cast as such,
            // for the rest of the method.
            return
        }

        //已有下载记录，走状态判断
        if (downloadBean.downloadStatus == 0) {

            // downloadStatus 0, 99 and 100 are tested before unzipStatus, so a record with one of
            // those values binds its state whatever its unzip status is.
            withContext(Dispatchers.Main) {
                downloadStatusStyleInf.bindFailedState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
        } else if (downloadBean.downloadStatus == 99) {

            withContext(Dispatchers.Main) {
                downloadStatusStyleInf.bindDownloadingState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
        } else if (downloadBean.downloadStatus == 100) {

            withContext(Dispatchers.Main) {
                downloadStatusStyleInf.bindInstalledState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
        } else if (downloadBean.unzipStatus == 99) {

            // Splits unzipStatus 99 by the reported total: a positive unzipTotalSize binds the
            // install state, while 0 or less binds the waiting state.
            if (downloadBean.unzipTotalSize > 0) {
                withContext(Dispatchers.Main) {
                    downloadStatusStyleInf.bindInstallState(
                        appModel,
                        oldVersionAppModel,
                        downloadBean,
                        downloadView
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    downloadStatusStyleInf.bindWaitingState(
                        appModel,
                        oldVersionAppModel,
                        downloadBean,
                        downloadView
                    )
                }
            }
        } else {

            //平台100不进行版本比较
            if (unionVIP) {

                // Platform 100 records whose statuses matched none of the checks above bind the
                // changed state and return before the version tests.
                withContext(Dispatchers.Main) {
                    downloadStatusStyleInf.bindChangedState(
                        appModel,
                        oldVersionAppModel,
                        downloadBean,
                        downloadView
                    )
                }
                return
            }

            if (oldVersionAppModel == null) {
                //当前版本属于稳定版
                if (installVersionCode >= appModel.versionCode) {
                    //当前安装版本不小于下载的版本
                    withContext(Dispatchers.Main) {
                        // These are the same tests as the no-record pre-check, but here they run
                        // for every model with a record, emulator models included, and they pass
                        // downloadBean to the updater.
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            null,
                            downloadBean,
                            downloadView
                        )
                    }
                    return
                }else if (appModel.platform == 1 && IdTypeRecordUtil.hasRecord(
                        AppApplication.getInstance(), appModel.appId,
                        3
                    )
                ) {
                    //版本忽略
                    withContext(Dispatchers.Main) {
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            null,
                            downloadBean,
                            downloadView
                        )
                    }
                    return
                }
            } else {
                //当前版本属于历史版本
                if (installVersionCode == oldVersionAppModel.versionCode) {
                    //当前安装版本等于之前历史记录的版本
                    withContext(Dispatchers.Main) {
                        downloadStatusStyleInf.bindUpdateState(
                            appModel,
                            oldVersionAppModel,
                            downloadBean,
                            downloadView
                        )
                    }
                    return
                }
            }

            withContext(Dispatchers.Main) {
                // Anything the version tests leave unsettled binds the error state. Examples are
                // an old version 8 with 9 installed, or no old version with installed 5 against
                // versionCode 7 and no ignore record.
                downloadStatusStyleInf.bindErrorState(
                    appModel,
                    oldVersionAppModel,
                    downloadBean,
                    downloadView
                )
            }
        }
    }

    /**
     * Returns 0 when giftDataList is null, otherwise its size.
     */
    val giftListDataSize: Int
        get() = if (giftDataList == null) 0 else giftDataList!!.size

    val scoreText: String
        get() {
            // Maps the score to a five-point label: 86 gives 86 / 100 * 5 = 4.3, shown as "4.3分".
            // String.format uses the default locale, so the decimal separator follows it. The
            // "5.0分" default remains only if formatting throws.
            var text = "5.0分"
            try {
                val format = "%.1f"
                val scoreF = score / 100f * 5

                text = String.format(format, scoreF) + "分"
            } catch (e: Exception) {
            }
            return text
        }

    /**
     * Fills the fields that both emulator overloads share and leaves appName to its callers. The
     * id string is the package name's hash made negative: a hash of 12345 or -12345 both give
     * "-12345". Math.abs leaves Int.MIN_VALUE negative, so that one hash gives the positive
     * "2147483648".
     */
    private fun parseFromSimulator(emulatorEntity: EmulatorEntity) {
        val packageName = emulatorEntity.packageName
        nativeIdString = (Math.abs(packageName.hashCode()) * -1L).toString()
        emulatorIdString = "0"
        unionGameId = 0
        platform = 101
        md5 = emulatorEntity.md5
        fileLink = "本地下载#" + emulatorEntity.fileLink
        // Looks for "http" anywhere in the prefixed text. When it is absent, the link is rebuilt
        // with AppSettings.getAppHost() placed between the "本地下载#" prefix and
        // emulatorEntity.fileLink.
        if (!fileLink!!.contains("http")) {
            fileLink = "本地下载#" + AppSettings.getAppHost() + emulatorEntity.fileLink
        }
        classType = emulatorEntity.emuType
        versionCode = emulatorEntity.versionCode.toLong()
        versionName = emulatorEntity.versionName
        this.packageName = packageName
        archiveVersionCode = emulatorEntity.archiveVersionCode
        // Emulator records always end with needRealName 1, whatever value the model held before.
        needRealName = 1
    }

    /**
     * Writes this appModel's classType and gameCount into the given entity first, which changes
     * the caller's entity. As a result, the model ends with appModel's classType and gameCount
     * rather than the entity's own values.
     */
    fun parseFromEmuSimulator(appModel: AppModel, emulatorEntity: EmulatorFullEntity) {
        emulatorEntity.emuType = appModel.classType
        emulatorEntity.gameCount = appModel.gameCount
        parseFromEmuSimulator(emulatorEntity)
    }

    /**
     * appName comes from the title here, while the EmulatorEntity overload builds it from emuName
     * plus "模拟器". gameCount is set before delegating, and parseFromSimulator leaves it alone.
     */
    fun parseFromEmuSimulator(emulatorEntity: EmulatorFullEntity) {
        appName = emulatorEntity.title
        appIcon = emulatorEntity.icon
        gameCount = emulatorEntity.gameCount.toLong()
        updateContent = emulatorEntity.updateInfo
        explain = emulatorEntity.explain
        updateTime = emulatorEntity.updateTime
        parseFromSimulator(emulatorEntity as EmulatorEntity)
    }

    fun parseFromEmuSimulator(emulatorEntity: EmulatorEntity) {
        appName = emulatorEntity.emuName + "模拟器"
        parseFromSimulator(emulatorEntity)
    }

    /**
     * Fixes platform at 99 and clears emulatorIdString. categoryId and classType both take
     * sharingEntity.classType, and a null fileSize becomes 0. Fields not assigned here, such as
     * unionGameId, defaultPackageName and isLocalGame, keep their earlier values.
     */
    fun parseFromSharingEntity(sharingEntity: SharingEntity) {
        nativeIdString = sharingEntity.id.toString()
        emulatorIdString = ""
        platform = 99
        needRealName = sharingEntity.needRealName
        versionCode = sharingEntity.versionCode.toLong()
        versionName = sharingEntity.versionName
        appName = sharingEntity.name
        appIcon = sharingEntity.iconPath
        categoryName = CategoryOptions.getCategoryName(sharingEntity.classType)
        categoryId = sharingEntity.classType
        classType = sharingEntity.classType
        edition = ""
        fileLink = sharingEntity.fileLink
        fileSize = sharingEntity.fileSize ?: 0L
        hasCheat = false
        language = sharingEntity.language
        md5 = sharingEntity.md5
        maxSdkVersion = sharingEntity.maxSdkVersion
        minSdkVersion = sharingEntity.minSdkVersion
        outsideLink = ""
        packageName = sharingEntity.packageName
        rating = 0
        simulatorPackageName = ""
        tag = sharingEntity.tags
        unzipSize = 0L
        status = 0
        appCover = ""
        appVideo = ""
        summary = sharingEntity.reason
        needRealName = sharingEntity.needRealName
    }

    /**
     * Platform 2 records put appId in emulatorIdString and clear nativeIdString, and every other
     * platform does the reverse. Example: appId 55 on platform 2 gives emulatorIdString "55" and
     * nativeIdString "".
     */
    fun parseFromDownloadEntity(downloadInfo: DownloadWithAppAndVersion) {
        if (downloadInfo.platform == 2) {
            nativeIdString = ""
            emulatorIdString = downloadInfo.appId.toString()
        } else {
            nativeIdString = downloadInfo.appId.toString()
            emulatorIdString = ""
        }
        needRealName = downloadInfo.needRealNameNew
        unionGameId = downloadInfo.unionGameId.toLong()
        versionCode = downloadInfo.versionCode.toLong()
        versionName = downloadInfo.versionName
        appName = downloadInfo.appName
        appIcon = downloadInfo.appIcon
        categoryName = downloadInfo.categoryName
        categoryId = downloadInfo.categoryId
        classType = downloadInfo.classType
        edition = downloadInfo.edition
        fileLink = downloadInfo.fileLink
        fileSize = downloadInfo.fileSize
        hasCheat = downloadInfo.hasCheat
        language = downloadInfo.language
        md5 = downloadInfo.md5
        maxSdkVersion = downloadInfo.maxSdkVersion
        minSdkVersion = downloadInfo.minSdkVersion
        outsideLink = downloadInfo.outsideLink
        packageName = downloadInfo.packageName
        platform = downloadInfo.platform
        rating = downloadInfo.rating
        tag = downloadInfo.tag
        unzipSize = downloadInfo.unzipSize
        status = downloadInfo.status
        appCover = downloadInfo.cover
        appVideo = downloadInfo.video
        summary = downloadInfo.summary
        canOneKeyInstall = downloadInfo.supportOneKeyInstall
        needRealName = downloadInfo.needRealNameNew
        defaultPackageName = downloadInfo.defaultPackageName
        isLocalGame = downloadInfo.isImported
    }

    /**
     * Same mapping as parseFromDownloadEntity, except that defaultPackageName and isLocalGame are
     * not assigned, so they keep their earlier values.
     */
    fun parseFromHistoryEntity(historyInfo: HistoryWithAppAndVersion) {
        if (historyInfo.platform == 2) {
            nativeIdString = ""
            emulatorIdString = historyInfo.appId.toString()
        } else {
            nativeIdString = historyInfo.appId.toString()
            emulatorIdString = ""
        }
        needRealName = historyInfo.needRealNameNew
        unionGameId = historyInfo.unionGameId.toLong()
        versionCode = historyInfo.versionCode.toLong()
        versionName = historyInfo.versionName
        appName = historyInfo.appName
        appIcon = historyInfo.appIcon
        categoryName = historyInfo.categoryName
        categoryId = historyInfo.categoryId
        classType = historyInfo.classType
        edition = historyInfo.edition
        fileLink = historyInfo.fileLink
        fileSize = historyInfo.fileSize
        hasCheat = historyInfo.hasCheat
        language = historyInfo.language
        md5 = historyInfo.md5
        maxSdkVersion = historyInfo.maxSdkVersion
        minSdkVersion = historyInfo.minSdkVersion
        outsideLink = historyInfo.outsideLink
        packageName = historyInfo.packageName
        platform = historyInfo.platform
        rating = historyInfo.rating
        tag = historyInfo.tag
        unzipSize = historyInfo.unzipSize
        status = historyInfo.status
        appCover = historyInfo.cover
        appVideo = historyInfo.video
        summary = historyInfo.summary
        canOneKeyInstall = historyInfo.supportOneKeyInstall
        needRealName = historyInfo.needRealNameNew
    }


    /**
     * Mixes two sources. The version-specific fields come from versionInfo: versionCode,
     * versionName, fileLink, fileSize, md5, the SDK bounds, outsideLink, packageName, unzipSize,
     * one-key install and needRealName. The ids, platform and display fields come from
     * downloadInfo.
     */
    fun parseFromVersionEntity(
        versionInfo: AppVersionEntity,
        downloadInfo: DownloadWithAppAndVersion
    ) {
        if (downloadInfo.platform == 2) {
            nativeIdString = ""
            emulatorIdString = downloadInfo.appId.toString()
        } else {
            nativeIdString = downloadInfo.appId.toString()
            emulatorIdString = ""
        }
        needRealName = versionInfo.needRealNameNew
        unionGameId = downloadInfo.unionGameId.toLong()
        versionCode = versionInfo.versionCode.toLong()
        versionName = versionInfo.versionName
        appName = downloadInfo.appName
        appIcon = downloadInfo.appIcon
        categoryName = downloadInfo.categoryName
        categoryId = downloadInfo.categoryId
        classType = downloadInfo.classType
        edition = downloadInfo.edition
        fileLink = versionInfo.fileLink
        fileSize = versionInfo.fileSize
        hasCheat = downloadInfo.hasCheat
        language = downloadInfo.language
        md5 = versionInfo.md5
        maxSdkVersion = versionInfo.maxSdkVersion
        minSdkVersion = versionInfo.minSdkVersion
        outsideLink = versionInfo.outsideLink
        packageName = versionInfo.packageName
        platform = downloadInfo.platform
        rating = downloadInfo.rating
        tag = downloadInfo.tag
        unzipSize = versionInfo.unzipSize
        status = downloadInfo.status
        appCover = downloadInfo.cover
        appVideo = downloadInfo.video
        summary = downloadInfo.summary
        canOneKeyInstall = versionInfo.supportOneKeyInstall
        needRealName = versionInfo.needRealNameNew
        defaultPackageName = downloadInfo.defaultPackageName
        isLocalGame = downloadInfo.isImported
    }




    override val downloadUniqueCode: String
        get() = getVersionKey()


    override val downloadHistoryUniqueCode: String
        get() = getAppKey()


    /**
     * Each read runs a fresh findDownloadNow query with the current appId, platform and
     * versionCode. Nothing is cached, so changing versionCode or platform changes which record
     * comes back.
     */
    override val downloadAppEntity: DownloadWithAppAndVersion?
        get() = AppDataBase.getInstance().appDao.findDownloadNow(
            appId, platform,
            versionCode
        )


    /**
     * Each read calls observeDownload again with the current appId, platform and versionCode, so
     * an observer should keep the instance it first obtained.
     */
    override val downloadAppEntityLiveData: LiveData<DownloadWithAppAndVersion?>
        get() = AppDataBase.getInstance().appDao.observeDownload(
            appId,
            platform,
            versionCode
        )


    /**
     * Open, so subclasses can redefine the awaiting check; resolveDownloadStatus tests it ahead of
     * H5 and link handling.
     */
    open val isAwaitingStatus: Boolean
        get() = status == 3



    // 平台1且类型4为H5游戏
    override val isH5Game: Boolean
        get() = platform == 1 && classType == 4


    @JSONField(name = "Id")
    var recordId: Long = 0

    /**
     * 安装包被修改原因
     */
    @JSONField(name = "Reason")
    var reason: String? = null

    /**
     * 应用执行状态
     */
    @JSONField(name = "Status")
    var status = 0


    /**
     * 应安名称别名
     */
    @JSONField(name = "Alias")
    var alias: String? = null

    /**
     * 应用当前版本信息
     */
    @JSONField(name = "Edition")
    var edition: String? = null

    /**
     * 应用语言
     */
    @JSONField(name = "Language")
    var language: String? = null

    /**
     * 应用介绍
     */
    @JSONField(name = "Intro")
    var intro: String? = null

    /**
     * 应用类别Id
     */
    @JSONField(name = "CategoryId")
    var categoryId = 0

    /**
     * 应用标签
     */
    @JSONField(name = "Tag")
    var tag: String? = null

    /**
     * 应用评分
     */
    @JSONField(alternateNames = ["Rate"], name = "Rating")
    var rating = 0

    /**
     * 是否已经评价过
     */
    @JSONField(alternateNames =  ["isRating"],  name = "IsRating")
    var hasRated: Boolean? = false


    /**
     * 应用功能介绍
     */
    @JSONField(alternateNames = ["FileInfo"], name = "Explain")
    var explain: String? = null

    /**
     * 应用评测点评
     */
    @JSONField(name = "Evaluate")
    var evaluate: String? = null

    /**
     * 备案号
     */
    @JSONField(name = "ICP")
    var iCP: String? = null




    /**
     * 应用摘要
     */
    @JSONField(name = "Summary")
    var summary: String? = null


    /**
     * 应用简介
     */
    @JSONField(name = "Synopsis")
    var synopsis: String? = null

    /**
     * 存档版本
     */
    @JSONField(name = "SaveVersion")
    var archiveVersionCode: Int = 0



    /**
     * 应用文件文件名
     */
    @JSONField(name = "FileName")
    var fileName = ""

    /**
     * 应用关注人数
     */
    @JSONField(alternateNames = ["DownCount", "FansCount"], name = "TotalFollow")
    var totalFollowCount: Long = 0

    /**
     * 应用评论数量
     */
    @JSONField(name = "TotalComment")
    var totalCommentCount: Long = -1

    /**
     * 文章数量
     */
    @JSONField(name = "TotalArticle")
    var totalArticleCount: Long = -1

    /**
     * 攻略数量
     */
    @JSONField(name = "TotalStrategy")
    var totalStrategyCount: Long = -1

    /**
     * 应用存档数量
     */
    @JSONField(name = "SaveCount")
    var totalArchiveCount: Long = -1


    /**
     * 作弊信息数量
     */
    @JSONField(name = "CheatCount")
    var totalCheatCount : Long = -1
    /**
     * 礼包数量
     */
    @JSONField(name = "TotalGift")
    var totalGiftCount : Long = -1

    /**
     * 专题数量
     */
    @JSONField(name ="TotalTopic")
    var totalTopicCount : Long  =-1


    /**
     * 分享数量
     */
    @JSONField(name ="TotalShare")
    var totalShare : Long  =-1


    /**
     * 应用往期版本数量
     */
    @JSONField(name ="OtherVersionCount")
    var totalVersionCount : Long  = 0


    /**
     * 最小适应SDK版本
     */
    @JSONField(name = "MinSdkVersion")
    var minSdkVersion = 0

    /**
     * 最大适应SDK版本
     */
    @JSONField(name = "MaxSdkVersion")
    var maxSdkVersion = 0

    /**
     * APK包名
     */
    @JSONField(alternateNames = ["RomName"], name = "PackageName")
    var packageName: String? = ""

    /**
     * APK版本名
     */
    @JSONField(name = "VersionName")
    var versionName: String? = ""

    /**
     * APK版本号
     */
    @JSONField(name = "VersionCode")
    var versionCode = 0L

    /**
     * 签名
     */
    @JSONField(name = "Signature")
    var signature: String? = ""

    /**
     * 安全测试标记
     */
    @JSONField(name = "Tip")
    var safetyTestFlag: String? = ""


    /**
     * 功能测试报告
     */
    @JSONField(name = "TestReport")
    var functionTestReport: String? = ""

    /**
     * 更新内容
     */
    @JSONField(alternateNames = ["UpdateInfo"], name = "UpdateContent")
    var updateContent: String? = ""

    /**
     * 收费类型
     */
    @JSONField(name = "ChargeType")
    var chargeType: String? = ""

    /**
     * 当前历史版本名称
     */
    var historyVersionName: String? = ""

    /**
     * 类别名称
     */
    @JSONField(alternateNames = ["Category"], name = "CategoryName")
    var categoryName: String? = null


    @JSONField(name =  "JoinPlatform")
    var joinPlatform:String ?=null

    /**
     * 关联ID
     */
    @JSONField(name =  "JoinId")
    var joinId:Int = 0

    /**
     * 上传用户ID
     */
    @JSONField(name =  "UploadUserId")
    var uploadUserId:Long = 0


    /**
     * 评论星级
     */
    @JSONField(name =  "CommentStar")
    var commentStar:String ?=null

    /**
     * 系统公告
     */
    @JSONField(name =  "Notice")
    var systemNotice:String ?=null

    /**
     * 广告编号
     */
    @JSONField(name =  "AdId")
    var advertId:Long = 0

    /**
     * 跳转类型
     */
    @JSONField(name =  "JumpType")
    var jumpType:Int = 0

    /**
     * Bound to the same JSON key "Notice" as systemNotice, which reads it as a String while this
     * property reads it as a list of AppNoticeEntity.
     */
    @JSONField(name =  "Notice")
    var appNotice: List<AppNoticeEntity>? = null


    @JSONField(name =  "BiliBiliData")
    var videoModelList: List<VideoModel>? = null


    /**
     * Stays null until set, and giftListDataSize reports 0 in that case.
     */
    @JSONField(name =  "GiftData")
    var giftDataList:  List<GiftEntity>? = null


    @JSONField(name = "Union_Type")
    var unionType = 0

    /**
     * Also accepts "GameId". parseFromSimulator resets it to 0, and the download, history and
     * version parsers convert their unionGameId to Long.
     */
    @JSONField(alternateNames = ["GameId"], name = "Union_GameId")
    var unionGameId: Long = 0

    @JSONField(name = "Union_Ratio")
    var unionRatio: String? = null

    @JSONField(name =  "Union_InitVIP")
    var unionInitVIP: String? =  null


    //赠送金币
    @JSONField(name =  "Union_InitCoin")
    var unionInitCoin: String? =  null


    //赠送宝石
    @JSONField(name =  "Union_InitGem")
    var unionInitGem: String? =  null

    //是否支持加速
    @JSONField(name =  "Union_CanSpeedUp")
    var unionCanSpeedUp = 0


    /**
     * 游戏数量
     */
    @JSONField(name =  "GameSum")
    var gameCount = 0L

    @JSONField(name =  "TotalDown")
    var totalDownCount = 0

    //VIP价格
    @JSONField(name =  "Union_VipPrice")
    var unionVipPrice: String? = null

    /**
     * 模拟器包名
     */
    @JSONField(name =  "Simulator")
    var simulatorPackageName: String? =  null


    /**
     * 联机版评分
     */
    @JSONField(name =  "GameRating")
    var gameRating = 0

    //历史版本信息
    @JSONField(name =  "HistoryVersion")
    var historyVersionList: List<AppModel>? =  null

    /**
     * 评分， 值为0-100。5分制
     */
    @JSONField(name ="Score")
    var score = 100

    /**
     * 开发者名称
     */
    @JSONField(name = "CpName")
    var cpName: String = ""


    /**
     * 原始名称
     */
    @JSONField(name = "OriginalName")
    var originalName: String? = ""

    /**
     * 默认模拟器
     */
    @JSONField(name = "DefaultEmu")
    var defaultPackageName: String? = ""

    /**
     * 联机版开服编号
     */
    @JSONField(name = "ServerNo")
    var olGameNo: String? = null

    /**
     * 联机版开服时间
     */
    @JSONField(name = "ServerDate")
    var olGameDate: String? = null

    /**
     * 联机版是否显示服别
     */
    @JSONField(name = "DisplayService")
    var olGameIsDisplayService: Boolean? = false

    /**
     * 联机版返利名称
     */
    @JSONField(name = "FanLiInfo")
    var olGameRebateInfo: String? = null

    /**
     * 联机版返利阙值
     */
    @JSONField(name = "Threshold")
    var olGameRebateThreshold: Float? = 0f

    /**
     * 联机版开服名称
     */
    @JSONField(name = "ServerName")
    var olGameName: String? = null

    /**
     * 联机版开服信息
     */
    @JSONField(name = "OpenServerInfo")
    var olGameOpenServerInfo = ""

    /**
     * 联机版发布时间
     */
    @JSONField(alternateNames =  ["PostDate"], name = "ReleaseTime")
    var releaseTime = ""

    /**
     * 联机版更新时间
     */
    @JSONField(name = "UpdateTime")
    var updateTime = ""

    /**
     * 上传用户
     */
    @JSONField(name = "UploadUserName")
    var uploadUserName: String  = ""

    /**
     * 是否需要进行实名认证
     */
    @JSONField(name = "NeedRealName")
    var needRealName: Int = 0

    /**
     * 小游戏数量
     */
    @JSONField(name =  "GameNum")
    var miniGameCount: Int =   0

    /**
     * 作者信息
     */
    @JSONField(name =  "AuthorInfo")
    var emulatorUpInfoEntity: EmulatorUpInfoEntity? =   null


    /**
     * 媒体评分
     */
    @JSONField(name =  "MediaScore")
    var mediaScore  : String? = null

    /**
     * 媒体详细评分数据
     */
    @JSONField(name =  "MediaScoreData")
    var mediaScoreData  : List<MediaScoreDataEntity>? = null

    /**
     * 是否展开
     */
    var expand: Boolean = false

    /**
     * 获取子标题，去掉特殊符合
     */
    @get:JSONField(serialize = false)
    val showSubtitle: String get() {
        // Strips one separator or bracket pair at a time in a fixed order: a trailing -, /, : or
        // ：, then a full-width bracket pair, then an ASCII pair, then a leading separator. "
        // (Beta)-" trims to "(Beta)-", loses the "-" and then the brackets, giving "Beta". "-(x)"
        // loses only its leading "-" and stays "(x)".
        if (edition.isNullOrBlank()) {
            return ""
        }
        var subTitle = edition!!.trim()
        if (subTitle.endsWith("-") || subTitle.endsWith("/") ||
            subTitle.endsWith(":") || subTitle.endsWith("：")
        ) {
            subTitle = subTitle.substring(0, subTitle.length - 1)
        }
        if (subTitle.startsWith("（") && subTitle.endsWith("）")) {
            subTitle = subTitle.substring(1, subTitle.length - 1)
        }
        if (subTitle.startsWith("(") && subTitle.endsWith(")")) {
            subTitle = subTitle.substring(1, subTitle.length - 1)
        }
        if (subTitle.startsWith("-") || subTitle.startsWith("/") ||
            subTitle.startsWith(":") || subTitle.startsWith("：")
        ) {
            subTitle = subTitle.substring(1)
        }
        return subTitle
    }
    /**
     * 详情页载入模拟器游戏后调用：下载过的游戏，本地记录的图标、封面、名称、包名换成最新数据
     */
    suspend fun checkEmuGame() {
        // Passes this whole model to appDao.updateAppModel. checkNativeGame makes the same call,
        // and both are suspend functions, so callers must run them in a coroutine.
        AppDataBase.getInstance().appDao.updateAppModel(this)
    }

    /**
     * 详情页载入安卓游戏后调用，同 checkEmuGame
     */
    suspend fun checkNativeGame() {
        AppDataBase.getInstance().appDao.updateAppModel(this)
    }

    fun getSignatureStr(): String {
        // Removes colons and lowercases with the default locale, so "AB:CD" becomes "abcd". A null
        // signature goes through toString and yields the text "null".
        return signature?.replace(":", "").toString().lowercase(Locale.getDefault())
    }

    /**
     * Clones by writing this object to a byte array with Java serialization and reading it back,
     * so every reachable field, nested lists and entities included, must be serializable. An
     * IOException such as NotSerializableException, or a ClassNotFoundException, is printed and
     * gives null; other exceptions propagate.
     */
    fun deepCopy(): AppModel? {
        try {
            val bos = ByteArrayOutputStream()
            val out = ObjectOutputStream(bos)
            out.writeObject(this)
            val bis = ByteArrayInputStream(bos.toByteArray())
            val oos = ObjectInputStream(bis)
            return oos.readObject() as AppModel
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun toString(): String {
        // Appends super.toString() and, through historyVersionList, the strings of nested models.
        // A new property appears in this output only if it is added to this template.
        return "AppModel(status=$status, summary=$summary, synopsis=$synopsis, alias=$alias, edition=$edition, language=$language, intro=$intro, categoryId=$categoryId, categoryName=$categoryName, tag=$tag, rating=$rating, hasRated=$hasRated, explain=$explain, evaluate=$evaluate, iCP=$iCP, appCover=$appCover, appVideo=$appVideo, appScreenshot=$appScreenshot, fileLink=$fileLink, outsideLink=$outsideLink, fileSize=$fileSize, unzipSize=$unzipSize, md5=$md5, fileName='$fileName', totalFollowCount=$totalFollowCount, totalCommentCount=$totalCommentCount, totalArticleCount=$totalArticleCount, totalArchiveCount=$totalArchiveCount, totalGiftCount=$totalGiftCount, totalTopicCount=$totalTopicCount, totalVersionCount=$totalVersionCount, packageName=$packageName, versionName=$versionName, versionCode=$versionCode, minSdkVersion=$minSdkVersion, maxSdkVersion=$maxSdkVersion, signature=$signature, historyVersionList=$historyVersionList, safetyTestFlag=$safetyTestFlag, functionTestReport=$functionTestReport, updateContent=$updateContent, chargeType=$chargeType, historyVersionName=$historyVersionName, unionType=$unionType, unionGameId=$unionGameId, unionRatio=$unionRatio, unionInitVIP=$unionInitVIP, unionInitGem=$unionInitGem, unionInitCoin=$unionInitCoin, unionCanSpeedUp=$unionCanSpeedUp, unionVipPrice=$unionVipPrice, simulatorPackageName=$simulatorPackageName, archiveVersionCode=$archiveVersionCode, gameCount=$gameCount, hasCheat=$hasCheat, score=$score, cpName='$cpName', originalName=$originalName, olGameNo=$olGameNo, olGameDate=$olGameDate, olGameName=$olGameName, olGameIsDisplayService=$olGameIsDisplayService, olGameRebateInfo=$olGameRebateInfo, olGameRebateThreshold=$olGameRebateThreshold, olGameOpenServerInfo='$olGameOpenServerInfo', releaseTime='$releaseTime', updateTime='$updateTime', uploadUserId=$uploadUserId, uploadUserName='$uploadUserName', commentStar=$commentStar, systemNotice=$systemNotice, miniGameCount=$miniGameCount, advertId=$advertId, jumpType=$jumpType, checked=$checked, expand=$expand, historyTime=$historyTime, isNeedJumpToDownloadActivity=$isNeedJumpToDownloadActivity, needPermission=$needPermission, canOneKeyInstall=$canOneKeyInstall) ${super.toString()}"
    }


}
