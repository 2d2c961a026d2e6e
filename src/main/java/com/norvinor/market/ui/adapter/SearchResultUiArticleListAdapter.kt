/*
 * Binds article search results into rows, where each ArticleEntity fills a title, a UBB-parsed
 * content preview, a type label, a date from DateUtils.normalizeDate and a cover image. The type
 * label is looked up in a map that is built once in the constructor. Type names that change in
 * AppSettings later are not picked up by an adapter that already exists.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import app.ubb.UbbParsedContent

class SearchResultUiArticleListAdapter : BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    constructor(data: List<ArticleEntity>?) : super(R.layout.item_search_result_ui_article_list, data) {
        // This runs after the property initializers, so the empty map from the field declaration
        // is replaced by the loaded one.
        typeNames = loadTypeNames()
    }

    /** 默认false，为true时隐藏首项的顶部视图 */
    private var showTopDivider = false

    private var typeNames = HashMap<Int, String>()

    /**
     * 加载类型名称
     */
    private fun loadTypeNames(): HashMap<Int, String> {
        // These default id-to-name pairs are returned unchanged when AppSettings holds no stored
        // type list.
        val map = hashMapOf(
            1 to "游戏评测", 2 to "游戏攻略",
            3 to "活动公告", 4 to "维护公告",
            5 to "停服公告"
        )
        val value = AppSettings.getArticleType()
        if (value.isEmpty()) return map
        try {
            // The map is cleared before parsing, so once a stored value exists the defaults are
            // dropped; if parsing throws, the map keeps only the entries added before the failure,
            // possibly none.
            map.clear()
            JSON.parseArray(value, JSONObject::class.java).forEach {
                val typeId = it.getIntValue("TypeId")
                val typeName = it.getString("TypeName")
                // A later entry with the same TypeId overwrites an earlier one.
                map[typeId] = typeName
            }
        } catch (e: Exception) {
            // ignore
        }
        return map
    }

    /**
     * 获取类型名称
     */
    private fun getTypeName(typeId: Int): String? {
        // Returns null for an id that is absent from the map, so tv_type is given null text.
        return typeNames[typeId]
    }

    override fun convert(helper: BaseViewHolder, item: ArticleEntity) {
        val position = helper.layoutPosition
        // The flag passed for v_top is true only for the row at layout position 0 while
        // showTopDivider is set; every other row passes false, which also resets recycled holders.
        if (position == 0 && showTopDivider) {
            helper.setGone(R.id.v_top, true)
        } else {
            helper.setGone(R.id.v_top, false)
        }
        // The visibility flag for tv_top depends only on status being 99, and the rest of the
        // chain sets text and colour on the same holder.
        helper.setGone(R.id.tv_top, item.status == 99)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, UbbParsedContent(mContext, item.content).text)
            .setText(R.id.tv_type, getTypeName(item.type))
            .setTextColor(R.id.tv_type, AppSettings.getPrimaryColor())
            .setText(R.id.tv_time, " · " + DateUtils.normalizeDate(item.postDate))
        val ivImg = helper.getView<ImageView>(R.id.iv_img)
        // dp_5 is resolved to pixels before it is passed to the image loader.
        GlideImageLoader.loadAppIcon(mContext, item.cover, ivImg, mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
    }
}
