/*
 * Renders one menu group's child items as a grid of selectable tags in a vlayout section. The item
 * count comes from menuList, and a null list yields 0. The adapter keeps no selection state. Each
 * bind asks getTagSelectStatus for the tag's state, passing the group's multi-choice flag, and
 * each click reports the tag and its group through onTagClick. After a click, the caller must
 * rebind for the styling to change.
 */
package com.norvinor.market.handheld.ui.list

import android.graphics.drawable.GradientDrawable
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemCategoryTagBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.util.setSelectedStyle

class ListFilterMenuAdapter(
    private val menuGroupModel: MenuGroupModel,
    private val isBottomView: Boolean,
    private val mSpanCount: Int,
    private val getTagSelectStatus: (MenuChildModel, Boolean) -> Boolean,
    private val onTagClick: (MenuChildModel, MenuGroupModel) -> Unit
): BaseBindingDelegateAdapter<HandheldItemCategoryTagBinding>() {

    override fun getItemCount(): Int {
        return menuGroupModel.menuList?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemCategoryTagBinding>,
        position: Int
    ) {
        // getOrNull skips binding when position is past the end of the list or the list is null.
        menuGroupModel.menuList?.getOrNull(position)?.also { menu ->
            holder.binding.root.apply {
                text = menu.name
                setSelectedStyle(getTagSelectStatus(menu, menuGroupModel.isMultiChoice))
                setOnClickListener { onTagClick(menu, menuGroupModel) }
            }
        }
    }

    fun getTitle(): String? {
        return menuGroupModel.title
    }

    override fun onCreateLayoutHelper(): GridLayoutHelper {
        // The grid uses mSpanCount columns and the item count at the time the helper is created,
        // with a dp_10 gap.
        return GridLayoutHelper(
            mSpanCount,
            getItemCount(),
            getDimensionSize(this, R.dimen.dp_10_handheld)
        ).apply {
            // With auto-expand off, a short last row keeps its cell width instead of stretching to
            // fill the row.
            setAutoExpand(false)
            val dpSize = getDimensionSize(this, R.dimen.dp_20_handheld)
            // Only the bottom group gets bottom padding, which closes off the card.
            setPadding(dpSize, 0, dpSize, (if (isBottomView) dpSize else 0 ))
            setLayoutViewBindListener { view, _ ->
                GradientDrawable().apply {
                    setColor(getColorCompat(this, R.color.color_surface_unfocused_handheld))
                    if (isBottomView) {
                        val f = getDimensionFloat(this, R.dimen.dp_5_handheld)
                        // The radii are pairs for the top-left, top-right, bottom-right and
                        // bottom-left corners, so only the two bottom corners are rounded on the
                        // last group.
                        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, f, f, f, f)
                    }
                }.also { drawable -> view.background = drawable }
            }
        }
    }

}
