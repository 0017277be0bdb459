/*
 * Holds the settings for one image item and exposes them as getters for a data-bound item layout.
 * An ImageViewModelBuilder collects the values, and build() wraps that builder in a model. Every
 * getter reads straight from the builder and turns dimension resource IDs into pixel offsets on
 * each call. The model keeps a reference to the builder rather than a copy, so changing the
 * builder after build() changes what the getters return. Builder fields with no setter keep the
 * defaults set in its constructor.
 */
package io.pritatec.viewmodel.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.ItemBaseBinding;
import io.pritatec.vmodel.BaseViewModel;

public class ImageViewModel extends BaseViewModel<BindingHolder<ItemBaseBinding>> {
    private ImageViewModelBuilder builder;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_image_view_model;
    }

    /**
     * 使用Builder模式.
     */
    public static class ImageViewModelBuilder {
        /**
         * Holds either ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT, which pass through
         * unchanged, or a dimension resource ID that getWidth and getHeight resolve to pixels.
         */
        private int width;
        private int height;
        /**
         * Margins and paddings hold dimension resource IDs, not pixels; each getter resolves its
         * ID every time it is called.
         */
        private int marginLeft;
        private int marginTop;
        private int marginRight;
        private int marginBottom;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        private boolean clickable;
        private boolean visible;
        /**
         * A color resource ID, returned unresolved by getBackground.
         */
        private int background;
        /**
         * Stays -1 because no builder method here assigns it; bitmap is never assigned either and
         * stays null.
         */
        private int src;
        private Bitmap bitmap;
        private ImageView.ScaleType scaleType;
        private boolean adjustViewBounds;
        private Drawable placeHolder;
        private Drawable errorHolder;
        private String url;
        private View.OnClickListener onClickListener;

        /**
         * Defaults to wrap-content size, every margin and padding pointing at R.dimen.dp_0,
         * clickable and visible, CENTER scale type, and no placeholder, error drawable or click
         * listener.
         */
        public ImageViewModelBuilder() {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            marginLeft = R.dimen.dp_0;
            marginTop = R.dimen.dp_0;
            marginRight = R.dimen.dp_0;
            marginBottom = R.dimen.dp_0;
            paddingLeft = R.dimen.dp_0;
            paddingTop = R.dimen.dp_0;
            paddingRight = R.dimen.dp_0;
            paddingBottom = R.dimen.dp_0;
            clickable = true;
            visible = true;
            background = R.color.white;
            src = -1;
            scaleType = ImageView.ScaleType.CENTER;
            adjustViewBounds = false;
            placeHolder = null;
            errorHolder = null;
            url = "";
            onClickListener = null;
        }

        /**
         * Each call returns a new ImageViewModel that shares this same builder, so models built
         * from one builder stay in step with each other.
         */
        public ImageViewModel build() {
            return new ImageViewModel(this);
        }

        public ImageViewModelBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ImageViewModelBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageViewModelBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Prints the stored values as they are, so the size, margin and padding fields show
         * resource IDs or layout constants, not pixels.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "width=" + width +
                    ", height=" + height +
                    ", marginLeft=" + marginLeft +
                    ", marginTop=" + marginTop +
                    ", marginRight=" + marginRight +
                    ", marginBottom=" + marginBottom +
                    ", paddingLeft=" + paddingLeft +
                    ", paddingTop=" + paddingTop +
                    ", paddingRight=" + paddingRight +
                    ", paddingBottom=" + paddingBottom +
                    ", clickable=" + clickable +
                    ", visible=" + visible +
                    ", background=" + background +
                    ", src=" + src +
                    ", bitmap=" + bitmap +
                    ", scaleType=" + scaleType +
                    ", adjustViewBounds=" + adjustViewBounds +
                    ", placeHolder=" + placeHolder +
                    ", errorHolder=" + errorHolder +
                    ", url='" + url + '\'' +
                    ", onClickListener=" + onClickListener +
                    '}';
        }

        public ImageViewModelBuilder setErrorHolder(Drawable errorHolder) {
            this.errorHolder = errorHolder;
            return this;
        }

        public ImageViewModelBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ImageViewModelBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public ImageViewModelBuilder setPlaceHolder(Drawable placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }
    }

    @Override
    public void onViewBound(View view) {
    }

    /**
     * Public, so callers may bypass build(); a null builder makes every getter throw
     * NullPointerException.
     */
    public ImageViewModel(ImageViewModelBuilder builder) {
        this.builder = builder;
    }

    public boolean isAdjustViewBounds() {
        return builder.adjustViewBounds;
    }

    public int getBackground() {
        return builder.background;
    }

    public Bitmap getBitmap() {
        return builder.bitmap;
    }

    public boolean isClickable() {
        return builder.clickable;
    }

    public Drawable getErrorHolder() {
        return builder.errorHolder;
    }

    /**
     * Only the two layout constants escape resolution; any other value is looked up as a dimension
     * resource. Example: the default WRAP_CONTENT comes back as -2 untouched, while
     * setHeight(R.dimen.dp_0) returns that dimension's pixel offset.
     */
    public int getHeight() {
        if (builder.height == ViewGroup.LayoutParams.MATCH_PARENT || builder.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return builder.height;
        }
        return getResources().getDimensionPixelOffset(builder.height);
    }

    /**
     * Resolved on every call rather than cached; with the constructor default it resolves
     * R.dimen.dp_0.
     */
    public int getMarginBottom() {
        return getResources().getDimensionPixelOffset(builder.marginBottom);
    }

    public int getMarginLeft() {
        return getResources().getDimensionPixelOffset(builder.marginLeft);
    }

    public int getMarginRight() {
        return getResources().getDimensionPixelOffset(builder.marginRight);
    }

    public int getMarginTop() {
        return getResources().getDimensionPixelOffset(builder.marginTop);
    }

    public int getPaddingBottom() {
        return getResources().getDimensionPixelOffset(builder.paddingBottom);
    }

    public int getPaddingLeft() {
        return getResources().getDimensionPixelOffset(builder.paddingLeft);
    }

    public int getPaddingRight() {
        return getResources().getDimensionPixelOffset(builder.paddingRight);
    }

    public int getPaddingTop() {
        return getResources().getDimensionPixelOffset(builder.paddingTop);
    }

    public Drawable getPlaceHolder() {
        return builder.placeHolder;
    }

    public ImageView.ScaleType getScaleType() {
        return builder.scaleType;
    }

    public int getSrc() {
        return builder.src;
    }

    public String getUrl() {
        return builder.url;
    }

    public boolean isVisible() {
        return builder.visible;
    }

    /**
     * Follows the same rule as getHeight: MATCH_PARENT and WRAP_CONTENT return unchanged, and any
     * other value is treated as a dimension resource ID.
     */
    public int getWidth() {
        if (builder.width == ViewGroup.LayoutParams.MATCH_PARENT || builder.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return builder.width;
        }
        return getResources().getDimensionPixelOffset(builder.width);
    }

    public View.OnClickListener getOnClickListener() {
        return builder.onClickListener;
    }
}
