/*
 * Returns the text after the last dot of a file name. "a.tar.gz" gives "gz", a name with no dot
 * such as "README" comes back whole, and null or empty gives "".
 */
package io.pritatec.utils.util;

import android.text.TextUtils;

public class FileUtils {

    public static String getFileExtension(String fileName) {
        String suffix = "";

        if (TextUtils.isEmpty(fileName)) {
            return suffix;
        }

        try {
            int lastIndexOf = fileName.lastIndexOf('.');
            suffix = fileName.substring(lastIndexOf + 1, fileName.length());
        } catch (Exception e) {
        }

        return suffix;
    }

}
