/*
 * Describes a page header through a builder: left, centre and right lists of item models, plus
 * flags for title visibility, status-bar padding, divider and background colour. The model has no
 * public constructor, so build() is the way in. The model keeps the builder itself rather than a
 * copy, so later calls on that builder change every model built from it. The getters read straight
 * from the builder with null-safe fallbacks. The status-bar getters turn the padding flag into a
 * pixel height.
 */
package io.pritatec.viewmodel.common;

import android.view.View;

import androidx.annotation.ColorRes;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.vmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IncludeHeaderModel extends BaseViewModel<BindingHolder<RefreshPageBaseBinding>> {
    /**
     * Never null after construction, because both constructors end with checkBuilder.
     */
    private HeaderBuilder builder;

    public static class HeaderBuilder {
        /**
         * Holds a colour resource id, not a resolved colour; getBackgroundColor hands the id out
         * unchanged.
         */
        private int backgroundColor = R.color.white;
        private boolean headerVisible = true;
        private boolean titleVisible = true;
        private boolean floating = false;
        //是否为状态栏预留顶部内边距
        private boolean statusBarPadded = false;
        private boolean dividerVisible = false;
        /**
         * Items are appended in call order and duplicates are kept, so calling setTitle twice puts
         * two models in rightItems.
         */
        private List<BaseViewModel> leftItems = new ArrayList<>();
        private List<BaseViewModel> centerItems = new ArrayList<>();
        private List<BaseViewModel> rightItems = new ArrayList<>();

        public HeaderBuilder() {

        }

        public HeaderBuilder addRightItem(BaseViewModel model) {
            rightItems.add(model);
            return this;
        }

        public HeaderBuilder addLeftItem(BaseViewModel model) {
            leftItems.add(model);
            return this;
        }

        public HeaderBuilder addCenterItem(BaseViewModel model) {
            centerItems.add(model);
            return this;
        }

        /**
         * As the pages do: the title is a right item (the bar's centred slot), the icons at the right end centre items.
         */
        public HeaderBuilder setTitle(BaseViewModel titleModel) {
            return addRightItem(titleModel);
        }

        public HeaderBuilder setTitleModel(BaseViewModel titleModel) {
            return addRightItem(titleModel);
        }

        public HeaderBuilder setBackButton(BaseViewModel backButtonModel) {
            return addLeftItem(backButtonModel);
        }

        public HeaderBuilder setRightButton(BaseViewModel rightButtonModel) {
            return addCenterItem(rightButtonModel);
        }

        /**
         * Same as setStatusBarPadded; getStatusBarHeight reads the flag it sets.
         */
        public HeaderBuilder fitStatusBar(boolean fit) {
            return setStatusBarPadded(fit);
        }

        /**
         * Whether a divider line runs under the header.
         */
        public HeaderBuilder showDivider(boolean show) {
            this.dividerVisible = show;
            return this;
        }

        public HeaderBuilder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Passes this builder, not a copy. Building twice gives two models that share one set of
         * lists and flags.
         */
        public IncludeHeaderModel build() {
            return new IncludeHeaderModel(this);
        }

        public HeaderBuilder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public HeaderBuilder setStatusBarPadded(boolean padded) {
            this.statusBarPadded = padded;
            return this;
        }

        /**
         * Reports only the background id and headerVisible, not the item lists or the other flags.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "background=" + backgroundColor +
                    ", headerVisible=" + headerVisible +
                    '}';
        }
    }

    /**
     * Throws NullPointerException with the given message when builder is null, and returns true
     * otherwise.
     */
    private boolean checkBuilder() {
        Objects.requireNonNull(builder, "builder is null");
        return true;
    }

    /**
     * Returns the builder's own list, so adding to the returned list changes the header's right
     * items as well.
     */
    public List<BaseViewModel> getRightItems() {
        if (builder == null) {
            return null;
        }
        return builder.rightItems;
    }

    public boolean isTitleVisible() {
        if (builder == null) {
            return false;
        }
        return builder.titleVisible;
    }

    /**
     * Reads headerVisible, which defaults to true and has no setter in the builder.
     */
    public boolean isBackVisible() {
        if (builder == null) {
            return false;
        }
        return builder.headerVisible;
    }

    public List<BaseViewModel> getLeftItems() {
        if (builder == null) {
            return null;
        }
        return builder.leftItems;
    }

    /**
     * With statusBarPadded true and a 24 px status bar this returns 24. With the flag false it
     * returns 0 without measuring anything.
     */
    public int getStatusBarHeight() {
        if (builder == null) {
            return 0;
        }
        return isStatusBarPadded() ? getStatusBarInset() : 0;
    }

    public List<BaseViewModel> getCenterItems() {
        if (builder == null) {
            return null;
        }
        return builder.centerItems;
    }

    public int getStatusBarInset() {
        if (builder == null) {
            return 0;
        }
        return StatusBarUtils.getStatusBarHeight(getContext());
    }

    public boolean isFloating() {
        if (builder == null) {
            return false;
        }
        return builder.floating;
    }

    public boolean isStatusBarPadded() {
        if (builder == null) {
            return false;
        }
        return builder.statusBarPadded;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_header;
    }

    /**
     * Empty, so binding adds no work of its own for this model.
     */
    @Override
    public void onViewBound(View view) {

    }

    public int getBackgroundColor() {
        if (builder == null) {
            return 0;
        }
        return builder.backgroundColor;
    }

    /**
     * Gives a model with the builder's default values; because it is private, only this class can
     * call it.
     */
    private IncludeHeaderModel() {
        builder = new HeaderBuilder();
        checkBuilder();
    }

    private IncludeHeaderModel(HeaderBuilder builder) {
        this.builder = builder;
        checkBuilder();
    }
}
