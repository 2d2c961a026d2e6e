/*
 * Shows the installed apps that have updates in a list, with an edit mode whose bottom bar lets
 * the user tick rows and start a batch update. initView finds the views and binds the adapter, and
 * the adapter's check listener copies its checked ids into selectedList and redraws the bar.
 * onLazyLoad and reload fill the list from InstalledAppCache. toggleEditMode flips the bar's
 * visibility, the list padding and the adapter's selectable state. The visibility of deleteLayout
 * is the edit-mode flag read by getEditLabel, toggleEditMode and the padding.
 */
package com.norvinor.market.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.InstalledAppCache
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.ui.adapter.AMUpdateAppAdapter
import com.norvinor.market.ui.adapter.CheckAdapter
import com.norvinor.market.ui.widget.customView.SmoothCheckBox
import com.norvinor.market.util.ui.activity.BaseLazyFragment

/**
 * 更新应用列表Fragment
 *
 */
class AMUpdateAppFragment : BaseLazyFragment() {

    private var adapter: AMUpdateAppAdapter? = null
    private lateinit var swipePagerLayout: SwipeRefreshPagerLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only when toggleEditMode gets a non-null view, so a call with null must come after at
     * least one call with a view.
     */
    private lateinit var modifyView: TextView
    /**
     * When this is null its visibility reads as null, so edit mode counts as off everywhere.
     */
    private var deleteLayout: View? = null
    private lateinit var checkLayout: LinearLayout
    private lateinit var deleteCheckBox: SmoothCheckBox
    private lateinit var deleteButton: ProgressBar

    /**
     * 获取fragment的布局id
     */
    override fun getLayoutId(): Int = R.layout.fragment_am_update_app

    /**
     * 初始化view
     */
    override fun initView(view: View?) {
        view?.run {
            swipePagerLayout = findViewById(R.id.pagerLayout)
            recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            deleteLayout = findViewById<View>(R.id.deleteLayout)
            checkLayout = findViewById<LinearLayout>(R.id.checkLayout)
            deleteCheckBox = findViewById<SmoothCheckBox>(R.id.checkBox)
            deleteButton = findViewById<ProgressBar>(R.id.deleteButton)
        }
        // The loading state stays until loadAppList shows success or the empty tip, and
        // pull-to-refresh is turned off.
        swipePagerLayout.showLoading()
        swipePagerLayout.setEnabled(false)
        deleteLayout?.setVisibility(View.GONE)
        recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        val adapter = AMUpdateAppAdapter(hostActivity)
        this.adapter = adapter
        adapter.bindToRecyclerView(recyclerView)
        adapter.setCheckListener(object : CheckAdapter.OnCheckChangedListener {
            override fun onCheckChanged(id: String, isAdd: Boolean) {
                // The id and isAdd arguments are ignored; the list is rebuilt from the adapter's
                // checkedIds, so repeated events cannot add duplicates.
                selectedList.clear()
                selectedList.addAll(adapter.checkedIds)
                refreshDeleteBar()
            }
        })
        checkLayout.setOnClickListener { onCheckLayoutClick(it) }
        deleteCheckBox.setOnClickListener { onDeleteCheckBoxClick(it) }
    }

    /**
     * 延迟加载
     */
    override fun onLazyLoad() {
        reload(isFresh = false)
        refreshDeleteBar()
    }

    /**
     * Gives 0 when the adapter is not yet created or has no data.
     */
    fun getDataCount(): Int = adapter?.getData()?.size?:0

    fun getEditLabel(): String = if(deleteLayout?.visibility == View.VISIBLE) "完成" else "编辑"

    /**
     * 重新加载列表数据
     */
    fun reload(isFresh: Boolean) {
        // During a pull refresh its own indicator is kept instead of swapping to the loading view.
        if (!swipePagerLayout.isRefreshing) {
            swipePagerLayout.showLoading()
        }
        // Cleared before new rows arrive so ids from the old list do not count toward the bar.
        selectedList.clear()
        loadAppList()
        if (isFresh) {
            // This flips edit mode whichever state it is in, and the label change goes to
            // modifyView.
            toggleEditMode(null,)
        }
        refreshDeleteBar()
    }

    /**
     * 加载应用列表数据
     */
    private fun loadAppList() {
        val list = InstalledAppCache.getUpdateInfoList()
        // Read from the RecyclerView, so initView must have bound it first.
        val adapter = recyclerView.adapter as AMUpdateAppAdapter
        // A null or empty list both lead to the empty tip with no rows.
        if(list?.isNotEmpty() == true) {
            val ignoredList = InstalledAppCache.fillHistoryVersions(list)
            adapter.setNewData(ArrayList(ignoredList))
            adapter.notifyDataSetChanged()
            swipePagerLayout.showSuccess()
        }else {
            adapter.setNewData(null)
            swipePagerLayout.showEmptyTip("暂无可更新的应用")
        }
    }

    /**
     * 切换编辑模式
     * @param view 需要修改Label的控件
     */
    fun toggleEditMode(view: TextView?) {
        // Example: with the bar visible, padding drops to 0 and the label becomes 编辑; otherwise
        // the bar shows and bottom padding of dp_55 keeps the last row clear of it.
        val isEditMode = deleteLayout?.visibility == View.VISIBLE
        if (isEditMode) {
            recyclerView.setPadding(0, 0, 0, 0)
            deleteLayout?.setVisibility(View.GONE)
            if(view == null) {
                modifyView.setText("编辑")
            }else {
                view.setText("编辑")
                modifyView = view
            }
        } else {
            recyclerView.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_55)
            )
            deleteLayout?.setVisibility(View.VISIBLE)
            if(view == null) {
                modifyView.setText("完成")
            }else {
                view.setText("完成")
                modifyView = view
            }
        }
        // A tap that passes a view also turns auto install off; a call with null only updates the
        // selectable flag.
        if(view != null && recyclerView.adapter != null) {
            (recyclerView.adapter as AMUpdateAppAdapter).apply {
                setSelectable(deleteLayout?.visibility == View.VISIBLE)
                setAutoInstall(false)
                notifyDataSetChanged()
            }
        }else {
            adapter?.run {
                setSelectable(deleteLayout?.visibility == View.VISIBLE)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 选择的ID列表
     */
    private val selectedList = mutableListOf<String>()

    /**
     * 刷新删除条
     */
    private fun refreshDeleteBar() {
        if (selectedList.isEmpty()) {
            deleteCheckBox.isChecked = false
            deleteButton.isEnabled = false
            deleteButton.setText("批量更新")
        } else {
            // The box is ticked only when every row is selected, so 3 of 3 ticks it and 2 of 3
            // does not.
            deleteCheckBox.isChecked = selectedList.size == adapter?.getData()?.size
            deleteButton.isEnabled = true
            deleteButton.setTextInternal("批量更新(${selectedList.size})", true)
            // The click handler is attached only while something is selected; with none the button
            // is disabled.
            deleteButton.setOnClickListener { onBatchUpdateClick(it) }
        }
    }

    /**
     * 批量更新
     */
    private fun onBatchUpdateClick(v: View) {
        adapter?.enableAutoStart()
        // Auto install stays on after this because toggleEditMode(null) skips the
        // setAutoInstall(false) branch.
        adapter?.setAutoInstall(true)
        toggleEditMode(null)
        refreshDeleteBar()
    }

    /**
     * 删除条布局点击
     */
    private fun onCheckLayoutClick(v: View) {
        // Forwards a tap on the row to the checkbox, so both run the same select-all or clear
        // logic.
        deleteCheckBox.performClick()
    }

    /**
     * 删除条多选框点击
     */
    private fun onDeleteCheckBoxClick(v: View) {
        // The click has already toggled the box: ticked now means select every row, otherwise
        // clear them all. The adapter's check listener then syncs selectedList and the delete bar.
        if (deleteCheckBox.isChecked) {
            adapter?.checkAll()
        } else {
            adapter?.clearChecked()
        }
    }

    companion object {
        /**
         * 创建更新应用列表Fragment的实例
         * @return Fragment实例
         */
        @JvmStatic
        fun newInstance(): AMUpdateAppFragment {
            return AMUpdateAppFragment()
        }
    }
}
