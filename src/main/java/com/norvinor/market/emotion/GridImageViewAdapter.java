/*
 * Shows a list of image URLs as grid cells, each loaded through GlideImageLoader with a
 * placeholder icon and 10dp rounded corners, and reports taps by adapter position to one listener.
 * setItems only swaps the list reference and sends no change notice, so the caller must notify;
 * refreshHistory in EmotionFragment does so.
 */
package com.norvinor.market.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.GlideImageLoader;

import java.util.List;

public class GridImageViewAdapter extends RecyclerView.Adapter<GridImageViewAdapter.ImageViewHolder> {

    private Context context;
    private List<String> items;
    private OnItemClickListener onItemClickListener;

    public GridImageViewAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        GlideImageLoader.loadRectImage(context,items.get(position),holder.icon,R.drawable.ic_default_for_app_icon,context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        // The click handler captures the position at bind time and passes the cell's root view to
        // the listener.
        holder.itemView.setOnClickListener(view -> onItemClick(holder,position,view));
    }

    private void onItemClick(ImageViewHolder holder,int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.itemView, position);
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_imageview,parent,false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid can be attached before setItems is called.
        return  items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // Stores the reference only; call notifyDataSetChanged afterwards to redraw.
        this.items = items;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
