/*
 * Drives an order search screen: an AutoCompleteTextView holds the keyword, and an embedded order
 * list shows the results. onViewBound binds the list into the container, configures the input, and
 * then focuses it and shows the keyboard on a later pass of the view's message queue. When the
 * keyboard's search or done action fires, the keyword is trimmed; blank input is rejected with a
 * toast, otherwise the keyboard is hidden and the word is passed to the list's search.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SearchSheetBinding;

import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.log.Logger;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.EditTextUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.lang.reflect.Method;

public class OrderSearchViewModel extends BaseViewModel<ActivityInterface<SearchSheetBinding>> {
    /**
     * Bound to the input field and read when the search action fires.
     */
    public ObservableField<String> keyword = new ObservableField<>();
    private OrderListViewModel searchHelper;
    private String initialQuery;

    public OrderSearchViewModel(String keyword) {
        this.initialQuery = keyword;
    }

    private void bindEditorAction() {
        getSearchView().setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void initSearchHelper() {
        // Created with the constructor's query, and its state layout is hidden until a search
        // runs.
        searchHelper = new OrderListViewModel(initialQuery, true);
        ViewPagerBinder.bind(getViewInterface().getBinding().container, this, searchHelper);
        searchHelper.dismissStateLayout();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every branch returns false, so the input still applies its default action handling.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE)) {
            // Null becomes "", and whitespace-only input such as "  " trims to empty and is
            // rejected.
            String searchWord = StringUtils.nullToEmpty(keyword.get()).trim();
            if (TextUtils.isEmpty(searchWord)) {
                ToastUtils.showResText(R.string.str_search_to_hint);
                return false;
            }

            try {
                getSearchView().clearFocus();
                KeyboardUtils.hideSoftInputFromView(getSearchView());
                searchHelper.search(searchWord);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void requestFocusAndShowKeyboard() {
        // This runs from a posted task, so the view may already be detached.
        if (!isAttached()) return;
        try {
            getSearchView().requestFocus();
            // The cursor is moved to the end only when the field already holds text.
            if (StringUtils.isAllNotBlank(keyword.get())) {
                EditTextUtils.moveCursorToEnd(getSearchView());
            }
            KeyboardUtils.showSoftInputFromView(ActivityUtils.getTopActivity(), getSearchView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a non-public AutoCompleteTextView method through reflection to ignore touches outside
     * the dropdown. If the method can't be found or called, the error is only logged.
     */
    private void forceIgnoreOutsideTouch() {
        try {
            Method method = AutoCompleteTextView.class.getDeclaredMethod("setForceIgnoreOutsideTouch", boolean.class);
            method.setAccessible(true);
            method.invoke(getSearchView(), true);
        } catch (Exception e) {
            Logger.e("setSearchViewForceIgnoreOutsideTouch: " + e.getMessage());
        }
    }

    private AutoCompleteTextView getSearchView() {
        return getViewInterface().getBinding().autoCompleteInput;
    }

    private void setupSearchView() {
        forceIgnoreOutsideTouch();
        getSearchView().setDropDownVerticalOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
        bindEditorAction();
    }

    public void closePage() {
        getViewInterface().getActivity().finish();
    }

    public void focusInputLater() {
        // post defers the focus request until the input is attached and laid out.
        getSearchView().post(() -> requestFocusAndShowKeyboard());
    }

    @Override
    public void onViewBound(View view) {
        initSearchHelper();
        setupSearchView();
        focusInputLater();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_order_search;
    }
}
