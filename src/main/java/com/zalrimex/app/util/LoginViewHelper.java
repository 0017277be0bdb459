/*
 * Builds the one-key login screen configuration. buildLoginConfig stores the caller's listener,
 * inflates view_sy_login as a full-screen custom view, wires its controls through setupViews, and
 * sets themed colours, button, number and privacy text on a ShanYanUIConfig builder. Close and
 * other login report index 0 to the listener and WeChat reports 1; other login also opens
 * LoginActivity. Every handler ends by recording the click for analytics.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.callback.ItemClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.LoginActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.util.StringUtils;

public class LoginViewHelper {


    private static LoginViewHelper instance;
    /**
     * Package-private and shared by every build: each buildLoginConfig call replaces it, and
     * handlers read it at click time, skipping a null one.
     */
    ItemClickListener listener;

    private LoginViewHelper() {
        // default constructor, do nothing
    }

    /**
     * Expects all six ids in the inflated layout, since each found view is used directly.
     */
    private void setupViews(Context context, ConstraintLayout constraintLayout) {
        ConstraintLayout titleLayout = constraintLayout.findViewById(R.id.cl_title);
        ImageView ivClose = constraintLayout.findViewById(R.id.iv_close);
        TextView tvOtherLogin = constraintLayout.findViewById(R.id.tv_other_login);
        ImageView ivWeChat = constraintLayout.findViewById(R.id.iv_wechat);
        ImageView ivLogoView = constraintLayout.findViewById(R.id.iv_sy_site_logo);
        LinearLayout llWxLogin = constraintLayout.findViewById(R.id.llWxLogin);


        // Only the row is hidden when the theme turns WeChat login off; the icon inside keeps its
        // handler.
        if (!ThemeManager.getInstance().isWechatLoginEnabled())
            llWxLogin.setVisibility(View.GONE);

        // A theme with a non-blank appShortcutLogin URL supplies the logo; otherwise, or with no
        // theme, the bundled logo loads, which also serves as placeholder and error image.
        if (ThemeManager.getInstance().getTheme() != null &&
                StringUtils.isAllNotBlank(ThemeManager.getInstance().getTheme().appShortcutLogin))
            Glide.with(context).load(ThemeManager.getInstance().getTheme().appShortcutLogin).placeholder(R.drawable.ic_sy_site_logo).error(R.drawable.ic_sy_site_logo).into(ivLogoView);
        else
            Glide.with(context).load(R.drawable.ic_sy_site_logo).placeholder(R.drawable.ic_sy_site_logo).error(R.drawable.ic_sy_site_logo).into(ivLogoView);


        titleLayout.setBackgroundColor(ThemeManager.getInstance().getMainColor());


        ivClose.setOnClickListener(this::onCloseClicked);
        // The lambda captures the passed context so LoginActivity can be started from it.
        tvOtherLogin.setOnClickListener(view -> onOtherLoginClicked(context, view));
        ivWeChat.setOnClickListener(this::onWechatLoginClicked);

    }

    /**
     * Creates the instance lazily on first call, without any locking.
     */
    public static LoginViewHelper getInstance() {
        if (instance == null)
            instance = new LoginViewHelper();
        return instance;
    }


    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        if (listener != null) listener.onItemClicked(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOtherLoginClicked(Context context, View v) {
        if (listener != null) listener.onItemClicked(0);
        LoginActivity.start(context);//进入手机号登录界面
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWechatLoginClicked(View v) {
        if (listener != null) listener.onItemClicked(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public ShanYanUIConfig buildLoginConfig(Context context, ItemClickListener listener) {

        // The login button background is a solid rounded shape in the theme's main colour,
        // cornered by the dp_22 dimension.
        Drawable loginBgDrawable = DrawableFactory
                .createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(),
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_22));

        Drawable drawableChecked = context.getResources().getDrawable(R.drawable.ic_private_checked);
        Drawable drawableUnchecked = context.getResources().getDrawable(R.drawable.ic_privite_unchecked);
        this.listener = listener;
        // Inflated without a parent, so match-parent layout params are set explicitly for the
        // custom view to fill the screen.
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_sy_login, null);
        constraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        setupViews(context, constraintLayout);
        // Offsets and sizes go to the builder as plain numbers: the number field at Y 386, a 315
        // by 44 button at Y 312, privacy text 34 from the bottom; the privacy box starts checked
        // only if the theme marks register terms as checked by default.
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder()
                .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
                .setStatusBarColor(ThemeManager.getInstance().getMainColor())
                .setFullScreen(true)
                .setLogoHidden(true)
                .setAuthNavHidden(true)
                .setVirtualKeyTransparent(false)
                .setNumberColor(ContextCompat.getColor(context, R.color.color_333333))
                .setNumFieldOffsetY(386)
                .setNumberBold(true)
                .setNumberGravity(Gravity.CENTER)
                .setLogBtnText(context.getString(R.string.str_a_key_login))
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.white))
                .setLogBtnImgPath(loginBgDrawable)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(44)
                .setLogBtnOffsetY(312)
                .setLogBtnWidth(315)
                .setAppPrivacyOne(context.getString(R.string.str_app_service_2),
                        ThemeManager.getInstance().getServiceUrl()
                )
                .setAppPrivacyTwo(context.getString(R.string.str_app_privacy_2),
                        ThemeManager.getInstance().getPrivacyUrl()
                )
                .setCheckedImgPath(drawableChecked)
                .setUncheckedImgPath(drawableUnchecked)
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.color_666666), ContextCompat.getColor(context, R.color.color_1a73e8))
                .setPrivacyText(context.getString(R.string.str_unregister_create_account), "、", "及", "、", "")
                .setPrivacyOffsetBottomY(34)
                .setPrivacyState(ThemeManager.getInstance().isRegisterTermsDefaultChecked())
                .setPrivacyTextSize(12)
                .setPrivacyGravityHorizontalCenter(true)
                .setSloganHidden(true)
                .setPrivacyOffsetGravityLeft(true)
                .setShanYanSloganTextColor(ContextCompat.getColor(context, R.color.color_666666))
                .setShanYanSloganHidden(true)
                .setAuthNavTransparent(true);
        // Added without a click listener, so the controls respond only through the handlers set in
        // setupViews.
        builder.addCustomView(constraintLayout, false, false, null);
        return builder.build();
    }

}
