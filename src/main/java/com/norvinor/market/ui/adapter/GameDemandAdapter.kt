/*
 * Binds each game-request entry into a list row and picks what to show from the entry's status
 * text and its explain field. convert first decides whether explain is a numeric app id or a
 * result message. It keeps that id in a local and reuses it in the status branch to swap the
 * address link for a download link. Row clicks open the detail screen for submitted entries and
 * the editing screen for drafts ("待提交"). hideUserView only sets a flag that convert reads, so it
 * affects rows bound after the call and not rows already on screen.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activities.AppSettings
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DemandGameEntity
import com.norvinor.market.ui.activity.DemandGameActivity
import com.norvinor.market.ui.activity.DemandGameDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.regex.Pattern

/**
 * 描述:游戏点播适配器
 */
class GameDemandAdapter : BaseQuickAdapter<DemandGameEntity, BaseViewHolder>(R.layout.item_demand_game_new) {
    private var userViewHidden = false
    /**
     * Read once when the adapter is created, so every row's result text uses the primary colour
     * that was in effect at that time.
     */
    private var unPassTextColor = AppSettings.getPrimaryColor()

    fun hideUserView() {
        userViewHidden = true
    }

    override fun convert(helper: BaseViewHolder, item: DemandGameEntity) {
        // Drafts are recognised only by this exact status text. The flag chooses both the click
        // target and whether the delete view or the reply view is shown.
        val isTemp = "待提交" == item.status
        // Visibility is set in both branches because rows are recycled, and a row would otherwise
        // keep the previous row's state.
        if (userViewHidden) {
            helper.getView<View>(R.id.userView).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.userView).visibility = View.VISIBLE
        }
        //不通过内容
        val unPassView = helper.getView<TextView>(R.id.tv_unPassContent)
        unPassView.setTextColor(unPassTextColor)
        var app_id: Long = 0
        // A missing explain, or the literal text "null", hides both the divider and the result
        // line and leaves app_id at 0.
        if (StringUtil.isNullOrEmpty(item.explain) || "null" == item.explain) {
            helper.getView<View>(R.id.v_split).visibility = View.GONE
            unPassView.visibility = View.GONE
        } else {
            // Explain made only of digits is taken as an app id: "1024" gives 1024 and hides the
            // result text. Any other text gives 0 and is shown after a bold "处理结果:" label.
            app_id = if (Pattern.compile("[0-9]*").matcher(item.explain).matches()) item.explain.toLong() else 0
            if (app_id <= 0) {
                helper.getView<View>(R.id.v_split).visibility = View.VISIBLE
                unPassView.visibility = View.VISIBLE
                val handleStr = SpannableStringBuilder()
                handleStr.append("处理结果:")
                // The bold span covers only the label because it is applied before explain is
                // appended. With SPAN_INCLUSIVE_EXCLUSIVE, text added at the end stays outside the
                // span.
                handleStr.setSpan(StyleSpan(Typeface.BOLD),/*start一般为0*/0,/*end一般为字符串长度*/handleStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                handleStr.append(item.explain)
                unPassView.text = handleStr
            } else {
                helper.getView<View>(R.id.v_split).visibility = View.GONE
                unPassView.visibility = View.GONE
                // Cleared so that a recycled row does not keep an earlier row's message.
                unPassView.text = ""
            }
        }

        //头像
        val iconView = helper.getView<ImageView>(R.id.iv_user)
        GlideImageLoader.loadImageNoSize(mContext, item.avatar, iconView, R.drawable.ic_default_avatar)
        val nameView = helper.getView<TextView>(R.id.tv_name)
        nameView.text = item.nickName
        // One listener is shared by the avatar and the name, and both open the poster's profile.
        val gotoUserInfo = View.OnClickListener { UserInfoActivity.startActivity(mContext, item.getmUserId()) }
        iconView.setOnClickListener(gotoUserInfo)
        nameView.setOnClickListener(gotoUserInfo)

        helper.itemView.setOnClickListener {
            if (!isTemp) {
                val intent = Intent(mContext, DemandGameDetailActivity::class.java)
                intent.putExtra("extra_demandid", item.demandId)
                mContext.startActivity(intent)
            } else {
                val intent = Intent(mContext, DemandGameActivity::class.java)
                intent.putExtra("extra_demandname", item.title)
                intent.putExtra("extra_demandurl", item.url)
                intent.putExtra("extra_demandother", item.content)
                // The draft id sent is the row's layout position at click time, not a field of the
                // entity.
                intent.putExtra("extra_draftid", helper.layoutPosition)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                mContext.startActivity(intent)
            }
        }

        if (isTemp) {
            //不显示回复和reply回复布局，显示删除按钮
            helper.setGone(R.id.deleteView, true).setGone(R.id.rl_reply, false).addOnClickListener(R.id.deleteView)
        } else {
            helper.setText(R.id.tv_reply_count, "" + item.replyCount).setGone(R.id.deleteView, false).setGone(R.id.rl_reply, true)
        }

        val contentView = helper.getView<CheckOverSizeTextView>(R.id.tv_content)
        // With null content, the bold label is followed by "暂无" and the demand id is logged.
        if (item.content != null) {
            val contentStr = SpannableStringBuilder()
            contentStr.append("点播说明:")
            contentStr.setSpan(StyleSpan(Typeface.BOLD),/*start一般为0*/0,/*end一般为字符串长度*/contentStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            contentStr.append(item.content)
            contentView.text = contentStr
        } else {
            AppLogger.info("convert id=" + item.demandId)
            val contentStr = SpannableStringBuilder()
            contentStr.append("点播说明:")
            contentStr.setSpan(StyleSpan(Typeface.BOLD),/*start一般为0*/0,/*end一般为字符串长度*/contentStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            contentStr.append("暂无")
            contentView.text = contentStr
        }
        val infoTextView = helper.getView<TextView>(R.id.tv_info)
        // The text and the click handler are reset on every bind because the "处理成功" branch below
        // can replace them on rows that have an app id.
        infoTextView.text = "查看游戏地址"
        infoTextView.setOnClickListener {
            val intent = Intent(mContext, WebActivity::class.java)
            intent.putExtra("extra_title", item.title)
            intent.putExtra("extra_url", item.url)
            mContext.startActivity(intent)
        }

        val linkView = helper.getView<ImageView>(R.id.iv_link)
        // The link icon is reset for the same reason, since the success branch can switch it to
        // the download icon.
        linkView.setBackgroundResource(R.drawable.ic_demand_link)
        //待提交、处理成功、无效点播、正在处理、点播失败、等待处理
        val statusView = helper.getView<TextView>(R.id.statusView)
        statusView.text = item.status
        // The view's original text colours are stored in a tag on the first bind and restored on
        // every later bind. This stops the silver colour set for "点播失败" from carrying over to a
        // recycled row with another status.
        if (statusView.getTag(R.id.statusView) == null) statusView.setTag(R.id.statusView, statusView.textColors)
        statusView.setTextColor(statusView.getTag(R.id.statusView) as ColorStateList)
        // Copied into a val so that the download click handler captures a fixed id.
        val tempApp_id = app_id
        if (!TextUtils.isEmpty(item.status)) {
            // A status not listed here keeps whatever background the recycled view already had.
            when (item.status) {
                "待提交" -> {
                    statusView.setBackgroundResource(R.drawable.bg_red_db1b1b_3)
                }
                "处理成功" -> {
                    statusView.setBackgroundResource(R.drawable.bg_green_20cc4f_3)

                    //如果存在app_id，则显示下载应用
                    if (tempApp_id > 0) {
                        linkView.setBackgroundResource(R.drawable.ic_demand_download)
                        infoTextView.text = "下载应用"
                        infoTextView.setOnClickListener { JumpTypeUtil.jumpByJumpId(mContext, tempApp_id) }
                    }
                }
                "无效点播" -> {
                    statusView.setBackgroundResource(R.drawable.bg_gray_6e7686_3)
                }
                "正在处理" -> {
                    statusView.setBackgroundResource(R.drawable.bg_red_db1b1b_3)
                }
                "点播失败" -> {
                    statusView.setBackgroundResource(R.drawable.bg_gray_6e7686_3)
                    statusView.setTextColor(mContext.resources.getColor(R.color.silver_c2))
                }
                "等待处理" -> {
                    statusView.setBackgroundResource(R.drawable.bg_red_db1b1b_3)
                }
            }
        }

        // The post date is shown in relative form through DateUtils.formatRelativeTime.
        helper.setText(R.id.tv_time, DateUtils.formatRelativeTime(item.postDate)).setText(R.id.tv_title, item.title)
    }

}
