package io.pritatec.http.error.exception;

/**
 * An error status with a message from the server.
 */
public class ApiErrorException extends ApiException {

    public ApiErrorException(String msg, String apiStatus) {
        super(msg, apiStatus);
    }
}
