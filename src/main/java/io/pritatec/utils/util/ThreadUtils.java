/*
 * Runs work on the main thread or on lazily created background executors. Each task is wrapped in
 * SafeRunnable, so a thrown Throwable is logged instead of escaping, with RunnableTracer calls
 * around the task. The handler and both executors are static and shared by all callers.
 */
package io.pritatec.utils.util;

import android.os.Handler;
import android.os.Looper;

import io.pritatec.log.Logger;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadUtils {

    private static Handler mainHandler;
    private static ExecutorService poolExecutor;
    private static ExecutorService singleExecutor;

    public static Handler getMainHandler() {
        // Builds the handler on first use, bound to the main looper whichever thread calls.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }else if (mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void removeHandlerCallbacks(Class<?> clazz, Object callback) {
        try {
            // Only fields declared by clazz itself are scanned, not inherited ones, and each
            // Handler field is read from callback.
            Field[] fields = clazz.getDeclaredFields();
            if (fields == null || fields.length <= 0) {
                return;
            }

            for (Field field : fields) {
                field.setAccessible(true);
                if (Handler.class.isAssignableFrom(field.getType())) {
                    Handler handler = (Handler) field.get(callback);
                    // Only main-looper handlers are cleared, and passing null removes every
                    // pending callback and message they hold.
                    if (handler != null && handler.getLooper() == Looper.getMainLooper()) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    field.setAccessible(false);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls share one thread; tasks run one at a time in
     * submission order.
     */
    public static synchronized Future<?> submitSingle(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }

        return singleExecutor.submit(new SafeRunnable(runnable));
    }

    public static Future<?> submitOnPool(Runnable runnable) {
        if (poolExecutor == null) {
            // At most three tasks run at once, and further ones wait in the queue.
            poolExecutor = Executors.newFixedThreadPool(3);
        }

        // SafeRunnable catches everything, so the returned Future completes normally even when the
        // task threw.
        return poolExecutor.submit(new SafeRunnable(runnable));
    }

    public static boolean postToMain(Runnable runnable) {
        // Returns the result of Handler.post, which is false when the main looper is exiting.
        return getMainHandler().post(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {

        private Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Begin and end use the same label, since both run on the same thread.
            RunnableTracer.begin("runnable[" + Thread.currentThread().getId() + "]");
            try {
                task.run();
            } catch (Throwable t) {
                Logger.e("running task occurs exception:", t);
            } finally {
                RunnableTracer.end("runnable[" + Thread.currentThread().getId() + "]");
            }
        }
    }

}
