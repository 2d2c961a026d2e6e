/*
 * Binds a standard game row from an AppModel, a MiniGameEntity, or both. The caller supplies the
 * padding, margins and corner radii. The name comes first from the mini game, while the icon, id,
 * click target and download data come from the app model. The action button follows the add/share
 * or download logic, and isNeedDisplayDownloadButton decides whether the download button appears
 * at all.
 */
package app.gamelist

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemStandardGameViewBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper


/**
 * 标准样式游戏项绑定
 */
fun ModuleItemStandardGameViewBinding.bindStandardGame(
    appModel: AppModel?,
    miniGameEntity: MiniGameEntity?,
    topRadius: Float,
    bottomRadius: Float,
    marginHorizontal: Int,
    topPadding: Int,
    bottomPadding: Int,
    horizontalPadding: Int,
    actionType: Int,
    addedItemIdList: List<Long>?,
    isNeedDisplayDownloadButton: Boolean,
    lockedTagNameList: List<String>?,
    onAddClickListener: View.OnClickListener?
){
    // Padding, margins and background are set on every call, so a reused row never keeps the shape
    // from an earlier binding.
    root.apply {
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        layoutParams?.let {
            (it as ViewGroup.MarginLayoutParams).apply {
                marginStart = marginHorizontal
                marginEnd = marginHorizontal
            }
            layoutParams = it
        }
        val backgroundDrawable = GradientDrawable().apply {
            setColor(getColorCompat(R.color.color_surface))
            //圆角 按照顺时针方向
            cornerRadii = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
        }
        background = backgroundDrawable
    }
    // With no app model the id is 0, so the added-state check looks for 0 in the list.
    val appId = appModel?.appId ?: 0L
    // The mini game icon is used only when appModel is null. A present model with a null icon
    // gives "".
    val appIcon = if (appModel == null) miniGameEntity?.icon ?: "" else appModel.appIcon ?: ""
    iconImageView.loadAppIcon(appIcon)
    iconMaskView.setMaskIcon(appModel?.hasCheat == true, appModel?.tag)
    // The mini game name wins; the app name is used only when the mini game or its name is null.
    nameView.text = miniGameEntity?.gameName ?: appModel?.appName //游戏名
    tagRecyclerView.bindTags(appModel, miniGameEntity, lockedTagNameList) //标签列表
    if(appModel?.edition.isNullOrEmpty()){
        subtitleView.visibility = View.GONE //版本
    } else {
        subtitleView.visibility = View.VISIBLE //版本
        subtitleView.text = appModel?.edition ?: ""
    }
    languageView.bindLanguage(appModel, miniGameEntity) //语言
    sizeView.bindSize(appModel)
    lineView.bindDivider(languageView, sizeView) //语言与大小之间的分割线
    // With a null appModel, null id and platform are passed to jumpByJumpId.
    root.setOnClickListener {//给整体卡片绑定跳转事件
        JumpTypeUtil.jumpByJumpId(it.context, appModel?.appId, appModel?.platform)
    }
    // In add mode, the label and status come from membership in addedItemIdList and from
    // actionType, where 4 means share.
    if (actionType != 0) {
        downloadButton.setVisible()
        if (addedItemIdList != null && addedItemIdList.contains(appId)) {
            downloadButton.setNormalDisplayStatus(1)
            downloadButton.text = "已添加"
        } else {
            downloadButton.setNormalDisplayStatus(0)
            if (actionType == 4) {
                downloadButton.text = "分享"
            } else {
                downloadButton.text = "添加"
            }
        }
        downloadButton.setOnClickListener {
            onAddClickListener?.onClick(it)
        }
    } else {
        // When the button should be shown but appModel is null, it becomes visible without any
        // download handling attached.
        if (!isNeedDisplayDownloadButton) {
            downloadButton.setGone()
        } else {
            downloadButton.setVisible()
            if (appModel != null) {
                DownloadHandleHelper.attachDownloadButtonFromView(downloadButton, appModel)
            }
        }
    }
}
