package io.pritatec.image.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views. Placeholder and error drawables may be null.
 */
public interface ImageEngine {

    /**
     * Which corners a rounded image rounds.
     */
    enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    void displayImageUrl(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder);

    /**
     * Shows the image at its own size, neither scaled down to the view nor cropped.
     */
    void displayImageUrlOriginSize(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder);

    /**
     * Shows any model the engine can load: a URL, a file, a Uri, a resource id, a bitmap...
     */
    void displayImage(ImageView imageView, Object image, Drawable placeHolder, Drawable errorPlaceHolder);

    void displayImageUrlRound(ImageView imageView, String url, int radius, CornerType cornerType, Drawable placeHolder, Drawable errorPlaceHolder);

    void displayImageUrlCircle(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder);

    void displayImageDrawableRes(ImageView imageView, int resId, Drawable placeHolder, Drawable errorPlaceHolder);

    /**
     * Loads the image as a bitmap into target instead of the view, which only gives the context.
     */
    void displayImageUrlWithTarget(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder, Target<Bitmap> target);

    /**
     * Loads the image synchronously at the given size; not to be called on the main thread.
     */
    Bitmap downloadImage(Context context, String url, int width, int height) throws Exception;
}
