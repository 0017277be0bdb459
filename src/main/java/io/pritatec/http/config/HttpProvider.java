package io.pritatec.http.config;

import io.pritatec.http.config2.HttpManager;

/**
 * Holds the one HttpManager of the application, installed at start-up, for the service factory
 * and the error handling.
 */
public final class HttpProvider {

    private static volatile HttpManager manager;

    private HttpProvider() {
    }

    public static void install(HttpManager httpManager) {
        manager = httpManager;
    }

    public static HttpManager getManager() {
        if (manager == null) {
            throw new IllegalStateException("HttpProvider.install was not called");
        }
        return manager;
    }
}
