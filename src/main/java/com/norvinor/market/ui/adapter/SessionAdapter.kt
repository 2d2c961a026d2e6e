/*
 * Binds a forum session row. It shows the name and the total topic count, formatted with a
 * threshold of 10000. The daily topic count is shown in parentheses with a threshold of 1000 and
 * tinted with the app's primary colour, and it is hidden unless it is above zero.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import app.activities.AppSettings
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SessionAdapter(layoutResId: Int) : BaseQuickAdapter<SessionEntity, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SessionEntity) {

        helper.setText(R.id.nameTv, item.sessionName)
            .setText(R.id.topicNumTv, StringUtil.formatNumberWithUnit(item.topicNum, 10000, true))
            .setText(R.id.dayTopicNumTv, "(${StringUtil.formatNumberWithUnit(item.dayTopicNum, 1000, false)})")
            .setTextColor(R.id.dayTopicNumTv, AppSettings.getPrimaryColor())
            .setGone(R.id.dayTopicNumTv, item.dayTopicNum > 0)
        // The point marker is visible only when hasSigned is true.
        helper.setGone(R.id.point, item.hasSigned)
        GlideImageLoader.loadRectImage(mContext, item.sessionIcon, helper.getView<ImageView>(R.id.iconIv), R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))

    }


}
