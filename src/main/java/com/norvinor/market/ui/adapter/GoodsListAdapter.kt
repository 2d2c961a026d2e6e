/*
 * Binds goods rows in a quick-adapter list and sizes each cover image to a fixed width, with a
 * height that keeps the image's aspect ratio. The image's size is not known at first, so the first
 * bind of an item fetches the bitmap on an IO coroutine. That fetch records the width and height
 * in sizeMap under the icon URL and asks for the row to be rebound on the main thread. The second
 * bind then finds the size and lays out the whole row. The background fetch and the main-thread
 * bind share sizeMap, so it is synchronized.
 */
package com.norvinor.market.ui.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.marginEnd
import com.norvinor.core.getScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.GoodsEntity
import com.norvinor.market.ui.activity.GoodsDetailActivity
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class GoodsListAdapter(data: MutableList<GoodsEntity>, private val itemWidth: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_goods, data) {

    /**
     * Maps each icon URL to its bitmap width and height; Pair(0, 0) marks a failed fetch, so that
     * icon is not fetched again and its row binds with no cover.
     */
    private val sizeMap = Collections.synchronizedMap(mutableMapOf<String, Pair<Int, Int>>())

    override fun convert(helper: BaseViewHolder, item: GoodsEntity) {
        val iconView = helper.getView<ImageView>(R.id.goods_pic)
        val imageWidth = ScreenUtils.dpToPx(130f)

        // 当组件宽度大于0，需要设置组件宽度
        if (itemWidth > 0) {
            helper.itemView.layoutParams.width = itemWidth
            helper.itemView.marginEnd = ScreenUtils.dpToPx(15F)
        }

        // 若sizeMap中已有宽高，按比例指定iconView尺寸
        sizeMap[item.icon]?.let { (width, height) ->
            // 获取到图片宽高，按比例计算高度
            if (width > 0 && height > 0) {
                // Width is fixed and height follows the bitmap's ratio: with imageWidth 390 px and
                // a 400x600 bitmap, height is 390*600/400 = 585 px, using integer division. The
                // new params replace the layout's own and center the image in its parent.
                iconView.layoutParams =
                    RelativeLayout.LayoutParams(imageWidth, imageWidth * height / width).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                iconView.loadCover(item.icon, false)
            }
        } ?: run {
            // 需要请求获取宽高
            loadImage(item)
            // Returning here skips the text and click binding on this pass; the notifyItemChanged
            // from loadImage brings the row back through convert once the size is stored.
            return
        }

        helper.itemView.post {
            AppLogger.info("item.height=${helper.itemView.height}")
        }

        helper.setText(R.id.goodTitle, item.title)
            .setText(R.id.price, "${item.discountPrice}金币")

        if (item.onSaleNum == 0) {
            helper.setGone(R.id.sale_out, true)
        } else {
            helper.setGone(R.id.sale_out, false)
        }
        helper.itemView.setOnClickListener { v -> openDetail(item, v) }
    }

    private fun loadImage(entity: GoodsEntity) {
        entity.icon?.let { icon ->
            getScope().launch(Dispatchers.IO) {
                var target: com.bumptech.glide.request.FutureTarget<Bitmap>? = null
                val bitmap: Bitmap? = try {
                    target = com.bumptech.glide.Glide.with(AppApplication.getInstance()).asBitmap()
                        .load(GlideUtils.createGlideUrl(icon)).submit()
                    // get() blocks this IO coroutine until Glide decodes the bitmap or throws, and
                    // any exception counts as no image.
                    target.get()
                } catch (e: Exception) {
                    null
                }

                if (bitmap == null) {
                    sizeMap[icon] = Pair(0, 0)
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    sizeMap[icon] = Pair(width, height)
                    try {
                        // Only the size was needed, so the target is cleared to let Glide release
                        // the bitmap.
                        com.bumptech.glide.Glide.with(AppApplication.getInstance()).clear(target)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    val index = data.indexOf(entity)
                    // Adapter positions count header views first, so the data index is offset by
                    // headerLayoutCount.
                    val size = headerLayoutCount + index
                    // notifyItemChanged has to run on the main thread, hence the switch from IO.
                    withContext(Dispatchers.Main) {
                        notifyItemChanged(size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    private fun openDetail(item: GoodsEntity, view: View) {
        GoodsDetailActivity.startActivity(mContext, item.goodId)
    }
}
