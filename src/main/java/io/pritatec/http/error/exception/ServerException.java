package io.pritatec.http.error.exception;

/**
 * A failure of the server itself, with its numeric code as the status.
 */
public class ServerException extends ApiException {

    public ServerException(String msg, int code) {
        super(msg, String.valueOf(code));
    }
}
