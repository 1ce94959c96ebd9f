/* Stand-in for MagicIndicator (...commonnavigator.abs.IMeasurablePagerTitleView): a title that can
 * tell where its text starts and ends (in its parent's coordinates), for wrap-content indicators. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentRight();
}
