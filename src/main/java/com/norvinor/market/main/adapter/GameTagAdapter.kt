/*
 * Turns a game's tag names into chip items for a list and styles each chip. The constructor builds
 * the whole item list once. Given tags become Tag entries, and those named in the locked list are
 * moved ahead by TagComparator. Then one status tag, new or gift, may be put at the very front
 * before setNewData hands the list to the base adapter. convert later styles each entry, choosing
 * sizes and colours by handheld mode and by the Tag flags.
 */
package com.norvinor.market.main.adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.marginEnd
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemGameTagBinding
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.util.DateUtils

/**
 * 游戏标签
 */
class GameTagAdapter(
    appModel: AppModel?,
    tags: List<String>?,
    lockedTagNameList: List<String>?,
    @param:ColorRes private val backgroundColor: Int?,
    @param:ColorRes private val textColor: Int?
) : BaseBindingAdapter<GameTagAdapter.Tag, ItemGameTagBinding>() {


    /**
     * Example: tags RPG, 动作, 休闲 with locked 休闲 and a release three days ago give 新, 休闲, RPG, 动作.
     * Null tags give an empty list, so only the status tag, if any, is shown.
     */
    init {
        val newData = mutableListOf<Tag>()
        // 当前游戏标签
        tags?.forEach {
            val tag = Tag()
            tag.text = it
            // Matching is exact string equality, and a null locked list leaves every tag unlocked.
            tag.isLocked = lockedTagNameList?.contains(it) == true
            newData.add(tag)
        }
        // Sorting is skipped for zero or one tag. The sort is stable, so tags keep their given
        // order inside the locked and unlocked groups.
        if (newData.size > 1) {
            newData.sortWith(TagComparator())
        }
        // At most one status tag is added: a release seven days ago or less wins, and the gift
        // count is checked only otherwise. Inserting at index 0 puts it before the locked tags
        // that the sort placed first.
        appModel?.run {
            // 当前游戏是否是新游戏
            if (DateUtils.daysSince(appModel.releaseTime) <= 7) {
                val tag = Tag()
                tag.text = "新"
                tag.isNew = true
                newData.add(0, tag)
            } else {
                // 当前游戏是否有礼包
                if (totalGiftCount > 0) {
                    val tag = Tag()
                    tag.text = "礼包"
                    tag.isGift = true
                    newData.add(0, tag)
                }
            }
        }
        setNewData(newData)
    }

    /**
     * Every style property is set on each call, so no earlier tag's styling survives on this view.
     */
    override fun convert(
        holder: BaseBindingViewHolder<ItemGameTagBinding>,
        t: Tag?
    ) {
        val context = holder.binding.tagView
        holder.binding.tagView.text = t?.text
        val paddingVertical = if (ModelUtil.isHandheldMode()) {
            context.getDimensionSize(R.dimen.dp_2_handheld)
        } else {
            context.getDimensionSize(R.dimen.dp_2)
        }
        val paddingHorizontal = if (ModelUtil.isHandheldMode()) {
            context.getDimensionSize(R.dimen.dp_5_handheld)
        } else {
            context.getDimensionSize(R.dimen.dp_5)
        }
        holder.binding.tagView.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        // The end margin equals the horizontal padding, so the gap between chips also follows the
        // mode.
        holder.binding.tagView.marginEnd = paddingHorizontal
        // 设置字体大小
        val textSize = if (ModelUtil.isHandheldMode()) {
            context.getDimensionFloat(R.dimen.sp_10_handheld)
        } else {
            context.getDimensionFloat(R.dimen.textSizeInLabelMedium)
        }
        // The size is applied in pixels, matching the value read from the dimension resource.
        holder.binding.tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // In handheld mode the locked, new and gift flags are ignored. Every chip gets the
        // constructor colours, or the defaults when they are null.
        if (ModelUtil.isHandheldMode()) {
            val background = GradientDrawable()
            val originalColor = backgroundColor ?: R.color.color_background
            background.setColor(background.getColorCompat(originalColor))
            background.cornerRadius = background.getDimensionFloat(R.dimen.dp_3_handheld)
            holder.binding.tagView.background = background
            //设置文字颜色
            val colorTagOff = R.color.color_filter_off
            val colorTag = textColor ?: colorTagOff
            holder.binding.tagView.setTextColor(context.getColorCompat(colorTag))
        } else {
            // Flags are checked in the order locked, new, gift. A status tag is never locked and a
            // name tag is never new or gift, so each tag has at most one flag set.
            if (t?.isLocked == true) {
                //锁定
                holder.binding.tagView.setBackgroundResource(R.drawable.shape_solid_color_tag_on_corner_3)
                holder.binding.tagView.setTextColor(context.getColorCompat(R.color.color_filter_on))
            } else if (t?.isNew == true) {
                //红色
                holder.binding.tagView.setBackgroundResource(R.drawable.shape_solid_red_ffe9e9_corner_3)
                holder.binding.tagView.setTextColor(context.getColorCompat(R.color.red_ed3131))
            } else if (t?.isGift == true) {
                //橙色
                holder.binding.tagView.setBackgroundResource(R.drawable.shape_solid_orange_ffeee2_corner_3)
                holder.binding.tagView.setTextColor(context.getColorCompat(R.color.orange_ff6500))
            } else {
                // Plain tags use a drawable built from the constructor colours, the same as in
                // handheld mode but with the non-handheld corner size.
                val background = GradientDrawable()
                val originalColor = backgroundColor ?: R.color.color_background
                background.setColor(background.getColorCompat(originalColor))
                background.cornerRadius = background.getDimensionFloat(R.dimen.dp_3)
                holder.binding.tagView.background = background
                //设置文字颜色
                val colorTagOff = R.color.color_filter_off
                val colorTag = textColor ?: colorTagOff
                holder.binding.tagView.setTextColor(context.getColorCompat(colorTag))
            }
        }
    }

    /**
     * Declared inner, so each instance needs the adapter and is created only inside it.
     */
    inner class Tag {

        var text: String = ""
        var isNew = false
        var isGift = false
        var isLocked = false
    }

    // 锁定的标签排在前面
    class TagComparator : Comparator<Tag> {
        /**
         * Arguments are swapped so that true sorts before false. For o1 unlocked and o2 locked the
         * result is positive, placing o1 after o2; equal lock states compare as 0.
         */
        override fun compare(o1: Tag, o2: Tag): Int {
            return compareValues(o2.isLocked, o1.isLocked)
        }

    }
}
