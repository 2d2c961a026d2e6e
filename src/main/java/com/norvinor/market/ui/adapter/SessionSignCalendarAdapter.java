/*
 * Fills a sign-in calendar grid. Each cell is one of: a weekday header, a day outside the current
 * month, a day outside the make-up range, an unsigned day offering make-up sign-in, or a signed
 * day marked with a dot. Every bind clears the root view's click listener. Only unsigned days in
 * range get a new one, which reports the date to the registered OnDateClickListener. After the
 * text and color are set, updateSignBackground shows at most one of four background shapes, chosen
 * by the cell's sign status.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.SessionSignDataEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SessionSignCalendarAdapter extends BaseQuickAdapter<SessionSignDataEntity, BaseViewHolder> {
    /**
     * Stays null until setOnDateClickListener is called. Clicks on make-up days are ignored while
     * it is null.
     */
    private OnDateClickListener listener;
    private Context context;

    public SessionSignCalendarAdapter(@Nullable List<SessionSignDataEntity> data, Context context) {
        super(R.layout.item_session_sign_calendar, data);
        this.context = context;
    }

    /**
     * Maps 1 through 7 to the Chinese characters for Monday through Sunday. Any other index yields
     * an empty string.
     */
    private String getWeekdayText(int index) {
        String weekday = "";
        switch (index) {
            case 1:
                weekday ="一";
                break;
            case 2:
                weekday = "二";
                break;
            case 3:
                weekday = "三";
                break;
            case 4:
                weekday = "四";
                break;
            case 5:
                weekday = "五";
                break;
            case 6:
                weekday = "六";
                break;
            case 7:
                weekday = "日";
                break;
            default:
                break;
        }
        return weekday;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    /**
     * All four backgrounds are hidden first, so a recycled cell keeps none from its previous item.
     * Status 1 shows the single shape, 2 the left, 3 the right and 4 the full one; any other value
     * leaves all four hidden.
     */
    private void updateSignBackground(BaseViewHolder helper, SessionSignDataEntity item) {
        helper.setVisible(R.id.bgLeft, false);
        helper.setVisible(R.id.bgRight, false);
        helper.setVisible(R.id.bgAll, false);
        helper.setVisible(R.id.bgSingle, false);
        int signStatus = item.getSignStatus();
        switch (signStatus) {
            case 1:
                helper.setVisible(R.id.bgSingle, true);
                break;
            case 2:
                helper.setVisible(R.id.bgLeft, true);
                break;
            case 3:
                helper.setVisible(R.id.bgRight, true);
                break;
            case 4:
                helper.setVisible(R.id.bgAll, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionSignDataEntity item) {
        TextView dateTextView = helper.getView(R.id.dateTextView);
        View pointView = helper.getView(R.id.pointView);
        // Cleared on every bind, so a recycled cell never keeps the make-up listener of an earlier
        // date.
        helper.getView(com.umeng.R.id.root).setOnClickListener(null);
        // The checks run in order: header, then another month, then outside the sign range, then
        // signed or not. Only the last branch can show the dot or attach a click.
        if(item.isTitle()) {
            pointView.setVisibility(View.GONE);
            dateTextView.setText(getWeekdayText(item.getIndex()));
            dateTextView.setTextColor(context.getResources().getColor(R.color.theme_color_767676_c2c2c2));
        }else if(!item.isCurrentMonth()) {
            pointView.setVisibility(View.GONE);
            dateTextView.setText(item.getDayStr());
            dateTextView.setTextColor(context.getResources().getColor(R.color.theme_color_c2c2c2_999999));
        }else {
            if(item.isOutCanSignTimeRange()) {
                pointView.setVisibility(View.GONE);
                dateTextView.setText(item.getDayStr());
                dateTextView.setTextColor(context.getResources().getColor(R.color.theme_color_c2c2c2_999999));
            }else {
                if (!item.isSign()) {
                    pointView.setVisibility(View.GONE);
                    // An unsigned day inside the range shows the make-up label in blue instead of
                    // its number.
                    dateTextView.setText("补签");
                    dateTextView.setTextColor(context.getResources().getColor(R.color.theme_blue_1872e6));
                    helper.getView(com.umeng.R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Joins the month and full-day strings on dashes and drops one
                                // leading zero from the second and third parts. For example, parts
                                // X, 07 and 03 produce X/7/3. The joined text needs at least three
                                // dash-separated parts.
                                String[] times = (item.getMonthStr() + "-" + item.getFullDayStr()).split("-");
                                if(times[1].startsWith("0")) {
                                    times[1] = times[1].substring(1);
                                }
                                if(times[2].startsWith("0")) {
                                    times[2] = times[2].substring(1);
                                }
                                listener.onDateSelected(times[0] + "/" + times[1] + "/" + times[2]);
                            }
                        }
                    });
                } else {
                    // Signed days keep their number in the title color and show the dot.
                    pointView.setVisibility(View.VISIBLE);
                    dateTextView.setText(item.getDayStr());
                    dateTextView.setTextColor(context.getResources().getColor(R.color.text_title));
                }
            }
        }
        updateSignBackground(helper, item);
    }


    /**
     * Receives the slash-separated date of an unsigned day the user tapped.
     */
    public interface OnDateClickListener {
        void onDateSelected(String date);
    }
}
