/*
 * A runtime exception whose getMessage prefers its own message field when
 * StringUtils.isAllNotBlank accepts it, and otherwise falls back to the message given to the
 * superclass constructor.
 */
package io.pritatec.utils.exception;

import io.pritatec.utils.util.StringUtils;

public class BaseException extends RuntimeException {
    private int code;
    private String message;

    public BaseException() {
    }

    @Override
    public String getMessage() {
        if (StringUtils.isAllNotBlank(message)) {
            return message;
        }
        return super.getMessage();
    }

    public BaseException(String message) {
        super(message);
    }
}
