/*
 * Lets the user set a voting deadline and a list of two to ten option names, then returns them to
 * the caller. The caller opens the screen through the companion helper, which sends the deadline,
 * the options as JSON and an editable flag as extras. onCreate reads these extras, builds a header
 * holding the deadline picker and a footer holding the add button around a RecyclerView, and binds
 * the options last. The date dialog leads into the time dialog, which writes deadlineTime.
 * Submitting filters out options with empty names and returns the deadline and the remaining
 * options through setResult.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VotingOptionEntity
import com.norvinor.market.databinding.ActivityVotingEditBinding
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList
import java.util.Calendar

import ui.titlebar.TitleBarHelper

class VotingEditActivity : BaseBindingActivity<ActivityVotingEditBinding>() {
    companion object {
        /**
         * Puts the deadline and the option list into the intent as JSON. It then decides
         * editability: a list whose first option already has a positive optionId opens read-only,
         * so the result comes back through the caller's onActivityResult with requestCode.
         */
        fun startActivityForResult(
            activity: Activity,
            votingDeadlineTime: Long?,
            votingOptionList: MutableList<VotingOptionEntity>?,
            requestCode: Int
        ) {
            val intent = Intent(
                activity,
                VotingEditActivity::class.java
            )
            intent.putExtra("PARAMS_VOTING_DEADLINE_TIME", votingDeadlineTime)
            intent.putExtra(
                "PARAMS_VOTING_OPTION_LIST_JSON",
                JsonUtils.toJson(votingOptionList)
            )
            var isEditable: Boolean //是否可以编辑
            try {
                // Example: a null list makes votingOption0 null, so the screen is editable; a
                // first option with optionId 5 makes it read-only; a null or 0 id keeps it
                // editable.
                val votingOption0 = votingOptionList?.get(0)
                //第一个选项的ID大于0时不可编辑
                isEditable = votingOption0 == null || (votingOption0.optionId ?: 0L) <= 0L
            } catch (e: Exception) {
                // An empty list makes get(0) throw, and this branch treats that case as editable.
                isEditable = true
            }
            intent.putExtra("PARAMS_VOTING_IS_EDITABLE", isEditable)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Height of the RecyclerView seen by the previous global layout pass; it starts at 0, so the
     * first measured height counts as growth.
     */
    private var lastRecyclerHeight = 0 //上一次列表的高度
    /**
     * Backing list for the options; it stays null until the extras are parsed or
     * loadInitialOptions creates it.
     */
    private var optionList: MutableList<VotingOptionEntity>? = null
    private var optionAdapter: BaseQuickAdapter<VotingOptionEntity, BaseViewHolder>? = null
    /**
     * A value of 0 means no deadline has been chosen yet, and both the text update and the submit
     * check depend on that.
     */
    private var deadlineTime: Long? = 0L //截止日期，毫秒值
    private var editable: Boolean = true //是否可以编辑

    /**
     * Seeds two blank options when the list is null or empty, so a new vote starts with the
     * minimum of two fields. It then hands the list to the adapter.
     */
    private fun loadInitialOptions() {
        if (this.optionList.isNullOrEmpty()) {
            this.optionList = ArrayList()
            (this.optionList as ArrayList<VotingOptionEntity>).add(VotingOptionEntity())
            (this.optionList as ArrayList<VotingOptionEntity>).add(VotingOptionEntity())
        }
        this.optionAdapter?.setNewData(this.optionList)
    }

    /**
     * Opens on the current deadline if one is set, otherwise on minCalendar. The chosen date is
     * written into the same Calendar, which then goes on to showTimePicker.
     */
    private fun showDatePicker(
        headerView: View,
        minCalendar: Calendar,
        maxCalendar: Calendar
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis =
            if ((this.deadlineTime ?: 0L) > 0L) this.deadlineTime ?: 0L else minCalendar.timeInMillis

        val dateSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

            //下一步就是时间选择
            showTimePicker(headerView, minCalendar, maxCalendar, calendar)
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            this.activity,
            R.style.ThemeDatePickerDialogTheme,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Hides the calendar grid so the dialog shows only the date controls.
        datePickerDialog.datePicker.calendarViewShown = false

        //最小日期为最早可选时间当天的零点
        val minCalendarTemp = Calendar.getInstance()
        // Rounds the lower bound down to midnight so the earliest day stays selectable. Example:
        // minCalendar at 14:20 gives a minDate of 00:00 on that day, and the exact time is checked
        // later in the time picker.
        minCalendarTemp[Calendar.YEAR] = minCalendar[Calendar.YEAR]
        minCalendarTemp[Calendar.DAY_OF_YEAR] = minCalendar[Calendar.DAY_OF_YEAR]
        minCalendarTemp[Calendar.HOUR_OF_DAY] = 0
        minCalendarTemp[Calendar.MINUTE] = 0
        minCalendarTemp[Calendar.SECOND] = 0
        datePickerDialog.datePicker.minDate = minCalendarTemp.timeInMillis
        //最大为30天后
        datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
        datePickerDialog.show()

        // getButton is only usable once the dialog is shown, so the button colours are set after
        // show().
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getColorCompat(this, R.color.color_hint))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getColorCompat(this, R.color.color_primary))
    }

    /**
     * Checks the picked time against the bounds, but only on the first and last allowed days; any
     * other day accepts every time. A rejected time shows a toast and reopens this dialog with the
     * unchanged calendar, so the user stays in the loop until a valid time is picked or the dialog
     * is cancelled.
     */
    private fun showTimePicker(
        headerView: View, minCalendar: Calendar, maxCalendar: Calendar,
        calendar: Calendar,
    ) {
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]
        val minYear = minCalendar[Calendar.YEAR]
        val minDay = minCalendar[Calendar.DAY_OF_YEAR]
        val maxYear = maxCalendar[Calendar.YEAR]
        val maxDay = maxCalendar[Calendar.DAY_OF_YEAR]
        val timeSetListener = object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(
                view: TimePicker?,
                hourOfDay: Int,
                minute: Int
            ) {
                // Example: minCalendar is 14:20 today and the user picks 14:10 today, so it is
                // rejected. Picking 14:20 passes because only an earlier minute fails.
                if (year == minYear && day == minDay) {
                    val hour: Int = minCalendar.get(Calendar.HOUR_OF_DAY)
                    val minute2: Int = minCalendar.get(Calendar.MINUTE)
                    if (hourOfDay < hour || (hourOfDay == hour && minute < minute2)) {
                        NormalUtil.showToast(
                            this@VotingEditActivity.activity,
                            "请重新选择时间，至少" + hour + ":" + minute2
                        )
                        showTimePicker(
                            headerView, minCalendar, maxCalendar,
                            calendar
                        )
                        return
                    }
                }
                // The same check against maxCalendar. Example: a limit of 09:15 on the last day
                // rejects 09:16 and accepts 09:15.
                if (year == maxYear && day == maxDay) {
                    val hour: Int = maxCalendar.get(Calendar.HOUR_OF_DAY)
                    val minute2: Int = maxCalendar.get(Calendar.MINUTE)
                    if (hourOfDay > hour || (hourOfDay == hour && minute > minute2)) {
                        NormalUtil.showToast(
                            this@VotingEditActivity.activity,
                            "请重新选择时间，不能超过" + hour + ":" + minute2
                        )
                        showTimePicker(
                            headerView, minCalendar, maxCalendar,
                            calendar
                        )
                        return
                    }
                }

                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // Zeroing seconds and milliseconds makes the stored deadline a whole minute.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                this@VotingEditActivity.deadlineTime = calendar.timeInMillis
                // The view is looked up through the header, because the dialogs only receive the
                // header view.
                val deadlineView: TextView? = headerView.findViewById(R.id.deadlineView)
                updateDeadlineText(deadlineView)
            }
        }

        val datePickerDialog: TimePickerDialog = TimePickerDialog(
            this.activity,
            R.style.ThemeDatePickerDialogTheme,
            timeSetListener,
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        )
        datePickerDialog.show()

        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getColorCompat(this, R.color.color_hint))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getColorCompat(this, R.color.color_primary))
    }

    /**
     * Shows the formatted deadline when it is positive, otherwise the prompt text. A null view is
     * ignored.
     */
    private fun updateDeadlineText(deadlineView: TextView?) {
        if ((this.deadlineTime ?: 0L) > 0L) {
            if (deadlineView != null) {
                deadlineView.text = DateUtils.formatTimestamp(
                    this.deadlineTime ?: 0L,
                    "yyyy-MM-dd HH:mm:ss"
                )
            }
        } else {
            if (deadlineView != null) {
                deadlineView.text = "请选择截止日期"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_voting_edit)

        //初始化参数
        intent?.let {
            // Falls back to 0, which means unset, when the extra is missing.
            this.deadlineTime = it.getLongExtra("PARAMS_VOTING_DEADLINE_TIME", 0)
            // A missing JSON extra leaves optionList null, and loadInitialOptions later replaces
            // it with two blank entries.
            this.optionList = it.getStringExtra("PARAMS_VOTING_OPTION_LIST_JSON")?.let {
                JsonUtils.fromJsonList(it, VotingOptionEntity::class.java)
            }
            this.editable = it.getBooleanExtra("PARAMS_VOTING_IS_EDITABLE", true)
        }

        val titleBarHelper = TitleBarHelper(this)
        // The title reflects the editable flag, which also controls the inputs, the footer and the
        // submit button below.
        titleBarHelper.updateTitle(if (this.editable) "编辑投票" else "查看投票", false)
        titleBarHelper.show()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)

        optionAdapter = object : BaseQuickAdapter<VotingOptionEntity, BaseViewHolder>(R.layout.item_voting_edit_list) {
            override fun convert(
                holder: BaseViewHolder,
                optionEntity: VotingOptionEntity?
            ) {
                if (optionEntity == null) {
                    return
                }
                
                // 获取当前条目的实际索引
                val currentIndex = data.indexOf(optionEntity) + 1

                holder.getView<EditText>(R.id.optionEditView)?.let {view ->
                    // 设置输入框
                    view.isEnabled = this@VotingEditActivity.editable
                    view.hint = "选项$currentIndex（1-10个字）"
                    // 复用的输入框先移除旧监听，避免把文字写入上一个选项
                    (view.tag as? TextWatcher)?.let { view.removeTextChangedListener(it) }
                    // The text is set before the new watcher is attached, so binding an item does
                    // not trigger a write back into the entity.
                    view.setText(if (optionEntity.optionName.isNullOrEmpty()) "" else optionEntity.optionName)

                    val textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val editText = s?.toString()?.trim()
                            // Returns when the trimmed text already matches the stored name. This
                            // also ends the re-entry caused by setText below.
                            if (editText == optionEntity.optionName?.trim()) {
                                return
                            }

                            // Strips every "|" and clamps the cursor to the shorter text. Example:
                            // typing "ab|c" with the cursor at 4 stores "abc" and places the
                            // cursor at 3.
                            if (editText?.contains("|") == true) {
                                val editTextTemp = editText.replace("|", "")
                                optionEntity.optionName = editText.replace("|", "")
                                val selectionStart = view.selectionStart
                                val selectionEnd = view.selectionEnd
                                val selectionStartTemp =
                                    if (selectionStart > editTextTemp.length) editTextTemp.length else selectionStart
                                val selectionEndTemp =
                                    if (selectionEnd > editTextTemp.length) editTextTemp.length else selectionEnd
                                view.setText(editTextTemp)
                                view.setSelection(selectionStartTemp, selectionEndTemp)
                            } else {
                                optionEntity.optionName = editText
                            }
                        }
                    }
                    view.addTextChangedListener(textWatcher)
                    // The watcher is kept in the tag so the next bind of this recycled view can
                    // remove it.
                    view.tag = textWatcher
                }

            }
        }

        // 创建header view
        val headerView = layoutInflater.inflate(R.layout.activity_voting_edit_header, this.mBinding.recyclerView, false)
        this.optionAdapter?.setHeaderView(headerView)

        // The earliest deadline is 30 minutes from now. From 23:30 onward it becomes midnight of
        // the next day instead. Example: 10:05 gives 10:35, and 23:45 gives 00:00 tomorrow.
        val minCalendar = Calendar.getInstance()
        val hour=minCalendar[Calendar.HOUR_OF_DAY]
        val minute=minCalendar[Calendar.MINUTE]

        if(hour == 23 && minute >= 30){
            minCalendar.add(Calendar.DAY_OF_MONTH, 1)
            minCalendar[Calendar.HOUR_OF_DAY] = 0
            minCalendar[Calendar.MINUTE] = 0
            minCalendar[Calendar.SECOND] = 0
        }else{
            minCalendar.add(Calendar.MINUTE, 30)
        }

        // The latest deadline is this same moment 30 days ahead, so it also bounds the time on
        // that final day.
        val maxCalendar = Calendar.getInstance()
        maxCalendar.add(Calendar.DAY_OF_MONTH, 30)
        val deadlineView = headerView.findViewById<TextView>(R.id.deadlineView)
        updateDeadlineText(deadlineView)
        // Taps are ignored in read-only mode. Otherwise they start the date-then-time sequence.
        deadlineView.setOnClickListener(View.OnClickListener { _: View? ->
            if (!this.editable) {
                return@OnClickListener
            }
            showDatePicker(
                headerView,
                minCalendar, maxCalendar
            )
        })

        // 创建footer view，用于添加新选项
        val footerView = layoutInflater.inflate(R.layout.activity_voting_edit_footer, this.mBinding.recyclerView, false)
        
        // 添加按钮点击事件
        footerView.findViewById<View>(R.id.addLayout).setOnClickListener {
            // Counts the items currently in the adapter and refuses to add more once there are 10.
            val currentSize = optionAdapter?.data?.size ?: 0
            if (currentSize >= 10) {
                NormalUtil.showToast(this@VotingEditActivity.activity, "目前最多可添加10个选项")
                return@setOnClickListener
            }

            // 添加新选项
            optionAdapter?.addData(VotingOptionEntity())
            
            // 如果添加后达到最大数量，隐藏添加按钮
            if (currentSize == 9) {
                footerView.visibility = View.GONE
            }
        }
        
        // 根据是否可编辑设置footer的可见性
        if(this.editable){
            footerView.visibility = View.VISIBLE
        }else{
            footerView.visibility = View.GONE
        }
        
        this.optionAdapter?.setFooterView(footerView)

        // 确保footer正确显示
        this.optionAdapter?.setHeaderFooterEmpty(true, true)
        this.optionAdapter?.bindToRecyclerView(this.mBinding.recyclerView)

        // The submit button and its listeners exist only in editable mode.
        if (this.editable) {
            this.mBinding.buttonView.visibility = View.VISIBLE
            this.mBinding.buttonView.setText("提交")
            this.mBinding.buttonView.setOnClickListener(View.OnClickListener { _: View? ->
                if (this.deadlineTime == 0L) {
                    NormalUtil.showToast(this.activity, "请选择截止日期")
                    return@OnClickListener
                }

                //除去空选项
                val newOptionList = mutableListOf<VotingOptionEntity>()
                this.optionList?.forEach {
                    if (it.optionName.isNullOrEmpty()) {
                        return@forEach
                    }
                    newOptionList.add(it)
                }
                if (newOptionList.size < 2) {
                    NormalUtil.showToast(this.activity, "请至少填写两个选项")
                    return@OnClickListener
                }

                // The loading view is shown and dismissed in the same call, right before the
                // result is set and the screen finishes.
                this.showLoadingView("正在保存投票数据", false)
                val data = Intent()
                // The caller reads the results under the keys "time" and "list", where the list is
                // the filtered options as JSON.
                data.putExtra("time", this.deadlineTime)
                data.putExtra("list", JsonUtils.toJson(newOptionList))
                setResult(RESULT_OK, data)
                this.dismissLoadingView()
                finish()
            })
            // 给按钮添加全局布局监听器，根据列表高度变化显示或隐藏按钮
            this.mBinding.buttonView.viewTreeObserver.addOnGlobalLayoutListener {
                val currentRecyclerHeight = this.mBinding.recyclerView.height
                if (currentRecyclerHeight > this.lastRecyclerHeight) {
                    // 列表变高，显示按钮
                    this.mBinding.buttonView.visibility = View.VISIBLE
                } else if (currentRecyclerHeight < this.lastRecyclerHeight) {
                    // 列表变矮，隐藏按钮
                    this.mBinding.buttonView.visibility = View.GONE
                }
                // 更新上一次布局的高度
                this.lastRecyclerHeight = currentRecyclerHeight
            }
        } else {
            // Read-only mode has no submit action.
            this.mBinding.buttonView.visibility = View.GONE
        }


        // 加载初始选项数据
        loadInitialOptions()
    }
}
