/*
 * Stand-in for Chuanglan ShanYan's ShanYanUIConfig (one-key login SDK, not served by Maven
 * Central): the look of the carrier login page. The stand-in never shows that page, so the
 * builder only keeps the values it is given.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {

    private final Map<String, Object> settings;
    private final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder set(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            return set("activityTranslateAnim", enterAnim, exitAnim);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("appPrivacyColor", baseColor, linkColor);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("appPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("appPrivacyTwo", name, url);
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return set("authNavHidden", hidden);
        }

        public Builder setAuthNavTransparent(boolean transparent) {
            return set("authNavTransparent", transparent);
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            return set("checkedImg", drawable);
        }

        public Builder setFullScreen(boolean fullScreen) {
            return set("fullScreen", fullScreen);
        }

        public Builder setLogBtnHeight(int height) {
            return set("logBtnHeight", height);
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return set("logBtnImg", drawable);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return set("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return set("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("logBtnTextColor", color);
        }

        public Builder setLogBtnTextSize(int size) {
            return set("logBtnTextSize", size);
        }

        public Builder setLogBtnWidth(int width) {
            return set("logBtnWidth", width);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("logoHidden", hidden);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return set("numFieldOffsetY", offsetY);
        }

        public Builder setNumberBold(boolean bold) {
            return set("numberBold", bold);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setNumberGravity(int gravity) {
            return set("numberGravity", gravity);
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean center) {
            return set("privacyGravityHorizontalCenter", center);
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            return set("privacyOffsetBottomY", offsetY);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return set("privacyOffsetGravityLeft", left);
        }

        /**
         * In the public SDK this sets whether the privacy box starts checked; here it is only
         * stored, and OneKeyLoginManager's privacy box never reads it, so that box starts
         * unchecked.
         */
        public Builder setPrivacyState(boolean checked) {
            return set("privacyState", checked);
        }

        public Builder setPrivacyText(String start, String separator1, String separator2,
                                      String separator3, String end) {
            return set("privacyText", start, separator1, separator2, separator3, end);
        }

        public Builder setPrivacyTextSize(int size) {
            return set("privacyTextSize", size);
        }

        public Builder setShanYanSloganHidden(boolean hidden) {
            return set("shanYanSloganHidden", hidden);
        }

        public Builder setShanYanSloganTextColor(int color) {
            return set("shanYanSloganTextColor", color);
        }

        public Builder setSloganHidden(boolean hidden) {
            return set("sloganHidden", hidden);
        }

        public Builder setStatusBarColor(int color) {
            return set("statusBarColor", color);
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            return set("uncheckedImg", drawable);
        }

        public Builder setVirtualKeyTransparent(boolean transparent) {
            return set("virtualKeyTransparent", transparent);
        }

        /**
         * The public SDK keeps the click listener and calls it when the added view is tapped, with
         * finishOnClick closing the login page afterwards; this stub stores only the view and
         * drops finishOnClick, landscapeOnly and the listener, so that listener is never called.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean landscapeOnly,
                                     ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
