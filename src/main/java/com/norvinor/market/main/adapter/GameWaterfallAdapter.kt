/*
 * Binds game entries into a waterfall grid where each cover's height follows an aspect ratio. When
 * a cover's size is not yet known, convert shows a gray placeholder at a default ratio and calls
 * loadImage. loadImage fetches the bitmap on the IO dispatcher, stores its width and height in
 * coverSizeCache, then rebinds that row on the main thread. On that rebind, convert finds the
 * cached size and either sizes and loads the real cover or, for a failed fetch cached as 0:0,
 * keeps the placeholder. parseClassType sets classType, which picks the stored ratio that takes
 * priority over the cover's own size.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.getScope
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemReviewGameWaterfallViewBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.ruffian.library.widget.RTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import java.util.Collections

/**
 * 游戏瀑布流适配器
 */
class GameWaterfallAdapter : BaseBindingAdapter<AppModel, ModuleItemReviewGameWaterfallViewBinding>() {

    /**
     * Key passed to EmulatorSharePreference.getCoverRatio; stays 0 when parseClassType was never
     * called or could not parse its input.
     */
    private var classType: Int = 0
    /**
     * Maps cover URL to pixel size. It is synchronized because IO coroutines write to it while
     * convert reads it on the main thread. A (0, 0) entry marks a failed load so the cover is not
     * fetched again on every bind; entries are never removed.
     */
    private val coverSizeCache = Collections.synchronizedMap(mutableMapOf<String, Pair<Int, Int>>())

    /**
     * 跳转详情
     */
    private fun jumpToApp(model: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(view.context, model.appId, model.platform)
    }

    /**
     * 处理封面数据错误
     */
    private fun applyDefaultCover(
        binding: ModuleItemReviewGameWaterfallViewBinding,
        defaultRatio: Pair<Int, Int>?
    ) {
        // With no stored ratio the fallback is 4:3; since width 4 is not below height 3, the
        // platform label gets the dp_10 top margin.
        val ratioText: String
        if (defaultRatio == null) {
            setPlatformMargin(binding.platformView, 4, 3)
            ratioText = "4:3"
        } else {
            setPlatformMargin(binding.platformView, defaultRatio.first, defaultRatio.second)
            ratioText = "${defaultRatio.first}:${defaultRatio.second}"
        }
        // lp and lpC are the same object. Setting height to 0 lets ConstraintLayout derive the
        // height from dimensionRatio, and assigning layoutParams back requests a new layout.
        binding.coverImageView.apply {
            layoutParams?.let { lp ->
                val lpC = this.layoutParams as ConstraintLayout.LayoutParams
                lp.height = 0
                lpC.dimensionRatio = ratioText
                this.layoutParams = lp
            }
            this.setImageResource(R.color.silver_f2)
        }
        binding.defaultIconView.setVisible()
    }

    /**
     * 分析图片
     */
    private fun loadImage(appModel: AppModel) {
        // With a null cover nothing is fetched or cached, so each bind of such an item shows the
        // placeholder again.
        val cover = appModel.appCover ?: return
        // Runs on IO because future.get() below blocks until Glide has decoded the bitmap.
        getScope().launch(Dispatchers.IO) {
            val future = try {
                Glide
                    .with(AppApplication.getInstance())
                    .asBitmap()
                    .load(GlideUtils.createGlideUrl(cover))
                    .submit()
            } catch (e: Exception) {
                null
            }
            // Any failure here, or a null future from the submit step, leaves bitmap null.
            val bitmap = try {
                future?.get()
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) {
                // Caching (0, 0) sends later binds to the placeholder branch of convert instead of
                // calling loadImage again.
                coverSizeCache[cover] = Pair(0, 0)
            } else {
                coverSizeCache[cover] = Pair(bitmap.width, bitmap.height)
                // Only the dimensions are kept, so the bitmap is released back to Glide right
                // away.
                try {
                    Glide.with(AppApplication.getInstance())
                        .clear(future)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 尺寸已缓存，回到主线程刷新该条目
            try {
                withContext(
                    Dispatchers.Main
                ) {
                    // The position is looked up again after loading because the list may have
                    // changed meanwhile. If the item is gone, indexOf gives -1 and nothing is
                    // refreshed. The header count is added because notifyItemChanged works in
                    // adapter positions.
                    val position = data.indexOf(appModel)
                    val headerCount = getHeaderLayoutCount()
                    if (position >= 0) {
                        notifyItemChanged(position + headerCount)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置平台名称间距
     */
    private fun setPlatformMargin(platformView: RTextView, width: Int, height: Int) {
        // Portrait covers (height > width) get dp_30 and all others get dp_10. For example, 3:4
        // gives dp_30, while 16:9 or 1:1 gives dp_10.
        platformView.layoutParams?.let {
            val lp = it as ViewGroup.MarginLayoutParams
            lp.topMargin = if (height > width) {
                getDimensionSize(R.dimen.dp_30)
            } else {
                getDimensionSize(R.dimen.dp_10)
            }
            platformView.layoutParams = lp
        }
    }

    override fun convert(
        holder: BaseBindingViewHolder<ModuleItemReviewGameWaterfallViewBinding>,
        appModel: AppModel?
    ) {
        val appModel = appModel ?: return
        // Found by equality in data; an item not found gives -1, which also falls under the
        // position < 2 case below.
        val position = data.indexOf(appModel)

        holder.binding.root.layoutParams?.let {
            val lp = it as ViewGroup.MarginLayoutParams
            lp.leftMargin = getDimensionSize(R.dimen.dp_5)
            lp.rightMargin = getDimensionSize(R.dimen.dp_5)
            // The first two data items get an extra dp_15 top margin; every later item gets 0.
            lp.topMargin = if (position < 2) {
                getDimensionSize(R.dimen.dp_15)
            } else {
                0
            }
            lp.bottomMargin = getDimensionSize(R.dimen.dp_10)
            holder.binding.root.layoutParams = lp
        }

        // 应用名称
        holder.binding.nameView.text = appModel.appName

        // 平台名称
        holder.binding.platformView.text = if (appModel.platform == 2) {
            // The name comes from the item's own classType, not from the adapter's classType
            // field.
            EmulatorUtil.getInstance().getEmulatorName(appModel.classType)
        } else {
            "安卓"
        }

        // 语言
        val languageView = holder.binding.languageView
        // The language row appears only for platform 2 and is removed from layout for every other
        // platform.
        if (appModel.platform == 2) {
            languageView.setVisible()
            languageView.bindLanguage(
                appModel,
                showAll = true
            )
        } else {
            languageView.setGone()
        }

        // 封面图
        val coverImageView = holder.binding.coverImageView
        var defaultRatioModel: Pair<Int, Int>? = null
        // If reading the stored ratio fails, the value stays null and sizing falls back to the
        // cached cover size or 4:3.
        try {
            defaultRatioModel = EmulatorSharePreference.getCoverRatio(classType)
        } catch (e: Exception) {
        }
        // There are three cases: null means the cover was never measured, positive values mean it
        // loaded, and (0, 0) means loading failed.
        val cacheCoverSize = coverSizeCache[appModel.appCover]
        if (cacheCoverSize == null) {
            applyDefaultCover(holder.binding, defaultRatioModel)
            loadImage(appModel)
        } else if (cacheCoverSize.first > 0 && cacheCoverSize.second > 0) { // 正常
            coverImageView.apply {
                layoutParams?.let { lp ->
                    val lpC = this.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = 0
                    val ratioText: String
                    // A stored ratio wins over the real size. With a stored (16, 9) and a 300x400
                    // cover, the view shows 16:9 with dp_10. With no stored ratio, the same cover
                    // gives "300:400" and dp_30.
                    if (defaultRatioModel != null) {
                        setPlatformMargin(
                            holder.binding.platformView,
                            defaultRatioModel.first,
                            defaultRatioModel.second
                        )
                        ratioText =
                            "${defaultRatioModel.first}:${defaultRatioModel.second}"
                    } else {
                        setPlatformMargin(
                            holder.binding.platformView,
                            cacheCoverSize.first,
                            cacheCoverSize.second
                        )
                        ratioText = "${cacheCoverSize.first}:${cacheCoverSize.second}"
                    }
                    lpC.dimensionRatio = ratioText
                    this.layoutParams = lp
                }
                holder.binding.defaultIconView.setGone()
                coverImageView.loadCover(
                    appModel.appCover, false
                )
            }
        } else {
            // A cached (0, 0) from a failed fetch shows the placeholder without retrying.
            applyDefaultCover(holder.binding, defaultRatioModel)
        }

        // 视频
        val videoPlayView = holder.binding.videoPlayView
        // The play indicator shows only when the item has a non-empty video value.
        if (appModel.appVideo.isNullOrEmpty()) {
            videoPlayView.setGone()
        } else {
            videoPlayView.setVisible()
        }

        // 下载
        val downloadButton = holder.binding.downloadButton
        DownloadHandleHelper
            .attachDownloadButtonFromView(
                downloadButton, appModel
            )

        // The listener is set on every bind so that a recycled holder opens the model it currently
        // shows.
        holder.binding.root.setOnClickListener { jumpToApp(appModel, it) }
    }

    /**
     * 解析打开模拟器
     */
    fun parseClassType(classType: String?) {
        // A null or blank value gives 0, "3,5" gives 3, "7" gives 7, and "abc" gives 0.
        try {
            this.classType = if (classType.isNullOrBlank()) {
                0
            } else {
                if (classType.contains(",")) {
                    classType.split(",")[0].toIntOrNull() ?: 0
                } else {
                    classType.toIntOrNull() ?: 0
                }
            }
        } catch (e: Exception) {
            this.classType = 0
        }
    }


}
