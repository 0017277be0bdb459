/*
 * Builds RxJava error consumers that log the throwable under the log tag RxActions and print its
 * stack trace, with an optional caller tag at the start of the message.
 */
package io.pritatec.rx;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorConsumers {

    public static Consumer<Throwable> errorConsumer() {
        return errorConsumerWithTag("");
    }

    public static Consumer<Throwable> errorConsumerWithTag(final String tag) {
        return new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) {
                Log.e("RxActions", orEmpty(tag) + "_onError: " + throwable);
                throwable.printStackTrace();
            }
        };
    }

    /**
     * Keeps the concatenation from printing the word null when a null tag is given.
     */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
