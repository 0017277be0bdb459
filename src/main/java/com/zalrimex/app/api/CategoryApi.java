/*
 * Retrofit declarations for product categories: one GET returns all categories at once and the
 * other returns a single category's details looked up by the category_id query parameter, both as
 * RxJava Observables of HttpResponse.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.entity.CategoryInfoModel;

import io.pritatec.http.entity.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {
    String CATEGORY_INFO = "/v1/category/info";
    String CATEGORIES = "/v1/categories";

    /**
     * 商品分类信息接口（全部分类）
     */
    @GET(CATEGORIES)
    io.reactivex.Observable<HttpResponse<CategoriesEntity>> getCategories();

    /**
     * 分类Id获取分类信息
     */
    @GET(CATEGORY_INFO)
    io.reactivex.Observable<HttpResponse<CategoryInfoModel>> getCategoryInfo(@Query("category_id") int categoryId);
}
