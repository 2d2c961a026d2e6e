/*
 * Shows apps in titled groups. Each outer row holds a title and an inner RecyclerView, and gets
 * its own child adapter fed from listMap. The key in indexList serves both as the title and as the
 * lookup key into listMap, and iconMap supplies icons by package name. onCreateDefViewHolder
 * builds the outer row in code and gives its views the ids android.R.id.title and
 * android.R.id.list, which convert then looks up. A tap on a child's progress bar goes to listener
 * together with the outer and inner positions.
 */
package com.norvinor.market.main.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectUserAppGroupAdapter(indexList: MutableList<String>, private val listMap: MutableMap<String, MutableList<AppModel>>, private val iconMap: MutableMap<String, Drawable>):BaseQuickAdapter<String, BaseViewHolder>(indexList) {

    /**
     * Optional; while it is null, taps on a child's button do nothing.
     */
    var listener:OnChildClickListener? = null

    override fun convert(groupHolder: BaseViewHolder, index: String?) {
        if(index == null){
            return
        }
        groupHolder.getView<TextView>(android.R.id.title)?.text = index
        val recyclerView = groupHolder.getView<RecyclerView>(android.R.id.list)
        recyclerView?.apply {
            val dataList = listMap[index]
            // A new child adapter is built and bound on every outer bind. A recycled outer row
            // therefore always shows the list for its current key, never the previous group's
            // list.
            object :BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_select_user_app_group_list, dataList){
                override fun convert(childHolder: BaseViewHolder, appModel: AppModel?) {
                    if(appModel == null){
                        return
                    }
                    // Hides the divider on the first child only, so lines appear between entries
                    // and not above the first one.
                    childHolder.getView<View>(R.id.lineView)?.visibility = if(childHolder.adapterPosition == 0) View.GONE else View.VISIBLE

                    val packageName = appModel.packageName
                    // A package with no cached icon gets a transparent ColorDrawable. This
                    // replaces any icon left on a recycled ImageView.
                    val icon = iconMap[packageName] ?: ColorDrawable(0)
                    childHolder.getView<ImageView>(R.id.iconView)?.setImageDrawable(icon)
                    childHolder.getView<TextView>(R.id.nameView)?.text = appModel.appName
                    childHolder.getView<TextView>(R.id.sizeView)?.text = FileSizeFormatter.formatSizeWithUnits(appModel.fileSize)
                    childHolder.getView<TextView>(R.id.saveVersionView)?.text = "V"+appModel.historyVersionName
                    val progressBar = childHolder.getView<ProgressBar>(R.id.progressBar)
                    progressBar?.apply {
                        // Resets state and label on every bind, because a recycled row may still
                        // hold another app's button state.
                        setState(0)
                        setText("选择")
                        setOnClickListener {
                            handleChildClick(this, groupHolder, childHolder)
                        }
                    }
                }

                private fun handleChildClick(
                    progressBar: ProgressBar,
                    groupHolder: BaseViewHolder,
                    childHolder: BaseViewHolder
                ) {
                    // Positions are read when the tap happens, not when the row is bound, so they
                    // match the current layout. RecyclerView reports NO_POSITION (-1) for a row
                    // that is being removed.
                    listener?.onChildClick(progressBar, groupHolder.adapterPosition, childHolder.adapterPosition)
                }
            }.bindToRecyclerView(this)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Without a parent there is no context to build views from, so the library's default
        // holder is used.
        if(parent == null){
            return super.onCreateDefViewHolder(parent, viewType)
        }
        val context = parent.context
        val itemLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            //标题
            val titleLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_60))
            addView(TextView(context).apply {
                id = android.R.id.title
                layoutParams = titleLayoutParams
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_background))
                val padding = resources.getDimensionPixelSize(R.dimen.dp_15)
                // The top padding is twice the side padding: a dp_15 inset gives 30dp of space
                // above the title text and none below it.
                setPadding(padding, 2 * padding, padding, 0)
                val sp14 = resources.getDimension(R.dimen.sp_14)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sp14)
                setTextColor(ContextCompat.getColor(context, R.color.text_title))
                paint.isFakeBoldText = true
            })

            //列表
            val listLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(RecyclerView(context).apply {
                id = android.R.id.list
                layoutParams = listLayoutParams
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The inner list is wrap_content and does not scroll itself, so all of its rows
                // lay out at full height inside the outer list.
                isNestedScrollingEnabled = false
            })
        }
        return BaseViewHolder(itemLayout)
    }

    /**
     * Callback for a tap on a child's button. The positions are the outer row's and the inner
     * row's adapter positions.
     */
    interface OnChildClickListener{
        fun onChildClick(v: View, groupPosition: Int, childPosition: Int)
    }
}
