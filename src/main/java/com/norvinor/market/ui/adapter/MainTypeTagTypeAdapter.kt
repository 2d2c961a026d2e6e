/*
 * Shows a vertical list of tag types, each row with an icon, a name with a child count, and a
 * nested wrapped list of that type's tags drawn by MainTypeTagTypeFlexAdapter. setTypeData
 * supplies the types and a map from tagTypeId to child tags, and every bind builds a fresh flex
 * adapter for its row. Each flex adapter gets a reference to this adapter's selectedTagIds and
 * selectedTagNames lists, so chip highlighting reads the same selection state that the selection
 * listener and setSelectedTags change. The two lists are kept parallel by index. expandedMap
 * remembers, per type id, whether a row's tags are shown past two lines.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.MainTypeTagManagerActivity
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.norvinor.market.util.GlideImageLoader
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap

/**
 * Lists tag types, each with a wrapped list of its tags. When [isSelectedEnable]
 * is true, tapping a tag toggles its selection instead of opening its game list.
 */
class MainTypeTagTypeAdapter(
    private val platform: Int,
    private val isSelectedEnable: Boolean = false,
) : RecyclerView.Adapter<MainTypeTagTypeAdapter.ViewHolder>() {
    /**
     * Row data; null counts as zero rows.
     */
    private var typeList: List<GameTagEntity>? = null
    /**
     * Child tags keyed by the parent's tagTypeId; a type with no entry shows no tag list.
     */
    private var groupMap: Map<String, List<GameTagEntity>>? = null
    /**
     * Only a value of true means expanded; collapsing stores null, and null, false or a missing
     * key all read as collapsed.
     */
    private val expandedMap = mutableMapOf<String, Boolean?>()
    /**
     * Index i here and index i in selectedTagNames describe the same tag, so every add and remove
     * must touch both lists.
     */
    private val selectedTagIds = mutableListOf<String>()
    private val selectedTagNames = mutableListOf<String>()

    override fun getItemCount(): Int = typeList?.size ?: 0

    /** Returns the tag ids selected from the inline flex list, joined into one string. */
    fun joinSelectedTagIds(): String =
        selectedTagIds.joinToString()

    /** Returns the tag names selected from the inline flex list, joined into one string. */
    fun joinSelectedTagNames(): String =
        selectedTagNames.joinToString()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the last row gets extra bottom padding, and every other row is reset to zero
        // because holders are recycled between positions.
        holder.itemView.setPadding(
            holder.itemView.paddingStart,
            holder.itemView.paddingTop,
            holder.itemView.paddingEnd,
            if (position == itemCount - 1) {
                holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_60)
            } else {
                0
            },
        )

        // A position outside the list is caught and yields null, and binding stops after the
        // padding step.
        val typeEntity = try {
            typeList?.get(position)
        } catch (e: Exception) {
            null
        }
        if (typeEntity == null) return

        val context = holder.itemView.context
        // A missing or empty icon falls back to a tinted built-in logo; otherwise the URL is
        // loaded with a placeholder.
        if (typeEntity.tagTypeIcon.isNullOrEmpty()) {
            DrawableUtils.setTintedImage(
                holder.iconView,
                R.drawable.ic_logo,
                ContextCompat.getColor(context, R.color.text_title),
            )
        } else {
            GlideImageLoader.loadImageNoSize(
                context,
                typeEntity.tagTypeIcon ?: "",
                holder.iconView,
                R.drawable.ic_default_for_app_icon,
            )
        }

        // For example a type named RPG with 12 children shows as "RPG(12)".
        holder.nameView.text = "${typeEntity.tagTypeName}(${typeEntity.tagTypeChildrenCount})"
        holder.addTagView.text = "添加标签"
        // The add-tag action and the expand toggle are shown for opposite cases of isLocalOfMine.
        holder.addTagView.isVisible = typeEntity.isLocalOfMine
        holder.toggleView.isVisible = !typeEntity.isLocalOfMine
        holder.addTagView.setOnClickListener {
            if (typeEntity.isLocalOfMine) {
                MainTypeTagManagerActivity.startActivity(
                    context,
                    if (platform == 2) 1 else 0,
                )
            }
        }

        val tags = groupMap?.get(typeEntity.tagTypeId)
        holder.recyclerView.removeAllViews()
        // With no child tags the list and toggle are hidden and binding ends before any flex
        // adapter or toggle listener is attached.
        if (tags.isNullOrEmpty()) {
            holder.recyclerView.isVisible = false
            holder.toggleView.isVisible = false
            return
        }

        holder.recyclerView.isNestedScrollingEnabled = false
        holder.recyclerView.isVisible = true
        holder.recyclerView.setPadding(
            0,
            0,
            context.resources.getDimensionPixelOffset(R.dimen.dp_15),
            0,
        )
        // A new layout manager is made on each bind so the line limit set later belongs to this
        // row only.
        val layoutManager = MaxLineEnableFlexBoxLayoutManager(
            context,
            FlexDirection.ROW,
            FlexWrap.WRAP,
        )
        holder.recyclerView.layoutManager = layoutManager

        // The shared selection lists are passed by reference, not copied, so chips read the
        // current selection when they are bound.
        val adapter = MainTypeTagTypeFlexAdapter(
            platform,
            isSelectedEnable,
            selectedTagIds,
            selectedTagNames,
        )
        if (isSelectedEnable) {
            adapter.setOnTagSelectedListener(object : MainTypeTagTypeFlexAdapter.OnTagSelectedListener {
                override fun onTagSelected(tagEntity: GameTagEntity) {
                    // Selection toggles by name; the matching id is removed at the same index.
                    // With duplicate names, indexOf picks the first one.
                    if (selectedTagNames.contains(tagEntity.tagName)) {
                        val index = selectedTagNames.indexOf(tagEntity.tagName)
                        selectedTagNames.removeAt(index)
                        selectedTagIds.removeAt(index)
                    } else {
                        // At five selected tags a further add is refused with a toast, and nothing
                        // changes or redraws.
                        if (selectedTagNames.size == 5) {
                            EventManager.getInstance().sendToastEvent("标签筛选最多支持5个")
                            return
                        }
                        // A null name or id is stored as an empty string so both lists stay the
                        // same length.
                        selectedTagNames.add(tagEntity.tagName ?: "")
                        selectedTagIds.add(tagEntity.tagId ?: "")
                    }
                    // Only this row's chips are redrawn; other rows show the new selection when
                    // they are next bound.
                    adapter.notifyDataSetChanged()
                }
            })
        }
        holder.recyclerView.adapter = adapter
        adapter.setTags(tags)

        holder.toggleView.setOnClickListener {
            val typeId = typeEntity.tagTypeId ?: ""
            // Toggles between true and null; for example, a first tap stores true and a second tap
            // stores null.
            if (expandedMap[typeId] == true) {
                expandedMap[typeId] = null
            } else {
                expandedMap[typeId] = true
            }
            applyToggleState(typeEntity, layoutManager, adapter)
        }
        // Applied on every bind so a recycled holder takes this type's stored state and not the
        // previous row's.
        applyToggleState(typeEntity, layoutManager, adapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyToggleState(
        typeEntity: GameTagEntity,
        layoutManager: MaxLineEnableFlexBoxLayoutManager,
        adapter: MainTypeTagTypeFlexAdapter,
    ) {
        val isExpanded = expandedMap[typeEntity.tagTypeId] == true
        if (isExpanded) {
            // -1 removes the line limit
            layoutManager.setMaxLine(-1)
        } else {
            // When collapsed, chips are cut to at most two wrapped lines.
            layoutManager.setMaxLine(2)
        }
        // Redraws the chips so the layout manager lays them out under the new line limit.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.main_item_type_tag_type_list, parent, false),
    )

    /**
     * Looks up the row's child views once when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** Type icon. */
        val iconView: ImageView = view.findViewById(R.id.iconView)
        /** Type name and child count. */
        val nameView: TextView = view.findViewById(R.id.nameView)
        /** Add-tag action for local/mine groups. */
        val addTagView: TextView = view.findViewById(R.id.addTagView)
        /** Wrapped tag list. */
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        /** Expand/collapse toggle. */
        val toggleView: ImageView = view.findViewById(R.id.toggleView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTypeData(
        typeList: List<GameTagEntity>?,
        groupMap: Map<String, List<GameTagEntity>>?,
    ) {
        // The expand state and the selection are kept across new data.
        this.typeList = typeList
        this.groupMap = groupMap
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedTags(
        selectedTagIds: String?,
        selectedTagNames: String?,
    ) {
        // Both inputs are comma-separated, with blank pieces dropped; for example "a,,b" gives [a,
        // b].
        val names = selectedTagNames
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.toMutableList()
            ?: mutableListOf()
        val ids = selectedTagIds
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.toMutableList()
            ?: mutableListOf()

        // On a count mismatch the ids are replaced by one empty string per name; for example names
        // "a,b" with ids "1" give ids ["", ""], and no names leaves both lists empty.
        if (ids.size != names.size) {
            ids.clear()
            if (names.isNotEmpty()) {
                repeat(names.size) {
                    ids.add("")
                }
            }
        }

        // The lists are cleared and refilled in place because the existing flex adapters hold
        // references to these same list objects.
        this.selectedTagIds.clear()
        this.selectedTagNames.clear()
        this.selectedTagIds.addAll(ids)
        this.selectedTagNames.addAll(names)
        notifyDataSetChanged()
    }
}
