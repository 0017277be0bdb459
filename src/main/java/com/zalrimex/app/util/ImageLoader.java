/*
 * Holds one Glide RequestManager bound to the application context. init must be called once before
 * load, and until then load returns without doing anything.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private static Context    appContext;
    private static RequestManager glide;

    public static void init(Context appContext) {
        // Using the application context keeps Glide requests independent of any Activity lifecycle
        // and avoids holding a reference to an Activity.
        ImageLoader.appContext = appContext.getApplicationContext();
        ImageLoader.glide = Glide.with(ImageLoader.appContext);
    }

    public static boolean isReady() {
        return appContext != null && glide != null;
    }

    public static void load(String url, ImageView view, int cornerSize) {
        if (!isReady()) {
            return;
        }

        if (view == null) {
            return;
        }

        // cornerSize is the rounding radius in pixels, and override asks Glide for a 500×500
        // target. The same grey rounded shape serves as both placeholder and error image.
        BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerSize))
                .override(500, 500);
        options.placeholder(R.drawable.shape_radius4_f4f4f4);
        options.error(R.drawable.shape_radius4_f4f4f4);
        glide.load(url)
                .apply(options)
                .into(view);
    }
}
