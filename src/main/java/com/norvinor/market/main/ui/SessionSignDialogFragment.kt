/*
 * Shows one session's sign-in days as a seven-column month calendar and lets the user make up
 * missed days on the current month, the previous month or the month before that. Each page method
 * sets the arrow colours and listeners, stores the page in mMode and passes a day grid from
 * SignCalendar to renderCalendar. renderCalendar marks signed days, gives each unsigned in-range
 * day a signStatus from its neighbours and grid column, adds week headers and binds a new adapter.
 * Tapping a day runs confirmRepair, then submitRepair. On success submitRepair records the day
 * locally and redraws the page named by mMode.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SessionSignDataEntity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.SessionSignCalendarAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.SignCalendar
import com.norvinor.market.util.android.NormalUtil
import app.callback2.JsonCallback
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory

/**
 * 签到日历弹窗 — 显示月历可补签，支持多月切换
 */
class SessionSignDialogFragment : GravityCenterDialogFragment() {

    /**
     * Read from the arguments in onCreate, with 0 if the key is missing; sent as SessionId and
     * used to look up this session's local sign records.
     */
    private var mSessionId: Long = 0
    /**
     * Gold cost per make-up sign, used only in the confirmation dialog text.
     */
    private var mSignGold: Int = 0
    // 1 本月 2 上个月 3 两个月前
    private var mMode = 1

    /**
     * The arrow listeners are replaced on every page switch so a tap leads to the page next to the
     * one shown; a disabled arrow has a grey colour and a null listener.
     */
    private lateinit var mLeftView: TextView
    private lateinit var mTitleView: TextView
    private lateinit var mRightView: TextView
    private lateinit var mMonthRecyclerView: RecyclerView
    private lateinit var mQuestionView: View
    /**
     * Set in initViews; every resource lookup, dialog, toast and request uses it, so none of the
     * page methods may run before initViews.
     */
    private lateinit var mContext: Context

    companion object {
        /**
         * Stores both values under the keys onCreate reads back, so the arguments!! calls there
         * find a bundle.
         */
        fun newInstance(sessionId: Long, signGold: Int): SessionSignDialogFragment {
            val fragment = SessionSignDialogFragment()
            val bundle = Bundle()
            bundle.putLong("session_id", sessionId)
            bundle.putInt("sign_gold", signGold)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without a bundle, as it is when
        // newInstance is not used.
        mSessionId = arguments!!.getLong("session_id", 0)
        mSignGold = arguments!!.getInt("sign_gold", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_session_sign
    }

    fun isFullScreen(): Boolean {
        return true
    }

    fun isShowBottomGrap(): Boolean {
        return true
    }

    override fun getContentPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        mContext = view.context
        mLeftView = view.findViewById(R.id.leftMonthView)
        mTitleView = view.findViewById(R.id.monthTitleView)
        mRightView = view.findViewById(R.id.rightMonthView)
        mMonthRecyclerView = view.findViewById(R.id.monthRecyclerView)
        mQuestionView = view.findViewById(R.id.questionView)

        // The question icon opens the make-up sign rules page.
        mQuestionView.setOnClickListener { v -> onSignRuleClick(v) }

        // The dialog always opens on the current month.
        showThisMonth()
    }

    /**
     * 创建星期表头行（首项 index 为 7，其后为 1 到 6）
     */
    private fun createWeekTitles(): List<SessionSignDataEntity> {
        // The seven title cells fill exactly the first row of the seven-column grid, so day cells
        // keep their columns once renderCalendar puts these in front.
        val list = mutableListOf<SessionSignDataEntity>()
        val firstEntity = SessionSignDataEntity()
        firstEntity.index = 7
        firstEntity.isTitle = true
        list.add(firstEntity)

        for (i in 1 until 7) {
            val entity = SessionSignDataEntity()
            entity.index = i
            entity.isTitle = true
            list.add(entity)
        }
        return list
    }

    /**
     * 切换到当月
     */
    private fun showThisMonth() {
        // There is no later page, so the right arrow is always disabled here; the left arrow is
        // enabled only when SignCalendar.hasMonthChanged returns true.
        if (!SignCalendar.hasMonthChanged()) {
            mLeftView.setTextColor(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999))
            mRightView.setTextColor(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999))
            mLeftView.setOnClickListener(null)
            mRightView.setOnClickListener(null)
        } else {
            mLeftView.setTextColor(mContext.resources.getColor(R.color.text_title))
            mRightView.setTextColor(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999))
            mLeftView.setOnClickListener { v -> onLeftArrowClick(v) }
            mRightView.setOnClickListener(null)
        }

        mTitleView.text = SignCalendar.getCurrentMonthTitle()
        // mMode lets submitRepair redraw this same page after a successful make-up sign.
        mMode = 1
        renderCalendar(SignCalendar.buildCurrentMonthGrid())
    }

    /**
     * 本月页左箭头：显示上个月
     */
    private fun onLeftArrowClick(view: View) {
        showLastMonth()
    }

    /**
     * 显示上个月
     */
    private fun showLastMonth() {
        // hasTwoMonthGap decides whether the page two months back can be reached from here.
        if (SignCalendar.hasTwoMonthGap()) {
            // 可前往两个月前，也可回到本月
            mLeftView.setTextColor(mContext.resources.getColor(R.color.text_title))
            mRightView.setTextColor(mContext.resources.getColor(R.color.text_title))
            mLeftView.setOnClickListener { v -> onLeftArrowFromLastMonth(v) }
            mRightView.setOnClickListener { v -> goToThisMonthFromRight(v) }
        } else {
            // 无法继续向前，只能回到本月
            mLeftView.setTextColor(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999))
            mRightView.setTextColor(mContext.resources.getColor(R.color.text_title))
            mLeftView.setOnClickListener(null)
            mRightView.setOnClickListener { v -> goToThisMonthFromRightAlt(v) }
        }

        mTitleView.text = SignCalendar.getPreviousMonthTitle()
        mMode = 2
        // buildMonthGrid is given the date string from formatDateOffset(0), while showTwoMonthsAgo
        // passes the last date of the month before that string.
        val dateStr = DateUtils.formatDateOffset(0)
        renderCalendar(SignCalendar.buildMonthGrid(dateStr))
    }

    // 内联 lambda: 从上月左箭头前往两月前
    private fun onLeftArrowFromLastMonth(view: View) {
        showTwoMonthsAgo()
    }

    // 内联 lambda: 从上个月右箭头回到本月
    private fun goToThisMonthFromRight(view: View) {
        // Both right-arrow handlers go back to the current month, so the two listeners set in
        // showLastMonth act the same.
        showThisMonth()
    }

    // 内联 lambda: 无法继续向前时，从上个月右箭头回到本月
    private fun goToThisMonthFromRightAlt(view: View) {
        showThisMonth()
    }

    /**
     * 显示两月前
     */
    private fun showTwoMonthsAgo() {
        // This is the earliest page, so the left arrow is always disabled and the right arrow goes
        // back to the previous month.
        mLeftView.setTextColor(mContext.resources.getColor(R.color.theme_color_c2c2c2_999999))
        mRightView.setTextColor(mContext.resources.getColor(R.color.text_title))
        mLeftView.setOnClickListener(null)
        mRightView.setOnClickListener { v -> onLeftArrowFromTwoMonthsAgo(v) }

        mTitleView.text = SignCalendar.getTwoMonthsAgoTitle()
        mMode = 3
        val dateStr = SignCalendar.getPreviousMonthLastDateStr(DateUtils.formatDateOffset(0))
        renderCalendar(SignCalendar.buildMonthGrid(dateStr))
    }

    private fun onLeftArrowFromTwoMonthsAgo(view: View) {
        showLastMonth()
    }

    /**
     * Opens WebActivity with a fixed title and rules page URL as extras.
     */
    private fun onSignRuleClick(view: View) {
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("extra_title", "补签说明")
        intent.putExtra("extra_url", "https://m.example-portal.example/BBsRule.html#6")
        mContext.startActivity(intent)
    }

    /**
     * 渲染日历，根据签到状态和时间范围设置每个日期的状态
     */
    private fun renderCalendar(list: MutableList<SessionSignDataEntity>) {
        // The session's recent sign dates are joined into one string, each followed by a comma, so
        // the check below is a plain substring search.
        val signDateStr = buildString {
            SignCalendar.getRecentSignEntities(mSessionId).forEach { entity ->
                append(entity.signDate).append(",")
            }
        }

        // A cell is marked signed only if it belongs to the shown month and its
        // "monthStr-fullDayStr" text occurs in that string; cells from neighbouring months are
        // never marked.
        list.forEach { entity ->
            if (entity.isCurrentMonth && signDateStr.contains("${entity.monthStr}-${entity.fullDayStr}")) {
                entity.isSign = true
            }
        }

        // Only unsigned, in-month, in-range days get a signStatus; index % 7 is the grid column (0
        // first, 6 last) because the headers are not added yet. Example: a day in column 3 with
        // both neighbours unsigned gets 4 if its left neighbour is in range, and 2 if it is not.
        for (index in list.indices) {
            val entity = list[index]
            if (!entity.isSign && entity.isCurrentMonth && !entity.isOutCanSignTimeRange) {
                when {
                    // The first day of the month looks only to its right: 1 when it is in the last
                    // column or the next day is signed, otherwise 2.
                    entity.isFirstDayInMonth -> {
                        if (index % 7 == 6) {
                            entity.signStatus = 1
                        } else if (!list[index + 1].isSign) {
                            entity.signStatus = 2
                        } else {
                            entity.signStatus = 1
                        }
                    }
                    // The last day of the month looks only to its left: 3 when the previous day is
                    // unsigned and this day is not in the first column, otherwise 1.
                    entity.isLastDayInMonth -> {
                        if (!list[index - 1].isSign) {
                            if (index % 7 == 0) {
                                entity.signStatus = 1
                            } else {
                                entity.signStatus = 3
                            }
                        } else {
                            entity.signStatus = 1
                        }
                    }
                    !list[index + 1].isSign -> {
                        if (!list[index - 1].isSign) {
                            when {
                                index % 7 == 6 -> {
                                    if (list[index - 1].isOutCanSignTimeRange) {
                                        entity.signStatus = 1
                                    } else {
                                        entity.signStatus = 3
                                    }
                                }
                                index % 7 == 0 -> {
                                    entity.signStatus = 2
                                }
                                else -> {
                                    if (list[index - 1].isOutCanSignTimeRange) {
                                        entity.signStatus = 2
                                    } else {
                                        entity.signStatus = 4
                                    }
                                }
                            }
                        } else if (index % 7 == 6) {
                            entity.signStatus = 1
                        } else {
                            entity.signStatus = 2
                        }
                    }
                    // The right neighbour is signed and the left one is not: 1 in the first column
                    // or when the left day is out of range, otherwise 3.
                    !list[index - 1].isSign -> {
                        when {
                            index % 7 == 6 -> {
                                if (list[index - 1].isOutCanSignTimeRange) {
                                    entity.signStatus = 1
                                } else {
                                    entity.signStatus = 3
                                }
                            }
                            index % 7 == 0 -> {
                                entity.signStatus = 1
                            }
                            else -> {
                                if (list[index - 1].isOutCanSignTimeRange) {
                                    entity.signStatus = 1
                                } else {
                                    entity.signStatus = 3
                                }
                            }
                        }
                    }
                    else -> {
                        // Both neighbours are signed.
                        entity.signStatus = 1
                    }
                }
            }
        }

        // The headers are added after the status pass, so neighbour lookups there see only day
        // cells; adding seven keeps every day in the same column.
        list.addAll(0, createWeekTitles())

        // Each render builds a new adapter over the list and sets the date listener after binding.
        val adapter = SessionSignCalendarAdapter(list, mContext)
        adapter.bindToRecyclerView(mMonthRecyclerView)
        mMonthRecyclerView.layoutManager = GridLayoutManager(mContext, 7)
        adapter.notifyDataSetChanged()
        adapter.setOnDateClickListener { date -> onDaySelected(date) }
        mMonthRecyclerView.isFocusable = false
        mMonthRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * 点击日期后确认补签
     */
    private fun onDaySelected(d: String?) {
        // A null date from the adapter is ignored.
        if (d == null) return
        confirmRepair(d)
    }

    private fun confirmRepair(time: String) {
        // The cost dialog appears only when AppSettings asks for it; confirming calls
        // saveResignDialogDate and then submits, and cancelling sends nothing.
        if (AppSettings.isNeedShowResignDialog()) {
            NormalUtil.showConfirmDialog(mContext, "温馨提醒", "补签需要消耗$mSignGold" + "个金币!",
                "确认", {
                    AppSettings.saveResignDialogDate()
                    submitRepair(time)
                }, "取消", null, true, true)
        } else {
            submitRepair(time)
        }
    }

    /**
     * 提交补签，成功后记录签到日期并刷新日历
     */
    private fun submitRepair(signTime: String) {
        // The loading dialog shown here is dismissed on both the success and the error path.
        LoadingDialog.showLoading(mContext, "正在补签……", false)
        val request = HttpRequestFactory.createPostRequest(ApiConstants, mContext)
            .E("Act", "RepairSign")
            .D("SessionId", mSessionId)
            .E("SignTime", signTime)

        request.d(object : JsonCallback<BaseJsonEntity>(mContext, BaseJsonEntity::class.java) {
            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val body = response.body()
                // Only a body with code 0 counts as success; a missing body or any other code goes
                // to onError with the same response, which shows the server message or a fallback.
                if (body != null && body.code == 0) {
                    NormalUtil.showToast(mContext, body.message ?: "补签成功")
                    // The day is stored locally before the redraw so that getRecentSignEntities in
                    // renderCalendar already includes it.
                    SignCalendar.addSignForDate(mSessionId, signTime)
                    LoadingDialog.dismissLoading(mContext)
                    // Redraws the page the user was on; any other mMode value leaves the calendar
                    // as it was.
                    when (mMode) {
                        1 -> showThisMonth()
                        2 -> showLastMonth()
                        3 -> showTwoMonthsAgo()
                    }
                } else {
                    onError(response)
                }
            }

            override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                val errorMsg = response?.body()?.message
                NormalUtil.showToast(mContext, errorMsg ?: "补签失败")
                LoadingDialog.dismissLoading(mContext)
            }
        })
    }

    /**
     * 补签记录存入本地签到表
     */
    private fun insert(time: String) {
        // Builds a local sign record from the session id, the current user id and the given date,
        // and passes it to SignCalendar.insertSign.
        val entity = SessionSignDataEntity()
        entity.sessionId = mSessionId
        entity.userId = AppSettings.getUserIdNumber()
        entity.signDate = time
        SignCalendar.insertSign(entity)
    }
}
