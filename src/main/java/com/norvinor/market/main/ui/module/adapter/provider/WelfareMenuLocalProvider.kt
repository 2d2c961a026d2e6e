/*
 * Turns a module's diyMenu into one mixed-list entry and lays the menus out in a six-span grid. On
 * every bind, convertGroup builds a fresh MenuAdapter and GridLayoutManager, and the layout
 * manager asks the adapter for each item's span. Items normally take half a row. When the count is
 * odd and above two, the last three items share one row. Last-row items show their name below the
 * icon, while the others show it to the right with a hint key. A click passes the item's jump type
 * and title to JumpTypeUtil.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemEntity
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemProvider
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ModuleItemWelfareMenuLocalProviderBinding
import com.norvinor.market.databinding.ModuleLayoutWelfareMenuLocalProviderBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon

/**
 * 福利菜单模块-客适配器
 */
class WelfareMenuLocalProvider :
    MixItemProvider<ModuleStyleEntity, ModuleLayoutWelfareMenuLocalProviderBinding, AbcEmptyLayoutBinding>() {

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<MixItemEntity> {
        val menus = multiItemEntity.diyMenu
        return mutableListOf(
            MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                menus, true, false, true, false
            )
        )
    }

    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: MixItemEntity?
    ) {
        //do nothing
    }

    override fun convertGroup(
        binding: ModuleLayoutWelfareMenuLocalProviderBinding,
        mixItemEntity: MixItemEntity?
    ) {
        // An empty list, or a value that is not a list, returns early and leaves the grid as it
        // was.
        val menuList = (mixItemEntity?.value as? MutableList<*>)?.filterIsInstance<ChannelItem>() ?: emptyList()
        if (menuList.isEmpty()) return

        // The binding's root is the RecyclerView itself.
        val recyclerView = binding.root
        recyclerView.isNestedScrollingEnabled = false
        val menuAdapter = MenuAdapter(menuList)
        // The grid has getSpanCount() columns (6), and each item's width comes from
        // getItemSpanSize.
        val layoutManager = GridLayoutManager(
            recyclerView.context, menuAdapter.getSpanCount(), RecyclerView.VERTICAL, false
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return menuAdapter.getItemSpanSize(position)
                }
            }
        }
        recyclerView.layoutManager = layoutManager

        recyclerView.setupOffsetDecoration {
            setMainAxisSpaceRes(R.dimen.dp_10)
            setCrossAxisSpaceRes(R.dimen.dp_10)
        }
        menuAdapter.bindToRecyclerView(recyclerView)
    }

    inner class MenuAdapter(menuList: List<ChannelItem>) :
        BaseBindingAdapter<ChannelItem, ModuleItemWelfareMenuLocalProviderBinding>(menuList) {

        private val normalSpanDivisor = 2
        private val lastRowSpanDivisor = 3
        /**
         * Six spans divide evenly into halves (3 each) and thirds (2 each).
         */
        private val spanCount = normalSpanDivisor * lastRowSpanDivisor
        // an odd item count above two puts the last three items into one row
        private val hasLoneLastRow = (menuList.size > normalSpanDivisor
                && menuList.size % normalSpanDivisor != 0)

        @SuppressLint("WrongConstant")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ModuleItemWelfareMenuLocalProviderBinding>,
            item: ChannelItem?
        ) {
            if (item == null) return
            val binding = holder.binding
            binding.iconView.loadAppIcon(item.icon)
            // The row is decided by the holder's current adapter position.
            val isInLastRow = isInLastRow(holder.bindingAdapterPosition)
            if (isInLastRow) {
                binding.rightTitleLayout.setGone()
                binding.bottomNameView.setVisible()
                // Both branches set both biases, so a recycled holder never keeps the other row's
                // placement. The change applies only when the params are
                // ConstraintLayout.LayoutParams.
                binding.iconShadowLayout.layoutParams.let{
                    if (it is ConstraintLayout.LayoutParams){
                        it.verticalBias = 0.1f
                        it.horizontalBias = 0.5f
                        binding.iconShadowLayout.layoutParams = it
                    }
                }
            } else {
                binding.bottomNameView.setGone()
                binding.rightTitleLayout.setVisible()
                binding.iconShadowLayout.layoutParams.let{
                    if (it is ConstraintLayout.LayoutParams){
                        it.verticalBias = 0.5f
                        it.horizontalBias = 0.1f
                        binding.iconShadowLayout.layoutParams = it
                    }
                }
            }
            val title = item.getText()
            binding.rightNameView.text = title
            binding.bottomNameView.text = title
            // Titles not listed in mapTitleToKey get an empty hint.
            binding.rightHintView.text = mapTitleToKey(title)
            binding.root.setOnClickListener { view ->
                onItemClick(item, title, view)
            }
        }

        private fun onItemClick(item: ChannelItem, s: String, view: View) {
            // The item's jump type and title are passed on, and the two middle arguments stay
            // null.
            JumpTypeUtil.jumpByType(view.context, item.getJumpType(), null, null, s)
        }

        private fun mapTitleToKey(name: String): String {
            return when (name) {
                "代金券" -> {
                    "Voucher"
                }

                "回收小号" -> {
                    "Recycler"
                }

                "礼包中心" -> {
                    "GiftCenter"
                }

                "自助返利" -> {
                    "Rebate"
                }

                "账号交易" -> {
                    "Account"
                }

                else -> ""
            }
        }

        fun getSpanCount(): Int = spanCount

        /**
         * With five items, hasLoneLastRow is true and positions 2 to 4 form the last row.
         * Positions 0 and 1 each get 6 / 2 = 3 spans, and positions 2, 3 and 4 each get 6 / 3 = 2.
         * With four items, or with two or fewer, every item gets 3 spans.
         */
        fun getItemSpanSize(position: Int): Int {
            return if (isInLastRow(position)) {
                getSpanCount() / lastRowSpanDivisor
            } else {
                getSpanCount() / normalSpanDivisor
            }
        }

        /**
         * Both conditions must hold, so an even count or a count of two or fewer never has a last
         * row.
         */
        private fun isInLastRow(position: Int) =
            position >= (data.size - lastRowSpanDivisor) && hasLoneLastRow


    }
}
