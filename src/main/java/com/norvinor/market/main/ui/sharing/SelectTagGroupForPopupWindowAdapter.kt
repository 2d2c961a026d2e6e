/*
 * Popup variant of the category adapter: each row shows a category's tags from typeTagListMap in a
 * three-column chip grid. The title is hidden for the isLocalOfMine category, the tag count is
 * always hidden and there is no manage button. Chips are styled by whether their name is in the
 * caller-owned selectedTagNameList. Taps go only to the listener set through setTagSelectListener,
 * so the caller updates the selection and rebinds.
 */
package com.norvinor.market.main.ui.sharing

import android.graphics.drawable.GradientDrawable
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 标签分类适配器（不带管理标签按钮）
 */
class SelectTagGroupForPopupWindowAdapter(
    typeList: MutableList<GameTagEntity>,
    private val typeTagListMap: MutableMap<String, MutableList<GameTagEntity>>,
    private val selectedTagNameList: MutableList<String>
) : BaseQuickAdapter<GameTagEntity, BaseViewHolder>(R.layout.item_select_tag_group, typeList) {

    interface TagSelectListener {
        fun onTagSelected(tagEntity: GameTagEntity)
    }

    /**
     * Null until setTagSelectListener is called; while it is null, chip taps do nothing.
     */
    private var tagSelectListener: TagSelectListener? = null

    fun setTagSelectListener(listener: TagSelectListener?) {
        this.tagSelectListener = listener
    }

    override fun convert(helper: BaseViewHolder, typeEntity: GameTagEntity?) {
        if (typeEntity == null) return

        val typeIndex = data.indexOf(typeEntity)

        // 分类名称（"我的"标签分类不显示）
        val typeNameView = helper.getView<TextView>(R.id.typeNameView)
        typeNameView?.apply {
            if (typeEntity.isLocalOfMine) {
                // GONE rather than INVISIBLE, so the title takes no space and the grid moves up.
                visibility = View.GONE
            } else {
                // Visibility is restored explicitly because a recycled row may have been a hidden
                // "mine" row.
                visibility = View.VISIBLE
                text = typeEntity.tagTypeName
                val lp = layoutParams as ViewGroup.MarginLayoutParams?
                lp?.let {
                    // Example: a visible title at index 0 gets dp_20 above it and later ones get
                    // dp_30; a "mine" row at index 0 skips this because its title is hidden.
                    it.topMargin = mContext.resources.getDimensionPixelSize(
                        if (typeIndex == 0) R.dimen.dp_20 else R.dimen.dp_30
                    )
                    layoutParams = it
                }
            }
        }

        // 标签网格列表
        val tagList = typeTagListMap[typeEntity.tagTypeId] ?: ArrayList()
        // The count view from the shared row layout is hidden on every bind, so this adapter never
        // shows a tag count.
        helper.getView<TextView>(R.id.typeCountView)?.apply {
            visibility = View.GONE
        }

        val tagRecyclerView = helper.getView<RecyclerView>(R.id.tagRecyclerView)
        tagRecyclerView?.apply {
            // Three chips per row; a missing map entry gives an empty list and so an empty grid.
            layoutManager = GridLayoutManager(mContext, 3)
            isNestedScrollingEnabled = false

            // Rebuilt over this row's tagList on every bind, replacing the grid's previous
            // adapter.
            val tagAdapter = object : BaseQuickAdapter<GameTagEntity, BaseViewHolder>(tagList) {
                override fun convert(holder: BaseViewHolder, tagEntity: GameTagEntity?) {
                    if (tagEntity == null) return
                    val itemView = holder.getView<TextView>(android.R.id.text1)
                    itemView?.apply {
                        val tagName = tagEntity.tagName ?: ""
                        text = tagName
                        val radius = mContext.resources.getDimension(R.dimen.dp_5)
                        // Matched by name, so same-named tags in several categories are all drawn
                        // selected with the blue stroke.
                        if (selectedTagNameList.contains(tagName)) {
                            val selectedColor = ContextCompat.getColor(mContext, R.color.theme_blue_1872e6)
                            val selectedBg = GradientDrawable().apply {
                                setStroke(mContext.resources.getDimensionPixelSize(R.dimen.dp_1), selectedColor)
                                cornerRadius = radius
                            }
                            background = selectedBg
                            setTextColor(selectedColor)
                        } else {
                            // Every unselected tag, mine or not, gets the same fill and title text
                            // color.
                            background = GradientDrawable().apply {
                                setColor(ContextCompat.getColor(mContext, R.color.theme_color_f8f8f8_323f52))
                                cornerRadius = radius
                            }
                            setTextColor(ContextCompat.getColor(mContext, R.color.text_title))
                        }
                    }
                }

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
                        // Built like the other adapter's chips but with a dp_15 top margin instead
                        // of dp_10, so chip rows sit further apart.
                        lp.topMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_15)
                        lp.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_8)
                        lp.rightMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_8)
                        layoutParams = lp
                    }
                    return BaseViewHolder(tv)
                }
            }

            tagAdapter.bindToRecyclerView(this)
            // An out-of-range position is caught and yields no callback instead of an exception.
            tagAdapter.setOnItemClickListener { _, _, position ->
                val item = try { tagList[position] } catch (e: Exception) { null }
                item?.let { tagSelectListener?.onTagSelected(it) }
            }
        }
    }
}
