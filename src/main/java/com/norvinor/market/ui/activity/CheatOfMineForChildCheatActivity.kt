/*
 * Shows one game's cheats as a list of groups, each of which can expand into child cheats, and
 * lets the user select and batch-delete them. loadDetail fetches the data into gameBean, and
 * fillView builds a CheatGroupAdapter whose expanded rows each create a ChildAdapter. Both
 * adapters and the select-all box write the selection into checkedChildIds. Every change must be
 * followed by updateDisplayCount, which recomputes the count, the select-all state and the id
 * string bound to the delete button. After a successful delete the local lists are pruned to match
 * the server, and RESULT_OK is returned on back.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CheatEntity
import com.norvinor.market.data.entity.CheatChildEntity
import com.norvinor.market.data.entity.CheatGameBean
import com.norvinor.market.databinding.ActivityCheatOfMineForChildCheatBinding
import com.norvinor.market.databinding.ItemCheatListOfMineGroupBinding
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.callback2.BaseBodyCallback
import net2.HttpRequestFactory
import api.DeleteApi
import ui.titlebar.TitleBarHelper

/**
 * 我的金手指：按分组展示游戏下的金手指，支持批量删除
 *
 */
class CheatOfMineForChildCheatActivity : BaseBindingActivity<ActivityCheatOfMineForChildCheatBinding>() {

    /**
     * Taken from the launching intent; 0 means no id was supplied, and then no request is ever
     * made.
     */
    private var emuId: Long = 0

    /**
     * The last loaded data; after a successful delete its groupList is replaced by the pruned
     * copy, and updateDisplayCount counts against it.
     */
    private var gameBean: CheatGameBean? = null

    /**
     * Rebuilt on every successful load, so it stays null until the first one; every call through
     * it is null-safe.
     */
    private var groupAdapter: CheatGroupAdapter? = null

    /**
     * Selection state keyed by group id. A null value marks a childless group as selected; a list
     * holds the selected child ids of a group that has children; a missing key means nothing in
     * that group is selected. A group with children counts as fully selected when its list size
     * equals its childList size.
     */
    private val checkedChildIds = mutableMapOf<Long, MutableList<Long>?>()

    /**
     * Both adapters read this while binding, so changing it needs a full rebind, which
     * refreshTitleBar does.
     */
    private var isEditMode: Boolean = false

    /**
     * Set only after a successful delete; onBackPressed turns it into RESULT_OK.
     */
    private var dataChanged: Boolean = false

    private val titleBarHelper: TitleBarHelper by lazy { TitleBarHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.updateTitle("我的金手指", false)
        // Reads the same extra key that both startActivityForResult overloads write.
        emuId = intent.getLongExtra("INTENT_PARAM_EMU_ID", emuId)
        // Runs before the id check, so the edit button is set up even when the id is missing.
        refreshTitleBar()
        // Returns before the shadow, the swipe listener and the request are set up.
        if (emuId == 0L) {
            NormalUtil.showTip(mBaseActivity, "游戏编号读取失败，无法获取金手指信息")
            mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无金手指")
            return
        }
        // Background for the bottom delete bar: the surface colour with a theme shadow at 10%
        // alpha, 5dp radius and a -5dp vertical offset.
        ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(getColorCompat(R.color.color_surface))
            .setShadowColorWithAlpha(
                getColorCompat(R.color.theme_color_shadow),
                0.1f
            )
            .setShadowRadius(getDimensionFloat(R.dimen.dp_5))
            .setShadowDiffY(-getDimensionFloat(R.dimen.dp_5))
            .setShadowSides(1)
            .applyTo(mBinding.deleteLayout)

        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
        // First load; a pull-to-refresh re-runs the same request through onSwipeRefresh.
        loadDetail()

    }

    override fun onBackPressed() {
        // Tells the caller that cheats were deleted, so it can reload its own data.
        if (dataChanged) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    private fun onSwipeRefresh() {
        loadDetail()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshTitleBar() {
        // In edit mode the right title button becomes the text "完成" and the delete bar is shown
        // with a fresh count. Leaving edit mode does not clear checkedChildIds, so the selection
        // is still there the next time edit mode is entered.
        if (isEditMode) {
            titleBarHelper.apply {
                setRightView1Icon(null)
                setRightView1Text("完成")
                setRightView1TextSize(getDimensionFloat(R.dimen.textSizeBodyLarge))
                setRightView1ClickListener {
                    onDoneClick()
                }
            }
            mBinding.deleteLayout.setVisible()
            updateDisplayCount()
        } else {
            titleBarHelper.apply {
                setRightView1Text(null)
                setRightView1Icon(R.drawable.ic_edit_delete)
                setRightView1IconSize(getDimensionFloat(R.dimen.dp_17))
                setRightView1ClickListener {
                    onEditClick()
                }
            }
            mBinding.deleteLayout.setGone()
        }
        // Rebinds every row so its checkbox is shown or hidden for the new mode.
        groupAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置控件数据
     *
     * @param data [CheatGameBean]
     */
    private fun fillView(data: CheatGameBean) {
        //游戏信息
        mBinding.contentLayout.apply {
            gameIconView.loadAppIcon(data.appIcon)
            gameNameView.text = data.appName
            platformNameView.text = EmulatorUtil.instance.getEmulatorName(data.classType)
            //集合
            groupRecyclerView.setHorizontalLayout()
            groupRecyclerView.isNestedScrollingEnabled = false
            // A new adapter is built on each load, so expandedIds starts empty and all groups show
            // collapsed. checkedChildIds is not cleared, so selections keyed by id carry over to
            // the reloaded list.
            val adapter = CheatGroupAdapter().apply {
                bindToRecyclerView(groupRecyclerView)
                setNewData(data.groupList)
            }
            groupAdapter = adapter
            groupRecyclerView.adapter = adapter
        }
    }

    inner class CheatGroupAdapter :
        BaseBindingAdapter<CheatEntity, ItemCheatListOfMineGroupBinding>() {
        /**
         * Ids of the groups whose child list is shown; toggled by the arrow.
         */
        private val expandedIds = mutableListOf<Long>()

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatListOfMineGroupBinding>,
            bean: CheatEntity?
        ) {
            bean ?: return
            // indexOf compares with equals, so this is the index of the first equal entry; the
            // closures below use it for notifyItemChanged.
            val position = data.indexOf(bean)
            val isLastIndex = position == data.size - 1
            val isExpanded = expandedIds.contains(bean.id)
            val hasChildren = !bean.childList.isNullOrEmpty()
            holder.binding.apply {
                val isEditMode = this@CheatOfMineForChildCheatActivity.isEditMode
                if (isEditMode) {
                    checkBox.setVisible()
                    // A group with children shows as checked only when all of them are selected:
                    // with 3 children, a list of size 3 checks it, while 2 leaves it unchecked.
                    checkBox.isChecked = if (hasChildren) {
                        val checkedList = checkedChildIds[bean.id]
                        (checkedList?.size ?: 0) == bean.childList?.size
                    } else {
                        checkedChildIds.containsKey(bean.id)
                    }
                } else {
                    checkBox.setGone()
                }

                fun handleGroupCheck(isChecked: Boolean) {
                    // Reacts only to user taps. Programmatic isChecked changes during binding can
                    // reach a listener left on a recycled view, and this check ignores them.
                    if (!checkBox.isPressed) return

                    // Checking selects every child of the group, or the group itself when it has
                    // none. Unchecking drops the whole group from the selection.
                    if (isChecked) {
                        if (hasChildren) {
                            val childIds = mutableListOf<Long>()
                            bean.childList!!.forEach { child ->
                                childIds.add(child.id)
                            }
                            checkedChildIds[bean.id] = childIds
                        } else {
                            checkedChildIds[bean.id] = null
                        }
                    } else {
                        checkedChildIds.remove(bean.id)
                    }
                    updateDisplayCount()
                    notifyItemChanged(position)
                }

                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    handleGroupCheck(isChecked)
                }
                nameView.text = bean.title
                if (bean.childList.isNullOrEmpty()) {
                    arrowView.setGone()
                    childRecyclerView.setGone()
                } else {
                    arrowView.setVisible()
                    // When expanded, a fresh ChildAdapter is built on every bind. Its callback
                    // recounts and rebinds this row, so the group checkbox follows the children's
                    // full or partial state.
                    if (isExpanded) {
                        arrowView.rotation = 180f
                        childRecyclerView.also { recyclerView ->
                            recyclerView.setVisible()
                            recyclerView.setHorizontalLayout()
                            recyclerView.isNestedScrollingEnabled = false
                            val adapter = ChildAdapter(
                                groupId = bean.id,
                                onCheckChanged = {
                                    updateDisplayCount()
                                    notifyItemChanged(position)
                                }
                            ).apply {
                                bindToRecyclerView(recyclerView)
                                setNewData(bean.childList)
                            }
                            recyclerView.adapter = adapter
                        }
                    } else {
                        arrowView.rotation = 0f
                        childRecyclerView.setGone()
                    }
                    // Toggles this group's expansion, then rebinds only this row.
                    arrowView.setOnClickListener {
                        if (expandedIds.contains(bean.id)) {
                            expandedIds.remove(bean.id)
                        } else {
                            expandedIds.add(bean.id)
                        }
                        notifyItemChanged(position)
                    }
                }

                // The divider is hidden under an expanded group and under the last group.
                if (isExpanded) {
                    lineView.setGone()
                } else {
                    lineView.setVisible()
                }
                moreView.setGone()
                if (isLastIndex) {
                    lineView.setGone()
                }
            }
        }

    }

    /**
     * Reuses the group item layout for a child row. groupId ties its checkbox to that group's list
     * in checkedChildIds.
     */
    inner class ChildAdapter(
        private val groupId: Long,
        private val onCheckChanged: () -> Unit
    ) : BaseBindingAdapter<CheatChildEntity, ItemCheatListOfMineGroupBinding>() {

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatListOfMineGroupBinding>,
            bean: CheatChildEntity?
        ) {
            bean ?: return
            holder.binding.apply {
                fun handleChildCheck(isChecked: Boolean) {
                    // The same tap-only guard as in the group rows.
                    if (!checkBox.isPressed) return
                    if (isChecked) {
                        // The list is created on the first check of a child in this group; an id
                        // that is already there is not added again.
                        val list =
                            checkedChildIds[groupId] ?: mutableListOf()
                        if (!list.contains(bean.id)) {
                            list.add(bean.id)
                        }
                        checkedChildIds[groupId] = list
                    } else {
                        val list =
                            checkedChildIds[groupId] ?: mutableListOf()
                        if (list.contains(bean.id)) {
                            list.remove(bean.id)
                        }
                        // An empty list is removed rather than stored. updateDisplayCount treats a
                        // null or empty value as a selected childless group and would then count
                        // and send the group id.
                        if (list.isEmpty()) {
                            checkedChildIds.remove(groupId)
                        } else {
                            checkedChildIds[groupId] = list
                        }
                    }
                    // Lets the parent adapter recount and rebind the group row.
                    onCheckChanged()
                }

                moreView.setGone()
                arrowView.setGone()
                childRecyclerView.setGone()
                nameView.apply {
                    setTextColor(getColorCompat(R.color.color_on_warning))
                    text = bean.title
                }
                val position = data.indexOf(bean)
                if (position == data.size - 1) {
                    lineView.setGone()
                } else {
                    lineView.setVisible()
                }
                checkBox.apply {
                    val isEditMode =
                        this@CheatOfMineForChildCheatActivity.isEditMode
                    if (isEditMode) {
                        setVisible()
                        val list = checkedChildIds[groupId]
                        // Checked only when this child's id is in its group's selection list.
                        isChecked = list != null && list.contains(bean.id)
                    } else {
                        setGone()
                    }

                    setOnCheckedChangeListener { _, isChecked ->
                        handleChildCheck(isChecked)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDisplayCount() {
        // The select-all listener is re-attached on each call. Checking selects every group (null
        // for childless ones, all child ids otherwise), and unchecking clears everything; then all
        // rows rebind and the count is redone. The isPressed guard stops the isChecked assignments
        // below from triggering it.
        mBinding.checkBox.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            checkedChildIds.clear()
            if (isChecked) {
                gameBean?.groupList?.forEach { group ->
                    group.apply {
                        if (childList.isNullOrEmpty()) {
                            checkedChildIds[id] = null
                        } else {
                            val childIds = mutableListOf<Long>()
                            childList.forEach { child ->
                                childIds.add(child.id)
                            }
                            checkedChildIds[id] = childIds
                        }
                    }
                }

            }
            groupAdapter?.notifyDataSetChanged()
            updateDisplayCount()
        }

        val groupsSize = gameBean?.groupList?.size ?: 0
        val checkedIdsSize = checkedChildIds.size
        // With no data or no selection the count shows 0 and the button only shows a toast.
        if (groupsSize == 0 || checkedIdsSize == 0) {
            mBinding.checkBox.isChecked = false
            mBinding.deleteButton.text = String.format("批量删除(%d)", 0)
            mBinding.deleteButton.setOnClickListener {
                NormalUtil.showToast(mBaseActivity, "请先选择要删除的金手指")
            }
            return
        }

        val corIdsBuilder = StringBuilder()
        var groupCount = 0
        var allSize = 0
        var checkedCount = 0

        // groupCount counts the childless groups, allSize sums the children of the other groups,
        // and groupSize maps each such group to its child count for the full-group test.
        val groupSize = mutableMapOf<Long, Int>()
        gameBean?.groupList?.forEach {
            if (it.childList.isNullOrEmpty()) {
                groupCount++
            } else {
                allSize += it.childList.size
                groupSize[it.id] = it.childList.size
            }
        }

        // Builds the comma-separated id string. A selected childless group adds its own id. A
        // fully selected group adds its id and then all child ids. A partly selected group adds
        // only the chosen child ids. For example, childless group A plus group B with c1..c3 of
        // which c1 and c2 are chosen gives "A,c1,c2" and a count of 3.
        checkedChildIds.forEach { (groupId, childIds) ->
            if (childIds.isNullOrEmpty()) {
                if (corIdsBuilder.isNotEmpty()) corIdsBuilder.append(",")
                corIdsBuilder.append(groupId)
                checkedCount += 1
                return@forEach
            }
            val checkedChildCount = childIds.size
            val childCount = groupSize[groupId]
            if (childCount != null && checkedChildCount == childCount) {
                if (corIdsBuilder.isNotEmpty()) corIdsBuilder.append(",")
                corIdsBuilder.append(groupId)
            }
            childIds.forEach { childId ->
                if (corIdsBuilder.isNotEmpty()) corIdsBuilder.append(",")
                corIdsBuilder.append(childId)
            }
            checkedCount += childIds.size
        }
        // Select-all is checked only when the count covers every item. In the example above
        // allSize 3 + groupCount 1 = 4 but the count is 3; choosing c3 as well gives 4 and checks
        // it.
        mBinding.checkBox.isChecked = allSize + groupCount == checkedCount
        mBinding.deleteButton.text = String.format("批量删除(%d)", checkedCount)
        // Captures this call's builder, so the ids sent are those of the latest recount.
        mBinding.deleteButton.setOnClickListener {
            showDeleteConfirmDialog {
                deleteCheckedIds(corIdsBuilder)
            }
        }
    }


    private fun showDeleteConfirmDialog(onNext: () -> Unit) {
        // Returns without showing a dialog when isClickInterval() is true.
        if (isClickInterval()) return
        NormalDialog.show(
            this,
            {
                // The dialog closes only through its buttons, and onNext runs only on confirm.
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
            }) {
            setTitle("删除提示")
            setMessage("删除金手指，无法恢复。是否确认删除该金手指？")
            setEnsureButton("确认") {
                onNext.invoke()
            }
            setCancelButton("取消")
        }
    }

    /**
     * Posts the id string built by updateDisplayCount along with EmuId, behind a non-cancelable
     * loading dialog.
     */
    private fun deleteCheckedIds(checkedIds: StringBuilder) {
        LoadingDialog.showActivityLoading(mBaseActivity, "正在提交删除请求...", false)
        HttpRequestFactory.createPostRequest(
            DeleteApi.DELETE_CHEAT_URL,
            mBaseActivity
        )
            .E("Act", "Del_EmuCheat")
            .D("EmuId", emuId)
            .E("Ids", checkedIds.toString())
            .d(object : BaseBodyCallback<BaseJsonEntity>() {
                // The response body is not used; only the code and message matter.
                override fun parseData(
                    json: JSON?,
                    bodyObject: JSONObject
                ): BaseJsonEntity? {
                    return null
                }

                // The failure path, also reached from onSuccess on a nonzero code: dismisses the
                // loading dialog and shows the server message or a fallback.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<BaseJsonEntity>?
                ) {
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    NormalUtil.showToast(mBaseActivity, bodyEntity?.message ?: "删除操作失败")
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bodyEntity: BaseBodyEntity<BaseJsonEntity>) {
                    if (bodyEntity.code != 0) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }
                    // Mirrors the deletion locally on a copy of groupList, removing the matching
                    // keys from checkedChildIds as it goes.
                    val data = gameBean ?: return
                    try {
                        data.groupList?.toMutableList()?.also { groupList ->
                            val iterator = groupList.iterator()
                            while (iterator.hasNext()) {
                                val group = iterator.next()
                                val childList = group.childList
                                // A childless group is dropped if it was selected and kept
                                // otherwise.
                                if (childList.isNullOrEmpty()) {
                                    if (checkedChildIds.containsKey(group.id)) {
                                        checkedChildIds.remove(group.id)
                                        iterator.remove()
                                    }
                                    continue
                                }
                                val list = checkedChildIds[group.id]
                                // A group whose selection covers all its children is dropped
                                // entirely.
                                if (childList.size == (list?.size ?: 0)) {
                                    checkedChildIds.remove(group.id)
                                    iterator.remove()
                                    continue
                                }
                                // Otherwise the selected children are removed in place from the
                                // group's own childList and from the selection list. For example,
                                // with children c1..c3 and c1, c2 selected, only c3 stays and the
                                // emptied key is removed.
                                val childIterator = childList.iterator()
                                while (childIterator.hasNext()) {
                                    val child = childIterator.next()
                                    if (list != null && list.contains(child.id)) {
                                        list.remove(child.id)
                                        childIterator.remove()
                                    }
                                }
                                if (list.isNullOrEmpty()) {
                                    checkedChildIds.remove(group.id)
                                } else {
                                    checkedChildIds[group.id] = list
                                }
                            }
                            // Only the list of groups is swapped for the copy; child removals
                            // already happened on the original childList objects.
                            gameBean?.groupList = groupList
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    NormalUtil.showToast(mBaseActivity, "删除成功")
                    dataChanged = true
                    // With no groups left, onBackPressed returns RESULT_OK, since dataChanged is
                    // set, and closes the screen.
                    if (gameBean?.groupList.isNullOrEmpty()) {
                        onBackPressed()
                    } else {
                        // Otherwise leaves edit mode and shows the pruned list.
                        isEditMode = false
                        refreshTitleBar()
                        gameBean?.groupList?.also {
                            groupAdapter?.setNewData(it)
                        }
                    }
                }
            })
    }

    private fun loadDetail() {
        val swipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout
        // During a pull the swipe indicator is already showing, so the pager's own loading view is
        // used only for other loads.
        if (!swipeRefreshPagerLayout.isRefreshing) {
            swipeRefreshPagerLayout.showLoading()
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/Emu_Cheat_Detail.aspx", mBaseActivity)
            .D("EmuId", emuId)
            .d(object : BaseBodyCallback<CheatGameBean>() {
                override fun parseData(
                    json: JSON?,
                    bodyObject: JSONObject
                ): CheatGameBean? {
                    // Serializes the body object back to a string and maps it onto CheatGameBean
                    // with JsonUtils.
                    val jsonStr = bodyObject.toJSONString() ?: return null
                    return JsonUtils.fromJson(jsonStr, CheatGameBean::class.java)
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<CheatGameBean>?
                ) {
                    // Every failure shows the same empty tip; the code and message are not used.
                    mBinding.swipeRefreshPagerLayout.showEmptyTip("加载金手指信息失败")
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<CheatGameBean>) {
                    val data = bodyEntity.body
                    // A nonzero code or a missing body is handled as a failure.
                    if (bodyEntity.code != 0 || data == null) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }
                    // Stored before fillView because the adapters and updateDisplayCount read
                    // gameBean.
                    gameBean = data

                    fillView(data)

                    mBinding.swipeRefreshPagerLayout.showSuccess()
                }
            })
    }

    /**
     * Both title-bar handlers only flip the mode; refreshTitleBar redraws the title bar, the
     * delete bar and the rows.
     */
    private fun onEditClick() {
        isEditMode = true
        refreshTitleBar()
    }

    private fun onDoneClick() {
        isEditMode = false
        refreshTitleBar()
    }

    /**
     * Two launchers with the same extra key: the result goes back to the calling activity, or to
     * the fragment's onActivityResult.
     */
    companion object {
        fun startActivityForResult(
            context: FragmentActivity,
            emuId: Long,
            requestCode: Int
        ) {
            val intent = Intent(context, CheatOfMineForChildCheatActivity::class.java)
            intent.putExtra("INTENT_PARAM_EMU_ID", emuId)
            context.startActivityForResult(intent, requestCode)
        }

        fun startActivityForResult(
            context: Fragment,
            emuId: Long,
            requestCode: Int
        ) {
            val intent = Intent(context.context, CheatOfMineForChildCheatActivity::class.java)
            intent.putExtra("INTENT_PARAM_EMU_ID", emuId)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
