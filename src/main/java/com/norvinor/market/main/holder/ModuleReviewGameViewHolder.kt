/*
 * Binds one game card in a module list: covers and screenshots, the name with its edition, the
 * score, the summary, and a button that either drives a download or acts as an add or share
 * selector. The constructor flags are fixed for each holder. isRollEnable makes a fixed-width card
 * for a horizontal strip, and either isRollEnable or isInList shows the score. The init block
 * rewires the bottom layout once, while bindItem runs on every bind and reapplies margins, texts,
 * button state and listeners for the current AppModel.
 */
package com.norvinor.market.main.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemReviewGameViewBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.activity.PlayerActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.work.helper.DownloadHandleHelper

class ModuleReviewGameViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View,
    private val isRollEnable: Boolean = false,
    isInList: Boolean = false,
    isDarkButton: Boolean = false
) : ModuleViewHolder(adapter, itemView) {
    init {
        val mContext = itemView.context
        val binding = ModuleItemReviewGameViewBinding.bind(itemView)
        // Anchors the bottom layout's top to the cover list and clears its bottom-to-bottom
        // constraint, so it sits below the covers instead of being pinned to the parent's bottom;
        // this is skipped when the view has no layout params yet.
        val bottomLayoutParams = binding.bottomLayout.layoutParams
        if (bottomLayoutParams != null) {
            val bottomLayoutLayoutParams = bottomLayoutParams as ConstraintLayout.LayoutParams
            bottomLayoutLayoutParams.topToBottom = binding.coverRecyclerView.id
            bottomLayoutLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.bottomLayout.layoutParams = bottomLayoutParams
        }
        binding.bottomLayout.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_bottom_10)
        val onSurfaceColor = ContextCompat.getColor(mContext, R.color.color_on_surface)
        binding.nameView.setTextColor(onSurfaceColor)
        binding.descriptionView.setTextColor(onSurfaceColor)
        // Score views are shown when the card is in a horizontal strip or in a list, and removed
        // in every other case.
        if (isRollEnable) {
            binding.scoreIconView.visibility = View.VISIBLE
            binding.scoreTextView.visibility = View.VISIBLE
        } else if (isInList) {
            binding.scoreIconView.visibility = View.VISIBLE
            binding.scoreTextView.visibility = View.VISIBLE
        } else {
            binding.scoreIconView.visibility = View.GONE
            binding.scoreTextView.visibility = View.GONE
        }
    }

    override fun bindItem(itemData: ModuleItemModel?) {
        val itemModel = itemData?.viewData as AppModel?
        if (itemModel == null) {
            return
        }
        val gameId = itemModel.appId
        val binding = ModuleItemReviewGameViewBinding.bind(itemView)
        val mContext = binding.root.context
        val i15 = mContext.resources.getDimensionPixelOffset(R.dimen.dp_15)
        val i10 = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)

        // Margins depend on adapterPosition, so they are recomputed on each bind. In roll mode a
        // 3-item strip gives position 0 a dp_15 left margin, position 1 dp_10, and position 2
        // dp_10 on the left plus dp_15 on the right, so only the strip's ends get the wider outer
        // gap.
        val itemViewLayoutParams = itemView.layoutParams
        if (itemViewLayoutParams != null) {
            val params = itemViewLayoutParams as ViewGroup.MarginLayoutParams
            if (isRollEnable) {
                itemViewLayoutParams.width =
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_320)
                params.leftMargin = if (adapterPosition == 0) {
                    i15
                } else {
                    i10
                }
                params.rightMargin =
                    if (adapterPosition != adapter.itemCount - 1) 0 else i15
                params.topMargin = 0
            } else {
                itemViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.leftMargin = i15
                params.rightMargin = i15
                params.topMargin = i15
            }
            itemView.layoutParams = itemViewLayoutParams
        }

        binding.coverRecyclerView.loadCover(
            itemModel.appCover,
            itemModel.appScreenshot
        )
        // The edition is appended directly after the name with no separator; a null or empty
        // edition leaves just the name.
        binding.nameView.text = "${itemModel.appName}${
            if (itemModel.edition.isNullOrEmpty()) {
                ""
            } else {
                itemModel.edition
            }
        }"
        binding.videoPlayView.isVisible = !itemModel.appVideo.isNullOrEmpty()
        // Strips the "分" character from the score text so only the number is shown.
        binding.scoreTextView.text = itemModel.scoreText.replace("分", "")
        val descText =
            if (itemModel.summary.isNullOrEmpty()) "" else itemModel.summary?.trim() ?: ""
        // A blank summary hides the description only outside roll mode; in a strip the view stays
        // visible with empty text.
        if (descText.isBlank() && !isRollEnable) {
            binding.descriptionView.visibility = View.GONE
        } else {
            binding.descriptionView.visibility = View.VISIBLE
            binding.descriptionView.text = descText

        }
        binding.downloadButton.also { downloadButton ->
            downloadButton.setVisible()
            // When the adapter's actionType is nonzero the button works as a selector. An appId
            // found in selectedIds gets status 1, no border and "已添加". Any other appId gets status
            // 0, a dp_2 border, and "分享" for actionType 4 or "添加" otherwise. A null selectedIds
            // counts as not selected.
            if (adapter is ModuleStyleListItemAdapter
                && adapter.actionType != 0
            ) {
                downloadButton.isVisible = true
                val actionIdList = adapter.selectedIds
                val contain = actionIdList?.contains(gameId) ?: false
                if (contain) {
                    downloadButton.setNormalDisplayStatus(1)
                    downloadButton.setBorderWidth(0f)
                    downloadButton.text = "已添加"
                } else {
                    downloadButton.setNormalDisplayStatus(0)
                    downloadButton.setBorderWidth(context.resources.getDimension(R.dimen.dp_2))
                    if (adapter.actionType == 4) {
                        downloadButton.text = "分享"
                    } else {
                        downloadButton.text = "添加"
                    }
                }
                addOnClickListener(downloadButton.id)
            } else if (downloadButton.isVisible) {
                downloadButton.setNormalDisplayStatus(0)
                downloadButton.setBorderWidth(0f)
                DownloadHandleHelper.attachDownloadButtonFromView(
                    downloadButton,
                    itemModel
                )
            }
        }
        // Listeners are set on every bind so that a recycled view acts on the item it now shows.
        binding.videoPlayView.setOnClickListener { v ->
            openVideo(itemModel, v)
        }
        itemView.setOnClickListener { v ->
            openGameDetail(itemModel, v)
        }
    }

    /**
     * Does nothing when the model has no video; otherwise starts PlayerActivity with the whole
     * model under "extra_app".
     */
    private fun openVideo(itemModel: AppModel, view: View) {
        val appVideo = itemModel.appVideo
        if (appVideo.isNullOrEmpty()) {
            return
        }
        val intent = Intent(view.context, PlayerActivity::class.java)
        intent.putExtra("extra_app", itemModel)
        view.context.startActivity(intent)
    }

    /**
     * Jumps by appId and platform through JumpTypeUtil, using the holder's context.
     */
    private fun openGameDetail(itemModel: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(
            context,
            itemModel.appId,
            itemModel.platform
        )
    }
}
