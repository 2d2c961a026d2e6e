/*
 * Sorts a list of module style entities by their sort value, then merges each review or video
 * module that holds exactly one item into an untitled standard-list module directly after it. The
 * two Int extensions sort style ids into these two groups. sortAndMergeStyles makes one pass over
 * the sorted list, holds at most one pending entity at a time, and writes the result back into the
 * same list. The object gives Java callers a static entry point.
 */
package com.norvinor.market.ext

import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSONArray

fun Int.isReviewOrVideoStyle(): Boolean {
    return this == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.typeId ||
        this == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST.typeId ||
        this == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
}

fun Int.isStandardListStyle(): Boolean {
    return this == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId ||
        this == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId ||
        this == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId
}

fun MutableList<ModuleStyleEntity>?.sortAndMergeStyles() {
    if (this == null) return
    // The sort is stable, so entries with equal sort values keep their original relative order.
    sortWith { o1, o2 -> compareValues(o1.sort, o2.sort) }

    val newList = ArrayList<ModuleStyleEntity>()
    var pendingEntity: ModuleStyleEntity? = null
    forEachIndexed { index, moduleStyleEntity ->
        val isLastItem = index == size - 1
        val pending = pendingEntity
        // Example: sorted [A review with one item, B untitled standard list, C] gives [A', C]. A'
        // takes B's style, A's own data becomes its cover, and B's data becomes its data. B itself
        // is dropped. The pending entity is changed in place.
        if (pending != null) {
            // 无标题的标准列表合并到待合并的模块中，其原数据作为封面数据
            if (moduleStyleEntity.style.isStandardListStyle() &&
                moduleStyleEntity.title.isNullOrBlank()
            ) {
                pending.style = moduleStyleEntity.style
                pending.coverJsonObject = pending.dataJsonObject
                pending.dataJsonObject = moduleStyleEntity.dataJsonObject
                newList.add(pending)
                pendingEntity = null
                return@forEachIndexed
            } else {
                // When no merge is possible, the held entity is output unchanged and the current
                // item is then handled normally, so it may become pending itself.
                newList.add(pending)
                pendingEntity = null
            }
        }
        // The last item is never held, because no later step would add a held entity to the
        // output.
        if (moduleStyleEntity.style.isReviewOrVideoStyle() && !isLastItem) {
            // Data that is not a JSONArray counts as size 0, so that module is never held.
            val dataJsonObject = moduleStyleEntity.dataJsonObject as? JSONArray
            val size = dataJsonObject?.size ?: 0
            if (size == 1) {
                // 只有一条数据时等待与下一个模块合并
                pendingEntity = moduleStyleEntity
                return@forEachIndexed
            }
        }
        newList.add(moduleStyleEntity)
    }
    // The list's contents are replaced in place, so callers holding this list see the merged
    // result.
    clear()
    addAll(newList)
}

/** The form callers use, for the module lists the server's pages parse into (mutable underneath). */
object ModuleStyleMerger {
    @JvmStatic
    fun sortAndMergeStyles(styles: List<ModuleStyleEntity>?) {
        // At runtime this cast only checks for java.util.List, so any non-null list passes. A null
        // list makes the call do nothing.
        @Suppress("UNCHECKED_CAST")
        (styles as? MutableList<ModuleStyleEntity>).sortAndMergeStyles()
    }
}
