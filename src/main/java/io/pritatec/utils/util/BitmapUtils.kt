package io.pritatec.utils.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers: decoding a file, turning it upright after its EXIF orientation, and encoding.
 */
class BitmapUtils {

    companion object {

        /**
         * JPEG bytes at quality 100.
         */
        @JvmStatic
        fun bitmapToBytes(bitmap: Bitmap): ByteArray {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            return output.toByteArray()
        }

        /**
         * The bitmap of an image file, null when it cannot be decoded.
         */
        fun decodeBitmap(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

        fun loadBitmap(path: String?): Bitmap? = decodeBitmap(path)

        /**
         * The bitmap turned as the EXIF orientation of its file says; unchanged when the file has
         * none or cannot be read.
         */
        fun adjustBitmap(bitmap: Bitmap?, path: String?): Bitmap? {
            if (bitmap == null || path == null) return bitmap
            val degrees = try {
                when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                0
            }
            if (degrees == 0) return bitmap
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        fun rotateByExif(bitmap: Bitmap?, path: String?): Bitmap? = adjustBitmap(bitmap, path)
    }
}
