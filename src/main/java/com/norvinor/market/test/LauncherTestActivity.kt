/*
 * Lists the names from LauncherIconHelper.getActivityNames as radio-button rows. Tapping a row
 * records it as the choice and opens LauncherSwitchSetActivity with that name. Each time a row is
 * bound, convert works out its checked state again, from selectedName or, before any tap, from
 * LauncherIconHelper.isComponentEnabled. A tap sets selectedName and then rebinds every row, so
 * the whole list redraws against the new choice.
 */
package com.norvinor.market.test

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.gamebox.R
import com.norvinor.market.ui.activity.LauncherSwitchSetActivity
import com.norvinor.market.ui.widget.smooth.SmoothRadioButton
import com.norvinor.market.util.LauncherIconHelper
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ui.titlebar.TitleBarHelper

class LauncherTestActivity : BaseWhiteThemeActivity() {

    /**
     * Stays null until a row is tapped. While null, each row's checked state comes from
     * LauncherIconHelper.isComponentEnabled instead.
     */
    private var selectedName: String? = null

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(null) {

        // Each row's whole item view is a SmoothRadioButton built in code, with no inflated
        // layout; only a null parent falls back to the base class.
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            if (parent == null) {
                return super.onCreateDefViewHolder(parent, viewType)
            }
            val v = SmoothRadioButton(parent.context)
            return BaseViewHolder(v)
        }

        override fun convert(holder: BaseViewHolder, item: String?) {
            val itemView = holder.itemView as SmoothRadioButton
            // A null item is shown, compared and passed on as
            // LauncherIconHelper.getAliasActivityName().
            val s = item ?: LauncherIconHelper.getAliasActivityName()
            itemView.text = s
            // Without a selection made here, fall back to the component that is currently active
            val isChecked = if (selectedName == null) {
                LauncherIconHelper.isComponentEnabled(s)
            } else {
                selectedName == s
            }
            itemView.isChecked = isChecked
            // The listener keeps the isChecked value from bind time, so tapping the row that is
            // already checked does nothing; every tap rebinds all rows, so that value stays
            // current.
            itemView.setOnClickListener {
                if (isChecked) return@setOnClickListener

                selectedName = s
                LauncherSwitchSetActivity.startActivity(mContext, s)

                // Every row must be rebound, not only the tapped one, because the row that was
                // checked before has to be unchecked too.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher_test)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("图标切换", true)
        titleBarHelper.legacyNoOp()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The block is skipped if the layout has no view with this id, and the list then stays
        // unbound and empty.
        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@LauncherTestActivity)
            this@LauncherTestActivity.adapter.bindToRecyclerView(this)
            this@LauncherTestActivity.adapter.setNewData(LauncherIconHelper.getActivityNames())
        }
    }
}
