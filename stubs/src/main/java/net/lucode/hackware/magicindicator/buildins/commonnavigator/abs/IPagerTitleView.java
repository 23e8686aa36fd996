// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title; the navigator tells it how selected it is.
 */
public interface IPagerTitleView {

    /** 1 for the selected tab, 0 for the others, in between while the pager is being swiped. */
    void setSelectedFraction(float fraction);
}
