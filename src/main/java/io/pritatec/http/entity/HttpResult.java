package io.pritatec.http.entity;

/**
 * The payload of a successful response, handed on by HttpResultTransformer. The result may be
 * null when the response carried no data.
 */
public class HttpResult<T> {

    private T result;

    public T getResult() {
        return result;
    }

    public HttpResult<T> setResult(T result) {
        this.result = result;
        return this;
    }
}
