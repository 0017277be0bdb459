/*
 * Stand-in for Chuanglan ShanYan's OneKeyLoginManager (carrier one-key login SDK, not served by
 * Maven Central). A sign-in service is not rebuilt: every request answers that one-key login is
 * not available (code NOT_AVAILABLE), on the main thread as the SDK would, so the app falls back to
 * its own SMS and password sign-in.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {

    /** Any code other than the success codes (1022 init/prefetch, 1000 login) is a failure. */
    private static final int NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE_MESSAGE = "one-key login is not available";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;
    private LoginActivityStatusListener activityStatusListener;
    private OneKeyLoginListener oneKeyLoginListener;
    private CheckBox privacyCheckBox;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        mainHandler.post(() -> listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        mainHandler.post(() -> listener.getPhoneInfoStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Checks or clears the privacy box of the login page. */
    public void setCheckBoxValue(boolean checked) {
        CheckBox checkBox = getPrivacyCheckBox();
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    /** The login page never opens: the open listener hears NOT_AVAILABLE. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        oneKeyLoginListener = loginListener;
        mainHandler.post(() -> openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        activityStatusListener = listener;
    }

    /** No login page is open, so a login click can only fail. */
    public void performLoginClick() {
        OneKeyLoginListener listener = oneKeyLoginListener;
        if (listener != null) {
            mainHandler.post(() -> listener.getOneKeyLoginStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
        }
    }

    /** The privacy box of the login page (never shown). */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null && context != null) {
            privacyCheckBox = new CheckBox(context);
        }
        return privacyCheckBox;
    }

    /** Carrier and carrier terms of the SIM; without a carrier service all are empty. */
    public String getOperatorInfo(Context context) {
        try {
            return new JSONObject()
                    .put("telecom", "")
                    .put("protocolName", "")
                    .put("protocolUrl", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void finishAuthActivity() {
        oneKeyLoginListener = null;
    }
}
