/*
 * Lists child cheats with their title and goodSum; in selectable mode each row gets a check box
 * whose state is whether the entity id, as a string, is in CheckAdapter's checkedIds.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CheatChildEntity
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.chad.library.adapter.base.BaseViewHolder

class CheatForChildCheatAdapter : CheckAdapter<CheatChildEntity, BaseViewHolder>(
    R.layout.item_cheat_list_of_mine_for_child_cheat
) {

    private val editMode get() = isSelectable()

    /**
     * With an empty list the current selection is left as it is; otherwise it is rebuilt through
     * addCheckedId, so the listener hears about each id.
     */
    override fun fillCheckedIdsWithAll() {
        val cheats = data
        if (cheats.size > 0) {
            checkedIds.clear()
            for (cheat in cheats) {
                addCheckedId(cheat.id.toString())
            }
        }
    }

    override fun convert(holder: BaseViewHolder, entity: CheatChildEntity) {
        holder.getView<TextView>(R.id.titleView).setText(entity.title)

        holder.getView<TextView>(R.id.gameGoodView).setText(entity.goodSum.toString())

        if (editMode) {
            val cb = holder.getView<SmoothCircleCheckBox>(R.id.cb_delete)
            cb.setVisibility(View.VISIBLE)
            val checkedIds = checkedIds
            cb.isChecked = checkedIds.contains(entity.id.toString())
            // The tag carries the id to the click listener, which toggles by looking the id up in
            // checkedIds rather than reading the box's own state.
            cb.tag = entity.id.toString()
            cb.setOnClickListener(View.OnClickListener { v: View ->
                val id = v.tag as String? ?: ""
                val checked = checkedIds.contains(id)
                val checkBox: SmoothAbstractButton = v as SmoothCircleCheckBox
                if (checked) {
                    checkBox.setChecked(false, true, false)
                    removeCheckedId(id)
                } else {
                    checkBox.setChecked(true, true, false)
                    addCheckedId(id)
                }
            })
        } else {
            // The box is hidden outside selectable mode, so a recycled row does not keep it.
            holder.getView<View>(R.id.cb_delete).setVisibility(View.GONE)
        }
    }
}
