package com.quarador.cloudcuisine.util;

import com.quarador.cloudcuisine.base.MyApplication;

/**
 * dp与px换算
 */
public class DensityUtil {

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10 dp at
     * density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dp2px(float dpValue) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
