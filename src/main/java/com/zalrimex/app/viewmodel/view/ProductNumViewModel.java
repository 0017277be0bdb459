/*
 * Drives a quantity picker for a product, with minus and plus buttons, a number input and a limit
 * message. The quantity lives in the selected-attribute entity's num field. refreshState derives
 * the enabled states and the limit text from stock, points-order status and buy limit. Typed text
 * is clamped in onInputChanged and committed on a later view post, while increase and decrease
 * commit at once. Each commit writes num and runs onChanged; update swaps in new data and
 * recomputes the state.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.EditTextCardBindingBase;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.KeyboardUtils;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

/**
 * 类描述：（加减页面）
 */
public class ProductNumViewModel extends BaseViewModel<BindingHolder<EditTextCardBindingBase>> {

    public ObservableBoolean minusEnabled = new ObservableBoolean(false);

    public ObservableBoolean plusEnabled = new ObservableBoolean(true);
    public ObservableBoolean inputEnabled = new ObservableBoolean(false);

    /**
     * The displayed quantity, which increase, decrease and commitNum parse back into a number.
     */
    public ObservableField<String> numText = new ObservableField<>();
    /**
     * Stock or buy-limit message; null when neither applies.
     */
    public ObservableField<String> limitText = new ObservableField<>();

    /**
     * 商品信息
     */
    private ProductDetailData detailData;

    /**
     * 购买属性
     */
    private SelectAttrEntity attrEntity;

    /**
     * Run after each committed quantity; may be null.
     */
    private Action onChanged;


    public ProductNumViewModel(ProductDetailData detailData, SelectAttrEntity attrEntity, Action onChanged) {
        this.detailData = detailData;
        this.attrEntity = attrEntity;
        this.onChanged = onChanged;
        refreshState();
    }

    private EditText getInputView() {
        return getViewInterface().getBinding().numInput;
    }

    private void refreshState() {
        ProductDetailEntity product = detailData.getProduct();
        // Cleared first, so old limit text does not stay when neither branch below sets it.
        limitText.set(null);
        // Out of stock: quantity 0 and all controls disabled; the stock message is shown only for
        // orders that are not points orders.
        if (product.isUnderStack()) {
            if (!product.isPointsOrder()) {
                limitText.set(getString(R.string.str_understock));
            }
            numText.set("0");
            inputEnabled.set(false);
            plusEnabled.set(false);
            minusEnabled.set(false);

        } else {
            numText.set(String.valueOf(attrEntity.num));

            // A buy limit of 0 or less shows no limit text; points orders use the exchange
            // wording.
            if (product.getBuyLimit() > 0) {
                if (product.isPointsOrder()) {
                    limitText.set(getFormattedString(R.string.str_exchange_limit, product.getBuyLimit()));
                } else {
                    limitText.set(getFormattedString(R.string.str_purchase_limit, product.getBuyLimit()));
                }
            }

            inputEnabled.set(true);
            minusEnabled.set(attrEntity.num > 1);
            // Plus is enabled only when the buy limit is above 1 and the quantity is below it.
            // Example: limit 5 with num 5 disables it, and limit 0 disables it too.
            plusEnabled.set(product.getBuyLimit() > 1 &&
                    attrEntity.num < product.getBuyLimit());
        }
    }

    /**
     * Parses the displayed text, commits it and hides the keyboard; any exception is printed and
     * dropped.
     */
    private void commitNum() {

        try {
            setNum(NumberUtils.parseInt(numText.get()));
            KeyboardUtils.hideKeyboard(getInputView());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 输入事件
     */
    private void onInputChanged(Editable s) {
        // Ignores edits while input is disabled, as in the out-of-stock state.
        if (!inputEnabled.get()) {
            return;
        }
        String text = s.toString();
        // Blank text leaves every field as it is.
        if (StringUtils.isAllNotBlank(text)) {
            int num = NumberUtils.parseInt(text);
            // Clamps to the buy limit first and then to at least 1. With limit 5, typing 8 shows 5
            // and disables plus, and typing 0 shows 1. With a limit of 0, any entry ends up as 1.
            if (num >= detailData.getProduct().getBuyLimit()) {
                num = detailData.getProduct().getBuyLimit();
                plusEnabled.set(false);
            } else {
                plusEnabled.set(true);
            }
            if (num < 1) {
                num = 1;
            }
            minusEnabled.set(1 < num);
            numText.set(String.valueOf(num));

            try {
                // The commit runs on a later message-loop turn, not inside the text-change
                // callback.
                getInputView().post(this::commitNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the quantity to both the text and attrEntity, then notifies; an exception from the
     * callback is printed, not thrown.
     */
    private void setNum(int num) {
        numText.set(String.valueOf(num));
        attrEntity.setNum(num);
        if (onChanged != null) {
            try {
                onChanged.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Drawable getDecreaseIcon() {
        return DrawableFactory.createStrokeRingPressDrawable(R.dimen.dp_32);
    }

    public Drawable getIncreaseIcon() {
        return DrawableFactory.createPressStateDrawable(R.dimen.dp_32);
    }

    public Drawable getInputBackground() {
        return DrawableFactory.createDefaultBorderDrawable(
                ResourceHelper.getColor(R.color.color_cccccc),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32));
    }

    /**
     * 加
     */
    public void increase() {
        int num = NumberUtils.parseInt(numText.get());
        // Increments with no limit check of its own.
        setNum(++num);
    }


    public TextViewBindingAdapter.AfterTextChanged getTextWatcher() {
        return s -> {
            onInputChanged(s);
        };
    }

    /**
     * 减
     */
    public void decrease() {
        // Stops at 1: from "1" the result is 0, which is rejected, so nothing changes.
        int num = NumberUtils.parseInt(numText.get()) - 1;
        if (num < 1) {
            return;
        }
        setNum(num);
    }

    /**
     * 重置
     */
    public void reset() {
        // Sets num to 0 when out of stock, else 1, and updates only the text. onChanged is not run
        // and button states are not recomputed.
        if (detailData.getProduct().isUnderStack()) {
            attrEntity.num = 0;
        } else {
            attrEntity.num = 1;
        }
        numText.set(String.valueOf(attrEntity.num));
    }

    public void update(ProductDetailData detailData, SelectAttrEntity attrEntity) {
        this.detailData = detailData;
        this.attrEntity = attrEntity;
        refreshState();
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_num;
    }
}
