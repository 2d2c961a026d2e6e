/*
 * Binds one trade listing to a recycled list row. The row's views are looked up lazily on first
 * use, then bindItem fills them from the item's TradeEntity and installs a click handler that
 * opens the trade's detail screen.
 */
package com.norvinor.market.main.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.ui.activity.TradeDetailActivity
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.GlideImageLoader

/**
 * 模块风格36-福利版+交易
 */
class ModuleWelfareTradeStyle36ViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {

    /**
     * Each lazy view is resolved with findViewById on first access and cached for the holder's
     * lifetime, so later binds skip the lookup.
     */
    private val rootLayout: View by lazy {
        itemView.findViewById(R.id.rl_root)
    }

    private val iconView: ImageView by lazy {
        itemView.findViewById(com.beizi.ad.R.id.iv_icon)
    }
    private val nameView: TextView by lazy {
        itemView.findViewById(R.id.tv_name)
    }
    private val contentView: TextView by lazy {
        itemView.findViewById(R.id.tv_content)
    }
    private val priceView: TextView by lazy {
        itemView.findViewById(R.id.tv_price)
    }
    private val originalPriceView: TextView by lazy {
        itemView.findViewById(R.id.tv_original_price)
    }
    private val timeView: TextView by lazy {
        itemView.findViewById(R.id.tv_time)
    }
    private val sizeView: TextView by lazy {
        itemView.findViewById(R.id.tv_size)
    }
    private val categoryView: TextView by lazy {
        itemView.findViewById(R.id.tv_category)
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun bindItem(itemData: ModuleItemModel?) {
        // Returns without touching the views when the item or its viewData is null, which leaves
        // the row showing whatever the previous bind set.
        val data = itemData?.viewData ?: return
        // viewData must be a TradeEntity; any other type makes this cast throw.
        val  tradeEntity = data as TradeEntity
        // The dimension is converted to whole pixels and used as the icon's corner radius.
        val radius = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        GlideImageLoader.loadRectImage(context, tradeEntity.icon, iconView, R.drawable.ic_default_for_app_icon, radius)
        nameView.text = tradeEntity.gameName
        contentView.text = tradeEntity.title
        categoryView.text = tradeEntity.category
        sizeView.text = FileSizeFormatter.formatter.formatSizeWithUnits(tradeEntity.fileSize)
        // Float division by 100 followed by Float.toString, so money 1999 shows "19.99" and money
        // 500 shows "5.0".
        priceView.text = (tradeEntity.money.toFloat() / 100).toString()
        originalPriceView.text = "￥" + FormatUtils.formatYuan(tradeEntity.accountTotalPay / 100)
        // Strike-through is added to the existing paint flags.
        originalPriceView.paint.flags = originalPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        timeView.text = formatArbiterDate(tradeEntity)
        // setOnClickListener replaces the previous listener, so a recycled row always opens the
        // trade captured in this bind.
        rootLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("tradeId", tradeEntity.id)
            bundle.putInt("type", TradeDetailActivity.TYPE_QUERY)
            val intent = Intent(context, TradeDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    /**
     * Formats ArbiterDate to minute precision through DateUtils.
     */
    fun formatArbiterDate(item: TradeEntity): String {
        return DateUtils.formatDateMinute(item.ArbiterDate)
    }
}
