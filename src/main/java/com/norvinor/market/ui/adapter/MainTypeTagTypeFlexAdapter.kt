/*
 * Builds each tag chip in code as a FrameLayout holding one TextView, then binds one tag type's
 * tags into those chips. The selection lists come from the parent adapter and are only read here,
 * to pick a chip's colors; changes to them happen in the parent's listener, which then refreshes
 * this adapter. Chip taps go three ways: toggle-button tags do nothing, selection mode forwards to
 * the listener, and all other taps record history and open the game list.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment

/**
 * Wrapped tag chips of one tag type. In selection mode a tap is passed to the
 * listener; otherwise the tag is saved to history and its game list is opened.
 */
class MainTypeTagTypeFlexAdapter(
    private val platform: Int,
    private val isSelectedMode: Boolean,
    private val selectedTagIds: List<String>,
    private val selectedTagNames: List<String>,
) : RecyclerView.Adapter<MainTypeTagTypeFlexAdapter.ViewHolder>() {
    /**
     * Null until setTags is called, which counts as zero items.
     */
    private var tags: List<GameTagEntity>? = null
    private var listener: OnTagSelectedListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val context = parent.context
        // The FrameLayout parent gives the TextView frame layout params, which are margin params,
        // so the cast in onBindViewHolder holds.
        val itemLayout = FrameLayout(context)
        val tagTextView = TextView(context)
        itemLayout.addView(
            tagTextView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelOffset(R.dimen.dp_27),
        )
        tagTextView.setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.dp_6),
            0,
            context.resources.getDimensionPixelOffset(R.dimen.dp_6),
            0,
        )
        // The size is given in pixels because the dimension is already resolved to pixels, which
        // avoids scaling it a second time.
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(R.dimen.textSizeBodyMedium))
        tagTextView.gravity = Gravity.CENTER
        return ViewHolder(itemLayout)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list is caught as null and the chip is left unbound.
        val tagEntity = try {
            tags?.get(position)
        } catch (e: Exception) {
            null
        } ?: return
        val context = holder.itemView.context

        // A 10dp top and left margin is set on each bind, and reassigning the params makes the new
        // margins take effect.
        val layoutParams = holder.textView.layoutParams
        if (layoutParams != null) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val margin = holder.textView.getDimensionOffset(R.dimen.dp_10)
            params.topMargin = margin
            params.leftMargin = margin
            holder.textView.layoutParams = layoutParams
        }
        bindTagStyle(holder.textView, tagEntity)
        holder.textView.text = tagEntity.tagName
        holder.textView.setOnClickListener {
            // Tags flagged as toggle buttons ignore taps entirely.
            if (tagEntity.isToggleButton) {
                return@setOnClickListener
            }
            if (isSelectedMode) {
                dispatchTagSelected(tagEntity)
                return@setOnClickListener
            }
            // Platform 2 is saved to history as 1 and other platforms as 0, while the game list is
            // opened with 2 or 1 for the same cases.
            AppSettings.saveHistory(
                tagEntity.tagId ?: "",
                JsonUtils.toJson(tagEntity),
                if (platform == 2) 1 else 0,
            )
            ModuleGameListContainerFragment.startWithTag(
                context,
                tagEntity,
                if (platform == 2) 2 else 1,
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTags(tags: List<GameTagEntity>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    fun setOnTagSelectedListener(listener: OnTagSelectedListener?) {
        this.listener = listener
    }

    private fun bindTagStyle(textView: TextView, tagEntity: GameTagEntity) {
        // A chip is highlighted only in selection mode and only when its name, not its id, is in
        // the shared list.
        val isSelected = isSelectedMode && selectedTagNames.contains(tagEntity.tagName)
        textView.background = GradientDrawable().apply {
            // A fresh rounded background is built per bind, so each chip owns its own drawable.
            setColor(getColorCompat(if (isSelected) R.color.color_tag_on else R.color.color_background))
            cornerRadius = getDimensionFloat(R.dimen.dp_3)
        }
        textView.setTextColor(
            getColorCompat(
                if (isSelected) {
                    R.color.color_filter_on
                } else {
                    R.color.color_filter_off
                },
            ),
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dispatchTagSelected(tagEntity: GameTagEntity) {
        // With no listener set, a selection tap has no effect.
        listener?.onTagSelected(tagEntity)
    }

    class ViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
        /**
         * The TextView is taken as the frame's first child, matching how onCreateViewHolder builds
         * the chip.
         */
        val textView: TextView = view.getChildAt(0) as TextView
    }

    /**
     * Receives the tapped tag; the receiver decides whether to select or clear it and must refresh
     * the chips itself.
     */
    interface OnTagSelectedListener {
        fun onTagSelected(tagEntity: GameTagEntity)
    }
}
