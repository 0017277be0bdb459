/*
 * Backs the empty-cart buttons: a login prompt while logged out, a go-home action and
 * theme-coloured pressable backgrounds. notLoggedIn is read from the user session when the model
 * is built and re-read after bind on each user-info emission.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShadowBinding;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class EmptyCartButtonViewModel extends BaseViewModel<BindingHolder<ShadowBinding>> {
    /**
     * Reflects the session at construction; it stays stale until observeLoginState's first
     * emission.
     */
    public ObservableBoolean notLoggedIn = new ObservableBoolean(!UserSession.getInstance().isLoggedIn());

    public EmptyCartButtonViewModel() {
        new ObservableInt();
    }

    /**
     * Only the fact of an emission matters: onUserInfoChanged ignores the entity and asks the
     * session again.
     */
    private void observeLoginState() {
        addDisposable(UserSession.getInstance().userInfoObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> onUserInfoChanged(entity))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(EmptyCartButtonViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    private void onUserInfoChanged(UserIndexEntity userIndexEntity) throws Exception {
        notLoggedIn.set(!UserSession.getInstance().isLoggedIn());
    }

    public void goLogin() {
        UserSession.getInstance().requireLogin(getContext());
    }

    public void showHomepage() {
        // Posts an empty-string payload on the "rx_event_show_homepage" channel; showing the home
        // page is left to whoever listens there.
        EventBus.getInstance().post("", "rx_event_show_homepage");
    }

    /**
     * Outline style: the theme's main colour with a white fill and a 25dp corner radius, built
     * anew on each call.
     */
    public Drawable getOutlineDrawable() {
        return DrawableFactory.createBorderPressDrawable(
                ThemeManager.getInstance().getMainColor(),
                Color.WHITE,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_25)
        );
    }

    /**
     * Filled style in the theme's main colour with the same 25dp radius.
     */
    public Drawable getFilledDrawable() {
        return DrawableFactory.createSolidCornerPressDrawable(
                ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_25)
        );
    }

    @Override
    public void onViewBound(View view) {
        observeLoginState();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_empty_cart_button;
    }
}
