/*
 * Reads a jump type from the launching intent's data URI, routes to another screen and then
 * finishes itself, so it never shows content of its own. createIntent puts the type into the
 * extra_type query parameter, and initView parses it back out. Routing checks the
 * extra_launch_package_name extra before it looks at the type. For type 13, the VIP checks choose
 * between launchWithAdv and SplashActivity.
 */
package com.norvinor.market.main.ui.task

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.databinding.ActivityContainerBinding
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.main.ui.splash.SplashActivity
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.util.EmulatorUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * 根据跳转类型分发页面后关闭自身的 Activity
 */
class JumpTaskActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>(){
    companion object {
        const val BUNDLE: String = "bundle"

        /**
         * The type travels in the URI query rather than as an extra, which is why initView reads
         * it with getQueryParameter. NEW_TASK lets a non-Activity context start this intent, and
         * EXCLUDE_FROM_RECENTS keeps this short-lived screen out of recents.
         */
        fun createIntent(type: Int): Intent {
            val uri = Uri.parse("25scheme://com.norvinor.market/jumpTask?extra_type=$type")
            return Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                )
            }
        }
    }

    private var fragmentRef: WeakReference<Fragment>? = null


    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout?=null

    override fun initView(savedInstanceState: Bundle?) {
        val data = intent.data
        // A missing URI, a missing parameter or a non-numeric value all become 0. For example,
        // extra_type=abc gives 0, which matches neither 12 nor 13, so the activity just finishes.
        val type = data?.getQueryParameter("extra_type")?.toIntOrNull() ?: 0
        val pkgName = intent.getStringExtra("extra_launch_package_name")
        // This check comes before the type check, so a matching package name goes to launchWithAdv
        // whatever the type is.
        if(pkgName==EmulatorUtil.instance.getEmulatorPackageName(EmulatorUtil.EmuType.PC_CLOUD.emuType)){
            EmulatorUtil.instance.launchWithAdv(this, intent)
        }else {
            // 12：快捷方式游戏列表；13：启动游戏
            if (type == 12) {
                NewTaskActivity.startActivity(this,type)
            } else if(type == 13) {
                if (AdConfigManager.isVip() && AdConfigManager.hasVipPermission(1)) {
                    EmulatorUtil.instance.launchWithAdv(this, intent)
                }else {
                    // This is reached when isVip() is false or hasVipPermission(1) is false. The
                    // type is passed on as an int extra, and copyMarketExtras receives the
                    // incoming intent together with the new one.
                    val splashIntent = Intent(this, SplashActivity::class.java)
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    splashIntent.putExtra("extra_type", type)
                    EmulatorUtil.instance.copyMarketExtras(intent, splashIntent)
                    startActivity(splashIntent)
                }
            }
        }

        // finish runs on every branch, including type 0 and unknown types, so this activity never
        // stays open.
        finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment=fragmentRef?.get()
        if(fragment!=null){
            supportFragmentManager.putFragment(outState,"content_fragment_tag",fragment)
        }
    }

}
