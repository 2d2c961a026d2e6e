/*
 * Shows a company module: a cover image, a company logo and a horizontal app strip, where the
 * company block fades out as the strip scrolls over the logo. bindContent installs the layout
 * manager, a HomeStyleSimpleAppAdapter and one scroll listener, which it keeps in the
 * RecyclerView's tag. createHeadEntity stamps every app with platformType and splits off a header
 * copy. bindHead fills the title, cover, logo and the "more" button, then passes the apps to the
 * adapter set up in bindContent.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemCpHorizontalBinding
import com.norvinor.market.main.adapter.HomeStyleSimpleAppAdapter
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadCover
import moduleadapter.HeadItem

class GameRollWithCompanyProvider(private val platformType: Int) :
    HeadItem<List<AppModel>, ItemCpHorizontalBinding>() {

    override fun bindContent(binding: ItemCpHorizontalBinding) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false

            HomeStyleSimpleAppAdapter(
                itemWidth = getDimensionSize(R.dimen.dp_90),
                textColorRes = R.color.color_on_primary
            )
                .bindToRecyclerView(this)

            // Fades the company info out as the first item moves over the company icon
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The icon's right edge inside its parent, for example a left of 16 px plus a
                    // width of 48 px gives 64.
                    val companyIconWith: Int = binding.companyIconView.run {
                        left + measuredWidth
                    }
                    val animationWidth: Int = getDimensionSize(R.dimen.dp_30)
                    val targetWidth = companyIconWith + animationWidth
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        ?: return
                    // Once item 0 is scrolled off and detached, this returns early and the alpha
                    // keeps its last value.
                    val firstView: View = layoutManager.findViewByPosition(0) ?: return
                    val firstViewLeft = firstView.left
                    // With an edge of 64 and an animation width of 30, the target is 94. A first
                    // item at left 94 or more gives alpha 1, at 79 it gives (79 - 64) / 30 = 0.5,
                    // and at 64 or less it gives 0.
                    val offsetAlphaValue = if (firstViewLeft < targetWidth) {
                        if (firstViewLeft > companyIconWith) {
                            ((firstViewLeft - companyIconWith) * 1.0f) / animationWidth
                        } else {
                            0f
                        }
                    } else {
                        1f
                    }
                    binding.companyLayout.alpha = offsetAlphaValue
                }
            }
            // Removing the listener stored by an earlier bindContent call keeps a single fading
            // listener on this RecyclerView. A tag of any other type is simply replaced by setTag
            // below.
            tag?.let { oldScrollListener ->
                if (oldScrollListener is RecyclerView.OnScrollListener) {
                    removeOnScrollListener(oldScrollListener)
                }
            }

            setTag(scrollListener)
            addOnScrollListener(scrollListener)

        }
    }

    override fun bindHead(binding: ItemCpHorizontalBinding, headEntity: HeadOnlyEntity<List<AppModel>>?) {

        val headData = headEntity?.headData
        val childData = headEntity?.headValue
        binding.titleView.text = headData?.title

        val actionEntity = headData?.button
        var actionType = actionEntity?.text
        // Only one trailing ">" is stripped, so "More>" becomes "More".
        if (actionType != null && actionType.endsWith(">")) {
            actionType = actionType.substring(0, actionType.length - 1)
        }
        binding.moreView.run {
            // The button is shown even when there is no button entity or its text is null. Clicks
            // then do nothing in onMoreClick.
            setVisible()
            text = actionType
            // The lambda captures this bind's button and header, so a later bind replaces both.
            setOnClickListener { view ->
                onMoreClick(actionEntity, headData, view)
            }
        }
        binding.coverImageView.loadCover(headData?.cover, false)
        binding.companyIconView.loadAppIcon(headData?.logo)

        (binding.recyclerView.adapter as? HomeStyleSimpleAppAdapter)
            ?.setNewData(childData)
    }

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<AppModel>> {
        val apps = moduleStyleEntity.data
        // This changes the AppModel objects in the module's data in place, before the header is
        // cloned.
        apps.forEach { app -> app.platformDefault = platformType }
        val head = moduleStyleEntity.clone().apply { this.dataJsonObject = null }
        return HeadOnlyEntity(head, apps)
    }

    companion object {
        private fun onMoreClick(
            moduleButtonEntity: ModuleStyleButtonEntity?,
            moduleHeadEntity: ModuleStyleEntity?,
            v: View
        ) {
            val context = v.context
            if (moduleButtonEntity == null) return
            // Nothing happens without a button entity. Jump type, action and parameters all come
            // from it, and the module title is passed along.
            JumpTypeUtil.jumpByType(
                context, moduleButtonEntity.jumpType,
                moduleButtonEntity.action,
                moduleButtonEntity.paramJsonObject,
                moduleHeadEntity?.title
            )
        }
    }

}
