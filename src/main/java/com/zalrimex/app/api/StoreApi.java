/*
 * Declares three read-only store endpoints for Retrofit: a paged and filtered store list, one
 * store's details by id, and the category list, each returned as an Observable of HttpResponse.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.ShopClassifyModel;
import com.zalrimex.app.entity.ShopDetailsModel;
import com.zalrimex.app.entity.ShopListModel;

import io.pritatec.http.entity.HttpResponse;
import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreApi {

    String STORE_LIST = "/v1/stores";
    String STORE_DETAILS = "/v1/store/detail";
    String CATEGORY_LIST = "/v1/store/category_list";

    /**
     * All four arguments are primitive ints, so every filter is always sent and category_id cannot
     * be omitted.
     */
    @GET(STORE_LIST)
    Observable<HttpResponse<ShopListModel>> getShopList(@Query("page") int page, @Query("page_size") int pageSize, @Query("category_id") int categoryId, @Query("visibility_in") int visibilityIn);

    @GET(STORE_DETAILS)
    Observable<HttpResponse<ShopDetailsModel>> getShopDetails(@Query("id") int id);

    @GET(CATEGORY_LIST)
    Observable<HttpResponse<ShopClassifyModel>> getShopCategoryList();
}
