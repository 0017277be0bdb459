/*
 * Hides or shows the soft keyboard through InputMethodManager, finding the focused view or its
 * window token from an Activity context. With a context that is not an Activity, the hide and show
 * calls return without doing anything.
 */
package io.pritatec.utils.core;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    //获取InputMethodManager
    public static InputMethodManager getInputMethodManager(Context context) {
        // context must not be null, because it is dereferenced directly.
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //通过context获取WindowToken
    public static IBinder getWindowToken(Context context) {

        // Requires an Activity context; returns null when no view has focus.
        View focus = ActivityStack.getWindow(context).getCurrentFocus();
        return focus == null ? null : focus.getWindowToken();
    }

    //隐藏输入法
    public static void hideSoftInputFromActivity(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        // getCurrentFocus may return null, and hideSoftInputFromView then returns early.
        hideSoftInputFromView(activity.getCurrentFocus());
    }

    public static void hideSoftInputFromView(View view) {
        // A view that is not attached to a window has no token, so nothing is hidden for it.
        if (view == null || view.getWindowToken() == null) return;
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //显示输入法
    public static void showSoftInputFromView(Context context, View view) {
        if (!(context instanceof Activity)) {
            return;
        }
        final InputMethodManager imm = KeyboardUtils.getInputMethodManager(context);
        if (view != null) {
            // Flags of 0 ask for the keyboard without the implicit or forced options.
            imm.showSoftInput(view, 0);
        }
        // The focused view's window token is used for a second request; when nothing has focus the
        // token is null and this step is skipped.
        IBinder token = KeyboardUtils.getWindowToken(context);
        if (token != null) {
            imm.showSoftInputFromInputMethod(token, 0);
        }
    }
}
