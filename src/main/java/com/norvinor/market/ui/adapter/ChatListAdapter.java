package com.norvinor.market.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.activities.AppSettings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binds one conversation row of the chat list. The row's tag carries the message id for the shared
 * long-click listener.
 */
public class ChatListAdapter extends BaseQuickAdapter<ChatMsgEntity, BaseViewHolder> {

    public View.OnLongClickListener longClickListener;

    public ChatListAdapter(@Nullable List<ChatMsgEntity> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ChatMsgEntity item) {

        // Deleted entries keep their adapter slot but collapse. Holders are reused, so every other
        // path must set the row back to VISIBLE.
        if (item.isDelete()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnLongClickListener(longClickListener);
        holder.itemView.setTag(item.getId());
        // In this library setGone(id, true) shows the view and false collapses it, so the top
        // divider appears only on the first row.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.splitTop, true);
        } else {
            holder.setGone(R.id.splitTop, false);
        }
        // User id 0 gets the launcher icon as placeholder and shows the dot while status is 0. For
        // real users the dot shows on status 1, and never on the signed-in user's own messages.
        if (item.getUserId() == 0) {
            GlideImageLoader.loadImageNoSize(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar), R.mipmap.ic_launcher);
            holder.setVisible(R.id.point,item.getStatus() == 0);
        } else {
            GlideImageLoader.loadImageNoSize(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar), R.drawable.ic_default_avatar);
            if (item.getUserId() == AppSettings.getUserIdNumber()) {
                holder.setVisible(R.id.point, false);
            } else {
                holder.setVisible(R.id.point, item.getStatus() == 1);
            }
        }

        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.getPostDate()));

        // The badge appears only for a positive count. The text is cleared so a recycled holder
        // shows no stale number.
        if (item.getUnreadNum()>0) {
            holder.setGone(R.id.tv_num,true);
            holder.setText(R.id.tv_num, Integer.toString(item.getUnreadNum()));
        } else {
            holder.setGone(R.id.tv_num,false);
            holder.setText(R.id.tv_num,"");
        }

        // A recalled message returns before the type switch, so its row keeps only the plain
        // content text.
        if(item.getStatus()==3){
            holder.setGone(R.id.contentTagView,false);
            //撤回消息
            if(item.getToUserId()==item.getUserId()){
                holder.setText(R.id.contentView,"你撤回了一条消息");
            }else{
                holder.setText(R.id.contentView,"TA撤回了一条消息");
            }
            return;
        }

        CheckOverSizeTextView tvContent = holder.getView(R.id.contentView);
        // Reset before the switch (tag shown, text hidden, first background), because type 13
        // changes all three and holders are reused.
        holder.setGone(R.id.contentTagView,true).setGone(R.id.contentView,false);
        holder.getView(R.id.contentTagView).setBackgroundResource(R.drawable.bg_chat_list_1);
        switch (item.getMessageType()) {
            // Types not listed, such as 1, 11 or 12, show the message text instead of a type tag.
            default:
                holder.setGone(R.id.contentTagView,false).setGone(R.id.contentView,true);
                tvContent.setContent(item.getContent());
                break;
            case 2:
                holder.setText(R.id.contentTagView, "图片");
                break;
            case 3:
                holder.setText(R.id.contentTagView, "视频");
                break;
            case 4:
                holder.setText(R.id.contentTagView, "语音");
                break;
            case 5:
                holder.setText(R.id.contentTagView, "应用");
                break;
            case 6:
                holder.setText(R.id.contentTagView, "移植游戏");
                break;
            case 7:
                holder.setText(R.id.contentTagView, "专题");
                break;
            case 8:
                holder.setText(R.id.contentTagView, "帖子");
                break;
            case 9:
                holder.setText(R.id.contentTagView, "文章");
                break;
            case 10:
                holder.setText(R.id.contentTagView, "名片");
                break;
            case 14:
                holder.setText(R.id.contentTagView, "论坛版块");
                break;
            // A greeting shows both the tag, on the second background, and the message text.
            case 13:
                holder.getView(R.id.contentTagView).setBackgroundResource(R.drawable.bg_chat_list_2);
                holder.setText(R.id.contentTagView, "打招呼");
                holder.setGone(R.id.contentView,true).setText(R.id.contentView, item.getContent());
                tvContent.setContent(item.getContent());
                break;

        }
    }

}
