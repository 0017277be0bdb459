package com.zalrimex.app.config;

import com.zalrimex.app.api3.ThemeManager;

/**
 * The page settings the bound layouts read: colours from the theme, the packing instruction the
 * theme carries, and the optional rows (gift, loading, function, brand first), which are off as
 * long as no setting turns them on.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getMainColor() {
        return ThemeManager.getInstance().getMainColor();
    }

    public int getStoreActionColor() {
        return ThemeManager.getInstance().getMainColor();
    }

    public String getInstruction() {
        return ThemeManager.getInstance().getTheme().packingInstruction;
    }

    public boolean isGiftEnabled() {
        return false;
    }

    public boolean isLoadingEnabled() {
        return false;
    }

    public boolean isFunctionEnabled() {
        return false;
    }

    public boolean isBrandPreferred() {
        return false;
    }
}
