/*
 * Shows a four-entry sort menu aligned to the screen's right edge, below the anchor view or above
 * it when the space below is too small. showWithSelection first resets every entry to the title
 * colour, then colours blue each entry whose text equals the given style. A click dismisses the
 * menu and passes the tapped entry's text to the listener. Selection is matched by text, so the
 * style passed in must equal an entry's label exactly to be highlighted.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;

/**
 * 评论排序Popup
 */
public class CommentSortPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the tapped view together with its label text.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(View v, String text);
    }

    private TextView replyView;
    private TextView newView;
    private TextView hotView;
    private TextView commentView;
    private OnSortSelectedListener listener;

    private Context context;
    private View contentView;

    public CommentSortPopup(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * Uses the same placement as the app action menu. x puts the popup's measured right edge on
     * the screen's right edge. y is the anchor's bottom, or the anchor's top minus the popup
     * height when there is less room below than the popup needs. Example: a screen width of 1080
     * and a measured width of 360 give x = 720.
     */
    private static int[] calculatePosition(View anchorView, View contentView) {
        int[] popupLocation = new int[2];

        // 1. 获取控件在屏幕上的坐标
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        // 2. 获取控件的高度
        int anchorHeight = anchorView.getHeight();

        // 3. 获取屏幕的宽高
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();

        // 4. 测量弹窗的宽高
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        // 5. 判断是否需要在上方显示
        boolean showAtTop = (screenHeight - (anchorLocation[1] + anchorHeight) < popupHeight);

        // 6. 计算X坐标
            popupLocation[0] = screenWidth - popupWidth;  // 屏幕右边沿对齐

        // 7. 计算Y坐标
        if (showAtTop) {
            popupLocation[1] = anchorLocation[1] - popupHeight;
        } else {
            popupLocation[1] = anchorLocation[1] + anchorHeight;
        }

        return popupLocation;
    }

    private void resetTextColors() {
        replyView.setTextColor(context.getResources().getColor(R.color.text_title));
        newView.setTextColor(context.getResources().getColor(R.color.text_title));
        hotView.setTextColor(context.getResources().getColor(R.color.text_title));
        commentView.setTextColor(context.getResources().getColor(R.color.text_title));
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.pop_sort, null);
        setContentView(contentView);
        setWidth(ScreenUtils.dpToPxInt(120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // The window background is transparent, so only the inflated content is visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        replyView = contentView.findViewById(R.id.tv_reply);
        replyView.setOnClickListener(this);
        newView = contentView.findViewById(R.id.tv_new);
        newView.setOnClickListener(this);
        hotView = contentView.findViewById(R.id.tv_hot);
        hotView.setOnClickListener(this);
        commentView = contentView.findViewById(R.id.tv_comment);
        commentView.setOnClickListener(this);
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示该操作菜单，并高亮当前排序方式
     */
    public void showWithSelection(View view, String style) {
        int[] location = calculatePosition(view, contentView);
        
        // 重置所有文本颜色
        resetTextColors();

        // Each entry is compared on its own, so duplicate labels would all be highlighted. A style
        // that matches no entry leaves all of them in the title colour.
        if (replyView.getText().equals(style)) {
            replyView.setTextColor(context.getResources().getColor(R.color.theme_blue_1872e6));
        }
        if (newView.getText().equals(style)) {
            newView.setTextColor(context.getResources().getColor(R.color.theme_blue_1872e6));
        }
        if (hotView.getText().equals(style)) {
            hotView.setTextColor(context.getResources().getColor(R.color.theme_blue_1872e6));
        }
        if (commentView.getText().equals(style)) {
            commentView.setTextColor(context.getResources().getColor(R.color.theme_blue_1872e6));
        }

        showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * 将点击项的文字回调给监听者
     */
    @Override
    public void onClick(View v) {
        // Dismisses first, then reports. v is always one of the four TextViews registered in
        // initViews, so the cast holds.
        dismiss();
        if (listener != null) {
            listener.onSortSelected(v, ((TextView) v).getText().toString());
        }
    }

}
