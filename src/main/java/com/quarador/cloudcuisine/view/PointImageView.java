/*
 * An AppCompatImageView whose constructor only forwards to the base class, adding nothing.
 */
package com.quarador.cloudcuisine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 消息图标
 */
public class PointImageView extends AppCompatImageView {

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
