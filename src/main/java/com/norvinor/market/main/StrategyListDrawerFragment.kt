/*
 * Hosts the right-hand menu drawer for the strategy list, which is a vertical RecyclerView driven
 * by DrawerMenuAdapter and placed under a spacer the height of the status bar. newInstance stores
 * the emulator-game flag in the arguments, and onCreate reads it back. initView builds the list
 * and calls refreshMenu, which hands the flag to the adapter as its tag mode. The adapter reports
 * data changes to onMenuClick through its changeListener.
 */
package com.norvinor.market.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.gamebox.R
import com.norvinor.market.main.adapter.DrawerMenuAdapter
import com.norvinor.market.util.ui.activity.BaseFragment

/**
 * 攻略列表，右侧菜单抽屉 Fragment
 */
class StrategyListDrawerFragment : BaseFragment() {

    private lateinit var topPlaceHolderView: View
    private lateinit var menuRecyclerView: RecyclerView

    /**
     * onCreate reads this from the "is_emu_game" argument. It stays false when the fragment has no
     * arguments.
     */
    private var isEmuGame = false

    private var menuAdapter: DrawerMenuAdapter? = null
    private val menuGroupModel = MenuGroupModel()
    private var isPendingLoad = true

    override fun getLayoutId(): Int = R.layout.module_fragment_strategy_list_drawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEmuGame = it.getBoolean("is_emu_game")
        }
    }

    override fun initView(view: View) {
        topPlaceHolderView = view.findViewById(R.id.topPlaceHolderView)
        menuRecyclerView = view.findViewById(R.id.recyclerView)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        menuRecyclerView.layoutManager = layoutManager
        
        menuAdapter = DrawerMenuAdapter()
        menuAdapter!!.bindToRecyclerView(menuRecyclerView)


        // The spacer takes the status bar height so the menu starts below the bar. If the view has
        // no layout params yet, its height is left unchanged.
        val params = topPlaceHolderView.layoutParams
        params?.run {
            this.height = StatusBarUtils.getStatusBarHeightSafe(context)
        }

        menuAdapter?.changeListener = object : DrawerMenuAdapter.OnDataChangedListener {
            override fun onDataChanged() {
                this@StrategyListDrawerFragment.onMenuClick()
            }
        }
        refreshMenu()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts the list with no data and passes isEmuGame to the adapter. notifyDataSetChanged then
     * redraws every row with the new tagMode.
     */
    private fun refreshMenu() {
        menuAdapter?.setNewData(null)
        menuAdapter?.tagMode = isEmuGame
        menuAdapter?.notifyDataSetChanged()
    }

    private fun onMenuClick() {
    }

    companion object {

        /**
         * Creating the fragment here keeps the flag in its arguments Bundle, under the same key
         * onCreate reads, so the flag survives when the fragment is recreated.
         */
        fun newInstance(isEmuGame: Boolean): StrategyListDrawerFragment {
            val args = Bundle()
            args.putBoolean("is_emu_game", isEmuGame)
            val fragment = StrategyListDrawerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
