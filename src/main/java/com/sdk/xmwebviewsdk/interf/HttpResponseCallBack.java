package com.sdk.xmwebviewsdk.interf;

/**
 * Answer of an SDK request: the result on success, a message on failure.
 */
public interface HttpResponseCallBack<T> {
    void onSuccess(T response);

    void onFailUre(String msg);
}
