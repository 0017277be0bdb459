/*
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware:magicindicator, not served by
 * Maven Central): the view a MagicIndicator shows, told which page is selected.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called when the navigator is put into a MagicIndicator; builds its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int position);
}
