/*
 * Shows a grid of image cells from one shared GridBuilder, optionally followed by a single "add"
 * cell, with delete buttons, margin-based spacing and rounded corners. getItemCount and
 * onBindViewHolder read the builder on every call, so changing its fields and then notifying the
 * adapter changes both the cell count and the layout. Each image cell is loaded twice: first as a
 * bitmap into GridImageTarget, which sets the cell's aspect ratio, and then as a rounded image
 * into the same view. Clicks go out through three OnItemClickListener slots, each passed the
 * holder's current adapter position.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.GlideImageLoader
import com.bumptech.glide.Glide
import target.ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The builder is held by reference, not copied, so later edits to it affect this adapter.
 */
class SpecialImageGridAdapter internal constructor(private val mGridBuilder: GridBuilder)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
    }

    /**
     * All three listeners are called with a null parent and an id of 0, so only the clicked view
     * and the position carry information.
     */
    private var itemClickListener: OnItemClickListener? = null
    private var deleteClickListener: OnItemClickListener? = null
    private var addClickListener: OnItemClickListener? = null

    fun setAddClickListener(addClickListener: OnItemClickListener?) {
        this.addClickListener = addClickListener
    }

    fun setDeleteClickListener(deleteClickListener: OnItemClickListener?) {
        this.deleteClickListener = deleteClickListener
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Example: with 4 images, addEnabled on, limitEnabled off and maxCount 9, the cap is 9 and 4 <
     * 9, so the count is 5 (four images plus the add cell). With 9 images the count is 9, and no
     * add cell appears.
     */
    override fun getItemCount(): Int {
        val list = mGridBuilder.images
        // A null or empty list gives one cell (the add cell) only when both addEnabled and
        // showWhenEmpty are set.
        if (list.isNullOrEmpty()) {
            return if (mGridBuilder.addEnabled && mGridBuilder.showWhenEmpty) {
                1
            } else {
                0
            }
        } else {
            val imageSize = list.size
            // limitEnabled caps the grid at one row of spanCount cells. For example, 5 images with
            // spanCount 3 show only 3 cells.
            val maxItemCount = if (mGridBuilder.limitEnabled) {
                mGridBuilder.spanCount
            } else if (mGridBuilder.addEnabled) {
                mGridBuilder.maxCount
            } else {
                imageSize
            }
            return if (imageSize >= maxItemCount) {
                maxItemCount
            } else if (mGridBuilder.addEnabled) {
                imageSize + 1
            } else {
                imageSize
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val horizontalPadding = mGridBuilder.horizontalPadding
        val verticalPadding = mGridBuilder.verticalPadding
        // Padding is applied to the parent RecyclerView each time a holder is created, so the
        // builder's padding wins over any padding set elsewhere.
        parent.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_special_image_grid, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) {
            return
        }
        val holder = viewHolder as ViewHolder
        holder.itemView.layoutParams?.let {
            (it as ViewGroup.MarginLayoutParams).run {
                // 内容水平、垂直间隔
                val column = position % mGridBuilder.spanCount           // 列数
                // Example: columnSpacing 12 and spanCount 3 give halfSpacing 24/3 = 8 and spacing
                // 4. Column 0 gets right 8, the middle column gets 4 on each side, and the last
                // column gets left 8, so each gap is 12.
                val halfSpacing = mGridBuilder.columnSpacing * (mGridBuilder.spanCount - 1) / mGridBuilder.spanCount  // 均分间隔
                val spacing = mGridBuilder.columnSpacing - halfSpacing
                // This is true only when spanCount is 1, where a single column needs no side
                // margins.
                if (column == 0 && column == mGridBuilder.spanCount - 1) {
                    leftMargin = 0
                    rightMargin = 0
                } else if (column == 0) {
                    leftMargin = 0
                    rightMargin = halfSpacing
                } else if (column == mGridBuilder.spanCount - 1) {
                    leftMargin = halfSpacing
                    rightMargin = 0
                } else {
                    leftMargin = spacing
                    rightMargin = spacing
                }
                // Only the first row has no top margin, so rowSpacing falls between rows and not
                // above the grid.
                topMargin = if (position < mGridBuilder.spanCount) 0 else mGridBuilder.rowSpacing
            }
            holder.itemView.layoutParams = it
        }
        val list = mGridBuilder.images.orEmpty()
        // Any position at or past the image count is the add cell. For an empty list, position 0
        // is the add cell.
        val isAddItem = position > list.size - 1
        // 删除按钮
        holder.deleteView?.run {
            this.visibility = if (mGridBuilder.addEnabled && !isAddItem) View.VISIBLE else View.GONE
            // The position is read when the click happens, not when the cell is bound, so it stays
            // correct after items move.
            this.setOnClickListener { deleteClickListener?.onItemClick(null, it, holder.adapterPosition, 0) }
        }
        if (isAddItem) {
            holder.addLayout?.run {
                this.visibility = View.VISIBLE
                val shape = GradientDrawable() //创建drawable
                // A new rounded background is built on each bind, using the builder's cornerRadius
                // so it matches the image corners.
                shape.setColor(ContextCompat.getColor(this.context, R.color.theme_color_f8f8f8_1c222b))
                shape.cornerRadius = mGridBuilder.cornerRadius
                this.background = shape
                this.setOnClickListener { addClickListener?.onItemClick(null, it, holder.adapterPosition, 0) }
            }
        } else {
            holder.addLayout?.run {
                this.visibility = View.GONE
            }
            holder.imageView?.run {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                // An empty ratio string is set when either ratio side is below 1. GridImageTarget
                // then falls back to the bitmap's own size.
                params.dimensionRatio = mGridBuilder.getRatio()
                this.layoutParams = params
                // Addresses starting with "http" (in any case) are wrapped by
                // GlideUtils.createGlideUrl. Any other string is passed to Glide unchanged.
                val url = (mGridBuilder.images?.get(position) ?: "").let {
                    if (it.startsWith("http", true)) {
                        GlideUtils.createGlideUrl(it)
                    } else {
                        it
                    }
                }
                this.setBackgroundColor(Color.TRANSPARENT)
                Glide.with(this.context)
                        .asBitmap()
                        .load(url)
                        .into(GridImageTarget(this, url, this@SpecialImageGridAdapter, params))
                this.setOnClickListener { itemClickListener?.onItemClick(null, it, holder.adapterPosition, 0) }
                // The view's clickable state is updated on every touch to match whether an item
                // listener is set. Returning false lets the click listener still receive the
                // event.
                this.setOnTouchListener { v, event ->
                    this.isClickable = itemClickListener != null
                    if (v != this) {
                        v.performClick()
                    }
                    return@setOnTouchListener false
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All views are nullable, so a layout without one of these ids simply skips that part of
         * the binding.
         */
        val imageView: ImageView? = itemView.findViewById(R.id.imageView)
        val deleteView: ImageView? = itemView.findViewById(R.id.deleteView)
        val addLayout: LinearLayout? = itemView.findViewById(R.id.addLayout)
        private val countTextView: TextView? = itemView.findViewById(R.id.countTextView)
    }

    /**
     * Holds the settings that the adapter and GridImageTarget read live. maxCount applies only
     * when addEnabled is set and limitEnabled is not.
     */
    class GridBuilder {
        var images: List<String>? = null
        var showWhenEmpty: Boolean = false
        var addEnabled: Boolean = false
        var limitEnabled: Boolean = false  // 限制只加载当前列数量
        var maxCount = 9
        var spanCount = 3   // 列数
        var horizontalPadding = 0
        var verticalPadding = 0
        var columnSpacing = 0   // 间隔
        var rowSpacing = 0   // 间隔
        private var ratioWidth = 1  // 宽高比=宽:高
        private var ratioHeight = 1  // 宽高比=宽:高
        var clipEnabled = false
        var cornerRadius = 0f
        var adjustBoundsToImage = false

        // 宽高比=宽:高
        fun setRatio(ratioWidth: Int, ratioHeight: Int) {
            this.ratioWidth = ratioWidth
            this.ratioHeight = ratioHeight
        }

        /**
         * Example: setRatio(4, 3) gives "4:3". setRatio(0, 3) gives "", which means the image's
         * own proportions are used.
         */
        fun getRatio(): String {
            return if (ratioWidth >= 1 && ratioHeight >= 1) {
                "$ratioWidth:$ratioHeight"
            } else {
                ""
            }
        }
    }

    /**
     * Receives the first, bitmap-only load. Here the bitmap is used only for its width and height.
     */
    private class GridImageTarget(
        view: ImageView,
        model: Any,
        private val adapter: SpecialImageGridAdapter,
        private val itemParams: ConstraintLayout.LayoutParams,
    ) : ImageTarget<ImageView, Bitmap>(view, model) {

        override fun onLoadStarted(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // If no ratio is configured, a 300x200 bitmap gives the ratio "300:200".
            var ratio = adapter.mGridBuilder.getRatio()
            if (ratio.isEmpty()) {
                ratio = "${resource.width}:${resource.height}"
            }
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            // When adjustBoundsToImage is set, the cell is sized to the bitmap's pixel dimensions.
            if (adapter.mGridBuilder.adjustBoundsToImage) {
                params.width = resource.width
                params.height = resource.height
            }
            // The params object captured at bind time is assigned back to the view, which requests
            // a new layout.
            view.layoutParams = itemParams
            // A second load of the same model draws the visible image with rounded corners and a
            // white color resource, using the builder's radius truncated to an Int.
            Glide.with(view.context)
                .load(model)
                .apply(
                    GlideImageLoader.createRoundedOptions(
                        view.context,
                        com.beizi.ad.R.color.white,
                        adapter.mGridBuilder.cornerRadius.toInt()
                    )
                )
                .into(view)
        }

    }
}
