package com.norvinor.market.ui.widget.auto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.LuckyDrawLogEntity;
import com.norvinor.market.util.extension.AboutAvatarAndIconUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky-draw winners for an AutoPollRecyclerView: the log repeats without end, so the list
 * keeps scrolling.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.Holder> {

    private final Context context;
    private final List<LuckyDrawLogEntity> logs;
    private final boolean isDarkTheme;

    public AutoPollAdapter(Context context, List<LuckyDrawLogEntity> logs, boolean isDarkTheme) {
        this.context = context;
        this.logs = logs == null ? new ArrayList<>() : logs;
        this.isDarkTheme = isDarkTheme;
    }

    protected int getItemLayout() {
        return R.layout.item_lucky_draw_info;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LuckyDrawLogEntity log = logs.get(position % logs.size());
        AboutAvatarAndIconUtilsKt.loadAvatar(holder.avatar, log.getAvatar(), true);
        int textColor = isDarkTheme ? Color.WHITE : Color.BLACK;
        holder.name.setText(log.getNickName());
        holder.name.setTextColor(textColor);
        holder.prize.setText(log.getTitle());
        holder.prize.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return logs.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView prize;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.div);
            name = itemView.findViewById(R.id.tv_name);
            prize = itemView.findViewById(R.id.tv_prize);
        }
    }
}
