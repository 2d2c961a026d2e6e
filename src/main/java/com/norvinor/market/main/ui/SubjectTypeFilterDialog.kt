/*
 * Shows a partial-shadow popup that lists subject types in a three-column grid and reports the
 * picked type to the caller. Picking a row updates the adapter's selection and closes the popup.
 * Only after dismissal finishes does it call onTypeChanged, with a flag saying whether the pick
 * differs from the type the popup opened with.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogSubjectTypeBinding
import com.norvinor.market.main.adapter.SubjectTypeFilterAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

@SuppressLint("ViewConstructor")
class SubjectTypeFilterDialog(
    context: Context,
    currentType: String,
    private val typeList: ArrayList<String>,
    private val onTypeChanged: (type: String, isChanged: Boolean) -> Unit
) : PartShadowPopupView(context) {

    /**
     * Stays fixed, so the change flag compares against the type passed at construction rather than
     * the latest pick.
     */
    private val initialType = currentType
    private var currentType = currentType

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSubjectTypeBinding.bind(popupImplView)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            addItemDecoration(
                SuperOffsetDecoration.Builder()
                    .setCrossAxisEdgeSpaceRes(R.dimen.dp_20)
                    .setCrossAxisSpaceRes(R.dimen.dp_10)
                    .setMainAxisSpaceRes(R.dimen.dp_10)
                    .build()
            )
            // Picking the type it opened with still dismisses the popup but passes isChanged =
            // false; for example, opened on X and picked Y gives (Y, true), while picking X again
            // gives (X, false).
            val typeAdapter = SubjectTypeFilterAdapter(currentType) { adapter, type ->
                currentType = type
                adapter.setCurrentType(currentType)
                this@SubjectTypeFilterDialog.dismissWith {
                    onTypeChanged(currentType, currentType != initialType)
                }
            }
            typeAdapter.setNewData(typeList)
            adapter = typeAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subject_type
    }
}
