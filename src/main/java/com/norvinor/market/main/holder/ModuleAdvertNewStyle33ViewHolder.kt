/*
 * Binds an AppModel into a coloured card in a horizontal list, after returning early when there is
 * no data. Margins depend on where the item sits in the adapter. One of four colour arrays is
 * picked by position and parsed into colorList. Entry 0 of that list fills the rounded background.
 * Entry 1 goes to the icon loader, and entries 2 and 3 go to the download button. A click on the
 * card jumps by the app's id and platform.
 */
package com.norvinor.market.main.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper

class ModuleAdvertNewStyle33ViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) :
    ModuleViewHolder(adapter, itemView) {

    private val mRootLayout by lazy { itemView.findViewById<View>(R.id.rl_root) }
    private val mIconView by lazy { itemView.findViewById<ImageView>(com.beizi.ad.R.id.iv_icon) }
    private val mNameView by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
    private val mDownloadButton by lazy { itemView.findViewById<ProgressBar>(R.id.download) }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun bindItem(itemData: ModuleItemModel?) {
        // Only a null item or a null viewData returns early; any other viewData must be an
        // AppModel for the cast to succeed.
        val appModel = itemData?.viewData as AppModel? ?: return

        // 计算margin
        val layoutParams = mRootLayout.layoutParams
        layoutParams?.let {
            // The cast requires the parent to supply MarginLayoutParams.
            val params = it as ViewGroup.MarginLayoutParams
            val spaceValue = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            // With s = dp_5 in pixels, the first item gets a left margin of 3s and the others 2s.
            // The last item gets a right margin of 3s and the others 0, so gaps between cards are
            // 2s and both list ends are 3s.
            params.leftMargin = if (adapterPosition == 0) spaceValue * 3 else spaceValue * 2
            params.rightMargin = if (adapterPosition == adapter.itemCount - 1) spaceValue * 3 else 0
            params.topMargin = spaceValue * 3
            params.bottomMargin = spaceValue * 2
            // Assigning layoutParams back makes the view request a new layout with the changed
            // margins.
            mRootLayout.layoutParams = it
        }

        // 加载渐变颜色数据
        val index = adapterPosition % 4
        // getIdentifier returns 0 when no array with this name exists in that package, and
        // getStringArray(0) then throws Resources.NotFoundException.
        val colorArrayId = context.resources.getIdentifier(
            "gradient_color_33_${index + 1}",
            "array",
            "com.norvinor.gamebox"
        )
        // The code below reads indices 0 to 3, so each array needs at least four entries, each a
        // string Color.parseColor accepts.
        val resColorList = context.resources.getStringArray(colorArrayId)
        val colorList = ArrayList<Int>()
        resColorList.forEach { color ->
            colorList.add(Color.parseColor(color))
        }

        // 背景
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.dp_5)
        gradientDrawable.setColor(colorList[0])
        mRootLayout.background = gradientDrawable

        // 图标
        GlideImageLoader.loadTransformedImage(
            context,
            appModel.appIcon,
            mIconView,
            R.drawable.ic_default_for_app_icon,
            ScreenUtils.pxToDp(context.resources.getDimension(R.dimen.dp_10)),
            ScreenUtils.pxToDp(context.resources.getDimension(R.dimen.dp_1)),
            colorList[1]
        )

        mNameView.text = NormalUtil.truncateLabel(appModel.appName, 5)
        mDownloadButton.setColors(colorList[2], colorList[3])
        // Links the button to this app's download handling, so its state follows the app passed
        // in.
        DownloadHandleHelper
            .attachDownloadButtonFromView(
                mDownloadButton,
                appModel
            )

        itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(context, appModel.appId, appModel.platform)
        }
    }

}
