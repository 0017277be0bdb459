/*
 * Describes one text item for a data-bound layout: its content, hint, size, colors, drawables,
 * padding, margins, line and width limits, and click listener. A TextViewModelBuilder collects
 * these values, and build() is the only way to create a model because the constructor is private.
 * Getters read the shared builder and resolve dimension and color resource IDs at call time, while
 * textColor and maxWidth are resolved once, inside the builder. The content is an ObservableField
 * owned by the builder, so anything observing it sees later changes to the text.
 */
package io.pritatec.viewmodel.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import io.pritatec.library.BaseApp;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.ItemTextViewModelBinding;
import io.pritatec.vmodel.BaseViewModel;

public class TextViewModel extends BaseViewModel<BindingHolder<ItemTextViewModelBinding>> {

    /**
     * Held by reference, so setters called on the builder after build() still change this model.
     */
    private TextViewModelBuilder builder;

    public boolean isEnabled() {
        return builder.enabled;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_text_view_model;
    }

    @Override
    public void onViewBound(View view) {
    }

    public static class TextViewModelBuilder {
        /**
         * Created once per builder and returned by getContent(), so setContent after build()
         * updates the same field that observers hold.
         */
        private ObservableField<String> content;

        private String hint;

        private boolean visible;

        private boolean enabled;

        private int height;

        private int width;

        private int textSizeRes;

        /**
         * A resolved color int, not a resource ID; setTextColor must be given a color value as
         * well.
         */
        private int textColor;

        /**
         * Kept as a color resource ID and resolved by getTextSelectColor on each call.
         */
        private int textSelectColorRes;

        private Drawable background;

        /**
         * Drawable resource IDs, 0 by default and returned unresolved; only the right one has a
         * getter here.
         */
        private int drawableLeftRes;
        private int drawableRightRes;
        private int drawableTopRes;
        private int drawableBottomRes;
        private int drawablePaddingRes;

        /**
         * Dimension resource IDs for padding, resolved to pixels by the getters.
         */
        private int paddingLeftRes;
        private int paddingRightRes;
        private int paddingTopRes;
        private int paddingBottomRes;

        private int marginLeftRes;
        private int marginTopRes;
        private int marginRightRes;
        private int marginBottomRes;

        /**
         * Defaults to a single line.
         */
        private int maxLine;
        /**
         * Stays -1 because no builder method changes it.
         */
        private int maxLength;

        private int gravity;

        private int textStyle;

        /**
         * Holds pixels, not a resource ID, because setMaxWidth resolves its argument at once; the
         * default is Integer.MAX_VALUE.
         */
        private int maxWidth;

        private TextUtils.TruncateAt ellipsize;

        private View.OnClickListener onClickListener;

        /**
         * The default text color is resolved here, at construction, while the default select color
         * stays a resource ID.
         */
        public TextViewModelBuilder() {
            content = new ObservableField<>();
            hint = "";
            visible = true;
            enabled = true;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textSizeRes = R.dimen.font_15;
            textColor = ResourceHelper.getColor(R.color.black);
            textSelectColorRes = R.color.black;
            background = null;
            drawableLeftRes = 0;
            drawableRightRes = 0;
            drawableTopRes = 0;
            drawableBottomRes = 0;
            drawablePaddingRes = R.dimen.dp_0;
            paddingLeftRes = R.dimen.dp_0;
            paddingRightRes = R.dimen.dp_0;
            paddingTopRes = R.dimen.dp_0;
            paddingBottomRes = R.dimen.dp_0;
            marginLeftRes = R.dimen.dp_0;
            marginTopRes = R.dimen.dp_0;
            marginRightRes = R.dimen.dp_0;
            marginBottomRes = R.dimen.dp_0;
            maxLine = 1;
            maxLength = -1;
            gravity = Gravity.START;
            textStyle = 0;
            maxWidth = Integer.MAX_VALUE;
            ellipsize = null;
            onClickListener = null;
        }

        public TextViewModel build() {
            return new TextViewModel(this);
        }

        public TextViewModelBuilder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public TextViewModelBuilder setContent(String content) {
            // Sets the existing field instead of replacing it, so the same ObservableField is kept
            // across every call.
            this.content.set(content);
            return this;
        }

        public TextViewModelBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        public TextViewModelBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TextViewModelBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public TextViewModelBuilder setMaxWidth(int maxWidth) {
            // Takes a dimension resource ID and stores its pixel offset immediately, so
            // getMaxWidth needs no lookup.
            this.maxWidth = ResourceHelper.getDimensionPixelOffset(maxWidth);
            return this;
        }

        public TextViewModelBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public TextViewModelBuilder setPaddingLeftRes(int paddingLeftRes) {
            this.paddingLeftRes = paddingLeftRes;
            return this;
        }

        public TextViewModelBuilder setPaddingRightRes(int paddingRightRes) {
            this.paddingRightRes = paddingRightRes;
            return this;
        }

        /**
         * An alias for setContent; setTextSize, setMaxWidthRes and setLayoutHeight below are
         * aliases in the same way.
         */
        public TextViewModelBuilder setText(String text) {
            return setContent(text);
        }

        public TextViewModelBuilder setTextSize(int textSizeRes) {
            return setTextSizeRes(textSizeRes);
        }

        public TextViewModelBuilder setMaxWidthRes(int maxWidthRes) {
            return setMaxWidth(maxWidthRes);
        }

        public TextViewModelBuilder setLayoutHeight(int height) {
            return setHeight(height);
        }

        /**
         * At most this many lines; -1 or less means no limit.
         */
        public TextViewModelBuilder setMaxLines(int maxLines) {
            this.maxLine = maxLines;
            return this;
        }

        public TextViewModelBuilder setBackgroundColor(int color) {
            // Wraps the color int in a ColorDrawable and replaces any background set earlier.
            return setBackground(new android.graphics.drawable.ColorDrawable(color));
        }

        /**
         * Writes the left padding field; setPaddingEnd writes the right one.
         */
        public TextViewModelBuilder setPaddingStart(int paddingRes) {
            return setPaddingLeftRes(paddingRes);
        }

        public TextViewModelBuilder setPaddingEnd(int paddingRes) {
            return setPaddingRightRes(paddingRes);
        }

        /**
         * Gives left and right padding the same resource ID.
         */
        public TextViewModelBuilder setPaddingHorizontal(int paddingRes) {
            setPaddingLeftRes(paddingRes);
            return setPaddingRightRes(paddingRes);
        }

        /**
         * Assigns both fields directly rather than through setters, giving top and bottom the same
         * ID.
         */
        public TextViewModelBuilder setPaddingVertical(int paddingRes) {
            this.paddingTopRes = paddingRes;
            this.paddingBottomRes = paddingRes;
            return this;
        }

        /**
         * Expects a color int, such as Color.RED, not an R.color ID.
         */
        public TextViewModelBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextViewModelBuilder setTextSizeRes(int textSizeRes) {
            this.textSizeRes = textSizeRes;
            return this;
        }

        public TextViewModelBuilder setTextStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        /**
         * Accepts MATCH_PARENT, WRAP_CONTENT or a dimension resource ID, and getWidth handles each
         * of them.
         */
        public TextViewModelBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "content=" + content +
                    ", hint='" + hint + '\'' +
                    ", visible=" + visible +
                    ", enable=" + enabled +
                    ", height=" + height +
                    ", width=" + width +
                    ", textSizeRes=" + textSizeRes +
                    ", textColor=" + textColor +
                    ", textSelectColorRes=" + textSelectColorRes +
                    ", background=" + background +
                    ", drawableLeftRes=" + drawableLeftRes +
                    ", drawableRightRes=" + drawableRightRes +
                    ", drawableTopResRes=" + drawableTopRes +
                    ", drawableBottomRes=" + drawableBottomRes +
                    ", drawablePaddingRes=" + drawablePaddingRes +
                    ", paddingLeftRes=" + paddingLeftRes +
                    ", paddingRightRes=" + paddingRightRes +
                    ", paddingTopRes=" + paddingTopRes +
                    ", paddingBottomRes=" + paddingBottomRes +
                    ", marginLeftRes=" + marginLeftRes +
                    ", marginTopRes=" + marginTopRes +
                    ", marginRightRes=" + marginRightRes +
                    ", marginBottomRes=" + marginBottomRes +
                    ", maxLine=" + maxLine +
                    ", maxLength=" + maxLength +
                    ", gravity=" + gravity +
                    ", textStyle=" + textStyle +
                    ", maxWidth=" + maxWidth +
                    ", ellipsize=" + ellipsize +
                    ", onClickListener=" + onClickListener +
                    '}';
        }
    }

    /**
     * Private, so TextViewModelBuilder.build() is the only way to get an instance.
     */
    private TextViewModel(TextViewModelBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String toString() {
        return "TextViewModel{" +
                "builder=" + builder +
                '}';
    }

    public Drawable getBackground() {
        return builder.background;
    }

    /**
     * Returns the raw drawable resource ID.
     */
    public int getDrawableRight() {
        return builder.drawableRightRes;
    }

    public TextUtils.TruncateAt getEllipsize() {
        return builder.ellipsize;
    }

    public int getGravity() {
        return builder.gravity;
    }

    /**
     * The two layout constants return unchanged, and any other value is read as a dimension
     * resource ID through the app's resources. Example: the default WRAP_CONTENT returns -2, while
     * setHeight(R.dimen.dp_0) returns that dimension's pixel offset.
     */
    public int getHeight() {
        if (builder.height == ViewGroup.LayoutParams.MATCH_PARENT || builder.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return builder.height;
        }
        return BaseApp.me().getResources().getDimensionPixelOffset(builder.height);
    }

    public String getHint() {
        return builder.hint;
    }

    /**
     * Looks the resource up on every call; the defaults resolve R.dimen.dp_0.
     */
    public int getMarginBottom() {
        return ResourceHelper.getDimensionPixelSize(builder.marginBottomRes);
    }

    public int getMarginLeft() {
        return ResourceHelper.getDimensionPixelSize(builder.marginLeftRes);
    }

    public int getMarginRight() {
        return ResourceHelper.getDimensionPixelSize(builder.marginRightRes);
    }

    public int getMarginTop() {
        return ResourceHelper.getDimensionPixelSize(builder.marginTopRes);
    }

    public int getMaxLength() {
        return builder.maxLength;
    }

    public int getMaxLines() {
        return builder.maxLine;
    }

    public int getMaxWidth() {
        return builder.maxWidth;
    }

    public int getPaddingLeft() {
        return ResourceHelper.getDimensionPixelSize(builder.paddingLeftRes);
    }

    public int getPaddingRight() {
        return ResourceHelper.getDimensionPixelSize(builder.paddingRightRes);
    }

    public int getPaddingTop() {
        return ResourceHelper.getDimensionPixelSize(builder.paddingTopRes);
    }

    public int getPaddingBottom() {
        return ResourceHelper.getDimensionPixelSize(builder.paddingBottomRes);
    }

    public int getTextColor() {
        return builder.textColor;
    }

    /**
     * Resolves the stored color resource ID each time it is called; the default is R.color.black.
     */
    public int getTextSelectColor() {
        return ResourceHelper.getColor(builder.textSelectColorRes);
    }

    /**
     * Returns the size in pixels from the dimension resource, which is R.dimen.font_15 by default.
     */
    public int getTextSize() {
        return ResourceHelper.getDimensionPixelSize(builder.textSizeRes);
    }

    public int getTextStyle() {
        return builder.textStyle;
    }

    /**
     * Follows the same rule as getHeight.
     */
    public int getWidth() {
        if (builder.width == ViewGroup.LayoutParams.MATCH_PARENT || builder.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return builder.width;
        }
        return BaseApp.me().getResources().getDimensionPixelOffset(builder.width);
    }

    /**
     * 如果在{@link TextViewModelBuilder} 中设置了OnClickListener,则返回设置的监听器
     */
    public View.OnClickListener getOnClickListener() {
        // Returns null when no listener was set.
        if (builder.onClickListener == null) {
            return null;
        }
        return builder.onClickListener;
    }

    /**
     * Returns the builder's own field, not a copy.
     */
    public ObservableField<String> getContent() {
        return builder.content;
    }
}
