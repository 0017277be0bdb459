package com.zalrimex.app.util;

import java.io.Closeable;

/**
 * Closes streams without letting a failure to close escape.
 */
public class CloseUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
