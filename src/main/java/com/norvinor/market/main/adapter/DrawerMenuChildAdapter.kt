/*
 * Renders the child options of one menu group as tag chips and keeps the shared jsonParams filter
 * map in step with taps on them. convert binds each MenuChildModel into the TextView built by
 * onCreateViewHolder and stores the group and child as view tags. It then applies either the
 * outlined "全部" style or the selected/unselected style from updateTagStyle. A tap goes through
 * onTagClick, which rejects options that isTagAvailable or the SortCode check forbid, then adds or
 * removes the option's key/value pairs in jsonParams. Selection is never stored on the item;
 * isTagSelected recomputes it from jsonParams each time a chip is styled or tapped.
 */
package com.norvinor.market.main.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.MenuCatalog

/**
 * 侧滑菜单子选项适配器
 */
class DrawerMenuChildAdapter(
    private val groupModel: MenuGroupModel,
    private val isSearchModel: Boolean,
    private val isEmuGame: Boolean,
    private val jsonParams: MutableMap<String, String>
) : BaseQuickAdapter<MenuChildModel, BaseViewHolder>(groupModel.menuList) {

    /**
     * Called with the tapped TextView after jsonParams has changed; when it is null the adapter
     * refreshes itself instead.
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * Called only for taps on the "全部" chip, which never edit jsonParams.
     */
    private var searchClickListener: View.OnClickListener? = null

    override fun convert(childHolder: BaseViewHolder, childModel: MenuChildModel?) {
        // A null item is skipped, and the row keeps whatever it last showed.
        childModel ?: return
        val itemView = childHolder.itemView
        val textView = itemView as FrameLayout
        val context = textView.context
        // text1 is the TextView added in onCreateViewHolder; a view without it is left unbound.
        val menuView = textView.findViewById<TextView>(android.R.id.text1)
            ?: return

        menuView.text = SpannableStringBuilder(childModel.name)
        // These tags must be set before updateTagStyle runs, because it and isTagSelected read the
        // models back from the view and return early when a tag is missing.
        menuView.setTag(R.id.filter_key, groupModel)
        menuView.setTag(R.id.filter_key2, childModel)

        // Only the group whose title matches the "TagId" group title treats text starting with
        // "全部" as the all option; the same text in any other group gets the normal tag style.
        val isAllTag = (menuView.text.startsWith("全部")
                && groupModel.title == MenuCatalog.getGroupTitle("TagId"))
        if (isAllTag) {
            //全部筛选项，样式为描边
            val background = GradientDrawable()
            background.cornerRadius = menuView.getDimensionFloat(R.dimen.dp_5)
            background.setStroke(menuView.getDimensionSize(R.dimen.dp_1), menuView.getColorCompat(R.color.color_divide))
            menuView.background = background
            menuView.setTextColor(menuView.getColorCompat(R.color.color_filter_off))
        } else {
            //筛选项更新背景颜色
            updateTagStyle(menuView)
        }
        // The listener is replaced on every bind, so a recycled view acts on its current child
        // model.
        menuView.setOnClickListener { view ->
            onTagClick(isAllTag, childModel, context, menuView, view)
        }
    }

    private fun onTagClick(
        isAllTag: Boolean,
        childModel: MenuChildModel,
        context: Context,
        menuView: TextView,
        view: View?
    ) {
        if (isAllTag) {
            //全部筛选项，不处理筛选项操作直接返回
            searchClickListener?.onClick(view)
            return
        }
        // In search mode this stops any option without a ClassType or ClassId key, shows a toast,
        // and leaves jsonParams untouched.
        if (!isTagAvailable(childModel.tagKeyValue)) {
            NormalUtil.showToast(context, "该选项搜索模式下不支持筛选")
            return
        }
        // While SortCode is 4, options carrying a Language key cannot be toggled.
        if (isChineseSort()) {
            val tagKeyValue = childModel.tagKeyValue
            if (tagKeyValue != null && tagKeyValue.containsKey("Language")) {
                NormalUtil.showToast(context, "该选项中文排序时不支持切换")
                return
            }
        }
        // Selection is read before the map is edited, so all entries of the option are either
        // removed together or added together.
        val isSelected = isTagSelected(menuView, groupModel.isMultiChoice)
        childModel.tagKeyValue?.iterator()?.forEach { entry ->
            if (isSelected) {
                if (groupModel.isMultiChoice) {
                    // Removal from a multi-choice value, e.g. dropping "5" from "3,5,,7": empty
                    // pieces and each "5" are discarded, giving "3,7". Removing the last value
                    // leaves an empty string under the key rather than deleting it.
                    val oldValue = jsonParams[entry.key] ?: ""
                    val newValue = StringBuilder()
                    //获取部分值
                    val oldValues = ArrayList<String>()
                    for (value in oldValue.split(",").toTypedArray()) {
                        if (value.isNotEmpty()) {
                            oldValues.add(value)
                        }
                    }
                    //排除掉要删除的那部分
                    for (value in oldValues) {
                        if (value != entry.value) {
                            if (newValue.isNotEmpty()) {
                                newValue.append(",")
                            }
                            newValue.append(value)
                        }
                    }
                    jsonParams[entry.key] = newValue.toString()
                } else {
                    // In a single-choice group, deselecting deletes the key entirely.
                    jsonParams.remove(entry.key)
                }
            } else {
                val oldValue = jsonParams[entry.key] ?: ""
                // Adding in a multi-choice group appends, e.g. "3" plus "5" gives "3,5". A missing
                // or empty value, or any single-choice group, is overwritten with the option's
                // value.
                if (oldValue.isNotEmpty() && groupModel.isMultiChoice) {
                    jsonParams[entry.key] = (oldValue + "," + entry.value)
                } else {
                    jsonParams[entry.key] = entry.value
                }
            }
        }
        clickListener?.onClick(menuView)
        if (clickListener == null) {
            //否则无监听的情况下会导致其它选中项的UI样式不更新
            notifyDataSetChanged()
        }
    }

    /**
     * Outside search mode every option is available. In search mode only maps with a ClassType or
     * ClassId key pass, and in emulator mode maps with a Language key pass too. A null map in
     * search mode gives false.
     */
    private fun isTagAvailable(keyValueMap: Map<String, String>?): Boolean {
        if (isEmuGame) {
            //模拟器游戏模式
            if (keyValueMap != null && keyValueMap.containsKey("Language")) {
                return true
            }
        }
        return (keyValueMap != null && keyValueMap.containsKey("ClassType"))
                || (keyValueMap != null && keyValueMap.containsKey("ClassId"))
                || !isSearchModel
    }

    /**
     * 是否选中
     */
    private fun isTagSelected(textView: TextView, isMultipleSelected: Boolean): Boolean {
        // A chip counts as selected only if every key/value pair of its option is found in
        // jsonParams. Under multi-choice a value must be one of the comma-separated items;
        // otherwise it must match exactly. An option with a null or empty map yields false.
        val childModel = textView.getTag(R.id.filter_key2) as MenuChildModel? ?: return false
        var isSelect: Boolean? = null
        childModel.tagKeyValue?.forEach { entry ->
            val key = entry.key
            val value = entry.value
            var isSelected = if (isMultipleSelected) {
                val multiValue = jsonParams[key]
                if (multiValue != null) {
                    val split = multiValue.split(",")
                    split.contains(value)
                } else {
                    false
                }
            } else {
                jsonParams[key] == value
            }
            if (key == "TagId") {
                //参数为TagId时强制视为选中
                isSelected = true
            }
            // The first entry seeds the result, and each later entry can only turn it false.
            isSelect = (isSelect == null || isSelect == true) && isSelected
        }
        return isSelect == true
    }

    /**
     * 是否为中文排序
     */
    private fun isChineseSort(): Boolean {
        val value = jsonParams["SortCode"]
        if (value.isNullOrEmpty()) {
            return false
        }
        // A non-numeric SortCode parses to 0 and so never matches 4.
        val sortCode = value.toIntOrNull() ?: 0
        return sortCode == 4
    }

    /**
     * 更新标签背景样式
     *
     * @param textView    TextView标签视图
     */
    private fun updateTagStyle(textView: TextView) {
        val context = textView.context
        val resources = context.resources
        val groupModel = textView.getTag(R.id.filter_key) as MenuGroupModel? ?: return
        val childModel = textView.getTag(R.id.filter_key2) as MenuChildModel? ?: return
        // Under SortCode 4, Language options ignore jsonParams: only "cn" shows as selected, and
        // all of them are marked not enabled.
        var isSelected = isTagSelected(textView, groupModel.isMultiChoice)
        var isEnable = true
        if (isChineseSort()) {
            //中文排序时，默认就选中中文
            val tagKeyValue = childModel.tagKeyValue
            if (tagKeyValue != null && tagKeyValue.containsKey("Language")) {
                val language = childModel.tagKeyValue?.get("Language") ?: ""
                isSelected = language == "cn"
                isEnable = false
            }
        }
        val isAvailable = isTagAvailable(childModel.tagKeyValue)
        // The selected style also needs the option to be available; a selected but unavailable
        // option is drawn like an unselected one in the hint color.
        if (isSelected && isAvailable) {
            textView.background = DrawableUtils.createPressSelector(
                ContextCompat.getColor(context, R.color.color_tag_on),
                getDimensionFloat(R.dimen.dp_5)
            )
            textView.setTextColor(getColorCompat(R.color.color_filter_on))
        } else {
            textView.background = DrawableUtils.createPressSelector(
                getColorCompat(R.color.color_tag_off),
                resources.getDimension(R.dimen.dp_5)
            )
            // The hint color marks options that are unavailable in search mode or locked under
            // SortCode 4.
            val colorRes = if (isAvailable && isEnable) {
                R.color.color_filter_off
            } else {
                R.color.color_hint
            }
            textView.setTextColor(getColorCompat(colorRes))
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setSearchClickListener(listener: View.OnClickListener?) {
        searchClickListener = listener
    }

    /**
     * The row is built in code: a FrameLayout holding a centred TextView with id text1, which
     * convert looks up. The frame's dp_10 top and left margins space the chips, and the text view
     * wraps its width at a fixed dp_27 height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = FrameLayout(parent.context)
        val drawerChild = TextView(parent.context)
        drawerChild.id = android.R.id.text1
        drawerChild.setTextColor(drawerChild.getColorCompat(R.color.color_filter_off))
        drawerChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, drawerChild.getDimensionFloat(R.dimen.textSizeBodyMedium))
        drawerChild.gravity = Gravity.CENTER
        val verticalPadding = drawerChild.getDimensionSize(R.dimen.dp_2)
        val horizontalPadding = drawerChild.getDimensionSize(R.dimen.dp_12)
        drawerChild.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        drawerChild.typeface = ResourcesCompat.getFont(drawerChild.context, R.font.iconfont)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDimensionSize(R.dimen.dp_27))
        layoutParams.topMargin = parent.resources.getDimensionPixelOffset(R.dimen.dp_10)
        layoutParams.leftMargin = parent.resources.getDimensionPixelOffset(R.dimen.dp_10)
        textView.addView(drawerChild, layoutParams)
        return super.createBaseViewHolder(textView)
    }

}
