/*
 * Indicator title view that only forwards its context to SimplePagerTitleView, adding nothing of
 * its own.
 */
package com.quarador.cloudcuisine.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 指示器标题：选中与未选中时显示不同颜色
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }
}
