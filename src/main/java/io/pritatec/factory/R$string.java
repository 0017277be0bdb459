/*
 * Holds the integer resource ID for the app name string, and its private constructor blocks
 * instantiation.
 */
package io.pritatec.factory;

public final class R$string {

    public static final int app_name = 2131689551;
    private R$string() {
    }
}
