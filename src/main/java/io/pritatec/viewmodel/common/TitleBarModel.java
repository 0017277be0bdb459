/*
 * Item model for one element of a title bar, such as a back arrow, a title text or a cancel
 * button, exposed to the item_header layout as data-binding observables. Setters resolve resources
 * into pixels, colours and drawables and store them in the observables. The getters, including a
 * second set under the names the layout reads, hand out those same observables, so several getters
 * share one value. Clicks go through one listener made in the constructor, which forwards to
 * whatever clickCallback is set at click time. The nested classes are presets that configure
 * themselves in their constructors.
 */
package io.pritatec.viewmodel.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.ItemBindingBase;
import io.pritatec.vmodel.BaseViewModel;

import java.lang.ref.WeakReference;

public class TitleBarModel extends BaseViewModel<BindingHolder<ItemBindingBase>> {

    /**
     * Read on every click, so it can be set or swapped at any time after construction. While it is
     * null, clicks do nothing.
     */
    private Action1<View> clickCallback;
    private ObservableBoolean visible = new ObservableBoolean(true);
    /**
     * Starts empty rather than null, and setTitle also maps null to empty.
     */
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableBoolean titleBold = new ObservableBoolean(false);
    private ObservableBoolean backVisible = new ObservableBoolean(true);
    private ObservableBoolean showDivider = new ObservableBoolean(true);
    private ObservableBoolean showShadow = new ObservableBoolean(true);
    /**
     * Holds the margin written by setTitleMargin and setTitleMarginDp, starting at 0.
     * getTitleMargin and getLabelMargin read it.
     */
    private ObservableInt titleSize = new ObservableInt(0);
    /**
     * Holds the pixel size written by setTitleSize and starts at 10. getTitleSize and getLabelSize
     * read it.
     */
    private ObservableInt titleMargin = new ObservableInt(10);
    private ObservableInt textColor = new ObservableInt(getColor(R.color.color_333333));
    private ObservableInt backgroundColor = new ObservableInt(0);
    private ObservableField<Drawable> icon = new ObservableField<>();
    private ObservableInt leftMargin = new ObservableInt(0);
    private ObservableInt rightMargin = new ObservableInt(0);
    /**
     * No setter in this class writes it. It stays at ObservableInt's default of 0 unless a caller
     * sets the observable returned by getIconPadding or getContainerPadding.
     */
    private ObservableInt iconPadding = new ObservableInt();
    /**
     * Stays at WRAP_CONTENT until setWidth or setHeight stores a pixel size.
     */
    private ObservableInt width = new ObservableInt((ViewGroup.LayoutParams.WRAP_CONTENT));
    private ObservableInt height = new ObservableInt((ViewGroup.LayoutParams.WRAP_CONTENT));
    /**
     * Written by setIconPadding and setIconColorRes, both of which take a colour resource.
     */
    private ObservableInt iconTint = new ObservableInt(getColor(R.color.color_333333));
    /**
     * This field, labelVisible and animateLayoutChanges have no setters here. Callers change them
     * through the observables their getters return.
     */
    private ObservableBoolean clickable = new ObservableBoolean(true);
    private ObservableBoolean labelVisible = new ObservableBoolean(true);
    private ObservableBoolean animateLayoutChanges = new ObservableBoolean(false);


    private View.OnClickListener clickListener;

    public static class TextTitleModel extends TitleBarModel {
        /**
         * The 18 dp left margin, converted to pixels, is what getLabelHorizontalPadding hands to
         * the layout.
         */
        public TextTitleModel(String title) {
            setTitle(StringUtils.nullToEmpty(title));
            setTextColorRes(R.color.color_333333);
            setTitleSize(R.dimen.font_14);
            setLeftMargin(ResourceHelper.getDimensionPixelSize(R.dimen.dp_18));
        }
    }

    public static class NumberedTitleModel extends TitleBarModel {
        public NumberedTitleModel(String title) {
            setBackgroundColor(1);
            setTitle(StringUtils.nullToEmpty(title));
            setTextColorRes(R.color.color_333333);
            setBackVisible(false);
            setTitleSize(R.dimen.font_16);
        }
    }

    /**
     * 取消按钮
     */
    public static class CancelButtonModel extends TitleBarModel {
        /**
         * Held weakly so that this model does not keep the activity alive.
         */
        private WeakReference<Activity> activityRef;

        public CancelButtonModel(Activity activity) {
            activityRef = new WeakReference<>(activity);
            setupCancelButton();
        }

        private void setupCancelButton() {
            setTitle(getString(R.string.str_cancel));
            setTextColorRes(R.color.color_aaaaaa);
            setRightMargin(ResourceHelper.getDimensionPixelSize(R.dimen.dp_16));
            setTitleSize(R.dimen.font_15);
            setClickCallback(this::finishActivity);
        }

        /**
         * Clearing the reference after finish makes further clicks do nothing, because get then
         * returns null.
         */
        private void finishActivity(View view) {
            if (activityRef.get() != null) {
                activityRef.get().finish();
                activityRef.clear();
            }
        }
    }

    /**
     * 返回按钮
     */
    public static class BackButtonModel extends TitleBarModel {
        private WeakReference<Activity> activityRef;

        public BackButtonModel(Activity activity) {
            activityRef = new WeakReference<>(activity);
            setupBackButton();
        }

        private void setupBackButton() {
            setTitle("");
            setTextColorRes(R.color.color_333333);
            // Passes a colour resource, so this sets the arrow's tint to the same grey as the
            // text.
            setIconPadding(R.color.color_333333);
            setTitleMarginDp(R.dimen.dp_12);
            setTitleSize(R.dimen.font_15);
            setIcon(R.drawable.ic_back);
            // Both sizes are resolved to pixels here, which makes the icon a 22 dp square.
            setHeight(ResourceHelper.getDimensionPixelSize(R.dimen.dp_22));
            setWidth(ResourceHelper.getDimensionPixelSize(R.dimen.dp_22));
            setClickCallback(this::finishActivity);
        }

        private void finishActivity(View view) {
            if (activityRef.get() != null) {
                activityRef.get().finish();
                activityRef.clear();
            }
        }
    }

    public TitleBarModel() {
        this.clickListener = createClickListener();
    }

    /**
     * The callback is looked up inside onSingleClick rather than captured, so a setClickCallback
     * made after this point still takes effect.
     */
    private View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickCallback != null) {
                    clickCallback.call(v);
                }
            }
        };
    }

    public TitleBarModel setBackVisible(boolean visible) {
        this.backVisible.set(visible);
        return this;
    }


    public TitleBarModel setWidth(int width) {
        this.width.set(width);
        return this;
    }

    public TitleBarModel setIcon(@DrawableRes int iconId) {
        this.icon.set(ResourceHelper.getDrawable(iconId));
        return this;
    }

    /**
     * Resolves the colour resource and stores it as iconTint; iconPadding is left unchanged.
     */
    public TitleBarModel setIconPadding(@ColorRes int colorRes) {
        this.iconTint.set(ResourceHelper.getColor(colorRes));
        return this;
    }


    /**
     * Takes a pixel value directly, not a resource id; setWidth works the same way.
     */
    public TitleBarModel setHeight(int marginRes) {
        this.height.set(marginRes);
        return this;
    }


    /**
     * Takes a dimension resource and stores its pixel size, rounded by getDimensionPixelSize.
     */
    public TitleBarModel setTitleSize(@DimenRes int marginRes) {
        this.titleMargin.set(ResourceHelper.getDimensionPixelSize(marginRes));
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableBoolean getBackVisible() {
        return backVisible;
    }


    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    public ObservableInt getWidth() {
        return width;
    }


    public ObservableInt getIconPadding() {
        return iconPadding;
    }


    public ObservableInt getHeight() {
        return height;
    }

    public ObservableInt getTitleSize() {
        return titleMargin;
    }

    public ObservableBoolean getTitleBold() {
        return titleBold;
    }

    public ObservableBoolean getShowDivider() {
        return showDivider;
    }

    public ObservableBoolean getShowShadow() {
        return showShadow;
    }

    public ObservableInt getTitleMargin() {
        return titleSize;
    }

    public TitleBarModel setTitleMargin(int margin) {
        this.titleSize.set(margin);
        return this;
    }

    /**
     * getDimensionPixelOffset truncates where getDimensionPixelSize rounds. A dimension of 15.96
     * px gives 15 here, but 16 through setTitleSize.
     */
    public TitleBarModel setTitleMarginDp(@DimenRes int marginRes) {
        this.titleSize.set(ResourceHelper.getDimensionPixelOffset(marginRes));
        return this;
    }

    public TitleBarModel setShowDivider(boolean show) {
        this.showDivider.set(show);
        return this;
    }

    public ObservableInt getTextColor() {
        return textColor;
    }

    public ObservableInt getRightMargin() {
        return rightMargin;
    }

    public ObservableInt getLeftMargin() {
        return leftMargin;
    }

    public ObservableInt getBackgroundColor() {
        return backgroundColor;
    }

    public TitleBarModel setLeftMargin(int margin) {
        this.leftMargin.set(margin);
        return this;
    }

    public TitleBarModel setRightMargin(int margin) {
        this.rightMargin.set(margin);
        return this;
    }

    public TitleBarModel setTitle(String title) {
        this.title.set(StringUtils.nullToEmpty(title));
        return this;
    }

    /**
     * Takes a colour value, unlike setTextColorRes, which takes a resource id.
     */
    public TitleBarModel setTextColor(int textColor) {
        this.textColor.set(textColor);
        return this;
    }

    public TitleBarModel setTextColorRes(@ColorRes int textColorRes) {
        this.textColor.set(ResourceHelper.getColor(textColorRes));
        return this;
    }

    public TitleBarModel setBackgroundColor(int color) {
        this.backgroundColor.set(color);
        return this;
    }

    @Override
    public void onViewBound(final View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_header;
    }

    public TitleBarModel setClickCallback(Action1<View> clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }



    /**
     * Alias of setIcon; setOnClickAction likewise forwards to setClickCallback.
     */
    public TitleBarModel setIconRes(@DrawableRes int iconId) {
        return setIcon(iconId);
    }

    public TitleBarModel setIconColorRes(@ColorRes int colorRes) {
        this.iconTint.set(getColor(colorRes));
        return this;
    }

    public TitleBarModel setOnClickAction(Action1<View> clickCallback) {
        return setClickCallback(clickCallback);
    }

    // The header layout (item_header) reads the model under these names.

    public ObservableBoolean getContainerVisible() {
        return visible;
    }

    public ObservableInt getContainerPadding() {
        return iconPadding;
    }

    public ObservableBoolean getClickable() {
        return clickable;
    }

    public ObservableBoolean getAnimateLayoutChanges() {
        return animateLayoutChanges;
    }

    public ObservableField<Drawable> getIconDrawable() {
        return icon;
    }

    /**
     * The back flag doubles as icon visibility, so setBackVisible(false), as in
     * NumberedTitleModel, hides the icon.
     */
    public ObservableBoolean getIconVisible() {
        return backVisible;
    }

    public ObservableInt getIconWidth() {
        return width;
    }

    public ObservableInt getIconHeight() {
        return height;
    }

    public ObservableInt getIconTint() {
        return iconTint;
    }

    public ObservableField<String> getLabelText() {
        return title;
    }

    public ObservableBoolean getLabelVisible() {
        return labelVisible;
    }

    public ObservableInt getLabelSize() {
        // setTitleSize keeps the size in titleMargin, as getTitleSize reads it.
        return titleMargin;
    }

    public ObservableInt getLabelColor() {
        return textColor;
    }

    public ObservableInt getLabelMargin() {
        // setTitleMargin keeps the margin in titleSize, as getTitleMargin reads it.
        return titleSize;
    }

    /**
     * The left and right margins are what the layout reads as the label's horizontal padding and
     * its plain padding.
     */
    public ObservableInt getLabelHorizontalPadding() {
        return leftMargin;
    }

    public ObservableInt getLabelPadding() {
        return rightMargin;
    }
}
