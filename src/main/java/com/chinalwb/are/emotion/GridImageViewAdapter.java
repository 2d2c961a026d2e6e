/*
 * Grid adapter that shows each URL in its list as an image loaded through GlideUtils and reports
 * taps as a position in that list. setUrls only swaps the list, so the caller must notify the
 * adapter afterwards, as the fragment does. The listener and the list are read at bind or click
 * time, so either may be set after construction.
 */
package com.chinalwb.are.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.http.glide.GlideUtils;
import com.chinalwb.are.R;

import java.util.List;

/**
 * 网络表情历史列表
 */
public class GridImageViewAdapter extends RecyclerView.Adapter<GridImageViewAdapter.ImageViewHolder> {

    private final Context context;
    private List<String> urls;
    private OnImageClickListener listener;

    public GridImageViewAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(ImageViewHolder holder, int pos, View v) {
        if (listener != null) {
            listener.onImageClick(holder.itemView, pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String url = urls.get(position);
        // Passes the dp_10 size in pixels, ic_empty as the drawable resource and the rectangle
        // transform type along with the url.
        GlideUtils.loadUrlImage(context, url, holder.imageView,
                context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                R.drawable.ic_empty, 0, GlideUtils.TransformType.RECTANGLE, false, false);
        // The click keeps the position from bind time; it stays correct as long as every list
        // change is followed by notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the context given at construction and attached to parent only to get
        // layout params.
        return new ImageViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_grid_imageview, parent, false));
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    public interface OnImageClickListener {
        void onImageClick(View itemView, int pos);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
