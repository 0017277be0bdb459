/*
 * Hides the keyboard through the view's window token and then takes focus off the view; a null
 * view does nothing.
 */
package io.pritatec.utils.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard a view opened.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus afterwards means the field no longer holds focus once the keyboard is
        // gone.
        view.clearFocus();
    }
}
