/*
 * Data binding adapters for ImageView, most of which hand the URL or image to the ImageEngine held
 * by the ImageHelper singleton. Resource ids, drawables and bitmaps that need no engine are set on
 * the view directly. Extending ViewBindingAdapters makes the general view adapters reachable
 * through this class too. The unannotated loadImage and set*Url methods are aliases that forward
 * to the URL and rounded-URL adapters.
 */
package io.pritatec.library.imagebinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import io.pritatec.image.ImageHelper;
import io.pritatec.image.engine.ImageEngine;
import io.pritatec.library.binding.ViewBindingAdapters;

public class ImageBindingAdapter extends ViewBindingAdapters {


    /**
     * With requireAll=false, each placeholder attribute left unset arrives as null, and the engine
     * receives that null.
     */
    @BindingAdapter(value = {"android:bind_image_url", "android:bind_image_placeHolder",
            "android:bind_image_error_placeHolder"}, requireAll = false)
    public static void setImageUrl(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        ImageHelper.getInstance().getImageEngine().displayImageUrl(imageView, url, placeHolder, errorPlaceHolder);
    }

    @BindingAdapter(value = {"android:bind_image_url_original", "android:bind_image_placeHolder",
            "android:bind_image_error_placeHolder"}, requireAll = false)
    public static void setImageUrlOriginal(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        ImageHelper.getInstance().getImageEngine().displayImageUrlOriginSize(imageView, url, placeHolder, errorPlaceHolder);
    }

    @BindingAdapter(value = {"android:bind_image", "android:bind_image_placeHolder",
            "android:bind_image_error_placeHolder"}, requireAll = false)
    public static void setImage(ImageView imageView, Object image, Drawable placeHolder, Drawable errorPlaceHolder) {
        ImageHelper.getInstance().getImageEngine().displayImage(imageView, image, placeHolder, errorPlaceHolder);
    }

    /**
     * Unset attributes arrive as defaults: radius as 0 and cornerType as null.
     */
    @BindingAdapter(value = {"android:bind_image_roundUrl", "android:bind_image_radius",
            "android:bind_image_placeHolder", "android:bind_image_error_placeHolder", "android:bind_image_corner_type"}, requireAll = false)
    public static void setImageRoundUrl(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        // The float radius is cut to an int, so 12.7 becomes 12.
        ImageHelper.getInstance().getImageEngine().displayImageUrlRound(imageView, url, (int) radius, cornerType, placeHolder, errorPlaceHolder);
    }

    @BindingAdapter(value = {"android:bind_image_circleUrl", "android:bind_image_placeHolder",
            "android:bind_image_error_placeHolder"}, requireAll = false)
    public static void setImageCircleUrl(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        ImageHelper.getInstance().getImageEngine().displayImageUrlCircle(imageView, url, placeHolder, errorPlaceHolder);
    }

    @BindingAdapter(value = {"android:bind_drawable_res"})
    public static void setDrawableRes(ImageView imageView, int resId) {
        // A resource id of 0 or -1 returns early and keeps whatever image the view already shows.
        if (resId == 0 || resId == -1) {
            return;
        }
        // Passes no placeholder and no error image.
        ImageHelper.getInstance().getImageEngine().displayImageDrawableRes(imageView, resId, null, null);
    }

    @BindingAdapter(value = {"android:bind_drawable_xml_res"})
    public static void setDrawableXmlRes(ImageView imageView, int resId) {
        if (resId == 0 || resId == -1) {
            return;
        }
        // Sets the resource on the view directly, without the engine, so the image is there when
        // this call returns.
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = {"android:bind_image_drawable"})
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        // A null drawable keeps the current image instead of clearing it.
        if (drawable == null) {
            return;
        }
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter(value = {"android:bind_image_bitmap"})
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        // A null bitmap keeps the current image.
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }


    public static void loadImage(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        setImageUrl(imageView, url, placeHolder, errorPlaceHolder);
    }

    public static void setImageViewIcon(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        setImageUrl(imageView, url, placeHolder, errorPlaceHolder);
    }

    /**
     * This overload takes a radius and corner type, so it goes to the rounded path, not the plain
     * URL one.
     */
    public static void loadImage(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        setImageRoundUrl(imageView, url, radius, placeHolder, errorPlaceHolder, cornerType);
    }

    public static void setRoundImageUrl(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        setImageRoundUrl(imageView, url, radius, placeHolder, errorPlaceHolder, cornerType);
    }

    public static void setRoundedImageUrl(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        setImageRoundUrl(imageView, url, radius, placeHolder, errorPlaceHolder, cornerType);
    }

    public static void loadRoundImage(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        setImageRoundUrl(imageView, url, radius, placeHolder, errorPlaceHolder, cornerType);
    }

    public static void loadRoundedImage(ImageView imageView, String url, float radius, Drawable placeHolder, Drawable errorPlaceHolder, ImageEngine.CornerType cornerType) {
        setImageRoundUrl(imageView, url, radius, placeHolder, errorPlaceHolder, cornerType);
    }

    /**
     * The adapters reached as ImageBindingAdapter.Companion, as a Kotlin object is.
     */
    public static final class Companion extends ImageBindingAdapter {

        /**
         * The private constructor blocks instances, so the inherited static adapters are reached
         * only through the class name.
         */
        private Companion() {
        }
    }
}
