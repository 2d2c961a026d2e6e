/*
 * Scans MediaStore for APK files, turns each into an AppModel, groups them under a letter key or
 * '#', and shows the groups in a RecyclerView with a side letter bar for jumping between them.
 * initView wires the callbacks and starts a full load, and search reloads the list with a new key.
 * reloadApps cancels any running scan and launches a new one. That scan queries on the IO thread
 * and copies its results into the shared collections on the main thread; the keys and each group
 * are sorted afterwards. A tapped item is passed to listener.
 */
package com.norvinor.market.main.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentSelectUserAppBinding
import com.norvinor.market.main.adapter.SelectUserAppGroupAdapter
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.hutool.extra.pinyin.PinyinUtil
import app.store.ThrottleGate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 选择用户下载的应用Fragment
 * 显示外部存储中的APK文件列表，支持搜索
 */
class SelectUserAppDownloadFragment : BaseBindingBehaviorFragment<FragmentSelectUserAppBinding>() {

    // 分组 key (A-Z / #)
    private val groupKeys: MutableList<String> = ArrayList()
    // key -> 组内应用列表
    private val appsByGroup: MutableMap<String, MutableList<AppModel>> = LinkedHashMap()
    // packageName -> icon Drawable，缓存 APK 图标
    private val iconMap: MutableMap<String, Drawable> = LinkedHashMap()

    /**
     * Built lazily around the same list and maps declared above, so they must be changed in place,
     * never reassigned, for the adapter to see updates.
     */
    private val adapter: SelectUserAppGroupAdapter by lazy {
        SelectUserAppGroupAdapter(groupKeys, appsByGroup, iconMap)
    }

    private var searchKey: String? = null

    private var loadJob: Job? = null

    /**
     * 应用选择监听器
     */
    var listener: SelectUserAppActivity.AppSelectListener? = null

    companion object {
        /**
         * 创建Fragment实例
         * @return SelectUserAppDownloadFragment实例
         */
        fun newInstance(): SelectUserAppDownloadFragment {
            return SelectUserAppDownloadFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_select_user_app

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = binding ?: return
        binding.appRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.bindToRecyclerView(binding.appRecyclerView)
        adapter.listener = object : SelectUserAppGroupAdapter.OnChildClickListener {
            override fun onChildClick(v: View, groupPosition: Int, childPosition: Int) {
                // Positions may be stale after reloadApps clears the lists, so an out-of-range
                // lookup yields null and the click is ignored.
                val key = try {
                    groupKeys[groupPosition]
                } catch (e: Exception) {
                    null
                } ?: return
                val item = try {
                    appsByGroup[key]?.get(childPosition)
                } catch (e: Exception) {
                    null
                } ?: return
                listener?.onAppSelected(item)
            }
        }
        binding.sideBar.setTextView(binding.sideLetterView)
        // The letter's index in groupKeys is used as the scroll position, and a letter with no
        // group is ignored.
        binding.sideBar.setOnLetterChangedListener { letter ->
            val index = groupKeys.indexOf(letter)
            if (index >= 0) {
                binding.appRecyclerView.layoutManager?.let {
                    (it as androidx.recyclerview.widget.LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
            }
        }
        // An empty key makes the first load list every APK found.
        searchKey = ""
        reloadApps()
    }

    /**
     * 搜索APK应用
     * @param key 搜索关键字
     */
    fun search(key: String?) {
        // While ThrottleGate reports throttling, the call returns early and the previous search
        // key stays in effect.
        if (ThrottleGate.currentInstance.isThrottled) { return }
        // 重新加载应用列表
        this.searchKey = key
        reloadApps()
    }

    /**
     * 重新加载应用列表（后台扫描 APK，分组 + 排序 + 刷新 UI）
     */
    private fun reloadApps() {
        groupKeys.clear()
        appsByGroup.clear()
        binding?.sideBar?.visibility = View.GONE
        binding?.swipeRefreshPagerLayout?.showLoading()
        adapter.notifyDataSetChanged()
        // Cancels a scan still in progress so it stops at its next suspension instead of
        // publishing results over this newer load.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val key = searchKey ?: ""
            loadApkFiles(key)
            // KeyComparator puts '#' before letters, so [C, #, A] becomes [#, A, C]; the next step
            // then moves '#' to the end, giving [A, C, #].
            if (groupKeys.size > 1) groupKeys.sortWith(KeyComparator())
            // "#" 分组始终放在最后
            if (groupKeys.contains("#")) {
                groupKeys.remove("#")
                groupKeys.add("#")
            }
            for ((_, v) in appsByGroup) {
                // sortWith is stable, so apps with equal names keep their newest-first scan order.
                if (v.size > 1) v.sortWith(AppNameComparator())
            }
            withContext(Dispatchers.Main) {
                binding?.sideBar?.visibility = if (groupKeys.size > 0) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
                if (groupKeys.size == 0) {
                    // Chooses one of two empty-state messages, depending on whether a search key
                    // was used.
                    binding?.swipeRefreshPagerLayout?.showEmptyTip(
                        if (key.isEmpty()) "\u672a\u68c0\u6d4b\u5230\u5b89\u88c5\u5305" else "\u672a\u67e5\u8be2\u5230\u76f8\u5173\u5b89\u88c5\u5305"
                    )
                } else {
                    binding?.swipeRefreshPagerLayout?.showSuccess()
                }
                if (key.isNotEmpty()) NormalUtil.hideKeyboard(activity)
            }
        }
    }

    /**
     * 加载APK文件：
     *  1. 查询 `Files` 表 `_data LIKE '%apk'`，按 `date_modified` 升序
     *  2. moveToLast() → moveToPrevious() 倒着遍历（最新在前）
     *  3. DeviceUtil.getApkAppModel → AppModel；searchKey 非空时按 appName 过滤
     *  4. groupKeyOf(PinyinUtil.getPinyin(appName,"").uppercase) → 字母 group
     *  5. iconMap[packageName] = DeviceUtil.getApkIcon
     */
    private suspend fun loadApkFiles(key: String) = withContext(Dispatchers.IO) {
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE)
        val selectionBuilder = StringBuilder()
        val suffixes: List<String> = listOf("apk")
        for (i in suffixes.indices) {
            if (i != 0) selectionBuilder.append(" OR ")
            selectionBuilder.append(MediaStore.Files.FileColumns.DATA)
                .append(" LIKE '%").append(suffixes[i]).append("'")
        }
        val selection = selectionBuilder.toString()
        // A null context, as when the fragment is detached, or a null cursor skips the whole scan,
        // leaving the lists that reloadApps cleared empty.
        context?.contentResolver?.query(
            uri, projection, selection, null,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )?.let { cursor ->
            val keys: MutableList<String> = ArrayList()
            val groups: MutableMap<String, MutableList<AppModel>> = LinkedHashMap()
            val icons: MutableMap<String, Drawable> = LinkedHashMap()
            // Rows come sorted by date_modified ascending, so walking back from the last row gives
            // the newest files first; an empty cursor skips the loop.
            if (cursor.moveToLast()) {
                do {
                    val path = cursor.getString(0)
                    // LIKE '%apk' also matches paths that end in apk without a dot, and this check
                    // drops them.
                    if (path.endsWith(".apk", ignoreCase = true)) {
                        // Inside a do-while, continue jumps to the moveToPrevious condition, so
                        // skipped rows still advance the cursor.
                        val packageInfo = DeviceUtil.getApkAppModel(context, path) ?: continue
                        if (key.isNotEmpty()) {
                            val appName = packageInfo.appName
                            // This is a case-sensitive substring match, so the key "chr" does not
                            // match "Chrome".
                            if (appName == null || !appName.contains(key)) continue
                        }
                        // Pinyin with no separator, uppercased, supplies the grouping letter; a
                        // name starting with a digit, such as "2048", ends up under '#'.
                        val first = PinyinUtil.getPinyin(packageInfo.appName, "")?.uppercase(Locale.CHINESE)
                        val k = groupKeyOf(first)
                        if (!keys.contains(k)) {
                            keys.add(k)
                            groups[k] = mutableListOf()
                        }
                        // An AppModel equal to one already in the group is not added twice.
                        groups[k]?.let { list ->
                            if (!list.contains(packageInfo)) list.add(packageInfo)
                        }
                        // Icons are keyed by package, so when several APKs share a package, the
                        // one scanned last wins, which is the oldest.
                        packageInfo.packageName?.let { pkg ->
                            DeviceUtil.getApkIcon(activity, path)?.let { icon ->
                                icons[pkg] = icon
                            }
                        }
                    }
                } while (cursor.moveToPrevious())
            }
            cursor.close()
            // Replaces the contents of the shared lists on the main thread; iconMap is merged
            // instead, so icons from earlier scans remain.
            withContext(Dispatchers.Main) {
                groupKeys.clear()
                groupKeys.addAll(keys)
                appsByGroup.clear()
                appsByGroup.putAll(groups)
                iconMap.putAll(icons)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 应用名首字母分组 key：
     *   取首字母，英文字母原样作为 key，否则归到 '#'。
     */
    private fun groupKeyOf(first: String?): String {
        // Null or empty input goes to '#', and only an ASCII letter becomes its own key, so
        // digits, symbols and other scripts share '#'.
        if (first.isNullOrEmpty()) return "#"
        val ch = first[0]
        return if (ch in 'a'..'z' || ch in 'A'..'Z') ch.toString() else "#"
    }
}
