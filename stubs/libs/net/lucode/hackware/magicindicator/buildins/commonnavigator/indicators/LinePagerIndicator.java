// Stand-in for the MagicIndicator library (not served here), written for this project: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom edge, under the selected title. While the pager is dragged it
 * moves towards the next title: its left end follows the start interpolator and its right end the
 * end interpolator; its colour blends between consecutive entries of the colour list.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole width of the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the fixed width set with {@link #setLineWidth}, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mTitleBounds = new ArrayList<>();

    private int mPosition;
    private float mPositionOffset;
    private int mSelected;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        Rect current = mTitleBounds.get(Math.max(0, Math.min(mPosition, last)));
        Rect next = mTitleBounds.get(Math.max(0, Math.min(mPosition + 1, last)));

        float currentLeft = lineLeft(current);
        float currentRight = lineRight(current);
        float nextLeft = lineLeft(next);
        float nextRight = lineRight(next);

        float left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(mPositionOffset);
        float bottom = getHeight();
        mLineRect.set(left, bottom - mLineHeight, right, bottom);

        mPaint.setColor(currentColor());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(Rect title) {
        if (mMode == MODE_EXACTLY) {
            return title.left + (title.width() - mLineWidth) / 2f;
        }
        return title.left;
    }

    private float lineRight(Rect title) {
        if (mMode == MODE_EXACTLY) {
            return title.left + (title.width() + mLineWidth) / 2f;
        }
        return title.right;
    }

    private int currentColor() {
        if (mColors.isEmpty()) {
            return 0xFF000000;
        }
        int from = mColors.get(Math.max(0, mPosition) % mColors.size());
        int to = mColors.get(Math.max(0, mPosition + 1) % mColors.size());
        return blend(from, to, mPositionOffset);
    }

    private static int blend(int from, int to, float fraction) {
        int a = channel(from >>> 24, to >>> 24, fraction);
        int r = channel((from >> 16) & 0xFF, (to >> 16) & 0xFF, fraction);
        int g = channel((from >> 8) & 0xFF, (to >> 8) & 0xFF, fraction);
        int b = channel(from & 0xFF, to & 0xFF, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * In this stub a selection made while idle, and every return to idle, snap the line to the
     * selected title; in the library onPageSelected and onPageScrollStateChanged do nothing, and
     * the line moves only from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        // Without a running scroll (e.g. setCurrentItem without animation) jump straight there;
        // otherwise the scroll events carry the line over.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            snapToSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            snapToSelected();
        }
    }

    private void snapToSelected() {
        mPosition = mSelected;
        mPositionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds == null ? new ArrayList<Rect>() : titleBounds;
        invalidate();
    }

    public void setMode(int mode) {
        // This stub accepts only modes 0 and 2 and throws for 1, which the library accepts as
        // MODE_WRAP_CONTENT, a line as wide as the title's content.
        if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
        invalidate();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }
}
