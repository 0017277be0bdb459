/*
 * Drives a WeChat login from a list row. When needDialog is false, login shows an
 * IndexedCloseDialog whose action runs beforeLogin and then the auth; otherwise it starts the auth
 * directly. The auth goes through WeChatAuthTask. A status-0 result's code is sent to
 * UserApi.loginByWechat under a loading dialog, and on success fetchUserIndex posts the login
 * event and finishes the top activity. Once the loading dialog is shown, every outcome dismisses
 * it, and each failure reports a login error to the tracker.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.SettingsBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.BindPhoneActivity;
import com.zalrimex.app.dialog.IndexedCloseDialog;

import io.pritatec.factory.GGFactory;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.open.sdk.result.OpenResult;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.wechat.auth.WeChatAuthTask;
import io.reactivex.functions.Action;

public class WechatLoginItem extends BaseViewModel<BindingHolder<SettingsBinding>> {
    private Action beforeLogin;
    private int dialogStyle;
    /**
     * When true, login skips the confirmation dialog and beforeLogin is not run. When false, the
     * default, the dialog comes first.
     */
    private boolean needDialog;
    public WechatLoginItem(int dialogStyle, Action runnable) {
        this.beforeLogin = runnable;
        this.dialogStyle = dialogStyle;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_wechat_login;
    }

    @Override
    public void onViewBound(View view) {

    }
    private void loginAndFinish() {
        // Subscriptions in this class are bound to this view model's lifecycle.
        UserSession.getInstance().fetchUserIndex()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> {
                    // The fetched user index is posted under the rx_event_login_success tag before
                    // the loading dialog is dismissed.
                    EventBus.getInstance().post(result.getResult(), "rx_event_login_success");
                    LoadingDialog.INSTANCE.dismiss();
                    SensorsTracker.trackLoginFeedback(6, "0", null);
                    // Finishes whichever activity is on top when the user index arrives.
                    ActivityUtils.getTopActivity().finish();
                }, e -> {
                    e.printStackTrace();
                    LoadingDialog.INSTANCE.dismiss();
                    SensorsTracker.trackLoginError(6, e);
                });
    }


    private void startWechatAuth() {
        // Without WeChat installed, the hint is toasted and recorded as login feedback, and no
        // auth is attempted.
        if (AppUtils.isWeChatInstalled(getContext())) {
            addDisposable(GGFactory.create(WeChatAuthTask.class)
                    .login(ActivityUtils.getTopActivity())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onWechatAuthResult, e -> {
                        e.printStackTrace();
                        SensorsTracker.trackLoginError(6, e);
                    }));
        } else {
            String s1 = getString(R.string.str_wechat_not_installed_hint);
            ToastUtils.showText(s1);
            SensorsTracker.trackLoginFeedback(6, null, s1);
        }
    }

    private void onWechatAuthResult(OpenResult openResult) throws Exception {
        // Only status 0 continues, with the result cast to the code string; any other status ends
        // without a message.
        if (openResult.getStatus() == 0) {
            bindWechatCode((String) openResult.getResult());
        }
    }

    private void onBindResult(HttpResult httpResult) throws Exception {
        loginAndFinish();
    }

    private void onBindError(Throwable e) throws Exception {
        e.printStackTrace();
        SensorsTracker.trackLoginError(6, e);
        if (e instanceof ApiException) {
            // Status 4001026 also opens BindPhoneActivity. Every error is tracked and dismisses
            // the loading dialog.
            if (StringUtils.equalsNotNull(((ApiException) e).getStatus(), "4001026")) {
                BindPhoneActivity.start(getContext());
            }
        }
        LoadingDialog.INSTANCE.dismiss();
    }

    private void bindWechatCode(String code) {
        // This loading dialog is dismissed by onBindError or by either branch of loginAndFinish.
        LoadingDialog.INSTANCE.show(getContext());
        UserApi.getInstance().loginByWechat(code)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onBindResult, e -> onBindError(e));
    }

    public void login() {
        if (!needDialog) {
            // The dialog's action is what starts the auth, so beforeLogin always runs before the
            // WeChat request on this path.
            IndexedCloseDialog dialog = new IndexedCloseDialog(getContext(), dialogStyle, new Action() {
                @Override
                public void run() throws Exception {
                    if (beforeLogin != null) {
                        beforeLogin.run();
                    }
                    startWechatAuth();
                }
            });
            dialog.show();
        } else {
            startWechatAuth();
        }
    }

    public boolean isWechatLoginEnabled() {
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        // Enabled only when a theme is loaded and its wechatLoginStatus equals "1".
        return theme != null && StringUtils.equalsNotNull(theme.wechatLoginStatus, "1");
    }

    public void setNeedDialog(boolean needDialog) {
        this.needDialog = needDialog;
    }
}
