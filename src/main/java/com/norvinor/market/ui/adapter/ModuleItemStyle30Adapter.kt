/*
 * Builds the pages of a horizontally swiped pager where each page shows four apps in fixed slots,
 * with one page per entry of the outer list. For each page, instantiateItem inflates a layout and
 * binds each slot's icon, name, download bar and click target to one AppModel. It then colors each
 * slot from a string-array resource chosen by page and slot number. Each page uses four
 * consecutive color arrays, so those arrays must keep pace with the page count. The inflated view
 * is itself the page key that isViewFromObject compares and destroyItem removes.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * Takes the context used for inflation, resource lookup and image loading, plus the page data;
 * each inner list feeds one page.
 */
class ModuleItemStyle30Adapter(
    private val mContext: Context,
    private val list: List<List<AppModel>>
) : PagerAdapter() {

    /**
     * There is one page per inner list, so an empty outer list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return list.size
    }

    /**
     * instantiateItem returns the inflated root view as the key, so a view matches its key only
     * when both are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Each page fills the whole width of the pager, so only one page is visible at a time.
     */
    override fun getPageWidth(position: Int): Float {
        return 1f
    }

    /**
     * Builds a page in two passes: it first binds data to slots 1 to 4, then colors the same four
     * slots. The page view is added to the container and returned as its key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without a parent, so the layout_* attributes on its root are not
        // applied here; the view is attached to the container only at the end of this method.
        var layout= LayoutInflater.from(mContext).inflate(R.layout.module_item_home_advert_new_style_30, null)
        // The slots read indexes 0 through 3 of this list. A list shorter than four throws
        // IndexOutOfBoundsException while the page is built, and entries after the fourth are
        // never shown.
        val itemModels = list[position]

        //初始化第一个
        val iv_icon_1 = layout.findViewById(R.id.iv_icon_1) as ImageView
        val pb_download_1 = layout.findViewById(R.id.pb_download_1) as ProgressBar
        val tv_name_1 = layout.findViewById(R.id.tv_name_1) as TextView
        val rl_1 = layout.findViewById<View>(R.id.rl_1)
        // Both the rl_1 view and the icon open the same target through JumpTypeUtil.jumpByJumpId
        // with this app's appId and platform; the lambda reads itemModels at click time.
        rl_1.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[0].appId,itemModels[0].platform)
        }
        // Loads the icon, passing the dp_10 dimension converted to whole pixels as the last
        // argument; all four slots use the same value.
        GlideImageLoader.loadAppIcon(mContext
            , itemModels[0].appIcon
            , iv_icon_1
            , mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        iv_icon_1.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[0].appId,itemModels[0].platform)
        }
        // The name is passed through NormalUtil.truncateLabel with a limit of 5 before it is
        // shown.
        tv_name_1.text = NormalUtil.truncateLabel(itemModels[0].appName, 5)
        // Ties this slot's ProgressBar to the app's download handling; the same view is looked up
        // again further down as pb1 to set its colors.
        DownloadHandleHelper.attachDownloadButtonFromView(pb_download_1,itemModels[0])

        //初始化第二个
        val iv_icon_2 = layout.findViewById(R.id.iv_icon_2) as ImageView
        val pb_download_2 = layout.findViewById(R.id.pb_download_2) as ProgressBar
        val tv_name_2 = layout.findViewById(R.id.tv_name_2) as TextView
        val rl_2 = layout.findViewById<View>(R.id.rl_2)
        // Slots 2 to 4 repeat slot 1 with indexes 1, 2 and 3 and the matching _2, _3 and _4 view
        // ids.
        rl_2.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[1].appId,itemModels[1].platform)
        }
        GlideImageLoader.loadAppIcon(mContext
            , itemModels[1].appIcon
            , iv_icon_2
            , mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        iv_icon_2.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[1].appId,itemModels[1].platform)
        }
        tv_name_2.text = NormalUtil.truncateLabel(itemModels[1].appName, 5)
        DownloadHandleHelper.attachDownloadButtonFromView(pb_download_2,itemModels[1])

        //初始化第三个
        val iv_icon_3 = layout.findViewById(R.id.iv_icon_3) as ImageView
        val pb_download_3 = layout.findViewById(R.id.pb_download_3) as ProgressBar
        val tv_name_3 = layout.findViewById(R.id.tv_name_3) as TextView
        val rl_3 = layout.findViewById<View>(R.id.rl_3)
        rl_3.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[2].appId,itemModels[2].platform)
        }
        GlideImageLoader.loadAppIcon(mContext
            , itemModels[2].appIcon
            , iv_icon_3
            , mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        iv_icon_3.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[2].appId,itemModels[2].platform)
        }
        tv_name_3.text = NormalUtil.truncateLabel(itemModels[2].appName, 5)
        DownloadHandleHelper.attachDownloadButtonFromView(pb_download_3,itemModels[2])

        //初始化第四个
        val iv_icon_4 = layout.findViewById(R.id.iv_icon_4) as ImageView
        val pb_download_4 = layout.findViewById(R.id.pb_download_4) as ProgressBar
        val tv_name_4 = layout.findViewById(R.id.tv_name_4) as TextView
        val rl_4 = layout.findViewById<View>(R.id.rl_4)
        rl_4.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[3].appId,itemModels[3].platform)
        }
        GlideImageLoader.loadAppIcon(mContext
            , itemModels[3].appIcon
            , iv_icon_4
            , mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        iv_icon_4.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context,itemModels[3].appId,itemModels[3].platform)
        }
        tv_name_4.text = NormalUtil.truncateLabel(itemModels[3].appName, 5)
        DownloadHandleHelper.attachDownloadButtonFromView(pb_download_4,itemModels[3])

        /**************渐变色**************/
        //1
        val mModuleItemColor1 = mContext.resources.getIdentifier(
            "gradient_color_30_" + (position * 4 + 1), "array", "com.norvinor.gamebox"
        )
        // The array name is gradient_color_30_ followed by position * 4 + slot. For example, page
        // 0 uses arrays 1 to 4, and page 2, slot 3 uses gradient_color_30_11. The lookup is fixed
        // to the com.norvinor.gamebox package. If no such array exists, getIdentifier returns 0
        // and getStringArray throws Resources.NotFoundException.
        val color_item = mContext.resources.getStringArray(mModuleItemColor1)
        //渐变色
        val mColorAll1: MutableList<Int> = ArrayList()
        // Each entry must be a color string that Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB, or parsing throws IllegalArgumentException. The array needs at least five
        // colors: 0 and 1 for the gradient, 2 for the shadow, and 3 and 4 for the download bar.
        for (item in color_item) {
            mColorAll1.add(Color.parseColor(item))
        }
        // tv_1 is the same rl_1 view bound above; the new drawable replaces any background the
        // layout gave it.
        val tv_1 = layout.findViewById<View>(R.id.rl_1)
        val gd = GradientDrawable()
        // cornerRadii takes x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so slot 1 rounds only its two left corners by dp_15.
        gd.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f,
            0f, 0f,
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15)
        )
        // Only the first two colors form the gradient. subList is a view of mColorAll1, and
        // toIntArray copies it into the array the drawable keeps.
        val gradientsrc1 =  mColorAll1.subList(0, 2)
        gd.colors = (gradientsrc1.toIntArray() )
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The gradient runs from color 0 at the top to color 1 at the bottom.
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        tv_1.background = gd
        //shadow
        val shadow_1 = layout.findViewById<View>(R.id.rl_1_shadow)
        // The shadow view gets a flat fill of color 2 and rounds the same left corners, but with
        // the larger dp_25 radius.
        val gd_1 = GradientDrawable()
        gd_1.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_25), mContext.resources.getDimension(R.dimen.dp_25),
            0f, 0f,
            0f, 0f,
            mContext.resources.getDimension(R.dimen.dp_25), mContext.resources.getDimension(R.dimen.dp_25)
        )
        gd_1.setColor(mColorAll1.get(2))
        shadow_1.background = gd_1
        //progress_pb
        val pb1 = layout.findViewById(R.id.pb_download_1) as com.norvinor.core.widget.ProgressBar//pb_download_1
        // Colors 3 and 4 go to this slot's download bar.
        pb1.setColors(mColorAll1.get(3), mColorAll1.get(4))

        //2
        val mModuleItemColor2 = mContext.resources.getIdentifier(
            "gradient_color_30_" + (position * 4 + 2), "array", "com.norvinor.gamebox"
        )
        val color_item_2 = mContext.resources.getStringArray(mModuleItemColor2)
        //渐变色
        val mColorAll_2: MutableList<Int> = ArrayList()
        for (item in color_item_2) {
            mColorAll_2.add(Color.parseColor(item))
        }
        val tv_2 = layout.findViewById<View>(R.id.rl_2)
        val gd_2 = GradientDrawable()
        // Slot 2 rounds only its top-left and top-right corners, and its shadow below uses the
        // same dp_15 radius rather than dp_25.
        gd_2.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f,
            0f, 0f
        )
        val gradientsrc_2 =  mColorAll_2.subList(0, 2)
        gd_2.colors = (gradientsrc_2.toIntArray())
        gd_2.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd_2.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        tv_2.background = gd_2
        //shadow
        val shadow_2 = layout.findViewById<View>(R.id.rl_2_shadow)
        val gd_2_1 = GradientDrawable()
        gd_2_1.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f,
            0f, 0f
        )
        gd_2_1.setColor(mColorAll_2.get(2))
        shadow_2.background = gd_2_1
        //progress_pb
        val pb2 = layout.findViewById(R.id.pb_download_2) as com.norvinor.core.widget.ProgressBar//pb_download_2
        pb2.setColors(mColorAll_2.get(3), mColorAll_2.get(4))

        // mutate() gives this view its own copy of the layered drawable, so recoloring it does not
        // reach other views or pages that share the same drawable resource. The rl_2_shadow_left
        // background must be a LayerDrawable whose first layer is a RotateDrawable wrapping a
        // GradientDrawable, or the casts throw ClassCastException.
        val shadow_2_left =
            (layout.findViewById<View>(R.id.rl_2_shadow_left)).background.mutate() as LayerDrawable
        val shape1 = ((shadow_2_left.getDrawable(0)) as RotateDrawable).getDrawable() as GradientDrawable
        // Color 2 makes the left and right side pieces match the fill of the slot's main shadow.
        shape1.setColor(mColorAll_2.get(2))
        val shadow_2_right= (layout.findViewById<View>(R.id.rl_2_shadow_right)).background.mutate() as LayerDrawable
        val shape_2 = ((shadow_2_right.getDrawable(0)) as RotateDrawable).getDrawable() as GradientDrawable
        shape_2.setColor(mColorAll_2.get(2))

        //3
        val mModuleItemColor3 = mContext.resources.getIdentifier(
            "gradient_color_30_" + (position * 4 + 3), "array", "com.norvinor.gamebox"
        )
        val color_item_3 = mContext.resources.getStringArray(mModuleItemColor3)
        //渐变色
        val mColorAll_3: MutableList<Int> = ArrayList()
        for (item in color_item_3) {
            mColorAll_3.add(Color.parseColor(item))
        }
        val tv_3 = layout.findViewById<View>(R.id.rl_3)
        val gd_3 = GradientDrawable()
        // Slot 3 uses the same top-only rounding as slot 2 and also recolors both of its side
        // shadow pieces.
        gd_3.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f,
            0f, 0f
        )
        val gradientsrc_3 =  mColorAll_3.subList(0, 2)
        gd_3.colors = (gradientsrc_3.toIntArray())
        gd_3.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd_3.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        tv_3.background = gd_3
        //shadow
        val shadow_3 = layout.findViewById<View>(R.id.rl_3_shadow)
        val gd_3_1 = GradientDrawable()
        gd_3_1.cornerRadii = floatArrayOf(
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f,
            0f, 0f
        )
        gd_3_1.setColor(mColorAll_3.get(2))
        shadow_3.background = gd_3_1
        //progress_pb
        val pb3 = layout.findViewById(R.id.pb_download_3) as com.norvinor.core.widget.ProgressBar//pb_download_3
        pb3.setColors(mColorAll_3.get(3), mColorAll_3.get(4))
        // These are the same mutate-then-recolor steps as in slot 2, applied to rl_3_shadow_left
        // and rl_3_shadow_right.
        val shadow_3_left =
            (layout.findViewById<View>(R.id.rl_3_shadow_left)).background.mutate() as LayerDrawable
        val shape_3 = ((shadow_3_left.getDrawable(0)) as RotateDrawable).getDrawable() as GradientDrawable
        shape_3.setColor(mColorAll_3.get(2))

        val shadow_3_right= (layout.findViewById<View>(R.id.rl_3_shadow_right)).background.mutate() as LayerDrawable
        val shape_4 = ((shadow_3_right.getDrawable(0)) as RotateDrawable).getDrawable() as GradientDrawable
        shape_4.setColor(mColorAll_3.get(2))

        //4
        val mModuleItemColor4 = mContext.resources.getIdentifier(
            "gradient_color_30_" + (position * 4 + 4), "array", "com.norvinor.gamebox"
        )
        val color_item_4 = mContext.resources.getStringArray(mModuleItemColor4)
        //渐变色
        val mColorAll_4: MutableList<Int> = ArrayList()
        for (item in color_item_4) {
            mColorAll_4.add(Color.parseColor(item))
        }
        val tv_4 = layout.findViewById<View>(R.id.rl_4)
        val gd_4 = GradientDrawable()
        // Slot 4 mirrors slot 1 by rounding only its top-right and bottom-right corners, by dp_15
        // here and by dp_25 on its shadow.
        gd_4.cornerRadii = floatArrayOf(
            0f, 0f,
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            mContext.resources.getDimension(R.dimen.dp_15), mContext.resources.getDimension(R.dimen.dp_15),
            0f, 0f
        )
        val gradientsrc_4 =  mColorAll_4.subList(0, 2)
        gd_4.colors = (gradientsrc_4.toIntArray())
        gd_4.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd_4.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        tv_4.background = gd_4
        //shadow
        val shadow_4 = layout.findViewById<View>(R.id.rl_4_shadow)
        val gd_4_1 = GradientDrawable()
        gd_4_1.cornerRadii = floatArrayOf(
            0f, 0f,
            mContext.resources.getDimension(R.dimen.dp_25), mContext.resources.getDimension(R.dimen.dp_25),
            mContext.resources.getDimension(R.dimen.dp_25), mContext.resources.getDimension(R.dimen.dp_25),
            0f, 0f
        )
        gd_4_1.setColor(mColorAll_4.get(2))
        shadow_4.background = gd_4_1
        //progress_pb
        val pb4 = layout.findViewById(R.id.pb_download_4) as com.norvinor.core.widget.ProgressBar//pb_download_4
        // Unlike slots 2 and 3, slots 1 and 4 have no side shadow pieces to recolor.
        pb4.setColors(mColorAll_4.get(3), mColorAll_4.get(4))

        // ViewPager expects instantiateItem to add the page to the container itself. Returning the
        // same view makes it the key passed to isViewFromObject and destroyItem.
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the page view from instantiateItem, so removing it detaches the whole page
        // with all four slots.
        container.removeView(obj as View)
    }
}
