/*
 * Hosts a two-tab leaderboard screen for one session, a sign-in board and an income board, whose
 * session id must arrive as an intent extra or the activity closes at once. Each ViewPager2 page
 * is a TalentHallFragment for that session. Each page reports its header scroll offset back, and
 * the offset becomes an alpha that fades in the title bar background and switches the icon and tab
 * text colors. A TabLayoutMediator links tabs to pages, and a selection listener re-renders tab
 * text so that only the selected tab is bold.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityTalentHallBinding
import com.norvinor.market.ui.fragment.TalentHallFragment
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt
import ui.titlebar.TitleBarHelper

class TalentHallActivity : BaseActivity<BaseViewModel, ActivityTalentHallBinding>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, sessionId: Int) {
            context.startActivity(Intent(context, TalentHallActivity::class.java).apply {
                putExtra("session_id", sessionId)
            })
        }
    }

    /**
     * Stays 0 until initView copies the extra, so pages built later in initView receive the real
     * id.
     */
    private var sessionId: Int = 0
    internal val titleBarHelper: TitleBarHelper by lazy {
        TitleBarHelper(this)
    }
    /**
     * Order matters: position 0 is the "Sign" page and any other position is "Reward", and the
     * list size sets the page count.
     */
    private val tabTitles = mutableListOf("签到榜", "收入榜")

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.also {
            val id = it.getIntExtra("session_id", -1)
            // A missing extra yields the -1 default, so the screen shows an error toast and
            // finishes before any view setup runs.
            if (id == -1) {
                NormalUtil.showToast(this, "参数有误！")
                finish()
                return
            }
            sessionId = id
        }

        titleBarHelper.setRightView1IconSize(getDimensionFloat(titleBarHelper, R.dimen.dp_15))
        titleBarHelper.setRightView1Icon(R.drawable.icon_question)
        // The question icon opens WebActivity with a fixed title and rule-page URL.
        titleBarHelper.setRightView1ClickListener { view ->
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("extra_title", "达人堂说明")
            intent.putExtra("extra_url", "https://m.market.example/BBsRule.html")
            startActivity(intent)
        }
        // 初始化标题栏图标颜色
        val iconColor = getColorCompat(titleBarHelper, R.color.theme_color_333333_c2c2c2)
        titleBarHelper.setLeftIconColor(iconColor)
        titleBarHelper.setRightView1IconColor(iconColor)

        // 初始化 TabLayout 颜色
        mBinding.tabLayout.setTabTextColors(iconColor, iconColor)

        val adapter = object : BaseFragmentPagerAdapter2(this, tabTitles.size) {
            override fun createPageFragment(position: Int): Fragment {
                val fragment =
                    TalentHallFragment.newInstance(sessionId, if (position == 0) "Sign" else "Reward")
                fragment.setScrollListener(object : TalentHallFragment.ScrollOffsetListener {
                    override fun onHeadOffsetChanged(headTotalHeight: Int, scrollOffset: Int) {
                        // 计算透明度
                        val factor = headTotalHeight - titleBarHelper.getToolbarHeight()
                        val textColorFactor = if (headTotalHeight == 0 || scrollOffset == 0) {
                            0f
                        } else if (scrollOffset >= factor) {
                            1f
                        } else {
                            scrollOffset * 1.0f / if (factor > 0) {
                                factor
                            } else {
                                headTotalHeight
                            }
                        }
                        // Example: 0.25 × 255 = 63.75, which rounds to 64; an offset of 200 or
                        // more yields 255.
                        val alpha = (255 * textColorFactor).roundToInt()
                        updateTitleBarAlpha(alpha)
                    }
                })
                return fragment
            }

            override fun getTitleText(position: Int): String {
                return tabTitles[position]
            }
        }
        (mBinding.viewPager).adapter = adapter
        (mBinding.viewPager).isUserInputEnabled = false

        // 添加Tab选择监听器，在切换时保持字体加粗
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabText(it, it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabText(it, it.position) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabText(it, it.position) }
            }
        })

        // The mediator builds every tab through updateTabText, so tab text is always a span built
        // from tabTitles.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            updateTabText(tab, position)
        }.attach()
        // Explicitly selecting the first tab fires the listener, so tab 0 starts out bold.
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * 更新Tab文字，选中时加粗
     */
    private fun updateTabText(tab: TabLayout.Tab, position: Int) {
        // A position outside tabTitles throws here; the catch only prints the trace and leaves the
        // tab text unchanged.
        try {
            val text = tabTitles[position]
            val spannableString = SpannableStringBuilder(text)
            val selectedPosition = mBinding.tabLayout.selectedTabPosition

            // Bold is decided by comparing the tab with the layout's current selection, not by
            // which callback triggered the call.
            if (selectedPosition == position) {
                spannableString.applyBoldSpan()
            }
            tab.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据透明度更新标题栏背景和图标颜色
     */
    private fun updateTitleBarAlpha(alpha: Int) {
        val baseColor = ContextCompat.getColor(this, R.color.color_surface)
        // Keeps the surface color's RGB and replaces only its alpha, e.g. alpha 128 gives a
        // half-transparent surface.
        val backgroundColor = Color.argb(
            alpha,
            Color.red(baseColor),
            Color.green(baseColor),
            Color.blue(baseColor)
        )
        titleBarHelper.setToolbarBackgroundColor(backgroundColor)

        // 根据透明度设置图标颜色
        val normalColor = if (alpha > 100) {
            getColorCompat(this, R.color.color_on_surface)
        } else {
            getColorCompat(this, R.color.theme_color_333333_c2c2c2)
        }
        titleBarHelper.setLeftIconColor(normalColor)
        titleBarHelper.setRightView1IconColor(normalColor)
        mBinding.tabLayout.setTabTextColors(normalColor, normalColor)
    }

}
