/*
 * Decodes the source, re-encodes it as JPEG in memory and loops until the bytes fit the limit. It
 * then writes them to the target in one go.
 */
package io.pritatec.utils.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses an image file into a JPEG file of at most maxSizeKb kilobytes, lowering the quality
 * and then the size until it fits.
 */
public final class ImageCompressUtils {

    private ImageCompressUtils() {
    }

    public static void compress(File source, File target, int maxSizeKb) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        // Long arithmetic keeps a large maxSizeKb from overflowing int.
        long limit = maxSizeKb * 1024L;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > limit) {
            // Quality steps from 90 to 80 and on down to 20. Only after that does each pass halve
            // width and height, still at quality 20; for example, 4000×3000 becomes 2000×1500.
            if (quality > 20) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
            }
            // reset drops the previous attempt, so size measures only this encoding.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        // The target is opened only after an encoding that fits exists, so a decode failure leaves
        // it untouched.
        try (FileOutputStream out = new FileOutputStream(target)) {
            output.writeTo(out);
        }
    }
}
