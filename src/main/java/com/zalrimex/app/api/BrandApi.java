/*
 * Retrofit declarations for brand data: one GET returns the full brand listing and the other
 * returns one brand's details looked up by the brand_id query, both as RxJava Observables of
 * HttpResponse.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.BrandInfoEntity;
import com.zalrimex.app.entity.BrandsEntity;

import io.pritatec.http.entity.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandApi {
    String BRANDS = "/v1/brands";
    String BRAND_INFO = "/v1/brand/info";

    @GET(BRANDS)
    io.reactivex.Observable<HttpResponse<BrandsEntity>> getBrands();

    @GET(BRAND_INFO)
    io.reactivex.Observable<HttpResponse<BrandInfoEntity>> getBrandInfo(@Query("brand_id") int brandId);
}
