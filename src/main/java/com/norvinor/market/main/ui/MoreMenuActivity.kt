/*
 * Shows channel items, passed in as JSON, in a five-column grid where the user can open an item
 * or, in edit mode, drag items into a new order. onCreate reads the intent extras, drops "MORE"
 * entries, builds the adapter and attaches the drag helper. The title bar's right button toggles
 * editable and the adapter's isShaking flag together. Drags reorder menuList, the same list
 * saveAndRefresh walks when edit mode is left. Each item's position is then written to
 * AppSettings, under editTypeName when it is set, and a HomeRefreshEvent is posted.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ActivityMoreMenuBinding
import com.norvinor.market.ui.adapter.ChannelForActivityAdapter
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.toJsonString
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.activities.AppSettings
import event.HomeRefreshEvent
import bus.EventBus
import ui.titlebar.TitleBarHelper

/**
 * 全部栏目页面（查看态/编辑态）。
 *
 * 1. 编辑态下通过 `ItemTouchHelper` 维护拖拽和震动反馈，退出编辑后统一回写菜单顺序并触发首页刷新。
 * 2. 栏目点击通过 `JumpTypeUtil` 跳转目标页面。
 */
class MoreMenuActivity : BaseBindingActivity<ActivityMoreMenuBinding>() {
    /** 是否允许编辑（控制标题栏编辑按钮的显示）。 */
    private var editEnabled: Boolean = false
    /** 当前是否处于可编辑状态。 */
    var editable: Boolean = false
    /** 当前使用的频道列表。 */
    lateinit var menuList: MutableList<ChannelItem>
    /** 全部栏目网格适配器。 */
    lateinit var gridAdapter: ChannelForActivityAdapter
    /** 编辑分类名；为空则写回首页主菜单，不为空则写回对应分类菜单。 */
    var editTypeName = ""
    /**
     * 编辑模式下的拖拽助手。
     *
     * 仅在编辑态下允许拖拽；首页菜单的前两项固定不可移动。
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        // Built lazily, so the helper and its callback are created when onCreate calls
        // attachToRecyclerView.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                holder: RecyclerView.ViewHolder
            ): Int {
                // Swipe flags are always 0, so only drags are possible, and only while editable is
                // true.
                var dragFlags = 0
                if (editable) {
                    val position = holder.adapterPosition
                    // For the home menu (editTypeName empty), positions 0 and 1 get no drag flags.
                    // For example, position 1 yields 0 and position 2 yields all four directions.
                    // In a category every position can be dragged.
                    dragFlags = if (editTypeName.isNotEmpty() || (position != 0 && position != 1)) {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    } else {
                        0
                    }
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                fromHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                // Sources at 0 or 1 are rejected here as well, since getMovementFlags reads the
                // position when the drag starts and positions can shift during the drag.
                val fromPosition = fromHolder.adapterPosition
                if (editTypeName.isEmpty() && (fromPosition == 0 || fromPosition == 1)) {
                    return false
                }
                val toPosition = targetHolder.adapterPosition
                // Targets at 0 or 1 are also refused, so a dragged item can never push the first
                // two home entries out of place.
                if (editTypeName.isEmpty() && (toPosition == 0 || toPosition == 1)) {
                    return false
                }

                AppLogger.info("fromPosition = $fromPosition ; toPosition = $toPosition")
                // Returning false leaves the list and adapter untouched.
                if (fromPosition == toPosition) {
                    return false
                }
                // Both branches remove the item at fromPosition and insert it at toPosition. For
                // example, [A,B,C,D,E] moving from 2 to 4 becomes [A,B,D,E] and then [A,B,D,E,C].
                if (fromPosition < toPosition) {
                    val item = menuList[fromPosition]
                    menuList.removeAt(fromPosition)
                    menuList.add(toPosition, item)
                } else {
                    val item = menuList[fromPosition]
                    menuList.removeAt(fromPosition)
                    menuList.add(toPosition, item)
                }
                // Keeps the adapter's view in step with the list change. Returning true tells
                // ItemTouchHelper the move happened, so it continues from the new position.
                gridAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Never reached, because getMovementFlags grants no swipe directions.
            override fun onSwiped(recyclerView: RecyclerView.ViewHolder, position: Int) = Unit

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Any non-idle state means an item was just picked up for dragging. It gets a 70
                // ms vibration; the idle state on release gets none.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        if (vibrator != null) {
                            // VibrationEffect needs API 26. Amplitude 1 is the lowest value in the
                            // 1–255 range.
                            if (isOsVersionAtLeast(26)) {
                                vibrator.vibrate(VibrationEffect.createOneShot(70, 1))
                            } else {
                                vibrator.vibrate(70)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        })
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extra keys must match the ones written in startActivity.
        editEnabled = intent.getBooleanExtra("editEnable", false)
        editTypeName = intent.getStringExtra("editTypeName").orEmpty()
        editable = intent.getBooleanExtra("isCurrentEditable", false)

        // When the JSON parse yields null, orEmpty leaves the list empty rather than failing.
        menuList = ArrayList()
        menuList.addAll(
            JsonUtils.fromJsonList(intent.getStringExtra("data") ?: "[]",
                ChannelItem::class.java).orEmpty()
        )

        // Reassigns menuList to a new filtered list before the adapter is built. That filtered
        // list is the one drags mutate and saveAndRefresh persists, so "MORE" items are never
        // given an index.
        menuList = menuList.filter { it.action != "MORE" }.toMutableList()

        // The span count of 5 matches the column count passed to the adapter below.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBaseActivity, 5)
        val itemWidth = resources.getDimensionPixelSize(R.dimen.dp_72)
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_40)
        val textSize = resources.getDimensionPixelSize(R.dimen.textSizeBodyMedium)
        gridAdapter = ChannelForActivityAdapter(menuList, 5, itemWidth, iconSize, textSize).also {
            it.setSkipEdgeAnimation(editTypeName.isEmpty())
        }
        // The adapter is bound before the touch helper is attached, so drag callbacks always see
        // an initialised gridAdapter.
        gridAdapter.bindToRecyclerView(mBinding.recyclerView)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView)

        gridAdapter.setOnItemClickListener { adapter, view, position ->
            this.onItemClick(adapter, view, position)
        }

        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("全部栏目", false)
        // With editing allowed and isCurrentEditable set, the page opens directly in edit mode.
        // The button then reads "完成", the items shake and the hint is visible.
        if (editEnabled) {
            titleBarHelper.setRightView1Text("编辑")
            if (editable) {
                titleBarHelper.setRightView1Text("完成")
                editable = true
                gridAdapter.isShaking = true
                findViewById<View>(R.id.hintView).visibility = View.VISIBLE
            }
        } else {
            titleBarHelper.setRightView1Text(null)
        }
        titleBarHelper.setRightView1ClickListener { view ->
            this.onEditToggleClick(titleBarHelper, view)
        }

        initDarkStatusBar()
        // The guide overlay applies only to category editing, when AppSettings reports it as due.
        // hideGuide runs even when the page opens in edit mode, where the overlay is not
        // displayed.
        if (editTypeName.isNotEmpty() && AppSettings.isGuideShown(editTypeName)) {
            if (!editable) {
                val statusView = findViewById<View>(R.id.v_guide_status)
                val layoutParams = statusView.layoutParams
                // Sizes the spacer view to the status bar height so the overlay content starts
                // below the status bar.
                layoutParams.height = StatusBarUtils.getStatusBarHeightSafe(statusView.context)
                statusView.layoutParams = layoutParams
                findViewById<View>(R.id.ll_guide).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_guide).setOnClickListener { view ->
                    this.onGuideClick(view)
                }
                findViewById<View>(R.id.tv_guide_know_1).setOnClickListener { view ->
                    this.onGuideKnowClick(view)
                }
            }
            AppSettings.hideGuide(editTypeName)
        }

    }

    /**
     * 栏目点击跳转。
     *
     * 1. 编辑态下点击不做跳转。
     * 2. 查看态下通过 `JumpTypeUtil` 跳转目标页。
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // isShaking is always set alongside editable, so it serves as the edit-mode check here.
        if (gridAdapter.isShaking) {
            return
        }
        // An out-of-range position or a failed cast ends the click silently, with no jump.
        val item: ChannelItem = try {
            gridAdapter.data[position] as ChannelItem
        } catch (e: Exception) {
            return
        }
        JumpTypeUtil.jumpByType(
            mBaseActivity,
            item.jumpType,
            item.action,
            item.param,
            item.text
        )
    }

    /** 切换编辑态；退出编辑态时统一触发保存与刷新。 */
    private fun onEditToggleClick(titleBarHelper: TitleBarHelper, view: View) {
        AppLogger.info("!isEdit=${!editable}")
        // Entering edit mode saves nothing. Leaving it saves the current order and then clears
        // editable.
        editable = if (!editable) {
            titleBarHelper.setRightView1Text("完成")
            findViewById<View>(R.id.hintView).visibility = View.VISIBLE
            true
        } else {
            titleBarHelper.setRightView1Text("编辑")
            findViewById<View>(R.id.hintView).visibility = View.GONE
            saveAndRefresh()
            false
        }
        // Shaking mirrors the new editable value, which also enables or blocks item clicks.
        gridAdapter.isShaking = editable
    }

    private fun onGuideClick(view: View) {
        findViewById<View>(R.id.ll_guide).visibility = View.GONE
    }

    private fun onGuideKnowClick(view: View) {
        findViewById<View>(R.id.ll_guide).visibility = View.GONE
    }

    /**
     * 持久化当前栏目顺序并请求首页刷新。
     *
     * 首页：写 `setHomeMenuActionIndex`；
     * 分类：写 `setEditMenuIndex`。
     */
    private fun saveAndRefresh() {
        // Indices follow the list order from 0, keyed by item text. For example, [A,B,C] stores
        // A→0, B→1, C→2, either in the home menu or under editTypeName.
        var index = 0
        menuList.forEach { item ->
            if (editTypeName.isEmpty()) {
                AppSettings.setHomeMenuActionIndex(item.text, index++)
            } else {
                AppSettings.setEditMenuIndex(editTypeName, item.text, index++)
            }
        }
        AppLogger.info("list" + menuList.toJsonString())
        AppLogger.info("刷新")
        // Posted only after every index has been written, so refresh listeners read the complete
        // new order.
        EventBus.getInstance().post(HomeRefreshEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shaking state when the page is destroyed.
        gridAdapter.isShaking = false
    }

    companion object {
        /**
         * Serialises menuList to JSON and packs the flags under the keys onCreate reads.
         * isCurrentEditable takes effect only when isEditEnable is true, and an empty editTypeName
         * selects the home menu.
         */
        fun startActivity(
            context: Context,
            menuList: List<ChannelItem>,
            isEditEnable: Boolean,
            isCurrentEditable: Boolean = false,
            editTypeName: String = ""
        ) {
            AppLogger.info("isEditEnable=$isEditEnable  isCurrentEditable=$isCurrentEditable   editTypeName=$editTypeName")
            val intent = Intent(context, MoreMenuActivity::class.java)
            intent.putExtra("data", JsonUtils.toJson(menuList))
            intent.putExtra("editEnable", isEditEnable)
            intent.putExtra("isCurrentEditable", isCurrentEditable)
            intent.putExtra("editTypeName", editTypeName)
            context.startActivity(intent)
        }
    }
}
