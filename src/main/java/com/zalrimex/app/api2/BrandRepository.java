/*
 * Loads the brand list and a single brand's details as Observables of HttpResult. Each public
 * method calls the Proxy from get(), which forwards to the BrandApi service from getOrCreate().
 * The reply is then composed through a new HttpResultTransformer. getInstance() always returns the
 * one repository held in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.BrandApi;
import com.zalrimex.app.entity.BrandInfoEntity;
import com.zalrimex.app.entity.BrandsEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

public class BrandRepository extends LazyValue<BrandRepository.Proxy> {

    public static BrandRepository getInstance() {
        return Proxy.INSTANCE;
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    public Observable<HttpResult<BrandInfoEntity>> getBrandInfo(int id) {
        // The id is passed straight through with no range check, so 0 or a negative id reaches the
        // request unchanged.
        return get().getBrandInfo(id).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<BrandsEntity>> getBrands() {
        Observable<HttpResponse<BrandsEntity>> brands = get().getBrands();
        HttpResultTransformer<BrandsEntity> transformer = new HttpResultTransformer<>();
        // Only the brand list turns on network-error notification. getBrandInfo keeps the
        // transformer defaults.
        transformer.setNotifyNetworkError(true);
        return brands.compose(transformer);
    }

    static class Proxy extends CachedServiceProvider<BrandApi> implements BrandApi {
        /**
         * Created once when the Proxy class is first initialized, so every getInstance() call
         * shares it.
         */
        static final BrandRepository INSTANCE = new BrandRepository();

        @Override
        protected Class<BrandApi> getServiceClass() {
            // Names the interface that CachedServiceProvider builds and getOrCreate() returns.
            return BrandApi.class;
        }

        @Override
        public Observable<HttpResponse<BrandInfoEntity>> getBrandInfo(int brandId) {
            return getOrCreate().getBrandInfo(brandId);
        }

        @Override
        public Observable<HttpResponse<BrandsEntity>> getBrands() {
            return getOrCreate().getBrands();
        }
    }
}
