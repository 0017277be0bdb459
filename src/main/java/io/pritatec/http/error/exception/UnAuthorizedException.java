package io.pritatec.http.error.exception;

/**
 * The server refused the token (status 401 or 400401).
 */
public class UnAuthorizedException extends ApiException {

    public UnAuthorizedException(String msg, String apiStatus) {
        super(msg, apiStatus);
    }
}
