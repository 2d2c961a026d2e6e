/*
 * Binds download keys to rows showing each app's icon, name, version or emulator platform, tags, a
 * selection check box and live download or unzip progress. Each key is looked up in the
 * constructor's map, and a key with no entry leaves its row invisible. Selection lives in
 * checkedIds inherited from CheckAdapter and is toggled either by the check box or by the delete
 * area around it. convert tags the row view with its key and registers a ProgressCallback, which
 * later calls updateDownloadStatus to redraw the progress views when that key's download changes.
 */
package com.norvinor.market.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.ui.widget.customView.SmoothCheckBox
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseViewHolder

class DownloadListAdapter(
    mDownloadMap: Map<String, AppModel>
) : CheckAdapter<String?, BaseViewHolder>(R.layout.item_download_list) {

    private val downloadMap: Map<String, AppModel> = mDownloadMap
    /**
     * Told by ProgressCallback just before a matching row's status views are redrawn; while null,
     * nothing is told.
     */
    var listener: UpdateListener? = null


    interface UpdateListener {
        fun onUpdate()
    }

    /**
     * Replaces the selection with every key in data. An empty data leaves the current selection
     * untouched, since the clear sits inside the size check, and a null entry throws at the !!
     * assertion.
     */
    override fun fillCheckedIdsWithAll() {
        val list = data
        if (list.size > 0) {
            checkedIds.clear()
            for (position in list.indices) {
                val model = list[position]!!
                addCheckedId(model)
            }
        }
    }

    /**
     * performClick runs the box's click listener set in convert, so a tap here toggles selection
     * exactly as a tap on the box does.
     */
    private fun onDeleteLayoutClick(checkBox: SmoothCheckBox, view: View) {
        checkBox.performClick()
    }

    /**
     * Keeps the box's checked state and checkedIds in step. The key comes from the tag convert
     * puts on the box; a missing tag becomes the empty string, which is toggled like any other
     * key.
     */
    private fun onCheckBoxClick(v: View) {
        val key = v.tag as String? ?: ""
        val isContain = checkedIds.contains(key)
        val checkBox = v as SmoothCheckBox
        if (isContain) {
            checkBox.isChecked = false
            removeCheckedId(key)
        } else {
            checkBox.isChecked = true
            addCheckedId(key)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val model = item?.let { downloadMap[it] }
        if (model == null) {
            // INVISIBLE rather than GONE keeps the row's height in the list.
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val ivNormal: ImageView = holder.getView<View>(R.id.div_photo) as ImageView
        val divBorder = holder.getView<View>(R.id.tv_border)
        // The divider is hidden on the row whose holder position equals the last index of
        // data. The comparison uses the size of data, not the map's size.
        if (!data.isEmpty() && data.size > 0 && holder.position == (data.size - 1)) {
            divBorder.visibility = View.GONE
        } else {
            divBorder.visibility = View.VISIBLE
        }
        GlideImageLoader.loadAppIcon(
            mContext,
            model.appIcon,
            ivNormal,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
        )
        holder.setText(R.id.tv_title, model.appName)
        // isSelectable() is read only while binding, so a change of selection mode shows up in a
        // row only after that row is bound again.
        holder.setGone(R.id.deleteLayout, isSelectable())
        val imgDelete = holder.getView<View>(R.id.cb_delete) as SmoothCheckBox
        // Checked state is read from checkedIds on every bind, so a reused box never keeps the
        // previous key's state.
        imgDelete.isChecked = checkedIds.contains(item)
        imgDelete.tag = item
        imgDelete.setOnClickListener { v -> onCheckBoxClick(v) }
        holder.getView<View>(R.id.deleteLayout).setOnClickListener { view ->
            onDeleteLayoutClick(imgDelete, view)
        }
        // ProgressCallback compares this tag with the changed download's key, so a holder reused
        // for another key ignores updates for the old one.
        holder.itemView.setTag(R.id.download_recycler_view_tag, item)
        val nextProgressBar = holder.getView<ProgressBar>(R.id.tv_next_status)
        // The callback tied to this holder is what later drives updateDownloadStatus for this row.
        DownloadHandleHelper.attachDownloadButtonFromView(
            nextProgressBar,
            model,
            null,
            0,
            ProgressCallback(holder, this)
        )
        val tagRecyclerView = holder.getView<RecyclerView>(R.id.tagRecyclerView)
        tagRecyclerView.bindTags(
            model, null, null,
            R.color.theme_color_F6F7FB_1c222b,
            R.color.blue_6e7686
        )
        val versionName = model.versionName
        // Platform 2 rows show a fixed label plus the emulator name for classType instead of a
        // version; otherwise versionName "1.4" becomes "V1.4", and a null or empty one gives empty
        // text.
        val content = when {
            model.platform == 2 -> {
                "\u5E73\u53F0\uFF1A" + EmulatorUtil.getInstance().getEmulatorName(model.classType)
            }
            versionName.isNullOrEmpty() -> ""
            else -> "V$versionName"
        }
        holder.setText(R.id.tv_done_version, content)
    }

    /**
     * Redraws one row from a download snapshot; null is ignored. Status 0, 99 and 100 pick the
     * branches named below, and every other value falls into the finished branch, where
     * unzipStatus 99 means unzipping. Progress is a whole percent, e.g. 512000 of 2048000 bytes
     * gives 512000*100/2048000 = 25.
     */
    fun updateDownloadStatus(helper: BaseViewHolder, downloadInfo: DownloadWithAppAndVersion?) {
        if (downloadInfo == null) {
            return
        }
        val status = downloadInfo.downloadStatus
        val totalSize = downloadInfo.downloadTotalSize
        val completeSize = downloadInfo.downloadCompleteSize
        // Every non-finished state starts with ll_done and rl_download set the opposite way from
        // the finished, non-unzipping branch, which flips both back.
        helper.setGone(R.id.ll_done, false)
            .setGone(R.id.rl_download, true)
        val cpb = helper.getView<ProgressBar>(R.id.cpb)
        when (status) {
            // not started yet
            0 -> {
                cpb.setVisible()
                cpb.setProgress(0)
                helper.setText(R.id.tv_size, FileSizeFormatter.formatSizeWithUnits(totalSize))
                    .setText(R.id.tv_speed, "\u5F00\u59CB\u4E0B\u8F7D")
            }
            // downloading
            99 -> {
                cpb.setVisible()
                // Float division means a totalSize of 0 yields infinity or NaN instead of
                // throwing, and toInt turns these into Int.MAX_VALUE or 0.
                cpb.setProgress((completeSize * 100.0f / totalSize).toInt())
                // With no bytes received yet the connecting text replaces the speed. Otherwise the
                // speed is formatted in KB with a "/s" suffix, and any exception while converting
                // downloadSpeed to Long is printed and shows as 0.
                if (completeSize == 0L) {
                    helper.setText(R.id.tv_speed, R.string.download_connecting)
                } else {
                    helper.setText(
                        R.id.tv_speed,
                        "\u4E0B\u8F7D" + FileSizeFormatter.formatSizeKb(
                            try {
                                downloadInfo.downloadSpeed.toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0L
                            }
                        ) + "/s"
                    )
                }
                helper.setGone(R.id.tv_speed, true)
                val size = FileSizeFormatter.formatSizeWithUnits(completeSize) + " / " +
                        FileSizeFormatter.formatSizeWithUnits(totalSize)
                // The spans split the text at the first "/": one covers the completed part, the
                // other the slash and the total. If the formatted text had no "/", indexOf returns
                // -1, setSpan throws and tv_size keeps its earlier text.
                try {
                    val spannableString = SpannableString(size)
                    spannableString.setSpan(
                        ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                        0,
                        size.indexOf("/"),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                        size.indexOf("/"),
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    helper.setText(R.id.tv_size, spannableString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                helper.setGone(R.id.ll_done, false)
            }
            // paused
            100 -> {
                cpb.setVisible()
                cpb.setProgress((completeSize * 100.0f / totalSize).toInt())
                helper.setText(R.id.tv_speed, "\u6682\u505C")
                // Paused keeps the last percent and swaps the speed for a fixed label; unlike the
                // downloading text, the slash has no spaces around it.
                val size = FileSizeFormatter.formatSizeWithUnits(completeSize) + "/" +
                        FileSizeFormatter.formatSizeWithUnits(totalSize)
                try {
                    val spannableString = SpannableString(size)
                    spannableString.setSpan(
                        ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                        0,
                        size.indexOf("/"),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                        size.indexOf("/"),
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    helper.setText(R.id.tv_size, spannableString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // download finished: either still unzipping or done
            else -> {
                val unzipTotalSize = downloadInfo.unzipTotalSize
                val unzipCompleteSize = downloadInfo.unzipCompleteSize
                val unzipStatus = downloadInfo.unzipStatus
                // Unzipping reuses the same bar and size styling, fed by the unzip counters
                // instead.
                if (unzipStatus == 99) {
                    helper.setText(R.id.tv_speed, "\u89E3\u538B\u4E2D")
                    cpb.setVisible()
                    cpb.setProgress((unzipCompleteSize * 100.0f / unzipTotalSize).toInt())
                    val size = FileSizeFormatter.formatSizeWithUnits(unzipCompleteSize) + "/" +
                            FileSizeFormatter.formatSizeWithUnits(unzipTotalSize)
                    try {
                        val spannableString = SpannableString(size)
                        spannableString.setSpan(
                            ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                            0,
                            size.indexOf("/"),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999)),
                            size.indexOf("/"),
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        helper.setText(R.id.tv_size, spannableString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Fully done: the bar is hidden, the done area replaces the download area and
                    // shows the total download size.
                    cpb.setGone()
                    helper.setGone(R.id.ll_done, true)
                        .setGone(R.id.rl_download, false)
                        .setText(R.id.tv_done_size, FileSizeFormatter.formatSizeWithUnits(totalSize))
                }
            }
        }
    }
}
