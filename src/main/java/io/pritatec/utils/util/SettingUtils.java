/*
 * Reports through NotificationManagerCompat whether notifications are enabled for the app, and
 * opens the screen to change that. On Android 8.0 and later this is the notification settings
 * screen; before that, it is the app-details screen.
 */
package io.pritatec.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification setting: whether it is on, and the screen to turn it on.
 */
public final class SettingUtils {

    private SettingUtils() {
    }

    public static boolean isOpened(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public static void openSetting(Activity activity) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26, so earlier versions fall back
        // to PermissionUtils' app-details intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = PermissionUtils.appDetailsIntent(activity);
        }
        activity.startActivity(intent);
    }
}
