/*
 * Binds each AppModel into a row that shows either a large layout with a cover image or a small
 * layout with an app icon, chosen by the largeStyle flag that setLargeStyle changes. For a remote
 * cover, the row first shows a placeholder, fetches the bitmap on an IO coroutine, stores its size
 * in coverSizeCache and then rebinds the row; the rebind shows the real cover only if both stored
 * sizes are positive. In delete mode, rows whose platform is 2 get a checkbox ticked from
 * checkedAppIds, and its touches go to checkTouchClickListener. Download progress callbacks fill
 * and empty downloadingAppIds, which picks the pause or play icon.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.AdapterView
import com.norvinor.core.getScope
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemMyEmuGameNewBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.isEmulatorPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget
import kotlin.text.startsWith

class MyEmuGameAdapter : BaseBindingAdapter<AppModel, ItemMyEmuGameNewBinding>() {
    /**
     * Receives the index from data.indexOf, or -1 if that lookup throws, with a null parent and an
     * id of 0.
     */
    var checkTouchClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Receives the item's data index as both position and id.
     */
    var nameClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Its result is returned to the view; with no listener the long click is reported as not
     * consumed.
     */
    var itemLongClickListener: AdapterView.OnItemLongClickListener? = null

    /**
     * 是否为删除模式
     */
    private var deleteMode: Boolean = false

    /**
     * 是否为大风格
     */
    private var largeStyle: Boolean = true

    /**
     * 已勾选的游戏
     */
    private var checkedAppIds: List<Long?>? = null

    /**
     * 正在下载的应用列表
     */
    val downloadingAppIds: MutableList<Long?> = ArrayList()


    /**
     * The style branch sets up the name, type, checkbox and play views; the long-click listener is
     * then attached the same way in both styles.
     */
    override fun convert(
        holder: BaseBindingViewHolder<ItemMyEmuGameNewBinding>,
        item: AppModel?
    ) {
        if (largeStyle) {
            convertLargeStyle(holder, item)
        } else {
            convertSmallStyle(holder, item)
        }
        // The position is looked up in data when the press happens, not when the row is bound. The
        // holder position is used only if indexOf throws.
        holder.binding.root.setOnLongClickListener { view ->
            val position = try {
                data.indexOf(item)
            } catch (e: Exception) {
                holder.absoluteAdapterPosition
            }
            itemLongClickListener?.onItemLongClick(
                null,
                view,
                position,
                position.toLong()
            ) ?: false
        }
    }

    /**
     * 展示没有封面的默认图片
     *
     */
    private fun showDefaultCover(binding: ItemMyEmuGameNewBinding) {
        // A colour resource fills the cover area, and the default icon is shown on top of it.
        binding.coverImageView.setImageResource(R.color.silver_f2)
        binding.defaultIconView.setVisible()
    }

    /**
     * 封面地址对应的宽高缓存
     */
    private val coverSizeCache: MutableMap<String, Pair<Int, Int>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * 获取封面的大小，获取之后刷新item
     *
     */
    private fun loadCoverSize(item: AppModel) {
        // Items without a cover URL start no fetch.
        val url = item.appCover ?: return
        // Runs on IO because target.get() blocks until Glide has loaded the bitmap.
        getScope().launch(Dispatchers.IO) {
            var image: Bitmap? = null
            var target: FutureTarget<Bitmap>? = null
            try {
                target = com.bumptech.glide.Glide.with(AppApplication.getInstance())
                    .asBitmap()
                    .load(GlideUtils.createGlideUrl(url))
                    .submit()
                image = target.get()
            } catch (ex: java.lang.Exception) {
                AppLogger.info("loadImage appModel bitmap Exception=$ex")
            }
            AppLogger.info("loadImage appModel bitmap=$image")
            if (image == null) {
                // A failed or empty load caches (0, 0), so later binds of this URL show the
                // default cover instead of fetching again.
                coverSizeCache[url] = Pair(0, 0)
            } else {
                val width = image.width
                val height = image.height
                AppLogger.info("loadImage appModel width=" + width + "  height=" + height)
                coverSizeCache[url] = Pair(width, height)
                try {
                    // Releases the Glide target once its width and height have been read.
                    com.bumptech.glide.Glide.with(AppApplication.getInstance()).clear(target)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            try {
                // Adapter positions count header rows, so the data index is shifted; for example,
                // data index 3 with one header refreshes position 4.
                val dataIndex: Int = data.indexOf(item)
                val headerIndex: Int = headerLayoutCount
                val index = dataIndex + headerIndex
                // notifyItemChanged must run on the main thread, so the coroutine switches back
                // before calling it.
                withContext(Dispatchers.Main) {
                    notifyItemChanged(index)
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 多选框事件
     *
     */
    private fun bindCheckBox(binding: ItemMyEmuGameNewBinding, item: AppModel) {
        // Only platform-2 items in delete mode get a checkbox; every other row hides both views.
        if (deleteMode && item.platform == 2) {
            binding.checkTouchView.setVisible()
            binding.checkBox.setVisible()
            // The position is captured at bind time and is what checkTouchClickListener receives.
            val itemPosition: Int = try {
                data.indexOf(item)
            } catch (ex: Exception) {
                -1
            }
            // A null checkedAppIds leaves every box unchecked.
            binding.checkBox.isChecked = checkedAppIds?.contains(item.appId) == true
            binding.checkBox.setOnCheckedChangeListener(object :
                SmoothAbstractButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: SmoothAbstractButton,
                    isChecked: Boolean
                ) {
                    // isPressed passes only user touches, so setting isChecked while binding does
                    // not fire a click. A user toggle is routed through checkTouchView, so both
                    // paths reach the same listener.
                    if (buttonView.isPressed) {
                        binding.checkTouchView.performClick()
                    }
                }
            })
            binding.checkTouchView.setOnClickListener { view ->
                checkTouchClickListener?.onItemClick(
                    null,
                    view,
                    itemPosition,
                    0L
                )
            }
        } else {
            binding.checkTouchView.setGone()
            binding.checkBox.setGone()
        }
    }

    /**
     * 处理下载或启动按钮
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePlayView(binding: ItemMyEmuGameNewBinding, item: AppModel) {
        // Rows not in downloadingAppIds hide the progress button and show a play icon; downloading
        // rows show the pause icon and the button.
        if (!downloadingAppIds.contains(item.appId)) {
            binding.btnDownload.setGone()
            val playIcon = if (item.isEmulatorPlatform()) {
                R.drawable.icon_emu_star
            } else {
                R.drawable.ic_download
            }
            binding.smallPlayIconView.setImageResource(playIcon)
            binding.largePlayIconView.setImageResource(playIcon)
        } else {
            binding.smallPlayIconView.setImageResource(R.drawable.icon_emu_pause)
            binding.largePlayIconView.setImageResource(R.drawable.icon_emu_pause)
            binding.btnDownload.setVisible()
        }

        // One listener serves the root and both icons. It forwards the tap to btnDownload, then
        // drops the id from the downloading list and rebinds every row.
        val clickListener = View.OnClickListener { view ->
            binding.btnDownload.performClick()
            if (view.isVisible() || binding.btnDownload.isVisible()) {
                downloadingAppIds.remove(item.appId)
                notifyDataSetChanged()
            }
        }
        binding.root.setOnClickListener(clickListener)
        binding.smallPlayIconView.setOnClickListener(clickListener)
        binding.largePlayIconView.setOnClickListener(clickListener)

        binding.btnDownload.setColors(
            binding.btnDownload.getColorCompat(R.color.theme_color_ffffff_f2f2f2),
            binding.btnDownload.getColorCompat(R.color.color_primary)
        )
        // A colour int of 0 is fully transparent, so the button shows progress with no visible
        // text.
        binding.btnDownload.setTextColor(0)
        DownloadHandleHelper.bindDownloadButton(
            binding.btnDownload,
            item
        )
        binding.btnDownload.setOnProgressChangeListener(object :
            ProgressBar.OnProgressChangeListener {
            override fun onProgressChanged(value: Int) {
                try {
                    // Progress below 100 marks the item as downloading, and 100 or more unmarks
                    // it. For example, 40 adds the id and rebinds the row with the pause icon, and
                    // 100 removes it. The contains checks make only the first crossing trigger a
                    // rebind.
                    if (value < 100) {
                        if (!downloadingAppIds.contains(item.appId)) {
                            downloadingAppIds.add(item.appId)
                            var index = data.indexOf(item)
                            notifyItemChanged(index)
                        }
                    } else {
                        if (downloadingAppIds.contains(item.appId)) {
                            downloadingAppIds.remove(item.appId)
                            val index = data.indexOf(item)
                            notifyItemChanged(index)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取item相关描述
     *
     */
    private fun getType(item: AppModel): String {
        // Platform 2 takes the emulator name from classType; any other platform gets the fixed
        // Android label.
        val type: String = if (item.platform == 2) {
            val emulatorType = EmulatorUtil.instance.getEmulatorName(item.classType)
            emulatorType
        } else {
            "安卓"
        }
        return type
    }

    /**
     * 转换为大风格
     *
     */
    private fun convertLargeStyle(
        holder: BaseBindingViewHolder<ItemMyEmuGameNewBinding>,
        item: AppModel?
    ) {
        val binding = holder.binding
        // A recycled holder may still show the other style, so that layout is hidden first.
        binding.smallStyleLayout.setGone()
        if (item == null) {
            // A null item keeps the row's space but shows nothing.
            binding.largeStyleLayout.setInvisible()
            return
        }
        binding.largeStyleLayout.setVisible()
        if (item.appCover == null) {
            AppLogger.info("null")
            showDefaultCover(holder.binding)
        } else {
            item.appCover?.also { cover ->
                if (cover.startsWith("file://", true)) {
                    // 本地封面直接加载
                    binding.defaultIconView.setGone()
                    binding.coverImageView.loadCover(cover, false)
                } else {
                    // No cached entry means show the placeholder and start a fetch. A positive
                    // size loads the cover, and a zero size keeps the default.
                    val pair = coverSizeCache[cover]
                    if (pair == null) {
                        showDefaultCover(holder.binding)
                        loadCoverSize(item)
                    } else {
                        if (pair.first > 0 && pair.second > 0) {
                            binding.defaultIconView.setGone()
                            binding.coverImageView.loadCover(item.appCover, false)
                        } else {
                            // 图片加载失败或者为空,展示默认图
                            showDefaultCover(holder.binding)
                        }
                    }
                }
            } ?: {
                AppLogger.info("null")
                showDefaultCover(holder.binding)
            }
        }
        //游戏名称
        binding.largeNameView.text = item.appName
        // The index is resolved when the name is tapped, or -1 if indexOf throws.
        binding.largeNameView.setOnClickListener { view: View ->
            val itemIndex: Int = try {
                data.indexOf(item)
            } catch (ex: java.lang.Exception) {
                -1
            }
            nameClickListener?.onItemClick(null, view, itemIndex, itemIndex.toLong())
        }
        //平台/模拟器类型
        binding.largeTypeView.text = getType(item)
        // These run last in both styles, so checkbox and download state override nothing set
        // above.
        bindCheckBox(binding, item)
        updatePlayView(binding, item)
    }

    /**
     * 转换为小风格
     *
     */
    private fun convertSmallStyle(
        holder: BaseBindingViewHolder<ItemMyEmuGameNewBinding>,
        item: AppModel?
    ) {
        val binding = holder.binding
        // As in the large style, the other layout is hidden before this one is bound.
        binding.largeStyleLayout.setGone()
        if (item == null) {
            binding.smallStyleLayout.setInvisible()
            return
        }

        // The small style uses the app icon instead of a cover, so it needs no size cache.
        binding.smallStyleLayout.setVisible()
        // 加载appIcon
        binding.iconView.loadAppIcon(
            item.appIcon,
            defaultRes = R.drawable.ic_default_for_app_icon
        )
        binding.smallNameView.text = item.appName
        // Works the same as the large-style name click.
        binding.smallNameView.setOnClickListener { view: View ->
            val itemIndex: Int = try {
                data.indexOf(item)
            } catch (ex: java.lang.Exception) {
                -1
            }
            nameClickListener?.onItemClick(null, view, itemIndex, itemIndex.toLong())
        }
        binding.smallTypeView.text = getType(item)
        bindCheckBox(binding, item)
        updatePlayView(binding, item)
    }

    /**
     * 设置是否展示多选框
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDeleteMode(deleteMode: Boolean) {
        // Rebinds every row so the checkboxes appear or disappear.
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }

    /**
     * 设置是否为大风格
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLargeStyle(largeStyle: Boolean) {
        // Every row must rebind because the style is chosen per bind in convert.
        this.largeStyle = largeStyle
        notifyDataSetChanged()
    }

    /**
     * 设置需要勾选的应用id
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCheckedAppIds(appIdList: List<Long?>?) {
        // Supplying checked ids also turns on delete mode, so the boxes become visible.
        this.deleteMode = true
        checkedAppIds = appIdList
        notifyDataSetChanged()
    }

}
