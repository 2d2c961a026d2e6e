/*
 * Represents a cloud save record that inherits the app fields of AppModel and adds archive details
 * such as an id, a nickname and a share title. The appModel getter turns it into a separate
 * AppModel for code that expects a plain app.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel

/**
 * 云存档实体类
 * 继承自App实体类
 */
class CloudArchiveEntity : AppModel() {

    var id: Long = 0
    var gameIcon: String? = null
    var nickName: String? = null
    var shareTitle: String? = null
    var message: String? = null
    var code: Int = 0

    /**
     * Builds a new object on every read, so assigning properties on the result leaves this entity
     * unchanged.
     */
    val appModel: AppModel
        get() {
            val model = AppModel()
            // The numeric app id is passed on only as text in nativeIdString.
            model.nativeIdString = appId.toString()
            model.unionGameId = unionGameId
            // versionCode takes this archive's id, not the inherited versionCode.
            model.versionCode = id
            model.versionName = versionName
            model.appName = appName
            model.appIcon = appIcon
            model.categoryName = categoryName
            model.categoryId = categoryId
            model.classType = classType
            model.edition = edition
            model.fileLink = fileLink
            model.fileSize = fileSize
            model.hasCheat = hasCheat
            model.language = language
            model.md5 = md5
            model.maxSdkVersion = maxSdkVersion
            model.minSdkVersion = minSdkVersion
            model.outsideLink = outsideLink
            model.packageName = packageName
            // platform is always set to 100 here rather than copied from the inherited value.
            model.platform = 100
            model.rating = rating
            model.tag = tag
            model.unzipSize = unzipSize
            model.status = status
            model.appCover = appCover
            model.appVideo = appVideo
            model.summary = summary
            model.canOneKeyInstall = canOneKeyInstall

            return model
        }
}
