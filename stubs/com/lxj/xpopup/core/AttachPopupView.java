// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup next to the view given by atView: below it, or above it when asked to or when there is no room below. */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = getPopupContentView();
    }

    /** True to show the popup above its view. */
    protected boolean isShowUpToTarget() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected void positionContent(FrameLayout content) {
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        anchor.getLocationOnScreen(at);
        int anchorLeft = at[0] - self[0];
        int anchorTop = at[1] - self[1];
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int left = Math.max(0, Math.min(anchorLeft + popupInfo.offsetX, getWidth() - width));
        boolean up = isShowUpToTarget() || anchorTop + anchor.getHeight() + height > getHeight() && anchorTop >= height;
        int top = up ? anchorTop - height - popupInfo.offsetY : anchorTop + anchor.getHeight() + popupInfo.offsetY;
        content.layout(left, top, left + width, top + height);
    }
}
