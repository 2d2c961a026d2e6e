/*
 * Binds one sub-session row in the picker for posting, laid out like the top-level row with icon,
 * name, description and topic and comment counts. The first row hides its lineView divider and
 * later rows show it. Each row's inner RecyclerView gets a new instance of this same adapter
 * holding that sub-session's own getSubSessionList(), so sub-sessions nest as deep as the data
 * goes. Tapping the row opens SessionDetailActivity, and tapping postView starts either the login
 * flow or the topic editor.
 */
package com.norvinor.market.main.adapter

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.EditTopicActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ForumSessionGroupItemForPostTopicAdapter: BaseQuickAdapter<SessionEntity, BaseViewHolder>(R.layout.forum_item_session_group_item_list_for_post_topic){

    override fun convert(helper: BaseViewHolder, item: SessionEntity?) {
        // Visibility is set in both branches because holders are recycled: a holder first bound at
        // position 0 would otherwise keep its divider hidden at a later position.
        if (helper.getAdapterPosition() == 0) {
            helper.getView<View>(R.id.lineView).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.lineView).visibility = View.VISIBLE
        }

        // The divider is set before this check, so a null item still gets the right divider while
        // nothing else is bound for it.
        item?: return

        helper.itemView.run {
            findViewById<ImageView>(R.id.sessionIconView)?.apply {
                GlideImageLoader.loadRectImage(
                    this@ForumSessionGroupItemForPostTopicAdapter.mContext,
                    item.sessionIcon,
                    this,
                    R.drawable.ic_default_for_app_icon,
                    this@ForumSessionGroupItemForPostTopicAdapter.mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            }
            findViewById<TextView>(R.id.sessionNameView)?.apply {
                text = item.sessionName
            }
            findViewById<TextView>(R.id.sessionDescriptionView)?.apply {
                text = item.sessionDescription
            }
            findViewById<TextView>(R.id.sessionCountView)?.apply {
                val res = context.getResources()
                // Each number is formatted by StringUtil.formatNumberWithUnit(value, 10000, true),
                // with one space after each icon string and three spaces between the topic pair
                // and the comment pair.
                text = SpannableStringBuilder()
                    .append(res.getString(R.string.icon_tiezi_e6a8)).append(" ")
                    .append(StringUtil.formatNumberWithUnit(item.topicNum, 10000, true)).append("   ")
                    .append(res.getString(R.string.icon_pinglun_e6a9)).append(" ")
                    .append(StringUtil.formatNumberWithUnit(item.commentCount, 10000, true))
            }

            findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                removeAllViews()
                // A new layout manager and adapter are set on every bind instead of reusing those
                // of the recycled holder.
                layoutManager =
                    LinearLayoutManager(this@ForumSessionGroupItemForPostTopicAdapter.mContext)
                isNestedScrollingEnabled = false

                // Using this same class here makes the nesting recursive; it ends at any
                // sub-session whose getSubSessionList() is null or empty, since that list then
                // gets no rows.
                val adapter = ForumSessionGroupItemForPostTopicAdapter()
                adapter.bindToRecyclerView(this)

                val subSessionList = item.getSubSessionList()
                val lineView = helper.getView<View>(R.id.lineView)
                if (subSessionList == null || subSessionList.isEmpty()) {
                    lineView?.visibility = View.GONE
                    adapter.setNewData(null)
                } else {
                    lineView?.visibility = View.VISIBLE
                    adapter.setNewData(subSessionList)
                }
            }
        }
        // A row tap opens the session's detail, and postView has its own listener, so a tap there
        // starts posting instead.
        helper.itemView.setOnClickListener{
            openSessionDetail(item, it)
        }
        helper.getView<View>(R.id.postView).setOnClickListener {
            openPostTopic(item, it)
        }
    }


    private fun openSessionDetail(entity: SessionEntity, view: View){
        SessionDetailActivity.startActivity(view.context, entity.sessionId)
    }

    private fun openPostTopic(entity: SessionEntity, view: View){
        // An empty user id leads only to LoginActivity; otherwise EditTopicActivity opens through
        // getStartIntentForLocal with the session's emotion, sessionId and sessionName.
        if (AppSettings.isUserIdEmpty()) {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            mContext.startActivity(
                EditTopicActivity.getStartIntentForLocal(
                    mContext,
                    entity.emotion,  entity.sessionId,
                    entity.sessionName
                )
            )
        }
    }
}
