/*
 * Binds followed game entries to rows with an icon, a name, a language tag, a file size and a
 * download button. The language text is shortened to a fixed label when it mentions traditional or
 * simplified Chinese and is hidden when blank. The size is hidden when not positive, and
 * bindDivider gets both views to manage the line between them. An AppModel built from the entry
 * and the adapter-wide platform is then handed to DownloadHandleHelper, which drives the download
 * button.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.TextView
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoFollowEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc 用户中心-关注-游戏
 */
class UserInfoFollowGameAdapter(
    data: List<UserInfoFollowEntity>?
) : BaseQuickAdapter<UserInfoFollowEntity, BaseViewHolder>(R.layout.item_user_info_follow_game, data) {

    /**
     * Copied into every AppModel built in convert; a change affects only rows bound afterwards.
     */
    var platform: Int = 1

    override fun convert(helper: BaseViewHolder, item: UserInfoFollowEntity) {
        GlideImageLoader.loadAppIcon(
            mContext, item.icon,
            helper.getView(R.id.iv_game),
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        val languageView =
            helper.getView<TextView>(R.id.languageView)
        var language = item.language
        // Traditional is checked first, so text mentioning both becomes "繁中"; text matching
        // neither is shown unchanged.
        if (language?.contains("繁体") == true) {
            language = "繁中"
        } else if (language?.contains("简体") == true) {
            language = "简中"
        }
        languageView.text = language
        if (!language.isNullOrBlank()) {
            languageView.setVisible()
        } else {
            languageView.setGone()
        }
        //文件大小
        val sizeView = helper.getView<TextView>(R.id.sizeView)
        // A zero or negative size hides the view rather than showing a formatted zero.
        if (item.fileSize > 0) {
            sizeView.visibility = View.VISIBLE
            sizeView.text = FileSizeFormatter.formatSizeWithUnits(item.fileSize)
        } else {
            sizeView.visibility = View.GONE
        }
        val lineView =
            helper.getView<View>(R.id.lineView)
        // These fetch the same language and size views again after their visibility is set, so
        // bindDivider works from their final states.
        val languageViewNew =
            helper.getView<View>(R.id.languageView) as TextView
        val itemSizeView =
            helper.getView<View>(R.id.sizeView) as TextView
        lineView.bindDivider(languageViewNew, itemSizeView)
        helper
            .setText(R.id.tv_name, item.title)
            .addOnClickListener(R.id.root)

        // A new model is built on every bind, carrying the entry id as a string in nativeIdString.
        val appModel = AppModel()
        appModel.classType = item.classType
        appModel.md5 = item.getMD5()
        appModel.fileSize = item.fileSize
        appModel.nativeIdString = item.id.toString()
        appModel.platform = platform
        appModel.fileLink = item.fileLink
        appModel.packageName = item.packageName
        appModel.versionCode = item.versionCode
        appModel.versionName = item.versionName
        appModel.minSdkVersion = item.minSdkVersion
        appModel.maxSdkVersion = item.maxSdkVersion
        appModel.appName = item.title
        appModel.appIcon = item.icon
        val downloadView = helper.getView<ProgressBar>(R.id.downloadButton)
        DownloadHandleHelper.attachDownloadButtonFromView(
            downloadView, appModel)
    }
}
