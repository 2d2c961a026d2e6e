/*
 * Binds each mission entity into a list row that shows its icon, title, progress, gold and
 * experience rewards and an explanation, and turns the row's ProgressBar into an action button.
 * The button's state comes from missionCompleted first, then from whether the package is
 * installed. Button clicks are reported through an optional DownloadActionListener set by
 * setListener, carrying a status code, the holder's position and the button itself. Tapping
 * anywhere else on the row opens the app detail screen. The listener is read when a click happens,
 * so it can be set after rows have been bound.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MissionGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MissionGameAdapter(
    data: List<MissionGameEntity>?,
    mContext: BaseActivity?
) : BaseQuickAdapter<MissionGameEntity, BaseViewHolder>(R.layout.item_mission_game, data) {

    /**
     * Stays null until setListener is called, and each callback uses a null-safe call, so button
     * clicks before then do nothing.
     */
    private var listener: DownloadActionListener? = null

    override fun convert(helper: BaseViewHolder, item: MissionGameEntity?) {
        if (item == null) {
            return
        }
        // Only the row at adapter position 0 gets the opposite split-line visibility from every
        // other row.
        helper.setGone(R.id.splitLine, helper.adapterPosition != 0)

        val icon = helper.getView<ImageView>(R.id.iconView)
        icon.loadAppIcon(item.appIcon)

        helper.setText(R.id.tv_title, item.appName)
                .setText(R.id.currentProgressView, "${item.completeNum}")
                .setText(R.id.allProgressView, "/${item.totalNum}")
                .setText(R.id.goldView, "+${item.missionGold}")
                .setText(R.id.experienceView, "+${item.missionExp}")
                .setText(R.id.tv_info, item.explain)

        val itemDownLoadView = helper.getView<ProgressBar>(R.id.downloadView)
        // Re-enabled on every bind because a recycled view may still be disabled from a completed
        // row it showed earlier.
        itemDownLoadView.isEnabled = true
        // A value of 2 is the finished state: no click listener is set here, and disabling the
        // view keeps a listener left from an earlier bind from firing.
        if (item.missionCompleted == 2) {
            itemDownLoadView.setText("已完成")
            itemDownLoadView.applyStyle(R.style.ProgressBar_Button_Light)
            itemDownLoadView.isEnabled = false
        } else if (item.missionCompleted == 1) {
            itemDownLoadView.visibility = View.VISIBLE
            itemDownLoadView.applyStyle(R.style.ProgressBar_Button_Normal_Yellow)
            itemDownLoadView.setText("领取")
            itemDownLoadView.setOnClickListener {
                // adapterPosition is read at click time rather than bind time, so it follows later
                // moves and can be RecyclerView.NO_POSITION if the row was removed.
                listener?.onDownloadAction(item, 0, helper.adapterPosition, itemDownLoadView)
            }
        } else {
            // Only a positive first value from getPackageVersion counts as installed; zero
            // or below shows the download button.
            val installed = item.packageName.getPackageVersion().first
            if (installed > 0) {
                itemDownLoadView.visibility = View.VISIBLE
                itemDownLoadView.applyStyle(R.style.ProgressBar_Button_Light)
                itemDownLoadView.setText("去试玩")
                itemDownLoadView.setOnClickListener {
                    listener?.onDownloadAction(item, 1, helper.adapterPosition, itemDownLoadView)
                }
            } else {
                itemDownLoadView.visibility = View.VISIBLE
                itemDownLoadView.applyStyle(R.style.ProgressBar_Button_Light)
                itemDownLoadView.setText("下载")
                // The download branch gives click handling to DownloadHandleHelper. The listener
                // gets status 2 only through this callback, and the AppModel arguments are
                // ignored.
                DownloadHandleHelper.bindDownloadButton(itemDownLoadView, item, null,
                        R.array.default_download_display_array, null,
                        object : DownloadHandleHelper.DownloadClickListener {
                            override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                                listener?.onDownloadAction(item, 2, helper.adapterPosition, itemDownLoadView)
                            }
                        }
                )
            }
        }
        helper.itemView.setOnClickListener {
            // Uses the activity captured from the constructor, which is nullable, together with
            // the entity bound to this row.
            AppDetailActivity.start(mContext, item.appId)
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setListener(onFinishListener: DownloadActionListener) {
        listener = onFinishListener
    }

    interface DownloadActionListener {
        // status: 0 = claim reward, 1 = play the installed game, 2 = download
        fun onDownloadAction(entity: MissionGameEntity, status: Int, position: Int, downloadProgressView: ProgressBar)
    }
}
