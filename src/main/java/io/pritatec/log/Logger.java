package io.pritatec.log;

import android.util.Log;

/**
 * The app's log: messages go to the Android log under the default tag, or under a tag chosen
 * with tag(...).
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    private Logger() {
    }

    /**
     * A logger writing under the given tag.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag == null ? DEFAULT_TAG : tag);
    }

    public static void d(Object message) {
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void i(Object message) {
        Log.i(DEFAULT_TAG, String.valueOf(message));
    }

    public static void e(Object message) {
        Log.e(DEFAULT_TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(DEFAULT_TAG, message, throwable);
    }

    public static void w(String message, Throwable throwable) {
        Log.w(DEFAULT_TAG, message, throwable);
    }

    /**
     * Writes under one tag.
     */
    public static final class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
