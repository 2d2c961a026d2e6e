/*
 * Shows app versions, one row each, with name, code, size, date, a description under bold headings
 * and a download button bound against the newest version. convert builds the description and
 * applies the collapsed or expanded line limit. It then registers a one-shot pre-draw listener
 * that measures the full text at the view's width and shows the toggle only past four lines.
 * Expanded rows are remembered by version code in expandedVersionCodes, which outlives view
 * recycling, so the toggle click, the listener and updateDescriptionLines all read the same state.
 */
package com.norvinor.market.ui.adapter

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OldVersionListAdapter(private var newestAppModel: AppModel) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_oldversion_all) {
    /**
     * A code is added only when absent, so each appears at most once. Rows that share a version
     * code also share their expanded state.
     */
    private val expandedVersionCodes: MutableList<Long> = ArrayList()

    override fun convert(holder: BaseViewHolder, appModel: AppModel?) {
        if (appModel == null) return
        
        // 设置版本名
        val versionNameView = holder.getView<TextView>(R.id.versionNameView)
        versionNameView?.text = "V${appModel.versionName}"
        
        // 设置版本号
        val versionCodeView = holder.getView<TextView>(R.id.versionCodeView)
        versionCodeView?.text = "(${appModel.versionCode})"
        
        // 设置大小
        val sizeView = holder.getView<TextView>(R.id.sizeView)
        sizeView?.text = FileSizeFormatter.formatSizeWithUnits(appModel.fileSize)
        
        // 设置日期
        val dateView = holder.getView<TextView>(R.id.dateView)
        dateView?.text = appModel.updateTime
        
        // 设置分隔线显示
        val lineView = holder.getView<View>(R.id.lineView)
        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space.
        lineView?.visibility = if (data.indexOf(appModel) == data.size - 1) View.INVISIBLE else View.VISIBLE

        // 构建描述内容
        val builder = SpannableStringBuilder()
        appModel.explain?.trim()?.let { explain ->
            if (explain.isNotEmpty()) {
                var start = builder.length
                if (start > 0) {
                    builder.append("\n")
                    start = builder.length
                }
                builder.append("版本说明\n")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text out of the bold span, so only
                // the heading and its line break are bold.
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(explain)
            }
        }
        appModel.updateContent?.trim()?.let { updateContent ->
            if (updateContent.isNotEmpty()) {
                // Only this section can find the builder non-empty. With an explain of "abc" the
                // builder has length 8 (a five-character heading plus three letters), the newline
                // moves start to 9, and the bold span covers 9 to 14.
                var start = builder.length
                if (start > 0) {
                    builder.append("\n")
                    start = builder.length
                }
                builder.append("更新说明\n")
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(updateContent)
            }
        }
        
        // 默认隐藏展开按钮，只有在需要时才显示
        val toggleView = holder.getView<TextView>(R.id.toggleView)
        // Reset on each bind so a reused row drops the previous item's toggle; the pre-draw
        // listener shows it again when needed.
        toggleView?.visibility = View.GONE
        
        // 设置描述文本
        val descriptionView = holder.getView<TextView>(R.id.descriptionView)
        descriptionView?.text = builder

        // 更新描述行数（根据是否展开）
        updateDescriptionLines(descriptionView, appModel)
        
        // 设置描述的可见性和展开按钮
        if (builder.isNotEmpty()) {
            descriptionView?.visibility = View.VISIBLE
    } else {
        descriptionView?.visibility = View.GONE
    }

        // 添加预绘制监听器来检测是否需要显示展开按钮
        descriptionView?.viewTreeObserver?.addOnPreDrawListener(
            PreDrawListener(descriptionView, builder, toggleView, this, appModel)
        )

        // 添加展开/收起点击事件
        toggleView?.setOnClickListener {
            // Flips this version code's membership, then sets the label from the new state and
            // reapplies the line limit without rebuilding the text.
            if (expandedVersionCodes.contains(appModel.versionCode)) {
                expandedVersionCodes.remove(appModel.versionCode)
            } else {
                expandedVersionCodes.add(appModel.versionCode)
            }
            
            if (expandedVersionCodes.contains(appModel.versionCode)) {
                toggleView.text = "收缩"
            } else {
                toggleView.text = "展开"
            }
            
            // 更新描述行数
            updateDescriptionLines(descriptionView, appModel)
        }

        // 设置下载按钮
        val downloadButton = holder.getView<ProgressBar>(R.id.btn_download)
        if (downloadButton != null) {
            DownloadHandleHelper.attachDownloadButtonFromView(downloadButton, newestAppModel, appModel)
        }
    }
    
    /**
     * Decides, once per bind and just before drawing, whether the expand toggle shows and which
     * label it carries, using the builder and views captured from that bind.
     */
    private class PreDrawListener(
        private val descriptionView: TextView,
        private val builder: SpannableStringBuilder,
        private val toggleView: TextView?,
        private val adapter: OldVersionListAdapter,
        private val appModel: AppModel
    ) : android.view.ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing itself first makes it run once; each bind adds a new listener.
            descriptionView.viewTreeObserver?.removeOnPreDrawListener(this)
            
            // 计算是否需要显示展开按钮
            val staticLayout = StaticLayout(
                builder,
                descriptionView.paint,
                descriptionView.measuredWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true
            )
            
            val maxLines = 4
            // The StaticLayout wraps the whole builder with no line limit, so five or more lines
            // show the toggle and four or fewer hide it.
            if (staticLayout.lineCount > maxLines) {
                toggleView?.visibility = View.VISIBLE
                if (adapter.expandedVersionCodes.contains(appModel.versionCode)) {
                    toggleView?.text = "收缩"
                } else {
                    toggleView?.text = "展开"
                }
            } else {
                toggleView?.visibility = View.GONE
            }
            
            // Returning false cancels the drawing pass that triggered this call.
            return false
        }
    }
    
    /**
     * Int.MAX_VALUE lifts the limit for expanded rows. Collapsed rows get 4, the same threshold
     * the listener uses to show the toggle.
     */
    private fun updateDescriptionLines(descriptionView: TextView?, appModel: AppModel) {
        if (expandedVersionCodes.contains(appModel.versionCode)) {
            // 展开状态，显示所有内容
            descriptionView?.maxLines = Int.MAX_VALUE
        } else {
            // 收起状态，只显示前4行
            val maxLines = 4
            descriptionView?.maxLines = maxLines
        }
    }

    companion object
}
