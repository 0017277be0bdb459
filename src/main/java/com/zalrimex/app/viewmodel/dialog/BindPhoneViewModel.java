/*
 * Backs a dialog where the user enters a phone number and an SMS verification code, then binds
 * that number to the account. onViewBound creates the code-input view model around the shared
 * cellphone field. It also registers one PhoneChangedCallback on both the phone and the code
 * fields, so any edit recomputes phoneValid, recolors the shadow and notifies the binding.
 * bindPhone validates both inputs and sends the bind request behind a loading dialog. On success
 * it stores the number in the user session, runs the caller's action and dismisses the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.DialogBindPhoneBinding;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.BindPhoneCodeViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.log.Logger;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.keyboard.SoftKeyboardObserver;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Action;

public class BindPhoneViewModel extends BaseRecyclerBindingVModel<DialogBindPhoneBinding> {

    /**
     * Runs after a successful bind and before the dialog is dismissed; when it is null, that step
     * is skipped.
     */
    private Action successAction;

    public BindPhoneViewModel(int bindMode, Action action) {
        this.successAction = action;
        this.bindMode = bindMode;
    }

    /**
     * Phone number typed by the user; the same instance is handed to BindPhoneCodeViewModel, so
     * both view models see every edit.
     */
    public ObservableField<String> cellphone = new ObservableField<>();

    /**
     * A single callback instance serves both inputs, so a change to either one triggers the same
     * revalidation.
     */
    private Observable.OnPropertyChangedCallback phoneCallback = new PhoneChangedCallback();

    /**
     * True only when both the phone and the code are non-blank; format checks are left to
     * InputValidator in bindPhone.
     */
    public ObservableBoolean phoneValid = new ObservableBoolean(false);

    public BindPhoneCodeViewModel inputViewModel;

    public int bindMode;

    /**
     * Reads the binding on every call, so it only works after the view is bound.
     */
    private ShadowLayout shadowLayout() {
        return ((DialogBindPhoneBinding) getViewInterface().getBinding()).shadowLayout;
    }

    /**
     * Attaches only when a top activity exists; both listeners just log the keyboard event and
     * change no state.
     */
    private void registerKeyboardListener() {
        if (ActivityUtils.getTopActivity() != null) {
            SoftKeyboardObserver.create(ActivityUtils.getTopActivity(), new SoftKeyboardObserver.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardHide(int height) {
                    Logger.e("keyBoardHide");
                }

                @Override
                public void keyBoardShow(int height) {
                    Logger.e("keyBoardShow");
                }
            });
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    public Drawable buildBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white), radius);
    }

    /**
     * Recomputed on each read: the main theme color when phoneValid is true, the bbbbbb color
     * resource otherwise, with the dp_22 corner dimension.
     */
    @Bindable
    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(phoneValid.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb), getDimensionPixelOffset(R.dimen.dp_22));
    }

    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Both inputs are validated before any request; a failed check throws, and the catch below
     * shows the exception message as a toast. inputViewModel.inputText holds the verification code
     * here, not the phone number.
     */
    public void bindPhone() {
        try {
            InputValidator.checkPhone(cellphone.get());
            InputValidator.checkSmsCode(inputViewModel.inputText.get());
            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_changing);
            String verifyCode = inputViewModel.inputText.get();
            // The loading dialog is closed in doOnNext, that is, when a result arrives. The
            // subscription is tied to this view model through RxVMLifecycle.
            addDisposable(UserApi.getInstance().securityBindAccount(cellphone.get(), verifyCode, 0)
                    .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(result -> {
                        onBindSuccess(result);
                    }, e -> {
                        // Request errors are only printed; unlike validation errors, they show no
                        // toast.
                        e.printStackTrace();
                    }));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    /**
     * Updates the cached user info before successAction runs, so the action already sees the new
     * number; the dialog is dismissed last.
     */
    private void onBindSuccess(HttpResult result) throws Exception {
        UserSession.getInstance().getUserInfo().setCellphone(cellphone.get());
        if (successAction != null) {
            successAction.run();
        }
        getViewInterface().getDialog().dismiss();
    }

    @Override
    public void onViewBound(View view) {
        getViewInterface().getDialog().getWindow();
        // inputViewModel must exist before the callbacks are registered, because the callback
        // reads inputViewModel.inputText. inputViewModel is also handed the same cellphone field that
        // this dialog edits.
        inputViewModel = new BindPhoneCodeViewModel(cellphone);
        inputViewModel.inputText.addOnPropertyChangedCallback(phoneCallback);
        cellphone.addOnPropertyChangedCallback(phoneCallback);
        ViewPagerBinder.bind(getViewInterface().getBinding().contentBinding, this, inputViewModel);
        registerKeyboardListener();
    }

    public class PhoneChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Example: phone "123" with an empty code gives false; once both hold non-blank text
            // the flag becomes true.
            phoneValid.set(StringUtils.isAllNotBlank(cellphone.get(), inputViewModel.inputText.get()));
            updateShadowColor();
            // Raises a property change with id 8 through the base class after the flag and the
            // shadow are updated.
            notifyPropertyChanged(8);
        }
    }

    /**
     * The shadow follows the same flag as the button: the main theme color when valid, the 999999
     * color resource otherwise.
     */
    private void updateShadowColor() {
        if (phoneValid.get()) {
            shadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            shadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    /**
     * When the field was not already empty, this fires the shared callback, so phoneValid drops to
     * false and the button and shadow turn grey.
     */
    public void clearPhone() {
        cellphone.set("");
    }
}
