/*
 * Lists game machines, each row showing level, title, cost and profit per second. From userLevel
 * it decides whether a machine is locked, can be bought, or shows the level at which it becomes
 * buyable. Buying also depends on item.isCanBuy(currencyType), and setCurrencyType swaps the
 * currency and rebinds all rows. Buy taps go to OnBuyListener, while a tap on the row's root view
 * opens SynthesisGameGMInfoActivity with the item, level and currency.
 */
package com.norvinor.market.synthesisGame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.activity.SynthesisGameGMInfoActivity;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SGStoreListAdapter extends BaseQuickAdapter<SGGMBean, BaseViewHolder> {

    /**
     * Passed to isCanBuy and to the info screen; changing it through setCurrencyType refreshes
     * every row.
     */
    private String currencyType;
    private int userLevel;
    private Context context;
    private OnBuyListener listener;

    public SGStoreListAdapter(@Nullable List<SGGMBean> data, int userLevel, String currencyType, Context context) {
        super(R.layout.item_synthesis_game_machine, data);
        AppLogger.info("data.size=" + (data == null ? 0 : data.size()));
        this.context = context;
        this.userLevel = userLevel;
        this.currencyType = currencyType;
    }

    /**
     * Called only for machines the user's level already allows; from there isCanBuy alone picks
     * between the buy action and a "not enough game coins" toast.
     */
    private void bindBuyButton(SGGMBean itemData, TextView buyButton) {
        if (itemData.isCanBuy(currencyType)) {
            buyButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_enable);
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NormalUtil.isFastClick with 500 ms drops rapid repeat taps before onBuy is
                    // reached.
                    if (NormalUtil.isFastClick(500L)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onBuy(itemData);
                    }
                }
            });
        } else {
            buyButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_disable);
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NormalUtil.showToast(context, "当前游戏币不够");
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGGMBean item) {
        helper.setText(R.id.numberView, "" + item.getLevel())
                .setText(R.id.nameView, "" + item.getTitle())
                .setText(R.id.costView, "" + item.getGold())
                .setText(R.id.earnView, "游戏币收益：+" + item.getProfit() + "/秒");
        TextView operationButton = helper.getView(R.id.operationView);
        // Machines above the user's level are locked: the default icon and the "未解锁" button are
        // shown, the real icon and the hint are hidden, and a tap only shows a toast.
        if (item.getLevel() > userLevel) {
            helper.setGone(R.id.defaultIconView, true)
                    .setGone(R.id.operationView, true)
                    .setGone(R.id.levelHintView, false)
                    .setGone(R.id.iconView, false);
            operationButton.setText("未解锁");
            operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_disable);
            operationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NormalUtil.showToast(context, "该游戏机暂未解锁");
                }
            });
        } else {
            // Unlocked machines show the loaded icon. The button is shown here and hidden again
            // below when the machine is not yet buyable, so each bind resets every view of the
            // recycled row.
            helper.setGone(R.id.defaultIconView, false)
                    .setGone(R.id.operationView, true)
                    .setGone(R.id.levelHintView, false)
                    .setGone(R.id.iconView, true);
            ImageView iconView = helper.getView(R.id.iconView);
            GlideImageLoader.loadImageNoSize(context, item.getIcon(), iconView, R.drawable.ic_logo);

            // a machine can be bought once the user is four levels above it; up to level 5 only the first one
            if (userLevel <= 5) {
                if (item.getLevel() == 1) {
                    operationButton.setText("点击购买");
                    bindBuyButton(item, operationButton);
                } else {
                    helper.setGone(R.id.operationView, false)
                            .setGone(R.id.levelHintView, true);
                    helper.setText(R.id.levelHintView, (item.getLevel() + 4) + "级可购买");
                }
            } else {
                if (item.getLevel() < userLevel - 3) {
                    operationButton.setText("点击购买");
                    bindBuyButton(item, operationButton);
                } else {
                    helper.setGone(R.id.operationView, false)
                            .setGone(R.id.levelHintView, true);
                    helper.setText(R.id.levelHintView, (item.getLevel() + 4) + "级可购买");
                }
            }
        }

        // Set on the root view, so a tap outside the button opens the detail screen with the same
        // level and currency this row was judged with.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SynthesisGameGMInfoActivity.Companion.startActivity(context, item, userLevel, currencyType);
            }
        });
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.listener = listener;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
        // Rebinds all rows so bindBuyButton runs isCanBuy again with the new currency.
        this.notifyDataSetChanged();
    }

    public interface OnBuyListener {
        /**
         * 购买事件
         */
        void onBuy(SGGMBean bean);
    }

}
