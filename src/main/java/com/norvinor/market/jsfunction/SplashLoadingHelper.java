/*
 * Shows a tinted, spinning loading image inside a splash view's head layout and lets callers hide
 * or restart it. showLoading must run first because it stores the image and the animation. Until
 * then, setLoadingHidden does nothing.
 */
package com.norvinor.market.jsfunction;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvinor.gamebox.R;

public class SplashLoadingHelper {
    private final Activity activity;

    private ImageView loadingView;

    private Animation loadingAnimation;

    public SplashLoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void setLoadingHidden(boolean hidden) {
        if(loadingView==null){
            return;
        }

        // Hiding clears the animation before removing the view, and showing restarts the stored
        // animation.
        if (hidden){
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }else{
            loadingView.startAnimation(loadingAnimation);
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    public void showLoading(View splashContentView) {

        if (splashContentView == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        RelativeLayout headLayout = splashContentView.findViewById(R.id.splash_head);

        // Returning here leaves loadingView null, so later hide or show calls are ignored.
        if (headLayout == null) {
            return;
        }

        loadingView = headLayout.findViewById(R.id.iv_loading);
        loadingView.setColorFilter(activity.getResources().getColor(R.color.theme_blue_1872e6));
        loadingAnimation = AnimationUtils.loadAnimation(activity, R.anim.aiwu_sdk_loading_anim);
        loadingView.startAnimation(loadingAnimation);
        loadingView.setVisibility(View.VISIBLE);

    }
}
