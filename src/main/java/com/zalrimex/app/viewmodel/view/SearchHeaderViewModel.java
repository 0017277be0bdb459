/*
 * Runs a search bar built on an AutoCompleteTextView. Typing triggers suggestion fetches, each
 * cancelling the last, and the results fill a drop-down whose visibility is reported to
 * dropDownVisibleConsumer. The IME search or done key and a suggestion click both call
 * searchAction with the keyword and whether it came from the hint. setKeywordSilently raises
 * suppressSuggest so that a programmatic text change skips one fetch. The initial keyword is shown
 * as a hint for search types 1, 3 and 5, and as text otherwise.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LayoutSearchHeaderBindingBase;
import com.zalrimex.app.entity.SearchSuggestEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.adapter.KeywordSuggestAdapter;
import com.zalrimex.app.dialog.StatusBarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.EditTextUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.pritatec.utils.action.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchHeaderViewModel extends BaseViewModel<BindingHolder<LayoutSearchHeaderBindingBase>> {
    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * The Boolean is true when the typed text was empty and the search text came from the hint
     * fallback.
     */
    public BiConsumer<String, Boolean> searchAction;
    public Action cancelAction;
    public Consumer<Boolean> dropDownVisibleConsumer;
    /**
     * One-shot flag: the next non-blank text change clears it instead of fetching.
     */
    public boolean suppressSuggest = false;
    private KeywordSuggestAdapter suggestAdapter;
    /**
     * The same list backs suggestAdapter, so it is refilled in place rather than replaced.
     */
    private List<String> suggestTexts = new ArrayList<>();
    /**
     * Kept so a new keyword can dispose the request still in flight for the previous one.
     */
    private Disposable searchDisposable;
    private int searchType;
    private String initialKeyword;

    /**
     * Typed text wins after trimming; when it is empty, initialKeyword is used only if
     * shouldUseHint allows it. Example: empty input with initialKeyword " shoes " gives "shoes"
     * for type 3 and "" for type 2.
     */
    private String getSearchText() {
        if (!TextUtils.isEmpty(keyword.get())) {
            return StringUtils.nullToEmpty(keyword.get()).trim();
        } else {
            return StringUtils.nullToEmpty(shouldUseHint(initialKeyword, searchType) ? initialKeyword : "").trim();
        }
    }

    /**
     * Disposing first means only the latest keyword's response can reach onSuggestResult.
     */
    private void loadSuggestions(String keyword) {
        RxUtils.disposeQuietly(searchDisposable);
        addDisposable(searchDisposable = SearchRepository.getInstance().getSearchSuggestions(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onSuggestResult(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(SearchHeaderViewModel.class.getSimpleName() + "_getSearchSuggestData_")));
    }

    /**
     * Needs setupDropDown to have created suggestAdapter, since the refill locks on it. An empty
     * result closes the drop-down and reports it hidden; otherwise the texts are replaced and the
     * adapter is set again before showing.
     */
    private void onSuggestResult(HttpResult<List<SearchSuggestEntity>> httpResult) throws Exception {
        if (CollectionUtils.isEmpty(httpResult.getResult())) {
            notifyDropDownVisible(false);
            getSearchView().dismissDropDown();
            return;
        }

        synchronized (suggestAdapter) {
            suggestTexts.clear();

            for (SearchSuggestEntity suggestEntity : httpResult.getResult()) {
                suggestTexts.add(suggestEntity.getText());
            }
        }

        getSearchView().setAdapter(suggestAdapter);
        getSearchView().showDropDown();
        notifyDropDownVisible(true);
    }

    private AutoCompleteTextView getSearchView() {
        return getViewInterface().getBinding().searchInput;
    }

    private void setupEditorAction() {
        getSearchView().setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
    }

    /**
     * Only the search and done actions do anything. Empty text shows a hint toast and stops,
     * except for searchType 7, which may search with empty text. Exceptions from searchAction are
     * printed. Returning false lets the IME go on with its default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            String searchKeyword = getSearchText();

            if (TextUtils.isEmpty(searchKeyword) && (searchType != 7)) {
                ToastUtils.showResText(R.string.str_search_hint);
                return false;
            }

            try {
                searchAction.accept(searchKeyword, TextUtils.isEmpty(keyword.get()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Creates the adapter over suggestTexts and wires the item click, editor action and dismiss
     * listeners, with the drop-down 1dp below the field. A dismiss reports the drop-down as
     * hidden.
     */
    private void setupDropDown() {
        forceIgnoreOutsideTouch();

        getSearchView().setDropDownVerticalOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
        getSearchView().setOnItemClickListener((adapterView, view, position, id) -> onSuggestionClick(adapterView, view, position, id));
        suggestAdapter = new KeywordSuggestAdapter(getContext(), suggestTexts);
        suggestAdapter.setNotifyOnChange(true);

        setupEditorAction();

        getSearchView().setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
            @Override
            public void onDismiss() {
                notifyDropDownVisible(false);
            }
        });
    }

    /**
     * True only for a non-empty keyword with search type 1, 3 or 5; otherwise the keyword is
     * treated as real text.
     */
    private boolean shouldUseHint(String keyword, int searchType) {
        return !TextUtils.isEmpty(keyword) &&
                (
                        (searchType == 1) ||
                                (searchType == 3) ||
                                (searchType == 5)
                );
    }

    /**
     * Blank input closes the drop-down. A raised suppressSuggest is cleared and exactly one fetch
     * is skipped; every other change fetches suggestions for the raw text.
     */
    private void onTextChanged(Editable editable) {
        String searchKeyword = editable.toString();

        // cancel suggest when no input
        if (StringUtils.hasBlank(searchKeyword)) {
            getSearchView().dismissDropDown();
            notifyDropDownVisible(false);
            return;
        }

        if (suppressSuggest) {
            suppressSuggest = false;
            return;
        }

        loadSuggestions(searchKeyword);
    }

    @SensorsDataInstrumented
    private void onSuggestionClick(AdapterView<?> adapterView, View view, int position, long id) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView tvKeyword = constraintLayout.findViewById(R.id.tv_keyword);

        String selectedKeyword = tvKeyword.getText().toString();

        setKeywordSilently(selectedKeyword);

        try {
            searchAction.accept(selectedKeyword, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    /**
     * Requests focus on the search view and shows the soft input in a posted runnable.
     */
    public void postRequestFocus() {
        getSearchView().post(() -> requestSearchFocus());
    }

    /**
     * The posted runnable may run after the view is gone, so it checks isAttached first. With a
     * keyword it moves the cursor to the end, then shows the keyboard for the top activity; any
     * exception is only printed.
     */
    private void requestSearchFocus() {
        if (!isAttached()) {
            return;
        }

        try {
            getSearchView().requestFocus();

            if (StringUtils.isAllNotBlank(keyword.get())) {
                EditTextUtils.setSelectionEnd(getSearchView());
            }

            KeyboardUtils.showSoftInputFromView(ActivityUtils.getTopActivity(), getSearchView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls AutoCompleteTextView's non-public setForceIgnoreOutsideTouch(true) through reflection.
     * If the method cannot be found or called, the failure is logged and setup goes on without it.
     */
    private void forceIgnoreOutsideTouch() {
        try {
            Method forceIgnoreOutsideTouch = AutoCompleteTextView.class.getDeclaredMethod("setForceIgnoreOutsideTouch", boolean.class);
            forceIgnoreOutsideTouch.setAccessible(true);
            forceIgnoreOutsideTouch.invoke(getSearchView(), true);
        } catch (Exception e) {
            Logger.e("setSearchViewForceIgnoreOutsideTouch: " + e.getMessage());
        }
    }

    /**
     * A null consumer is skipped, and an exception it throws is only printed.
     */
    private void notifyDropDownVisible(boolean visible) {
        if (dropDownVisibleConsumer == null) {
            return;
        }
        try {
            dropDownVisibleConsumer.accept(visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearKeyword() {
        keyword.set("");
    }

    public void cancel() {
        if (cancelAction == null) {
            return;
        }

        try {
            cancelAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStatusBarDialog() {
        new StatusBarDialog(getContext()).show();
    }

    /**
     * The flag is raised only when the new keyword is non-blank and differs from what the view
     * shows, so a text-change callback will arrive to clear it. Focus is then cleared from the
     * field.
     */
    public void setKeywordSilently(String entryKeyword) {
        String shown = getSearchView().getText().toString();
        suppressSuggest = !StringUtils.hasBlank(entryKeyword) && !TextUtils.equals(shown, entryKeyword);
        keyword.set(entryKeyword);
        getSearchView().clearFocus();
    }

    @Override
    public void onViewBound(View view) {
        // Gives the overlay a rounded f4f4f4 background with the dp_35 radius.
        getViewInterface().getBinding().overlay.setBackground(DrawableFactory.createSolidCornerDrawable(
                getColor(R.color.color_f4f4f4),
                getDimensionPixelOffset(R.dimen.dp_35)
        ));

        // setupDropDown must come before any text change, since onSuggestResult locks on the
        // adapter it creates.
        setupDropDown();
        postRequestFocus();

        if (shouldUseHint(initialKeyword, searchType)) {
            getSearchView().setHint(initialKeyword);
        } else {
            keyword.set(initialKeyword);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_search_header;
    }

    public SearchHeaderViewModel() {
    }

    /**
     * searchType selects the hint rules: 1, 3 and 5 allow the hint, and 7 allows an empty search.
     */
    public SearchHeaderViewModel(String keyword, int searchType) {
        this.searchType = searchType;
        this.initialKeyword = keyword;
    }

    public TextViewBindingAdapter.AfterTextChanged getAfterTextChanged() {
        return (editable) -> onTextChanged(editable);
    }
}
