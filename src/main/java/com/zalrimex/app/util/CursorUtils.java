package com.zalrimex.app.util;

import android.database.Cursor;

/**
 * Closes content-resolver cursors once their rows were read.
 */
public class CursorUtils {

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
