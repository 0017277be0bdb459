/*
 * Declares the search endpoints as a Retrofit service. Six POST methods take the same
 * SearchKeywordParam body and parse the same SearchResultEntity, differing only in path. A caller
 * switches between keyword, brand, store, category, multi-keyword and addons search by picking the
 * method, not by changing the payload. The GET methods feed the search box: hot terms, suggestions
 * for typed text, the hot dark word list and a redirect lookup for a word.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.entity.SearchMatchUrlModel;
import com.zalrimex.app.entity.SearchRecordEntity;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.entity.SearchSuggestEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getHotSearch and getSearchSuggest parse a JSON array into a List inside the envelope, while the
 * others parse a single object. getSearchMatchUrl sends its argument as the word query parameter,
 * and a null query or word is omitted from the URL by Retrofit rather than sent empty. Paths begin
 * with a slash, so they resolve from the host root of the base URL.
 */
public interface SearchApi {
    //热搜
    String HOT_SEARCH = "/v1/product/hotsearch";
    //普通搜索
    String SEARCH_KEYWORD = "/v1/search/kw";
    //品牌筛选关键词搜索
    String SEARCH_BRAND = "/v1/brand/product_list";
    //多点关键词搜索
    String SEARCH_MULTI_KEYWORD = "/v1/double_points/product_list";
    //直营店筛选关键词搜索
    String SEARCH_STORE = "/v1/store/product_list";
    //分类筛选关键词搜索
    String SEARCH_CATEGORY = "/v1/category/product_list";
    //搜索提示词
    String SUGGEST = "/v1/search/suggest";
    //暗词搜索
    String HOT_DARK_SEARCH = "/v1/search/hotword/list";
    //搜素跳转
    String REDIRECT_URL = "/v1/search/word/redirect_url";
    //atlas获取搜素商品列表
    String ADDONS_SEARCH_KEYWORD = "/v1/addons/product_list";

    /**
     * 热搜
     *
     * @return
     */
    @GET(HOT_SEARCH)
    io.reactivex.Observable<HttpResponse<List<SearchRecordEntity>>> getHotSearch();


    /**
     * 直营店筛选关键词搜索
     *
     * @param entity
     * @return
     */
    @POST(SEARCH_STORE)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> searchStore(@Body SearchKeywordParam entity);

    /**
     * 品牌筛选关键词搜索
     *
     * @param entity
     * @return
     */
    @POST(SEARCH_BRAND)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> searchBrand(@Body SearchKeywordParam entity);

    /**
     * 分类筛选关键词搜索
     *
     * @param entity
     * @return
     */
    @POST(SEARCH_CATEGORY)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> searchCategory(@Body SearchKeywordParam entity);

    /**
     * 普通搜索
     *
     * @param entity
     * @return
     */
    @POST(SEARCH_KEYWORD)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> searchKeyword(@Body SearchKeywordParam entity);

    /**
     * 多点关键词搜索
     *
     * @param entity
     * @return
     */
    @POST(SEARCH_MULTI_KEYWORD)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> searchMultiKeyword(@Body SearchKeywordParam entity);

    /**
     * 搜素提示词
     *
     * @return
     */
    @GET(SUGGEST)
    io.reactivex.Observable<HttpResponse<List<SearchSuggestEntity>>> getSearchSuggest(@Query("query") String query);

    /**
     * 暗词搜索
     *
     * @return
     */
    @GET(HOT_DARK_SEARCH)
    io.reactivex.Observable<HttpResponse<HotDarkWordModel>> getHotDarkList();

    /**
     * 搜索跳转
     *
     * @return
     */
    @GET(REDIRECT_URL)
    io.reactivex.Observable<HttpResponse<SearchMatchUrlModel>> getSearchMatchUrl(@Query("word") String word);

    /**
     * atlas获取搜素商品列表
     *
     * @param entity
     * @return
     */
    @POST(ADDONS_SEARCH_KEYWORD)
    io.reactivex.Observable<HttpResponse<SearchResultEntity>> addonsSearchKeyword(@Body SearchKeywordParam entity);
}
