/* Stand-in for MagicIndicator (...commonnavigator.abs.IPagerTitleView): one tab title of a
 * CommonNavigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * onLeave and onEnter lack the library's leftToRight argument.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The selected title at index is being scrolled away from; leavePercent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The title at index is being scrolled to; enterPercent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
