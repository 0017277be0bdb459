/*
 * Gives a shareable Uri for a file. On Android N and later it is a FileProvider content Uri whose
 * authority is packageName plus ".fileprovider", which must match a provider declared in the
 * manifest. Below N it is a plain file Uri.
 */
package io.pritatec.utils.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {
    public static Uri getUriForFile(Context context, File file, String packageName) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = packageName + ".fileprovider";
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }
}
