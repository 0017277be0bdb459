/*
 * Builds two MessageDialogs for permission flows. One sends the user to a system setting screen
 * through SettingUtils, and the other sends them to the app's own settings through
 * PermissionUtils. Both dialogs can be cancelled and run their action only on confirm.
 */
package com.zalrimex.app.util;

import android.app.Activity;
import android.view.Gravity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.utils.util.PermissionUtils;
import io.pritatec.utils.util.SettingUtils;
import io.reactivex.functions.Action;

public class PermissionDialogs {

    public static void showOpenSettingDialog(final Activity activity, String message){
        // Shows nothing when SettingUtils.isOpened already reports true. Unlike
        // showPermissionDialog, this dialog also takes the theme's main color and a styled
        // message.
        if (SettingUtils.isOpened(activity)) return;
        MessageDialog.Builder builder=new MessageDialog.Builder(activity);
        builder.setStyledMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setConfirmText(R.string.str_to_open);
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                SettingUtils.openSetting(activity);
            }
        });
        builder.setCancelText(R.string.str_cancel);
        builder.setCancelable(true);
        builder.build().show();
    }

    public static void showPermissionDialog(final Activity activity){
        MessageDialog.Builder builder=new MessageDialog.Builder(activity);
        builder.setMessage(R.string.str_permission_tip);
        builder.setConfirmText(R.string.str_to_open);
        builder.setGravity(Gravity.CENTER);
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                PermissionUtils.openAppSettings(activity);
            }
        });
        builder.setCancelText(R.string.str_cancel);
        builder.setCancelable(true);
        builder.build().show();
    }

}
