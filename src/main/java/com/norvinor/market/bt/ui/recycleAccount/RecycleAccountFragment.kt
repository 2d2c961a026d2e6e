/*
 * Shows the games whose spare accounts can be recycled and drives recycling through events from
 * the view model. The game list loads lazily on first display and again on retry. When
 * refreshEvent2 fires, a dialog lists the selected game's accounts. A click on an account asks for
 * confirmation, and confirming calls deleteAccount. A successful delete dismisses the dialog, and
 * any change to the accounts reloads the game list. alertDialog holds the most recent dialog so
 * that delete success and onDestroy can close it.
 */
package com.norvinor.market.bt.ui.recycleAccount

import android.app.AlertDialog
import android.text.SpannableString
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.entity.RecycleAccountEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.recycleRecord.RecycleRecordFragment
import com.norvinor.market.bt.util.ImageLoadUtil
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.FragmentRecycleAccountBinding
import ui.titlebar.TitleBarHelper

class RecycleAccountFragment : BaseLazyFragment<FragmentRecycleAccountBinding, RecycleAccountViewModel>() {
    /**
     * Stays 0 when no GameId argument is passed; that 0 is then what loadGames receives.
     */
    private var gameId: Int = 0
    private var token: String? = ""
    private var userId: String? = ""
    private var alertDialog: AlertDialog? = null

    override fun onPreCreate() {
        super.onPreCreate()
        arguments?.let {
            if (it.get("GameId") != null) {
                // The argument is converted through its string form, so a non-numeric value throws
                // NumberFormatException here.
                gameId = it.get("GameId").toString().toInt()
            }
            // A missing key leaves null, replacing the empty-string default.
            token = it.get("Token")?.toString()
            userId = it.get("UserId")?.toString()
        }
    }

    override fun initData() {
        with(TitleBarHelper(this)) {
            updateTitle("官方回收", false)
            setRightView1Text("回收记录")
            setRightView1ClickListener {
                viewModel?.startContainerActivity(RecycleRecordFragment::class.java.canonicalName!!)
            }
            setLeftClickListener { activity?.finish() }
        }
    }

    override fun getLayoutId() = R.layout.fragment_recycle_account
    override fun initVariableId() = 17
    override fun onDestroy() {
        // The open dialog is dismissed before super so that it is not left showing on a window
        // whose fragment has been destroyed.
        alertDialog?.dismiss()
        super.onDestroy()
    }

    override fun onRetryClick() {
        showLoading()
        // A retry repeats the same load as lazyLoad, with the loading view shown first.
        viewModel?.loadGames(gameId)
    }

    override fun lazyLoad() {
        showLoading()
        viewModel?.loadGames(gameId)
    }

    override fun createEmptyViewEntity(): EmptyViewEntity {
        return EmptyViewEntity("暂无小号回收记录")
    }

    override fun initView() {
        val refreshLayout = binding.refreshLayout
        bindRefreshLayout(refreshLayout)
        viewModel?.refreshEvent2?.observe(this) {
            // Each emission builds a fresh dialog and reads selectedGame as it is at that moment.
            showRecycleListDialog()
        }
        viewModel?.accountClickEvent?.observe(this) {account ->
            account?.let {
                showRecycleConfirm(it)
            }
        }
        viewModel?.deleteSuccessEvent?.observe(this) {
            alertDialog?.dismiss()
        }

        // 监听账号列表变化
        viewModel?.accountsChangedEvent?.observe(this) {
            // Any change to the accounts reloads the whole game list, so the account counts shown
            // come from the server again.
            onRetryClick() // 重新加载游戏列表
        }
    }

    private fun showRecycleListDialog() {
        context?.let { ctx ->
            // 创建Dialog
            val dialogView = View.inflate(ctx, R.layout.dialog_recycle_account_list, null)

            // The dialog is stored so that deleteSuccessEvent and onDestroy can dismiss it, and it
            // is sized to a 0.85 ratio once shown.
            alertDialog = AlertDialog.Builder(ctx).setView(dialogView).show().apply {
                window?.let {
                    NormalUtil.setWindowSize(it, 0.85f)
                }
            }

            // 账号列表
            val recyclerViewContainer = dialogView.findViewById<RecyclerView>(R.id.rv)

            // 设置图标
            ImageLoadUtil.loadRoundedImage(
                ctx,
                viewModel?.selectedGame?.gameIcon ?: "",
                dialogView.findViewById(com.beizi.ad.R.id.iv_icon),
                R.drawable.ic_default_for_app_icon,
                10,
                false
            )

            // 设置标题
            dialogView.findViewById<TextView>(com.beizi.ad.R.id.tv_title).text =
                viewModel?.selectedGame?.gameName ?: "小号列表"

            // 设置标签
            dialogView.findViewById<TextView>(R.id.tv_label).text =
                viewModel?.selectedGame?.category ?: ""

            // 设置账号数量
            dialogView.findViewById<TextView>(R.id.tv_accountNumb).text =
                viewModel?.selectedGame?.accountNumbStr ?: ""

            // 设置RecyclerView
            recyclerViewContainer.apply {
                layoutManager = LinearLayoutManager(ctx)
                // The view model owns this adapter and it is reused across dialogs; the empty view
                // is set before the adapter is attached.
                viewModel?.accountAdapter?.setEmptyView(
                    R.layout.view_empty,
                    EmptyViewEntity("暂无可回收小号"),
                    ctx,
                    0.2f
                )

                adapter = viewModel?.accountAdapter
            }

            // Heights are only known after a layout pass, so the list is limited from a global
            // layout callback instead of directly.
            dialogView.viewTreeObserver
                .addOnGlobalLayoutListener(ListHeightAdjuster(dialogView, recyclerViewContainer))
        }
    }

    private fun showRecycleConfirm(account: RecycleAccountEntity) {
        context?.let { ctx ->
            val displayText = String.format("该小号回收后可以获得%s爱心币!确定要回收吗?", account.recoveryMoney.toString())
            com.norvinor.market.util.android.NormalUtil.showMessageDialog(
                hostActivity,
                "温馨提示",
                SpannableString(displayText).toString(),
                "确认",
                {
                    // Only confirming deletes; the cancel action is null, so cancelling just
                    // closes the dialog.
                    viewModel?.deleteAccount(account.accountId)
                },
                "取消",
                null,
                true,
                true,
                null,
                null
            )
        }
    }

    /**
     * 对话框过高时，将列表高度限制在屏幕高度的60%以内（最少100dp）
     */
    class ListHeightAdjuster(
        private val view: View,
        private val recyclerView: RecyclerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed on its first call, so the limit is applied once even though
            // changing layoutParams causes another layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Example: a 2000px screen gives a limit of 1200.
            val maxHeight = ScreenUtils.getScreenHeight() * 0.6f

            if (view.height > maxHeight) {
                val minHeight = ScreenUtils.dpToPxInt(100)
                // recyclerView.top is its offset within its parent. With a 1500px dialog and top
                // 300, the list gets 900. With top 1150 the result is 50, and 100dp is used
                // instead.
                val calculatedHeight = maxHeight.toInt() - recyclerView.top
                val finalHeight = if (calculatedHeight >= minHeight) {
                    calculatedHeight
                } else {
                    minHeight
                }

                // Reassigning layoutParams makes the RecyclerView lay out again at finalHeight;
                // when the dialog fits within the limit, nothing changes.
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    height = finalHeight
                }
            }
        }
    }
}
