// Stand-in for the MagicIndicator library (not served here), written for this project: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title in a CommonNavigator. The navigator calls onSelected/onDeselected when the selected
 * page changes, and onEnter/onLeave while the pager is being dragged between two pages
 * (percent goes 0..1; leftToRight is true when moving towards the higher index).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
