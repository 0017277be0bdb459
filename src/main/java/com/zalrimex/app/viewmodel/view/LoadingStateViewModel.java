/*
 * Switches a bound view between loading, error and neither through two flags, and embeds a
 * network-error view whose retry runs the action given at construction. It starts in loading;
 * showErrorView, showLoadingView and hideAllStates each set both flags, so at most one state is
 * visible.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearContentBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class LoadingStateViewModel extends BaseViewModel<BindingHolder<LinearContentBinding>> {
    private NetworkErrorViewModel adapter;
    private Action retryCallback;

    public ObservableBoolean loadingVisible = new ObservableBoolean(true);
    public ObservableBoolean errorVisible = new ObservableBoolean(false);

    private LoadingStateViewModel() {
    }

    public LoadingStateViewModel(Action retryAction) {
        this.retryCallback = retryAction;
    }

    public void showErrorView() {
        loadingVisible.set(false);
        errorVisible.set(true);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_loading_state;
    }

    /**
     * The retry action is handed over at bind time, so it has to be supplied through the
     * constructor before binding.
     */
    @Override
    public void onViewBound(View itemView) {
        NetworkErrorViewModel errorVModel = new NetworkErrorViewModel();
        errorVModel.setRetryAction(retryCallback);

        adapter = errorVModel;
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbar, this, adapter);
    }


    public void showLoadingView() {
        loadingVisible.set(true);
        errorVisible.set(false);
    }

    public void hideAllStates() {
        loadingVisible.set(false);
        errorVisible.set(false);
    }

}
