/*
 * Shows the user's game menus for one platform in a swipe-to-refresh list and lets the user
 * create, delete and rename them. loadMenus fetches the list and is reached from onLazyLoad,
 * onResume, pull-to-refresh and a successful create. The requesting flag, shared with the create
 * callback, stops loadMenus from starting while a list load is marked in flight. Tapping a row
 * opens a popup whose two items lead to a delete confirmation or a rename dialog;
 * DeleteMenuCallback and ModifyMenuCallback handle those replies and edit mGameMenuAdapter in
 * place rather than reloading. initView must run before any load, since it sets pagerLayout and
 * creates the adapter.
 */
package com.norvinor.market.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.marginTop
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameMenuEntity
import com.norvinor.market.data.entity.GameMenuListEntity
import com.norvinor.market.ui.adapter.GameMenuAdapter
import com.norvinor.market.ui.widget.ActionPopupForEmuGameWindow
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import config.HttpConfig
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings

class GameMenuFragment : BaseLazyFragment() {

    /**
     * Set in initView and used with !! by the load code, so any load must come after initView has
     * run.
     */
    internal var pagerLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created in initView only when the recycler view exists; the two callback classes reach it
     * directly to remove or redraw single rows.
     */
    lateinit var mGameMenuAdapter: GameMenuAdapter

    // Set while the menu list request is in flight to avoid overlapping loads
    private var requesting = false
    /**
     * Read from the platform argument in initView, with a default of 1. It is sent with the list
     * and create requests, and when it is 1 it picks the first create-dialog title.
     */
    private var platform = 1

    /**
     * Pull-to-refresh entry point; passing true keeps the refresh spinner showing while the list
     * loads.
     */
    private fun onRefresh() {
        loadMenus(true)
    }

    /**
     * Looks up the tapped menu and opens its action popup, anchored on the row view. A bad index
     * or a null view throws, and the catch only prints the stack trace, so the tap does nothing.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val gameMenuEntity: GameMenuEntity =
                mGameMenuAdapter.data.get(position)!!
            showMoreActionDialog(gameMenuEntity, position, view!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a create request with the given platform and title. On code 0 it closes the dialog
     * that asked for the name, hides the keyboard and reloads the list; any other code only shows
     * the server message and leaves the dialog open for another try.
     */
    private fun addMenu(platform: Int, title: String, dialog: DialogInterface) {
        val context = context
        HttpRequestFactory.createPostRequest(HttpConfig.ACTION_URL, context)
            .E("Act", "AddGameMenu")
            .E("UserId", AppSettings.getUserKey())
            .C("Platform", platform)
            .E("Title", title)
            .d(object : ErrorToastCallback<BaseEntity>(context) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val result = response.body()
                    if (result != null) {
                        NormalUtil.showToast(this@GameMenuFragment.context, result.message)
                        if (result.code == 0) {
                            // Cleared before loadMenus so that the guard in loadMenus does not
                            // skip this reload if a list load is still marked in flight.
                            requesting = false
                            dialog.dismiss()
                            NormalUtil.hideKeyboard(this@GameMenuFragment.activity)
                            loadMenus(false)
                        }
                    }
                }

                override fun convertResponse(response: Response): BaseEntity? {
                    var responseStr: String? = null
                    val body = response.body()
                    if (body != null) {
                        responseStr = body.string()
                    }
                    val result = BaseEntity()
                    result.parseResult(responseStr)
                    return result
                }
            })
    }

    /**
     * Fetches the whole list for the current platform and replaces the adapter data rather than
     * appending a page. needRefresh true is the pull-to-refresh case; false loads without the
     * spinner, as on first show, on resume and after a create.
     */
    private fun loadMenus(needRefresh: Boolean) {
        // A second call while one is in flight returns at once, so overlapping refreshes collapse
        // into the first.
        if (requesting) {
            return
        }
        requesting = true
        pagerLayout!!.isRefreshing = needRefresh

        // hostActivity serves as the request context here, while the other requests in this class
        // pass context.
        val context = hostActivity
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyGameMenu.aspx", context)
            .C("Platform", platform)
            .d(object : ErrorToastCallback<GameMenuListEntity>(context) {

                // On a failed request the page switches to the network-error view; the flag and
                // spinner are reset in onAfterFinish, not here.
                override fun onError(response: HttpResponse<GameMenuListEntity>?) {
                    super.onError(response)
                    mGameMenuAdapter.loadMoreFail()
                    pagerLayout!!.showNetError()
                }

                // Resets the in-flight flag so the next loadMenus can run; pagerLayout is reached
                // with ?. here, unlike in the other handlers.
                override fun onAfterFinish() {
                    requesting = false
                    pagerLayout?.isRefreshing = false
                }

                override fun onSuccess(response: HttpResponse<GameMenuListEntity>) {
                    val result = response.body()
                    // Only a non-null body with code 0 counts as success. A null body or any other
                    // code calls loadMoreFail and leaves the page view as it was.
                    if (result != null && result.code == 0) {
                        mGameMenuAdapter.setNewData(result.apps)
                        // An empty list gets the empty tip, the same string DeleteMenuCallback
                        // shows when the last row is removed; otherwise the content view is shown.
                        if (result.apps.isEmpty()) {
                            pagerLayout!!.showEmptyTip("\u60a8\u8fd8\u6ca1\u6709\u6e38\u620f\u5355")
                        } else {
                            pagerLayout!!.showSuccess()
                        }
                    } else {
                        mGameMenuAdapter.loadMoreFail()
                    }
                }

                // An empty or missing body skips parseResult and returns the unparsed entity, so
                // the result is never null.
                override fun convertResponse(response: Response): GameMenuListEntity? {
                    val result: GameMenuListEntity
                    val responseStr = response.body()?.string()
                    result = GameMenuListEntity()
                    if (!StringUtil.isNullOrEmpty(responseStr)) {
                        result.parseResult(responseStr)
                    }
                    return result
                }
            })
    }

    /**
     * Asks for a new menu name and creates it through addMenu. The text listener copies every edit
     * into mText, and the confirm button checks it: an empty name shows one toast and more than 20
     * characters shows another. Only a name of 1 to 20 characters is sent; for example, a
     * 21-character name is refused before any request.
     */
    fun showCreateMenuDialog() {
        val title =
            if (platform == 1) "\u521b\u5efa\u5b89\u5353\u6e38\u620f\u5355" else "\u521b\u5efa\u79fb\u690d\u6e38\u620f\u5355"
        var mText: CharSequence? = null
        AlertDialogFragment.Builder(context)
            .setTitle(title)
            .setHint("\u8bf7\u8f93\u5165\u6e38\u620f\u5355\u540d\u79f0,20\u4e2a\u5b57\u5185")
            .setTextInputListener { dialog, name -> mText = name }
            .setNegativeButton("\u53d6\u6d88", { it, _ ->
                it.dismiss()
                NormalUtil.hideKeyboard(activity)
            })
            .setPositiveButton("\u786e\u8ba4", { it, _ ->
                if (mText.isNullOrEmpty()) {
                    NormalUtil.showToast(context, "\u8bf7\u8f93\u5165\u6e38\u620f\u5355\u540d\u79f0")
                    return@setPositiveButton
                }
                if (mText!!.length > 20) {
                    NormalUtil.showToast(context, "\u5b57\u6570\u8fc7\u957f")
                    return@setPositiveButton
                }
                // it is the dialog, passed on so that addMenu can dismiss it only after the server
                // reports success.
                addMenu(platform, mText!!.toString(), it)
            }).showDialog((context as? FragmentActivity)?.supportFragmentManager)
    }

    /**
     * Shows a popup anchored to the tapped row with two action strings. The click handler compares
     * the chosen text against those same literals, so the item list and the comparisons must stay
     * identical.
     */
    private fun showMoreActionDialog(
        gameMenuEntity: GameMenuEntity,
        position: Int,
        view: View
    ) {
        val items = arrayListOf("\u5220\u9664\u6e38\u620f\u5355", "\u4fee\u6539\u6e38\u620f\u5355\u540d")

        ActionPopupForEmuGameWindow.Builder(view)
            .setBackgroundColor(getColorCompat(R.color.color_on_warning))
            .setItemTextColor(getColorCompat(R.color.color_on_surface))
            .setCornerRadius(R.dimen.dp_10)
            .setCardElevationEnabled(false)
            .setHorizontalMargin(R.dimen.dp_15)
            .setWidth(getDimensionSize(R.dimen.dp_113))
            .setItems(items)
            .setGravity(
                ActionPopupForEmuGameWindow.GravityType.END_ALIGN_END_ANCHOR,
                ActionPopupForEmuGameWindow.GravityType.BOTTOM_ALIGN_ANCHOR
            )
            .setOnItemClickListener { popupWindow, _, text ->
                if (text == "\u5220\u9664\u6e38\u620f\u5355") {
                    // Delete asks for confirmation first, quoting the menu title. Only the confirm
                    // action sends the delete, and DeleteMenuCallback later removes the row at
                    // position.
                    NormalUtil.showConfirmDialog(
                        context,
                        "\u786e\u5b9a\u8981\u5220\u9664" + gameMenuEntity.title + "\u5417?\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d",
                        "\u786e\u5b9a",
                        {
                            HttpRequestFactory.createPostRequest(HttpConfig.ACTION_URL, context)
                                .E("Act", "DelGameMenu")
                                .E("UserId", AppSettings.getUserKey())
                                .C("Id", gameMenuEntity.gameMenuId)
                                .d(DeleteMenuCallback(this, position, context))
                        },
                        "\u53d6\u6d88", null
                    )
                } else if (text == "\u4fee\u6539\u6e38\u620f\u5355\u540d") {
                    // The rename dialog keeps the 1-to-20-character rule of the create dialog and
                    // adds one more: a name equal to the current title is refused with a toast, so
                    // no request is sent for an unchanged name.
                    var mText: CharSequence? = null
                    AlertDialogFragment.Builder(context)
                        .setTitle("\u4fee\u6539\u6e38\u620f\u5355\u540d\u79f0")
                        .setHint("\u8bf7\u8f93\u5165\u65b0\u7684\u6e38\u620f\u5355\u540d\u79f0,20\u4e2a\u5b57\u5185")
                        .setTextInputListener { dialog, name -> mText = name }
                        .setNegativeButton("\u53d6\u6d88", { it, _ ->
                            it.dismiss()
                            NormalUtil.hideKeyboard(activity)
                        })
                        .setPositiveButton("\u786e\u8ba4", { it, _ ->
                            if (mText.isNullOrEmpty()) {
                                NormalUtil.showToast(context, "\u8bf7\u8f93\u5165\u6e38\u620f\u5355\u540d\u79f0")
                                return@setPositiveButton
                            }
                            if (mText!!.length > 20) {
                                NormalUtil.showToast(context, "\u5b57\u6570\u8fc7\u957f")
                                return@setPositiveButton
                            }
                            val newTitle = mText.toString()
                            if (newTitle == gameMenuEntity.title) {
                                NormalUtil.showToast(context, "\u5df2\u7ecf\u6709\u76f8\u540c\u540d\u79f0\u7684\u4e86")
                                return@setPositiveButton
                            }
                            // The entity is not changed here; ModifyMenuCallback writes newTitle
                            // into it and redraws the row only once the server returns code 0.
                            HttpRequestFactory.createPostRequest(HttpConfig.ACTION_URL, context)
                                .E("Act", "ModifyGameMenu")
                                .C("Id", gameMenuEntity.gameMenuId)
                                .E("UserId", AppSettings.getUserKey())
                                .E("Title", newTitle)
                                .d(
                                    ModifyMenuCallback(
                                        this,
                                        it,
                                        gameMenuEntity,
                                        newTitle,
                                        position,
                                        context
                                    )
                                )
                        }).showDialog((context as? FragmentActivity)?.supportFragmentManager)
                }
                // Runs after either branch has started its dialog, and also for text matching
                // neither branch, so the popup closes on every item click.
                popupWindow?.dismiss()
            }
            .show()
    }

    /**
     * First visible load: shows the loading view, then fetches without the refresh spinner.
     */
    override fun onLazyLoad() {
        pagerLayout!!.showLoading()
        loadMenus(false)
    }

    override fun getLayoutId(): Int = R.layout.abc_layout_list_with_swipe


    /**
     * Every resume reloads the list. requesting is cleared first so that the guard in loadMenus
     * lets this load start even when an earlier one is still marked in flight.
     */
    override fun onResume() {
        super.onResume()
        requesting = false
        loadMenus(false)
    }

    /**
     * Wires the list before any load. It reads the platform argument, finds pagerLayout and the
     * recycler view, hooks pull-to-refresh to onRefresh and creates mGameMenuAdapter. A null view
     * returns early and leaves these unset.
     */
    override fun initView(view: View?) {
        if (view == null) {
            return
        }
        val context = view!!.context
        val bundle = arguments
        if (bundle != null) {
            // A missing bundle or key keeps platform at 1.
            platform = bundle.getInt("platform", 1)
        }
        pagerLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view!!.findViewById(R.id.recyclerView)
        recyclerView!!.setBackgroundColor(recyclerView!!.getResources().getColor(R.color.theme_bg_activity))
        recyclerView!!.marginTop = recyclerView!!.getDimensionSize(R.dimen.dp_15)
        pagerLayout?.setEnabled(true)
        pagerLayout?.setOnRefreshListener({ this@GameMenuFragment.onRefresh() })

        if (recyclerView != null) {
            recyclerView!!.setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            // Starts empty; rows arrive through setNewData in loadMenus.
            mGameMenuAdapter = GameMenuAdapter(null)
            mGameMenuAdapter.bindToRecyclerView(recyclerView)
            mGameMenuAdapter.setOnItemClickListener(
                AdapterView.OnItemClickListener { parent, view12, position, id ->
                    this@GameMenuFragment.onItemClick(
                        parent,
                        view12,
                        position,
                        id
                    )
                })
        }
        // With no item animator, the notifyItemRemoved and notifyItemChanged calls from the
        // callbacks update rows without animation.
        recyclerView!!.setItemAnimator(null)
    }

    companion object {

        /**
         * Stores platform in the arguments bundle under the key that initView reads, so the value
         * travels with the fragment's arguments.
         */
        fun newInstance(platform: Int): GameMenuFragment {
            val fragment = GameMenuFragment()
            val bundle = Bundle()
            bundle.putInt("platform", platform)
            fragment.arguments = bundle
            return fragment
        }
    }
}
