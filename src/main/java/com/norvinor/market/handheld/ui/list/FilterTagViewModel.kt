/*
 * Connects the tag picker inherited from CategoryViewModel to a ListViewModel. It restores tags
 * already chosen through the list's TagName param, passes each tag click on as a menu selection,
 * clears TagName on reset and submits the filter on confirm. setListViewModel must run before any
 * callback fires, or every callback does nothing.
 */
package com.norvinor.market.handheld.ui.list

import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.market.handheld.ui.category.CategoryViewModel

class FilterTagViewModel : CategoryViewModel() {
    private var listViewModel: ListViewModel? = null

    /**
     * The same instance is reused for every tag click, and its TagName entry is overwritten each
     * time, so the callback always receives this object holding the latest tag.
     */
    private val menuChildModel: MenuChildModel by lazy {
        MenuChildModel().apply {
            name = "标签子项"
            setTagKeyValue(mutableMapOf())
        }
    }

    fun setListViewModel(listViewModel: ListViewModel) {
        this.listViewModel = listViewModel
        val tagName = listViewModel.getTagNameParam()
        // Only a String param is parsed; a missing value or any other type leaves the selection as
        // it is.
        if (tagName is String) {
            restoreSelectedTags(ListViewModel.parseTagName(tagName))
        }
    }

    fun loadData() {
        loadData(5, onTagClick = { tagName ->
            resolveTagClick(tagName) {
                // Pass the chosen tag on to the list as a menu selection
                listViewModel?.getOnTagClick()?.let { callback ->
                    menuChildModel.tagKeyValue?.put("TagName", tagName)
                    callback.invoke(menuChildModel, true)
                }
            }
        }, onResetTags = {
            applyTagFilter()
        }, onConfirm = {
            refreshList()
        })
    }

    fun refreshList() {
        listViewModel?.submitFilter()
    }

    /**
     * Drops TagName from the list params first, then clears the picker's own selection.
     */
    fun applyTagFilter() {
        listViewModel?.removeParams(mutableSetOf("TagName"))
        resetSelection()
    }
}
