/*
 * Handles the first step of password recovery: the user enters an account, which is checked
 * locally and then by the server before the authentication screen opens. The account field is
 * observed. Each change recomputes hasInput, recolors the submit button's shadow with the theme
 * color or grey, and raises a data-binding property change. verifyAccount shows a loading dialog
 * and dismisses it on either a result or an error. On success it starts the authentication
 * activity with the value 1 and the entered account.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShadowTextBaseBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class FindPasswordPreViewModel extends BaseViewModel<ActivityBindingHolder<ShadowTextBaseBinding>> {
    public ObservableField<String> account = new ObservableField<>();
    public ObservableBoolean hasInput = new ObservableBoolean(false);

    private ShadowLayout getSubmitLayout() {
        return this.getViewInterface().getBinding().shadowLayout;
    }

    private IncludeHeaderModel createTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();

        // 设置背景颜色
        builder.setBackgroundColor(R.color.transparent);
        // 标题栏中间文字内容
        TitleBarModel titleModel = new TitleBarModel.NumberedTitleModel(getString(R.string.str_find_pwd));
        titleModel.setTextColorRes(R.color.white);
        builder.addRightItem(titleModel);
        // 左边按钮
        TitleBarModel buttonModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        buttonModel.setIconPadding(R.color.white);
        builder.addLeftItem(buttonModel);

        return builder.build();
    }

    private void onVerifySuccess(HttpResult httpResult) throws Exception {
        AccountAuthenticationActivity.start(getContext(), 1, account.get());
    }

    private void bindViews() {
        // 加载标题栏
        ViewPagerBinder.bind(getViewInterface().getBinding().includeContent, this, createTitleBar());
        // Typing and clearInput both reach this callback, because both change the same observable
        // field.
        account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasInput.set(StringUtils.isAllNotBlank(account.get()));
                updateSubmitShadow();
                notifyPropertyChanged(9);
            }
        });
        // Applies the shadow once for the initial state, since the callback fires only on later
        // changes.
        updateSubmitShadow();
    }

    private void updateSubmitShadow() {
        if (hasInput.get()) {
            getSubmitLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getSubmitLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    @Bindable
    public Drawable getNextButtonBackground() {
        // Recomputed from hasInput each time binding reads it: the theme's main color when there
        // is input, grey otherwise, with 22dp rounded corners.
        return DrawableFactory.createSolidCornerDrawable(hasInput.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22));
    }

    public void verifyAccount() {
        try {
            // A validation failure throws here. The catch then shows the exception message as a
            // toast, and no loading dialog or request is started.
            InputValidator.checkAccount(account.get());

            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_verifying);

            // Both doOnNext and doOnError dismiss the dialog, so it closes on either outcome.
            // Later errors are only printed, with no toast.
            addDisposable(UserApi.getInstance().checkUser(account.get())
                    .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                    .doOnError(throwable -> LoadingDialog.INSTANCE.dismiss())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(result -> onVerifySuccess(result),
                            throwable -> throwable.printStackTrace()));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    // 设置页面 UI
    @Override
    public int getItemLayoutId() {
        return R.layout.activity_find_pwd_pre;
    }

    @Override
    public void onViewBound(View view) {
        // 加载页面中的各个组件
        bindViews();
    }

    public void clearInput() {
        // Setting the field fires the property callback, so hasInput and the button styling are
        // recomputed for the empty value.
        account.set("");
    }
}
