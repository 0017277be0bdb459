/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware:magicindicator, not served by
 * Maven Central): the mark drawn under the selected tab of a CommonNavigator (implemented by a
 * View laid over the titles).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /**
     * The titles' bounds in the indicator's coordinates: outer bounds, and each title's content
     * (inside its padding) as the second list.
     */
    void onPositionDataProvide(List<Rect> outerBounds, List<Rect> contentBounds);

    void onPageSelected(int position);
}
