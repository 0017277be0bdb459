/*
 * Represents one payment option in a selectable list, exposing its method, icon, selected and
 * disabled states as observables for the layout. The public constructor stores the method, derives
 * the disabled flag, keeps the selection callback and picks an icon from the method code.
 * setSelected and updateDisabled return this so they can be chained.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemPaymentMehodBinding;
import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.util.NumberChecks;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseViewModel;

public class PaymentMethodItemModel extends BaseViewModel<BindingHolder<ItemPaymentMehodBinding>> {

    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableField<CashierEntity.PaymentMethod> method = new ObservableField();
    public ObservableBoolean isDisabled = new ObservableBoolean();
    public ObservableField<Drawable> icon = new ObservableField<>();

    private Action onSelectCallback;

    private PaymentMethodItemModel(){}

    @Override
    public void onViewBound(View view) {

    }

    public PaymentMethodItemModel setSelected(boolean selected) {
        this.selected.set(selected);
        return this;
    }

    /**
     * Marks the item disabled only when abroad is true and the method's isHide value is positive;
     * method must already be set, since it is dereferenced here.
     */
    public PaymentMethodItemModel updateDisabled(boolean abroad) {
        if (abroad && NumberChecks.isPositive(method.get().getIsHide()) ) {
            isDisabled.set(true);
        } else {
            isDisabled.set(false);
        }
        return this;
    }

    public CashierEntity.PaymentMethod getPaymentMethod() {
        return method.get();
    }

    public void callCallback() {
        if (onSelectCallback != null) {
            onSelectCallback.call();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_payment_mehod;
    }

    public PaymentMethodItemModel(CashierEntity.PaymentMethod method, Action onSelectCallback) {
        this.method.set(method);
        // Passing isHide's own positivity as abroad makes the item start disabled exactly when
        // isHide is positive.
        this.updateDisabled(NumberChecks.isPositive(method.getIsHide()));
        this.onSelectCallback = onSelectCallback;

        String methodCode = method.getMethodCode();
        // A switch on a String throws NullPointerException for a null code, and codes not listed
        // leave icon null.
        switch (methodCode) {
            case "alipay_payment":
                icon.set(getDrawable(R.drawable.ic_payment_alipay));
                break;
            case "wechat":
                icon.set(getDrawable(R.drawable.ic_payment_wechat));
                break;
            case "jd_payment":
                icon.set(getDrawable(R.drawable.ic_payment_jd));
                break;
            case "vtpayment_payment":
                icon.set(getDrawable(R.drawable.ic_payment_unionpay));
                break;
        }
    }
}
