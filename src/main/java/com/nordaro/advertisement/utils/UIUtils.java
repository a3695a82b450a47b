/*
 * Converts mini-program rpx sizes to dp using the device's real screen metrics. rpxTodp scales by
 * the full physical width from getWindowDisplay, then divides by the display density.
 */
package com.nordaro.advertisement.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class UIUtils {
    /**
     * 根据屏幕将小程序像素转换为设备像素
     * @param context ：上下文
     * @param rpxSize : 要转换为设备像素的尺寸
     * @return : 转换结果
     */
    public static float rpxTodp(Context context, float rpxSize) {
        // 750 rpx equal the whole real width, so 375 rpx on a 1080 px screen gives 540 px.
        double pxSize = Double.valueOf(getWindowDisplay(context).widthPixels)/750.0 *rpxSize;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // A zero or negative density falls back to 1, avoiding division by zero.
        density = density > 0 ? density : 1;
        // Adding 0.5 before truncating rounds to the nearest whole dp, e.g. 540 / 3 = 180. The
        // result is a float with no fraction.
        return (int) (pxSize / density + 0.5);
    }

    /**
     * 获取显示的分辨率对象
     * @param context : 上下文
     * @return ：分辨率对象
     */
    public static DisplayMetrics getWindowDisplay(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        // getRealMetrics includes system bars, so widthPixels is the full physical width.
        mDisplay.getRealMetrics(dm);
        return dm;
    }
}
