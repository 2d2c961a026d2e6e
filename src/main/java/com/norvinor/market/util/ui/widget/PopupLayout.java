/*
 * Wraps a title-less Dialog around one content view. init builds it, the setters set outside-touch
 * closing, width and a close callback, and show displays it. The width is only stored until show,
 * which applies it to the window along with a transparent background. Each dismissal reaches the
 * close listener through the dialog's dismiss listener.
 */
package com.norvinor.market.util.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a content view as a centred popup over the current screen (voucher list of the pay dialog).
 */
public class PopupLayout {

    public interface OnCloseListener {
        void onClose();
    }

    private final Dialog dialog;
    private final View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnCloseListener onCloseListener;

    private PopupLayout(Context context, View contentView) {
        this.contentView = contentView;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier layout first;
        // otherwise setContentView would throw.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        // The listener field is read only when the dialog closes, so setOnCloseListener works
        // before or after show.
        dialog.setOnDismissListener(d -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
    }

    public static PopupLayout init(Context context, View contentView) {
        return new PopupLayout(context, contentView);
    }

    /** Whether a touch outside the popup closes it. */
    public void setFocusable(boolean focusable) {
        dialog.setCanceledOnTouchOutside(focusable);
    }

    /** Width of the popup, in dp when isDp is true, else in pixels. */
    public void setWidth(int width, boolean isDp) {
        // Example: 300 with isDp true at density 2.0 becomes 600 pixels; it takes effect on the
        // next show.
        this.width = isDp
                ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                contentView.getResources().getDisplayMetrics()))
                : width;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width stays WRAP_CONTENT unless setWidth was called; height always wraps the
            // content.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        // The isShowing guard makes dismiss on a hidden popup do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
