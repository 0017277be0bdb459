/*
 * Runs a one-key login through the Shanyan SDK. onViewBound stops AutoSize for this activity,
 * configures and opens the SDK's authorization page, and listens for the rx_event_login event that
 * closes it. A token from the SDK goes to flashLogin, after which loginSuccess fetches the user
 * index and posts it as rx_event_login_success. The page item with index 1 instead starts a WeChat
 * login whose code goes to loginByWechat. Failures dismiss the loading dialog, record analytics
 * and mostly fall back to LoginActivity. currentActivity holds the SDK's login activity for
 * consent dialogs; detach clears it, restarts AutoSize and removes the SDK listeners.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.view.View;

import com.azoya.cecsfn.R;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.PlainBaseBinding;
import com.zalrimex.app.callback.ItemClickListener;
import com.zalrimex.app.dialog.IndexedCloseDialog;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.LoginViewHelper;
import com.zalrimex.app.view.activity.BindPhoneActivity;
import com.zalrimex.app.view.activity.LoginActivity;

import io.pritatec.factory.GGFactory;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.log.Logger;
import io.pritatec.open.sdk.result.OpenResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.wechat.auth.WeChatAuthTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.pritatec.utils.action.Action;

import me.jessyan.autosize.AutoSizeConfig;

public class OneKeyLoginViewModel extends BaseViewModel<ViewInterface<PlainBaseBinding>> {
    /**
     * Set by the SDK's activity-created callback and used as the host of the consent dialogs;
     * detach sets it to null.
     */
    private Activity currentActivity;

    private void initLogin() {
        // Stops AutoSize adaptation for this activity until detach restarts it.
        AutoSizeConfig.getInstance().stop(getViewInterface().getActivity());
        initOneKeyLogin();
        observeLoginEvent();
    }

    private void startWechatLogin() {
        // Without WeChat installed, it shows a hint and records it as feedback instead of starting
        // auth.
        if (!AppUtils.isWeChatInstalled(getContext())) {
            String message = getString(R.string.str_wechat_not_installed_hint);
            ToastUtils.showText(message);
            SensorsTracker.trackLoginFeedback(6, null, message);
            return;
        }
        WeChatAuthTask authTask = GGFactory.create(WeChatAuthTask.class);
        Activity activity = ActivityUtils.getTopActivity();
        // Auth runs from the top activity on the io scheduler, and its result is handled on the
        // main thread.
        authTask.login(activity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    onWechatAuthResult(data);
                }, throwable -> {
                    throwable.printStackTrace();
                    SensorsTracker.trackLoginError(6, throwable);
                });
    }

    private void onTokenExchanged(HttpResult data) throws Exception {
        loginSuccess();
    }

    private void onTokenExchangeError(Throwable e) throws Exception {
        // The exception message becomes the toast text; a blank one makes handleLoginFailure use
        // the default failure text.
        handleLoginFailure(e, e.getMessage());
    }

    private void loginWithToken(String token) {
        // This dialog stays up until loginSuccess or handleLoginFailure dismisses it.
        LoadingDialog.showById(getContext(), R.string.loading);
        this.addDisposable(UserApi.getInstance()
                .flashLogin(token)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(data -> {
                    onTokenExchanged(data);
                }, throwable -> {
                    onTokenExchangeError(throwable);
                }));
    }

    private void observeLoginEvent() {
        // Any String posted under rx_event_login closes the SDK page and this activity; errors go
        // to a consumer tagged with this class name.
        this.addDisposable(EventBus.getInstance().observe(String.class, "rx_event_login")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    onLoginEventReceived(data);
                }, ErrorConsumers.errorConsumerWithTag(OneKeyLoginViewModel.class.getSimpleName() + "_initLoginObserver_")));

    }

    private void onWechatAuthResult(OpenResult data) throws Exception {
        // Only status 0 continues, with the result taken as the auth code for loginByWechat; other
        // statuses are ignored here.
        if (data.getStatus() == 0) {
            String code = (String) data.getResult();
            bindAccount(code);
        }
    }

    private void onLoginEventReceived(String data) throws Exception {
        closeLoginPage();
    }

    private void onLoginError(Throwable e) throws Exception {
        showLoginFailure(e);
    }

    private void completeLogin() {
        // Used by the WeChat path. It posts the user index as rx_event_login_success and dismisses
        // the dialog, but unlike loginSuccess it neither toasts nor closes the page.
        UserSession.getInstance().fetchUserIndex().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    EventBus.getInstance().post(data.getResult(), "rx_event_login_success");
                    LoadingDialog.INSTANCE.dismiss();
                    SensorsTracker.trackLoginFeedback(6, "0", null);
                }, throwable -> {
                    throwable.printStackTrace();
                    LoadingDialog.INSTANCE.dismiss();
                    SensorsTracker.trackLoginError(6, throwable);
                });
    }

    private void onBindSuccess(HttpResult data) throws Exception {
        completeLogin();
    }

    /**
     * Every failure is printed and tracked, and the dialog is dismissed. Only an ApiException
     * whose status equals "4001026" also opens BindPhoneActivity.
     */
    private void onBindError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        SensorsTracker.trackLoginError(6, throwable);
        if (throwable instanceof ApiException) {
            if (StringUtils.equalsNotNull(((ApiException) throwable).getStatus(), "4001026")) {
                BindPhoneActivity.start(getContext());
            }
        }
        LoadingDialog.INSTANCE.dismiss();
    }

    private void showLoginFailure(Throwable e) {
        // The empty message makes handleLoginFailure show the default failure text.
        handleLoginFailure(e, "");
    }

    /**
     * Dismisses the dialog, records the login and system errors, and toasts errorMessage or
     * str_a_key_login_fail when it is blank. It then opens LoginActivity from the application
     * context and closes the SDK page and this activity.
     */
    private void handleLoginFailure(Throwable e, String errorMessage) {
        e.printStackTrace();
        LoadingDialog.INSTANCE.dismiss();
        SensorsTracker.trackLoginError(7, e);
        SensorsTracker.trackSystemError(1, e.getMessage());
        if (StringUtils.hasBlank(errorMessage)) {
            errorMessage = getString(R.string.str_a_key_login_fail);
        }
        ToastUtils.showText(errorMessage);
        LoginActivity.start(AppContext.get().getApplicationContext());
        closeLoginPage();
    }

    private void closeLoginPage() {
        // Closes the SDK authorization activity when a manager instance exists, then finishes the
        // host activity when one is present.
        if (com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance() != null) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
        }
        if (getViewInterface().getActivity() != null) {
            getViewInterface().getActivity().finish();
        }
    }

    private void bindAccount(String code) {
        LoadingDialog.show(getContext());
        this.addDisposable(UserApi.getInstance().loginByWechat(code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    onBindSuccess(data);
                }, throwable -> {
                    onBindError(throwable);
                }));
    }

    public void loginSuccess() {
        // doFinally dismisses the dialog and closes the page on success and on failure alike.
        // doOnError runs showLoginFailure before the terminal errorConsumer receives the error.
        addDisposable(UserSession.getInstance().fetchUserIndex()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialog.INSTANCE.dismiss();
                        closeLoginPage();
                    }
                })
                .doOnError(throwable -> {
                    onLoginError(throwable);
                })
                .subscribe(
                        data -> {
                            EventBus.getInstance().post(data.getResult(), "rx_event_login_success");
                            ToastUtils.showResText(R.string.str_login_success);
                            SensorsTracker.trackLoginFeedback(7, "0", null);
                        }, ErrorConsumers.errorConsumer()
                )
        );
    }

    public void initOneKeyLogin() {
        // The theme config must be set before openLoginAuth so the page opens with it. Item index
        // 0 closes the page and index 1 goes to onOneKeyLoginClicked.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginViewHelper.getInstance().buildLoginConfig(getContext(), new ItemClickListener() {
            @Override
            public void onItemClicked(int index) {
                if (index == 0) {
                    closeLoginPage();
                } else if (index == 1) {
                    onOneKeyLoginClicked();
                }
            }
        }), null);
        // The privacy checkbox starts unchecked, so the consent dialogs below come into play.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setCheckBoxValue(false);

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                //授权页拉起回调
                LoadingDialog.INSTANCE.dismiss();
                // Code 1000 only logs. Any other code opens LoginActivity and finishes this
                // activity if the view is still attached.
                if (1000 == code) {
                    Logger.d("sy app拉起授权页成功： _code==" + code + "   _result==" + result);

                } else {
                    //拉起失败则进入登录页
                    LoginActivity.start(AppContext.get().getApplicationContext());
                    if (getViewInterface() != null && getViewInterface().getActivity() != null) {
                        getViewInterface().getActivity().finish();
                    }
                    Logger.d("sy app拉起授权页失败： _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Code 1011 closes the page. Code 1000 carries a JSON result whose token string is
                // exchanged through loginWithToken. Any other code fails with the raw result as
                // the message.
                if (1011 == code) {

                    closeLoginPage();
                    Logger.d("sy app用户点击授权页返回： _code==" + code + "   _result==" + result);

                } else if (1000 == code) {
                    Logger.d("sy app用户点击登录获取token成功： _code==" + code);

                    // Expects result to be a JSON object with a string token field.
                    String token = ((JsonObject) new JsonParser().parse(result)).get("token").getAsString();

                    loginWithToken(token);
                } else {
                    Logger.d("sy app用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    showLoginFailure(new Throwable(result));
                }
            }
        });

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setActionListener(new com.chuanglan.shanyan_sdk.listener.ActionListener() {
            @Override
            public void ActionListner(int eventType, int code, String result) {
                // For event type 3 with code 0, it shows the consent dialog on the SDK's activity.
                // Confirming ticks the checkbox and repeats the SDK's login click.
                if (eventType == 3 && code == 0) {
                    new IndexedCloseDialog(currentActivity, 1, new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().performLoginClick();
                        }
                    }).show();
                }

            }


        });
        // Records the SDK's login activity so the dialogs attach to that window.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_sy_login;
    }

    public void onOneKeyLoginClicked() {
        // With the privacy box ticked, WeChat login starts at once. Otherwise the dialog must be
        // confirmed, which ticks the box before starting.
        if (com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked()) {
            startWechatLogin();
        } else {
            new IndexedCloseDialog(currentActivity, 1, new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                    startWechatLogin();
                }
            }).show();
        }
    }

    @Override
    public void detach() {
        // Undoes initLogin: restarts AutoSize, drops both SDK listeners and the activity reference
        // before the base detach.
        AutoSizeConfig.getInstance().restart();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setActionListener(null);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoginActivityStatusListener(null);
        currentActivity = null;

        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        // All login setup starts only once the view is bound, since it needs the activity.
        initLogin();
    }
}
