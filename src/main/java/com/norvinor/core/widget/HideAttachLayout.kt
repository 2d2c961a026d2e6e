/*
 * Lets the user drag this FrameLayout inside its parent, keeps it within bounds, and, when
 * auto-attach is on and a real drag happened, bounces it on release to the left or right edge,
 * picked by which half of the parent the last touch point was in. onLayout and ACTION_DOWN both
 * record the margins, the parent size and the parent's window top, which ACTION_MOVE uses to clamp
 * x and y and ACTION_UP uses to pick a snap target. The chosen side and target x are stored so
 * snapToEdge can restore full opacity and animate back to that edge. The isDragging flag decides
 * whether a gesture reaches FrameLayout's own touch handling, so a plain tap still clicks.
 */
package com.norvinor.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.norvinor.core.R
import kotlin.math.sqrt

class HideAttachLayout : FrameLayout {

    /** 上一个触摸点坐标x */
    private var lastX = 0f
    /** 上一个触摸点坐标y */
    private var lastY = 0f

    /** 是否正在拖动（可取消点击事件） false:不取消点击事件;true:取消点击事件 */
    private var isDragging = false

    /** 拖动区域的宽度 */
    private var parentWidth = 0
    /** 拖动区域的高度 */
    private var parentHeight = 0
    /** 拖动区域的左上角Y值 */
    private var parentTopInWindow = 0

    /** 自动吸边 */
    private var isAttach = false

    /** 是否开启拖动 */
    private var isDrag = false

    /** 最小x值 */
    private var minX = 0f
    /** 上边距 */
    private var marginTop = 0f
    /** 宽度加右边距 */
    private var widthWithMarginEnd = 0f
    /** 高度加下边距 */
    private var heightWithMarginBottom =0f


    /**
     * Pixel distance a finger must move before the gesture counts as a drag, read from the
     * dimension resource on first access.
     */
    private val mMoveDistance: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dp_1)
    }

    private var canAnimate: Boolean = true

    /** 是否隐藏 */
    private var hideStatus : Boolean = false

    /** 吸附时是否在左侧 */
    private var isSnappedLeft : Boolean = false
    /** 吸附目标 X */
    private var snapTargetX : Float = 0f

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Makes the inherited onTouchEvent treat the view as clickable, so a tap that never
        // becomes a drag still produces a click.
        isClickable = true

        // 读取布局属性
        readAttributes(context,attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs nothing is read and isAttach and isDrag both stay false, which turns
        // dragging off; when attrs exist but leave out an attribute, that attribute defaults to
        // true.
        attrs?.let {
            val typedArray : TypedArray = context.obtainStyledAttributes(it,R.styleable.AttachLayout)
            // 是否自动吸边
            isAttach = typedArray.getBoolean(R.styleable.AttachLayout_isAttach, true)
            // 是否启用拖拽
            isDrag = typedArray.getBoolean(R.styleable.AttachLayout_isDrag, true)
            // Returns the TypedArray to the framework; it must not be read after this call.
            typedArray.recycle()
        }
    }

    /**
     * 取消隐藏
     */
    fun snapToEdge(){
        // Opacity and the hidden flag are reset before the view moves back.
        alpha = 1f
        hideStatus = false
        // 根据最后吸附的位置恢复到对应边缘
        if (!isSnappedLeft && snapTargetX == 0f) {
            // The left flag is false and the target is 0 only before the first snap, so the view
            // falls back to the right edge, for example 1080 - (150 + 16) = 914.
            animate()
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .x(parentWidth - widthWithMarginEnd)
                .start()
        } else {
            // Otherwise the view returns to the x saved by the last snap on ACTION_UP, which is
            // minX on the left side.
            animate()
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .x(snapTargetX)
                .start()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The result of super is ignored and true is always returned, so this view claims every
        // event stream that reaches it and keeps getting MOVE and UP events.
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 获取一次布局高、宽、X、Y轴的值
        val layoutParams = layoutParams
        layoutParams?.let {
            // The parent must supply MarginLayoutParams; any other type makes this cast throw.
            val params = it as MarginLayoutParams
            // The start margin becomes the smallest x allowed for dragging and for left snapping.
            minX = params.marginStart.toFloat()
            marginTop = params.topMargin.toFloat()
            // 右侧边界计算
            widthWithMarginEnd = measuredWidth + params.marginEnd.toFloat()
            // 底部边界计算
            heightWithMarginBottom = measuredHeight + params.bottomMargin.toFloat()
        }

        val parentView = parent
        if (parentView is ViewGroup) {
            // getLocationInWindow fills in [x, y]; only y is used.
            val location = IntArray(2)
            // 获取容器在窗口中的坐标(x,y)
            parentView.getLocationInWindow(location)
            // 拖动区域的高度
            parentHeight = (parentView.measuredHeight)
            // 拖动区域的宽度
            parentWidth = (parentView.measuredWidth)
            // 拖动区域的左上角Y值
            parentTopInWindow = location[1]
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A null event goes straight to FrameLayout.
        ev ?: return super.onTouchEvent(ev)
        // With dragging off, every event goes to FrameLayout at the end of the method.
        if( isDrag ){
            val rawX = ev.rawX
            val rawY = ev.rawY
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 取消隐藏
                    snapToEdge()
                    //初始化一些参数
                    //不取消点击事件
                    isDragging = false
                    // Starting point for the deltas that ACTION_MOVE computes.
                    lastX = rawX
                    lastY = rawY
                    // Reads the parent's metrics again on each press, so a size change since the
                    // last layout is used.
                    val parentView = parent
                    if (parentView is ViewGroup) {
                        val location = IntArray(2)
                        // 获取容器在窗口中的坐标(x,y)
                        parentView.getLocationInWindow(location)
                        // 拖动区域的高度
                        parentHeight = (parentView.measuredHeight)
                        // 拖动区域的宽度
                        parentWidth = (parentView.measuredWidth)
                        // 拖动区域的左上角Y值
                        parentTopInWindow = location[1]
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // The same bound filters the raw touch x and clamps the view's x; for example
                    // 1080 - 150 = 930.
                    val maxX = (parentWidth - measuredWidth).toFloat()
                    // The parent's window top is added because this bound is checked against the
                    // screen's rawY as well as used to clamp the view's y.
                    val maxY = (parentHeight + parentTopInWindow - measuredHeight).toFloat()

                    // 只处理拖动区域内的触摸点
                    if( rawX in 0f..maxX && rawY in 0f..maxY){
                        // Touches outside the range leave lastX and lastY unchanged, so the next
                        // accepted move applies the whole delta since the last accepted point.
                        val dx = rawX - lastX
                        val dy = rawY - lastY
                        // Once set, isDragging stays true until the next ACTION_DOWN.
                        if (!isDragging) {
                            // 位移超过一定的阈值算是移动了
                            isDragging = if (dx >= mMoveDistance || dy >= mMoveDistance) {
                                // A positive step of at least the threshold on either axis counts
                                // at once; negative steps are judged by the distance check.
                                true
                            } else {
                                // 计算位移
                                val distance = sqrt((dx * dx + dy * dy).toDouble())
                                // Straight-line length; for example dx = -3 and dy = -4 give 5,
                                // which is a drag if the threshold is 5 px or less.
                                distance >= mMoveDistance
                            }
                        }

                        // The view follows the finger even below the threshold; the flag only
                        // affects clicks and snapping.
                        val currentXX : Float = this.x + dx
                        val currentYY : Float = this.y + dy

                        x = when {
                            // x is kept in [minX, maxX]; for example 920 + 20 = 940 becomes 930
                            // when maxX is 930.
                            currentXX < minX -> minX
                            currentXX > maxX -> maxX
                            else -> currentXX
                        }

                        y = when {
                            // y is kept in [0, maxY]; the top margin is not used here.
                            currentYY < 0f -> 0f
                            currentYY > maxY -> maxY
                            else -> currentYY
                        }
                        lastX = rawX
                        lastY = rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // The right edge minus the view's width and end margin.
                    var rightBoundX = parentWidth - widthWithMarginEnd
                    if(isAttach){
                        // 是否自动吸边
                        if(isDragging){
                            // 与父布局中间位置比较
                            val maxXX = (parentWidth / 2).toFloat()
                            // Integer half of the parent width; with 1080, a lastX of 540 snaps
                            // left and 541 snaps right.
                            if (lastX <= maxXX) {
                                // Saves the side and target so that snapToEdge returns to this
                                // edge.
                                isSnappedLeft = true
                                snapTargetX = minX
                                animate()
                                    .setInterpolator(BounceInterpolator())
                                    .setDuration(500)
                                    .x(minX)
                                    .start()
                            } else {
                                isSnappedLeft = false
                                snapTargetX = rightBoundX
                                animate()
                                    .setInterpolator(BounceInterpolator())
                                    .setDuration(500)
                                    .x(rightBoundX)
                                    .start()
                            }
                        }
                    }
                }
            }
            // A gesture below the threshold goes to FrameLayout so the tap clicks; a drag returns
            // true and skips super, so releasing it does not fire a click.
            return if (!isDragging) {
                // 不处理时才给别人处理点击事件
                // 调用super的onTouch事件
                super.onTouchEvent(ev)
            } else {
                isDragging
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 隐藏状态
     */
    fun setHideStatus(status : Boolean ){
        hideStatus = status
    }
}
