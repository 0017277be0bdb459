/*
 * Wraps the three StoreApi endpoints for shop categories, shop details and the paged shop list as
 * Observables of HttpResult. Each public method calls the nested ShopApi through get() and
 * composes the response with a new HttpResultTransformer, passing its arguments straight through.
 * ShopApi forwards every call to the instance from getOrCreate() and keeps the single repository
 * in a static final field that getInstance() returns.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.StoreApi;
import com.zalrimex.app.entity.ShopClassifyModel;
import com.zalrimex.app.entity.ShopDetailsModel;
import com.zalrimex.app.entity.ShopListModel;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.reactivex.Observable;

public class ShopRepository extends LazyValue<ShopRepository.ShopApi> {

    /**
     * Reading ShopApi.instance triggers that class's one-time initialization. The final field
     * means callers always receive the same repository.
     */
    public static ShopRepository getInstance() {
        return ShopApi.instance;
    }

    @Override
    protected ShopApi create() {
        // Supplies a new ShopApi whenever the LazyValue base requests one.
        return new ShopApi();
    }

    /**
     * 品牌大集分类列表
     */
    public Observable<HttpResult<ShopClassifyModel>> getShopCategories() {
        return get()
                .getShopCategoryList()
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 店铺详情
     */
    public Observable<HttpResult<ShopDetailsModel>> getShopDetails(int brand_id) {
        // brand_id is forwarded as given, with no check for zero or negative values.
        return get()
                .getShopDetails(brand_id)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 品牌大集列表
     */
    public Observable<HttpResult<ShopListModel>> getShopList(int page, int pagesize, int sort_id, int category_id) {
        // All four paging and filter ints are forwarded in the same order without bounds checks.
        // The fully qualified transformer is the same HttpResultTransformer class that is imported
        // above.
        return get()
                .getShopList(page, pagesize, sort_id, category_id)
                .compose(new io.pritatec.http.transform.HttpResultTransformer<>());
    }

    /**
     * Adapter implementing StoreApi in which each override passes its arguments unchanged to
     * getOrCreate(). getServiceClass returns StoreApi.class, the interface this class implements.
     */
    static class ShopApi extends CachedServiceProvider<StoreApi> implements StoreApi {

        static final ShopRepository instance = new ShopRepository();

        @Override
        protected Class<StoreApi> getServiceClass() {
            return StoreApi.class;
        }

        @Override
        public Observable<HttpResponse<ShopClassifyModel>> getShopCategoryList() {
            return getOrCreate().getShopCategoryList();
        }

        @Override
        public Observable<HttpResponse<ShopDetailsModel>> getShopDetails(int brand_id) {
            return getOrCreate().getShopDetails(brand_id);
        }

        @Override
        public Observable<HttpResponse<ShopListModel>> getShopList(int page,
                                                          int pagesize,
                                                          int sort_id,
                                                          int category_id) {
            return getOrCreate().getShopList(page, pagesize, sort_id, category_id);
        }
    }
}
