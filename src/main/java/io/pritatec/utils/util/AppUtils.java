/*
 * Tells whether a package is on the device by asking the package manager for its info: a lookup
 * that succeeds means installed, and NameNotFoundException means not. The three one-argument
 * methods all check WECHAT_PACKAGE the same way.
 */
package io.pritatec.utils.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether other apps are installed; the apps the shop hands off to are WeChat's.
 */
public final class AppUtils {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether WeChat is installed.
     */
    public static boolean isAppInstalled(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isWechatInstalled(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }
}
