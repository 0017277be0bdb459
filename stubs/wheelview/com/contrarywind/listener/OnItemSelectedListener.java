/*
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:wheelview, not served
 * by Maven Central): told the index a WheelView settles on after the user moves it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
