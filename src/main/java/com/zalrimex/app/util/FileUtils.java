/*
 * Two checks on a file path: a case-insensitive test for a .gif suffix, and a format gate that
 * lets only PNG and JPEG through and shows a toast for anything else.
 */
package com.zalrimex.app.util;

import com.azoya.cecsfn.R;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;

public class FileUtils {
    public static boolean isGifFile(String path) {
        String lowerCase = path.toLowerCase();
        if (lowerCase.endsWith(".gif")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true after showing a toast for an unsupported extension such as "a.webp". "a.JPG"
     * passes because the comparison ignores case. Any exception, such as one from a null
     * extension, leads to false, so the path is not rejected.
     */
    public static boolean rejectUnsupportedFormat(String path) {
        try {
            String extension = io.pritatec.utils.util.FileUtils.getFileExtension(path);
            boolean isPng = extension.equalsIgnoreCase("png");
            boolean isJpg = extension.equalsIgnoreCase("jpg");
            boolean isJpeg = extension.equalsIgnoreCase("jpeg");
            if (isPng || isJpg || isJpeg) {
                return false;
            } else {
                ToastUtils.showText(ResourceHelper.getString(R.string.str_photo_format_limit));
                return true;
            }
        } catch (Exception ex) {

        }

        return false;
    }
}
