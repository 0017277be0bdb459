/*
 * Backs a security-center screen that shows whether the account has a phone and an email bound.
 * Once the view is bound, it sets up the title bar and a loading-state view whose retry action
 * reloads the page. onStart fetches the page each time, and the result sets the bound flags and
 * the entity that the layout observes. Click handlers then open either the change flow or the bind
 * flow depending on the loaded flags.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.InfoBinding;
import com.zalrimex.app.entity.SecurityCenterPageEntity;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.activity.ChangePhonePreActivity;
import com.zalrimex.app.view.activity.ChangePwdActivity;
import com.zalrimex.app.view.activity.LogoutAccountPreActivity;
import com.zalrimex.app.view.activity.SecurityBindPhoneActivity;
import com.zalrimex.app.viewmodel.view.LoadingStateViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class SecurityCenterViewModel extends BaseViewModel<BindingView<InfoBinding>> {

    /**
     * Created in onViewBound, and its retry action calls loadPageData.
     */
    private LoadingStateViewModel loadingState;

    public ObservableBoolean cellphoneBound = new ObservableBoolean(false);

    public ObservableBoolean emailBound = new ObservableBoolean(false);

    /**
     * Set to true on every successful load and never set back to false.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);

    public ObservableField<SecurityCenterPageEntity> pageEntity = new ObservableField<>();

    private void bindViews() {
        ViewPagerBinder.bind(getViewInterface().getBinding().titleView, this, createTitleBar());
        ViewPagerBinder.bind(getViewInterface().getBinding().iconView, this, loadingState);
        loadingState.showLoadingView();
    }

    /**
     * Each flag is true when StringUtils.hasBlank reports no blank in the field. The flags are set
     * before the entity is published, and the loading overlay is hidden last.
     */
    private void onPageLoaded(HttpResult httpResult) throws Exception {
        loaded.set(true);
        SecurityCenterPageEntity entity = (SecurityCenterPageEntity) httpResult.getResult();
        cellphoneBound.set(!StringUtils.hasBlank(entity.getCellphone()));
        emailBound.set(!StringUtils.hasBlank(entity.getEmail()));
        pageEntity.set(entity);

        loadingState.hideAllStates();
    }

    /**
     * Shows the error view, whose retry action runs loadPageData again.
     */
    private void onLoadError(Throwable t) throws Exception {
        t.printStackTrace();
        loadingState.showErrorView();
    }

    private IncludeHeaderModel createTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();

        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_security_center)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        return builder.build();
    }

    private LoadingStateViewModel createLoadingState() {
        return new LoadingStateViewModel(new Action() {
            @Override
            public void call() {
                loadPageData();
            }
        });
    }

    public View.OnClickListener getLogoutListener() {
        // Each call returns a new listener that opens the logout pre-screen.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                LogoutAccountPreActivity.start(getContext());
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_security_center;
    }

    /**
     * Does nothing once an email is bound. Otherwise it opens account authentication with mode 4
     * and the phone number from the current session.
     */
    public void onEmailClick() {
        if (emailBound.get()) {
            return;
        }
        String cellphone = UserSession.getInstance().getUserInfo().getCellphone();
        AccountAuthenticationActivity.start(getContext(), 4, cellphone);
    }

    /**
     * When a phone is bound, the change flow receives the number from the last loaded page.
     * Otherwise the bind flow opens.
     */
    public void onPhoneClick() {
        if (cellphoneBound.get()) {
            ChangePhonePreActivity.start(getContext(), pageEntity.get().getCellphone());
        } else {
            SecurityBindPhoneActivity.start(getContext());
        }
    }


    public void onPasswordClick() {
        ChangePwdActivity.start(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page loads on every start, so coming back from the bind or change screens shows the
        // current state.
        loadPageData();
    }

    @Override
    public void onViewBound(View view) {
        loadingState = createLoadingState();
        bindViews();
    }

    /**
     * Bound to the view model lifecycle. No scheduler is set here, so threading follows the
     * observable that UserApi returns. Each call adds a new disposable.
     */
    public void loadPageData() {
        addDisposable(
                UserApi.getInstance().fetchSecurityCenterPage()
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(
                                httpResult -> onPageLoaded(httpResult),
                                t -> onLoadError(t)
                        )
        );
    }
}
