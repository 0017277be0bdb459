/*
 * Prepares the first account-deletion screen: a title bar, an agreement line whose service-terms
 * phrase opens a web page, a checkbox mirrored into agreeChecked, and deletion tips fetched into
 * contentText. onViewBound wires the views first, then requests the tip text.
 * createReasonClickListener opens the reason screen, and syncCheckBox flips the checkbox through
 * the same listener that keeps agreeChecked in step.
 */
package com.zalrimex.app.page;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CheckBoxItemBinding;
import com.zalrimex.app.entity.LogoutAccountPreEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.ClickGuard;
import com.zalrimex.app.view.activity.LogoutAccountReasonActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import org.jetbrains.annotations.NotNull;

public class LogoutAccountPreViewModel extends BaseViewModel<BindingViewHolder<CheckBoxItemBinding>> {
    public ObservableField<String> contentText = new ObservableField<>();
    /**
     * Starts false; only the checkbox listener writes it.
     */
    public ObservableField<Boolean> agreeChecked = new ObservableField<>(false);


    @Override
    public int getItemLayoutId() {
        return R.layout.activity_logout_account_pre;
    }

    @Override
    public void onViewBound(View view) {
        setupAgreement();
        requestPreInfo();
    }

    private void setupAgreement() {
        ViewPagerBinder.bind(((CheckBoxItemBinding) getViewInterface().getBinding()).titleView, this, createLoadingDialog());
        String content = getString(R.string.str_agree_logout_account_service);
        SpannableString spannableString = new SpannableString(content);

        String text = getString(R.string.str_logout_account_service);
        // The link phrase must appear inside the agreement text: indexOf returns -1 otherwise, and
        // setSpan rejects a negative start. The span covers start up to start plus the phrase
        // length.
        int start = content.indexOf(text);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // ClickGuard limits repeated clicks from opening the page several times; click
                // tracking still runs every time.
                if (ClickGuard.canClick()) {
                    WebViewActivity.start(getContext(), null, ThemeManager.getInstance().getBlockCancelServiceUrl(), BaseWebViewModel.WebContentType.URL);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so only this color is applied and the default link
                // underline is not.
                ds.setColor(getColor(R.color.color_2b73e7));
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((CheckBoxItemBinding) getViewInterface().getBinding()).subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        ((CheckBoxItemBinding) getViewInterface().getBinding()).subtitleView.setText(spannableString);

        // Every check change is copied into agreeChecked.
        getCheckBox()
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        agreeChecked.set(isChecked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });

    }

    private void onPreInfoLoaded(HttpResult result) throws Exception {
        // The result is cast to LogoutAccountPreEntity and its content text is shown.
        String content = ((LogoutAccountPreEntity) result.getResult()).getContent();
        contentText.set(content);
    }

    private IncludeHeaderModel createLoadingDialog() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_account_logout)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    @NotNull
    private CheckBox getCheckBox() {
        return ((CheckBoxItemBinding) getViewInterface().getBinding()).checkBox;
    }

    public void requestPreInfo() {
        // Errors are only logged, and contentText stays unset.
        addDisposable(UserApi.getInstance().fetchLogoutAccountTip()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onPreInfoLoaded, Throwable::printStackTrace));
    }

    public View.OnClickListener createReasonClickListener() {
        // A new SingleClickListener is returned on each call.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LogoutAccountReasonActivity.start(getContext());
            }
        };
    }

    public void syncCheckBox() {
        // Sets the box to the opposite of agreeChecked, which toggles it; the change listener then
        // updates agreeChecked to match.
        getCheckBox().setChecked(!this.agreeChecked.get());
    }
}
