/*
 * Every view-bound method builds a Glide request through request(), which loads the model for the
 * view and applies the optional placeholder and error drawables. Each method then adds its own
 * size options or transformations and loads into the view. displayImageUrlWithTarget uses the
 * bitmap form of the same setup and hands the result to a caller's target. downloadImage takes a
 * separate blocking path.
 */
package io.pritatec.image.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * The image engine on Glide.
 */
public class DefaultImageEngine implements ImageEngine {

    /**
     * A null drawable leaves that option unset. Each option call's result is reassigned, which
     * works whether Glide hands back the same options object or a new one.
     */
    private static <T> RequestBuilder<T> withPlaceholders(RequestBuilder<T> builder, Drawable placeHolder, Drawable errorPlaceHolder) {
        RequestOptions options = new RequestOptions();
        if (placeHolder != null) {
            options = options.placeholder(placeHolder);
        }
        if (errorPlaceHolder != null) {
            options = options.error(errorPlaceHolder);
        }
        return builder.apply(options);
    }

    private static RequestBuilder<Drawable> request(ImageView imageView, Object model, Drawable placeHolder, Drawable errorPlaceHolder) {
        // Glide.with(imageView) ties the load to the lifecycle of the view's host, so the load is
        // paused or cleared along with it.
        return withPlaceholders(Glide.with(imageView).load(model), placeHolder, errorPlaceHolder);
    }

    @Override
    public void displayImageUrl(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        request(imageView, url, placeHolder, errorPlaceHolder).into(imageView);
    }

    @Override
    public void displayImageUrlOriginSize(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        // SIZE_ORIGINAL decodes at the image's own pixel size, and dontTransform drops the crop
        // the view's scale type would add, so a large image is decoded in full.
        request(imageView, url, placeHolder, errorPlaceHolder)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL).dontTransform())
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, Object image, Drawable placeHolder, Drawable errorPlaceHolder) {
        request(imageView, image, placeHolder, errorPlaceHolder).into(imageView);
    }

    @Override
    public void displayImageUrlRound(ImageView imageView, String url, int radius, CornerType cornerType, Drawable placeHolder, Drawable errorPlaceHolder) {
        // A null corner type rounds all four corners.
        CornerType type = cornerType == null ? CornerType.ALL : cornerType;
        float r = radius;
        // Corners not chosen stay 0. For example, TOP with radius 12 gives
        // GranularRoundedCorners(12, 12, 0, 0), whose order is top-left, top-right, bottom-right,
        // bottom-left.
        float topLeft = 0, topRight = 0, bottomRight = 0, bottomLeft = 0;
        switch (type) {
            case TOP: topLeft = r; topRight = r; break;
            case BOTTOM: bottomLeft = r; bottomRight = r; break;
            case LEFT: topLeft = r; bottomLeft = r; break;
            case RIGHT: topRight = r; bottomRight = r; break;
            case TOP_LEFT: topLeft = r; break;
            case TOP_RIGHT: topRight = r; break;
            case BOTTOM_LEFT: bottomLeft = r; break;
            case BOTTOM_RIGHT: bottomRight = r; break;
            default: topLeft = r; topRight = r; bottomRight = r; bottomLeft = r; break;
        }
        // The transformations run in order: CenterCrop first fills the target bounds, then the
        // corners are cut from that cropped image.
        request(imageView, url, placeHolder, errorPlaceHolder)
                .transform(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
                .into(imageView);
    }

    @Override
    public void displayImageUrlCircle(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder) {
        // CircleCrop center-crops the image to a square and masks it to a circle.
        request(imageView, url, placeHolder, errorPlaceHolder).transform(new CircleCrop()).into(imageView);
    }

    @Override
    public void displayImageDrawableRes(ImageView imageView, int resId, Drawable placeHolder, Drawable errorPlaceHolder) {
        request(imageView, resId, placeHolder, errorPlaceHolder).into(imageView);
    }

    @Override
    public void displayImageUrlWithTarget(ImageView imageView, String url, Drawable placeHolder, Drawable errorPlaceHolder, Target<Bitmap> target) {
        // asBitmap comes before load so that the request produces a Bitmap, matching the
        // Target<Bitmap> it is loaded into.
        withPlaceholders(Glide.with(imageView).asBitmap().load(url), placeHolder, errorPlaceHolder).into(target);
    }

    @Override
    public Bitmap downloadImage(Context context, String url, int width, int height) throws Exception {
        // submit(width, height) starts the load, and get() blocks until it finishes. A failed load
        // surfaces as the exception get() throws.
        return Glide.with(context).asBitmap().load(url).submit(width, height).get();
    }
}
