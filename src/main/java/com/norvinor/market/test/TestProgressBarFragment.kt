/*
 * A fragment that lists ProgressBar style resources in a RecyclerView, one row per style, grouped
 * under two tabs. Picking a tab replaces the list with that tab's style array. Moving the SeekBar
 * writes progressLive, whose observer walks the rows currently attached to the layout manager and
 * calls updateBar on each row's ProgressBar. start opens the fragment inside ContainerActivity by
 * passing its class name.
 */
package com.norvinor.market.test

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.TestFragmentProgressBarBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class TestProgressBarFragment : BaseFragment<BaseViewModel, TestFragmentProgressBarBinding>() {

    /**
     * Holds the latest SeekBar value, starting at 0. It is observed in initDataObserver, and only
     * that observer pushes progress into the rows.
     */
    private val progressLive=MutableLiveData(0)

    /**
     * The adapter is built on the first read of progressAdapter, which happens in initViews when
     * it is bound to the RecyclerView.
     */
    private val adapterLazy = lazy {
        TestProgressAdapter()
    }

    private val progressAdapter: TestProgressAdapter
        get() = adapterLazy.value

    /**
     * tabTitles and styleIds are index-aligned: the tab at position i lists styleIds[i]. A title
     * without a matching array would make styleIds[position] go out of bounds.
     */
    private val tabTitles= arrayOf("progress","button")
    private val styleIds= arrayOf(
        arrayOf(
            R.style.ProgressBar_Progress,
            R.style.ProgressBar_Progress_Light,
            R.style.ProgressBar_Progress_Dark,
            R.style.ProgressBar_Progress_Gradient
        ),
        arrayOf(
            R.style.ProgressBar_Button,
            R.style.ProgressBar_Button_Light,
            R.style.ProgressBar_Button_Light_Border_Fill,
            R.style.ProgressBar_Button_Light_Border_Transparent,
            R.style.ProgressBar_Button_Dark,
            R.style.ProgressBar_Button_Dark_Border_Fill,
            R.style.ProgressBar_Button_Dark_Border_Transparent,
            R.style.ProgressBar_Button_Normal,
            R.style.ProgressBar_Button_Normal_Light,
            R.style.ProgressBar_Button_Normal_Yellow,
            R.style.ProgressBar_Button_Normal_Gradient,
            R.style.ProgressBar_Button_Normal_Border,
            R.style.ProgressBar_Button_Normal_Border_Disable,
        )
    )


    /**
     * Maps a progress value onto the bar. At or below 0 it sets state 0 with text HOLLOW, at or
     * above 100 state 1 with text FILL, and anything between goes to setProgress. For example, 0
     * gives HOLLOW, 50 calls setProgress(50) and 100 gives FILL; the two end values never reach
     * setProgress.
     */
    private fun ProgressBar.updateBar(progress:Int){
        if (progress<=0){
            setState(0)
            setText("HOLLOW")
        }else if (progress>=100){
            setState(1)
            setText("FILL")
        }else{
            setProgress(progress)
        }
    }


    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).setTitle("ProgressBarTest")
        binding.recyclerView.setVerticalLayout()
        progressAdapter.bindToRecyclerView(binding.recyclerView)
        // Tabs are added before the selection listener is registered, so selecting the first tab
        // does not fire onTabSelected. The list for that tab is loaded explicitly at the end of
        // initViews.
        tabTitles.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                text=it
            })
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // The list is filled here, with the style ids for the selected tab's index.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // toMutableList copies the style array, so the adapter's list never aliases
                    // styleIds.
                    progressAdapter.setNewData(styleIds[position].toMutableList())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        // Loads the initial list for the tab already selected while adding tabs (index 0 here),
        // because the listener was not attached at that point.
        progressAdapter.setNewData(styleIds[binding.tabLayout.selectedTabPosition].toMutableList())
    }

    override fun initData() {

    }

    override fun initWidgetClick() {
        binding.seekBar.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every change is forwarded, whether or not it came from the user, since fromUser
                // is ignored.
                progressLive.value=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun initDataObserver() {
        // Only children currently attached to the layout manager are updated, so this reaches the
        // rows on screen rather than every adapter item.
        progressLive.observe(this){progress->
            binding.recyclerView.layoutManager?.run {
                for (i in 0 until childCount) {
                    // If getChildAt throws, the stack trace is printed and the child is treated as
                    // null. The loop then stops at the first null child instead of skipping it.
                    val itemView: View? = try {
                        getChildAt(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if(itemView==null)
                        break
                    // Rows are matched by the android.R.id.progress id assigned in
                    // onCreateDefViewHolder. A child without that view is passed over.
                    itemView.findViewById<ProgressBar>(android.R.id.progress)?.run {
                        updateBar(progress)
                    }
                }
            }
        }
    }

    override fun initEventObserver() {

    }

    /**
     * Rows are built in code rather than from a layout: a vertical LinearLayout with a name
     * TextView (text1) above a ProgressBar (progress) that is dp_37 tall. Items are style resource
     * ids.
     */
    inner class TestProgressAdapter:BaseQuickAdapter<Int,BaseViewHolder>(null){
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val root= LinearLayout(parent.context)
            root.layoutParams=ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT)
            root.orientation=LinearLayout.VERTICAL
            val nameView=TextView(parent.context).apply {
                id=android.R.id.text1
                setTextColor(getColorCompat(R.color.color_on_surface))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(R.dimen.textSizeBodyLarge))
            }
            root.addView(nameView,MATCH_PARENT,WRAP_CONTENT)
            val progressBar=ProgressBar(parent.context).apply {
                id=android.R.id.progress
            }
            root.addView(progressBar,MATCH_PARENT,getDimensionSize(R.dimen.dp_37))
            return BaseViewHolder(root)
        }

        /**
         * Null items are skipped. For a style id, the row shows that style's resource entry name
         * and applies the same id as the bar's style.
         */
        override fun convert(helper: BaseViewHolder, item: Int?) {
            item?.run {
                val nameView=helper.getView<TextView>(android.R.id.text1)
                nameView?.text=nameView.resources.getResourceEntryName(item)
                helper.getView<ProgressBar>(android.R.id.progress)?.applyStyle(item)
            }
        }
    }


    companion object ProgressBarFragmentCompanion {
        /**
         * Launches ContainerActivity with the extra "fragment" set to this fragment's canonical
         * class name.
         */
        fun start(context: Context) {
            ActivityMessenger.startActivity(context, ContainerActivity::class.java,
                "fragment" to TestProgressBarFragment::class.java.canonicalName)
        }
    }
}
