/*
 * Edits a min/max price range in an advanced filter. Binding gives both input rows rounded
 * bordered backgrounds, indents them when asked, registers a soft-keyboard observer once, and
 * fills minPrice and maxPrice from the initial "min,max" string. When the keyboard hides while
 * attached, normalizePrice swaps the two values if the minimum is larger, and both inputs lose
 * focus. getPriceValue joins the two fields back into the same comma-separated form.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.EditFormBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.keyboard.SoftKeyboardObserver;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

public class PriceFilterViewModel extends BaseViewModel<BindingHolder<EditFormBinding>> {

    /**
     * Holds the name passed to the constructor, not a price. minPrice and maxPrice start empty and
     * hold the raw input text.
     */
    public ObservableField<String> priceRange = new ObservableField<>("");
    public ObservableField<String> minPrice = new ObservableField<>("");
    public ObservableField<String> maxPrice = new ObservableField<>("");
    /**
     * Comma-separated "min,max" string applied on every bind. setInitialRange changes what the
     * next bind loads.
     */
    private String initialRange;
    public boolean indented;
    /**
     * Keeps a second keyboard observer from being registered when the view is bound again.
     */
    private boolean keyboardListening;

    public PriceFilterViewModel(String name, String price, boolean indented) {
        priceRange.set(name);
        this.initialRange = price;
        this.indented = indented;
    }

    @Override
    public void onViewBound(View itemView) {
        getMaxContainer().setBackground(createBorderDrawable());
        getMinContainer().setBackground(createBorderDrawable());

        applyMargins();

        listenKeyboardHide();
        setPriceValue(initialRange);
    }

    private Drawable createBorderDrawable() {
        int stroke = ResourceHelper.getColor(R.color.color_dddddd);
        int fill = ResourceHelper.getColor(R.color.white);
        int lineWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5);
        int corner = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16);
        // Builds a fresh bordered, pressable background from the resource colours, stroke width
        // and corner radius above.
        return DrawableFactory.createBorderPressDrawableWidth(
                stroke, fill, lineWidth, corner
        );
    }

    private LinearLayout getMinContainer() {
        return getViewInterface().getBinding().rowOne;
    }

    private EditText getMinEditText() {
        return getViewInterface().getBinding().inputOne;
    }

    private LinearLayout getMaxContainer() {
        return getViewInterface().getBinding().rowTwo;
    }

    private EditText getMaxEditText() {
        return getViewInterface().getBinding().inputTwo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_price;
    }

    private void listenKeyboardHide() {
        if (keyboardListening) {
            return;
        }
        keyboardListening = true;
        // The observer is attached to whichever activity is on top at registration time.
        SoftKeyboardObserver.create(ActivityUtils.getTopActivity(), new SoftKeyboardObserver.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Skips the work when not attached, because the edit texts come from the view
                // binding.
                if (isAttached()) {
                    normalizePrice();
                    getMaxEditText().clearFocus();
                    getMinEditText().clearFocus();
                }
            }
        });
    }

    private void applyMargins() {
        // Only the indented case changes margins; otherwise the layout's own margins stay as they
        // are.
        if (indented) {
            // 缩进的
            ConstraintLayout.LayoutParams row =
                    (ConstraintLayout.LayoutParams) getViewInterface().getBinding().rowTwo.getLayoutParams();
            row.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35);

            ConstraintLayout.LayoutParams divider =
                    (ConstraintLayout.LayoutParams) getViewInterface().getBinding().divider.getLayoutParams();
            divider.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14);

            ConstraintLayout.LayoutParams rowOne =
                    (ConstraintLayout.LayoutParams) getViewInterface().getBinding().rowOne.getLayoutParams();
            rowOne.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14);
            rowOne.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35);
        }
    }


    /**
     * Empty fields still produce the comma. For example, only a minimum of 10 gives "10,".
     */
    public String getPriceValue() {
        return minPrice.get() + "," + maxPrice.get();
    }

    public void setPriceValue(String priceValue) {
        // A value that is empty or has no comma leaves both fields untouched. split drops trailing
        // empty strings, so "10," sets min "10" and max "", while ",20" sets min "" and max "20".
        // A lone "," splits to an empty array and clears both fields. Parts after the second are
        // ignored, so "1,2,3" sets 1 and 2.
        if (!TextUtils.isEmpty(priceValue) && priceValue.contains(",")) {
            String[] prices = priceValue.split(",");
            if (prices.length >= 2) {
                minPrice.set(prices[0]);
                maxPrice.set(prices[1]);
            } else if (prices.length >= 1) {
                minPrice.set(prices[0]);
                maxPrice.set("");
            } else {
                minPrice.set("");
                maxPrice.set("");
            }
        }
    }


    /**
     * Leaves initialRange unchanged, so the next bind loads the initial range again.
     */
    public void clearPrice() {
        minPrice.set("");
        maxPrice.set("");
    }

    //归一化价格，保证低价在前
    public void normalizePrice() {

        getMaxEditText().clearFocus();
        getMinEditText().clearFocus();

        // Acts only when both fields are non-blank; a single filled field is left as it is.
        if (!StringUtils.hasBlank(minPrice.get()) &&
                !StringUtils.hasBlank(maxPrice.get())) {
            double low;
            double high;
            try {
                if (StringUtils.hasBlank(minPrice.get())) {
                    low = 0;
                } else {
                    low = Double.parseDouble(minPrice.get());
                }
                if (StringUtils.hasBlank(maxPrice.get())) {
                    high = 0;
                } else {
                    high = Double.parseDouble(maxPrice.get());
                }
            } catch (NumberFormatException e) {
                return;
            }
            // Swaps the original strings rather than the parsed numbers, so the user's formatting
            // is kept. For example, min "500" and max "20" become min "20" and max "500". Equal
            // values are not swapped.
            if (low > high) {
                String tmp = maxPrice.get();
                maxPrice.set(minPrice.get());
                minPrice.set(tmp);
            }
        }
    }


    public void setInitialRange(String initialRange) {
        this.initialRange = initialRange;
    }
}
