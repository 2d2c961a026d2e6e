package com.norvinor.market.ui.widget.auto;

import android.content.Context;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.LuckyDrawLogEntity;

import java.util.List;

/** AutoPollAdapter with the VIP draw's row layout. */
public class AutoPollForVipAdapter extends AutoPollAdapter {

    public AutoPollForVipAdapter(Context context, List<LuckyDrawLogEntity> logs, boolean isDarkTheme) {
        super(context, logs, isDarkTheme);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_lucky_draw_info_vip;
    }
}
