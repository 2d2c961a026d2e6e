/*
 * Shows three import tabs in a ViewPager2 driven by a HandheldTabLayout: single import for the
 * emulator type from the launch intent, the game list fragment, and the favourites fragment. When
 * the pager gains focus, focus passes to the current page's default view.
 */
package com.norvinor.market.handheld.ui.importgame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.intent.intentExtra
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.market.databinding.HandheldAbcTabViewpagerBottommenuBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.BaseTabViewpagerHandheldActivity
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.norvinor.market.handheld.ui.fav.FavFragment
import com.norvinor.market.handheld.ui.myemugame.MyEmuGameListFragment
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout

class ImportGameActivity : BaseTabViewpagerHandheldActivity<BaseViewModel>() {
    /** 模拟器类型 */
    private val extraEmuType by intentExtra<Int>(EXTRA_EMU_TYPE)
    /**
     * The array's size sets both the page count and the offscreen limit, and its order must match
     * the positions in createFragment.
     */
    private val tabTitles = arrayOf("单个导入", "批量导入", "天马G导入")

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewPager.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val current =
                        getCurrentFragment(supportFragmentManager) as? BaseHandheldFragment<*, *>
                    current?.requestDefaultFocus()
                }
            }
            // All pages stay alive, so switching tabs does not recreate them.
            offscreenPageLimit = tabTitles.size
            // Swiping is off, so pages change only through the tab layout.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@ImportGameActivity) {
                // Position 0, and any position not listed, gives the single-import page.
                override fun createFragment(position: Int): Fragment = when (position) {
                    1 -> MyEmuGameListFragment.newInstance(false)
                    2 -> FavFragment.newInstance()
                    else -> ImportGameSingleFragment.newInstance(extraEmuType)
                }

                override fun getItemCount(): Int = tabTitles.size
            }
        }
        mBinding.tabLayout.apply {
            setTitles(tabTitles, mBinding.viewPager)
            // The tabs take focus first when the screen opens.
            requestFocus()
        }
    }

    companion object {
        const val EXTRA_EMU_TYPE = "extra_emu_type"

        fun startActivity(context: Context, extraEmuType: Int?) {
            val intent = Intent(context, ImportGameActivity::class.java).apply {
                // The extra is added only when the type is non-null.
                extraEmuType?.let { addExtra(EXTRA_EMU_TYPE to it) }
                // NEW_TASK lets a context that is not an Activity start this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
