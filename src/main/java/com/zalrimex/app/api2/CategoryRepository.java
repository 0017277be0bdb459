/*
 * Fetches the category list and one category's details, converting each HttpResponse into an
 * HttpResult through a new HttpResultTransformer. Calls go through the Proxy from get(), which
 * hands them unchanged to the CategoryApi service returned by getOrCreate(). getInstance() always
 * returns the instance kept in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.CategoryApi;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.entity.CategoryInfoModel;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

public class CategoryRepository extends LazyValue<CategoryRepository.Proxy> {

    public static CategoryRepository getInstance() {
        return CategoryRepository.Proxy.INSTANCE;
    }

    @Override
    protected CategoryRepository.Proxy create() {
        return new CategoryRepository.Proxy();
    }

    public Observable<HttpResult<CategoriesEntity>> getCategories() {
        Observable<HttpResponse<CategoriesEntity>> categories = get().getCategories();
        HttpResultTransformer<CategoriesEntity> transformer = new HttpResultTransformer<>();
        // Network-error notification is on for the category list only. getCategoryInfo uses the
        // transformer defaults.
        transformer.setNotifyNetworkError(true);
        return categories.compose(transformer);
    }

    public Observable<HttpResult<CategoryInfoModel>> getCategoryInfo(int categoryId) {
        // categoryId is forwarded without checks, and the reply is parsed into a
        // CategoryInfoModel.
        return get().getCategoryInfo(categoryId).compose(new HttpResultTransformer<>());
    }

    static class Proxy extends CachedServiceProvider<CategoryApi> implements CategoryApi {
        /**
         * Static final, so the JVM builds it once when Proxy is first initialized and all callers
         * share it.
         */
        static final CategoryRepository INSTANCE = new CategoryRepository();

        @Override
        protected Class<CategoryApi> getServiceClass() {
            // Names the interface from which CachedServiceProvider builds the service that
            // getOrCreate() returns.
            return CategoryApi.class;
        }

        @Override
        public Observable<HttpResponse<CategoriesEntity>> getCategories() {
            return getOrCreate().getCategories();
        }

        @Override
        public Observable<HttpResponse<CategoryInfoModel>> getCategoryInfo(int categoryId) {
            return getOrCreate().getCategoryInfo(categoryId);
        }
    }
}
