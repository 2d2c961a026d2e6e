/*
 * RecyclerView adapter that shows one page of emoji entries as text cells. Each list entry is
 * either a hexadecimal code point, turned into its character at bind time, or the delete label,
 * which is shown as plain text. Cell height is fixed from the screen size at construction. Clicks
 * report the raw list entry, not the converted character, to a single listener.
 */
package com.chinalwb.are.emotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.EmotionColors;
import com.chinalwb.are.R;

import density.DensityUtils;

import java.util.List;

public class EmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> emojis;
    private OnEmojiClickListener listener;

    // 根据屏幕宽度计算的item高度
    private int itemHeight;

    public EmotionAdapter(List<String> emojis, Context context) {
        this.emojis = emojis;
        // First value of DensityUtils.getScreenSize divided by six, matching the six-column grid
        // the fragment uses; for example, 1080 px gives 180 px cells.
        itemHeight = DensityUtils.getScreenSize(context)[0] / 6;
    }

    /**
     * 十六进制码点转换为表情字符
     */
    public static String toEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Parses the text as base 16 and builds the UTF-16 chars for that code point; for example,
        // "1F600" becomes code point 0x1F600, which is two chars long. Text that is not valid hex
        // throws NumberFormatException.
        return new String(Character.toChars(Integer.parseInt(str, 16)));
    }

    /**
     * 通过位置获取表情
     */
    private String getEmoji(int pos) {
        // Guards the click path, where the adapter position can be -1 (no position) after the data
        // changed; such clicks report an empty string.
        if (emojis != null && pos >= 0 && pos < emojis.size()) {
            return emojis.get(pos);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return emojis == null ? 0 : emojis.size();
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String str = emojis.get(position);
        EmotionViewHolder emotionViewHolder = (EmotionViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = emotionViewHolder.itemView.getLayoutParams();
        // The height is forced on every bind instead of being taken from the item layout.
        layoutParams.height = itemHeight;
        emotionViewHolder.itemView.setLayoutParams(layoutParams);
        // The delete label is matched by exact text and must skip toEmoji, which would throw on
        // it.
        if (str.equals("删除")) {
            emotionViewHolder.textView.setText(str);
            emotionViewHolder.textView.setTextSize(14);
            emotionViewHolder.textView.setTextColor(ContextCompat.getColor(emotionViewHolder.itemView.getContext(), R.color.text_title));
        } else {
            emotionViewHolder.textView.setText(toEmoji(str));
            emotionViewHolder.textView.setTextSize(25);
            emotionViewHolder.textView.setTextColor(EmotionColors.emojiColor);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_emotion, parent, false);
        return new EmotionViewHolder(root);
    }

    /**
     * 表情ViewHolder
     */
    class EmotionViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public EmotionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_emotion);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (listener != null) {
                // Reports the list entry as stored, so listeners receive the hex text or the
                // delete label.
                listener.onEmojiClick(view, getEmoji(getAdapterPosition()));
            }
        }
    }

    /**
     * 表情点击事件
     */
    public interface OnEmojiClickListener {
        void onEmojiClick(View itemView, String emoji);
    }

}
