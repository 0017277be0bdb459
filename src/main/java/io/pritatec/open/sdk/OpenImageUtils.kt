/*
 * Bitmap helpers: compressBitmap scales the image to a fixed 200x200 and then encodes it through
 * BitmapUtils, and buildUniqueName appends the current time in milliseconds.
 */
package io.pritatec.open.sdk

import android.graphics.Bitmap
import io.pritatec.utils.util.BitmapUtils

class OpenImageUtils {
    companion object {
        fun compressBitmap(bitmap: Bitmap): ByteArray {
            val bytes: ByteArray
            val newBitmap = scaleBitmap(bitmap)
            bytes = BitmapUtils.bitmapToBytes(newBitmap)
            return bytes
        }

        fun buildUniqueName(type: String): String {
            return type + System.currentTimeMillis()
        }

        fun scaleBitmap(originalBitmap: Bitmap): Bitmap {
            val newWidth = 200
            val newHeight = 200
            // Aspect ratio is ignored, so a 400x100 source is stretched to 200x200.
            return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
        }
    }

}
