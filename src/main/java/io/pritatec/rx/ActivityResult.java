/*
 * Holds the request code, result code and returned Intent of one activity result, and prints all
 * three through toString for logging.
 */
package io.pritatec.rx;

import android.content.Intent;

public class ActivityResult {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    /**
     * The Integer arguments are unboxed into int fields, so passing a null code throws
     * NullPointerException here.
     */
    public ActivityResult(Integer requestCode, Integer resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActivityResult{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", data=" + data +
                '}';
    }
}
