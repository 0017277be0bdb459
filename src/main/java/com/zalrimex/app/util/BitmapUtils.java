/*
 * Bitmap helpers: encoding a bitmap as a JPEG data URI, drawing a view into a bitmap, saving a
 * bitmap as JPEG over white, and asking the media scanner to index a file. saveJpeg uses quality
 * 90 through saveJpegWithQuality, which ends by calling scanMediaFile for the written path.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static String toBase64DataUri(Bitmap bitmap) {
        String base64Result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding and the method returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks.
                base64Result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The header is added only when absent, so a non-null result always starts with the JPEG
        // data URI prefix.
        if (base64Result != null && !base64Result.contains("data:image/jpeg;base64,")) {
            base64Result = "data:image/jpeg;base64," + base64Result;
        }
        return base64Result;
    }


    public static Bitmap captureView(View view, int imgHeight) {
        if (view == null) {
            return null;
        }
        // The view is measured and laid out again, then its drawing cache is copied into a new
        // bitmap of the measured width and height; the cache is released before returning.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // getX and getY exist only from Honeycomb on, so older devices measure unconstrained and
        // lay out at the origin.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(view.getWidth(),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(),
                            MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight() + imgHeight);
        } else {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view
                        .getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    public static void saveJpeg(Context context, Bitmap bitmap, File file) {
        saveJpegWithQuality(context, bitmap, file,  90);
    }

    public static void saveJpegWithQuality(Context context, Bitmap bitmap, File file, int quality) {
        FileOutputStream os = null;
        // Drawing the source over white makes transparent pixels white, since JPEG stores no
        // alpha.
        Bitmap displayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(displayBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        try {
            os = new FileOutputStream(file);
            displayBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Write failures are only printed; the media scan below still runs.
            CloseUtils.closeQuietly(os);
        }
        scanMediaFile(context,
                Uri.decode(file.getAbsolutePath()));
    }

    public static void scanMediaFile(Context context, String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // Asks the system media scanner to index this one file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(scanIntent);
    }
}
