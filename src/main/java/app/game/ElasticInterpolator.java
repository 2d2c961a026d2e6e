/*
 * Interpolator built from an exponentially decaying sine wave, so the animation overshoots and
 * then settles at 1.
 */
package app.game;

import android.view.animation.Interpolator;

/**
 * 弹动效果的插补器
 */
public class ElasticInterpolator implements Interpolator {

    /**
     * 正弦振荡的周期参数
     * */
    private float amplitude;

    public ElasticInterpolator(float amplitude){
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0, sin(-π/2) is -1, giving 0. By input 1, the 2^-10 factor leaves only a tiny
        // swing around 1.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - amplitude/4) * (2 * Math.PI) / amplitude) + 1);
    }
}
