package com.zalrimex.app.api3;

/**
 * Short access to the kept theme for Kotlin callers: LocalTheme.get().mainColor and so on read
 * ThemeManager.
 */
public final class LocalTheme {

    private LocalTheme() {
    }

    public static ThemeManager get() {
        return ThemeManager.getInstance();
    }
}
