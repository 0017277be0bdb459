/*
 * Adds finishing and lookup operations to the base activity stack, whose static stack is the
 * shared store. finishAll finishes every entry and then clears the stack, finishAllExcept finishes
 * and drops every activity except those of one exact class, and getTopActivity treats the last
 * element as the top.
 */
package io.pritatec.utils.core;

import android.app.Activity;
import android.content.Context;
import android.view.Window;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack extends io.pritatec.utils.activity.ActivityStack {

    //获取Activity的Window
    public static Window getWindow(Context context) {
        // Any non-Activity context, including null, yields null.
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).getWindow();
    }

    //关闭所有Activity
    public void finishAll() {

        // Entries are only finished inside the loop; clear() runs afterwards, so the collection is
        // not changed while it is being iterated.
        for (Activity activity : this) {
            if (activity == null) {
                continue;
            }
            activity.finish();
        }
        clear();
    }

    //除了cls关闭所有Activity
    public void finishAllExcept(Class<? extends Activity> cls) {

        // Iterates over a copy so that entries can be removed from the shared stack inside the
        // loop.
        final List<Activity> stack = new ArrayList<>(io.pritatec.utils.activity.ActivityStack.stack);

        final Iterator<Activity> iterator = stack.iterator();

        while (iterator.hasNext()) {

            final Activity activity = iterator.next();

            if (activity == null) {
                continue;
            }

            // Only exact class matches are kept, so a subclass of cls is finished, and a null cls
            // matches nothing, so every activity is finished.
            if (ClassUtils.isSameClass(activity.getClass(), cls)) {
                continue;
            }

            iterator.remove();
            io.pritatec.utils.activity.ActivityStack.stack.remove(activity);

            activity.finish();
        }
    }

    //获取栈顶的Activity
    public Activity getTopActivity() {

        // Emptiness is checked first, so an empty stack gives null instead of reading the last
        // element.
        return isEmpty() ? null : (Activity) io.pritatec.utils.activity.ActivityStack.getStack().lastElement();
    }
}
