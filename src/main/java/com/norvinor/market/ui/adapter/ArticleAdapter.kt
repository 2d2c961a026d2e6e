/*
 * Binds article entities into rows with a title, content parsed from UBB markup, a normalized
 * date, an optional cover image and an optional type label. When isDisplayType is set, the
 * type-name map is built once at construction from AppSettings, falling back to five built-in
 * names. A row click calls the registered callback when one exists; otherwise it opens
 * ArticleDetailActivity with the article id.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.databinding.ItemArticleBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAppIcon
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.activities.AppSettings
import app.ubb.UbbParsedContent
import kotlin.collections.HashMap

class ArticleAdapter(isDisplayType: Boolean = false) :
    BaseBindingAdapter<ArticleEntity, ItemArticleBinding>(null) {
    /**
     * Stays null when isDisplayType is false, so getTypeName returns null and every row hides its
     * type label.
     */
    private var typeNames = if (isDisplayType) {
        loadTypeNames()
    } else {
        null
    }

    private fun loadTypeNames(): HashMap<Int, String> {
        val typeNames = hashMapOf(
            Pair(1, "游戏评测"),
            Pair(2, "游戏攻略"),
            Pair(3, "活动公告"),
            Pair(4, "维护公告"),
            Pair(5, "停服公告"),
        )
        val data = AppSettings.getArticleType()
        // Only an empty stored setting keeps the built-in names.
        if (data.isEmpty()) {
            return typeNames
        }
        try {
            // The defaults are cleared before parsing, so if parsing throws, the map holds only
            // the entries read so far, possibly none.
            typeNames.clear()
            val arrays = JSON.parseArray(data, JSONObject::class.java)
            for (jsonObject in arrays) {
                // fastjson's getIntValue gives 0 for a missing TypeId, and a repeated TypeId keeps
                // the last name read.
                val typeId = jsonObject.getIntValue("TypeId")
                val typeName = jsonObject.getString("TypeName")
                typeNames.put(typeId, typeName)
            }
        } catch (e: Exception) {
        }
        return typeNames
    }

    private fun getTypeName(typeId: Int): String? {
        return typeNames?.get(typeId)
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemArticleBinding>,
        item: ArticleEntity?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.tvTitle.text = item.title
        binding.tvContent.text = UbbParsedContent(mContext, item.content).text
        binding.tvTime.text = DateUtils.normalizeDate(item.postDate)
        // A blank cover hides the image; otherwise it is loaded with a 10dp corner radius.
        if (item.cover.isBlank()) {
            binding.ivImg.setGone()
        } else {
            binding.ivImg.setVisible()
            binding.ivImg.loadAppIcon(item.cover, binding.getDimensionSize(R.dimen.dp_10))
        }
        getTypeName(item.type).let {
            // A missing or blank name hides both the type text and its dot separator.
            if (it.isNullOrBlank()) {
                binding.typeView.setGone()
                binding.typeDotView.setGone()
            } else {
                binding.typeView.setVisible()
                binding.typeDotView.setVisible()
                binding.typeView.text = it
            }
        }
        binding.root.setOnClickListener {
            itemClickCallback?.invoke(item)
            // When a callback is set, it replaces the default navigation to the detail page.
            if (itemClickCallback == null) {
                val intent = Intent(mContext, ArticleDetailActivity::class.java)
                intent.putExtra("id", item.articleId)
                it.context.startActivity(intent)
            }
        }
    }

    /**
     * Read at click time, so a callback set after rows are bound still applies to them.
     */
    private var itemClickCallback: ((item: ArticleEntity) -> Unit)? = null

    fun setItemClickCallback(callback: (item: ArticleEntity) -> Unit) {
        itemClickCallback = callback
    }
}
