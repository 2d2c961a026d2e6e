/*
 * Applies the result returned after an emulator game's info is edited to the owner fragment's
 * list. The returned AppModel is matched by appId against the view model's live data list. On a
 * match, its name, cover, package name and icon are copied into that element in place, and the
 * adapter redraws only that position on the main dispatcher. The ghost fragment is removed whether
 * or not anything matched.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norvinor.core.kotlin.intent.GhostFragment
import com.norvinor.core.getScope
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理修改模拟器游戏信息后返回的结果：
 * 若该游戏在当前列表中则更新其信息并刷新对应条目，最后移除 GhostFragment。
 */
class ModifyEmuGameInfoResultHandler(
    private val activity: Activity,
    private val ghostFragment: GhostFragment,
    private val owner: MyEmuGameListFragment
) {
    fun handleImportResult(result: Intent?) {
        // 读取返回的模拟器游戏
        @Suppress("DEPRECATION")
        val resultModel = result?.getSerializableExtra("extra_result_app_model") as? AppModel
        // A null intent, a missing extra or an extra of another type gives null here. That skips
        // the list update but not the fragment removal below.
        if (resultModel != null) {
            // 读取当前列表
            var index = -1
            val appModelList = owner.viewModel?.mAppLiveData?.value
            if (appModelList != null) {
                for (i in appModelList.indices) {
                    if (appModelList[i].appId == resultModel.appId) {
                        index = i
                        break
                    }
                }
                // 如果该游戏在当前列表中则进行刷新
                if (index > -1) {
                    appModelList[index].appName = resultModel.appName
                    appModelList[index].appCover = resultModel.appCover
                    appModelList[index].packageName = resultModel.packageName
                    appModelList[index].appIcon = resultModel.appIcon
                    getScope().launch(Dispatchers.Main) {
                        owner.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .remove(ghostFragment)
            .commitAllowingStateLoss()
    }

    operator fun invoke(result: Intent?) {
        handleImportResult(result)
    }
}
