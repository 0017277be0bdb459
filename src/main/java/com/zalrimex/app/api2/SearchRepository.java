/*
 * Wraps the search endpoints of SearchApi as Observables of HttpResult. Every public method
 * obtains the nested SearchService through get(), calls one endpoint and composes the result with
 * a new HttpResultTransformer. Two methods choose between two endpoints based on an argument, and
 * getHotDarkWords sets a transformer flag first. SearchService forwards each SearchApi call to the
 * instance from getOrCreate(), and it also holds the singleton repository in a static final field.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.entity.SearchMatchUrlModel;
import com.zalrimex.app.entity.SearchRecordEntity;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.entity.SearchSuggestEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.List;

public class SearchRepository extends LazyValue<SearchRepository.SearchService> {

    /**
     * Reading SearchService.instance triggers that class's one-time initialization, which
     * constructs the repository. Because the field is final, every call returns the same object.
     */
    public static SearchRepository getInstance() {
        return SearchService.instance;
    }

    @Override
    protected SearchService create() {
        // Supplies a new SearchService whenever the LazyValue base asks for one.
        return new SearchService();
    }

    /**
     * 获取热搜列表
     */
    public Observable<HttpResult<HotDarkWordModel>> getHotDarkWords() {
        // Unlike the rest of this class, this method sets the network-error notify flag before
        // composing. Declaring the transformer as the raw BaseTransformer makes compose an
        // unchecked conversion to the declared return type.
        Observable<HttpResponse<HotDarkWordModel>> hotDarkList = get().getHotDarkList();
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return hotDarkList.compose(transformer);
    }


    /**
     * 匹配搜索地址
     */
    public Observable<HttpResult<SearchMatchUrlModel>> matchSearchUrl(String keyword) {
        // The keyword is passed through unchanged as the endpoint argument.
        return get()
                .getSearchMatchUrl(keyword)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 获取搜索联想列表
     */
    public Observable<HttpResult<List<SearchSuggestEntity>>> getSearchSuggestions(String keyword) {
        // The response type is a list of suggestions, so the transformer's type argument is
        // inferred as List<SearchSuggestEntity>.
        return get()
                .getSearchSuggest(keyword)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 按品牌或店铺搜索文章
     *
     * @param type 1 品牌，其他 店铺
     */
    public Observable<HttpResult<SearchResultEntity>> searchBrandOrStore(SearchKeywordParam searchKeywordParam, int type) {
        Observable<HttpResult<SearchResultEntity>> searchResultEntityKPublisher;
        // Only exactly 1 selects the brand endpoint. Every other value, including 0 and negatives,
        // goes to searchStore; for example, type = 2 searches stores.
        if (type == 1) {
            searchResultEntityKPublisher = get().searchBrand(searchKeywordParam)
                    .compose(new HttpResultTransformer<>());

        } else {
            searchResultEntityKPublisher = get().searchStore(searchKeywordParam)
                    .compose(new HttpResultTransformer<>());
        }
        return searchResultEntityKPublisher;
    }

    /**
     * 搜索品类搜索文章
     */

    public Observable<HttpResult<SearchResultEntity>> searchByCategory(SearchKeywordParam searchKeywordParam) {
        return get()
                .searchCategory(searchKeywordParam)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 关键字搜索文章
     */
    public Observable<HttpResult<SearchResultEntity>> searchKeywords(SearchKeywordParam searchKeywordParam, boolean mustContain) {
        Observable<HttpResult<SearchResultEntity>> searchResultEntityKPublisher;
        // True routes to searchMultiKeyword and false to searchKeyword. The same
        // SearchKeywordParam is sent either way, so the flag only chooses the endpoint.
        if (mustContain) {
            searchResultEntityKPublisher = get()
                    .searchMultiKeyword(searchKeywordParam)
                    .compose(new HttpResultTransformer<>());
        } else {
            searchResultEntityKPublisher = get()
                    .searchKeyword(searchKeywordParam)
                    .compose(new HttpResultTransformer<>());
        }
        return searchResultEntityKPublisher;
    }

    /**
     * 附加商品关键字搜索
     */
    public Observable<HttpResult<SearchResultEntity>> searchAddons(SearchKeywordParam param) {
        // Uses the addons endpoint but takes the same SearchKeywordParam type as the other
        // searches.
        return get()
                .addonsSearchKeyword(param)
                .compose(new HttpResultTransformer<>());
    }


    /**
     * Adapter implementing SearchApi in which every override passes its argument unchanged to
     * getOrCreate() and returns that Observable. getServiceClass returns SearchApi.class, the
     * interface this class implements.
     */
    static class SearchService extends CachedServiceProvider<com.zalrimex.app.api.SearchApi> implements com.zalrimex.app.api.SearchApi {

        /**
         * Initialized once with the class, when getInstance() first reads it.
         */
        static final SearchRepository instance = new SearchRepository();


        @Override
        protected Class<com.zalrimex.app.api.SearchApi> getServiceClass() {
            return com.zalrimex.app.api.SearchApi.class;
        }

        @Override
        public Observable<HttpResponse<HotDarkWordModel>> getHotDarkList() {
            return getOrCreate().getHotDarkList();
        }

        @Override
        public Observable<HttpResponse<List<SearchRecordEntity>>> getHotSearch() {
            return getOrCreate().getHotSearch();
        }

        @Override
        public Observable<HttpResponse<SearchMatchUrlModel>> getSearchMatchUrl(String query) {
            return getOrCreate().getSearchMatchUrl(query);
        }

        @Override
        public Observable<HttpResponse<List<SearchSuggestEntity>>> getSearchSuggest(String query) {
            return getOrCreate().getSearchSuggest(query);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> searchBrand(SearchKeywordParam searchKeywordParam) {
            return getOrCreate().searchBrand(searchKeywordParam);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> searchCategory(SearchKeywordParam searchKeywordParam) {
            return getOrCreate().searchCategory(searchKeywordParam);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> searchKeyword(SearchKeywordParam searchKeywordParam) {
            return getOrCreate().searchKeyword(searchKeywordParam);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> searchMultiKeyword(SearchKeywordParam searchKeywordParam) {
            return getOrCreate().searchMultiKeyword(searchKeywordParam);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> searchStore(SearchKeywordParam searchKeywordParam) {
            return getOrCreate().searchStore(searchKeywordParam);
        }

        @Override
        public Observable<HttpResponse<SearchResultEntity>> addonsSearchKeyword(SearchKeywordParam addonsSearchKeywordParam) {
            return getOrCreate().addonsSearchKeyword(addonsSearchKeywordParam);
        }
    }
}
