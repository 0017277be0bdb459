/*
 * Static front to one shared ActivityStack. Callers push and remove screens, and lookups of the
 * top and previous activity and bulk finishing all go through that single instance.
 */
package io.pritatec.utils;

import android.app.Activity;

import io.pritatec.utils.core.ActivityStack;

public class ActivityUtils {

    public static final ActivityStack activityStack = new ActivityStack();

    //入栈
    public static void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    //获取上一个Activity
    public static Activity getPreviousActivity() {

        if (activityStack.isEmpty()) {
            return null;
        }
        // With fewer than two entries there is no activity below the top.
        if (activityStack.size() < 2) {
            return null;
        }

        //获取栈顶Activity的前一个Activity
        final int index = activityStack.indexOf(getTopActivity()) - 1;

        // The bounds check returns null rather than indexing outside the stack; for example, a top
        // at position 3 gives position 2.
        if (index < 0 || index >= activityStack.size()) {
            return null;
        }

        return activityStack.get(index);
    }

    //获取栈顶的Activity
    public static Activity getTopActivity() {

        return activityStack.getTopActivity();
    }

    //关闭所有Activity
    public static void finishAllActivities() {

        activityStack.finishAll();
    }

    //除了cls关闭所有Activity
    public static void finishAllActivitiesExcept(Class<? extends Activity> cls) {

        activityStack.finishAllExcept(cls);
    }

    //出栈
    public static boolean removeActivity(Activity activity) {

        return activityStack.remove(activity);
    }
}
