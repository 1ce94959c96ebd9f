/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper): drives a
 * MagicIndicator that has no pager behind it; handlePageSelected(i) selects title i. */
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        // Always dispatched, even for the index last selected: the navigator may have been rebuilt
        // (notifyDataSetChanged) with another count since.
        mMagicIndicator.onPageSelected(selectedIndex);
        // Jumps at once, whereas the library's helper animates the move by default.
        mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
