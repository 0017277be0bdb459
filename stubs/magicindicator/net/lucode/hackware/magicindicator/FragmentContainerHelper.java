/*
 * Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware:magicindicator, not
 * served by Maven Central): moves the indicators it drives to a page selected by other means
 * (here, the list's scroll position or a tab click) rather than by a ViewPager.
 */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();

    public FragmentContainerHelper(MagicIndicator... indicators) {
        for (MagicIndicator indicator : indicators) {
            this.indicators.add(indicator);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
