/*
 * Resolves content and file Uris to filesystem paths and encodes files as base64 data URIs.
 * getPathFromUri sorts document Uris by provider authority (external storage, downloads, media)
 * and either builds a path directly or queries the MediaStore DATA column through queryDataColumn.
 * Plain content Uris are queried the same way, and file Uris return their own path.
 * encodeFileToDataUri reads the whole file, base64-encodes it and prepends the shared
 * dataUriPrefix field, which each call rewrites.
 */
package com.zalrimex.app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import com.zalrimex.app.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Public and mutable: encodeFileToDataUri sets it to the GIF or JPEG prefix, so it reflects
     * the most recent call.
     */
    public static String dataUriPrefix = "data:image/jpeg;base64,";

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows. The cursor is closed in finally even when getColumnIndexOrThrow throws because the
     * column is missing.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        String path = null;

        String[] projection = {
                MediaStore.Images.Media.DATA
        };

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    /**
     * These three checks compare the Uri authority with a fixed provider authority; a null
     * authority yields false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Returns null for any Uri it cannot map, including documents from other providers and schemes
     * other than content or file.
     */
    public static String getPathFromUri(Uri uri) {
        if (DocumentsContract.isDocumentUri(AppContext.get(), uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids take the form "volume:relativePath". For example,
                // "primary:DCIM/a.jpg" becomes the external storage directory plus "/DCIM/a.jpg",
                // while other volumes give null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    return null;
                }
            }

            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Only numeric document ids are mapped; other ids resolve to null.
                final long downloadId;
                try {
                    // An id of "123" is appended to the public downloads content Uri, and that row
                    // is queried.
                    downloadId = Long.valueOf(id);
                } catch (NumberFormatException e) {
                    return null;
                }
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), downloadId);

                return queryDataColumn(AppContext.get(), contentUri, null, null);
            }

            // MediaStore
            else if (isMediaDocument(uri)) {
                // An id of "image:45" selects the external images Uri and queries it with _id =
                // 45; types other than image, video or audio give null.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri mediaUri = null;
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (mediaUri == null) {
                    return null;
                }

                final String selection = "_id=?";
                final String[] args = new String[]{
                        split[1]
                };

                return queryDataColumn(AppContext.get(), mediaUri, selection, args);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content Uri is queried directly for its DATA column.
            return queryDataColumn(AppContext.get(), uri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * The buffer is sized from available() and filled by one read. If opening or reading throws,
     * the encoded text stays "", and the result is only the prefix.
     */
    public static String encodeFileToDataUri( File file ) {
        String encodeToString = "";

        InputStream stream = null;
        try {
            stream = new FileInputStream(file);

            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            encodeToString = Base64.encodeToString(bytes, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The shared prefix is switched according to the file name before it is prepended.
        if (FileUtils.isGifFile(file.getName())) {
            dataUriPrefix = "data:image/gif;base64,";
        } else {
            dataUriPrefix = "data:image/jpeg;base64,";
        }

        if (!encodeToString.contains(dataUriPrefix)) {
            encodeToString = dataUriPrefix + encodeToString;
        }

        return encodeToString;
    }
}
