/*
 * Declares a single method that returns an item's layout id.
 */
package io.pritatec.library.viewholder;

/**
 * 提供条目的布局id
 */

public interface ItemLayoutProvider {

    int getItemLayoutId();

}
