/*
 * Hosts a price range editor in a popup. A PriceFilterViewModel bound into the container holds the
 * min and max input, and confirm passes its normalized value to the consumer. onViewBound styles
 * the cancel and confirm buttons and then creates or reuses the range model, so the public setters
 * only take effect once the view has been bound. Before that, reads return an empty range and
 * writes are ignored.
 */
package com.zalrimex.app.popup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.FrameTitleBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.PriceFilterViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

public class PriceRangePopup extends BaseCollectionBindingVModel<FrameTitleBinding> {
    public String minPrice;
    /**
     * Package-private and created lazily; it stays null until the first bind.
     */
    PriceFilterViewModel rangeModel;
    private Consumer<String> onConfirm;
    private String maxPrice;

    public PriceRangePopup(String min, String max, Consumer<String> onConfirm) {
        this.minPrice = min;
        this.onConfirm = onConfirm;
        this.maxPrice = max;
    }

    private FrameLayout getContainer() {
        return getViewInterface().getBinding().container;
    }

    /**
     * Reads the range from the model; with no model yet it returns an empty string.
     */
    private String getCurrentRange() {
        if (rangeModel != null) {
            return rangeModel.getPriceValue();
        }
        return "";
    }

    /**
     * Shows the given "min,max" range in the input; before the view is bound nothing changes.
     */
    public void setPriceRange(String range) {
        if (rangeModel != null) {
            rangeModel.setPriceValue(range);
        }
    }

    private TextView getCancelButton() {
        return getViewInterface().getBinding().subtitleText;
    }

    private Drawable createBorderBackground() {
        return DrawableFactory.createStrokeCornerDrawable(ResourceHelper.getColor(R.color.color_ffffff),
            ResourceHelper.getColor(R.color.color_000000), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    private void createRangeView() {
        // Reused across binds, so a rebind keeps the entered values instead of going back to the
        // constructor's min and max.
        if (rangeModel == null) {
            rangeModel = new PriceFilterViewModel(minPrice, maxPrice, true);
        }
        ViewPagerBinder.bind(getContainer(), this, rangeModel);
    }

    private void setupBackgrounds() {
        getCancelButton().setBackground(createBorderBackground());
        getConfirmButton().setBackground(createConfirmBackground());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_price_range;
    }

    @Override
    public void onViewBound(View view) {
        setupBackgrounds();
        createRangeView();
    }

    private TextView getConfirmButton() {
        return getViewInterface().getBinding().titleText;
    }

    private Drawable createConfirmBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public void confirm() {
        if (onConfirm != null) {
            try {
                if (rangeModel != null) {
                    // Normalizing first means the consumer gets the model's adjusted value rather
                    // than the raw input. An error from either step is printed and the popup still
                    // closes.
                    rangeModel.normalizePrice();
                }
                onConfirm.accept(getCurrentRange());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getViewInterface().getPopupWindow().dismiss();
    }

    public void cancel() {
        getViewInterface().getPopupWindow().dismiss();
    }

    public void reset() {
        if (rangeModel != null) {
            // Clears the inputs without closing the popup or calling the consumer.
            rangeModel.clearPrice();
        }
    }

    public void onPriceInput(String value) {
        if (rangeModel != null) {
            // Forwards the raw input to the model's initial range; ignored before the first bind.
            rangeModel.setInitialRange(value);
        }
    }
}
