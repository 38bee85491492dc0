// Stand-in for the MagicIndicator library (not served here), written for this project: only the members the app calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator hosts. MagicIndicator forwards the pager's page events here; a navigator
 * that is also a View is added as the indicator's only child.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is set on a MagicIndicator (after it has been added as a child). */
    void onAttachToMagicIndicator();

    /** Called when the navigator is replaced on its MagicIndicator. */
    void onDetachFromMagicIndicator();
}
