/*
 * Turns a comma-prefixed Base64 image string into an Android Bitmap by decoding the bytes after
 * the comma with BitmapFactory.
 */
package io.pritatec.utils.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.pritatec.utils.util.StringUtils;

public final class ImageDecoder {

    public static Bitmap decodeBase64Image(String dataString) {
        if (dataString == null || !StringUtils.isAllNotBlank(dataString)) {
            return null;
        }
        // The text must contain a comma. Only the segment between the first comma and any second
        // comma is decoded.
        String encodedImage = dataString.split(",")[1];
        byte[] decodedBytes = Base64.decode(encodedImage, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
