/*
 * Shows a three-column popup of menu entries under one key and reports the chosen code when either
 * button closes it. The key is "ListType" in native mode and "Language" otherwise. That key builds
 * the menu, is read from each tapped item's tag, and is passed back as the callback's first
 * argument. Selection changes stay local until reset or confirm, and the changed flag follows the
 * same null-or-blank rule as the class-type dialog.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogListFilterSortBinding
import com.norvinor.market.main.adapter.ListFilterClassTypeAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import app.common.MenuCatalog

@SuppressLint("ViewConstructor")
class ListFilterLanguageDialog(
    context: Context,
    private val isNative: Boolean,
    currentCode: String?,
    private val onTypeChanged: (String, String?, Boolean) -> Unit,
) : PartShadowPopupView(context) {
    /**
     * One key drives three things: which menu group is built, which tag is read from a tapped
     * item, and which key the caller receives.
     */
    private val typeKey: String = if (isNative) "ListType" else "Language"
    private val initialCode: String? = currentCode
    private var selectedCode: String? = currentCode

    /**
     * If no menu group exists for the key, the adapter is given no data and the grid stays empty.
     */
    private fun loadLanguages(adapter: ListFilterClassTypeAdapter) {
        val menuGroupModel = MenuCatalog.buildMenuGroup(typeKey)
        if (menuGroupModel != null) {
            adapter.setNewData(menuGroupModel.menuList)
        }
    }

    /**
     * Both null or blank means unchanged; otherwise any difference counts, so initial "en" to null
     * reports true.
     */
    private fun isChanged(): Boolean {
        if (initialCode.isNullOrBlank() && selectedCode.isNullOrBlank()) {
            return false
        }
        return this.initialCode != this.selectedCode
    }

    private fun onResetClicked() {
        // Cleared before isChanged runs, so reset reports changed only if the dialog opened with a
        // non-blank code.
        selectedCode = null
        onTypeChanged(typeKey, selectedCode, isChanged())
    }

    private fun onEnsureClicked() {
        onTypeChanged(typeKey, selectedCode, isChanged())
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = DialogListFilterSortBinding.bind(popupImplView)

        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        recyclerView.isNestedScrollingEnabled = false
        val spaceDecoration: RecyclerView.ItemDecoration =
            SuperOffsetDecoration.Builder()
                .setCrossAxisEdgeSpaceRes(R.dimen.dp_20)
                .setCrossAxisSpaceRes(R.dimen.dp_10)
                .setMainAxisSpaceRes(R.dimen.dp_10)
                .build()
        recyclerView.addItemDecoration(spaceDecoration)
        // An item without a tag under typeKey yields null, which leaves the same selection as a
        // clear event.
        val adapter = ListFilterClassTypeAdapter(typeKey, selectedCode) { currentAdapter, position, isClear ->
            val code: String? = if (isClear) {
                null
            } else {
                val item: MenuChildModel = currentAdapter.data[position]
                item.tagKeyValue?.get(typeKey)
            }
            selectedCode = code
            currentAdapter.setSelected(selectedCode)
        }
        loadLanguages(adapter)
        recyclerView.adapter = adapter

        viewBinding.resetView.run {
            setVisible(this)
            text = "重置"
            setOnClickListener {
                dismissWith {
                    onResetClicked()
                }
            }
        }

        viewBinding.ensureView.run {
            setVisible(this)
            text = "确定"
            setOnClickListener {
                dismissWith {
                    onEnsureClicked()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_list_filter_sort
    }
}
