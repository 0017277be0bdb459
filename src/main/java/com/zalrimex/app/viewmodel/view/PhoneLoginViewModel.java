/*
 * Backs the phone-number login panel. On bind it mounts a WechatLoginItem into the panel's frame
 * layout and builds the terms text with two tappable ranges. It also starts loading the term
 * documents and sets the agreement checkbox from the theme default. Each edit of phoneNumber
 * updates phoneValid, the button shadow and bound properties. Submitting requires the agreement
 * box to be checked: if it is not, a dialog offers to check it and continue. Login validates the
 * number and opens the SMS-code screen, or shows the validation error as a toast and reports it to
 * analytics.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.CheckInputBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.entity.LoginTermEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.dialog.IndexedCloseDialog;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.LoginSmsCodeActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.utils.action.Action;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhoneLoginViewModel extends BaseViewModel<BindingHolder<CheckInputBinding>> {
    public ObservableField<String> phoneNumber = new ObservableField<>();

    /**
     * Filled from the terms request. It stays null if that request fails, and taps on the terms
     * links then do nothing.
     */
    public ObservableField<List<LoginTermEntity>> loginTerms = new ObservableField<>();

    /**
     * True when the number is not blank. It only drives visuals; full validation happens in
     * login().
     */
    public ObservableBoolean phoneValid = new ObservableBoolean(false);

    /**
     * Kept so the checkbox listener can pass its state to the item.
     */
    private WechatLoginItem countdownViewModel;

    private PhoneChangedCallback phoneChangedCallback = new PhoneChangedCallback();

    public PhoneLoginViewModel() {
    }

    @Override
    public void onViewBound(View itemView) {
        bindViews();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_phone_login;
    }

    private ShadowLayout loginButtonShadow() {
        return getViewInterface().getBinding().shadowLayout;
    }

    @NotNull
    private CheckBox agreementCheckBox() {
        return getViewInterface().getBinding().checkBox;
    }

    /**
     * The item's callback checks the agreement box, so it can check the box from its own flow.
     */
    private WechatLoginItem createCountdown() {
        countdownViewModel = new WechatLoginItem(0, () -> setAgreementChecked());
        return countdownViewModel;
    }

    /**
     * checkPhone signals a bad number by throwing. The exception message is shown and reported,
     * and the SMS-code screen is not opened.
     */
    private void login() {
        try {
            InputValidator.checkPhone(phoneNumber.get());
            LoginSmsCodeActivity.start(getContext(), phoneNumber.get(), false);
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
            SensorsTracker.trackLoginError(8, e);
            SensorsTracker.trackSystemError(1,e.getMessage());
        }
    }

    private void loadTerms() {
        requestLoginTerms();
    }

    private void bindViews() {
        // Mounts the countdown item inside this panel's frame layout, so it is created once per
        // bind.
        ViewPagerBinder.bind(getViewInterface().getBinding().frameLayout, this, createCountdown());

        SpannableString spanText = new SpannableString(getString(R.string.str_login_terms_tip));
        // Character ranges 26-32 and 33-39 of the tip string become links to term 0 and term 1.
        // The ranges are fixed offsets, so changing that string's text can misplace them.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openTerms(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getColor(R.color.color_2b73e7));
            }
        }, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openTerms(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getColor(R.color.color_2b73e7));
            }
        }, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        getViewInterface().getBinding().labelView.setMovementMethod(LinkMovementMethod.getInstance());
        getViewInterface().getBinding().labelView.setText(spanText);

        // Registered before the first updateButtonShadow, so later edits keep the shadow in sync.
        phoneNumber.addOnPropertyChangedCallback(phoneChangedCallback);

        loadTerms();

        updateButtonShadow();

        agreementCheckBox().setChecked(ThemeManager.getInstance().isRegisterTermsDefaultChecked());
        // The listener is set after the initial setChecked, so the default state is not forwarded
        // to the countdown item. Only later changes are.
        agreementCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (countdownViewModel != null) {
                countdownViewModel.setNeedDialog(isChecked);
            }
        });
    }

    private void onTermsLoaded(HttpResult<List<LoginTermEntity>> response) throws Exception {
        loginTerms.set(response.getResult());
    }

    private void setAgreementChecked() {
        agreementCheckBox().setChecked(true);
    }

    private void openTerms(int index) {
        // Both spans index 0 or 1, so fewer than two loaded terms, or none at all, makes the tap a
        // no-op.
        if (loginTerms.get() == null || loginTerms.get().size() < 2) {
            return;
        }

        LoginTermEntity item = loginTerms.get().get(index);
        WebViewActivity.start(getContext(), item.title, item.url, BaseWebViewModel.WebContentType.URL);
    }

    private void updateButtonShadow() {
        if (phoneValid.get()) {
            loginButtonShadow().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            loginButtonShadow().setShadowColor(getColor(R.color.color_999999));
        }
    }

    /**
     * Setting the empty string fires PhoneChangedCallback, which sets phoneValid back to false and
     * greys the shadow.
     */
    public void clearPhoneNumber() {
        phoneNumber.set("");
    }

    public class PhoneChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            phoneValid.set(StringUtils.isAllNotBlank(phoneNumber.get()));
            updateButtonShadow();
            // Notifies bindings of a generated property id, so bound expressions tied to it
            // re-read their values after each edit.
            notifyPropertyChanged(9);
        }
    }

    /**
     * Bound to this view model's lifecycle. Failures are only logged, leaving loginTerms
     * unchanged.
     */
    public void requestLoginTerms() {
        addDisposable(UserApi.getInstance()
                .fetchLoginTerms()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onTermsLoaded(result),
                        e -> e.printStackTrace()));
    }

    /**
     * Main theme color when phoneValid is true, light grey otherwise, with 22dp corners.
     */
    @Bindable
    public Drawable createSubmitBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                phoneValid.get()
                        ? ThemeManager.getInstance().getMainColor()
                        : getColor(R.color.color_bbbbbb), getDimensionPixelOffset(R.dimen.dp_22));
    }

    /**
     * With the box unchecked, the dialog's action checks the box and then logs in. Closing the
     * dialog otherwise does not log in.
     */
    public void requestSubmit() {
        if (!agreementCheckBox().isChecked()) {
            int position = 0;
            new IndexedCloseDialog(getContext(), position, new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    agreementCheckBox().setChecked(true);
                    login();
                }
            }).show();
            return;
        }

        login();
    }
}
