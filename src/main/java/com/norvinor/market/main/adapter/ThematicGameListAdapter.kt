/*
 * Base for thematic game adapters. It holds an optional map from app id to synopsis that
 * subclasses read while binding. Setting the map does not redraw rows that are already bound.
 */
package com.norvinor.market.main.adapter

import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.market.data.entity.AppSynopsisEntity
import com.norvinor.market.data.model.AppModel

/**
 * 专题游戏列表
 */
abstract class ThematicGameListAdapter<VB: ViewBinding> : BaseBindingAdapter<AppModel, VB>(){

    /**
     * App简介映射
     */
    private var descriptionMap: MutableMap<Long, AppSynopsisEntity>? = null

    protected fun getDescriptionMap(): MutableMap<Long, AppSynopsisEntity>? {
        return descriptionMap
    }

    fun setDescriptionMap(descriptionMap: MutableMap<Long, AppSynopsisEntity>?) {
        this.descriptionMap = descriptionMap
    }
}
