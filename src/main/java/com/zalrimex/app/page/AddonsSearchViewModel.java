/*
 * Runs a search screen for one category. It builds a search header seeded with the initial keyword
 * and binds it into the first slot of the activity's binding. When the header reports a submitted
 * keyword, that keyword is saved with the current time, a result activity starts with the stored
 * category and the keyword, and this activity finishes. The header's cancel action hides the soft
 * keyboard and then finishes. Use the public constructor, so that category and initial keyword are
 * set before onViewBound builds the header.
 */
package com.zalrimex.app.page;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ThreeSlotSimpleBinding;
import com.zalrimex.app.database.table.KeyWordTable.KeyWordTableDao;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;
import com.zalrimex.app.viewmodel.view.SearchHeaderViewModel;

import io.pritatec.ggcache.registry.HandlerRegistry;
import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.BiConsumer;

public class AddonsSearchViewModel extends BaseViewModel<ActivityBindingHolder<ThreeSlotSimpleBinding>> {
    private SearchHeaderViewModel keywordViewModel;
    private String category;
    private String initialKeyword;

    /**
     * The keyword is stored with the current millisecond timestamp and an empty third argument
     * before navigation. The Boolean passed by the header is not read.
     */
    private void onKeywordSubmitted(String kw, Boolean aBoolean) throws Exception {
        HandlerRegistry.getHandler(KeyWordTableDao.class).saveKeyWord(kw, System.currentTimeMillis(), "");
        AddonsSearchResultActivity.start(getContext(), category, kw);
        getViewInterface().getActivity().finish();
    }

    private BiConsumer<String, Boolean> keywordSubmitListener() {
        return (kw, aBoolean) -> onKeywordSubmitted(kw, aBoolean);
    }

    private AddonsSearchViewModel() {
        KeyWordTableDao keyWordTableDao = HandlerRegistry.getHandler(KeyWordTableDao.class);
    }

    private void onCancel() {
        KeyboardUtils.hideSoftInputFromActivity(getContext());
        getViewInterface().getActivity().finish();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_addons_search;
    }

    @Override
    public void onViewBound(View view) {
        // 标题栏
        keywordViewModel = createKeywordViewModel();
        // 页面中添加内容
        ViewPagerBinder.bind(getViewInterface().getBinding().first, this, keywordViewModel);
    }

    public SearchHeaderViewModel createKeywordViewModel() {
        // The cancel and search actions are attached here, before onViewBound binds the header.
        // The initial keyword is whatever the constructor received.
        SearchHeaderViewModel headerViewModel = new SearchHeaderViewModel(initialKeyword, 7);
        headerViewModel.cancelAction = () -> onCancel();
        headerViewModel.searchAction = keywordSubmitListener();

        return headerViewModel;
    }

    public AddonsSearchViewModel(String category, String keyword) {
        // Runs the private no-argument constructor first, then stores the two fields that
        // createKeywordViewModel reads later.
        this();
        this.category = category;
        initialKeyword = keyword;
    }
}
