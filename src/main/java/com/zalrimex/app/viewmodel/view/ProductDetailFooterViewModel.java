/*
 * Backs the confirm button at the bottom of a points-product detail page. updateButtonState maps
 * the product's show status and remaining buy count to an enabled flag and a label. The click
 * listener runs onConfirm only while that flag is true.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewModelBinding;
import com.zalrimex.app.entity.ProductDetailEntity;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class ProductDetailFooterViewModel extends BaseViewModel<BindingHolder<ViewModelBinding>> {

    public ObservableBoolean canConfirm = new ObservableBoolean();
    public ObservableField<String> buttonText = new ObservableField<>();

    public Action onConfirm;

    public ProductDetailFooterViewModel(ProductDetailEntity productDetailEntity) {
        updateButtonState(productDetailEntity.getShowStatus(), productDetailEntity.getBuyLimit());
    }

    /**
     * Status 1 enables the button only when buyCount is positive; for example, (1, 0) disables it
     * with the no-quantity text. Statuses 2, 3 and 4 disable it with their own texts. Any other
     * status disables it and leaves buttonText unchanged, which is null when the constructor makes
     * the first call.
     */
    public void updateButtonState(int status, int buyCount) {
        if (status == 1) {
            if (buyCount > 0) {
                canConfirm.set(true);
                buttonText.set(getString(R.string.str_exchange_now));
            } else {
                canConfirm.set(false);
                buttonText.set(getString(R.string.no_convertible_quantity));
            }
        } else {
            canConfirm.set(false);
            if (status == 2) {
                buttonText.set(getString(R.string.str_had_run_out));
            } else if (status == 3) {
                buttonText.set(getString(R.string.str_out_stock));
            } else if (status == 4) {
                buttonText.set(getString(R.string.str_lack_points));
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_point_product_detail_footer;
    }

    @Override
    public void onViewBound(View root) {

    }

    public View.OnClickListener createConfirmClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null onConfirm or a false canConfirm makes the tap do nothing. Exceptions from
                // onConfirm are printed and not rethrown.
                if (onConfirm != null) {
                    try {
                        if (canConfirm.get()) {
                            onConfirm.run();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
