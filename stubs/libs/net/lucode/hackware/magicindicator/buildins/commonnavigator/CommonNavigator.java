// Stand-in for the MagicIndicator library (not served here), written for this project: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with one title view per adapter position and the adapter's indicator drawn over it.
 * In adjust mode the titles share the width equally; otherwise each keeps its own width and the
 * row scrolls horizontally, keeping the selected title at the scroll pivot (a fraction of the
 * visible width). The views are built when the navigator is set on a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();

    private boolean mAttached;
    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScrollPosition = -1f;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            build();
        }
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mScrollView = null;

        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            mTitles.add(title);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        dispatchSelection();

        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        // In this stub the indicator is added after the titles, so it always draws over them;
        // MagicIndicator's own CommonNavigator keeps the indicator beneath the titles unless
        // setIndicatorOnTop(true) is called.
        if (indicator instanceof View) {
            mIndicator = indicator;
            // Added after the titles so it is drawn on top of them.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    private void dispatchSelection() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            bounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (mIndicator != null) {
            // This stub passes each title's plain Rect bounds, while the library passes
            // PositionData objects, which also carry the bounds of each title's content.
            mIndicator.onPositionDataProvide(bounds);
        }
        if (mScrollView != null && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mScrollView.scrollTo(scrollTargetFor(mSelectedIndex), 0);
        }
    }

    /** Scroll offset that puts the centre of the given title at the pivot of the visible width. */
    private int scrollTargetFor(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return 0;
        }
        View title = mTitleContainer.getChildAt(index);
        float center = (title.getLeft() + title.getRight()) / 2f;
        return Math.max(0, Math.round(center - mScrollView.getWidth() * mScrollPivotX));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float current = position + positionOffset;
        boolean leftToRight = current >= mLastScrollPosition;
        mLastScrollPosition = current;
        if (positionOffset > 0f && position + 1 < count) {
            if (leftToRight) {
                mTitles.get(position).onLeave(position, count, positionOffset, true);
                mTitles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            } else {
                mTitles.get(position + 1).onLeave(position + 1, count, 1f - positionOffset, false);
                mTitles.get(position).onEnter(position, count, 1f - positionOffset, false);
            }
        }
        if (mScrollView != null && mScrollState != ViewPager.SCROLL_STATE_IDLE) {
            int from = scrollTargetFor(position);
            int to = position + 1 < count ? scrollTargetFor(position + 1) : from;
            mScrollView.scrollTo(Math.round(from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        dispatchSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mScrollView.smoothScrollTo(scrollTargetFor(position), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Settle every title on the final selection after a swipe.
            dispatchSelection();
            if (mScrollView != null) {
                mScrollView.smoothScrollTo(scrollTargetFor(mSelectedIndex), 0);
            }
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }
}
