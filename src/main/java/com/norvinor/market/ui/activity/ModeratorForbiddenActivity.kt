/*
 * Shows a moderator screen for locking a user out of posting and/or commenting in a session, with
 * the target user's profile and the reported content taken from the launching Intent, then sends a
 * LockUser request. startActivity packs the extras that the lazy fields read back by the same
 * keys. onCreate builds the shadowed cards, the label-driven checkboxes and a grid of duration
 * ToggleButtons. selectedIndex is the one piece of selection state, and refreshDurationButtons,
 * styleDurationButton and submitForbidden all read it. The submit click validates the form before
 * submitForbidden runs, and the screen closes only on response code 0.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callback2.JsonCallback
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityModeratorForbiddenBinding
import com.norvinor.market.ui.helper.MedalIconHelper
import com.norvinor.market.ui.widget.customView.CardStyler
import com.norvinor.market.util.ColorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.flexbox.FlexboxLayout
import model.HttpResponse
import net2.HttpRequestFactory
import api.ApiConstants
import app.activities.AppSettings

class ModeratorForbiddenActivity : BaseBindingActivity<ActivityModeratorForbiddenBinding>() {

    /**
     * Each key must match the one written in startActivity. A mismatched key makes the value null
     * with no error.
     */
    private val userId by lazy { intent.getStringExtra("userId") }
    private val nickName by lazy { intent.getStringExtra("nickName") }
    private val avatarPath by lazy { intent.getStringExtra("avatarPath") }
    private val level by lazy { intent.getStringExtra("level") }
    private val medalIconPath by lazy { intent.getStringExtra("medal_icon") }
    private val medalName by lazy { intent.getStringExtra("medal_name") }
    private val sessionId by lazy { intent.getStringExtra("sessionId") }
    private val sessionIconPath by lazy { intent.getStringExtra("sessionIconPath") }
    private val sessionName by lazy { intent.getStringExtra("sessionName") }
    private val content by lazy { intent.getStringExtra("content") }

    /**
     * Lock lengths in days, in display order, three per row. The value 0 is the permanent option:
     * it gets its own label and submitForbidden sends it as 36500 days.
     */
    private val durationOptions = listOf<Int>(1, 3, 7, 30, 90, 365, 0)

    /**
     * Index into durationOptions of the chosen length. It starts at 0, which is one day, and only
     * the duration button listener changes it.
     */
    private var selectedIndex:Int = 0

    /**
     * Time of the last accepted submit tap. Any tap that arrives within 500 ms of it is dropped.
     */
    private var lastClickTime: Long = 0

    private val themeColor: Int by lazy { resources.getColor(R.color.theme_color_1872e6_323f52) }
    /**
     * lightColor and darkColor are both derived from themeColor. lightColor starts the header
     * gradient, strokes the selected duration button and colours its text. darkColor ends the
     * gradient and colours the level label.
     */
    private val lightColor: Int by lazy { ColorUtil.averageThreeColors(themeColor, 93, 51, 156, 173, 236, 255) }
    private val darkColor: Int by lazy { ColorUtil.averageThreeColors(themeColor, 93, 41, 156, 116, 236, 212) }
    private val shadowColor: Int by lazy { ContextCompat.getColor(this, R.color.theme_color_f2f2f2_1c222b) }
    private val textTitleColor: Int by lazy { ContextCompat.getColor(this, R.color.text_title) }
    /**
     * Fill colour of the selected duration button. It is lightColor blended with the card
     * background colour.
     */
    private val brightColor: Int by lazy {
        ColorUtil.blendColors(
            lightColor,
            resources.getColor(R.color.theme_color_ffffff_1c222b),
            0.85f
        )
    }
    /**
     * Background for unselected duration buttons, and every unselected button gets this single
     * instance. It reads smallCornerRadius, shadowSize and shadowY, which are declared below. That
     * works because all of them are lazy and resolve on first use.
     */
    private val offShadowDrawable: CardStyler by lazy {

        CardStyler.Builder()
            .setFillColor(resources.getColor(R.color.theme_color_ffffff_1c222b))
            .setCornerRadius(smallCornerRadius)
            .setShadow(shadowColor, 0x37)
            .setShadowSize(shadowSize)
            .setShadowOffset(shadowY, true)
            .build()
    }
    /**
     * Background for the selected button: the same shadow as the unselected one, plus the brighter
     * fill and a 1 dp stroke in lightColor.
     */
    private val onShadowDrawable : CardStyler by lazy {

        CardStyler.Builder()
            .setFillColor(brightColor)
            .setCornerRadius(smallCornerRadius)
            .setShadow(shadowColor, 0x37)
            .setShadowSize(shadowSize)
            .setShadowOffset(shadowY, true)
            .setStrokeColor(lightColor)
            .setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.dp_1))
            .build()
    }
    private val smallCornerRadius: Int by lazy { resources.getDimensionPixelOffset(R.dimen.dp_5) }
    private val largeCornerRadius: Int by lazy { resources.getDimensionPixelOffset(R.dimen.dp_10) }
    private val shadowSize:Int by lazy { resources.getDimensionPixelSize(R.dimen.dp_2) }
    private val shadowY:Int by lazy { resources.getDimensionPixelOffset(R.dimen.dp_5) }
    companion object {

        /**
         * 打开版主封禁用户页面
         *
         * @param context
         * @param userId 禁言用户的id
         * @param nickName 显示要禁言用户的昵称
         * @param avatarPath 显示要禁言用户的头像
         * @param userGroup 显示要禁言用户的用户组名称
         * @param level 显示要禁言用户的等级
         * @param medalIconPath 显示要禁言用户绑定的勋章
         * @param medalName 显示要禁言用户绑定的勋章名称
         * @param sessionId 版块id
         * @param sessionIconPath 显示发布版块的图标
         * @param sessionName 显示发布版块的名称
         * @param content 内容
         * @param type 内容类型 0帖子 1评论 2回复
         */
        fun startActivity(
            context: Context,
            userId: String,
            nickName: String?,
            avatarPath: String?,
            userGroup: String?,
            level: String?,
            medalIconPath: String?,
            medalName: String?,
            sessionId: String,
            sessionIconPath:String?,
            sessionName: String,
            content: String,
            type:Int
        ) {
            val intent = Intent(context, ModeratorForbiddenActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("userId", userId)
            intent.putExtra("nickName", nickName ?: "")
            intent.putExtra("avatarPath", avatarPath ?: "")
            // Group and level are joined with no separator. Group "Mod" with level "5" gives
            // "ModLv.5". A null or empty level leaves only the group, and if both are missing the
            // label is empty.
            intent.putExtra("level", (userGroup ?: "")+ if (level.isNullOrEmpty()) "" else "Lv.${level}")
            intent.putExtra("medal_icon", medalIconPath ?: "")
            intent.putExtra("medal_name", medalName ?: "")
            intent.putExtra("sessionIconPath", sessionIconPath ?: "")
            intent.putExtra("sessionName",  sessionName)
            // type only picks the noun that goes before the content text. Any value other than 0,
            // 1 or 2 falls back to a generic word.
            val typeName = when(type){
                0 -> "帖子"
                1 -> "评论"
                2 -> "回复"
                else -> "内容"
            }
            intent.putExtra("content", "发表了$typeName：$content")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moderator_forbidden)

        showTipDialog("封禁用户", true, true)
        mBinding.userLayout.background = DrawableUtils.createGradientDrawable(lightColor, darkColor, largeCornerRadius)
        GlideImageLoader.loadImageNoSize(this, avatarPath, mBinding.avatarView, R.drawable.ic_default_avatar)
        mBinding.nameView.text = nickName
        val medalIconHelper = MedalIconHelper()
        medalIconHelper.bind(mBinding.medalRecyclerView, medalIconPath, medalName)
        mBinding.userIdView.text = "ID:$userId"
        mBinding.levelView.text = level
        mBinding.levelView.setTextColor(darkColor)
        mBinding.levelView.background = DrawableUtils.createPressSelector(resources.getColor(R.color.theme_color_ffffff_1c222b), resources.getDimension(R.dimen.dp_3))

        // This runs after layout, when the height is known. The radius is half the height minus 5
        // px, and the top margin becomes the radius minus measuredHeight. For example, a height of
        // 40 gives a radius of 15 and a top margin of -25, so the view moves up.
        mBinding.userShadowView.post {
            val radius = mBinding.userShadowView.height / 2 -5
            val lp = mBinding.userShadowView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = radius -  mBinding.userShadowView.measuredHeight
            mBinding.userShadowView.layoutParams = lp
            CardStyler.setShadowDrawable(mBinding.userShadowView, lightColor, 0, lightColor,
                radius, 0, 0)
        }

        // Adds the shadow size to the padding, using shadowY at the bottom so the offset shadow
        // fits. The side margins shrink by the same amount, so the contents stay in place while
        // the shadow draws inside the padding. Because this is posted, it runs once, after the
        // first layout.
        mBinding.contentLayout.post {
            mBinding.contentLayout.setPadding(
                mBinding.contentLayout.paddingLeft + shadowSize,
                mBinding.contentLayout.paddingTop + shadowSize,
                mBinding.contentLayout.paddingRight + shadowSize,
                mBinding.contentLayout.paddingBottom + shadowY)
            (mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin -= shadowSize
                leftMargin -= shadowSize
            }.also {
                mBinding.contentLayout.layoutParams = it
            }
            CardStyler.Builder()
                .setFillColor(Color.TRANSPARENT)
                .setCornerRadius(largeCornerRadius)
                .setShadow(shadowColor, 0x37)
                .setShadowSize(shadowSize)
                .setShadowOffset(shadowY, true)
                .applyTo(mBinding.contentLayout)
        }
        GlideImageLoader.loadRectImage(
            mContext,
            sessionIconPath,
            mBinding.sessionIconView,
            R.drawable.ic_default_for_app_icon,
            smallCornerRadius)
        mBinding.sessionNameView.text = "发布版块：$sessionName"
        mBinding.contentView.text = content

        // Same shadow padding and margin adjustment as the content card, applied to the action
        // card.
        mBinding.handleLayout.post {
            mBinding.handleLayout.setPadding(
                mBinding.handleLayout.paddingLeft + shadowSize,
                mBinding.handleLayout.paddingTop + shadowSize,
                mBinding.handleLayout.paddingRight + shadowSize,
                mBinding.handleLayout.paddingBottom + shadowY)
            (mBinding.handleLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin -= shadowSize
                rightMargin -= shadowSize
            }.also {
                mBinding.handleLayout.layoutParams = it
            }
            CardStyler.Builder()
                .setFillColor(Color.TRANSPARENT)
                .setCornerRadius(largeCornerRadius)
                .setShadow(shadowColor, 0x37)
                .setShadowSize(shadowSize)
                .setShadowOffset(shadowY, true)
                .applyTo(mBinding.handleLayout)
        }

        // Both checkboxes are made non-clickable, so only their text labels toggle them. That
        // gives one tap path per option.
        val grayColor = ContextCompat.getColor(this, R.color.text_tip)
        mBinding.forbiddenPostView.setTextColor(textTitleColor)
        mBinding.forbiddenCommentView.setTextColor(textTitleColor)
        mBinding.forbiddenPostCheckBox.setColors(themeColor, grayColor)
        mBinding.forbiddenPostCheckBox.isClickable = false
        mBinding.forbiddenCommentCheckBox.setColors(themeColor, grayColor)
        mBinding.forbiddenCommentCheckBox.isClickable = false
        mBinding.forbiddenPostView.setOnClickListener {
            mBinding.forbiddenPostCheckBox.isChecked = !mBinding.forbiddenPostCheckBox.isChecked
        }
        mBinding.forbiddenCommentView.setOnClickListener {
            mBinding.forbiddenCommentCheckBox.isChecked = !mBinding.forbiddenCommentCheckBox.isChecked
        }

        // Same shadow padding and margin adjustment again, applied to the remark card.
        mBinding.remarkLayout.post {
            mBinding.remarkLayout.setPadding(
                mBinding.remarkLayout.paddingLeft + shadowSize,
                mBinding.remarkLayout.paddingTop + shadowSize,
                mBinding.remarkLayout.paddingRight + shadowSize,
                mBinding.remarkLayout.paddingBottom + shadowY)
            (mBinding.remarkLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin -= shadowSize
                rightMargin -= shadowSize
            }.also {
                mBinding.remarkLayout.layoutParams = it
            }
            CardStyler.Builder()
                .setFillColor(Color.TRANSPARENT)
                .setCornerRadius(largeCornerRadius)
                .setShadow(shadowColor, 0x37)
                .setShadowSize(shadowSize)
                .setShadowOffset(shadowY, true)
                .applyTo(mBinding.remarkLayout)
        }



        // ====== 封禁时长按钮 ======
        val borderLeft = resources.getDimensionPixelSize(R.dimen.dp_15) - shadowSize
        // Example with dp_15 at 45 px and shadowSize at 6: borderLeft is 39, spacing is 33 and
        // totalSpacing is 144. On a 1080 px screen each button is then 312 px wide and 137 px plus
        // shadowY tall. The shadow size is taken off so the shadow padding inside each button sits
        // in the gaps.
        val spacing = borderLeft - shadowSize  // 每列间距
        val totalSpacing = borderLeft + borderLeft + spacing + spacing // 四个间隔区
        val buttonWidth = (ScreenUtils.getScreenWidth() - totalSpacing) / 3
        val buttonHeight = (buttonWidth * 0.44f).toInt() + shadowY
        // Builds one ToggleButton per option. The on and off texts are set the same, so toggling
        // never changes the label.
        durationOptions.forEachIndexed { index, day ->
            val button = ToggleButton(this).apply {
                setPadding(shadowSize, shadowSize, shadowSize, shadowY)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12))
                textOn = if (day == 0) "永久" else "${day}天"
                textOff = textOn
                text = if (day == 0) "永久" else "${day}天"
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (selectedIndex == index){
                        return@setOnCheckedChangeListener
                    }
                    if (isChecked) {
                        selectedIndex = index
                        refreshDurationButtons()
                    }
                }
                // Every button starts unchecked and styled that way. The chosen button is checked
                // after the loop.
                isChecked = false
                styleDurationButton(this)
            }
            button.layoutParams = FlexboxLayout.LayoutParams(buttonWidth, buttonHeight).also {
                // Indices 0, 3 and 6 get the outer margin and the rest get the inner spacing. This
                // matches the three-per-row width calculated above.
                if (index % 3 == 0) {
                    it.leftMargin = borderLeft
                } else {
                    it.leftMargin = spacing
                }
                it.topMargin = smallCornerRadius
                it.bottomMargin = smallCornerRadius
            }
            mBinding.flexBoxLayout.addView(button)
        }
        // Checks the button at selectedIndex, which is 0 at creation. The listener returns early
        // for it, so the button is styled here directly.
        val dayButton = mBinding.flexBoxLayout.getChildAt(selectedIndex) as ToggleButton
        dayButton.isChecked = true
        styleDurationButton(dayButton)

        mBinding.submitView.setOnClickListener {
            // Taps within 500 ms of the last accepted one are dropped. The loading view is shown
            // before validation, so each early return below must dismiss it.
            if (System.currentTimeMillis() - lastClickTime < 500){
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            showLoadingView("提交中……", false)
            // 封帖子和封评论均未选择
            if (!mBinding.forbiddenPostCheckBox.isChecked && !mBinding.forbiddenCommentCheckBox.isChecked){
                dismissLoadingView()
                NormalUtil.showToast(this, "请至少选择一项您要封禁的操作")
                return@setOnClickListener
            }
            // A reason made only of whitespace is rejected here. submitForbidden still sends the
            // untrimmed text.
            val trim = mBinding.remarkEditText.text?.trim()
            if (trim.isNullOrEmpty()){
                dismissLoadingView()
                NormalUtil.showToast(this, "请先填写封禁操作的理由")
                return@setOnClickListener
            }
            submitForbidden()
        }
    }

    /**
     * 提交接口
     */
    private fun submitForbidden(){
        // The permanent option (0) is sent as 36500 days. Topic and Speak are 1 or 0 from the two
        // checkboxes, and the click handler has already ensured that at least one is 1.
        val day =  durationOptions[selectedIndex]
       HttpRequestFactory.createPostRequest(ApiConstants.baseUrl, this)
            .params("Act", "LockUser")
            .params("UserId", AppSettings.getUserKey())
            .params("SessionId", sessionId)
            .params("LockUserId", userId)
            .params("Remarks",  mBinding.remarkEditText.text?.toString()?:"")
            .params("LockDays", if (day == 0) 36500 else day)
            .params("Topic", if(mBinding.forbiddenPostCheckBox.isChecked) 1 else 0)
            .params("Speak", if(mBinding.forbiddenCommentCheckBox.isChecked) 1 else 0)
           .execute(object : JsonCallback<BaseJsonEntity>(this@ModeratorForbiddenActivity,
               BaseJsonEntity::class.java){
               // Shows the server message when a body is present, and a generic failure text
               // otherwise. The screen stays open so the moderator can submit again.
               override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                   NormalUtil.showToast( this@ModeratorForbiddenActivity, response?.body()?.message ?: "提交失败")
                   dismissLoadingView()
               }

               override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                   // Only code 0 counts as success and closes the screen. Any other code, or a
                   // missing body, keeps the screen open and shows the server message or a failure
                   // text.
                   if (response.body()?.code == 0){
                        NormalUtil.showToast(this@ModeratorForbiddenActivity, response.body()?.message ?: "提交成功")
                        dismissLoadingView()
                        finish()
                        return
                   }
                   NormalUtil.showToast( this@ModeratorForbiddenActivity, response.body()?.message ?: "提交失败")
                   dismissLoadingView()
               }
           })
    }

    /**
     * 刷新时长选择
     */
    private fun refreshDurationButtons() {
        // With no buttons added there is nothing to restyle.
        if (mBinding.flexBoxLayout.childCount <= 0) {
            return
        }
        for (i in 0 until  mBinding.flexBoxLayout.childCount) {
            // Children that are not ToggleButtons are skipped rather than failing the cast.
            val button = mBinding.flexBoxLayout.getChildAt(i) as? ToggleButton ?: continue
            // Unchecking the other buttons here fires their listeners. Those listeners return
            // without changing selectedIndex.
            button.isChecked = (i == selectedIndex)
            styleDurationButton(button)
        }

    }

    /**
     * A null button is ignored. A checked button is made non-clickable, so a tap cannot uncheck it
     * and exactly one button always stays selected. The text colour and the shared background both
     * follow the checked state.
     */
    private fun styleDurationButton(button: ToggleButton?){
        if (button == null){
            return
        }
        // Called both after the check state changes and at creation, so the clickable flag is
        // reapplied every time the selection moves.
        button.isClickable = !button.isChecked
        button.setTextColor(if (button.isChecked) lightColor else textTitleColor)
        button.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // 关闭硬件加速
        ViewCompat.setBackground(button, if (button.isChecked) onShadowDrawable else offShadowDrawable)
    }
}
