package io.pritatec.http.entity;

/**
 * The server's envelope: {"status": "...", "message": "...", "data": ...}. Status "0" is success.
 */
public class HttpResponse<T> {

    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
