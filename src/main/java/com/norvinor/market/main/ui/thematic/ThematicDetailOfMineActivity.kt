/*
 * Shows and edits one of the user's own game topics, which either lives only on the device as a
 * JSON list in AppSettings or on the server. onCreate reads the intent extras and builds a
 * RecyclerView whose header shows the cover, status, intro and game count. loadData then either
 * parses the stored JSON or pages through the server detail request. Every path shares three
 * structures: addedAppIds fixes which games belong and in what order, appSynopsisMap holds each
 * game's recommendation text, and appModelMap holds loaded game models. Local edits are saved by
 * writing the whole localThematics list back, server edits go out as EditAlbumApp requests, and
 * the picker and edit screens report back through onActivityResult.
 */
package com.norvinor.market.main.ui.thematic

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AppSynopsisEntity
import com.norvinor.market.data.model.AppBaseModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.ui.activity.EditMySubjectActivity
import com.norvinor.market.ui.activity.PlayerActivity
import com.norvinor.market.ui.adapter.AppListForThematicDetailOfMineAdapter
import com.norvinor.market.ui.adapter.BigPictureAppListAdapter
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.request.base.Request
import app.activities.AppSettings
import app.store.IntentDataStore
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import net2.HttpRequestFactory
import config.HttpConfig
import upload.UploadServer
import model.HttpResponse
import ui.titlebar.TitleBarHelper
import okhttp3.Response
import java.io.File

/**
 * 我的专题详情页
 */
class ThematicDetailOfMineActivity : BaseActivity() {

    companion object {
        /**
         * 创建跳转到ThematicDetailOfMineActivity的Intent
         *
         * @param context Context
         * @param thematicEntity 专题实体
         * @param isLocal 是否为本地专题
         * @return Intent
         */
        fun createIntent(context: Context, thematicEntity: ThematicEntity, isLocal: Boolean): Intent {
            // The extra keys written here are the ones parseIntentArguments reads back, so
            // renaming one side alone makes the screen see albumId 0 and close at once.
            val intent = Intent(context, ThematicDetailOfMineActivity::class.java)
            intent.putExtra("id", thematicEntity.thematicId)
            intent.putExtra("title", thematicEntity.thematicTitle)
            intent.putExtra("is_local", isLocal)
            intent.putExtra("style", thematicEntity.style)
            return intent
        }
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshPagerLayout
    private lateinit var recyclerView: RecyclerView

    private var coverImage: ImageView? = null
    private var statusView: TextView? = null
    private var contentView: TextView? = null
    private var noPicView: TextView? = null
    private var explainView: TextView? = null
    private var statusBlockView: View? = null
    private var addGameLayout: RelativeLayout? = null
    private var subjectCountView: TextView? = null

    /**
     * One dialog field is shared by the edit menu and the add-game menu, so whichever was shown
     * last is the one the click handlers cancel or dismiss.
     */
    private var editMenuDialog: AlertDialog? = null

    /**
     * Defaults to 0 when the extra is missing, which onCreate treats as invalid and closes the
     * screen.
     */
    private var albumId: Long = 0
    /**
     * Layout style of the topic. Values 0 and 3 pick the list adapter and the others pick the
     * big-picture adapter; 3 also selects platform 2 in every request and placeholder model.
     */
    private var style: Int = 0
    /**
     * Holds the raw title, possibly "main\nsub"; refreshHeader later overwrites it with the
     * topic's title, and uploadAlbum sends it as Title.
     */
    private var title: String = ""
    private var subtitle: String = ""
    /**
     * 1-based server page. It is raised before a load-more request and lowered again when that
     * request fails, so it always names the page being shown or fetched.
     */
    private var page: Int = 1

    private lateinit var adapter: BaseQuickAdapter<AppModel, BaseViewHolder>

    /**
     * True for a topic stored only on the device. It decides whether every edit is saved to
     * AppSettings or sent to the server.
     */
    var isLocal: Boolean = false
    var thematic: ThematicEntity? = null
    /**
     * The whole stored list of local topics. thematic is one of its elements, so changes made to
     * thematic reach storage when this list is serialized again.
     */
    var localThematics: List<ThematicEntity> = arrayListOf()

    /**
     * Ordered and duplicate-free list of the topic's game ids. It decides display order, the
     * "(n/100)" count, the 100-game limit and the AppIdList sent to the server.
     */
    private val addedAppIds: MutableList<Long> = arrayListOf()
    /**
     * Recommendation text per game id. Request builders skip any id missing from this map.
     */
    private val appSynopsisMap: MutableMap<Long, AppSynopsisEntity> = linkedMapOf()
    /**
     * Game models loaded so far, by id. For a server topic it can hold fewer ids than addedAppIds
     * until all pages have arrived.
     */
    private val appModelMap: MutableMap<Long, AppModel> = linkedMapOf()

    /**
     * Order matters. The arguments must be parsed before albumId is checked; bindViews must run
     * before initView touches the lateinit views; the adapter made in initView must exist before
     * bindListeners attaches to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thematic_detail_of_mine)
        parseIntentArguments()
        if (albumId <= 0) {
            NormalUtil.showToast(mBaseActivity, "接收的专题编号不可用")
            finish()
            return
        }
        setupTitleBar()
        bindViews()
        initView()
        bindListeners()
        page = 1
        loadData()
    }

    private fun parseIntentArguments() {
        intent?.let {
            albumId = it.getLongExtra("id", 0)
            title = it.getStringExtra("title").orEmpty()
            isLocal = it.getBooleanExtra("is_local", false)
            style = it.getIntExtra("style", 0)
        }
    }

    /**
     * A title such as "Action\nTop picks" shows "Action" in the title bar and keeps "Top picks" in
     * subtitle. A title without a newline is shown whole.
     */
    private fun setupTitleBar() {
        val titleText = if (title.contains("\n")) {
            subtitle = title.split("\n")[1]
            title.split("\n")[0]
        } else {
            title
        }
        TitleBarHelper(this).apply {
            updateTitle(titleText, false)
            setRightView1Icon(R.drawable.icon_edit)
            setRightView1ClickListener { onEditMenuClick(it) }
        }
    }

    private fun bindViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * The header is inflated and added before the adapter is bound, so the header views exist when
     * refreshHeader fills them.
     */
    private fun initView() {
        swipeRefreshLayout.showLoading()
        swipeRefreshLayout.isEnabled = true
        recyclerView.layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        adapter = when (style) {
            0, 3 -> AppListForThematicDetailOfMineAdapter(mBaseActivity, style)
            else -> BigPictureAppListAdapter(null, true)
        }
        // Inflated with a null parent, so the header's root layout parameters come from the
        // adapter rather than from the XML.
        val headerView = layoutInflater.inflate(R.layout.item_mysubject_head, null)
        bindHeaderViews(headerView)
        adapter.addHeaderView(headerView)
        adapter.bindToRecyclerView(recyclerView)
    }

    private fun bindHeaderViews(headerView: View) {
        addGameLayout = headerView.findViewById(R.id.rl_addnewgame)
        statusView = headerView.findViewById(R.id.tv_status)
        contentView = headerView.findViewById(R.id.tv_content)
        explainView = headerView.findViewById(R.id.tv_explain)
        statusBlockView = headerView.findViewById(R.id.statusView)
        subjectCountView = headerView.findViewById(R.id.tv_subjectCount)
        coverImage = headerView.findViewById(R.id.div_photo)
        noPicView = headerView.findViewById(R.id.tv_nopic)
    }

    /**
     * Refresh reloads page 1; load-more only fetches pages for server topics. Item clicks open a
     * game, and child clicks edit, delete or play it.
     */
    private fun bindListeners() {
        swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        adapter.setOnLoadMoreListener({ onLoadMoreRequested() }, recyclerView)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter1, view, position ->
            onItemClick(adapter1, view, position)
        }
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            onItemChildClick(adapter1, view, position)
        }
        addGameLayout?.setOnClickListener { onAddGameClick(it) }
    }

    /**
     * Local topics are read from the JSON stored in AppSettings each time; server topics request
     * the page held in the page field.
     */
    private fun loadData() {
        if (isLocal) {
            loadLocalData(AppSettings.getMySubject())
        } else {
            requestAlbumDetail()
        }
    }

    /**
     * A null json keeps the localThematics already held. If several entries share albumId, the
     * last one becomes thematic. When none matches, the screen returns RESULT_OK and closes so the
     * caller can refresh its list.
     */
    private fun loadLocalData(json: String?) {
        if (json != null) {
            localThematics = JsonUtils.fromJsonList(json.trim(), ThematicEntity::class.java) ?: arrayListOf()
        }
        var found = false
        localThematics.forEach { entity ->
            if (entity.thematicId == albumId) {
                thematic = entity
                found = true
            }
        }
        if (found.not()) {
            NormalUtil.showToast(mBaseActivity, "专题不存在请重新添加")
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        // The three shared structures are rebuilt from the stored models. A duplicated game id
        // keeps its first position but takes the later model and text.
        addedAppIds.clear()
        appSynopsisMap.clear()
        appModelMap.clear()
        thematic?.appModelList?.forEach { model ->
            val entity = AppSynopsisEntity()
            val gameId = model.appId
            entity.platform = if (style == 3) 2 else 1
            entity.appId = gameId
            if (!addedAppIds.contains(gameId)) {
                addedAppIds.add(gameId)
            }
            entity.synopsis = model.synopsis ?: ""
            appSynopsisMap[gameId] = entity
            appModelMap[gameId] = model
        }
        refreshHeader()
        // Local topics hold every game at once, so load-more is switched off and marked ended
        // right away.
        adapter.setNewData(thematic?.appModelList)
        adapter.setEnableLoadMore(false)
        adapter.loadMoreEnd()
        swipeRefreshLayout.showSuccess()
    }

    private fun onRefreshRequested() {
        page = 1
        loadData()
    }

    /**
     * Local data has no pages, so only a server topic advances the page.
     */
    private fun onLoadMoreRequested() {
        if (isLocal) return
        page++
        loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model: AppBaseModel = this.adapter.data[position] ?: return
        // Style-3 topics pass 2 as the extra jump argument; other styles use the default jump.
        if (style == 3) {
            JumpTypeUtil.jumpByJumpId(mBaseActivity, model.appId, 2)
        } else {
            JumpTypeUtil.jumpByJumpId(mBaseActivity, model.appId)
        }
    }

    /**
     * The edit and delete buttons act on the row position; the play button opens the player only
     * when the game has a video.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model: AppModel = this.adapter.data[position] ?: return
        when (view.id) {
            R.id.editView -> showSynopsisDialog(position)
            R.id.deleteView -> confirmDeleteApp(position)
            R.id.videoPlayView -> {
                if (model.appVideo.isNullOrEmpty()) return
                startActivity(
                    Intent(mBaseActivity, PlayerActivity::class.java).apply {
                        putExtra("extra_app", model)
                    }
                )
            }
        }
    }

    private fun onAddGameClick(view: View) {
        showAddGameDialog()
    }

    private fun onEditMenuClick(view: View?) {
        showEditMenuDialog()
    }

    /**
     * Validation runs in order. All ASCII spaces are removed, then the text must not be empty,
     * must not contain an ASCII double quote, must be at least 6 characters and must not hit the
     * sensitive-word check. "好 游 戏" becomes "好游戏", which has 3 characters and is rejected for
     * length.
     */
    private fun showSynopsisDialog(position: Int) {
        val model = try {
            adapter.data[position] as AppModel
        } catch (e: Exception) {
            null
        } ?: return
        val gameId = model.appId
        NormalUtil.showInputDialog(
            mBaseActivity,
            "推荐理由",
            "",
            "请填写推荐理由(最多200个字,至少6个字)",
            { dialog, input ->
                val content = input.text.toString()
                val sanitized = content.replace(" ", "")
                val empty = StringUtil.isNullOrEmpty(sanitized)
                if (empty) {
                    NormalUtil.showToast(mBaseActivity, "推荐理由不能为空")
                } else if (sanitized.contains("\"")) {
                    NormalUtil.showToast(mBaseActivity, "检测到存在英文双引号，请检查替换成中文双引号！")
                } else if (sanitized.length < 6) {
                    NormalUtil.showToast(mBaseActivity, "推荐理由至少6个字")
                } else if (SensitiveWordChecker.containsSensitiveWord(sanitized, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                    NormalUtil.showToast(mBaseActivity, "您输入的内容包含敏感字符，请确认后重新填写")
                    // Sensitive content closes the dialog; the earlier checks only toast and leave
                    // it open for another try.
                    dialog.dismiss()
                } else {
                    dialog.cancel()
                    // A local topic is changed in memory and the whole topic list is saved at
                    // once. A server topic only changes after postEditAlbumApp succeeds.
                    if (isLocal) {
                        model.synopsis = sanitized
                        appSynopsisMap[gameId]?.synopsis = sanitized
                        adapter.refreshNotifyItemChanged(position)
                        // appModelList is rebuilt in addedAppIds order before thematic, through
                        // localThematics, is serialized back to AppSettings.
                        thematic?.appModelList = collectAppModels()
                        AppSettings.setMySubject(JsonUtils.toJson(localThematics))
                    } else {
                        postEditAlbumApp(0, gameId, model, sanitized)
                        dialog.dismiss()
                    }
                }
            },
            { _, _ -> },
            true,
            true
        )
    }

    /**
     * Local topics show the upload item; delete and submit-for-review keep their layout defaults.
     * Server topics hide delete and upload, and show submit-for-review only while the status is
     * "编辑中" or "未通过".
     */
    private fun showEditMenuDialog() {
        val contentView = layoutInflater.inflate(R.layout.layout_dialog_mysubjectdetail, null)
        val takePhoto = contentView.findViewById<RelativeLayout>(R.id.rl_takephoto)
        val deleteSubject = contentView.findViewById<RelativeLayout>(R.id.rl_deletesubject)
        val updateServer = contentView.findViewById<RelativeLayout>(R.id.rl_updateServer)
        val postToAppeal = contentView.findViewById<RelativeLayout>(R.id.rl_postToAppeal)
        if (isLocal) {
            updateServer.visibility = View.VISIBLE
        } else {
            deleteSubject.visibility = View.GONE
            updateServer.visibility = View.GONE
            postToAppeal.visibility =
                if (thematic?.thematicStatus == "编辑中" || thematic?.thematicStatus == "未通过") View.VISIBLE else View.GONE
        }
        takePhoto.setOnClickListener { onEditSubjectClick(it) }
        deleteSubject.setOnClickListener { onDeleteSubjectClick(it) }
        updateServer.setOnClickListener { onUploadClick(it) }
        postToAppeal.setOnClickListener { onPostAppealClick(it) }
        // The window is set up after show(). It takes 90% of the screen width, for example 972 px
        // on a 1080 px screen, and gets a transparent background so the layout draws its own
        // frame.
        editMenuDialog = AlertDialog.Builder(mBaseActivity).create()
        editMenuDialog?.run {
            show()
            window?.run {
                setGravity(Gravity.CENTER)
                val params = attributes
                params.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setContentView(contentView)
                attributes = params
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    private fun onEditSubjectClick(view: View?) {
        // Request code 25346 is handled in onActivityResult, which copies the returned cover,
        // content and title into thematic.
        startActivityForResult(EditMySubjectActivity.createEditSubjectIntent(mBaseActivity, thematic, isLocal), 25346)
        editMenuDialog?.cancel()
    }

    /**
     * Only local topics can be deleted here. The last entry matching thematic's id is removed, the
     * list is saved, and RESULT_OK tells the caller its list changed.
     */
    private fun onDeleteSubjectClick(view: View?) {
        editMenuDialog?.cancel()
        if (isLocal.not()) return
        NormalUtil.showAlertDialog(
            mBaseActivity,
            "提醒",
            "您确定要删除该专题吗？",
            "确定",
            {
                var removed: ThematicEntity? = null
                localThematics.forEach { entity ->
                    if (entity.thematicId == thematic!!.thematicId) {
                        removed = entity
                    }
                }
                if (removed != null) {
                    (localThematics as MutableList<ThematicEntity?>).remove(removed)
                    AppSettings.setMySubject(JsonUtils.toJson(localThematics))
                    NormalUtil.showToast(mBaseActivity, "删除成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
            "取消",
            null
        )
    }

    /**
     * Checks run in order before a local topic is uploaded: a cover, some intro text, at least 10
     * intro characters, at least one game and at most 100 games. Each failing text check offers to
     * open the edit screen. An empty game list offers the full game picker.
     */
    private fun onUploadClick(view: View?) {
        if (isLocal.not()) return
        val entity = thematic ?: return
        if (StringUtil.isNullOrEmpty(entity.thematicCover)) {
            NormalUtil.showAlertDialog(
                mBaseActivity,
                "提示",
                "该专题没有封面图片，请上传图片后再提交审核，现在上传吗",
                "上传",
                { startActivityForResult(EditMySubjectActivity.createEditSubjectIntent(mBaseActivity, thematic, isLocal), 25346) },
                "取消",
                null
            )
            if (editMenuDialog?.isShowing == true) {
                editMenuDialog?.cancel()
            }
            return
        }
        if (StringUtil.isNullOrEmpty(entity.thematicContent)) {
            NormalUtil.showAlertDialog(
                mBaseActivity,
                "提示",
                "该专题没有介绍内容，请填写后再提交审核，现在要填写吗",
                "填写",
                { startActivityForResult(EditMySubjectActivity.createEditSubjectIntent(mBaseActivity, thematic, isLocal), 25346) },
                "取消",
                null
            )
            if (editMenuDialog?.isShowing == true) {
                editMenuDialog?.cancel()
            }
            return
        }
        if (entity.thematicContent?.length ?: 0 < 10) {
            NormalUtil.showAlertDialog(
                mBaseActivity,
                "提示",
                "该专题的介绍内容少于10个字，请填写后再提交审核，现在要填写吗",
                "填写",
                { startActivityForResult(EditMySubjectActivity.createEditSubjectIntent(mBaseActivity, thematic, isLocal), 25346) },
                "取消",
                null
            )
            if (editMenuDialog?.isShowing == true) {
                editMenuDialog?.cancel()
            }
            return
        }
        // Example: ids [12, 34] with texts give AppIdList "12|34" and one JSON object per game.
        // Ids without an entry in appSynopsisMap are left out of both.
        if (addedAppIds.isNotEmpty()) {
            AppLogger.info("mAddedAppIdList.size=" + addedAppIds.size)
            if (addedAppIds.size > 100) {
                NormalUtil.showToast(mBaseActivity, "该专题游戏个数超过了限制!")
                return
            }
            val entityArr = JSONArray()
            val appIdBuilder = StringBuilder()
            addedAppIds.forEach { id ->
                val synopsisEntity = appSynopsisMap[id] ?: return@forEach
                if (appIdBuilder.isNotEmpty()) appIdBuilder.append("|")
                appIdBuilder.append(id)
                val entityObj = JSONObject()
                entityObj["AppId"] = id.toString()
                entityObj["Platform"] = "${if (style == 3) 2 else 1}"
                entityObj["Synopsis"] = synopsisEntity.synopsis ?: ""
                entityArr.add(entityObj)
            }
            val file = File(thematic?.thematicCover ?: "")
            // The array is sent without its outer brackets, as {..},{..}, the same form
            // postEditAlbumApp and postAddedData send.
            uploadAlbum(title, thematic?.thematicContent ?: "", appIdBuilder.toString(), entityArr.toJSONString().removePrefix("[").removeSuffix("]"), file)
        } else {
            NormalUtil.showAlertDialog(
                mBaseActivity,
                "提示",
                "该专题没有游戏收录，请添加游戏后再上传，现在要添加吗",
                "添加",
                { openGameSelector(0) },
                "取消",
                null
            )
        }
        if (editMenuDialog?.isShowing == true) {
            editMenuDialog?.cancel()
        }
    }

    /**
     * Only server topics can be submitted, and only with at most 100 games and a status of "编辑中"
     * or "未通过"; any other status is reported back to the user.
     */
    private fun onPostAppealClick(view: View?) {
        if (isLocal) {
            if (editMenuDialog?.isShowing == true) {
                editMenuDialog?.cancel()
            }
            return
        }
        AppLogger.info("mAddedAppIdList.size=" + addedAppIds.size)
        if (addedAppIds.size > 100) {
            NormalUtil.showToast(mBaseActivity, "该专题游戏个数超过了限制!")
            return
        }
        thematic?.let {
            if (it.thematicStatus == "编辑中" || it.thematicStatus == "未通过") {
                submitForReview()
            } else {
                NormalUtil.showToast(mBaseActivity, "该专题状态为${it.thematicStatus} 无需提交审核")
            }
        }
        if (editMenuDialog?.isShowing == true) {
            editMenuDialog?.cancel()
        }
    }

    /**
     * Each of the three rows opens the game picker with a different data type, and the dialog is
     * stored in editMenuDialog so each row can dismiss it.
     */
    private fun showAddGameDialog() {
        val contentView = layoutInflater.inflate(R.layout.layout_dialog_subject_add_game, null)
        val allGame = contentView.findViewById<RelativeLayout>(R.id.allGameView)
        val followGame = contentView.findViewById<RelativeLayout>(R.id.followGameView)
        val history = contentView.findViewById<RelativeLayout>(R.id.historicalBrowsingView)
        allGame.setOnClickListener { onAllGameClick(it) }
        followGame.setOnClickListener { onFollowGameClick(it) }
        history.setOnClickListener { onHistoryGameClick(it) }
        editMenuDialog = AlertDialog.Builder(mBaseActivity).create()
        editMenuDialog?.run {
            show()
            window?.run {
                setGravity(Gravity.CENTER)
                val params = attributes
                params.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setContentView(contentView)
                attributes = params
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    /**
     * Data type 0 opens the module game list; types 1 and 2 open the tabbed list activity (see
     * openGameSelector).
     */
    private fun onAllGameClick(view: View?) {
        openGameSelector(0)
        editMenuDialog?.dismiss()
    }

    private fun onFollowGameClick(view: View?) {
        openGameSelector(1)
        editMenuDialog?.dismiss()
    }

    private fun onHistoryGameClick(view: View?) {
        openGameSelector(2)
        editMenuDialog?.dismiss()
    }

    /**
     * A server topic must keep at least one game, so a delete on the last row is refused before
     * the confirmation appears. Local topics may become empty.
     */
    private fun confirmDeleteApp(position: Int) {
        if (isLocal.not()) {
            if (adapter.data.size == 1) {
                NormalUtil.showToast(mBaseActivity, "至少要保留一个游戏。")
                return
            }
        }
        val model = try {
            adapter.data[position] as AppModel
        } catch (e: Exception) {
            null
        } ?: return
        val gameId = model.appId
        NormalUtil.showConfirmDialog(
            mBaseActivity,
            "确定删除\"${model.appName}\"吗？",
            { if (isLocal) {
                addedAppIds.remove(gameId)
                appModelMap.remove(gameId)
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
                thematic?.appModelList = collectAppModels()
                AppSettings.setMySubject(JsonUtils.toJson(localThematics))
                refreshHeader()
            } else {
                postEditAlbumApp(1, gameId, model, null)
            } },
            null
        )
    }

    /**
     * Fetches one page of the user's own topic. Page 1 also brings the full id and text list, and
     * later pages only add game models.
     */
    private fun requestAlbumDetail() {
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/AlbumDetail.aspx", mBaseActivity)
            .params("AlbumId", albumId)
            .params("Page", page)
            .params("Act", "MyAlbum")
            .params("UserId", AppSettings.getUserKey())
            .execute(object : BaseBodyCallback<ThematicEntity>() {
                override fun onFinish() {
                    swipeRefreshLayout.showSuccess()
                }

                // Error path for both transport failures and non-zero codes. A failed load-more
                // steps page back, so the next attempt asks for the same page again.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<ThematicEntity>?) {
                    NormalUtil.showToast(mBaseActivity, "请求数据失败")
                    if (page > 1) {
                        page--
                        adapter.loadMoreFail()
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): ThematicEntity? =
                    JsonUtils.fromJson(parseObject.toJSONString(), ThematicEntity::class.java)

                override fun onSuccess(bodyEntity: BaseBodyEntity<ThematicEntity>) {
                    // Responses for a page other than the current one are dropped. A page-2 reply
                    // that arrives after the user refreshed back to page 1 is therefore ignored.
                    if (bodyEntity.pageIndex != page) return
                    if (bodyEntity.code != 0) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }
                    // Only page 1 resets the shared structures. Its appSynopsisList sets the
                    // complete membership and order, and the thematicId is forced to the requested
                    // albumId.
                    if (bodyEntity.pageIndex == 1) {
                        addedAppIds.clear()
                        appSynopsisMap.clear()
                        appModelMap.clear()
                        thematic = bodyEntity.body
                        thematic?.thematicId = albumId
                        thematic?.appSynopsisList?.forEach { entity ->
                            val gameId = entity.appId
                            if (!addedAppIds.contains(gameId)) {
                                addedAppIds.add(gameId)
                                appSynopsisMap[gameId] = entity
                            }
                        }
                    }
                    // Models from this page are merged in with their texts, and the list shown is
                    // built in addedAppIds order from the models loaded so far. With 30 ids and 20
                    // models loaded, load-more stays on; once 30 models are held, it ends.
                    if (thematic != null && bodyEntity.body != null) {
                        bodyEntity.body?.appModelList?.forEach { model ->
                            val gameId = model.appId
                            model.synopsis = appSynopsisMap[gameId]?.synopsis ?: ""
                            appModelMap[gameId] = model
                        }
                        refreshHeader()
                        val models = mutableListOf<AppModel>()
                        addedAppIds.forEach { id ->
                            appModelMap[id]?.let { models.add(it) }
                        }
                        if (models.isEmpty()) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                        } else {
                            adapter.setNewData(models)
                            if (models.size == addedAppIds.size) {
                                adapter.setEnableLoadMore(false)
                                adapter.loadMoreEnd()
                            } else {
                                adapter.setEnableLoadMore(true)
                                adapter.loadMoreComplete()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Mode 0 changes one game's text and mode 1 removes one game. Either way the whole remaining
     * list is sent. Example: ids [5, 7, 9] with mode 1 for 7 send AppIdList "5|9".
     */
    private fun postEditAlbumApp(mode: Int, appId: Long, model: AppModel, newSynopsis: String?) {
        val appIdBuilder = StringBuilder()
        val entityArr = JSONArray()
        addedAppIds.forEach { id ->
            val synopsisEntity = appSynopsisMap[id] ?: return@forEach
            if (mode == 1 && id == appId) return@forEach
            if (appIdBuilder.isNotEmpty()) appIdBuilder.append("|")
            appIdBuilder.append(id)
            val entityObj = JSONObject()
            entityObj["AppId"] = id.toString()
            // Platform is sent here as a number, while uploadAlbum and postAddedData send it as a
            // string.
            entityObj["Platform"] = if (style == 3) 2 else 1
            entityObj["Synopsis"] = if (appId == id) {
                (newSynopsis ?: synopsisEntity.synopsis) ?: ""
            } else {
                synopsisEntity.synopsis ?: ""
            }
            entityArr.add(entityObj)
        }
        var entityArrStr = JsonUtils.toJson(entityArr)
        if (TextUtils.isEmpty(entityArrStr).not()) {
            // Stripping the brackets sends the synopsis objects as a bare comma-joined list, for
            // example {..},{..}. Brackets inside a synopsis text are kept.
            entityArrStr = entityArrStr.removePrefix("[").removeSuffix("]")
        }
        HttpRequestFactory.createPostRequest(HttpConfig.domain400, mBaseActivity)
            .params("Act", "EditAlbumApp")
            .params("AlbumId", albumId)
            .params("AppIdList", appIdBuilder.toString())
            .params("AppSynopsis", entityArrStr)
            .params("UserId", AppSettings.getUserKey())
            .execute(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): BaseJsonEntity? =
                    response.body()?.string()?.let { JsonUtils.fromJson(it, BaseJsonEntity::class.java) }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        // Any accepted edit puts the topic back into the "编辑中" status locally, so
                        // the header and the submit-for-review option follow.
                        thematic?.thematicStatus = "编辑中"
                        if (mode == 0) {
                            model.synopsis = newSynopsis ?: model.synopsis ?: ""
                            appSynopsisMap[appId]?.synopsis = model.synopsis
                            appModelMap[appId]?.synopsis = model.synopsis
                            // The row is found by the model object rather than the tapped
                            // position, so a list reloaded in the meantime does not update the
                            // wrong row.
                            val index = adapter.data.indexOf(model)
                            if (index >= 0) adapter.refreshNotifyItemChanged(index)
                        } else {
                            addedAppIds.remove(appId)
                            appSynopsisMap.remove(appId)
                            appModelMap.remove(appId)
                            val index = adapter.data.indexOf(model)
                            if (index >= 0) adapter.remove(index)
                        }
                        refreshHeader()
                    } else {
                        NormalUtil.showToast(mBaseActivity, response.body()?.message ?: "操作失败")
                    }
                }
            })
    }

    /**
     * Local topics show a transparent placeholder and a "no picture" hint when there is no cover,
     * and hide the status. Server topics show the status and use the default cover drawable as the
     * placeholder.
     */
    private fun refreshHeader() {
        if (isLocal) {
            coverImage?.let { GlideImageLoader.loadImageNoSize(mBaseActivity, thematic?.thematicCover, it, R.color.transparent) }
            if (TextUtils.isEmpty(thematic?.thematicCover)) {
                noPicView?.visibility = View.VISIBLE
            } else {
                noPicView?.visibility = View.GONE
            }
            statusView?.visibility = View.GONE
        } else {
            statusView?.visibility = View.VISIBLE
            noPicView?.visibility = View.GONE
            coverImage?.let { GlideImageLoader.loadImageNoSize(mBaseActivity, thematic?.thematicCover, it, R.drawable.ic_default_cover) }
        }
        // The title is taken again from thematic, so edits returned by the edit screen reach the
        // title bar. The same newline split as setupTitleBar applies.
        title = thematic?.thematicTitle.orEmpty()
        if (title.isNotEmpty()) {
            var titleText = title
            if (title.contains("\n")) {
                subtitle = title.split("\n")[1]
                titleText = title.split("\n")[0]
            }
            TitleBarHelper(this).updateTitle(titleText, false)
        }
        statusView?.text = thematic?.thematicStatus
        contentView?.text = thematic?.thematicContent
        val subjectExplain = thematic?.subjectExplain
        val explain = subjectExplain?.trim()
        // The rejection reason is shown only when the explanation is not blank and the status is
        // "未通过" or "编辑中". It is prefixed with a bold label, and the untrimmed text is appended.
        if (explain.isNullOrEmpty()) {
            statusBlockView?.visibility = View.GONE
        } else if (!TextUtils.isEmpty(thematic?.thematicStatus) &&
            (thematic?.thematicStatus == "未通过" || thematic?.thematicStatus == "编辑中")
        ) {
            explainView?.let {
                val builder = SpannableStringBuilder()
                val start = builder.length
                builder.append("未通过理由:")
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(subjectExplain)
                it.text = builder
            }
            statusBlockView?.visibility = View.VISIBLE
        } else {
            statusBlockView?.visibility = View.GONE
        }
        // Shows the game count against the 100-game limit, for example "(12/100)" for 12 ids.
        val countText = "(" + addedAppIds.size + "/100)"
        subjectCountView?.text = countText
    }

    /**
     * The current game list is stored in IntentDataStore under a millisecond timestamp and only
     * the key goes to the picker. The picker answers with request code 25345 and a key in the
     * "data" extra.
     */
    fun openGameSelector(dataType: Int) {
        val type = DisplayTypeEnum.getType(thematic?.style ?: 0)
        var displayType = type
        // This local style shadows the field. Style-3 topics ask the picker for platform 2 and the
        // standard display type, and the rest use platform 1 and the type mapped from thematic's
        // style.
        var style = 1
        if (thematic?.style == 3) {
            style = 2
            displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
        }
        val appList = JsonUtils.toJson(collectAppModels())
        val key = System.currentTimeMillis()
        IntentDataStore.put(key, appList)
        if (dataType == 0) {
            ModuleGameListContainerFragment.startSubjectForResult(this, "选择游戏", style, displayType, albumId, isLocal.not(), key, 25345)
        } else {
            // The tab activity takes 1 for style-3 topics and 0 otherwise, read from the field
            // rather than from thematic.
            startActivityForResult(AppListWithTabActivity.createSubjectIntent(mBaseActivity, dataType, if (this.style == 3) 1 else 0, displayType, albumId, isLocal.not(), key), 25345)
        }
    }

    /**
     * Returns one model per id in addedAppIds order. An id with no loaded model gets a placeholder
     * carrying its id in the emulator or native id field, chosen by style, plus its stored text.
     */
    private fun collectAppModels(): List<AppModel> {
        val models = mutableListOf<AppModel>()
        addedAppIds.forEach { id ->
            val model = appModelMap[id] ?: AppModel().apply {
                if (style == 3) {
                    emulatorIdString = id.toString()
                    platform = 2
                } else {
                    nativeIdString = id.toString()
                    platform = 1
                }
                synopsis = appSynopsisMap[id]?.synopsis ?: ""
            }
            models.add(model)
        }
        return models
    }

    /**
     * Sends the selected games as the topic's game list. Games flagged platform 2, or in a style-3
     * topic, get platformDefault 2, while the Platform value sent is still each model's own
     * platform.
     */
    fun postAddedData(selectedList: List<AppModel>?) {
        if (selectedList.isNullOrEmpty()) return
        val gameIdBuilder = StringBuilder()
        val extraList = JSONArray()
        selectedList.forEach { model ->
            val gameId = model.appId
            if (style == 3 || model.platform == 2) {
                model.platformDefault = 2
            }
            if (gameIdBuilder.isNotEmpty()) gameIdBuilder.append("|")
            gameIdBuilder.append(gameId)
            val entityObj = JSONObject()
            entityObj["AppId"] = gameId.toString()
            entityObj["Platform"] = model.platform.toString()
            entityObj["Synopsis"] = model.synopsis
            extraList.add(entityObj)
        }
        showLoadingView("正在同步添加的游戏数据，请稍等···", false)
        HttpRequestFactory.createPostRequest(HttpConfig.domain400, mBaseActivity)
            .params("Act", "EditAlbumApp")
            .params("AlbumId", albumId)
            .params("UserId", AppSettings.getUserKey())
            .params("AppIdList", gameIdBuilder.toString())
            .params("AppSynopsis", extraList.toJSONString().removePrefix("[").removeSuffix("]"))
            .execute(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): BaseJsonEntity? =
                    response.body()?.string()?.let { JsonUtils.fromJson(it, BaseJsonEntity::class.java) }

                // Hides the loading view and offers to resend the same selection. Each retry calls
                // this method again with the original list.
                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    dismissLoadingView()
                    NormalUtil.showAlertDialog(
                        mBaseActivity,
                        "同步出错",
                        "修改的游戏信息未同步服务器，是否继续同步？",
                        "再次同步",
                        { postAddedData(selectedList) },
                        "取消同步",
                        null
                    )
                }

                // On success the topic is reloaded from page 1 so the newly added games and their
                // texts come from the server; a non-zero code takes the error path.
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        dismissLoadingView()
                        NormalUtil.showMessage(mBaseActivity, "同步完成")
                        page = 1
                        requestAlbumDetail()
                    } else {
                        onError(response)
                    }
                }
            })
    }

    /**
     * Sends PostAlbum for review. On success the local status becomes "审核中", which also hides the
     * submit option the next time the menu opens.
     */
    private fun submitForReview() {
        HttpRequestFactory.createPostRequest(HttpConfig.domain400, mBaseActivity)
            .params("Act", "PostAlbum")
            .params("AlbumId", albumId)
            .params("UserId", AppSettings.getUserKey())
            .execute(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): BaseJsonEntity? =
                    response.body()?.string()?.let { JsonUtils.fromJson(it, BaseJsonEntity::class.java) }

                override fun onStart(request: Request<BaseJsonEntity, out Request<*, *>>?) {
                    showLoadingView("提交审核中，请稍候···")
                }

                override fun onFinish() {
                    dismissLoadingView()
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "提交审核成功")
                        thematic?.thematicStatus = "审核中"
                        refreshHeader()
                    } else {
                        NormalUtil.showToast(mBaseActivity, response.body()?.message ?: "提交审核失败")
                    }
                }
            })
    }

    /**
     * Turns a local topic into a server one, with the cover sent as a file parameter. On success
     * the topic leaves the local list, storage is rewritten, the cover file is deleted, and the
     * caller gets RESULT_OK with is_upload set to true.
     */
    private fun uploadAlbum(title: String, content: String, appIdList: String, appSynopsis: String, cover: File?) {
        HttpRequestFactory.createPostRequest(UploadServer.url, mBaseActivity)
            .params("Act", "UploadAlbum")
            .params("UserId", AppSettings.getUserKey())
            .params("Title", title)
            .params("Content", content)
            .params("AppIdList", appIdList)
            .params("AppSynopsis", appSynopsis)
            .params("Style", style)
            .params("Cover", cover)
            .execute(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): BaseJsonEntity? =
                    response.body()?.string()?.let { JsonUtils.fromJson(it, BaseJsonEntity::class.java) }

                override fun onStart(request: Request<BaseJsonEntity, out Request<*, *>>?) {
                    showLoadingView("正在提交专题数据，请稍候···")
                }

                override fun onFinish() {
                    dismissLoadingView()
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        (localThematics as MutableCollection<ThematicEntity?>).remove(thematic)
                        AppSettings.setMySubject(JsonUtils.toJson(localThematics))
                        cover?.delete()
                        NormalUtil.showToast(mBaseActivity, "专题提交成功，请等待审核")
                        val data = Intent()
                        data.putExtra("is_upload", true)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    } else {
                        NormalUtil.showToast(mBaseActivity, response.body()?.message.orEmpty())
                    }
                }
            })
    }

    /**
     * Only RESULT_OK with data is handled. 25346 comes back from the edit screen and 25345 from a
     * game picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                25346 -> {
                    // Only cover, content and title are copied onto the existing thematic, which
                    // keeps its game list and status. RESULT_OK is set so the caller also
                    // refreshes.
                    val updated = data.getSerializableExtra("data") as ThematicEntity?
                    if (thematic != null && updated != null) {
                        thematic?.thematicCover = updated.thematicCover
                        thematic?.thematicContent = updated.thematicContent
                        thematic?.thematicTitle = updated.thematicTitle
                        refreshHeader()
                        setResult(Activity.RESULT_OK)
                    }
                }
                25345 -> {
                    // The picker returns the IntentDataStore key. A missing key reads as 0, and an
                    // empty result leaves the topic unchanged.
                    val key = data.getLongExtra("data", 0)
                    val appsJson = IntentDataStore.take(key)
                    if (TextUtils.isEmpty(appsJson)) return
                    val selected = JsonUtils.fromJsonList(appsJson, AppModel::class.java)
                    // A local topic takes the selection as its full game list, saves it, and
                    // rebuilds the screen from the saved JSON. A server topic posts the selection
                    // first.
                    if (isLocal) {
                        thematic?.appModelList = selected
                        val json = JsonUtils.toJson(localThematics)
                        AppSettings.setMySubject(json)
                        loadLocalData(json)
                    } else {
                        postAddedData(selected)
                    }
                }
            }
        }
    }
}
