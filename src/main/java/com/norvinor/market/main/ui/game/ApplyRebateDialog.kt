/*
 * Bottom sheet that collects account, role name, an optional role ID, server, amount and date for
 * a rebate request. It checks them in order, builds a text block, copies it to the clipboard and
 * then opens ApplyRebateEnsureDialog. The chosen date is kept in year/month/day so the date picker
 * reopens on the last confirmed day. beforeShow records the screen height and the measured root
 * height, and the keyboard padding and the amount field's scroll read those values, so they depend
 * on beforeShow having run. When the confirm dialog reports that the service button was used, this
 * sheet closes too.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.norvinor.core.AppContext
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.LayoutFanliDialogBinding
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("ViewConstructor")
class ApplyRebateDialog(
    context: Context,
    private val appModel: AppModel,
    private var rebateTag: String,
    private var isNeedRoleId: Boolean
) : BottomPopupView(context) {

    /**
     * Last confirmed date, with month zero-based as Calendar uses it (January is 0); set to today
     * in onCreate and updated on each picker confirm.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Both are filled in beforeShow: the usable display height in pixels and the root view's
     * measured height. They stay 0 until then.
     */
    private var screenHeight = 0
    private var rootHeight = 0

    override fun getImplLayoutId(): Int {
        return R.layout.layout_fanli_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutFanliDialogBinding.bind(popupImplView)
        binding.etMoney.hint = "输入当日累积金额，起返点：${appModel.olGameRebateThreshold}"
        binding.dialogTitle.text = "生成返利信息"
        // This pattern formats the date field on open and after each pick; the field's text, not
        // year/month/day, is what goes into the copied info.
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINESE)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        binding.etFanli.setText(simpleDateFormat.format(calendar.time))
        binding.etFanli.setOnClickListener {
            // The picker allows 1 Jan 2017 (month 0) up to the current moment, and opens on the
            // stored date rather than on the field text.
            val myPopupView =
                TimePickerPopup(context).setDateRange(
                    Calendar.getInstance(Locale.CHINESE).apply {
                        set(2017, 0, 1)
                    },
                    Calendar.getInstance(Locale.CHINESE)
                ).setShowLabel(false)
                    .setDefaultDate(Calendar.getInstance(Locale.CHINESE).apply {
                        set(year, month, day)
                    })
                    .setTimePickerListener(object : TimePickerListener {
                        override fun onTimeConfirm(date: Date?, view: View?) {
                            // A null date leaves both the stored date and the field unchanged.
                            if (date != null) {
                                val cal = Calendar.getInstance(Locale.CHINESE)
                                cal.time = date

                                year = cal[Calendar.YEAR]
                                month = cal[Calendar.MONTH]
                                // Calendar.DATE is the same field as the DAY_OF_MONTH read in
                                // onCreate.
                                day = cal[Calendar.DATE]

                                binding.etFanli.setText(simpleDateFormat.format(date))
                            }
                        }

                        override fun onTimeChanged(date: Date?) {
                        }

                        override fun onCancel() {
                        }
                    })
            XPopup.Builder(context)
                .asCustom(myPopupView)
                .show()
        }
        // Checks run top to bottom and stop at the first failure with a toast, so each tap shows
        // one message. The role ID is required only when isNeedRoleId is set.
        binding.ensureView.setOnClickListener {
            val account = binding.etAccount.text.toString()
            if (StringUtil.isNullOrEmpty(account)) {
                context.toast("请填写账号")
                return@setOnClickListener
            }
            val roleName = binding.etRoleName.text.toString()
            if (StringUtil.isNullOrEmpty(roleName)) {
                context.toast("请填写角色名")
                return@setOnClickListener
            }
            val roleId = binding.etRoleNameId.text.toString()
            if (isNeedRoleId && StringUtil.isNullOrEmpty(roleId)) {
                context.toast("请填写角色Id(点击游戏头像查看)")
                return@setOnClickListener
            }
            val serverName = binding.etAreaserverInfo.text.toString()
            if (StringUtil.isNullOrEmpty(serverName)) {
                context.toast("请填写区服编号")
                return@setOnClickListener
            }
            val money = binding.etMoney.text.toString()
            if (StringUtil.isNullOrEmpty(money) || money.toDoubleOrNull() == null) {
                context.toast("请填写当日累计金额")
                return@setOnClickListener
            }
            // A missing threshold counts as 0. With a threshold of 50, "49.9" is rejected and "50"
            // is accepted.
            val rebateThreshold = appModel.olGameRebateThreshold?:0f
            if (money.toDouble() < rebateThreshold) {
                context.toast("当日累计金额低于起返点(${rebateThreshold})无法返利")
                return@setOnClickListener
            }
            val rebateDate = binding.etFanli.text.toString()
            if (StringUtil.isNullOrEmpty(rebateDate)) {
                context.toast("请填写充值日期")
                return@setOnClickListener
            }
            // trimIndent removes the shared indent. The role ID line carries its own newline plus
            // padding that matches the template's indent, so the game line lines up after it; when
            // it is left out, the game line follows the role name line directly.
            val rebateInfo = """
                云帆充值信息：
                账号：${account}
                角色名称：${roleName}
                ${
                if (isNeedRoleId) {
                    "角色ID：${roleId}\n                "
                } else {
                    ""
                }
            }游戏：${appModel.appName}
                区服：${serverName}
                金额：${money}
                充值日期：${rebateDate}
                标识：${rebateTag}
                """.trimIndent()
            // If no clipboard service is returned, nothing is copied, no toast shows and the
            // confirm dialog does not open.
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clip != null) {
                val clipData = ClipData.newPlainText("Label", rebateInfo)
                clip.setPrimaryClip(clipData)
                context.toast("返利信息复制成功")
                showEnsureDialog(rebateInfo)
            }
        }
        binding.cancelView.setOnClickListener {
            dismissOrHide()
            dismiss()
        }
        // Without a role ID, both the row and its divider line are hidden.
        if (isNeedRoleId) {
            binding.rlRoleNameId.visibility = VISIBLE
        } else {
            binding.rlRoleNameId.visibility = GONE
            binding.roleNameIdLineView.visibility = GONE
        }
        binding.etMoney.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Posting delays the scroll until the queued layout work has run, then scrolls
                // toward screenHeight so the amount field moves up.
                binding.scrollView2.post {
                    binding.scrollView2.smoothScrollTo(0, screenHeight)
                }
            }
        }
        binding.etMoney.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.scrollView2.post {
                    binding.scrollView2.smoothScrollTo(0, screenHeight)
                }
            }
        }
    }

    /**
     * 键盘高度变化时调整内容内边距
     */
    override fun onKeyboardHeightChange(height: Int) {
        val binding = LayoutFanliDialogBinding.bind(popupImplView)
        // A closed keyboard (height 0) clears all padding. Otherwise the top padding is the gap
        // between the screen and sheet heights, and the bottom adds 30dp. For example, screen 2000
        // and root 1200 give a top of 800 and a bottom of 800 plus 30dp in pixels. The keyboard
        // height value itself is not used.
        if (height == 0) {
            binding.LinearLayout.setPadding(0, 0, 0, 0)
        } else {
            binding.LinearLayout.setPadding(
                0,
                screenHeight - rootHeight,
                0,
                screenHeight - rootHeight + ScreenUtils.dpToPxInt(30)
            )
        }
    }

    /**
     * 获取屏幕可用高度
     */
    fun getScreenHeight(): Int {
        // Uses the application context's WindowManager, so it does not need this view to be
        // attached. Only the height of the display size is returned.
        val point = Point()
        val windowManager =
            AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getSize(point)
        return point.y
    }

    override fun beforeShow() {
        // measuredHeight is 0 if the root has not been measured yet, and then the padding above
        // equals the full screen height.
        val binding = LayoutFanliDialogBinding.bind(popupImplView)
        screenHeight = getScreenHeight()
        rootHeight = binding.root.measuredHeight
    }

    private fun showEnsureDialog(rebateInfo: String) {
        // Outside taps and Back are disabled, so only the dialog's own buttons end it. dismiss() runs
        // here only when the flag is true, meaning the service button was used.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ApplyRebateEnsureDialog(context, appModel, rebateInfo) {
                if (it) {
                    dismiss()
                }
            })
            .show()
    }
}
