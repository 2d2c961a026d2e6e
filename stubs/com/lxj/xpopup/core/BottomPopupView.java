// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** A popup along the bottom edge, sliding in from below. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = getPopupContentView();
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Sliding in and out is all this stub does: it has no drag-to-dismiss, even though enableDrag
     * defaults to true, unlike XPopup's BottomPopupView, which lets the user drag the popup down
     * to close it.
     */
    @Override
    protected void doShowAnimation() {
        bottomPopupContainer.post(() -> {
            bottomPopupContainer.setTranslationY(bottomPopupContainer.getHeight());
            bottomPopupContainer.animate().translationY(0).setDuration(getAnimationDuration()).start();
        });
    }

    @Override
    protected void doDismissAnimation() {
        bottomPopupContainer.animate().translationY(bottomPopupContainer.getHeight()).setDuration(getAnimationDuration()).start();
    }
}
