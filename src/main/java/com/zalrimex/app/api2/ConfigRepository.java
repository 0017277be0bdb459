/*
 * Fetches the global theme configuration and the splash configuration as Observables of
 * HttpResult. Both calls take no arguments. They go through the Proxy from get() to the ConfigApi
 * service from getOrCreate(), and each is composed with a default HttpResultTransformer.
 * getInstance() always returns the instance held in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.ConfigApi;
import com.zalrimex.app.entity.SplashEntity;
import com.zalrimex.app.entity.ThemeEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.reactivex.Observable;

public class ConfigRepository extends LazyValue<ConfigRepository.Proxy> {

    public static ConfigRepository getInstance() {
        return Proxy.INSTANCE;
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    public Observable<HttpResult<ThemeEntity>> getGlobalConfig() {
        // The global config reply is parsed into a ThemeEntity, not into a general config type.
        return get().getGlobalConfig().compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<SplashEntity>> getSplashConfig() {
        return get().getSplashConfig().compose(new HttpResultTransformer<>());
    }

    static class Proxy extends CachedServiceProvider<ConfigApi> implements ConfigApi {
        /**
         * Built once when Proxy is first initialized, so all callers share it.
         */
        static final ConfigRepository INSTANCE = new ConfigRepository();

        @Override
        protected Class<ConfigApi> getServiceClass() {
            // Names the interface from which CachedServiceProvider builds the service.
            return ConfigApi.class;
        }

        @Override
        public Observable<HttpResponse<ThemeEntity>> getGlobalConfig() {
            return getOrCreate().getGlobalConfig();
        }

        @Override
        public Observable<HttpResponse<SplashEntity>> getSplashConfig() {
            return getOrCreate().getSplashConfig();
        }
    }
}
