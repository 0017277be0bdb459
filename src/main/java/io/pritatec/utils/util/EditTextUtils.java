package io.pritatec.utils.util;

import android.widget.EditText;

/**
 * Cursor helpers for text fields.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * Puts the cursor after the last character.
     */
    public static void moveCursorToEnd(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static void setSelectionEnd(EditText editText) {
        moveCursorToEnd(editText);
    }
}
