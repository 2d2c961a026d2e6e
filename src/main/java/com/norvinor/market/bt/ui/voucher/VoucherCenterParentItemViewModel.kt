/*
 * Binds one game's entry in the voucher center list: a count of its vouchers, two horizontally
 * paged voucher lists and a download button for the game. initData splits the game's vouchers, and
 * for the item at position 0 the general vouchers too, into groups of three. Each group is wrapped
 * in a Voucher3Entity and passed to a lazily created adapter that shows one group per page. A
 * click command jumps to the game by its appId through JumpTypeUtil. The parent view model must be
 * a VoucherCenterViewModel, since both initData and the adapters depend on it.
 */
package com.norvinor.market.bt.ui.voucher

import android.content.Context
import androidx.databinding.ObservableField
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.Voucher3Entity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.entity.VoucherListEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.widget.LinePagerIndicatorDecoration
import com.norvinor.market.ui.widget.RvPagerView
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import app.binding.BindingAction
import app.binding.BindingCommand

/**
 * 描述：显示游戏代金券
 */
class VoucherCenterParentItemViewModel : BaseItemViewModel<VoucherListEntity>() {
    var title: ObservableField<String> = ObservableField()

    var voucherSizeText: ObservableField<String> = ObservableField()

    /**
     * True only for the item at position 0, and only when its general list is non-empty.
     */
    var generalVisible: ObservableField<Boolean> = ObservableField()

    /**
     * Lazy, so the parent view model is read on first use and must be set by then; the two
     * adapters differ only in the item view model class and the layout.
     */
    val childAdapter: ListItemAdapter<Voucher3Entity> by lazy {
        val viewModel = viewModel
        return@lazy ListItemAdapter<Voucher3Entity>(
            viewModel!!,
            GameVoucherViewModel::class.java,
            R.layout.item_voucher_center_child,
            4
        )
    }

    val generalAdapter: ListItemAdapter<Voucher3Entity> by lazy {
        val viewModel = viewModel
        return@lazy ListItemAdapter<Voucher3Entity>(
            viewModel!!,
            VoucherViewModel::class.java,
            R.layout.item_voucher_center_general_child,
            4
        )
    }

    private fun bindGeneralList(listArr: MutableList<Voucher3Entity>) {
        // Gives the adapter the pages of three, then adds a pager indicator decoration to
        // rv_general in the bound root view.
        generalAdapter.setData(listArr)
        binding?.apply {
            root?.findViewById<RvPagerView>(R.id.rv_general)?.addItemDecoration(LinePagerIndicatorDecoration())
        }

    }

    private fun bindNormalList(listArr: MutableList<Voucher3Entity>) {
        childAdapter.setData(listArr)
        binding?.apply {
            root?.findViewById<RvPagerView>(R.id.rv_normal)?.addItemDecoration(LinePagerIndicatorDecoration())
        }
    }

    /**
     * 绑定数据
     * 每三个一页
     */
    override fun initData() {
        item?.let {
            //通用代金券列表
            if(position == 0) {
                if(it.general.isNullOrEmpty()) {
                    generalVisible.set(false)
                } else {
                    generalVisible.set(true)
                    val tempArr = ArrayList<Voucher3Entity>()
                    val list = it.general
                    // Ceiling division into pages of three: 7 vouchers give 7 / 3 + 1 = 3 pages,
                    // and 6 give 2.
                    val count = if (list.size % 3 == 0) {
                        list.size / 3
                    } else {
                        list.size / 3 + 1
                    }
                    for (pager in 0 until count) {
                        val arr = ArrayList<VoucherEntity>()
                        // Each page covers indices pager*3 to pager*3+2, and the bound check drops
                        // indices past the end; for 7 vouchers, page 2 covers 6 to 8 and keeps
                        // only index 6.
                        for (item in pager * 3 until 3 * (pager + 1)) {
                            if (item <= list.size - 1) {
                                arr.add(list[item])
                            }
                        }
                        val voucher = Voucher3Entity().apply {
                            voucher = arr
                        }
                        tempArr.add(voucher)
                    }
                    bindGeneralList(tempArr)
                }
            } else {
                generalVisible.set(false)
            }
            // The count shown is the number of vouchers, not the number of pages.
            voucherSizeText.set("可领取${it.voucher.size}张代金券")
            //代金券列表 每三个一页
            val tempArr = ArrayList<Voucher3Entity>()
            val list = it.voucher
            val count = if(list.size % 3 == 0) {
                list.size / 3
            } else {
                list.size / 3 + 1
            }

            // An empty voucher list gives a count of 0, so the adapter receives an empty list.
            for(pager in 0  until count) {
                val arr = ArrayList<VoucherEntity>()
                for(item in  pager * 3 until 3 * (pager + 1)){
                    if(item <= list.size - 1) {
                        // Writes the game's appId into each voucher entity before paging, which
                        // changes the response objects themselves.
                        list[item].appId = it.appId.toLong()
                        arr.add(list[item])
                    }
                }
                val voucher = Voucher3Entity().apply {
                    voucher = arr
                }
                tempArr.add(voucher)
            }

            bindNormalList(tempArr)
            val activity = (viewModel as VoucherCenterViewModel).currentActivity as Context
            binding?.apply {
                root?.findViewById<ProgressBar>(R.id.downloadButton)?.apply {
                    // Turns the item into an AppModel by a JSON round trip, so only fields with
                    // matching names carry over, then attaches it to the download button.
                    val appModel: AppModel = JsonUtils.fromJson(JsonUtils.toJson(item), AppModel::class.java)
                    DownloadHandleHelper.attachDownloadButtonFromView(this, appModel)
                }
            }
        }
    }

    //跳转游戏详情的点击事件绑定命令
    fun showAllVoucherPage(context: Context): BindingCommand<Any> {
        // Each call builds a new command that wraps a JumpAction bound to this item.
        return BindingCommand(JumpAction(context, this))
    }

    class JumpAction(
        val context: Context,
        private val viewModel: VoucherCenterParentItemViewModel,
    ) : BindingAction {
        override fun call() {
            // When the item or its appId is missing, the jump is made with id 0.
            JumpTypeUtil.jumpByJumpId(context, viewModel.item?.appId?.toLong() ?: 0L)
        }

    }
}
