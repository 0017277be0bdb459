package com.pritatec.tab.base;

/**
 * Supplies the tabs of a TabLayout in place of a fixed list of views (TabModel.setTabAdapter).
 */
public interface TabAdapter {
}
