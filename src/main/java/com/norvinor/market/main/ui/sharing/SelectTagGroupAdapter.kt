/*
 * Binds one row per tag category: its title, a tag count, a three-column grid of tag chips and,
 * only for the category flagged isLocalOfMine, a button that opens MainTypeTagManagerActivity.
 * Each bind looks up the category's tags in typeTagListMap by tagTypeId and builds a new inner
 * adapter over them. Chips are styled against selectedTagNameList, which the caller owns. A chip
 * tap is only forwarded to the listener, so the caller must change that list and refresh the
 * adapter to show a new selection.
 */
package com.norvinor.market.main.ui.sharing

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.ui.activity.MainTypeTagManagerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import android.graphics.drawable.GradientDrawable

/**
 * 标签分类适配器（带管理标签按钮）
 * 结构：每个分类 = 一个列表项（分类标题 + 标签数量 + 三列标签网格 + "管理标签"按钮）
 */
class SelectTagGroupAdapter(
    private val sharingClassType: Int,
    typeList: MutableList<GameTagEntity>,
    private val typeTagListMap: MutableMap<String, MutableList<GameTagEntity>>,
    private val selectedTagNameList: MutableList<String>
) : BaseQuickAdapter<GameTagEntity, BaseViewHolder>(R.layout.item_select_tag_group, typeList) {

    interface TagSelectListener {
        fun onTagSelected(tagEntity: GameTagEntity)
    }

    /**
     * Null by default, so chip taps before setTagSelectListener is called, or after it is given
     * null, are dropped.
     */
    private var tagSelectListener: TagSelectListener? = null

    fun setTagSelectListener(listener: TagSelectListener?) {
        this.tagSelectListener = listener
    }

    override fun convert(helper: BaseViewHolder, typeEntity: GameTagEntity?) {
        if (typeEntity == null) return

        // indexOf matches by equals, so equal entries all get the first one's index and thus its
        // margin.
        val typeIndex = data.indexOf(typeEntity)

        // 分类名称
        val typeNameView = helper.getView<TextView>(R.id.typeNameView)
        typeNameView?.apply {
            text = typeEntity.tagTypeName
            // 第一个分类减小顶部外边距
            val lp = layoutParams as ViewGroup.MarginLayoutParams?
            lp?.let {
                // Example: the row at index 0 gets dp_20 above its title and every later row gets
                // dp_30; the params are reassigned so the changed margin is applied.
                it.topMargin = mContext.resources.getDimensionPixelSize(
                    if (typeIndex == 0) R.dimen.dp_20 else R.dimen.dp_30
                )
                layoutParams = it
            }
        }

        // "管理标签"按钮（仅"我的"标签分类显示）
        val addTagView = helper.getView<TextView>(R.id.addTagView)
        addTagView?.apply {
            text = "${mContext.resources.getString(R.string.icon_tianjiajiahaowubiankuang_e60d)} 管理标签"
            // Visibility is set both ways on every bind because a recycled row may last have shown
            // another category.
            visibility = if (typeEntity.isLocalOfMine) View.VISIBLE else View.GONE
            setOnClickListener {
                if (typeEntity.isLocalOfMine) {
                    // Only a sharingClassType of 2 is passed on; any other value, for example 1,
                    // opens the manager with 0.
                    MainTypeTagManagerActivity.startActivity(mContext, if (sharingClassType == 2) 2 else 0)
                }
            }
        }

        // 标签网格列表
        val tagList = typeTagListMap[typeEntity.tagTypeId] ?: ArrayList()
        // A category missing from typeTagListMap gets an empty list, so the count reads (0) and
        // the grid is empty; three tags give (3).
        val typeCountView = helper.getView<TextView>(R.id.typeCountView)
        typeCountView?.text = "(${tagList.size})"

        val tagRecyclerView = helper.getView<RecyclerView>(R.id.tagRecyclerView)
        tagRecyclerView?.apply {
            // Three chips per row: seven tags fill three rows, with one chip in the last row.
            layoutManager = GridLayoutManager(mContext, 3)
            isNestedScrollingEnabled = false

            // A new inner adapter over this row's tagList is made on every bind and replaces the
            // grid's previous one.
            val tagAdapter = object : BaseQuickAdapter<GameTagEntity, BaseViewHolder>(tagList) {
                override fun convert(holder: BaseViewHolder, tagEntity: GameTagEntity?) {
                    if (tagEntity == null) return
                    val itemView = holder.getView<TextView>(android.R.id.text1)
                    itemView?.apply {
                        val tagName = tagEntity.tagName ?: ""
                        text = tagName
                        val radius = mContext.resources.getDimension(R.dimen.dp_5)
                        // Selection is matched by name, not by entity, so same-named tags in
                        // different categories are all drawn selected.
                        if (selectedTagNameList.contains(tagName)) {
                            // 选中状态：蓝色描边 + 蓝色文字
                            val selectedColor = ContextCompat.getColor(mContext, R.color.theme_blue_1872e6)
                            val selectedBg = GradientDrawable().apply {
                                setStroke(mContext.resources.getDimensionPixelSize(R.dimen.dp_1), selectedColor)
                                cornerRadius = radius
                            }
                            background = selectedBg
                            setTextColor(selectedColor)
                        } else if (tagEntity.isLocalOfMine) {
                            // "我的"标签：背景色填充
                            background = GradientDrawable().apply {
                                setColor(ContextCompat.getColor(mContext, R.color.color_background))
                                cornerRadius = radius
                            }
                            setTextColor(ContextCompat.getColor(mContext, R.color.text_title))
                        } else {
                            // 普通标签：背景色填充
                            background = GradientDrawable().apply {
                                setColor(ContextCompat.getColor(mContext,R.color.color_background))
                                cornerRadius = radius
                            }
                            setTextColor(ContextCompat.getColor(mContext, R.color.text_title))
                        }
                    }
                }

                // Chips are built in code as single-line centred TextViews with id text1. Each
                // fills its cell's width, is dp_32 high and has top and side margins, and convert
                // finds it by that id.
                override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
                    val tv = TextView(mContext).apply {
                        id = android.R.id.text1
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_12))
                        setSingleLine(true)
                        gravity = Gravity.CENTER
                        val lp = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp_32)
                        )
                        lp.topMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                        lp.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_8)
                        lp.rightMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_8)
                        layoutParams = lp
                    }
                    return BaseViewHolder(tv)
                }
            }

            tagAdapter.bindToRecyclerView(this)
            // position indexes tagList; the guarded lookup turns an out-of-range position into no
            // callback rather than an exception.
            tagAdapter.setOnItemClickListener { _, _, position ->
                val item = try { tagList[position] } catch (e: Exception) { null }
                item?.let { tagSelectListener?.onTagSelected(it) }
            }
        }
    }
}
