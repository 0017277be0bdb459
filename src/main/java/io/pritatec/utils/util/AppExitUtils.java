/*
 * Exits the app in two steps: it sends the top activity's task behind the home screen, then
 * finishes every activity 200 ms later on the main thread. It also offers a press-twice-to-exit
 * helper built on that. The static exitPending flag links exitOnBackPress to the timer that resets
 * it.
 */
package io.pritatec.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import io.pritatec.log.Logger;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;

public class AppExitUtils {
    protected static boolean exitPending;

    public static void exitApp() {
        Activity activity = ActivityUtils.getTopActivity();
        returnToHome(activity);
        // The delay lets the home screen come up first; a failure while finishing is logged, not
        // thrown.
        ThreadUtils.getMainHandler().postDelayed(() -> {
            try {
                ActivityUtils.finishAllActivities();
            } catch (Exception ex) {
                Logger.w("Exit application failure", ex);
            }
        }, 200);
    }

    public static void exitOnBackPress(Context context, String prompt) {
        // Two presses within two seconds exit. A press at 0 s shows the prompt and one at 1.5 s
        // exits, but one at 2.5 s finds the flag reset and shows the prompt again.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showText(prompt);
            createExitTimer().start();
        } else {
            exitApp();
        }
    }

    protected static CountDownTimer createExitTimer() {
        // Runs for 2000 ms with empty 1000 ms ticks; only onFinish matters.
        return new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                exitPending = false;
            }
        };
    }

    public static void returnToHome(Activity activity) {
        Intent home = new Intent("android.intent.action.MAIN");
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory("android.intent.category.HOME");
        activity.startActivity(home);
    }
}
