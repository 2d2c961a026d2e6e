/*
 * Shows a module of apps in a rounded grid, capped at two rows. The span count is 4 scaled by the
 * ratio of the column_size resource to the column_size_default resource, and each provider
 * instance reads these once through lazy values. createHeadEntity takes emuGameData when
 * platformType is 2 and data otherwise. bindHead binds the title, shows a placeholder only when
 * the title is hidden, and gives the adapter made in bindContent at most spanCount × 2 apps.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.adapter.HomeStyleSimpleAppAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity
import app.gamelist.ModuleTitleBinder
import moduleadapter.HeadItem

class GameSimpleProvider(private val platformType: Int) : HeadItem<List<AppModel>, ItemHomeRecentlyBinding>() {

    private val columnSizeLazy = lazy {
        getIntegerRes(R.integer.column_size)
    }
    private val columnDefaultSizeLazy = lazy {
        getIntegerRes(R.integer.column_size_default)
    }
    /**
     * Integer math: a column_size of 6 with a default of 3 gives 6 * 4 / 3 = 8 spans, while 5 with
     * 3 truncates 20 / 3 to 6.
     */
    private val spanCountLazy = lazy {
        columnSizeLazy.value * 4 / columnDefaultSizeLazy.value
    }

    private val columnSize get() = columnSizeLazy.value
    private val spanCount get() = spanCountLazy.value
    private val rowCount get() = 2
    private val columnDefaultSize get() = columnDefaultSizeLazy.value

    override fun bindContent(binding: ItemHomeRecentlyBinding) {

        binding.contentInclude.recyclerView.apply {
            // Margins are set only when layout params already exist. marginEnd copies the start
            // margin so both sides match.
            layoutParams?.let { stub ->
                val layoutParams = stub as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = getDimensionSize(R.dimen.margin_size)
                layoutParams.marginEnd = layoutParams.marginStart
                setLayoutParams(layoutParams)
            }
            isNestedScrollingEnabled = false
            setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
            // Reading spanCount here is the first access, so the lazy integer resources are
            // resolved at this point.
            layoutManager = GridLayoutManager(context, spanCount)
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_10)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_5)
            }
            HomeStyleSimpleAppAdapter().bindToRecyclerView(this)
        }
    }

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<AppModel>> {
        val apps =
            if (platformType == 2)
                moduleStyleEntity.emuGameData
            else
                moduleStyleEntity.data
        val head = moduleStyleEntity.clone().apply { this.dataJsonObject = null }
        return HeadOnlyEntity(head, apps)
    }

    override fun bindHead(binding: ItemHomeRecentlyBinding, headEntity: HeadOnlyEntity<List<AppModel>>?) {
        val headData = headEntity?.headData
        ModuleTitleBinder.bind(binding.titleLayout, headData, false)
        val headGoneView = binding.titleGoneView.titleGoneView

        // Exactly one of the title layout and the placeholder view ends up visible, depending on
        // what ModuleTitleBinder did with the title.
        if (binding.titleLayout.root.isVisible()) {
            headGoneView.setGone()
        } else {
            headGoneView.setVisible()
        }

        // A null app list returns before the adapter is touched, so the adapter keeps whatever
        // list it showed before.
        val data = headEntity?.headValue ?: return
        (binding.contentInclude.recyclerView.adapter as? HomeStyleSimpleAppAdapter)
            ?.run {
                // With spanCount 4 the cap is 8. A list of 5 apps is passed as it is, while a list
                // of 12 is cut to a subList view of its first 8.
                if (data.size < spanCount * rowCount) {
                    setNewData(data)
                    return
                }
                val subData = data.subList(0, spanCount * rowCount)
                setNewData(subData)
            }
    }
}
