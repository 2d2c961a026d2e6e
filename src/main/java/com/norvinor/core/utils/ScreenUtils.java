/*
 * Converts between dp, sp and px, and reads window and physical screen sizes. Conversions use the
 * system Resources' display metrics, except dpToPxFloat, which uses the given context. The int
 * versions add 0.5 before truncating, which rounds to the nearest value. Sizes come from the
 * default display of the application context's WindowManager. getWindowSize gives the area usable
 * by the app, while getRealScreenSize gives the full panel and feeds getScreenWidth,
 * getScreenHeight and isTablet.
 */
package com.norvinor.core.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.norvinor.core.AppContext;

public class ScreenUtils {

    public static int dpToPx(float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp转px
     *
     * @param dpValue dp
     * @return px
     */
    public static int dpToPxInt(int dpValue) {
        return (int) (dpValue * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dpValue) {
        // The result keeps the +0.5 offset as a float; for example, 10 dp at density 2 gives 20.5.
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    @Nullable
    public static Point getWindowSize() {
        WindowManager windowManager = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {
        Point point = getRealScreenSize();
        if (point == null) {
            // -1 signals that no WindowManager was available.
            return -1;
        }
        return point.y;
    }

    /**
     * @return 获取宽高像素
     */
    @Nullable
    public static Point getRealScreenSize() {
        WindowManager wm = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        Point point = getRealScreenSize();
        if (point == null) {
            return -1;
        }
        return point.x;
    }

    /**
     * @return 判断当前设备是不是平板
     */
    public static boolean isTablet() {
        // The shorter side is converted to dp and compared with 580. For example, 1080 px at
        // density 2.75 is about 393 dp, so that device is not a tablet. With no WindowManager both
        // sides are -1, so the result is false.
        return Math.min(getScreenWidth(), getScreenHeight()) / android.content.res.Resources.getSystem().getDisplayMetrics().density > 580;
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDpInt(int pxValue) {
        return (int) (pxValue / android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDpFloat(int pxValue) {
        // Not rounded, unlike the int variants.
        return pxValue / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale, so sp conversions change with the
        // font-size setting.
        return (int) (pxValue / android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(int spValue) {
        return (int) (spValue * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
