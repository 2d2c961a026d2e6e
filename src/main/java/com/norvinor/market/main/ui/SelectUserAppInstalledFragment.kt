/*
 * Shows the device's user apps in a list grouped by the first letter of each app name's pinyin. A
 * side letter bar scrolls to a group, and a child click passes the chosen AppModel to the select
 * listener. Both initView and searchApps call reloadApps, which clears the shared collections,
 * shows loading and runs loadApps on a background executor. loadApps builds groups, sorted lists
 * and icons in local collections, then copies them into the adapter's fields on the UI thread,
 * unless a newer reload has changed loadGeneration.
 */
package com.norvinor.market.main.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.BackgroundExecutor
import app.store.ThrottleGate
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentSelectUserAppBinding
import com.norvinor.market.main.adapter.SelectUserAppGroupAdapter
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import cn.hutool.extra.pinyin.PinyinUtil
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

class SelectUserAppInstalledFragment : BaseBindingBehaviorFragment<FragmentSelectUserAppBinding>() {

    companion object {
        fun createInstance() = SelectUserAppInstalledFragment()
    }

    private var searchKey: String? = null

    /**
     * Each reload increments this. A background load captures the value and drops its results if
     * it has changed. It is volatile so the worker thread reads the current count.
     */
    @Volatile
    private var loadGeneration = 0

    private val groupKeys = ArrayList<String>()
    private val appsByGroup = LinkedHashMap<String, MutableList<AppModel>>()
    /**
     * reloadApps never clears this map. Entries are overwritten per package name and accumulate
     * across reloads.
     */
    private val iconsByPackage = LinkedHashMap<String, Drawable>()

    /**
     * The adapter holds these same list and map instances, so their contents must be changed in
     * place, not reassigned.
     */
    private val groupAdapter: SelectUserAppGroupAdapter by lazy {
        SelectUserAppGroupAdapter(
            groupKeys,
            appsByGroup,
            iconsByPackage
        )
    }

    private var selectListener: SelectUserAppActivity.AppSelectListener? = null

    fun getSelectListener(): SelectUserAppActivity.AppSelectListener? {
        return selectListener
    }

    fun setSelectListener(listener: SelectUserAppActivity.AppSelectListener?) {
        this.selectListener = listener
    }

    fun searchApps(key: String?) {
        // While throttled, the search is ignored and the previous searchKey is kept.
        if (ThrottleGate.currentInstance.isThrottled) return
        searchKey = key
        reloadApps()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = this.binding ?: return

        binding.appRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        groupAdapter.bindToRecyclerView(binding.appRecyclerView)
        groupAdapter.listener = object : SelectUserAppGroupAdapter.OnChildClickListener {
            override fun onChildClick(v: View, groupPosition: Int, childPosition: Int) {
                // An out-of-range group or child position yields null, and the click is ignored
                // instead of throwing.
                val key = try { groupKeys[groupPosition] } catch (e: Exception) { null } ?: return
                val app = try { appsByGroup[key]?.get(childPosition) } catch (e: Exception) { null } ?: return
                getSelectListener()?.onAppSelected(app)
            }
        }
        binding.sideBar.setTextView(binding.sideLetterView)
        binding.sideBar.setOnLetterChangedListener { letter ->
            val idx = groupKeys.indexOf(letter)
            // The group's index in groupKeys is used as the scroll position. A letter with no
            // group has index -1 and does nothing.
            if (idx >= 0 && binding.appRecyclerView.layoutManager != null) {
                (binding.appRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(idx, 0)
            }
        }

        // An empty key lists every user app.
        searchKey = ""
        reloadApps()
    }

    private fun reloadApps() {
        // Incremented before clearing, so any load already running is treated as stale when it
        // finishes.
        loadGeneration++
        groupKeys.clear()
        appsByGroup.clear()
        binding?.sideBar?.visibility = View.GONE
        binding?.swipeRefreshPagerLayout?.showLoading()
        groupAdapter.notifyDataSetChanged()
        BackgroundExecutor.getInstance().execute {
            loadApps()
        }
    }

    /** Latin letters form their own group, everything else falls under "#". */
    private fun groupKeyOf(letters: String?): String {
        // For example, "WEIXIN" gives "W", while "123", null or "" give "#".
        if (letters.isNullOrEmpty()) return "#"
        val c = letters[0]
        return when {
            (c in 'a'..'z') || (c in 'A'..'Z') -> c.toString()
            else -> "#"
        }
    }

    private class GroupKeyComparator : Comparator<String> {
        override fun compare(lhs: String, rhs: String): Int {
            // Plain string order puts "#" before the letters, which is why loadApps moves it to
            // the end after sorting.
            return compareValues(lhs, rhs)
        }
    }

    private class AppNameComparator : Comparator<AppModel> {
        override fun compare(lhs: AppModel, rhs: AppModel): Int {
            return compareValues(lhs.appName, rhs.appName)
        }
    }

    private fun loadApps() {
        // If the fragment is detached, nothing is published and the loading view stays.
        val activity = activity ?: return
        val generation = loadGeneration
        // Results are built in local collections and copied into the adapter's collections on
        // the main thread; a newer reload discards them.
        val groupKeys = ArrayList<String>()
        val appsByGroup = LinkedHashMap<String, MutableList<AppModel>>()
        val iconsByPackage = LinkedHashMap<String, Drawable>()
        val searchKey = this.searchKey ?: ""
        val userApps = DeviceUtil.getUserAppModels(activity)
        if (userApps != null) {
            for (app in userApps) {
                if (searchKey.isNotEmpty()) {
                    // This is a case-sensitive match on the app name itself, not its pinyin. Apps
                    // with a null name are skipped while searching.
                    if (app.appName?.contains(searchKey) != true) continue
                }
                // The pinyin is joined with no separator and uppercased, so only its first
                // character decides the group.
                val letters = PinyinUtil.getPinyin(app.appName, "")?.uppercase(Locale.CHINESE)
                val key = groupKeyOf(letters)
                if (!groupKeys.contains(key)) {
                    groupKeys.add(key)
                    appsByGroup[key] = ArrayList()
                }
                val list = appsByGroup[key]
                // An app already in the group (by equals) is not added twice.
                if (list != null && !list.contains(app)) {
                    list.add(app)
                }
                val packageName = app.packageName
                if (packageName != null) {
                    val icon = DeviceUtil.getLaunchableAppIcon(activity, packageName)
                    if (icon != null) {
                        iconsByPackage[packageName] = icon
                    }
                }
            }
        }
        if (groupKeys.size > 1) {
            Collections.sort(groupKeys, GroupKeyComparator())
        }
        // Keep the "#" group at the end
        if (groupKeys.contains("#")) {
            groupKeys.remove("#")
            groupKeys.add("#")
        }
        for ((_, list) in appsByGroup) {
            if (list.size > 1) {
                // Orders by appName with compareValues, so null names sort first.
                Collections.sort(list, AppNameComparator())
            }
        }
        activity.runOnUiThread {
            // A reload started since this load began owns the UI, so these results are discarded.
            if (generation != loadGeneration) return@runOnUiThread
            this.groupKeys.clear()
            this.groupKeys.addAll(groupKeys)
            this.appsByGroup.clear()
            this.appsByGroup.putAll(appsByGroup)
            this.iconsByPackage.putAll(iconsByPackage)
            val sideBar = binding?.sideBar
            // The side bar is hidden when no group exists, for example when a search matches
            // nothing.
            sideBar?.visibility = if (groupKeys.size > 0) View.VISIBLE else View.GONE
            groupAdapter.notifyDataSetChanged()
            if (groupKeys.size == 0) {
                // The empty tip differs depending on whether a search key was set.
                binding?.swipeRefreshPagerLayout?.showEmptyTip(if (searchKey.isEmpty()) "未安装应用" else "未安装相关应用")
            } else {
                binding?.swipeRefreshPagerLayout?.showSuccess()
            }
            if (searchKey.isNotEmpty()) {
                NormalUtil.hideSoftInput(activity)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_select_user_app
}
