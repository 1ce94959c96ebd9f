/* Stand-in for MagicIndicator (...commonnavigator.model.PositionData): a title's bounds and its
 * text's horizontal bounds, in the title row's coordinates. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * MagicIndicator's PositionData prefixes these fields with m and also has content top and bottom.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;
}
