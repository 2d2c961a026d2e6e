/*
 * Renders the groups of a drawer menu, each with a title, a nested flexbox list of options driven
 * by DrawerMenuChildAdapter, and, for the size group only, a pair of min/max text fields. Every
 * bind builds a fresh child adapter and hands it the shared sizeFilters map, so choices and typed
 * limits live in the group items and that map rather than in the holders. Clicks in the class-type
 * group rebind all groups and notify changeListener, while clicks in the size group rebind the
 * size fields first. The text watchers validate each edit against the other bound and write the
 * result into sizeFilters.
 */
package com.norvinor.market.main.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.gamebox.R
import com.norvinor.market.ui.activity.MainTypeTagManagerActivity
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.common.MenuCatalog

class DrawerMenuAdapter
    : BaseQuickAdapter<MenuGroupModel, BaseViewHolder>(R.layout.item_drawer_menu_list) {

    // Null flags count as false: selectable and tagMode pass false to the child adapter, and a
    // null tagMode opens the tag manager with type 0.
    var selectable: Boolean? = false
    var tagMode: Boolean? = false
    var clickListener: View.OnClickListener? = null
    var changeListener: OnDataChangedListener? = null
    // Shared by this adapter, every child adapter built in convert and the size watchers; for
    // maxSize an empty string means no upper limit.
    val sizeFilters: MutableMap<String, String> = mutableMapOf()

    private var background : GradientDrawable? = null

    override fun convert(groupHolder: BaseViewHolder, item: MenuGroupModel?) {
        item ?: return
        val titleView = groupHolder.getView<TextView>(R.id.titleView)
        titleView?.text = item.title

        val buttonView = groupHolder.getView<TextView>(R.id.buttonView)
        buttonView?.apply {
            // Only the group titled like the TagId group shows the manage button; others hide it
            // and drop its listener so a recycled holder keeps no stale click.
            if (item.title == MenuCatalog.getGroupTitle("TagId")) {
                visibility = View.VISIBLE
                text = "管理标签"
                setOnClickListener {
                    val type = if (tagMode == true) 1 else 0
                    MainTypeTagManagerActivity.startActivity(mContext, type)
                }
            } else {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        var menuChildAdapter: DrawerMenuChildAdapter? = null
        val recyclerView = groupHolder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView?.apply {
            val context = this.context
            // A new layout manager and child adapter are built on each bind, so nothing in the
            // child adapter outlives a rebind except what sits in item and sizeFilters.
            val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.CENTER
            layoutManager = flexboxLayoutManager
            isNestedScrollingEnabled = false

            val offsetPadding = context.resources.getDimensionPixelOffset(R.dimen.dp_5)
            // Padding is in multiples of dp_5: if it resolves to 10 px the list gets left 20, top
            // 10, right 30 and bottom 0.
            setPadding(offsetPadding * 2, offsetPadding, offsetPadding * 3, 0)
            menuChildAdapter = DrawerMenuChildAdapter(item, selectable ?: false, tagMode ?: false, sizeFilters)
            menuChildAdapter!!.bindToRecyclerView(this)
            menuChildAdapter!!.setSearchClickListener {
                clickListener?.onClick(it)
            }
            when (item.title) {
                // The class-type title lookup takes tagMode; a click there rebinds every group,
                // then notifies changeListener.
                MenuCatalog.getGroupTitle("ClassType", tagMode) -> {
                    menuChildAdapter!!.setClickListener {
                        this@DrawerMenuAdapter.notifyDataSetChanged()
                        changeListener?.onDataChanged()
                    }
                }

                MenuCatalog.getGroupTitle("minSize") -> {
                    // In the size group a click first rebinds the min and max fields from
                    // sizeFilters, then refreshes the whole list.
                    menuChildAdapter!!.setClickListener {
                        bindSizeFilter(groupHolder, item, menuChildAdapter)
                        this@DrawerMenuAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Created on the first bind and then used as the background of both size layouts in every
        // holder.
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(getColorCompat(R.color.color_tag_off))
                cornerRadius = mContext.resources.getDimension(R.dimen.dp_5)
            }
        }

        // Runs on every bind so a recycled holder shows the size fields only for the size group
        // and hides them otherwise.
        bindSizeFilter(groupHolder, item, menuChildAdapter)
    }

    private fun bindSizeFilter(
        groupHolder: BaseViewHolder,
        item: MenuGroupModel,
        menuChildAdapter: DrawerMenuChildAdapter?
    ) {
        val minSizeLayout = groupHolder.getView<View>(R.id.minSizeLayout) ?: return
        val minSizeEditView = groupHolder.getView<EditText>(R.id.minSizeEditView) ?: return
        val maxSizeLayout = groupHolder.getView<View>(R.id.maxSizeLayout) ?: return
        val maxSizeEditView = groupHolder.getView<EditText>(R.id.maxSizeEditView) ?: return
        when (item.title) {
            MenuCatalog.getGroupTitle("minSize") -> {
                minSizeLayout.visibility = View.VISIBLE
                maxSizeLayout.visibility = View.VISIBLE
                minSizeLayout.background = background
                maxSizeLayout.background = background
                (minSizeEditView.getTag(R.id.minSizeEditView) as? TextWatcher)?.let { minSizeEditView.removeTextChangedListener(it) }
                (maxSizeEditView.getTag(R.id.maxSizeEditView) as? TextWatcher)?.let { maxSizeEditView.removeTextChangedListener(it) }
                // The old watchers, kept in each EditText's tag, were removed just above so these
                // setText calls run no earlier validation and watchers do not pile up on a
                // recycled holder.
                minSizeEditView.setText(sizeFilters["minSize"] ?: "")
                maxSizeEditView.setText(sizeFilters["maxSize"] ?: "")
                val minWatcher = object : TextWatcher {
                    override fun afterTextChanged(view: Editable?) {
                        // Empty or non-numeric text counts as 0, so clearing the field stores "0"
                        // as the minimum.
                        val minString = view?.toString() ?: "0"
                        val minLongNumber = minString.toLongOrNull() ?: 0L
                        // With no stored max, or an empty one, there is no upper limit.
                        val maxString = sizeFilters["maxSize"] ?: ""
                        val maxLongNumber = maxString.toLongOrNull() ?: Long.MAX_VALUE
                        // With maxSize "100", typing 150 shows a toast and stores an empty
                        // minimum, typing 80 stores "80", and -5 is rejected by the first branch;
                        // the field keeps the typed text either way.
                        when {
                            minLongNumber < 0 -> {
                                NormalUtil.showToast(mContext, "请填入大于或等于0的值")
                                sizeFilters["minSize"] = ""
                            }
                            maxLongNumber < minLongNumber -> {
                                NormalUtil.showToast(mContext, "请填入小于${maxLongNumber}的值")
                                sizeFilters["minSize"] = ""
                            }
                            else -> {
                                sizeFilters["minSize"] = minLongNumber.toString()
                            }
                        }
                        // The child adapter is redrawn after each edit so it reads the updated
                        // sizeFilters.
                        menuChildAdapter?.notifyDataSetChanged()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                }
                minSizeEditView.addTextChangedListener(minWatcher)
                minSizeEditView.setTag(R.id.minSizeEditView, minWatcher)
                val maxWatcher = object : TextWatcher {
                    override fun afterTextChanged(view: Editable?) {
                        // An empty or rejected stored minimum compares as 0.
                        val minString = sizeFilters["minSize"] ?: "0"
                        val minLongNumber = minString.toLongOrNull() ?: 0L
                        val maxString = view?.toString() ?: Long.MAX_VALUE.toString()
                        // Empty, non-numeric or out-of-range text becomes Long.MAX_VALUE, which
                        // the second branch stores as an empty string.
                        val maxLongNumber = maxString.toLongOrNull() ?: Long.MAX_VALUE
                        when {
                            // With minSize "20", typing 10 shows a toast and clears maxSize, while
                            // typing 500 stores "500".
                            maxLongNumber < minLongNumber -> {
                                NormalUtil.showToast(mContext, "请填入大于${minLongNumber}的值")
                                sizeFilters["maxSize"] = ""
                            }
                            maxLongNumber >= Long.MAX_VALUE -> {
                                sizeFilters["maxSize"] = ""
                            }
                            else -> {
                                sizeFilters["maxSize"] = maxLongNumber.toString()
                            }
                        }
                        menuChildAdapter?.notifyDataSetChanged()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                }
                maxSizeEditView.addTextChangedListener(maxWatcher)
                // The tag keeps this watcher so the next bind of this holder can remove it before
                // resetting the text.
                maxSizeEditView.setTag(R.id.maxSizeEditView, maxWatcher)
            }
            else -> {
                minSizeLayout.visibility = View.GONE
                maxSizeLayout.visibility = View.GONE
            }
        }
    }

    // Called only after a click in the class-type group.
    interface OnDataChangedListener {
        fun onDataChanged()
    }
}
