/*
 * Drives a shortcut dialog with home, customer-service and cart buttons, where the cart button
 * carries a count badge. onViewBound makes the window's status bar translucent, creates the badge,
 * seeds it with the cart manager's current count, and then subscribes to later count changes,
 * which onCartCountChanged forwards to the badge. Each navigation handler closes the dialog,
 * except the logged-in customer-service path, which leaves it open.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.CartManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.DialogButtonsBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.CustomerServiceLauncher;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.viewmodel.view.BadgeViewModel;

import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class DirectFunctionDialogViewModel extends BaseRecyclerBindingVModel<DialogButtonsBinding> {

    /**
     * Null until onViewBound creates it, which is why onCartCountChanged checks it before use.
     */
    private BadgeViewModel quantityPicker;
    /**
     * Computed from the application context when the object is constructed, before any view
     * exists.
     */
    public int statusBarHeight = StatusBarUtils.getStatusBarHeight(AppContext.get());

    private void subscribeCartCount() {
        addDisposable(CartManager.getInstance().getCartCount()
                .subscribe(this::onCartCountChanged, ErrorConsumers.errorConsumer()));
    }

    private void onCartCountChanged(Integer integer) throws Exception {
        if (quantityPicker != null) {
            quantityPicker.setCount(integer);
        }
    }

    private BadgeViewModel createQuantityPicker() {
        BadgeViewModel viewModel = new BadgeViewModel();
        // Sets the badge's max count to 99 and turns its plus option off.
        viewModel.setMaxCount(99);
        viewModel.setShowPlus(false);
        return viewModel;
    }

    /**
     * The home, service and cart backgrounds are the same press drawable over color_66000000,
     * built fresh on each call.
     */
    public Drawable getHomeBackground() {
        return DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_66000000));
    }

    public Drawable getServiceBackground() {
        return DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_66000000));
    }

    public Drawable getCartBackground() {
        return DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_66000000));
    }

    /**
     * With no user logged in, this asks UserSession to require a login and closes the dialog. A
     * logged-in user gets the customer-service launcher and the dialog stays open.
     */
    public void onServiceClick() {
        if(UserSession.getInstance().isLoggedIn()){
            CustomerServiceLauncher.launchCustomerService(getContext(),"");
        } else {
            UserSession.getInstance().requireLogin(getContext());
            close();
        }
    }

    public void onHomeClick() {
        // Passes 0 to MainActivity.start here and 3 in onCartClick, then dismisses the dialog.
        MainActivity.start(getContext(), 0);
        close();
    }

    public void onCartClick() {
        MainActivity.start(getContext(), 3);
        close();
    }

    @Override
    public void onViewBound(View view) {
        StatusBarUtils.getStatusBarHeight(getContext());
        getViewInterface().getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The badge is created before seeding, binding and subscribing, so the subscription
        // started below always finds it non-null.
        quantityPicker = createQuantityPicker();
        // Seeding with the current count gives the badge a value before the count stream emits
        // anything.
        quantityPicker.setCount(CartManager.getInstance().currentCartCount());
        ViewPagerBinder.bind(getViewInterface().getBinding().contentView, this, quantityPicker);

        subscribeCartCount();
        // Each show builds a new dialog and view model, so the subscription ends when this one closes.
        getViewInterface().getDialog().setOnDismissListener(dialog -> unregisterDisposables());
    }

    // 隐藏dialog
    public void close() {
        getViewInterface().getDialog().dismiss();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_direct_function;
    }
}
