/*
 * Turns a base64 image data URI into a Bitmap, or null for blank input.
 */
package com.zalrimex.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.pritatec.utils.util.StringUtils;

/**
 * 解码图片
 */
public class BitmapDecoder {
    public static Bitmap decodeDataUri(String dataUri) {
        Bitmap bitmap = null;
        if (StringUtils.isAllNotBlank(dataUri)) {


            // Decodes what follows the first comma; with no comma, indexOf is -1 and the whole
            // string is decoded.
            byte[] data = Base64.decode(
                    dataUri.substring(dataUri.indexOf(",") + 1),
                    Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return bitmap;
    }
}
