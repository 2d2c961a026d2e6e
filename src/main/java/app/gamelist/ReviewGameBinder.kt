/*
 * Binds one AppModel into the cover-style review game card, in one of three layouts. The three
 * public functions differ only in the flags they pass to bindCoverContent: a head card (vertical,
 * text overlaid on the cover, no score), a horizontal row item (fixed width, margins that depend
 * on its position, score always shown) and a vertical list item (full width). bindCoverContent
 * sets both the shown and the hidden state in each branch. This keeps a reused binding from
 * carrying state over from an earlier item. When actionType is non-zero, the button acts as an
 * add/share button that calls the caller's listener. Otherwise it is a download button, except on
 * the head card, where it is hidden.
 */
package app.gamelist

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemReviewGameViewBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.work.helper.DownloadHandleHelper

//region ===================== MODULE_REVIEW_GAME =====================

/**
 * 封面样式的头部项绑定
 */
fun ModuleItemReviewGameViewBinding.bindCoverHeader(
    coverAppModel: AppModel?,
    actionType: Int = 0,
    addedItemIdList: List<Long>? = null,
    onAddClickListener: View.OnClickListener? = null
) {
    // isFirst and isLast do not matter here, because the vertical layout ignores them.
    bindCoverContent(
        coverAppModel,
        isCoverHead = true,
        isDisplayScore = false,
        orientation = LinearLayout.VERTICAL,
        isFirst = false,
        isLast = false,
        actionType = actionType,
        addedItemIdList = addedItemIdList,
        onAddClickListener = onAddClickListener
    )
}

/**
 * 横向列表中的封面项绑定
 */
fun ModuleItemReviewGameViewBinding.bindCoverItem(
    coverAppModel: AppModel?,
    isFirst: Boolean,
    isLast: Boolean,
    isDisplayScore: Boolean = false,
    actionType: Int = 0,
    addedItemIdList: List<Long>? = null,
    onAddClickListener: View.OnClickListener? = null
) {
    // This is the only layout that uses isFirst and isLast, to pick the edge margins.
    bindCoverContent(
        coverAppModel,
        isCoverHead = false,
        isDisplayScore = isDisplayScore,
        orientation = LinearLayout.HORIZONTAL,
        isFirst = isFirst,
        isLast = isLast,
        actionType = actionType,
        addedItemIdList = addedItemIdList,
        onAddClickListener = onAddClickListener
    )
}

/**
 * 竖向列表中的封面项绑定
 */
fun ModuleItemReviewGameViewBinding.bindCoverList(
    coverAppModel: AppModel?,
    isDisplayScore: Boolean,
    actionType: Int,
    addedItemIdList: List<Long>?,
    onAddClickListener: View.OnClickListener?
) {
    // Every option is passed explicitly; none has a default here.
    bindCoverContent(
        coverAppModel,
        isCoverHead = false,
        isDisplayScore = isDisplayScore,
        orientation = LinearLayout.VERTICAL,
        isFirst = false,
        isLast = false,
        actionType = actionType,
        addedItemIdList = addedItemIdList,
        onAddClickListener = onAddClickListener
    )
}

private fun ModuleItemReviewGameViewBinding.bindCoverContent(
    coverAppModel: AppModel?,
    isCoverHead: Boolean,
    isDisplayScore: Boolean,
    orientation: Int,
    isFirst: Boolean,
    isLast: Boolean,
    actionType: Int,
    addedItemIdList: List<Long>?,
    onAddClickListener: View.OnClickListener?
) {

    // A null model hides the card and returns at once, so click listeners from an earlier binding
    // stay attached.
    if (coverAppModel == null) {
        root.setGone()
        return
    }
    root.setVisible()
    // The cast assumes bottomLayout sits in a ConstraintLayout; any other params type throws
    // ClassCastException. On the head card, the bottom panel is pinned to the cover's bottom edge,
    // overlaying it. Otherwise it is placed below the cover.
    val layoutParams = bottomLayout.layoutParams
    if(layoutParams!=null){
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            if(isCoverHead){
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = coverRecyclerView.id
            }else{
                topToBottom = coverRecyclerView.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
        // Assigning the params back makes the view request a new layout, so the changed
        // constraints take effect.
        bottomLayout.layoutParams = layoutParams
    }
    bottomLayout.setBackgroundResource(if(isCoverHead) R.drawable.shape_gradient_color_black else R.drawable.shape_solid_color_surface_corner_bottom_10)
    // The head card uses on-primary text over the black gradient panel; the other cards use
    // on-surface text over the surface panel.
    val textColor = if(isCoverHead){
        getColorCompat(R.color.color_on_primary)
    }else{
        getColorCompat(R.color.color_on_surface)
    }
    nameView.setTextColor(textColor)
    descriptionView.setTextColor(textColor)

    val coverRecyclerViewLayoutParams = coverRecyclerView.layoutParams
    if(coverRecyclerViewLayoutParams != null){
        (coverRecyclerViewLayoutParams as ConstraintLayout.LayoutParams).apply {
            // The cover height follows from its width. For example, a width of 320dp gives a
            // height of about 174.5dp (320 × 18 / 33).
            dimensionRatio = "33:18"
        }
        coverRecyclerView.layoutParams = coverRecyclerViewLayoutParams
    }
    // The score is hidden first and then shown only for horizontal items or when isDisplayScore is
    // set. The head card passes false and vertical, so it never shows a score.
    scoreIconView.setGone()
    scoreTextView.setGone()
    if(orientation == LinearLayout.HORIZONTAL || isDisplayScore){//横向显示时始终显示评分
        scoreIconView.setVisible()
        scoreTextView.setVisible()
    }
    //重置margin与大小
    val marginSize = getDimensionOffset(R.dimen.margin_size)
    val halfMargin = getDimensionOffset(R.dimen.dp_10)
    val rootLayoutParams = root.layoutParams
    if(rootLayoutParams!=null){
        (rootLayoutParams as ViewGroup.MarginLayoutParams)
        if(orientation == LinearLayout.HORIZONTAL){
            rootLayoutParams.width = getDimensionSize(R.dimen.dp_320)
            // Only the first item gets margin_size on its left; later items get dp_10 as the gap.
            // The last item also gets margin_size on its right. Middle items have no right margin,
            // because the next item's left margin makes the gap.
            rootLayoutParams.leftMargin = if(isFirst) marginSize else halfMargin
            rootLayoutParams.rightMargin = if(isLast) marginSize else 0
        }else{
            rootLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            rootLayoutParams.leftMargin = marginSize
            rootLayoutParams.rightMargin = marginSize
        }
        rootLayoutParams.topMargin = 0
        root.layoutParams = rootLayoutParams
    }
    coverRecyclerView.loadCover(coverAppModel.appCover, coverAppModel.appScreenshot)
    // The edition is appended directly, with no separator. A null or empty edition leaves just the
    // app name.
    nameView.text = "${coverAppModel.appName}${if(coverAppModel.edition.isNullOrEmpty()) "" else coverAppModel.edition}"
    videoPlayView.isVisible = !coverAppModel.appVideo.isNullOrEmpty()
    // Removes every "分" character, so "8.5分" becomes "8.5".
    scoreTextView.text = coverAppModel.scoreText.replace("分", "")
    //描述，如果是横向显示，描述为必填
    val summary = if(coverAppModel.summary.isNullOrEmpty()) "" else coverAppModel.summary?.trim() ?: ""
    // Horizontal items show the description even when it is blank. Vertical ones show it only when
    // it has visible text.
    if(orientation == LinearLayout.HORIZONTAL || summary.isNotBlank()){
        descriptionView.isVisible = true
        descriptionView.text = summary
    }else{
        descriptionView.isVisible = false
    }
    // In add mode, an appId found in addedItemIdList gets status 1 and "已添加". Otherwise it gets
    // status 0 and "分享" when actionType is 4, or "添加" for any other value. A null
    // onAddClickListener makes the click do nothing.
    if (actionType != 0) {
        downloadButton.setVisible()
        val jumpId = coverAppModel.appId
        if (addedItemIdList != null && addedItemIdList.contains(jumpId)) {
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
    } else if(isCoverHead){//如果是头部的话，不显示下载按钮
        downloadButton.setGone()
    }else{
        downloadButton.setVisible()
        DownloadHandleHelper.attachDownloadButtonFromView(downloadButton, coverAppModel)
    }
    // The lambda captures this model, so a later bind replaces it with a new listener.
    root.setOnClickListener {
        JumpTypeUtil.jumpByJumpId(it.context, coverAppModel.appId, coverAppModel.platform)
    }
}

//endregion ===================== MODULE_REVIEW_GAME =====================
