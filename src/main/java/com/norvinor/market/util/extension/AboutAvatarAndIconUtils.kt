/*
 * Extension functions that bind avatars, covers, icons, tag badges and medals onto ImageViews and
 * RecyclerViews. Single images go through Glide helpers with a placeholder and a circle or corner
 * transform. The list-style functions trim the input, set a fixed layout and bind a new adapter
 * each time they show data. They may also pass touches on to the parent view.
 */
package com.norvinor.market.util.extension

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.adapter.AttachedNameMedalAdapter
import com.norvinor.market.main.adapter.CoverGridAdapter
import com.norvinor.market.ui.activity.UserMedalActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import tags.GameTagHelper

/**
 * 加载头像图片
 * @param [avatar] 头像（头像URL）
 * @param [isCircle] 控制是否是圆形头像，默认值为true
 */
fun ImageView.loadAvatar(avatar: String?, isCircle: Boolean = true) {
    // Loads only when the context resolves to an activity; otherwise the view is left as it was.
    ActivityUtils.findActivity(context)?.run {
        GlideUtils.loadUrlImage(
            this,
            avatar,
            this@loadAvatar,
            placeDrawableRes = R.drawable.ic_default_avatar,
            transformType = if (isCircle) GlideUtils.TransformType.CIRCLE else GlideUtils.TransformType.RECTANGLE
        )
    }
}

/**
 * 加本文游戏封面
 * @param [cover] 封面（封面URL）
 * @param [isRound] 控制是否这游戏封面需要处理圆角，默认值为true
 * @param [defaultRes] 失败时显示的图片（此参数一般默认即可）
 */
fun ImageView.loadCover(
    cover: String?,
    isRound: Boolean = true,
    defaultRes: Int = R.drawable.ic_default_cover
) {
    // Corner radius in pixels taken from dp_10 when rounded, or 0 when not; loadWithRotation
    // receives it as the corner size.
    val roundSize = if (isRound)
        AppApplication.getInstance().resources.getDimensionPixelSize(R.dimen.dp_10)
    else 0
    GlideUtils.loadWithRotation(cover, this, defaultRes, roundSize)
}

/**
 * 加载游戏封面图片（网格方式进行展示）
 * @param [cover] 本文游戏封面（封面URL）
 * @param [thumbnail] 自定义截图（自定义截图URL），格式为”|“分割的多个URL进行展示，仅展示前3个截图。
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.loadCover(cover: String?, thumbnail: String? = null, isRound: Boolean = true) {
    val resultList = mutableListOf<String>()
    // A non-blank cover wins and becomes the only item; the thumbnail is then ignored.
    if (!cover.isNullOrBlank()) {
        //正文游戏封面不为空，直接解析正文游戏封面
        resultList.add(cover)
    } else if (thumbnail != null) {
        //自定义截图不为空，则解析自定义截图
        //仅展示前3张截图
        val tempList = thumbnail.split("|")
        // split always returns at least one element, so this check always passes: an empty
        // thumbnail yields one empty-string item, and "a|b|c|d" yields [a, b, c].
        if (tempList.isNotEmpty()) {
            if (tempList.size > 3) {
                resultList.addAll(tempList.subList(0, 3))
            } else {
                resultList.addAll(tempList)
            }
        }
    }

    // A single-space item keeps the list from being empty, so the size passed to setVerticalLayout
    // is at least 1.
    if (resultList.isEmpty()) {
        //没有可展示的图片时添加一个占位项
        resultList.add(" ")
    }

    setVerticalLayout(resultList.size, false)
    isNestedScrollingEnabled = false

    setupOffsetDecoration { setCrossAxisSpaceRes(R.dimen.dp_10) }

    val adapter = CoverGridAdapter(isRound)
    adapter.bindToRecyclerView(this)
    adapter.setNewData(resultList)

    // The listener passes each event to the parent's onTouchEvent and reports it as consumed, so
    // the RecyclerView's own onTouchEvent does not run for that event.
    if (this.parent is View) {
        val parent = this.parent as View
        setOnTouchListener { v, event ->
            parent.onTouchEvent(event)
            true
        }
    }
}

/**
 * 加载应用（游戏）的图标
 * @param [icon] 图标URL
 * @param [cornerSize] 圆角大小，默认为dp10
 * @param [defaultRes] 失败时显示的图片（此参数一般默认即可）
 */
fun ImageView.loadAppIcon(
    icon: String?,
    cornerSize: Int = getDimensionSize(R.dimen.dp_10),
    defaultRes: Int = R.drawable.ic_default_for_app_icon
) {
    // Same loader as the cover, but the corner size is a parameter that defaults to dp_10.
    GlideUtils.loadWithRotation(icon, this, defaultRes, cornerSize)
}

/**
 * 游戏角标的实现
 */
fun ImageView.setMaskIcon(
    hasEmuCheat: Boolean,
    tags: String?,
) {
    // Badges are checked in a fixed order (emulator cheat, Chinese, speed, native cheat). Only the
    // first match is loaded and shown.
    with(GameTagHelper) {
        if (hasEmuCheat) {
            GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_mask_cheat_emu, this@setMaskIcon)
            visibility = View.VISIBLE
        } else if (hasChinese(tags)) { //中文
            GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_mask_chinese, this@setMaskIcon)
            visibility = View.VISIBLE
        } else if (hasSpeed(tags)) { //加速版
            GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_mask_speed, this@setMaskIcon)
            visibility = View.VISIBLE
        } else if (hasNativeCheat(tags)) { //自带金手指
            GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_mask_cheat_native, this@setMaskIcon)
            visibility = View.VISIBLE
        } else {
            // Hiding when nothing matches stops a badge from an earlier bind of this view from
            // staying visible.
            visibility = View.GONE
        }
    }
}

/**
 * 展示用户勋章名称
 * @param [medal] 勋章（勋章URL）
 * @param [medalName] 勋章名（不是必传，如传入则点击时可查看各勋章的名称）
 * @param [isJumpUserMedal] 点击后能否跳转到用户勋章列表页
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.loadMedal(
    medal: String?,
    medalName: String? = null,
    isJumpUserMedal: Boolean = false,
    maxCount: Int = 2,
) {
    // Both strings are split on "|" with blank parts dropped, so "a||b|" gives [a, b]; null input
    // stays null.
    val medalList = medal?.split("|")?.filter { it.isNotBlank() }?.toMutableList()
    val medalNameList = medalName?.split("|")?.filter { it.isNotBlank() }?.toMutableList()
    // Null or empty medals hide the list. Otherwise it is made visible again, since an earlier
    // call may have hidden it.
    if (medalList.isNullOrEmpty()) {
        setGone()
    } else {
        setVisible()
        //横向布局
        setHorizontalLayout()

        //添加分割线
        setupOffsetDecoration {
            // Spacing between medals is smaller in handheld mode.
            if (ModelUtil.isHandheldMode()) {
                setMainAxisSpaceRes(R.dimen.dp_1_handheld)
            } else {
                setMainAxisSpaceRes(R.dimen.dp_2)
            }
        }

        isNestedScrollingEnabled = false

        val adapter = AttachedNameMedalAdapter()
        adapter.bindToRecyclerView(this)
        // At most maxCount medals are shown; with the default 2, five medals show only the first
        // two.
        if (medalList.size > maxCount) {
            adapter.setNewData(medalList.subList(0, maxCount))
        } else {
            adapter.setNewData(medalList)
        }

        // Jumping takes priority over names: when isJumpUserMedal is true the names are ignored,
        // and a tap opens UserMedalActivity after the login check.
        if (isJumpUserMedal) {
            //点击后登录校验，再跳转到用户勋章列表页
            adapter.setOnItemClickListener { _, view, _ ->
                LoginUtil.checkLogin(view.context) {
                    view.context.startActivity(Intent(view.context, UserMedalActivity::class.java))
                }
            }
        } else {
            // Names are used only when their count after filtering equals the medal count, so one
            // position indexes both lists; with "a|b" and "x|y", tapping the second medal shows y.
            if ((!medalNameList.isNullOrEmpty()) && medalNameList.size == medalList.size) {
                //点击时提示对应的勋章名称
                adapter.setOnItemClickListener { _, view, position ->
                    var medalName: String? = null
                    // An indexing failure leaves the name null, and the tap then does nothing.
                    try {
                        medalName = medalNameList[position]
                    } catch (ignore: Exception) {
                    }
                    if (medalName.isNullOrEmpty()) return@setOnItemClickListener
                    NormalUtil.showToast(view.context, medalName)
                }
            } else {
                if (this.parent is View) {
                    val parent = this.parent as View
                    // Unlike the cover grid, this listener returns the parent's onTouchEvent
                    // result, so the list's own onTouchEvent runs only when the parent does not
                    // consume the event.
                    setOnTouchListener { v, event ->
                        parent.onTouchEvent(event)
                    }
                }
            }
        }
    }
}
