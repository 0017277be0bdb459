/*
 * Fetches the app version record for the build's channel and returns it as an Observable of
 * HttpResult<VersionEntity>. The repository makes the call on the Proxy from get(), and Proxy
 * forwards it to the AppVersionApi service from getOrCreate(). getInstance() always returns the
 * single instance stored in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.AppVersionApi;
import com.zalrimex.app.entity.VersionEntity;
import com.zalrimex.app.util.ChannelUtils;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.reactivex.Observable;

public class AppVersionRepository extends LazyValue<AppVersionRepository.Proxy> {

    public static AppVersionRepository getInstance() {
        return Proxy.INSTANCE;
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    public Observable<HttpResult<VersionEntity>> getAppVersion() {
        // The channel is read from ChannelUtils on every call rather than stored, so each request
        // names the channel current at that moment.
        return get().getAppVersion(ChannelUtils.getChannel()).compose(new HttpResultTransformer<>());
    }

    static class Proxy extends CachedServiceProvider<AppVersionApi> implements AppVersionApi {
        /**
         * Static final, so the JVM creates it once when Proxy is first initialized.
         */
        static final AppVersionRepository INSTANCE = new AppVersionRepository();

        @Override
        protected Class<AppVersionApi> getServiceClass() {
            return AppVersionApi.class;
        }

        @Override
        public Observable<HttpResponse<VersionEntity>> getAppVersion(String channelName) {
            return getOrCreate().getAppVersion(channelName);
        }
    }
}
