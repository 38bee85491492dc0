// Stand-in for the MagicIndicator library (not served here), written for this project: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator with its title count, one title view per position, and its indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The returned object must also be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator; a non-null result must also be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
