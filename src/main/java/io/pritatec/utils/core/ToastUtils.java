/*
 * Shows centered custom toasts, built from the view_toast layout and with an optional icon above
 * the text, through the Application set by init. Each call cancels any earlier toast from this
 * class before showing a new one, so only the latest message is visible. Calling any show method
 * before init throws.
 */
package io.pritatec.utils.core;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.pritatec.utils.R;

public class ToastUtils {

    protected static void checkInitialized() {
        if (app == null) {
            throw new RuntimeException("Please initialize at Application");
        }
    }

    private static Application app;

    private static Toast toast;

    public static void init(Application application) {
        ToastUtils.app = application;
    }

    public static void showResText(int resId) {
        // The text comes from ResourceHelper, so ResourceHelper.init must also have run.
        showTextWithDuration(ResourceHelper.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        showTextWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showTextWithDuration(CharSequence text, int duration) {
        showToast(text, 0, duration);
    }

    public static void showToast(final CharSequence text,
                                 final int icon,
                                 final int duration) {

        checkInitialized();

        // Cancelling the earlier toast stops rapid calls from queueing up behind each other.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // makeText only supplies the Toast object; its empty text and short length are replaced by
        // setView and setDuration below.
        toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);

        // No parent is passed, so the root layout parameters of view_toast are not applied.
        final View view =
                LayoutInflater.from(app).inflate(R.layout.view_toast, null, false);

        final TextView hint = view.findViewById(R.id.tv_hint);

        // icon is a drawable resource placed above the text, and 0 shows no icon, which is what
        // the text-only methods pass.
        hint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
        hint.setText(text);

        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    public static void showResWithIcon(int resId, int icon) {

        showToast(ResourceHelper.getString(resId), icon, Toast.LENGTH_SHORT);
    }
}
