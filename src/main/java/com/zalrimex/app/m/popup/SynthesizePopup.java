/*
 * Opens a full-window sort popup for a search on a product name, which closes on an outside touch.
 * The constructor stores the name and a callback that takes a SynthesizeEntity, and
 * createViewModel passes them to SortWindowViewModel in that order.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.SearchSortWindowBinding;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.popup.SortWindowViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：筛选的综合popup
 */

public class SynthesizePopup extends BaseViewVModel<SearchSortWindowBinding, SortWindowViewModel> {

    private Consumer<SynthesizeEntity> callback;
    /**
     * Passed to the view model unchanged; no null check is made here.
     */
    private String productName;

    public SynthesizePopup(@NotNull Context cx, String productName, Consumer<SynthesizeEntity> callback) {
        super(cx);
        this.productName = productName;
        this.callback = callback;
    }

    @Override
    public SortWindowViewModel createViewModel() {
        return new SortWindowViewModel(productName, callback);
    }

    @Override
    public void onViewAttached(SortWindowViewModel vModel) {

    }

    @Override
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isTouchOutsideDismiss() {
        return true;
    }

}
