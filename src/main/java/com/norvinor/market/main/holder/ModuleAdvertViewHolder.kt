/*
 * Binds an AdvertEntity into a fixed-width card with a drawn shadow and fills in its cover, title,
 * subtitle and score. Clicking the card builds a count request and then jumps to the advertised
 * app. The card width is the screen width minus dp_30. The shadow radius is taken off the
 * horizontal margins and given back as side padding.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback2.EmptyCallback
import com.norvinor.core.graphics.ShadowDrawable.ShadowDrawableBuilder
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AdvertEntity
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.lzy.okgo.request.GetRequest
import net2.HttpRequestFactory

class ModuleAdvertViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) :
    ModuleViewHolder(adapter, itemView) {

    override fun bindItem(itemData: ModuleItemModel?) {
        // A null item or null viewData leaves the holder unbound; a non-null viewData must be an
        // AdvertEntity.
        if (itemData?.viewData == null) {
            return
        }
        val advertEntity = itemData.viewData as AdvertEntity? ?: return

        val position = adapterPosition
        val padding = context.resources.getDimensionPixelOffset(R.dimen.dp_15)
        val innerPadding = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        val shadowRadius = context.resources.getDimension(R.dimen.dp_5)


        val layoutParams = itemView.layoutParams
        layoutParams?.let {
            val params = it as ViewGroup.MarginLayoutParams
            // For example, on a 1080 px wide screen with dp_30 = 30 px, every card is 1050 px
            // wide.
            it.width = ScreenUtils.getScreenWidth() -
                    context.resources.getDimensionPixelOffset(R.dimen.dp_30)
            params.topMargin = padding
            params.bottomMargin = innerPadding
            // With dp_15 = 15, dp_10 = 10 and dp_5 = 5 px, the first item's left margin is 10 and
            // later items get 5. The last item's right margin is 10 and the others get 0. toInt()
            // truncates any fraction.
            params.leftMargin = ((if (position == 0) padding else innerPadding) - shadowRadius).toInt()
            params.rightMargin = if (position == adapter.itemCount - 1) (padding - shadowRadius).toInt() else 0
            itemView.layoutParams = it
        }

        // 设置内部间距
        itemView.setPadding(
            shadowRadius.toInt(),
            0,
            shadowRadius.toInt(),
            0
        )
        // The shadow is pushed down by dp_2 and the shape corners are rounded by dp_10; the side
        // padding above gives the shadow horizontal room.
        val shadow = ShadowDrawableBuilder(context)
            .setShadowRadius(0, shadowRadius)
            .setShadowColor(ContextCompat.getColor(context, R.color.black_alpha_15))
            .setShadowDiffY(context.resources.getDimension(R.dimen.dp_2))
            .setShapeColor(context.resources.getColor(R.color.theme_color_ffffff_1c222b))
            .setShapeRadius(
                0,
                context.resources.getDimension(R.dimen.dp_10)
            )
        shadow.applyTo(itemView)
        // Each child lookup is null-safe, so a layout without one of these views just skips that
        // field.
        itemView.findViewById<ImageView>(R.id.coverImageView)?.let {
            GlideImageLoader.loadRectImage(
                context,
                advertEntity.advertCover,
                it,
                R.drawable.ic_default_cover,
                context.resources.getDimensionPixelSize(R.dimen.dp_10))
        }
        itemView.findViewById<EllipsizeTextView>(R.id.nameView)?.let {
            it.setContent(advertEntity.advertTitle)
        }
        itemView.findViewById<TextView>(R.id.descriptionView)?.let {
            it.text = advertEntity?.advertSubtitle
        }
        itemView.findViewById<TextView>(R.id.scoreTextView)?.let {
            // The score is shown in its toString form, with no formatting.
            it.text = advertEntity.score.toString()
        }
        // The request is built with the "AdHits" action, the advert's appId and an EmptyCallback.
        // The jump code does not read any result from it.
        itemView.setOnClickListener {
            // 统计广告点击
            (HttpRequestFactory.createGetRequest("gameHomeUrlMethod/Count.aspx", "AdHits")
                .E("Act", "AdHits") as GetRequest<Any>)
                .D("AdId", advertEntity.appId).d(EmptyCallback())

            JumpTypeUtil.jumpByJumpId(
                context,
                advertEntity.appId,
                advertEntity.platform
            )
        }
    }
}
