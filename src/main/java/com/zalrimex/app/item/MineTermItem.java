/*
 * View model for one selectable term row: it holds the term and a selected flag as observable
 * fields and opens the term's link when clicked. Diffing works on the item itself, since
 * getDiffCompareObject returns this and equality is left to equals.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemBaseBinding;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.WebViewActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.util.UrlUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;

public class MineTermItem extends BaseViewModel<BindingView<ItemBaseBinding>> implements DiffItem {

    public ObservableField<UserIndexEntity.Term> term = new ObservableField<>();

    public ObservableField<Boolean> selected = new ObservableField<>();

    public MineTermItem(UserIndexEntity.Term term, boolean selected) {
        this.term.set(term);
        this.selected.set(selected);
    }

    /**
     * Asks the other item whether it equals this one.
     */
    public boolean isDataEquals(MineTermItem other) {
        return other.equals(self());
    }

    /**
     * Callers must pass a MineTermItem; any other type fails the cast.
     */
    @Override
    public boolean isDataEquals(Object other) {
        return isDataEquals((MineTermItem) other);
    }

    @Override
    public void onViewBound(View view) {

    }

    public MineTermItem self() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mine_term;
    }

    /**
     * The listener reads term at click time, so it needs a non-null term then and opens whichever
     * term is current. An empty or null url does nothing; a value UrlUtils accepts as a URL opens
     * in the web view with the term's title, and anything else goes to PageRouter.openLink.
     */
    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(term.get().url)) {
                    if (UrlUtils.isUrl(term.get().url)) {
                        WebViewActivity.start(getContext(), term.get().title, term.get().url, BaseWebViewModel.WebContentType.URL);
                    } else {
                        PageRouter.openLink(getContext(), term.get().url);
                    }
                }
            }
        };
    }

    @Override
    public Object getDiffCompareObject() {
        return self();
    }
}
