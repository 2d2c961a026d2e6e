/*
 * Binds each top-level forum session as one row of a picker for posting, with its icon, name,
 * description and a line of topic and comment counts. Each bind builds a new
 * ForumSessionGroupItemForPostTopicAdapter on the row's inner RecyclerView and fills it from
 * getSubSessionList(), hiding that list when there are no sub-sessions. Tapping the row opens
 * SessionDetailActivity for the session's sessionId. Tapping postView goes through openPostTopic,
 * which starts LoginActivity when the user id is empty and the topic editor otherwise.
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

class ForumSessionGroupForPostTopicAdapter: BaseQuickAdapter<SessionEntity, BaseViewHolder>(R.layout.forum_item_session_group_list_for_post_topic){

    override fun convert(helper: BaseViewHolder, item: SessionEntity?) {
        // A null item is skipped, so no text, image or listener is set for that row.
        item?: return

        helper.itemView.run {
            findViewById<ImageView>(R.id.sessionIconView)?.apply {
                GlideImageLoader.loadRectImage(
                    this@ForumSessionGroupForPostTopicAdapter.mContext,
                    item.sessionIcon,
                    this, R.drawable.ic_default_for_app_icon,
                    this@ForumSessionGroupForPostTopicAdapter.mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            }
            findViewById<TextView>(R.id.sessionNameView)?.apply {
                text = item.sessionName
            }
            findViewById<TextView>(R.id.sessionDescriptionView)?.apply {
                text = item.sessionDescription
            }
            findViewById<TextView>(R.id.sessionCountView)?.apply {
                val res = context.resources
                // The counts line is the topic icon string, the formatted topicNum, three spaces,
                // the comment icon string and the formatted commentCount; both numbers go through
                // StringUtil.formatNumberWithUnit with 10000 and true.
                text = SpannableStringBuilder()
                    .append(res.getString(R.string.icon_tiezi_e6a8)).append(" ")
                    .append(StringUtil.formatNumberWithUnit(item.topicNum, 10000, true)).append("   ")
                    .append(res.getString(R.string.icon_pinglun_e6a9)).append(" ")
                    .append(StringUtil.formatNumberWithUnit(item.commentCount, 10000, true))
            }
            findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                removeAllViews()
                // The layout manager and adapter are replaced on every bind rather than reused
                // from the recycled holder.
                layoutManager =
                    LinearLayoutManager(this@ForumSessionGroupForPostTopicAdapter.mContext)
                // With nested scrolling off, the inner list does not join in scrolling with the
                // outer list.
                isNestedScrollingEnabled = false

                val adapter = ForumSessionGroupItemForPostTopicAdapter()
                adapter.bindToRecyclerView(this)
                val subSessionList = item.getSubSessionList()
                // Null and empty sub-session lists are handled the same way: the inner list is
                // hidden and its adapter gets null data.
                if (subSessionList == null || subSessionList.isEmpty()) {
                    visibility = View.GONE
                    adapter.setNewData(null)
                } else {
                    visibility = View.VISIBLE
                    adapter.setNewData(subSessionList)
                }
            }
        }
        // postView has its own listener, so a tap on it starts posting instead of opening the
        // session.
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
        // When AppSettings.isUserIdEmpty() is true, only LoginActivity starts; otherwise
        // EditTopicActivity gets the session's emotion, sessionId and sessionName through
        // getStartIntentForLocal.
        if (AppSettings.isUserIdEmpty()) {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            mContext.startActivity(
                EditTopicActivity.getStartIntentForLocal(
                    mContext,
                    entity.emotion, entity.sessionId,
                    entity.sessionName
                )
            )
        }
    }

}
