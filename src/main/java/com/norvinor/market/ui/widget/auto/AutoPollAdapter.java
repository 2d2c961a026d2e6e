package com.norvinor.market.ui.widget.auto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.market.data.entity.LuckyDrawLogEntity;
import com.norvinor.market.databinding.ItemLuckyDrawInfoBinding;

import java.util.List;

/**
 * Winner rows of the lucky draw: who won which prize. The rows repeat without end, so the
 * AutoPollRecyclerView showing them can keep scrolling.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.Holder> {

    private final Context context;
    private final List<LuckyDrawLogEntity> data;
    private final boolean darkTheme;

    public AutoPollAdapter(Context context, List<LuckyDrawLogEntity> data, boolean darkTheme) {
        this.context = context;
        this.data = data;
        this.darkTheme = darkTheme;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLuckyDrawInfoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LuckyDrawLogEntity entity = data.get(position % data.size());
        holder.binding.tvName.setText(entity.getNickName());
        holder.binding.tvPrize.setText(entity.getTitle());
        if (darkTheme) {
            holder.binding.tvName.setTextColor(Color.WHITE);
            holder.binding.tvPrize.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null || data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLuckyDrawInfoBinding binding;

        Holder(ItemLuckyDrawInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
