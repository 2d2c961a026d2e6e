// Stand-in for the GuideView library (com.guideview), which no registry serves: only the members this app calls.
package com.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A dark layer over the whole window with clear spots on the targets and the guide views beside them. */
public class GuideView extends FrameLayout {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final List<View> targets = new ArrayList<>();
    final List<Component> components = new ArrayList<>();
    int maskAlpha = 204;
    LightType lightType = LightType.Rectangle;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private RectF targetRect(View target) {
        int[] self = new int[2];
        getLocationOnScreen(self);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        return new RectF(at[0] - self[0], at[1] - self[1], at[0] - self[0] + target.getWidth(), at[1] - self[1] + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(maskAlpha, 0, 0, 0));
        for (View target : targets) {
            RectF rect = targetRect(target);
            if (lightType == LightType.Circle) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, clearPaint);
            } else if (lightType == LightType.Oval) {
                canvas.drawOval(rect, clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < components.size() && i < targets.size(); i++) {
            View view = components.get(i).getView();
            if (view == null || view.getParent() != this) {
                continue;
            }
            Component component = components.get(i);
            RectF rect = targetRect(targets.get(i));
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_TOP:
                    y = rect.top - h;
                    break;
                case Component.ANCHOR_LEFT:
                case Component.ANCHOR_RIGHT:
                    y = rect.centerY() - h / 2f;
                    break;
                default:
                    y = rect.bottom;
            }
            if (component.getAnchor() == Component.ANCHOR_LEFT) {
                x = rect.left - w;
            } else if (component.getAnchor() == Component.ANCHOR_RIGHT) {
                x = rect.right;
            } else if (component.getFitPosition() == Component.FIT_START) {
                x = rect.left;
            } else if (component.getFitPosition() == Component.FIT_END) {
                x = rect.right - w;
            } else {
                x = rect.centerX() - w / 2f;
            }
            int l = (int) Math.max(0, Math.min(x + component.getXOffset(), getWidth() - w));
            int t = (int) (y + component.getYOffset());
            view.layout(l, t, l + w, t + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
