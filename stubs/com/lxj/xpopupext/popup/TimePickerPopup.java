// Stand-in for XPopupExt (com.lxj.xpopupext), which no registry serves: only the members this app calls.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/** A bottom popup with a date picker (year, month, day) and cancel / confirm. */
public class TimePickerPopup extends BottomPopupView {
    private Calendar startDate, endDate, defaultDate;
    private boolean showLabel = true;
    private TimePickerListener timePickerListener;
    private DatePicker picker;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.defaultDate = date;
        return this;
    }

    /** Whether the year / month / day units are written beside the wheels. */
    public TimePickerPopup setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(showLabel ? "年 月 日" : "");
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        // The platform DatePicker here stands in for the scrolling wheels of XPopupExt's picker,
        // and showLabel only changes the title text here rather than labelling each wheel.
        picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar date = defaultDate != null ? defaultDate : Calendar.getInstance();
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            if (timePickerListener != null) {
                timePickerListener.onTimeChanged(selected().getTime());
            }
        });
        root.addView(bar);
        root.addView(picker);
        getPopupContentView().addView(root);
        popupImplView = root;
        cancel.setOnClickListener(v -> {
            if (timePickerListener != null) {
                timePickerListener.onCancel();
            }
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(selected().getTime(), v);
            }
            dismiss();
        });
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar;
    }
}
