/*
 * Resizes a view by editing its current layout params in place and assigning them back, which is
 * what makes the new size take effect.
 */
package com.quarador.cloudcuisine.util;

import android.view.View;
import android.view.ViewGroup;

public class WidgetController {

    /**
     * 设置控件宽高，宽或高为0时保持原值
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so they pass this check and are applied like
        // any other size.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
