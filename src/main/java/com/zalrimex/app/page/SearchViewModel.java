/*
 * Runs a search screen made of three bound slots: a header with the search input, a history list
 * read from a local keyword table, and a hot-word list fetched from the server. Submits from the
 * header and from both lists all reach onSearchSubmit, which saves the keyword, reloads history,
 * and then either opens a landing URL from hideItems or asks the server for a match. A match
 * result opens a link or starts SearchResultActivity, closes a preceding result or brand detail
 * screen, and finishes this one. hideItems and the three adapters are the state shared between
 * these steps, and the hot-word load fills hideItems.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ThreeSlotBinding;
import com.zalrimex.app.database.table.KeyWordTable;
import com.zalrimex.app.entity.HideItemModel;
import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.entity.HotItemModel;
import com.zalrimex.app.entity.SearchMatchUrlModel;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.item.SearchRecordViewModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.BrandDetailActivity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.zalrimex.app.viewmodel.view.SearchHeaderViewModel;

import io.pritatec.ggcache.registry.HandlerRegistry;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel<ViewInterface<ThreeSlotBinding>>{

private SearchHeaderViewModel resultAdapter;
private SearchRecordViewModel historyAdapter;
private SearchRecordViewModel hotAdapter;
private int categoryId ;
private String source;
/**
 * Fetched from HandlerRegistry when the instance is created; it serves both the history list and
 * keyword saving.
 */
private KeyWordTable.KeyWordTableDao keywordDao = HandlerRegistry.getHandler(KeyWordTable.KeyWordTableDao.class);

/**
 * Stays empty until the hot-word load succeeds, so getLandingPageUrl returns "" for every keyword
 * before then.
 */
private List<HideItemModel> hideItems = new ArrayList<>();

    /**
     * Leaves construction to the public constructor, which sets categoryId and source.
     */
    private SearchViewModel() {
    }

    public SearchViewModel(int categoryId, String source) {
        this.categoryId = categoryId;
        this.source = source;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onViewBound(View view) {
        // resultAdapter must be set before any submit, because onSearchSubmit calls
        // resultAdapter.setKeywordSilently.
        resultAdapter = createResultAdapter();
        ViewPagerBinder.bind(((ThreeSlotBinding)getViewInterface().getBinding()).first, this, resultAdapter);
        initAdapters();
    }

    public SearchHeaderViewModel createResultAdapter() {
        SearchHeaderViewModel headerViewModel = new SearchHeaderViewModel(source, categoryId);
        // Cancel closes the screen, submit goes through onSearchSubmit, and the drop-down flag is
        // routed to onLoadingChanged.
        headerViewModel.cancelAction = this::closeSearch;
        headerViewModel.searchAction = createSubmitConsumer();
        headerViewModel.dropDownVisibleConsumer = createLoadingConsumer();

        return headerViewModel;
    }

    private void loadHotDarkWords() {
        // Null emissions are filtered out before onHotDarkLoaded runs; the final subscriber does
        // nothing with items and passes errors to a tagged error consumer.
        addDisposable(SearchRepository.getInstance()
                .getHotDarkWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onHotDarkLoaded)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(SearchViewModel.class.getSimpleName() + "_getHotDarkList_")));
    }

    private SearchRecordViewModel createHistoryAdapter(){
        SearchRecordViewModel vm = new SearchRecordViewModel(0);
        vm.keyword.set(getString(R.string.str_history_record));
        vm.hasHistory.set(true);
        vm.showDelete.set(true);
        vm.measuredWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_84);
        vm.onSearchClick =  createSubmitConsumer();
        // Clearing hides the history slot first and then empties the keyword table.
        vm.onConfirmDelete = this :: clearHistory;
        return vm;
    }

    private SearchRecordViewModel createHotAdapter(){
        SearchRecordViewModel vm = new SearchRecordViewModel(1);
        vm.keyword.set(getString(R.string.str_hot_search));
        vm.hasHistory.set(false);
        vm.showDelete.set(false);
        vm.onSearchClick =  createSubmitConsumer();
        // Refreshes the history list whenever a hot-word record is clicked.
        vm.onRecordClick = () -> refreshHistory();
        return vm;
    }

    private void initAdapters(){

        historyAdapter = createHistoryAdapter();
        ViewPagerBinder.bind(((ThreeSlotBinding)getViewInterface().getBinding()).second, this, historyAdapter);
        // Despite its name, getHotItems reads the saved keyword table, so an empty history hides
        // the history slot instead of showing an empty list.
        List<HotItemModel> items = getHotItems();
        if (items.isEmpty()) {
            historyAdapter.getRootView().setVisibility(View.GONE);
        } else {
            historyAdapter.setRecords(items);
        }
        hotAdapter = createHotAdapter();
        ViewPagerBinder.bind(((ThreeSlotBinding)getViewInterface().getBinding()).third, this, hotAdapter);
        // Started only after hotAdapter is created, because onHotDarkLoaded writes into
        // hotAdapter.
        loadHotDarkWords();

    }

    private void clearHistory() throws Exception {
        historyAdapter.getRootView().setVisibility(View.GONE);
        keywordDao.removeAll();
    }

    private void onHotDarkLoaded(HttpResult<HotDarkWordModel> result) throws Exception {
        hotAdapter.setRecords(result.getResult().getHot_items());
        // Replaces the whole hidden-word list, which getLandingPageUrl uses when a submit asks for
        // a landing page first.
        hideItems = (result.getResult().getHide_items());

    }


    private Consumer<Boolean> createLoadingConsumer(){
       return v -> onLoadingChanged(v);
    }

    private void onLoadingChanged(Boolean loading) throws Exception {

        // A true value hides the binding's container and false shows it again.
        if (loading) {
            ((ThreeSlotBinding)getViewInterface().getBinding()).container.setVisibility(View.GONE);
        } else {
            ((ThreeSlotBinding)getViewInterface().getBinding()).container.setVisibility(View.VISIBLE);
        }
    }

    private void closeSearch() {
        KeyboardUtils.hideSoftInputFromActivity(getContext());
        getViewInterface().getActivity().finish();
    }

    private BiConsumer<String, Boolean> createSubmitConsumer(){
        return (keyword, landingFirst) -> {

            onSearchSubmit(keyword, landingFirst);

        };
    }

    private void onSearchSubmit(String keyword, Boolean landingFirst) throws Exception {

        // Shows the keyword in the header input without going through its submit path again.
        resultAdapter.setKeywordSilently(keyword);

        // The keyword is saved before history is reloaded on the next lines, so the new entry
        // appears in the refreshed list.
        keywordDao.saveKeyWord(keyword, System.currentTimeMillis(),"");

        historyAdapter.setRecords(getHotItems());
        // Brings back the history slot when it was hidden because history was empty or had just
        // been cleared.
        if (historyAdapter.getRootView().getVisibility() == View.GONE) {
            historyAdapter.getRootView().setVisibility(View.VISIBLE);
        }
        // With landingFirst, a hidden word with a non-empty URL opens that link directly, and no
        // server match is requested and this screen is not finished; otherwise it falls through to
        // fetchSearchMatch just like the plain case.
        if (landingFirst) {
            String landing_page_url = getLandingPageUrl(keyword);
            if (!TextUtils.isEmpty(landing_page_url)) {

                PageRouter.openLink(getContext(), landing_page_url);
            } else {
                fetchSearchMatch(keyword);

            }
        } else {
            fetchSearchMatch(keyword);
        }

    }

    private String getLandingPageUrl(String keyword) {

        if (!hideItems.isEmpty()) {
            for (int i=0;i< hideItems.size();i++) {
                // Uses exact, case-sensitive equality, and the first matching hidden word wins; no
                // match returns "".
                if (hideItems.get(i).getWord().equals(keyword)) {
                    return hideItems.get(i).getLanding_page_url();
                }
            }
        }
        return "";
    }

    private void fetchSearchMatch(String keyword) {
        addDisposable(SearchRepository.getInstance()
                        .matchSearchUrl(keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(NonNullFilter.nonNullTransformer())
                        .doOnNext(result -> onSearchMatched(keyword, result))
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(SearchViewModel.class.getSimpleName() + "_getSearchMatchUrl_"))
        );
    }

    private void refreshHistory() {
        // Guards against a hot-word click that arrives before initAdapters has created the history
        // adapter.
        if (historyAdapter != null) {
            historyAdapter.setRecords(getHotItems());
            if (historyAdapter.getRootView().getVisibility() == View.GONE) {
                historyAdapter.getRootView().setVisibility(View.VISIBLE);
            }
        }
    }

    private void onSearchMatched(String keyword,HttpResult<SearchMatchUrlModel> result) throws Exception {
        // Opens the returned landing URL only when the result and its URL are present; otherwise
        // the results screen opens with the keyword and categoryId.
        if (result.getResult() != null && !TextUtils.isEmpty(result.getResult().getLanding_page_url())) {

            PageRouter.openLink(getContext(), result.getResult().getLanding_page_url());

        } else {

            SearchResultActivity.start(getContext(), keyword, categoryId);
        }
        Activity previousActivity = ActivityUtils.getPreviousActivity();
        // Closes a result or brand detail screen sitting under this one, so repeated searches do
        // not stack copies of those screens before this screen finishes.
        if (previousActivity instanceof SearchResultActivity || previousActivity instanceof BrandDetailActivity) {
            previousActivity.finish();
        }
        getViewInterface().getActivity().finish();
    }




    private List<HotItemModel> getHotItems(){
        List<HotItemModel> list = new ArrayList<>();

        List<KeyWordTable> keyWordTables = keywordDao.listKeyWords();
        // An empty table yields an empty list, which callers use to hide the history slot.
        if (keyWordTables.isEmpty()) return list;

        for (KeyWordTable keyword : keyWordTables) {
            // Each saved row becomes an item with an empty first argument plus its stored landing
            // URL and keyword, in the order the DAO returns them.
            list.add(new HotItemModel("",keyword.landingPageUrl,keyword.keyword));
        }

        return list;
    }

}
