/*
 * Shows a bottom popup listing the given apps and reports the tapped app's appId and classType to
 * a listener. `show` builds the popup through XPopup and returns it so the caller can attach the
 * listener. `onCreate` then drops every app with no matching platform icon drawable, editing the
 * caller's own list in place, and binds the adapter to that same list. A tap only notifies the
 * listener and does not dismiss the popup; only the close view, the back key or a touch outside
 * does that.
 */
package com.norvinor.market.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.DialogSelectJoinPlatformBinding
import com.norvinor.market.main.adapter.JoinPlatformListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

/**
 * 选择游戏的平台
 */
@SuppressLint("ViewConstructor")
class SelectJoinPlatformDialog constructor(context: Context, private var appList: MutableList<AppModel>) : BottomPopupView(context) {

    interface OnPlatformSelectListener {
        fun onPlatformSelected(appId: Long, classType: Int)
    }

    private lateinit var binding: DialogSelectJoinPlatformBinding

    private lateinit var listAdapter: JoinPlatformListAdapter

    private var onSelectListener: OnPlatformSelectListener? = null

    fun setOnSelectListener(onSelectListener: OnPlatformSelectListener) {
        this.onSelectListener = onSelectListener
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSelectJoinPlatformBinding.bind(popupImplView)

        //去除没有匹配平台图标的游戏
        val removeIndexList = arrayListOf<Int>()
        // Each app's classType picks a drawable named icon_platform_<classType>, and getIdentifier
        // returns 0 when no such resource exists; for example, classType 7 with no icon_platform_7
        // marks that index for removal.
        appList.forEachIndexed { index, app ->
            val identifier = context.resources.getIdentifier("icon_platform_${app.classType}", "drawable", context.packageName)
            if (identifier == 0) {
                removeIndexList.add(index)
            }
        }
        if (removeIndexList.size > 0) {
            // Removing from the highest index down keeps the remaining indexes valid: with [1, 3],
            // removing 3 first leaves index 1 pointing at the same app, while removing 1 first
            // would shift the old 3 to 2.
            removeIndexList.reversed().forEach {
                appList.removeAt(it)
            }
        }
        // The adapter shares the filtered list, so adapter positions match indexes into appList in
        // onItemClick.
        listAdapter = JoinPlatformListAdapter(appList)

        binding.recyclerview.setVerticalLayout()
        binding.closeView.setOnClickListener(::onCloseClick)
        listAdapter.bindToRecyclerView(binding.recyclerview)
        listAdapter.setOnItemClickListener(::onItemClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AppLogger.info("ssssss")
        val app = appList[position]
        // The listener is read at click time, so setting it after show() still takes effect.
        onSelectListener?.onPlatformSelected(app.appId, app.classType)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_join_platform
    }

    companion object {

        fun show(context: Context, dataList: MutableList<AppModel>): SelectJoinPlatformDialog {
            val dialog = SelectJoinPlatformDialog(context, dataList)
            XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(dialog)
                    .show()
            return dialog
        }
    }


}
