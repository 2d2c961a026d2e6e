/*
 * Binds notification rows and maps a notice type plus a source id to the screen that opens on tap.
 * convert fills in the sender name, the normalized post date, the spanned content and the avatar.
 * It shows the detail area only for types 0 to 13 and routes row taps to jumpByNoticeType. Because
 * jumpByNoticeType is static, it can also be called without an adapter.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.activity.TradeDetailActivity;
import com.norvinor.market.data.entity.NoticeEntity;
import com.norvinor.market.main.ui.game.AppDetailActivity;
import com.norvinor.market.main.ui.game.WeeklyGameRecommendDetailActivity;
import com.norvinor.market.main.ui.sharing.SharingDetailActivity;
import com.norvinor.market.main.ui.thematic.ThematicListOfMineActivity;
import com.norvinor.market.ui.activity.CommentDetailActivity;
import com.norvinor.market.ui.activity.CompanyDetailActivity;
import com.norvinor.market.ui.activity.DemandGameDetailActivity;
import com.norvinor.market.ui.activity.OrderListActivity;
import com.norvinor.market.ui.activity.TopicDetailActivity;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：- 通知内容
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.item_notice, data);
    }

    /**
     * Types -1, 8 and 9 do nothing, and any type without a case, e.g. 14, shows a prompt to
     * upgrade the app. For types 2, 6 and 11 the id is cast to int, so ids above Integer.MAX_VALUE
     * are truncated.
     */
    public static void jumpByNoticeType(int noticeTypeValue, long fromId, Context context) {
        switch (noticeTypeValue) {
            case 0:
                // Type 0 passes the id to JumpTypeUtil.jumpByJumpId with a fixed third argument of
                // 1.
                JumpTypeUtil.jumpByJumpId(context, fromId, 1);
                break;
            case 1:
                CommentDetailActivity.startActivity(context, fromId);
                break;
            case 2:
                Intent intent = new Intent(context, DemandGameDetailActivity.class);
                intent.putExtra("extra_demandid", (int) fromId);
                context.startActivity(intent);
                break;
            case 3:
                // Type 3 ignores fromId.
                ThematicListOfMineActivity.Companion.startActivity(context, 1);
                break;
            case 4:
                CompanyDetailActivity.Companion.startActivity(context, fromId, true);
                break;
            case 5:
                // Type 5 also ignores fromId.
                context.startActivity(new Intent(context, OrderListActivity.class));
                break;
            case 6:
                TopicDetailActivity.Companion.startActivity(context, (int) fromId);
                break;
            case 7:
                // Type 7 opens the comment detail through createIntent with an extra -1 argument,
                // unlike type 1.
                context.startActivity(CommentDetailActivity.createIntent(context, fromId, -1));
                break;
            case 10:
                SharingDetailActivity.Companion.startActivity(context, fromId);
                break;
            case 11:
                Intent intentTrade = new Intent(context, TradeDetailActivity.class);
                intentTrade.putExtra("tradeId", (int) fromId);
                // Opens the trade detail in query mode for the given trade id.
                intentTrade.putExtra("type", TradeDetailActivity.TYPE_QUERY);
                context.startActivity(intentTrade);
                break;
            case 12:
                AppDetailActivity.Companion.start(context, fromId);
                break;
            case 13:
                WeeklyGameRecommendDetailActivity.Companion.startActivity(context, fromId);
                break;
            case -1:
            case 8:
            case 9:
                break;
            default:
                NormalUtil.showMessage(context, "当前版本不支持该功能，请尽快升级到最新版");
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, final NoticeEntity noticeEntity) {
        helper.setText(R.id.tv_name, noticeEntity.getNickName()).setText(R.id.tv_time, DateUtils.normalizeDate(noticeEntity.getmPostDate()));

        helper.setText(R.id.tv_noticeContent, noticeEntity.getContentSpanned(mContext));
        ImageView iconView = helper.getView(R.id.im_icon);
        GlideImageLoader.loadImageNoSize(mContext, noticeEntity.getAvatar(), iconView, R.drawable.ic_default_avatar);
        // rl_detail is hidden for types outside 0 to 13, which are the types that end in the
        // upgrade prompt or in the -1 no-op. The line is shown in both branches. E.g. type 9 shows
        // the detail area, but tapping it does nothing.
        if (noticeEntity.getNoticeType() < 0 || noticeEntity.getNoticeType() > 13) {
            helper.setGone(com.beizi.ad.R.id.line, true)
                    .setGone(R.id.rl_detail, false);
        } else {
            helper.setGone(com.beizi.ad.R.id.line, true)
                    .setGone(R.id.rl_detail, true);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the type and id from the entity captured in this bind, so a recycled row
                // acts on its current notice.
                jumpByNoticeType(noticeEntity.getNoticeType(), noticeEntity.getFromId(), mContext);
            }
        });
    }
}
