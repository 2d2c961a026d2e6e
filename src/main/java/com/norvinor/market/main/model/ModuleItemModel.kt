/*
 * Describes one list entry by its view type, a sort value and an untyped payload whose kind
 * follows the view type.
 */
package com.norvinor.market.main.model

import com.norvinor.market.main.data.ModuleViewTypeEnum

import java.io.Serializable

/**
 * FileName: ModuleItemModel
 */
class ModuleItemModel : Serializable  {

    var moduleViewTypeEnum: ModuleViewTypeEnum? = null

    /**
     * 排序
     */
    var sort = 0

    /**
     * 视图的数据，不同的数据用于不同的视图
     */
    var viewData: Any?= null

}
