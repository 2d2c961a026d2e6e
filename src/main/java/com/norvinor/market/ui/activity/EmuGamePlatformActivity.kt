/*
 * Lists every emulator returned by EmulatorUtil as clickable items in a flex-box list. Each
 * emulator becomes a ChannelItem built from its name, the fixed jump type 31 and its map wrapped
 * as a JSONObject. A click passes the clicked item's jumpType, action, param and text to
 * JumpTypeUtil.jumpByType. Untouched scroll gestures on the list go to its parent view instead.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ActivityEmuGamePlatformBinding
import com.norvinor.market.main.adapter.EmuGameHeadPlatformAdapter
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSONObject
import density.DensityUtils
import ui.titlebar.TitleBarHelper

class EmuGamePlatformActivity : BaseBindingActivity<ActivityEmuGamePlatformBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EmuGamePlatformActivity::class.java))
        }
    }

    private var platformList: MutableList<ChannelItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initData() {
        val allMap = EmulatorUtil.instance.getAllEmulators()
        // The local list shadows the field and is assigned to it once it is filled.
        val platformList = ArrayList<ChannelItem>()
        allMap.forEach {
            platformList.add(
                ChannelItem(
                    it.emuName,
                    "",
                    "",
                    31,
                    JSONObject(it.map)
                )
            )
        }

        this.platformList = platformList


        TitleBarHelper(this).updateTitle("移植平台", false)
        val recyclerView = mBinding.recyclerView
        // The recycler view's layout is a MaxLineEnableFlexBoxLayoutManager with setMaxLine(100)
        // applied.
        recyclerView.layoutManager = MaxLineEnableFlexBoxLayoutManager(mBaseActivity, 0, 1).apply {
            setMaxLine(100)
        }
        val padding = DensityUtils.dp2px(15f)
        val margin = DensityUtils.dp2px(5f)
        (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = padding
            rightMargin = margin
        }
        // The list ends up with a 15dp left margin, a 5dp right margin and 15dp of top padding.
        recyclerView.setPadding(0, padding, 0, 0)
        recyclerView.isNestedScrollingEnabled = false

        val adapter =
            EmuGameHeadPlatformAdapter(platformList)
        (recyclerView.parent as? View)?.apply {
            // Returning true means touches that reach the list itself are handled only by the
            // parent's onTouchEvent, not by the list. If the parent is not a View, no listener is
            // set.
            recyclerView.setOnTouchListener { _, event ->
                onTouchEvent(event)
                true
            }
        }

        adapter.bindToRecyclerView(recyclerView)
        // position indexes adapter.data, so the item jumped to is the one currently held at that
        // row.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            startJump(data.jumpType, data.action, data.param, data.text)
        }
    }
    private fun startJump(jumpType:Int, action:String, param:JSONObject, title:String) {
        JumpTypeUtil.jumpByType(mBaseActivity, jumpType, action, param, title)
    }
}
