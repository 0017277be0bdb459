/*
 * Strict positivity tests: zero and negatives give false.
 */
package com.zalrimex.app.util;

public class NumberChecks {
    public static boolean isPositive(int input) {
        return input > 0;
    }

    public static boolean isPositive(double input) {
        return input > 0;
    }
}
