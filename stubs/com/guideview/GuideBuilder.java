// Stand-in for the GuideView library (com.guideview), which no registry serves: only the members this app calls.
package com.guideview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Puts a GuideView over the activity's window: the targets highlighted, each with its component. */
public class GuideBuilder {
    private final Activity activity;
    private final GuideView guideView;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
        this.guideView = new GuideView(activity);
    }

    /** Darkness of the layer, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        guideView.maskAlpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder addTarget(int viewId, Component component) {
        return addTarget(activity.findViewById(viewId), component);
    }

    public GuideBuilder addTarget(View target, Component component) {
        if (target != null) {
            guideView.targets.add(target);
            guideView.components.add(component);
        }
        return this;
    }

    public GuideBuilder setLightType(LightType lightType) {
        guideView.lightType = lightType;
        return this;
    }

    public GuideView show() {
        for (Component component : guideView.components) {
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                guideView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(guideView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return guideView;
    }
}
