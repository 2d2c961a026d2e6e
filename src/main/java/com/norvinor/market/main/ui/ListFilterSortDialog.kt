/*
 * Shows a three-column popup of sort types in which one tap both selects and closes. The tapped
 * type is marked in the adapter, the popup dismisses, and the caller then receives the type and
 * whether it differs from the type the dialog opened with. There are no reset or confirm buttons.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogListFilterSortBinding
import com.norvinor.market.main.adapter.ListFilterSortAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

@SuppressLint("ViewConstructor")
class ListFilterSortDialog(
    context: Context,
    currentType: Int,
    private val typeList: ArrayList<Int>,
    private val onTypeChanged: (Int, Boolean) -> Unit,
) : PartShadowPopupView(context) {
    /**
     * Stays fixed so the changed flag compares against the opening type.
     */
    private val initialType: Int = currentType
    private var selectedType: Int = currentType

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
        // Each tap reports immediately after dismissal. Opening with 2 and tapping 2 reports (2,
        // false); tapping 4 instead reports (4, true).
        val adapter = ListFilterSortAdapter(selectedType) { currentAdapter, type ->
            selectedType = type
            currentAdapter.setSelected(type)
            dismissWith {
                onTypeChanged.invoke(selectedType, selectedType != initialType)
            }
        }
        // The caller's list is handed straight to the adapter, so its order is the display order.
        adapter.setNewData(typeList)
        recyclerView.adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_list_filter_sort
    }
}
