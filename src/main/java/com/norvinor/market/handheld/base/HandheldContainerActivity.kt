/*
 * Hosts a single fragment named in the launching Intent, with no bottom menu bar. initView takes
 * the fragment from saved state when there is one; otherwise it builds the fragment by class name
 * from the "fragment" extra, uses the "bundle" extra as its arguments, and puts it in the content
 * container. The fragment is held through a weak reference, and onSaveInstanceState writes it back
 * under the key that initView reads, so recreation restores the same instance. Activity results
 * and back presses go to the fragment currently in the container. Every bottom-menu and inset hook
 * here does nothing.
 */
package com.norvinor.market.handheld.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.databinding.ActivityContainerBinding
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * 手柄模式容器Activity（无TabBar）
 * 用于显示从Intent传递的Fragment
 */
class HandheldContainerActivity : BaseHandheldActivity<BaseViewModel, ActivityContainerBinding>() {
    
    /**
     * Held weakly so this activity adds no strong reference beyond the fragment manager; if it has
     * been cleared, nothing is saved.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 从保存的状态恢复Fragment，或从Intent创建
        val fragment = (if (savedInstanceState != null) {
            // This key must match the one used in onSaveInstanceState.
            supportFragmentManager.getFragment(savedInstanceState, "content_fragment_tag")
        } else null)
            ?: createFragmentFromIntent(intent)
        
        // Null when neither saved state nor the Intent yields a fragment, and the container then
        // stays empty.
        if (fragment != null) {
            fragmentRef = WeakReference(fragment)
            // commitAllowingStateLoss lets the commit go through even if the activity state has
            // already been saved.
            supportFragmentManager.beginTransaction()
                .replace(com.beizi.ad.R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }
    
    /**
     * 从Intent创建Fragment实例
     */
    private fun createFragmentFromIntent(data: Intent?): Fragment? {
        // Returns null for a missing Intent or an empty class name. Any exception from class
        // loading, instantiation or the Fragment cast is printed and also turned into null.
        if (data == null) return null
        
        try {
            val fragmentName = data.getStringExtra("fragment")
            if (fragmentName.isNullOrEmpty()) return null
            
            // The extra must hold a fully qualified class name with a public no-argument
            // constructor.
            val fragment = Class.forName(fragmentName).newInstance() as Fragment
            
            // 传递参数
            val bundle = data.getBundleExtra("bundle")
            // Arguments are set only when the Intent carries a bundle.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // The result goes to whichever fragment is in the container now, not to the one held in
        // fragmentRef.
        val fragment = supportFragmentManager.findFragmentById(com.beizi.ad.R.id.content)
        (fragment as? BaseFragment<*, *>)?.handleActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * 获取当前显示的 BaseHandheldFragment
     */
    override fun getCurrentFragment(): BaseHandheldFragment<*, *>? {
        val fragment = supportFragmentManager.findFragmentById(com.beizi.ad.R.id.content)
        // Null when the container is empty or holds a fragment that is not a BaseHandheldFragment.
        return fragment as? BaseHandheldFragment<*, *>
    }

    /**
     * 处理底部菜单栏按键（容器模式无BottomMenuBar，不需要处理）
     */
    override fun handleBottomMenuKey(keyCode: Int) {
        // 容器模式无BottomMenuBar，不需要处理
    }

    /**
     * 设置底部导航条（容器模式无BottomMenuBar，不需要设置）
     */
    override fun setupBottomMenu() {
        // 容器模式无BottomMenuBar，不需要设置
    }

    /**
     * 重置可移动按键（容器模式无BottomMenuBar，不需要重置）
     */
    override fun resetMovableMenus() {
        // 容器模式无BottomMenuBar，不需要重置
    }

    /**
     * 更新可移动按键（容器模式无BottomMenuBar，不需要更新）
     */
    override fun updateMovableMenus(
        menuPairs: Array<Pair<Int, String>>,
        finishAction: ((BottomMenuBar) -> Unit)?
    ) {
        // 容器模式无BottomMenuBar，不需要更新
    }

    /**
     * 更新可移动按键（使用默认菜单项，容器模式无BottomMenuBar，不需要更新）
     */
    override fun updateMovableMenusWithDefault(
        vararg menuPairs: Pair<Int, String>,
        onInit: ((BottomMenuBar) -> Unit)?
    ) {
        // 容器模式无BottomMenuBar，不需要更新
    }

    /**
     * 查找BottomMenuBar（容器模式无BottomMenuBar，返回null）
     */
    override fun findBottomMenuBar(): BottomMenuBar? {
        // Always null, so every lookup through this method finds no bar.
        return null
    }

    override fun onBackPressed() {
        // 查询当前 Fragment 是否拦截返回事件
        val fragment = getCurrentFragment()
        // Default back handling runs when there is no handheld fragment or it returns false; only
        // true blocks it.
        if (fragment?.shouldInterceptBack() != true) {
            super.onBackPressed()
        } else {
            // Fragment 已拦截返回事件，不执行默认处理
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存Fragment以便在配置更改时恢复
        fragmentRef?.get()?.let {
            supportFragmentManager.putFragment(outState, "content_fragment_tag", it)
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {

    }
}
