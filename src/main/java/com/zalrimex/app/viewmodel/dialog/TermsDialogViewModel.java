/*
 * Shows the terms dialog. onViewBound formats the title and content with the app name, turns the
 * service and privacy phrases in the content into links to the theme's URLs, and publishes the
 * result through termsText. Agreeing dismisses the dialog and then runs the agree callback.
 * Disagreeing only runs the disagree callback and does not dismiss the dialog itself.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.allpayx.sdk.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ConfirmDialogBaseBinding;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;

// 服务条款弹窗

public class TermsDialogViewModel extends BaseRecyclerBindingVModel<ConfirmDialogBaseBinding> {

    private Action agreeCallback;
    private Action disagreeCallback;

    public ObservableField<SpannableString> termsText = new ObservableField<>();

    /**
     * Either callback may be null; each is checked before it is called.
     */
    public TermsDialogViewModel(Action agreeCallback, Action disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
    }

    private void openWebPage(String url) {
        WebViewActivity.start(getContext(), null, url, BaseWebViewModel.WebContentType.URL);
    }

    @Override
    public void onViewBound(View view) {


        String appName = getString(R.string.app_name);
        String title = getFormattedString(com.azoya.cecsfn.R.string.str_terms_dialog_title, appName);
        String msg = getFormattedString(com.azoya.cecsfn.R.string.str_terms_dialog_content, appName);

        String serviceStr = getString(com.azoya.cecsfn.R.string.str_app_service);
        // Each span range comes from indexOf on the formatted content, so only the first
        // occurrence is linked. Both phrases must appear in str_terms_dialog_content in every
        // locale, because a missing one gives -1 and setSpan throws on a negative start.
        int sIndex = msg.indexOf(serviceStr);
        SpannableString spannableString = new SpannableString(msg);
        // Each link reads its URL from ThemeManager when clicked, opens it in WebViewActivity, and
        // then reports the view click to the Sensors Data tracking helper.
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                openWebPage(ThemeManager.getInstance().getServiceUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        spannableString.setSpan(serviceClickableSpan, sIndex, sIndex + serviceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privacyStr = getString(com.azoya.cecsfn.R.string.str_app_privacy);
        int pIndex = msg.indexOf(privacyStr);
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                openWebPage(ThemeManager.getInstance().getPrivacyUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        spannableString.setSpan(privacyClickableSpan, pIndex, pIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.set(spannableString);
        getViewInterface().getBinding().tvTitle.setText(title);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // still shows but the links do not respond.
        getViewInterface().getBinding().tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void onDisagree() {
        if (disagreeCallback != null) {
            disagreeCallback.call();
        }
    }

    public void onAgree() {
        getViewInterface().getDialog().dismiss();
        if (agreeCallback != null) {
            agreeCallback.call();
        }
    }

    @Override
    public int getItemLayoutId() {
        return com.azoya.cecsfn.R.layout.dialog_terms;
    }
}
