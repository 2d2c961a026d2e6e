/*
 * Binds sharing entries into search result cards, where each SharingEntity fills an icon, name,
 * size, version text and tag chips. Each card's download button is driven by DownloadHandleHelper
 * through an AppModel built from the entity. Tapping a card jumps through JumpTypeUtil using the
 * entry's id. The no-argument constructor uses the default card layout with no data, which callers
 * fill in later.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.FloatLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import tags.GameTagHelper

class SearchResultUiSharingListAdapter : BaseQuickAdapter<SharingEntity, BaseViewHolder> {

    /**
     * Starts empty with the default layout, and SearchResultUiParentAdapter supplies the data
     * afterwards with setNewData.
     */
    constructor() : this(null, R.layout.item_search_result_sharing_list)

    /**
     * Lets a caller choose a different layout, and the nullable view lookups in convert allow such
     * a layout to leave out any of the optional views.
     */
    constructor(data: List<SharingEntity>?, @LayoutRes layoutResId: Int) : super(layoutResId, data)

    /** 为false时首项增加顶部外边距 */
    private var applyTopMargin = true


    /**
     * 点击跳转
     */
    private fun SharingEntity.jumpToSharing(view: View) {
        JumpTypeUtil.jumpByJumpId(view.context, id, 99)
    }

    override fun convert(helper: BaseViewHolder, item: SharingEntity?) {
        if (item == null) {
            return
        }
        // This block runs only when applyTopMargin is false, and then only position 0 gets a 10dp
        // top margin, converted to pixels by ScreenUtils.
        if (!applyTopMargin) {
            val position = helper.layoutPosition
            val rlRoot = helper.getView<ConstraintLayout>(R.id.rl_root)
            val layoutParams = rlRoot.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                layoutParams.topMargin = ScreenUtils.dpToPx(10f)
            }
            rlRoot.layoutParams = layoutParams
        }
        // The listener is set on every bind, so a recycled card always opens the entry it
        // currently shows.
        helper.itemView.setOnClickListener {
            item.jumpToSharing(it)
        }
        val iconView = helper.getView<ImageView?>(R.id.iconView)
        iconView?.let {
            GlideImageLoader.loadAppIcon(
                mContext,
                item.iconPath,
                it,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
        val nameView = helper.getView<TextView?>(R.id.nameView)
        nameView?.text = item.name
        val downloadButton = helper.getView<ProgressBar?>(R.id.downloadButton)
        downloadButton?.apply {
            // Visibility, state and text are reset on each bind before DownloadHandleHelper
            // attaches, since the button may still carry state from an entry shown earlier.
            isVisible = true
            setState(0)
            setText("下载")
            // Builds the AppModel that the download helper works with from the sharing entity.
            val model = AppModel().apply {
                parseFromSharingEntity(item)
            }
            DownloadHandleHelper.attachDownloadButtonFromView(this, model)
        }
        val sizeView = helper.getView<TextView?>(R.id.sizeView)
        // A null fileSize is formatted as 0.
        sizeView?.text = FileSizeFormatter.formatSizeWithUnits(item.fileSize ?: 0)
        val typeView = helper.getView<TextView?>(R.id.typeView)
        typeView?.text = item.versionName
        val tagsLayout = helper.getView<FloatLayout?>(R.id.tagLayout)
        tagsLayout?.let {
            // Tags are split from the entity's tags value and added to the float layout using the
            // red_fdb6bc colour resource.
            val gameGenreList = GameTagHelper.splitTags(item.tags)
            GameTagHelper.addTagViews(it, gameGenreList, 0, null, ContextCompat.getColor(mContext, R.color.red_fdb6bc))
        }
    }
}
