/*
 * Header view for the coupon list that binds a typed promotion code. submitPromotionCode reads the
 * input, calls the coupon repository with a loading dialog open for the length of the request, and
 * on success shows a toast and runs the optional callback set through setSuccessCallback.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.CouponRepository;
import com.zalrimex.app.binding.InputEditBinding;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

/**
 * 绑定优惠卷
 */
public class CouponBindViewModel extends BaseViewModel<BindingHolder<InputEditBinding>> {

    @Override
    public int getItemLayoutId() {
        return R.layout.view_coupon_list_header;
    }


    @Override
    public void onViewBound(View view) {

    }


    private Action successCallback;

    public void setSuccessCallback(Action successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * 提交优惠码
     */
    public void submitPromotionCode() {
        String code = getViewInterface().getBinding().inputEdit.getText().toString();
        // Input that fails the non-blank check shows a hint toast and sends nothing; the code is
        // trimmed only after this check, so surrounding spaces never reach the request.
        if (StringUtils.isAllNotBlank(code)) {
            LoadingDialog.showById(getContext(), R.string.loading);
            addDisposable(CouponRepository.getInstance().bindCoupon(code.trim())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs on success, on error and on disposal, so the dialog closes
                            // however the request ends; errors go to the shared error consumer.
                            LoadingDialog.INSTANCE.dismiss();
                        }
                    })
                    .subscribe(this::onBindSuccess, ErrorConsumers.errorConsumer()));
        } else {
            ToastUtils.showResText(R.string.str_promotion_code_hint);
        }
    }

    private void onBindSuccess(HttpResult result) throws Exception {
        ToastUtils.showResText(R.string.str_bind_successfully);
        Action successCallback = this.successCallback;
        if (successCallback != null) {
            successCallback.call();
        }
    }

}
