/*
 * Opens a full-window popup that closes on an outside touch, starts from a keyword and a
 * placeholder, and reports a string through a callback. createViewModel builds a PriceRangePopup
 * from the keyword, placeholder and callback and also stores it in the public viewModel field.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.FrameTitleBinding;
import com.zalrimex.app.popup.PriceRangePopup;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class KeywordSearchPopup extends BaseViewVModel<FrameTitleBinding, PriceRangePopup> {

    private String keyword;

    private Consumer<String> callback;

    private String placeholder;

    public KeywordSearchPopup(@NotNull Context cx, String keyword, String placeholder, Consumer<String> callback) {
        super(cx);
        this.keyword = keyword;
        this.callback = callback;
        this.placeholder = placeholder;
    }

    /**
     * Null until createViewModel runs; after that, outside code can reach the built view model
     * directly through it.
     */
    public PriceRangePopup viewModel;

    @Override
    public PriceRangePopup createViewModel() {
        return viewModel = new PriceRangePopup(keyword, placeholder, callback);
    }

    @Override
    public void onViewAttached(PriceRangePopup vModel) {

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
