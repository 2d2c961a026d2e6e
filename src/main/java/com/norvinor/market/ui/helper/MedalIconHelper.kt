/*
 * Shows a horizontal row of small medal icons, taking icon paths and medal names from two
 * "|"-separated strings. bind splits both strings into parallel lists, keeps them with the target
 * RecyclerView, and then builds the adapter. Each row is a FrameLayout that holds one square
 * ImageView. Tapping an icon shows the name at the same index as a toast, read from the names list
 * when the tap happens.
 */
package com.norvinor.market.ui.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.gamebox.R
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MedalIconHelper {
    private var recyclerView: RecyclerView? = null
    /**
     * Read only inside click listeners, so it is used at tap time rather than when the adapter is
     * built.
     */
    private var medalNames: List<String>? = null
    private var medalIcons: List<String>? = null

    // ================= 对外方法 =================
    fun bind(
        recyclerView: RecyclerView,
        medalIconPath: String?,
        medalName: String?
    ) {
        this.recyclerView = recyclerView
        // For example, "a.png|b.png" gives two icon paths, and a null string gives an empty list,
        // so no rows are shown.
        medalIcons = medalIconPath?.split("|")?.toMutableList() ?: mutableListOf()
        medalNames = medalName?.split("|")?.toMutableList() ?: mutableListOf()

        // Clears any child views left from an earlier bind before the new adapter is attached.
        recyclerView.removeAllViews()
        recyclerView.visibility = View.VISIBLE

        bindAdapter()
    }

    private fun bindAdapter() {
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.isNestedScrollingEnabled = false
            // Every icon is drawn as a square of this size, in both width and height.
            val iconSize = it.context.resources.getDimensionPixelSize(R.dimen.dp_14)

            // The adapter's items are the icon paths, so the row count follows medalIcons and not
            // medalNames.
            val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(medalIcons) {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val frameLayout = FrameLayout(parent.context)
                    // Each row starts as an empty container, and convert fills it with a new
                    // ImageView every time the row is bound.
                    return super.createBaseViewHolder(frameLayout)
                }

                override fun convert(holder: BaseViewHolder, item: String?) {
                    val context = holder.itemView.context
                    // Subtracting the header count turns the adapter position into an index into
                    // the medal lists, which the margin and the name lookup both use.
                    val medalPosition = holder.adapterPosition - headerLayoutCount

                    val medalImg = ImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER

                        layoutParams = FrameLayout.LayoutParams(
                            iconSize,
                            iconSize
                        ).apply {
                            // Only the first icon sits flush at the start, and every later icon
                            // gets a dp_2 gap on its left.
                            leftMargin = if (medalPosition == 0) {
                                0
                            } else {
                                context.resources.getDimensionPixelOffset(R.dimen.dp_2)
                            }
                        }

                        GlideImageLoader.loadImageOrHide(context, item, this)

                        setOnClickListener {
                            // 点击图标时提示对应位置的勋章名称
                            val tip = try {
                                // If there are fewer names than icons, get throws. For example,
                                // with 3 icons and 2 names, tapping the third icon yields null
                                // here and shows no toast.
                                medalNames?.get(medalPosition)
                            } catch (e: Exception) {
                                null
                            }

                            if (tip.isNullOrEmpty()) return@setOnClickListener

                            NormalUtil.showToast(context, tip)
                        }
                    }

                    (holder.itemView as FrameLayout).removeAllViews()
                    (holder.itemView as FrameLayout).addView(medalImg)
                }
            }

            // Attaches the adapter to the bound RecyclerView, which makes the rows appear.
            adapter.bindToRecyclerView(recyclerView)
        }
    }
}
