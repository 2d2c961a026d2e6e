/*
 * Shows a grid of image paths from a shared GridBuilder in a RecyclerView. The grid can also have
 * delete badges, a trailing add cell, or a total-count overlay on its last cell. getItemCount
 * decides how many cells exist from the builder's flags, and onBindViewHolder decides per position
 * whether a cell shows an image or the add button. Spacing is applied once when the adapter is
 * attached. The builder's fields are read on every count and bind, so changes take effect after
 * the adapter is notified.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import kotlin.math.roundToInt

/**
 * 图片网格适配器
 */
class ImageGridAdapter(private val gridBuilder: GridBuilder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All three callbacks receive a null parent, the clicked view, the holder's current adapter
     * position and id 0. Unset listeners simply ignore taps.
     */
    var itemClickListener: AdapterView.OnItemClickListener? = null
    var deleteClickListener: AdapterView.OnItemClickListener? = null
    var addClickListener: AdapterView.OnItemClickListener? = null

    override fun getItemCount(): Int {
        val imagePaths = gridBuilder.imagePaths
        // With no images, the only possible cell is the add slot, and it appears only when both
        // the delete and add flags are on.
        if (imagePaths.isNullOrEmpty()) {
            return if (gridBuilder.showDeleteButton && gridBuilder.showAddButton) 1 else 0
        }
        val size =
            if (gridBuilder.showCount) gridBuilder.columnCount else if (gridBuilder.showDeleteButton) gridBuilder.maxCount else imagePaths.size
        // For example, delete mode with maxCount 9 and 4 images gives 5 cells, the 4 images plus
        // an add slot. With 9 images it gives 9 cells and no add slot. With showCount, columnCount
        // 3 and 5 images, it gives 3 cells.
        if (imagePaths.size >= size) {
            return size
        }
        return if (gridBuilder.showDeleteButton) imagePaths.size + 1 else imagePaths.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Maps the builder's spacing onto the offset decoration. It runs on every attach, so
        // attaching to a new RecyclerView applies the current builder values there.
        recyclerView.setupOffsetDecoration {
            setCrossAxisEdgeSpace(gridBuilder.edgeOffset)
            setMainAxisEdgeSpaceAll(gridBuilder.itemOffset)
            setCrossAxisSpace(gridBuilder.horizontalSpacing)
            setMainAxisSpace(gridBuilder.verticalSpacing)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (0 > position) {
            return
        }
        val holder = viewHolder as ViewHolder
        val imagePaths = gridBuilder.imagePaths.orEmpty()
        // Any position at or past the last image index is the add cell. With 4 images, position 4
        // is the add slot.
        val showPlusImage = position > imagePaths.size - 1
        // 删除
        if (holder.deleteView != null) {
            // The delete badge appears only on image cells and only in delete mode.
            holder.deleteView.visibility =
                if (gridBuilder.showDeleteButton && !showPlusImage) View.VISIBLE else View.GONE
            holder.deleteView.setOnClickListener {
                // Uses adapterPosition at click time, so the position passed stays correct after
                // earlier items are removed without a full rebind.
                deleteClickListener?.onItemClick(null,
                    it,
                    holder.adapterPosition,
                    0)
            }
        }
        // 图片数量显示/隐藏
        if (holder.countLayout != null) {
            // The overlay sits on the last visible cell only when images outnumber cells. For
            // example, 5 images in 3 cells shows "5" on the third cell.
            if (gridBuilder.showCount && position == itemCount - 1 && imagePaths.size > itemCount) {
                holder.countLayout.visibility = View.VISIBLE
                if (holder.countTextView != null) {
                    holder.countTextView.text = imagePaths.size.toString()
                }
            } else {
                holder.countLayout.visibility = View.GONE
            }
        }
        // 添加按钮显示/隐藏
        if (showPlusImage) {
            // 显示添加按钮
            if (holder.addLayout != null) {
                holder.addLayout.visibility = View.VISIBLE
                holder.addLayout.setOnClickListener {
                    addClickListener?.onItemClick(null,
                        it,
                        holder.adapterPosition,
                        0)
                }
            }
        } else {
            // 显示图片
            if (holder.addLayout != null) {
                holder.addLayout.visibility = View.GONE
            }
            // Layouts without an imageView stop here, so no image or click handling is bound.
            val imageView = holder.imageView ?: return
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            // Applies the builder's aspect ratio to the ConstraintLayout child. getRatio throws if
            // either side is below 1.
            layoutParams.dimensionRatio = gridBuilder.getRatio().ifEmpty { "1:1" }
            imageView.layoutParams = layoutParams
            val imagePath = imagePaths[position]
            // The resolved URL depends on the enableClick flag, and the result is what Glide loads
            // with the corner radius and placeholder.
            val resolvedUrl = GlideUtils.resolveImageUrl(imagePath, gridBuilder.enableClick)
            imageView.setBackgroundColor(Color.TRANSPARENT)
            GlideUtils.loadUrlImage(
                imageView.context,
                resolvedUrl,
                imageView,
                gridBuilder.cornerRadius.roundToInt(),
                gridBuilder.placeholderRes,
            )
            imageView.setOnClickListener {
                itemClickListener?.onItemClick(null, it, holder.adapterPosition, 0)
            }
            // Returns false so the touch is never consumed and the click listener above still
            // fires. Clickability is refreshed on each touch from whether itemClickListener is
            // set.
            imageView.setOnTouchListener { v, _ ->
                imageView.isClickable = itemClickListener != null
                if (v != imageView) {
                    v.performClick()
                }
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_grid, parent, false)
        )
    }

    /**
     * Each view lookup may return null when the layout lacks that id, which is why the binding
     * code null-checks every field.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView? = itemView.findViewById(R.id.imageView)
        val deleteView: ImageView? = itemView.findViewById(R.id.deleteView)
        val addLayout: LinearLayout? = itemView.findViewById(R.id.addLayout)
        val countLayout: View? = itemView.findViewById(R.id.countLayout)
        val countTextView: TextView? = itemView.findViewById(R.id.countTextView)
    }

    class GridBuilder {
        /** 图片路径列表 */
        var imagePaths: MutableList<String>? = null

        /** 最大图片数量（不包括添加按钮） */
        var maxCount: Int = 9
        /**
         * Caps the number of cells when showCount is on. Extra images are represented only by the
         * count overlay.
         */
        var columnCount: Int = 3
        /** 是否显示添加按钮 */
        var showAddButton: Boolean = false

        /** 是否显示删除按钮 */
        var showDeleteButton: Boolean = false

        /** 是否显示数量 */
        var showCount: Boolean = false

        /** grid容器外边距 */
        var edgeOffset: Int = 0

        /** item外边距 */
        var itemOffset: Int = 0

        /** 水平间距 */
        var horizontalSpacing: Int = getDimensionSize(R.dimen.dp_10)

        /** 垂直间距 */
        var verticalSpacing: Int = getDimensionSize(R.dimen.dp_10)

        var enableClick: Boolean = false

        /** 圆角大小 */
        var cornerRadius: Float = 0f

        /**
         * Both sides default to 1, giving "1:1". They can only be changed through setRatio.
         */
        private var ratioWidth: Int = 1
        private var ratioHeight: Int = 1

        /** 占位图 */
        var placeholderRes: Int = R.drawable.ic_default_for_app_icon

        /**
         * Returns the ratio as a "width:height" string, the format ConstraintLayout's
         * dimensionRatio accepts, for example "4:3".
         */
        fun getRatio(): String {
            if (ratioWidth < 1 || ratioHeight < 1) {
                throw Exception("ImageGridAdapter GridBuilder setRatio is not set")
            }
            return "$ratioWidth:$ratioHeight"
        }

        fun setRatio(ratioW: Int, ratioH: Int) {
            this.ratioWidth = ratioW
            this.ratioHeight = ratioH
            if (ratioW < 1 || ratioH < 1) {
                throw Exception("ImageGridAdapter GridBuilder setRatio is not set")
            }
        }

    }

    companion object
}
