/*
 * Binds mission rows (icon, name, progress count, explanation and gold), then sets one operation
 * button whose text, background and click action depend on the task's state. Finished tasks get a
 * disabled "已完成" button with no click action. Task id 1 is checked against GameSettings'
 * signed-today flag; other tasks use the item's receive status. Clicks go to the
 * OnMissionActionListener, which callers set through setOnActionListener or the public field.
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
import com.norvinor.market.synthesisGame.bean.SGGMMissionBean;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.game.GameSettings;

import java.util.List;

public class SGMissionListAdapter extends BaseQuickAdapter<SGGMMissionBean, BaseViewHolder> {

    private Context context;

    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * receives clicks. While it is null, the claim and go buttons do nothing.
     */
    public OnMissionActionListener listener;

    public SGMissionListAdapter(@Nullable List<SGGMMissionBean> data, Context context) {
        super(R.layout.item_synthesis_game_mission, data);
        AppLogger.info("data.size=" + (data == null ? 0 : data.size()));
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGGMMissionBean item) {
        ImageView iconView = helper.getView(R.id.iconView);
        // ic_logo is passed as the default image for when the icon URL gives nothing to show.
        GlideImageLoader.loadImageNoSize(context, item.getIcon(), iconView, R.drawable.ic_logo);

        helper.setText(R.id.nameView, item.getTaskName())
                .setText(R.id.countView, "(" + item.getCompleteNum() + "/" + item.getTaskNum() + ")")
                .setText(R.id.hintView, item.getExplain())
                .setText(R.id.rewardCountView, item.getGold());
        TextView operationButton = helper.getView(R.id.operationView);
        AppLogger.info("convert taskId=" + item.getTaskId() + "   CompleteNum" + item.getCompleteNum() + "  ReceiveNum=" + item.getReceiveNum() + "  TaskNum=" + item.getTaskNum());
        // Every branch assigns text, background and click listener, because the button belongs to
        // a recycled row and would otherwise keep the previous mission's action.
        if (!item.isFinishTask()) {
            if (item.getTaskId() == 1) {
                // For task id 1, the signed-today flag decides whether the button offers the claim
                // right away or asks to sign in first.
                if (GameSettings.isSignedToday()) {
                    operationButton.setText("领取奖励");
                    operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_enable);
                    operationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReceiveReward(item);
                            }
                        }
                    });
                } else {
                    operationButton.setText("去签到");
                    operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_green);
                    operationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks today as signed and switches this same button to the claim
                            // state in place, without rebinding the row, so a second tap calls
                            // onReceiveReward. A later rebind reads isSignedToday again and lands
                            // in the branch above.
                            GameSettings.markSignedToday();
                            operationButton.setText("领取奖励");
                            operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_enable);
                            operationButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onReceiveReward(item);
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                // Other tasks can be claimed only when the item's receive status is true;
                // otherwise the button hands the item to onGoComplete.
                if (item.isReceiveStatus()) {
                    operationButton.setText("领取奖励");
                    operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_enable);
                    operationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReceiveReward(item);
                            }
                        }
                    });
                } else {
                    operationButton.setText("去完成");
                    operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_green);
                    operationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onGoComplete(item);
                            }
                        }
                    });
                }
            }
        } else {
            operationButton.setText("已完成");
            operationButton.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_disable);
            operationButton.setOnClickListener(null);
            // Finished tasks show full progress, e.g. "(5/5)", whatever completeNum holds.
            helper.setText(R.id.countView, "(" + item.getTaskNum() + "/" + item.getTaskNum() + ")");
        }
    }

    public void setOnActionListener(OnMissionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two button actions; each receives the bean that was captured when the row
     * was bound.
     */
    public interface OnMissionActionListener {
        void onReceiveReward(SGGMMissionBean bean);

        void onGoComplete(SGGMMissionBean bean);
    }
}
