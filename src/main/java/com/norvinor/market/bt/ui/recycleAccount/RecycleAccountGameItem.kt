/*
 * Backs one game row in the recycle-account list and expands or collapses the list of that game's
 * accounts under it. The click command either fetches accounts through
 * RecycleAccountViewModel.loadAccounts, collapses the row, or inflates one detail row per account
 * the entity already holds. initData puts back the expanded look when a selected row is bound
 * again. Both share state with the view model: contentLayout, arrowView and lineView hold the
 * views of the row last handed over, so that row can be collapsed before another takes its place.
 * The entity's isSelect flag carries the expanded state from one bind to the next.
 */
package com.norvinor.market.bt.ui.recycleAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.BindingCommand
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.RecycleGameEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.databinding.ItemRecycleGameDetailBinding

class RecycleAccountGameItem : BaseItemViewModel<RecycleGameEntity>() {

    /**
     * The context serves both loadAccounts and the LayoutInflater lookup. The command does nothing
     * when viewModel is null or is not a RecycleAccountViewModel.
     */
    fun createClickCommand(context: Context): BindingCommand<Void> {
        return BindingCommand {
            AppLogger.info("点击了")
            val data = item
            viewModel?.let {
                if (it is RecycleAccountViewModel) {
                    // Views are looked up from the bound root on each click, so they belong to
                    // whatever row this item is bound to at that moment.
                    val lineView = binding?.root?.findViewById<View>(R.id.line)!!
                    val contentView = binding?.root?.findViewById<LinearLayout>(R.id.content)
                    val iv = binding?.root?.findViewById<ImageView>(R.id.iv_arrow)
                    data?.apply {
                        // With no accounts in the entity, the click fetches them instead of
                        // toggling.
                        if (this.data.size == 0) {
                            AppLogger.info("data.data.size == 0")
                            // Collapses the row the view model tracked last, removing its inflated
                            // children, before this row takes its place. On a first click nothing
                            // is tracked and this step is skipped.
                            if (it.contentLayout != null) {
                                it.contentLayout?.removeAllViews()
                                it.arrowView?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                                it.arrowView?.rotation = 0f
                                it.lineView?.visibility = View.GONE
                            }
                            // The view model keeps these views so loadAccounts can fill this row
                            // and a later click on another row can collapse it.
                            it.contentLayout = contentView
                            it.arrowView = iv
                            it.lineView = lineView
                            // isSelect is set before loading, so once the entity's list is
                            // non-empty the next click on this row takes the collapse path.
                            isSelect = true
                            it.selectedGame = this
                            it.loadAccounts(context, contentView, iv, lineView)
                        } else {
                            // Collapse clears the inflated rows, hides the divider and turns the
                            // arrow back to 0 degrees. The accounts stay in the entity, so
                            // reopening the row needs no new fetch.
                            if (isSelect) {
                                AppLogger.info("data.isSelect =true")
                                lineView.visibility = View.GONE
                                contentView?.removeAllViews()
                                AppLogger.info("contentView remove 1")

                                iv?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                                iv?.rotation = 0f
                                //对它的状态做一下修改
                                isSelect = false
                            } else {
                                AppLogger.info("data.isSelect =false")
                                val inflater =
                                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                // The container is emptied before inflating, so repeated expands
                                // do not duplicate rows.
                                contentView?.removeAllViews()
                                AppLogger.info("contentView remove 2")

                                //对它的状态做一下修改
                                isSelect = true
                                this.data.forEachIndexed { index, item ->
                                    val binding = ItemRecycleGameDetailBinding.inflate(inflater)
                                    binding.tvName.text = item.accountName
                                    binding.tvTime.text = DateUtils.formatDateMinute(item.createDate)
                                    binding.tvMoney.text = item.rechargeStr
                                    binding.tvStatusTip.text = item.statusHint
                                    binding.tvStatusMoney.text = item.thirdStr
                                    // The recycle button shows only for accounts whose recovery is
                                    // 0. Tapping it posts that account to the view model's
                                    // accountClickEvent.
                                    binding.tvRecycle.visibility =
                                        if (item.recovery == 0) View.VISIBLE else View.GONE
                                    binding.tvRecycle.setOnClickListener { _ ->
                                        it.accountClickEvent.postValue(item)
                                    }
                                    // Only the last row shows blankView. With three accounts,
                                    // index 2 shows it and indices 0 and 1 hide it.
                                    if (index == this.data.size - 1) {
                                        binding.blankView.visibility = View.VISIBLE
                                    } else {
                                        binding.blankView.visibility = View.GONE
                                    }
                                    contentView?.addView(binding.root)
                                    // These visibility and arrow updates repeat for every account.
                                    // An arrow at 180 degrees marks an expanded row.
                                    contentView?.visibility = View.VISIBLE
                                    lineView.visibility = View.VISIBLE
                                    iv?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                                    iv?.rotation = 180f
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新展开状态
     */
    override fun initData() {
        val data = item
        // Only entities with isSelect set are touched, so unselected rows keep whatever state the
        // layout gives them.
        if (data != null && data.isSelect) {
            viewModel?.let {
                if (it is RecycleAccountViewModel) {
                    val contentView = binding?.root?.findViewById<LinearLayout>(R.id.content)
                    val iv = binding?.root?.findViewById<ImageView>(R.id.iv_arrow)
                    val lineView = binding?.root?.findViewById<View>(R.id.line)!!
                    if (contentView?.visibility == View.VISIBLE) {
                        // The row is visible but has no children, so its detail rows are missing.
                        // The previously tracked row is hidden, and accounts are loaded again into
                        // this row's views.
                        if (contentView.childCount == 0) {
                            if (it.contentLayout != null) {
                                it.contentLayout?.visibility = View.GONE
                                it.arrowView?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                                it.arrowView?.rotation = 0f
                            }
                            it.contentLayout = contentView
                            it.arrowView = iv
                            it.lineView = lineView
                            it.selectedGame = data
                            contentView.visibility = View.VISIBLE
                            data.apply {
                                // The application context is used because initData gets no context
                                // from a caller.
                                it.loadAccounts(
                                    AppApplication.getmApplicationContext(),
                                    contentView,
                                    iv,
                                    lineView
                                )
                            }
                        } else {
                            // The row is shown and already has children. It stays expanded to
                            // match isSelect.
                            lineView.visibility = View.VISIBLE
                            contentView.visibility = View.VISIBLE
                            iv?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                            iv?.rotation = 180f
                        }
                    } else {
                        // The container is hidden although isSelect is true. The last tracked row
                        // is collapsed, and this row is tracked and shown as expanded without
                        // loading or inflating anything.
                        if (it.contentLayout != null) {
                            it.arrowView?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                            it.arrowView?.rotation = 0f
                            it.contentLayout?.visibility = View.GONE
                            it.lineView?.visibility = View.GONE
                        }
                        it.contentLayout = contentView
                        it.arrowView = iv
                        it.lineView = lineView
                        lineView.visibility = View.VISIBLE
                        contentView?.visibility = View.VISIBLE
                        iv?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                        iv?.rotation = 180f
                    }
                }
            }
        }
    }

}
