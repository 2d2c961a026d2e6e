/*
 * Shows the vouchers that can be applied to an order. Each row holds three alternative cards, and
 * bindView makes exactly one visible: the "not usable" card when the voucher is flagged so, the
 * usable card when the order amount reaches the voucher's minimum, and the "below minimum" card
 * otherwise. A check mark marks the selected voucher, matched by id. Both setters only store
 * values, so the caller must refresh the list for them to show.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.VoucherEntity;
import com.norvinor.market.ui.widget.customView.CardStyler;

import java.util.List;

public class VoucherAdapter extends ListBaseAdapter<VoucherEntity> {

    /**
     * Starts at 0 until set, so any voucher with a positive minimum shows as below minimum before
     * setOrderAmount is called.
     */
    private int orderAmount;
    private VoucherEntity selectedVoucher = null;
    public VoucherAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aiwu_sdk_item_use_voucher;
    }

    @Override
    public View bindView(int position, View view, ViewHolder holder) {
        VoucherEntity entity = items.get(position);
        RelativeLayout canUseLayout = holder.findView(R.id.needShadow1);
        RelativeLayout unUseLayout = holder.findView(R.id.needShadow2);
        RelativeLayout unReachLayout = holder.findView(R.id.needShadow3);
        View selectView = holder.findView(R.id.iv_selected);
        // Matching is by id, so another instance with the same id still counts as selected; with
        // no selection every check mark is hidden.
        if (selectedVoucher != null) {
            if (selectedVoucher.getId() == entity.getId()) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
        } else {
            selectView.setVisibility(View.GONE);
        }
        // The first byte after "#" is alpha, giving a translucent light grey.
        String shadowColorStr = "#63DDDDDD";
        int shadowColor = Color.parseColor(shadowColorStr);
        // All three cards get the same shadow on every bind, whichever of them ends up visible.
        CardStyler.setShadowDrawable(canUseLayout, Color.WHITE, ScreenUtils.dpToPxInt(5), shadowColor, ScreenUtils.dpToPxInt(5), 0, ScreenUtils.dpToPxInt(5));
        CardStyler.setShadowDrawable(unUseLayout, Color.WHITE, ScreenUtils.dpToPxInt(5), shadowColor, ScreenUtils.dpToPxInt(5), 0, ScreenUtils.dpToPxInt(5));
        CardStyler.setShadowDrawable(unReachLayout, Color.WHITE, ScreenUtils.dpToPxInt(5), shadowColor, ScreenUtils.dpToPxInt(5), 0, ScreenUtils.dpToPxInt(5));
        // The not-usable flag wins over the amount check, and that card's texts are left untouched
        // here.
        if (entity.isNoUse()) {// 不可用
            unReachLayout.setVisibility(View.VISIBLE);
            canUseLayout.setVisibility(View.GONE);
            unUseLayout.setVisibility(View.GONE);
        } else {
            unReachLayout.setVisibility(View.GONE);
            // The comparison is inclusive: an order of 100 with a minimum of 100 is usable, while
            // 99 falls to the below-minimum card.
            if (orderAmount >= entity.getMinPay()) {// 满足最低金额
                unUseLayout.setVisibility(View.GONE);
                canUseLayout.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_voucher_money, entity.getVoucherMoneyString());
                holder.setText(R.id.tv_voucher_hint, entity.getVoucherHintString());
                holder.setText(R.id.tv_voucher_name, entity.getVoucherNameString());
                holder.setText(R.id.tv_voucher_time, entity.getVoucherTimeString(true));
            } else {
                unUseLayout.setVisibility(View.VISIBLE);
                canUseLayout.setVisibility(View.GONE);
                // The below-minimum card has its own text ids (the "_1" variants), so the same
                // voucher strings are written there instead.
                holder.setText(R.id.tv_voucher_money_1, entity.getVoucherMoneyString());
                holder.setText(R.id.tv_voucher_hint_1, entity.getVoucherHintString());
                holder.setText(R.id.tv_voucher_name_1, entity.getVoucherNameString());
                holder.setText(R.id.tv_voucher_time_1, entity.getVoucherTimeString(true));
            }
        }
        return view;
    }

    /**
     * Does not refresh rows; call notifyDataSetChanged afterwards.
     */
    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setSelectedVoucher(VoucherEntity voucher) {
        this.selectedVoucher = voucher;
    }
}
