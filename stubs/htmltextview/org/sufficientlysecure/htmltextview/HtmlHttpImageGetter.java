/*
 * Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure:html-textview, not
 * served by Maven Central): gives Html.fromHtml a drawable for each img tag and fills it from the
 * image's http(s) address in the background, then has the TextView lay its text out again.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "html-image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final TextView container;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HtmlHttpImageGetter(TextView container) {
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable drawable = new UrlDrawable();
        LOADER.execute(() -> {
            Bitmap bitmap;
            // The source must be an absolute URL here. The library's getter can take a base URL to
            // resolve relative img sources against. This stub has none, so a relative source
            // throws in new URL and its picture stays empty.
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return; // the picture stays empty, the text shows without it
            }
            if (bitmap == null) {
                return;
            }
            mainHandler.post(() -> {
                BitmapDrawable loaded = new BitmapDrawable(container.getResources(), bitmap);
                int width = loaded.getIntrinsicWidth();
                int height = loaded.getIntrinsicHeight();
                int available = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (available > 0 && width > available) {
                    height = height * available / width;
                    width = available;
                }
                loaded.setBounds(0, 0, width, height);
                drawable.inner = loaded;
                drawable.setBounds(0, 0, width, height);
                container.setText(container.getText());
            });
        });
        return drawable;
    }

    /** Empty until its picture arrives, then draws it. */
    private static class UrlDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
