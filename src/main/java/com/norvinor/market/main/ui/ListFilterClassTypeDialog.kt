/*
 * Shows a drop-down grid of class-type choices and reports the chosen code to the caller. The grid
 * is filled either from the game-type id list or from the stored emulators grouped by alias.
 * Tapping an item only changes the local selection and the adapter's highlight. Nothing reaches
 * the caller until one of the two buttons dismisses the popup. The callback then receives the key
 * "ClassType", the selected code, and whether that code differs from the one the dialog opened
 * with.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogListFilterSortBinding
import com.norvinor.market.main.adapter.ListFilterClassTypeAdapter
import com.norvinor.market.main.data.EmulatorSharePreference
import com.lxj.xpopup.impl.PartShadowPopupView
import app.common.GameTypes

@SuppressLint("ViewConstructor")
class ListFilterClassTypeDialog(
    context: Context,
    private val isNative: Boolean,
    currentCode: String?,
    private val onTypeChanged: (String, String?, Boolean) -> Unit,
) : PartShadowPopupView(context) {
    /**
     * Kept fixed so isChanged can always compare against the code the dialog was opened with,
     * while selectedCode follows taps.
     */
    private val initialCode: String? = currentCode
    private var selectedCode: String? = currentCode

    /**
     * Each id from GameTypes becomes one entry whose "ClassType" tag is the id as a string, so id
     * 3 gives tag "3". This is the same key the adapter callback reads back.
     */
    private fun loadClassTypes(adapter: ListFilterClassTypeAdapter) {
        val items = ArrayList<MenuChildModel>()
        val suitablePlatforms = GameTypes.getGameTypeIds()
        for (code in suitablePlatforms) {
            items.add(
                MenuChildModel().also {
                    it.name = GameTypes.getGameTypeName(code)
                    it.tagKeyValue = mutableMapOf("ClassType" to code.toString())
                }
            )
        }
        adapter.setNewData(items)
    }

    private fun loadEmulatorTypes(adapter: ListFilterClassTypeAdapter) {
        val items = ArrayList<MenuChildModel>()
        // Emulator types sharing one alias are shown as a single entry
        val classTypeSet = mutableSetOf<String>()
        // An exception for one emulator is printed and only that emulator is skipped; the rest are
        // still added.
        EmulatorSharePreference.getEmulators().forEach { emulatorEntity ->
            try {
                val aliasName: String = EmulatorSharePreference.getClassTypeAlias(
                    emulatorEntity.emuType
                )
                // The alias's class types are joined with commas, so an alias covering codes 5 and
                // 7 yields tag "5,7" and one entry selects both.
                val codes = EmulatorSharePreference.getAliasClassTypes(aliasName)
                // Only the first emulator seen with a given alias adds an entry; later emulators
                // with the same alias add nothing.
                if (!classTypeSet.contains(aliasName)) {
                    classTypeSet.add(aliasName)
                    items.add(
                        MenuChildModel().also {
                            it.name = aliasName
                            it.tagKeyValue = mutableMapOf("ClassType" to codes.joinToString(","))
                        }
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        adapter.setNewData(items)
    }

    /**
     * Null and blank are treated alike, so opening with null and ending with "" counts as
     * unchanged. Otherwise this is a plain string comparison: initial "3" and selected null gives
     * true.
     */
    private fun isChanged(): Boolean {
        if (initialCode.isNullOrBlank() && selectedCode.isNullOrBlank()) {
            return false
        }
        return this.initialCode != this.selectedCode
    }

    private fun onResetClicked() {
        // Cleared before isChanged runs, so a reset reports true when the dialog opened with a
        // non-blank code and false when it opened blank.
        selectedCode = null
        onTypeChanged("ClassType", selectedCode, isChanged())
    }

    private fun onEnsureClicked() {
        onTypeChanged("ClassType", selectedCode, isChanged())
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = DialogListFilterSortBinding.bind(popupImplView)

        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            4,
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
        // The adapter gets the key and the current code so it can mark the starting item. A clear
        // event sets the selection to null; otherwise the tapped row's tag becomes the selection.
        val adapter = ListFilterClassTypeAdapter("ClassType", selectedCode) { currentAdapter, position, isClear ->
            val code: String? = if (isClear) {
                null
            } else {
                val item: MenuChildModel = currentAdapter.data[position]
                item.tagKeyValue?.get("ClassType")
            }
            selectedCode = code
            currentAdapter.setSelected(selectedCode)
        }
        // isNative picks the data source; both sources tag entries under "ClassType".
        if (isNative) {
            loadClassTypes(adapter)
        } else {
            loadEmulatorTypes(adapter)
        }
        recyclerView.adapter = adapter

        viewBinding.resetView.run {
            setVisible(this)
            text = "重置"
            setOnClickListener {
                // The caller is notified inside dismissWith's action, so the report comes from
                // closing the popup rather than from tapping an item.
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
