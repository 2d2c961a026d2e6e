/*
 * Binds one publisher card in a horizontal strip. The card gets edge-aware margins, shows the
 * publisher cover, and holds a nested list of at most three of the publisher's apps. Each bind
 * builds a fresh AppGridAdapter on the nested RecyclerView. That adapter fills each app cell and
 * sends cell taps to the app, while a tap on the card itself goes through JumpTypeUtil with the
 * company id.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeStyleSimpleAppBinding
import com.norvinor.market.databinding.ModuleItemCompanyRollListBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.extension.setMaskIcon

/**
 * 游戏发行商横向滚动列表项
 */
class ModuleCompanyRollViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    /**
     * A null item, or anything other than a CompanyEntity, leaves the view as it was.
     */
    override fun bindItem(itemData: ModuleItemModel?) {
        val viewData = itemData?.viewData ?: return
        if (viewData !is CompanyEntity) return
        // adapterPosition picks the margins: the first card starts dp_15 from the edge and later
        // cards start dp_10 after their neighbour. Only the last card gets a dp_15 end margin.
        val adapterPosition = adapterPosition
        val dp15Size = getDimensionOffset(R.dimen.dp_15)
        val dp10Size = getDimensionOffset(R.dimen.dp_10)
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mp ->
            mp.marginStart = if (adapterPosition == 0) dp15Size else dp10Size
            mp.marginEnd = if (adapterPosition == mAdapter.data.size - 1) dp15Size else 0
            itemView.layoutParams = mp
        }
        val binding: ModuleItemCompanyRollListBinding = ModuleItemCompanyRollListBinding.bind(itemView)
        binding.coverImageView.loadCover(viewData.companyCover, false)
        binding.appRecyclerView.apply {
            setVerticalLayout(3)
            setNestedScrollingEnabled(false)
            // The same RecyclerView is bound again on each reuse of the holder, so the decoration
            // is only added while none is present; adding it every time would stack the spacing.
            if (itemDecorationCount == 0) addItemDecoration(
                SuperOffsetDecoration.Builder()
                    .setCrossAxisEdgeSpaceRes(R.dimen.dp_10)
                    .setCrossAxisSpaceRes(R.dimen.dp_5)
                    .build())
        }.run {
            // A new adapter replaces the previous one on every bind, so no app list carries over
            // from earlier data.
            AppGridAdapter().also { it.bindToRecyclerView(this) }
        }.apply {
            val appList = viewData.appList
            if (appList != null) {
                // Only the first three apps are shown; for example, a list of 5 shows items 0 to
                // 2. A null list clears the grid.
                if (appList.size > 3) {
                    setNewData(appList.subList(0,3))
                } else {
                    setNewData(appList)
                }

            } else {
                setNewData(null)
            }
        }

        itemView.setOnClickListener { view  ->
            val context = view.context
            // Taps on the card use jump id 8 with the company id as a string, while taps on app
            // cells are handled by AppGridAdapter's own listeners.
            JumpTypeUtil.jumpWithJumpId(context, 8, null, null, null, viewData.companyId.toString())
        }
    }

    inner class AppGridAdapter : BaseBindingAdapter<AppModel, ItemHomeStyleSimpleAppBinding>() {
        /**
         * Null entries are left unbound, and every bound cell is given a fixed dp_70 width.
         */
        override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeStyleSimpleAppBinding>, appModel: AppModel?) {
            if (appModel == null) return
            holder.itemView.layoutParams?.let {
                it.width = getDimensionSize(R.dimen.dp_70)
                holder.itemView.layoutParams = it
            }
            val binding = holder.binding
            binding.iconView.loadAppIcon(appModel.appIcon)
            binding.iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
            binding.nameView.text = appModel.appName
            // A cell tap opens that app by its appId and platform rather than the publisher page.
            holder.itemView.setOnClickListener { view: View ->
                JumpTypeUtil.jumpByJumpId(view.context, appModel.appId, appModel.platform)
            }
        }
    }
}
