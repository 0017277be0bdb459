/*
 * Small device and system lookups: reading and writing the clipboard through the system
 * ClipboardManager, a performance tier from the device year class, the current process name and
 * the platform user agent.
 */
package io.pritatec.utils.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.device.yearclass.YearClass;

import java.util.List;

public class Systems {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = getClipboardManager(context);
        // The clip label is the current time in milliseconds, as text.
        ClipData clipData = ClipData.newPlainText(String.valueOf(System.currentTimeMillis()), text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static ClipboardManager getClipboardManager(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboardManager;
    }

    public static String getClipboardText(Context context) {
        String text = "";
        ClipboardManager clipboardManager = getClipboardManager(context);
        if (clipboardManager.hasPrimaryClip()) {
            // Only the first item is read, and coerceToText turns non-text items into text; no
            // clip or a null result gives "".
            CharSequence clipboardText = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(context);
            if (clipboardText != null) {
                text = clipboardText.toString();
            }
        }
        return text;
    }

    public static Performance getPerformanceLevel(Context context) {
        // Year class 2014 or later is HIGH, 2012 to 2013 is MEDIUM, and anything older is LOW.
        int yearClass = YearClass.get(context);
        if (yearClass >= 2014) {
            return  Performance.HIGH;
        } else if (yearClass >= 2012) {
            return Performance.MEDIUM;
        }
        return Performance.LOW;
    }

    public static String getCurrentProcessName(Context context) {
        // A null context gives "", but when no running process matches this pid the result is
        // null.
        if (context == null) {
            return "";
        }
        String currentProcessName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningApps) {
            if (processInfo.pid == android.os.Process.myPid()) {
                currentProcessName = processInfo.processName;
                break;
            }
        }
        return currentProcessName;
    }

    public static String getUserAgent() {
        // Null when the http.agent system property is unset.
        return System.getProperty("http.agent");
    }

    public enum Performance {
        LOW,
        MEDIUM,
        HIGH,
        ;
    }
}
