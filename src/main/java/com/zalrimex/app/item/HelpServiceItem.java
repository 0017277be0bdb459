/*
 * Shows one help service entry and routes a click on it. Web URLs open in the in-app web view with
 * the entry's title; other links go through the page router. The item also takes part in list
 * diffing by offering itself as the compare object.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImageOnlyBinding;
import com.zalrimex.app.entity.HelpModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.WebViewActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.util.UrlUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;

public class HelpServiceItem extends BaseViewModel<BindingView<ImageOnlyBinding>> implements DiffItem {
    public ObservableField<HelpModel> help = new ObservableField<>();
    public ObservableField<Boolean> visible = new ObservableField<>();

    /**
     * An empty or null URL makes the click do nothing.
     */
    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(help.get().getUrl())) {
                    if(UrlUtils.isWebUrl(help.get().getUrl())) {
                        WebViewActivity.start(getContext(),help.get().getTitle(), help.get().getUrl(), BaseWebViewModel.WebContentType.URL);
                    }else{
                        PageRouter.openLink(getContext(),help.get().getUrl());
                    }
                }

            }
        };
    }

    public HelpServiceItem(HelpModel help, boolean visible) {
        this.help.set(help);
        this.visible.set(visible);

    }

    /**
     * Returns the item itself, so diffing compares whole items rather than a key.
     */
    @Override
    public Object getDiffCompareObject() {
        getSelf();
        return this;
    }

    /**
     * The cast throws ClassCastException if the other object is not a HelpServiceItem.
     */
    @Override
    public boolean isDataEquals(Object other) {
        return isDataEquals((HelpServiceItem) other);
    }

    /**
     * The result depends on the equals implementation the item inherits, since this class defines
     * none.
     */
    public boolean isDataEquals(HelpServiceItem other) {
        return other.equals(this);
    }

    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_help_service;
    }

    public HelpServiceItem getSelf() {
        return this;
    }

}
