// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The mark drawn under or behind the selected title.
 */
public interface IPagerIndicator {

    /** The mark lies fraction of the way from title from to title to (both title views). */
    void onPositionChanged(View from, View to, float fraction);
}
