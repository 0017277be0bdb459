package io.pritatec.library.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener whose callbacks all do nothing; override the ones needed.
 */
public class SimplePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
