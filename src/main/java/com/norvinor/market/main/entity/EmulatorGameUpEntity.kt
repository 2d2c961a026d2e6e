/*
 * Serializable record of one uploaded ROM version for an emulator game, filled by fastjson. Each
 * JSONField annotation maps a capitalised JSON key onto a Kotlin property, often under a different
 * name: "Title" becomes name and "PackageName" becomes romName. A key missing from the JSON leaves
 * its property at the default, 0 for numbers and null for strings. Language, ClassType and
 * SourceType arrive as plain ints whose meanings are listed only in the field comments.
 */
package com.norvinor.market.main.entity

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 *@类描述：模拟器图库ROM版本
 */
class EmulatorGameUpEntity : Serializable {

    /**
     * Id
     */
    @JSONField(name = "Id")
    var upId: Long = 0

    /**
     * EmuId
     */
    @JSONField(name = "EmuId")
    var emulatorGameId: Long = 0

    /**
     * AdminMemo：作者签名
     */
    @JSONField(name = "AdminMemo")
    var adminMemo: String? = null

    /**
     * PostDate：上传日期
     */
    @JSONField(name = "PostDate")
    var postDate: String? = null

    /**
     * Status
     */
    @JSONField(name = "Status")
    var status: Int = 0

    /**
     * Title：游戏名
     */
    @JSONField(name = "Title")
    var name: String? = null

    /**
     * Alias：别名
     */
    @JSONField(name = "Alias")
    var alias: String? = null

    /**
     * Edition：发行
     */
    @JSONField(name = "Edition")
    var edition: String? = null

    /**
     * Intro
     */
    @JSONField(name = "Intro")
    var intro: String? = null

    /**
     * Explain
     */
    @JSONField(name = "Explain")
    var explain: String? = null

    /**
     * Icon
     */
    @JSONField(name = "Icon")
    var icon: String? = null

    /**
     * Cover
     */
    @JSONField(name = "Cover")
    var cover: String? = null

    /**
     * Screenshot
     */
    @JSONField(name = "Screenshot")
    var screenshot: String? = null

    /**
     * Tag：标签
     */
    @JSONField(name = "Tag")
    var tag: String? = null

    /**
     * Language:语言（0=默认，1=中文，2=英文，3和其它=保留）
     */
    @JSONField(name = "Language")
    var language: Int = 0

    /**
     * 状态（0=默认，1=待翻译,2=校对中，3=内测，4=已完成）
     */
    @JSONField(name = "ClassType")
    var classType: Int = 0

    /**
     * 游戏安装包外链（数据库）
     */
    @JSONField(name = "OutFileLink")
    var outsideFileLink: String? = null

    /**
     * 游戏安装包外链（外链）
     */
    @JSONField(name = "FileLink")
    var fileLink: String? = null

    /**
     *  游戏安装包大小
     */
    @JSONField(name = "FileSize")
    var fileSize: Long = 0

    /**
     * 解压后的大小
     */
    @JSONField(name = "UnZipSize")
    var unzipFileSize: Long = 0

    /**
     *  游戏安装包的MD5
     */
    @JSONField(name = "MD5")
    var md5: String? = null

    /**
     * 包名
     */
    @JSONField(name = "PackageName")
    var romName: String? = null

    /**
     * 源类型(0=保留，1=电脑，2=安卓)
     */
    @JSONField(name = "SourceType")
    var sourceType: Int = 0

    /**
     * 用户主页链接
     */
    @JSONField(name = "AuthorLink")
    var authorHomeLink: String? = null

    /**
     * 用户主页显示名称
     */
    @JSONField(name = "AuthorExplain")
    var authorHomeLinkName: String? = null

    /**
     * Prints all 25 properties in declaration order, under their Kotlin names rather than their
     * JSON keys.
     */
    override fun toString(): String {
        // A property added to the class does not appear here until it is added to this template by
        // hand.
        return "EmulatorGameUpEntity(upId=$upId, emulatorGameId=$emulatorGameId, adminMemo=$adminMemo, postDate=$postDate, status=$status, name=$name, alias=$alias, edition=$edition, intro=$intro, explain=$explain, icon=$icon, cover=$cover, screenshot=$screenshot, tag=$tag, language=$language, classType=$classType, outsideFileLink=$outsideFileLink, fileLink=$fileLink, fileSize=$fileSize, unzipFileSize=$unzipFileSize, md5=$md5, romName=$romName, sourceType=$sourceType, authorHomeLink=$authorHomeLink, authorHomeLinkName=$authorHomeLinkName)"
    }

}
