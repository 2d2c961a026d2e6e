/*
 * Runs a search screen that swaps one frame between three fragments: a default page, a suggestion
 * page and a result page. Typing or focusing the title bar's search box calls refreshSuggestions.
 * That method shows the default page for blank or unfocused input, and otherwise sends the text to
 * handleKeyword. handleKeyword either runs a fixed debug command or opens the suggestion page.
 * Submitting, or picking a history tag or suggestion, goes through showResultFragment, which
 * records the keyword in history first. The search type comes from the launch intent, and the
 * suggestion and result fragments can change it later.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import cache.SearchHistoryCache
import com.norvinor.core.AppContext
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.inspect.InspectForLogActivity
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.kotlin.replaceFragment
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ActivitySearchNewBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.search.SearchClassType
import com.norvinor.market.main.ui.search.SearchDefaultFragment
import com.norvinor.market.main.ui.search.SearchHintFragment
import com.norvinor.market.main.ui.search.SearchResultFragment
import com.norvinor.market.test.LocalThematicTestFragment
import com.norvinor.market.test.StorageTestFragment
import com.norvinor.market.test.TestShowActivity
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.storage.DeviceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import java.io.File

/**
 * The base class's pager hooks return null here, so this screen provides no list adapter and no
 * swipe-refresh layout of its own.
 */
class NewSearchActivity : BaseActivity<BaseViewModel, ActivitySearchNewBinding>() {

    private var searchKeyword:String? = null
    private var searchHint:String? = null
    private var sessionId = 0
    private var defaultFragment:SearchDefaultFragment? = null
    private var hintFragment:SearchHintFragment? = null
    private var resultFragment:SearchResultFragment? = null
    /**
     * Read from the intent in initParams. Suggestion domains with isSwitchType and result-tab
     * selections overwrite it. Each later result page is opened with the current value.
     */
    private var searchType = SearchClassType.DEFAULT
    /**
     * Starts as an empty string but becomes whatever the intent holds (possibly null) when the
     * type is TOPIC.
     */
    private var sessionName: String? = ""
    private val titleBarHelper by lazy {
        TitleBarHelper(this)
    }

    /**
     * 保存搜索过的历史记录
     */
    private fun saveHistory(str: String) {
        // Runs on the IO dispatcher, so the settings read and write stay off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val trimKey = str.trim()
            if (trimKey.isBlank()) {
                return@launch
            }
            // The stored record is split on commas and blank pieces are dropped, so an empty or
            // null record yields an empty list.
            val history = AppSettings.getHistoryRecord()
            val list = history?.split(",")
                ?.filter { it.isNotBlank() }?.toMutableList() ?: ArrayList()

            // The keyword moves to the front without duplicates. For example, with ["a","b","c"],
            // searching "b" gives ["b","a","c"].
            if (list.contains(trimKey)) {
                list.remove(trimKey)
                list.add(0, trimKey)
            } else {
                list.add(0, trimKey)
            }

            // Only the 15 most recent are kept. If 15 entries exist and a new key is added, the
            // 16th (oldest) falls off.
            val records = if (list.size > 15) {
                list.subList(0, 15)
            } else {
                list
            }

            val saved = records.joinToString()
            AppSettings.setHistoryRecord(saved)
            // The default page reloads its history only if it has already been created.
            defaultFragment?.refreshHistory()
        }
    }

    private fun showDefault() {
        // The setup block stores the fragment and wires its callbacks; the trailing lambda builds
        // a new instance when needed.
        replaceFragment(mBinding.frameLayout.id, SearchDefaultFragment::class.java.simpleName, { fragment: SearchDefaultFragment ->
            defaultFragment = fragment
            defaultFragment?.setSearchCallback { historyTag ->
                //点击关键词后填入输入框并搜索
                titleBarHelper.getSearchEditView()?.setText(historyTag)
                showResultFragment(historyTag)
            }
            defaultFragment?.setHintCallback { hint ->
                //设置默认搜索文字，传入的 searchHint 优先于回调返回的文字
                val insertText = searchHint
                // If searchHint is null, blank or the placeholder set in initView, the fragment's
                // hint is used. Otherwise the caller's hint wins.
                titleBarHelper.getSearchEditView()?.setHint(
                    if (insertText.isNullOrBlank() || insertText == "关键词搜索"){
                        hint
                    }else{
                        insertText
                    }
                )
            }
        }) {
            SearchDefaultFragment()
        }
    }

    private fun showHintPage(key: String) {

        replaceFragment(mBinding.frameLayout.id, SearchHintFragment::class.java.simpleName, { fragment: SearchHintFragment ->
            hintFragment = fragment
            // The second argument is true only when the search type is EMULATOR.
            hintFragment?.search(key,searchType == SearchClassType.EMULATOR)
            hintFragment?.setDomainCallback { domain ->
                if(domain.isSwitchType){
                    // A suggestion can switch the search type before its keyword is searched.
                    searchType = domain.searchJumpType
                }
                titleBarHelper.getSearchEditView()?.setText(domain.keyword)
                showResultFragment(domain.keyword)
            }
        }) {
            SearchHintFragment()
        }
    }

    private fun showResultFragment(key: String) {
        // History is saved before the page swap, so every route into results (submit, history tag,
        // suggestion) is recorded.
        saveHistory(key)
        replaceFragment(mBinding.frameLayout.id, SearchResultFragment::class.java.simpleName, { fragment: SearchResultFragment ->
            resultFragment = fragment
            // Tab changes on the result page update searchType, so the next search starts on that
            // tab.
            resultFragment?.setTabSelectCallback { index ->
                searchType = index
            }
            resultFragment?.jumpToSearch(searchType,key,sessionId,sessionName)
        }) {
            SearchResultFragment()
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // A missing or non-matching extra keeps DEFAULT.
        searchType = intent.getSerializableExtra("jump_type_name") as? SearchClassType
            ?: searchType
        searchKeyword = intent.getStringExtra("searchKeyword")
        searchHint = intent.getStringExtra("searchHint")
        // Session id and name are read only for TOPIC launches. Otherwise they stay 0 and "".
        if(searchType == SearchClassType.TOPIC){
            sessionId = intent.getIntExtra("session_id",0)
            sessionName = intent.getStringExtra("session_name")
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(titleBarHelper){
            setSearchMode(true)
            setClearListener {
                clearSearchText(titleBarHelper,it)
            }
            setSearchActionListener {
                submitSearch(titleBarHelper,this@NewSearchActivity,it)
            }
            setTextChangeListener(SearchInputListener(titleBarHelper, this@NewSearchActivity))
            getSearchEditView()?.apply {
                // This placeholder is the one that submitSearch and the default page's hint
                // callback treat as having no real hint.
                setHint(if(searchHint.isNullOrBlank()) "关键词搜索" else searchHint)
                setOnFocusChangeListener { v, hasFocus ->
                    onSearchFocusChanged(this@NewSearchActivity,this,v,hasFocus)
                }

                // The keyboard is shown after a 500 ms delay instead of at once.
                postDelayed({ showKeyboard(this@NewSearchActivity,this) }, 500)

                // Setting the text here, even to "", can fire the text-change listener and so load
                // the first page.
                if(searchKeyword.isNullOrBlank()){
                    setText("")
                }else{
                    setText(searchKeyword)
                }
            }
        }
    }

    private fun clearSearchText(titleBarHelper: TitleBarHelper, it: View) {
        titleBarHelper.getSearchEditView()?.apply {
            setText("")
            requestFocus()
        }
    }

    private fun submitSearch(titleBarHelper: TitleBarHelper, activity: NewSearchActivity, view: View) {
        titleBarHelper.getSearchEditView()?.apply {
            // The typed text wins. An empty box falls back to the hint, so submitting with a
            // fragment-supplied hint searches that hint.
            val editValue = text?.toString()?.trim()
            val hintValue = hint?.toString()
            val key = when {
                !editValue.isNullOrBlank() -> editValue
                !hintValue.isNullOrBlank() -> hintValue
                else -> null
            }
            // A blank key, or one equal to the placeholder hint, only shows a toast asking for a
            // keyword.
            if (key.isNullOrBlank() || key == "关键词搜索") {
                EventManager.getInstance().sendToastEvent("请输入您要搜索的关键词")
            } else {
                if (editValue.isNullOrBlank()) {
                    // Copies the hint into the box so the searched word is visible.
                    setText(hintValue)
                }
                activity.showResultFragment(key)
            }
        }
    }

    private fun onSearchFocusChanged(
            activity: NewSearchActivity,
            editText: EditText,
            v: View,
            hasFocus: Boolean) {
        // Gaining focus rebuilds the page from the current text, so returning to the box from
        // results shows suggestions or the default page again.
        if(hasFocus){
            activity.refreshSuggestions(editText)
        }
    }

    private fun showKeyboard(activity: NewSearchActivity,editText:EditText){
        NormalUtil.showSoftInput(activity, editText)
    }

    internal fun refreshSuggestions(editText: EditText) {
        val key = editText.text?.toString()?.trim()
        val hasFocus = editText.hasFocus()
        // Blank text or a box without focus shows the default page; anything else goes through
        // handleKeyword.
        if (key.isNullOrBlank() || !hasFocus) {
            showDefault()
        } else {
            handleKeyword(key)
        }
    }

    /**
     * Forwards every text change to refreshSuggestions using the current search view.
     */
    private class SearchInputListener(
        private val titleBarHelper: TitleBarHelper,
        private val activity: NewSearchActivity
    ) : TitleBarHelper.TextChangeListener {

        override fun onInputChanged(text: String?) {
            titleBarHelper.getSearchEditView()?.let(activity::refreshSuggestions)
        }
    }

    private fun handleKeyword(key: String) {
        //调试指令，其余输入显示搜索联想页
        if (key == "#debug#2501") {
            StorageTestFragment.start(this)
            return
        }

        if (key == "#debug#2502") {
            startActivity(Intent(this, TopicDraftListActivity::class.java))
            return
        }

        if (key == "#debug#2503") {
            startActivity(Intent(this, TestShowActivity::class.java))
            return
        }

        if (key == "#debug#2504") {
            startActivity(Intent(this, InspectForLogActivity::class.java))
            return
        }

        if (key == "#debug#thematic") {
            LocalThematicTestFragment.start(this)
            return
        }

        if (key == "#debug#width") {
            val windowManager = AppContext.getAppContext()
                .getSystemService(WINDOW_SERVICE) as? WindowManager
            windowManager?.let {
                //获取屏幕原始尺寸，高度包含虚拟按键的情况
                val point = Point()
                val display = it.defaultDisplay
                // getRealSize gives the full physical size, including any navigation-bar area.
                display.getRealSize(point)

                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                // Values in dp are pixels divided by density. For example, 1080 px at density 3.0
                // shows 360 dp.
                NormalUtil.showMessage(
                    this,
                    "屏幕宽度（像素）：${point.x}"
                    + " 屏幕高度（像素）：${point.y}"
                    + " 屏幕密度（0.75 / 1.0 / 1.5）：${displayMetrics.density}"
                    + " 屏幕密度dpi（120 / 160 / 240）：${displayMetrics.densityDpi}"
                    + " 屏幕宽度（dp）：${point.x / displayMetrics.density}"
                    + " 屏幕高度（dp）：${point.y / displayMetrics.density}"
                )
            }
            return
        }

        if (key == "#debug#uninstall") {
            // Calls the DeviceUtil uninstall helper and logs the call.
            DeviceUtil.uninstallAetherSx2()
            AppLogger.info("卸载")
            return
        }

        if (key == "#debug#clearHomeMenu") {
            //清除首页菜单重排优先读取值
            AppSettings.clearHomeMenuActionIndex()
            return
        }

        if (key == "#debug#clearDevice") {
            //清除设备ID文件，重新获取
            deleteDeviceIdFile()
            val mtn = DeviceHelper.getInstance().getDeviceId()
            KeyValueManagers.getDefaultManager().putString("DEVICE_ID", mtn)
            return
        }

        showHintPage(key)
    }

    /**
     * 删除.aiwu_dev_id.txt文件
     */
    private fun deleteDeviceIdFile() {
        try {
            // Looks for a hidden id file directly in the external storage root and returns quietly
            // if the root or the file is missing.
            val sdcard = Environment.getExternalStorageDirectory().absolutePath
            val sdPath = File(sdcard)
            val saveFilePath = File(sdPath, ".aiwu_dev_id.txt")
            if (!sdPath.exists() || !saveFilePath.exists()) {
                return
            }
            //删除文件
            saveFilePath.delete()
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the debug command continues.
            AppLogger.info("recoverDeviceUuidFromSD null")
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The history cache is released when the screen is destroyed; failures are only
            // printed.
            SearchHistoryCache.getInstance().release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses.
        titleBarHelper.getSearchEditView()?.let {
            NormalUtil.hideSoftInput(this, it)
        }
    }

    companion object {

        /**
         * Sets no jump type, so the screen opens with DEFAULT and uses this hint as its
         * placeholder.
         */
        fun startWithHint(context: Context, searchHint: String?) {
            val intent = Intent(context, NewSearchActivity::class.java)
            intent.putExtra("searchHint", searchHint)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, sessionId: Int, sessionName: String) {
            val intent = Intent(context, NewSearchActivity::class.java)
            // Marks the launch as TOPIC, which is the only type for which initParams reads the
            // session extras.
            intent.putExtra("jump_type_name",SearchClassType.TOPIC)
            intent.putExtra("session_id",sessionId)
            intent.putExtra("session_name",sessionName)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, searchKey: String?, searchJumpType: SearchClassType) {
            val intent = Intent(context, NewSearchActivity::class.java)
            intent.putExtra("jump_type_name",searchJumpType)
            // The keyword extra is added only when non-empty. Without it initParams reads null and
            // initView clears the box.
            if(!searchKey.isNullOrEmpty()){
                intent.putExtra("searchKeyword",searchKey)
            }
            context.startActivity(intent)
        }

        /**
         * With both defaults the screen opens as DEFAULT with an empty box.
         */
        fun startActivity(context: Context, searchJumpType: SearchClassType = SearchClassType.DEFAULT, searchKey:String? = "") {
            val intent = Intent(context, NewSearchActivity::class.java)
            intent.putExtra("jump_type_name",searchJumpType)
            if(!searchKey.isNullOrEmpty()){
                intent.putExtra("searchKeyword",searchKey)
            }
            context.startActivity(intent)
        }
    }
}
