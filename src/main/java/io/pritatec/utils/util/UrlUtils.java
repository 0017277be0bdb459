package io.pritatec.utils.util;

import android.net.Uri;

/**
 * Tells web addresses (http or https with a host) from other text.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        Uri uri = Uri.parse(text.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public static boolean isWebUrl(String text) {
        return isUrl(text);
    }
}
