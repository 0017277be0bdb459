/*
 * Builds the system app-details settings intent for this app's package and starts it from an
 * activity; SettingUtils reuses the intent.
 */
package io.pritatec.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's settings screen, where the user grants permissions.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    static Intent appDetailsIntent(Context context) {
        // The package: URI names the app whose details screen opens.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    public static void openAppSettings(Activity activity) {
        activity.startActivity(appDetailsIntent(activity));
    }
}
