/*
 * Focuses the view and asks the input method service to show the keyboard for it; a null view does
 * nothing.
 */
package io.pritatec.utils.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a text field.
 */
public final class InputUtils {

    private InputUtils() {
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The keyboard attaches to the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
