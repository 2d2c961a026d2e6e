/*
 * Shows a bottom popup listing the user's game menus for the app's platform, so the app can be
 * added to or removed from each menu, new menus can be created, and a follow action can be handed
 * to the host. Each time the popup is shown it calls loadGameMenus, whose success builds a fresh
 * adapter in setContent. A tap on a row's progress button goes to toggleAppInMenu, which changes
 * that row's entity in place and redraws it. Creating a menu goes through showCreateDialog and
 * createGameMenu, then reloads the list. The loading flag is shared by every reload path and keeps
 * at most one list request in flight.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameMenuEntity
import com.norvinor.market.data.entity.GameMenuListEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.LayoutGameMenuDialogBinding
import com.norvinor.market.ui.adapter.GameMenuAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lzy.okgo.request.base.Request
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import config.HttpConfig
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class GameMenuDialog(
    context: Context,
    private val appModel: AppModel,
    private val favorite: Boolean
) :
    BottomPopupView(context) {
    /**
     * Built only in setContent; toggleAppInMenu can dereference it with !! because it is only
     * reached from this adapter's own child-click listener.
     */
    private var adapter: GameMenuAdapter? = null
    /**
     * Set when a list request starts and cleared in onAfterFinish, so repeated onShow calls or a
     * create that finishes while a load is running are dropped, not duplicated.
     */
    private var loading = false
    /**
     * Replaced with a new instance on every list response in convertResponse, so it always holds
     * the latest parse, or an empty entity when the body was blank.
     */
    private var menuListEntity: GameMenuListEntity = GameMenuListEntity()
    private lateinit var binding: LayoutGameMenuDialogBinding
    /**
     * Receives the dismissing callback below; the host decides when to call it, and nothing
     * happens on a tap if no listener was set.
     */
    private var followClickListener: ((callback: ((Boolean) -> Unit)) -> Unit)? = null
    /**
     * Ignores the Boolean it gets and always dismisses the popup, so any outcome the host reports
     * closes the dialog.
     */
    private val callback: (Boolean) -> Unit by lazy {
        { _: Boolean -> dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_game_menu_dialog

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads binding, including updateFollowButton just below; binding
        // is lateinit and would throw if read earlier.
        binding = LayoutGameMenuDialogBinding.bind(popupImplView)
        binding.apply {
            bottomLayout.apply {
                // Draws the bottom bar with a shadow whose vertical offset is negative, so the
                // shadow falls above the bar instead of below it.
                ShadowDrawable.ShadowDrawableBuilder(context)
                    .setShapeColor(getColorCompat(R.color.color_surface))
                    .setShadowColorWithAlpha(Color.BLACK, 0.1F)
                    .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_12).toFloat())
                    .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_6).toFloat())
                    .setShadowSides(1)
                    .applyTo(this)
            }
            // Shows the label once from the constructor value; tapping the button does not change
            // it here.
            updateFollowButton(favorite)
            followButton.setOnClickListener {
                followClickListener?.invoke(callback)
            }
            addGameMenuView.setOnClickListener {
                // Replaced by a toast-only listener once a load reports ten or more menus.
                showCreateDialog(this@GameMenuDialog.appModel)
            }
        }
    }

    fun setOnFollowClickListener(listener: (callback: ((Boolean) -> Unit)) -> Unit) {
        followClickListener = listener
    }


    /**
     * status is the menu's current localFollowStatus: 1 sends the delete action and any other
     * value sends the add action. On success the flag flips, 1 to 2 or 2 to 1, so the next tap
     * reverses it; for example a menu at status 1 with appCount 5 becomes status 2 with appCount
     * 4.
     */
    private fun toggleAppInMenu(appModel: AppModel, menu: GameMenuEntity, status: Int) {
        HttpRequestFactory.createPostRequest(HttpConfig.GAME_MENU_URL, context)
            .E("Act", if (status == 1) "DelAppToGameMenu" else "AddAppToGameMenu")
            .E("UserId", AppSettings.getUserKey())
            .C("Platform", appModel.platform)
            .D("AppId", appModel.appId)
            .D("AppIds", appModel.appId)
            .C("Id", menu.gameMenuId)
            .d(object : ErrorToastCallback<BaseEntity>(context) {
                override fun onSuccess(data: HttpResponse<BaseEntity>) {
                    val entity = data.body()
                    if (entity != null) {
                        if (entity.code == 0) {
                            // The entity is changed in place, so its position in the adapter is
                            // found before the row is redrawn.
                            val removeIndex = adapter!!.data.indexOf(menu)
                            if (status == 1) {
                                menu.localFollowStatus = 2
                                menu.appCount = menu.appCount - 1
                            } else {
                                menu.localFollowStatus = 1
                                menu.appCount = menu.appCount + 1
                                // After an add, the menu shows this app's icon, but only if the
                                // app has one.
                                appModel.appIcon?.let {
                                    menu.defaultIcon = it
                                }
                            }
                            adapter!!.notifyItemChanged(removeIndex)
                        }
                        // The server message is shown whether or not code was 0, but nothing is
                        // shown when the body is null.
                        NormalUtil.showToast(context, entity.message)
                    }
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val baseEntity = BaseEntity()
                    baseEntity.parseResult(response.body()?.string())
                    return baseEntity
                }
            })
    }

    /**
     * The input dialog is passed in so it closes only after the server accepts the new menu; on
     * failure it stays open with the typed name.
     */
    private fun createGameMenu(platform: Int, title: String, dialog: DialogInterface) {
        HttpRequestFactory.createPostRequest(HttpConfig.GAME_MENU_URL, context)
            .E("Act", "AddGameMenu")
            .E("UserId", AppSettings.getUserKey())
            .C("Platform", platform)
            .E("Title", title)
            .d(object : ErrorToastCallback<BaseEntity>(context) {
                override fun onSuccess(data: HttpResponse<BaseEntity>) {
                    val entity = data.body()
                    if (entity != null) {
                        NormalUtil.showToast(context, entity.message)
                        if (entity.code == 0) {
                            // Reloading rebuilds the whole list so the new menu appears; it is
                            // skipped if a load is already running.
                            loadGameMenus()
                            dialog.dismiss()
                        }
                    }
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val baseEntity = BaseEntity()
                    baseEntity.parseResult(response.body()?.string())
                    return baseEntity
                }
            })
    }

    private fun updateFollowButton(isFollow: Boolean) {
        binding.followButton.apply {
            text = if (isFollow) "取消关注" else "关注"
        }
    }

    override fun onShow() {
        super.onShow()
        loadGameMenus()
    }

    /**
     * Requests only the menus for appModel.platform. A null body or a nonzero code falls into the
     * empty state, the same as a network error.
     */
    private fun loadGameMenus() {
        if (loading) return
        loading = true
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyGameMenu.aspx", context)
            .C("Platform", appModel.platform)
            .d(object : ErrorToastCallback<GameMenuListEntity>(context) {

                override fun onError(response: HttpResponse<GameMenuListEntity>?) {
                    super.onError(response)
                    updateListState(false, "您还没有游戏单")
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    // Runs after success and after error, so the guard is always released and a
                    // later onShow can load again.
                    loading = false
                }

                override fun onRequestStart(request: Request<GameMenuListEntity, out Request<*, *>>?) {
                    super.onRequestStart(request)
                }

                override fun onSuccess(data: HttpResponse<GameMenuListEntity>) {
                    val entity = data.body()
                    if (entity != null && entity.code == 0) {
                        // At ten or more menus the add view only shows a limit toast; that
                        // listener stays until the popup is rebuilt.
                        if (entity.apps.size >= 10) {
                            binding.addGameMenuView.setOnClickListener {
                                NormalUtil.showToast(context, "游戏单数量已达上限")
                            }
                        }
                        setContent(entity.apps)
                    } else {
                        updateListState(false, "您还没有游戏单")
                    }
                }

                override fun convertResponse(response: Response): GameMenuListEntity {
                    menuListEntity = GameMenuListEntity()
                    val responseString = response.body()?.string();
                    // A null or empty body skips parsing and returns the fresh default entity,
                    // which onSuccess then judges by its code.
                    if (!StringUtil.isNullOrEmpty(responseString)) {
                        menuListEntity.parseResult(responseString)
                    }
                    return menuListEntity
                }
            })
    }

    private fun showCreateDialog(appModel: AppModel) {
        // The text listener fills this on each edit, and the positive button reads it, since the
        // builder does not hand the text to the button.
        var input: CharSequence? = null
        AlertDialogFragment.Builder(context)
            .setTitle("创建游戏单")
            .setHint("请输入游戏单名称,20个字内")
            .setTextInputListener { dialog1: DialogInterface?, input1: CharSequence? ->
                input = input1
            }
            .setNegativeButton("取消") { dialog1: DialogInterface, which: Int -> dialog1.dismiss() }
            .setPositiveButton("确认") { dialog1: DialogInterface, which: Int ->
                val name: CharSequence? = input
                // Each early return leaves the dialog open so the user can fix the name; for
                // example a 21-character name gets the too-long toast and the dialog stays up.
                if (name == null || name.isEmpty()) {
                    NormalUtil.showToast(context, "请输入游戏单名称")
                    return@setPositiveButton
                }
                if (name.length > 20) {
                    NormalUtil.showToast(context, "字数过长")
                    return@setPositiveButton
                }
                createGameMenu(appModel.platform, name.toString(), dialog1)
            }
            .showDialog((context as? FragmentActivity)?.supportFragmentManager)
    }

    /**
     * When hasData is false and tip is null or empty, the list and the empty layout are both
     * hidden, so nothing is shown.
     */
    private fun updateListState(hasData: Boolean, tip: String?) {
        if (hasData) {
            binding.emptyLayout.setGone()
            binding.recyclerView.setVisible()
        } else {
            binding.recyclerView.setGone()
            if (tip.isNullOrEmpty()) {
                binding.emptyLayout.setGone()
            } else {
                binding.emptyLayout.setVisible()
                binding.emptyTextView.setText(tip)
            }
        }
    }

    /**
     * Runs on every successful load: it makes a new layout manager and a new adapter over a
     * mutable copy of the list instead of updating the old adapter.
     */
    private fun setContent(gameMenuList: List<GameMenuEntity>?) {
        if (gameMenuList != null && gameMenuList.size > 0) {
            updateListState(true, "")
            val mRecyclerView = binding.recyclerView
            mRecyclerView.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL,
                false
            )
            adapter = GameMenuAdapter(gameMenuList.toMutableList())
            // Gives the adapter this app's id, which the adapter uses to show each row's state for
            // this app.
            adapter!!.setAppId(appModel.appId)
            adapter!!.bindToRecyclerView(mRecyclerView)
            adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Only the progress button's clicks are handled; other child views in the row
                    // do nothing here.
                    if (view.id == R.id.progressButton) {
                        val gameMenu =
                            adapter.getItem(position) as GameMenuEntity?
                        if (gameMenu != null) {
                            toggleAppInMenu(appModel, gameMenu, gameMenu.localFollowStatus)
                        }
                    }
                }
            })
        } else {
            updateListState(false, "您还没有游戏单")
        }
    }

}
