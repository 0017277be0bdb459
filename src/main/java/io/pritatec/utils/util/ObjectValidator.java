/*
 * Null checks that return the value unchanged or throw NullPointerException. The message is built
 * with String.format from msg and params only when the value is null.
 */
package io.pritatec.utils.util;

public class ObjectValidator {

    public static <T> T requireNonNull(T t) {
        return requireNonNullWithMessage(t, "The validated object is null");
    }

    public static <T> T requireNonNullWithMessage(T t, String msg, Object... params) {
        if (t == null) {
            throw new NullPointerException(String.format(msg, params));
        }
        return t;
    }

}
