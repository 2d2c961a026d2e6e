/*
 * Hosts a game list page inside ContainerActivity: launch arguments become page settings and a
 * filter map, the main container gets either a regular list fragment or a cheat-mode list
 * fragment, and a side drawer gets a filter fragment. jsonParams is the shared filter state:
 * onCreate fills it from arguments, normalizeParams rewrites tag and emulator keys, initViews
 * hands it to the list fragment, and drawer confirmations merge new values into it and push it
 * back. The drawer stays locked closed, except while a list fragment has asked for search. The
 * Launcher companion builds the start intents, with or without a result.
 */
package com.norvinor.market.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.kotlin.replaceFragmentAllowingStateLoss
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.databinding.ModuleFragmentGameListBinding
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.EmulatorUtil
import app.common.MenuCatalog
import app.activities.AppSettings
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Runs with BaseViewModel and sets no pager layout or adapter, so loading and paging belong to the
 * child list fragment.
 */
class ModuleGameListContainerFragment :
    BaseFragment<BaseViewModel, ModuleFragmentGameListBinding>() {

    /** 列表类型，2 为专题列表 */
    private var actionType = 0
    /** 专题 ID（actionType=2 时由调用方传入） */
    private var subjectId = 0L
    /** [subjectId] 是否为服务端 ID */
    private var isServerId = false
    /** 已添加应用列表的数据 key（actionType=2 时由调用方传入）*/
    private var addedAppKey = 0L

    /** 内容 fragment，负责加载列表 */
    private var contentFragment: ModuleGameListContentFragment? = null
    /** 金手指模式下创建的作弊列表 fragment */
    private var cheatFragment: ModuleGameListContentCheatFragment? = null
    /** 筛选抽屉 fragment */
    private var drawerFragment: ModuleGameListDrawerFragment? = null
    /** 外层 DrawerLayout，负责筛选抽屉开关 */
    private lateinit var drawerLayout: DrawerLayout
    /** 主内容容器 */
    private lateinit var contentFrameLayout: FrameLayout
    /** 抽屉容器 */
    private lateinit var drawerFrameLayout: FrameLayout
        /** 是否由搜索入口打开 */
    private var isSearch: Boolean = false
    /** 是否由标签入口打开 */
    private var isOpenByTag: Boolean = false

    /** 当前页标题 */
    private var pageTitle:String?=""

    /** 当前复用页面绑定的模拟器平台 id */
    private var platform=1

    /** 当前两种布局中的展示形态 */
    private var displayType: DisplayTypeEnum  = DisplayTypeEnum.DISPLAY_TYPE_STANDARD

    /** 启动本页时携带的筛选参数 */
    private val jsonParams = linkedMapOf<String,String>()/**
     * 将“启动参数 + 模拟器品类”整理成列表能直接识别的筛选项
     */
    private fun normalizeParams(){
        // Runs only from initViews, before the map reaches a list fragment. Each conversion step
        // has its own try block, so a failure in the first step still lets the second step run.
        // Changes made before a failure stay in the map.
        try {

            //经典标签转化处理
            val tmpMap = linkedMapOf<String, Boolean>()
            MenuCatalog.getEmuOtherCodes().forEach {
                jsonParams[it]?.let { tag->
                    jsonParams.remove(it)
                    // Only "1" or any casing of "true" counts as selected. Any other value, such
                    // as "0" or "yes", is stored as false but still removed from jsonParams.
                    if(tag == "1" || tag.equals("true", true)) {
                        tmpMap[it] = true
                    }else{
                        tmpMap[it] = false
                    }
                }
            }
            // If no code was true, no EmuOther key is written, even though the codes were already
            // removed. Example: codes A and B arrive as A="0" and B="false", so both are removed
            // and EmuOther is not added.
            if(tmpMap.containsValue(true)) {
                // Every recognised code found in the map is removed from it, and the true codes are
                // joined in emuOtherCodes order. If two codes were true, EmuOther holds both,
                // separated by a comma.
                jsonParams["EmuOther"] = tmpMap.filterValues { it }.keys.joinToString(",")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            //将多选的模拟器类型转换为 ClassType
            jsonParams["ClassType_Multiple"]?.let {
                // emuInt holds the first id that resolved to an emulator directory. Once it is
                // above zero, the remaining ids are skipped.
                var emuInt = 0
                it.split(",").forEach {
                    if(emuInt <= 0){
                        // An id that is not a number becomes 0. Ids with an empty directory leave
                        // ClassType_Multiple in place for the next id.
                        val emuId = it.toIntOrNull() ?:0
                        val emulatorDir = EmulatorUtil.instance.getEmulatorDirectory(emuId)
                        if(emulatorDir.isNotEmpty()) {
                            emuInt = emuId
                            // Replaces any ClassType passed in. Example: "x,5,7" gives 0, then 5.
                            // If 5 has a directory, ClassType becomes 5's alias class types joined
                            // with commas, ClassType_Multiple is dropped, and 7 is never looked
                            // at.
                            jsonParams["ClassType"] = EmulatorSharePreference.getAliasClassTypes(emulatorDir).joinToString(",")
                            jsonParams.remove("ClassType_Multiple")
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {

    }

    /**
     * Builds the fragments first, then normalizes jsonParams, then passes the params and wires the
     * listeners. The listeners only act on whichever child reference was set through these
     * callbacks.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        drawerLayout = binding.drawerLayout
        contentFrameLayout = binding.mainContentLayout
        drawerFrameLayout = binding.drawerContentLayout


        //有金手指升级入口
        if(jsonParams.containsKey("Screen")){
            // Any "Screen" key chooses the cheat list; startCheatList sets it. Both branches use
            // the tag "content" in the same container, and only one branch runs, so at most one of
            // contentFragment and cheatFragment is set here.
            replaceFragmentAllowingStateLoss<ModuleGameListContentCheatFragment>(
                requireActivity(),
                contentFrameLayout.id,
                "content",
                { cheatFragment = it },
                {ModuleGameListContentCheatFragment.create()}
            )
        }else {
            replaceFragmentAllowingStateLoss<ModuleGameListContentFragment>(
                requireActivity(),
                contentFrameLayout.id,
                "content",
                { contentFragment = it },
                {
                    // 0 is a plain platform list and 2 is a subject list that uses the subject
                    // fields read in onCreate. Any other value is passed through to
                    // createWithType.
                    when (actionType) {
                        0 -> ModuleGameListContentFragment.factory.create(
                            platform
                        )

                        2 -> ModuleGameListContentFragment.factory.createSubject(
                            platform,
                            subjectId,
                            isServerId,
                            addedAppKey
                        )

                        else -> ModuleGameListContentFragment.factory.createWithType(
                            platform,
                            actionType
                        )
                    }
                }
            )
        }

        // The drawer fragment gets a flag that is true only for platform 2.
        replaceFragmentAllowingStateLoss<ModuleGameListDrawerFragment>(
            requireActivity(),
            drawerFrameLayout.id,
            "drawer",
            { drawerFragment = it },
            { ModuleGameListDrawerFragment.newInstance(platform == 2) }
        )

        // Must run before setDisplayTypeAndParams so the list sees EmuOther and ClassType rather
        // than the raw codes.
        normalizeParams()

        contentFragment?.setDisplayTypeAndParams(displayType, jsonParams)
        contentFragment?.setOnSearchListener(object :
            ModuleGameListContentFragment.OnSearchListener {
            override fun onSearch(
                isSearch: Boolean,
                isOpenByTag: Boolean
            ) {
                // The flags are stored even when the drawer is already open. The early return then
                // skips sending params to the drawer again.
                this@ModuleGameListContainerFragment.isSearch = isSearch
                this@ModuleGameListContainerFragment.isOpenByTag = isOpenByTag
                if (drawerLayout.isDrawerOpen(drawerFrameLayout)) {
                    return
                }
                // Opening the drawer in code works even though it is locked closed. Unlocking
                // afterwards lets the user drag it shut. onDrawerClosed locks it again.
                drawerLayout.openDrawer(drawerFrameLayout, true)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                // Sends the list's current filters to the drawer. Anything that is not a HashMap
                // is replaced by an empty map.
                drawerFragment?.setSearchParams((contentFragment?.getFilterParams() as? HashMap<String, String>) ?: HashMap(), this@ModuleGameListContainerFragment.isSearch,
                    this@ModuleGameListContainerFragment.isOpenByTag
                )
            }
        })

        // Cheat-mode twin of the wiring above. The drawer receives the cheat list's params from
        // getParamsView instead.
        cheatFragment?.setDisplayType(displayType, jsonParams)
        cheatFragment?.setSearchListener(object : ModuleGameListContentCheatFragment.OnSearchRequestListener {
            override fun onSearchRequested(isSearch: Boolean, isOpenByTag: Boolean) {
                this@ModuleGameListContainerFragment.isSearch = isSearch
                this@ModuleGameListContainerFragment.isOpenByTag = isOpenByTag
                if (drawerLayout.isDrawerOpen(drawerFrameLayout)) {
                    return
                }

                drawerLayout.openDrawer(drawerFrameLayout, true)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                drawerFragment?.setSearchParams((cheatFragment?.getParamsView() as? HashMap<String, String>) ?: HashMap(), this@ModuleGameListContainerFragment.isSearch, this@ModuleGameListContainerFragment.isOpenByTag)
            }
        })

        // Starts locked closed, so edge swipes cannot open the filter drawer. Only the search
        // callbacks open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Restores the lock after each close, including closes from the back key and the
                // callbacks below. The drawer list also goes back to the top, so the next opening
                // starts there.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerFragment?.scrollToTop()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        drawerFragment?.setCallback(object : ModuleGameListDrawerFragment.DrawerCallback {
            override fun onTagPanelClosed() {
                if (drawerLayout.isDrawerOpen(drawerFrameLayout)) {
                    drawerLayout.closeDrawer(drawerFrameLayout)
                }
            }

            // The jsonParams parameter shadows the field of the same name, so the field is written
            // through this@ModuleGameListContainerFragment.
            override fun onFilterConfirmed(
                paramNames: List<String>,
                jsonParams: Map<String, String>
            ) {
                for (key in paramNames) {
                    // Each listed key is always written. A name with no value in the drawer's map
                    // is stored as "" instead of being removed, so the old filter value is
                    // replaced.
                    val value = jsonParams[key] ?: ""
                    this@ModuleGameListContainerFragment.jsonParams[key] = value
                }
                if (drawerLayout.isDrawerOpen(drawerFrameLayout)) {
                    drawerLayout.closeDrawer(drawerFrameLayout)
                }
                // Pushes the whole merged map, including the launch values, to whichever list
                // fragment exists. The other call is a no-op on null.
                contentFragment?.setFilterParams(this@ModuleGameListContainerFragment.jsonParams)
                cheatFragment?.applyParams(this@ModuleGameListContainerFragment.jsonParams)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt and getLong return 0 for missing keys. A launch without a platform
            // extra therefore gets platform 0, not the field's initial 1, and a launch without an
            // action type gets 0, the plain list.
            pageTitle  = it.getString("intent.param.page_title", "")
            platform = it.getInt("intent.param.platform")
            actionType = it.getInt("intent.param.action.type")
            // Subject fields are read only for type 2. listIntent can also pass 2 without them,
            // which leaves subjectId and addedAppKey at 0 and isServerId false.
            if (actionType == 2) {
                subjectId = it.getLong("intent.param.subject.id", 0L)
                isServerId = it.getBoolean("intent.param.subject.id.is.server", false)
                addedAppKey = it.getLong("intent.param.added.app.list")
            }
            // Expects a Map whose keys and values are Strings, such as the fastjson JSONObject
            // built by the launchers. Entries with null values are skipped.
            it.getSerializable("intent.param.json_params")?.let { params->
                (params as Map<*, *>).forEach { entry ->
                    entry.value?.let { value->
                        jsonParams[entry.key as String] = value as String
                    }
                }
            }
            try {
                // Display type resolves in three steps, and each step can replace the last. First
                // the argument applies, or standard if it is missing or not a DisplayTypeEnum.
                // Then "Style"="1" forces review. Finally a saved choice for this platform and
                // class type applies.
                displayType = it.getSerializable("intent.param.display_type") as? DisplayTypeEnum ?: DisplayTypeEnum.DISPLAY_TYPE_STANDARD
            }catch (e:Exception){
                e.printStackTrace()
            }
            if(jsonParams["Style"] == "1"){
                displayType = DisplayTypeEnum.DISPLAY_TYPE_REVIEW
                // Style is removed after use, so it never reaches the list's filters.
                jsonParams.remove("Style")
            }
            //按平台与分类读取已保存的展示形态
            val classType = try {
                // Reads ClassType as it stands now. normalizeParams runs later from initViews, so
                // a ClassType derived from ClassType_Multiple is not used for this lookup. A
                // multi-value such as "3,4" yields null and skips the lookup.
                jsonParams["ClassType"]?.toIntOrNull()
            }catch (e:Exception){
                null
            }
            if(classType != null){
                // Example: platform 1 and ClassType "12" give the settings key "1_12".
                val key = "${platform}_${classType}"
                val type = try {
                    AppSettings.getStringValue(key).toIntOrNull()
                }catch (e:Exception){
                    null
                }
                // A saved value that is missing, not numeric, or neither known code leaves the
                // display type unchanged.
                if(type != null && type == DisplayTypeEnum.DISPLAY_TYPE_STANDARD.code){
                    displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
                } else if(type != null && type == DisplayTypeEnum.DISPLAY_TYPE_REVIEW.code){
                    displayType = DisplayTypeEnum.DISPLAY_TYPE_REVIEW
                }
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * Back presses are handled in order: first an open drawer is closed, then an immersive child
     * list keeps the press, and only then does the base class handle it.
     */
    override fun handleBackPressed(): Boolean {
        try {
            // The try catches access to drawerLayout before initViews assigned it. In that case
            // the method moves on to the child checks.
            if(drawerLayout.isDrawerOpen(drawerFrameLayout)){
                drawerLayout.closeDrawer(drawerFrameLayout)
                return true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return if(contentFragment?.isImmersive() == true || cheatFragment?.isImmersive() == true) true else super.handleBackPressed()
    }

    companion object Launcher {
        fun startWithTag(starter: Context, entity: GameTagEntity, platform: Int?){
            // The tag name serves as both the page title and a filter. A null tag name becomes an
            // empty title.
            startList(starter,entity.tagName ?: "",platform,
                jsonParams = JSONObject().apply {
                    this["TagId"] = entity.tagId
                    this["TagName"] = entity.tagName
                }
            )
        }

        fun startWithTagName(starter: Context, tagName: String, platform: Int? = 1){
            startList(starter,tagName,platform,
                jsonParams = JSONObject().apply {
                    this["TagName"] = tagName
                }
            )
        }

        /**
         * Starts without a result. The bundle carries no action type, so onCreate reads 0 and
         * shows the plain list. This is the only launcher that passes jsonParams.
         */
        fun startList(starter: Context, listName: String?, platform: Int? = 1, displayTypeEnum: DisplayTypeEnum? = DisplayTypeEnum.DISPLAY_TYPE_STANDARD, jsonParams: JSONObject? = null){
            ActivityMessenger.startActivity(
                starter, ContainerActivity::class.java,
                "fragment" to ModuleGameListContainerFragment::class.java.canonicalName,
                "bundle" to Bundle().apply {
                    addExtra(
                        "intent.param.page_title" to (listName ?: ""),
                        "intent.param.platform" to platform,
                        "intent.param.display_type" to displayTypeEnum,
                        "intent.param.json_params" to jsonParams
                    )
                }
            )
        }

        /**
         * 启动金手指升级列表
         */
        fun startCheatList(starter: Context, isCheatModel: Boolean) {
            if(isCheatModel){
                // Platform 2 plus the "Screen" key makes initViews pick the cheat list, and the
                // drawer fragment gets its platform-2 flag.
                startList(starter, "\u91d1\u624b\u6307\u6e38\u620f", 2, jsonParams = JSONObject().apply {
                    this["Screen"] = MenuCatalog.getDisplayValue("Screen")
                })
            }else {
                // Falls back to a tag-name list with an empty name on platform 1, which filters by
                // TagName "".
                startWithTagName(starter, "")
            }
        }

         fun startListForResult(starter: Activity, listName: String?, platform: Int?, displayTypeEnum: DisplayTypeEnum, actionType:Int, requestCode: Int){
            // The result goes to the starting activity's onActivityResult. Without jsonParams or
            // "Screen", this always opens the regular list.
            starter.startActivityForResult(listIntent(starter, listName, platform, displayTypeEnum, actionType), requestCode)
        }

        /** The same list, with the result going to [starter]'s onActivityResult. */
        fun startListForResult(starter: Fragment, listName: String?, platform: Int?, displayTypeEnum: DisplayTypeEnum, actionType: Int, requestCode: Int) {
            starter.startActivityForResult(listIntent(starter.requireContext(), listName, platform, displayTypeEnum, actionType), requestCode)
        }

        /**
         * Shared by both startListForResult overloads. It puts the fragment's class name and a
         * nested bundle into the intent, the same shape startList sends through ActivityMessenger.
         */
        private fun listIntent(context: Context, listName: String?, platform: Int?, displayTypeEnum: DisplayTypeEnum, actionType: Int): Intent {
            val intent = Intent(context, ContainerActivity::class.java)
            return intent.addExtra(
                    "fragment" to ModuleGameListContainerFragment::class.java.canonicalName,
                    "bundle" to Bundle().apply {
                        addExtra(
                            "intent.param.page_title" to (listName ?: ""),
                            "intent.param.platform" to platform,
                            "intent.param.display_type" to displayTypeEnum,
                            "intent.param.action.type" to actionType,
                        )
                    }
                )
        }

         /**
          * Always uses action type 2, so the container creates a subject list. intentDataKey is
          * read back in onCreate as addedAppKey.
          */
         fun startSubjectForResult(starter: Activity, listName: String?, platform: Int?, displayTypeEnum: DisplayTypeEnum, subjectId: Long, isServerId: Boolean, intentDataKey: Long, requestCode: Int) {
            val intent = Intent(starter, ContainerActivity::class.java)
            starter.startActivityForResult(
                intent.addExtra(
                    "fragment" to ModuleGameListContainerFragment::class.java.canonicalName,
                    "bundle" to Bundle().apply {
                        addExtra(
                            "intent.param.page_title" to (listName ?: ""),
                            "intent.param.platform" to platform,
                            "intent.param.display_type" to displayTypeEnum,
                            "intent.param.action.type" to 2,
                            "intent.param.subject.id" to subjectId,
                            "intent.param.subject.id.is.server" to isServerId,
                            "intent.param.added.app.list" to intentDataKey
                        )
                    }
                ),requestCode
            )
        }

        /**
         * 在 Fragment 内启动游戏列表页并等待结果
         */
        fun startListFromFragmentForResult(starter: Fragment, listName: String?, platform: Int?, displayTypeEnum: DisplayTypeEnum, actionType: Int, requestCode: Int){
            // Builds the same bundle as listIntent, but from starter.activity rather than
            // requireContext().
            val intent = Intent(starter.activity, ContainerActivity::class.java)
            starter.startActivityForResult(
                intent.addExtra(
                    "fragment" to ModuleGameListContainerFragment::class.java.canonicalName,
                    "bundle" to Bundle().apply {
                        addExtra(
                            "intent.param.page_title" to (listName ?: ""),
                            "intent.param.platform" to platform,
                            "intent.param.display_type" to displayTypeEnum,
                            "intent.param.action.type" to actionType,
                        )
                    }
                ),requestCode
            )
        }
    }
}
