/*
 * Shows amount details for shopping cart data in a full-window popup that does not dim the
 * background and closes on an outside touch. The constructor keeps the cart data, and
 * createViewModel wraps it in an AmountDetailPopup. Two of the show overrides run the init steps
 * just before the popup appears.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrimex.app.binding.FrameBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.popup.AmountDetailPopup;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：优惠、返现详情popup
 */

public class ShopCartPopup extends BaseViewVModel<FrameBinding, AmountDetailPopup> {

    private ShopCartDataEnttiy cartData;

    public ShopCartPopup(@NotNull Context cx, ShopCartDataEnttiy cartData) {
        super(cx);
        this.cartData = cartData;
    }

    @Override
    public AmountDetailPopup createViewModel() {
        return new AmountDetailPopup(cartData);
    }

    @Override
    public void onViewAttached(AmountDetailPopup vModel) {

    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The four init steps run in this order on every call, before super shows the window, so
        // they repeat each time the popup is shown.
        beforeInitView();
        initView();
        initListener();
        initData();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        beforeInitView();
        initView();
        initListener();
        initData();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isTouchOutsideDismiss() {
        return true;
    }

    @Override
    public boolean isBackgroundDimEnabled() {
        return false;
    }

}
