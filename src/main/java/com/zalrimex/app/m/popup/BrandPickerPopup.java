/*
 * Opens a full-window brand filter popup that closes on an outside touch. The constructor keeps
 * the brand list and copies any previously selected brands into its own list. createViewModel then
 * passes both lists, with a callback that takes a List of BrandEntity, to BrandFilterPopup.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.TitleBarBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.popup.BrandFilterPopup;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：品牌列表弹框
 */

public class BrandPickerPopup extends BaseViewVModel<TitleBarBinding, BrandFilterPopup> {

    private Consumer<List<BrandEntity>> callback;

    private List<BrandEntity> brands;

    /**
     * Starts empty and is never null, so a null selected argument gives an empty selection;
     * because the entries are copied, later changes to the caller's list do not reach this one.
     */
    private List<BrandEntity> selectedBrands = new ArrayList<>();

    public BrandPickerPopup(@NotNull Context cx, @Nullable List<BrandEntity> brands, @Nullable List<BrandEntity> selected, Consumer<List<BrandEntity>> callback) {
        super(cx);
        this.brands = brands;
        if (selected != null) {
            selectedBrands.addAll(selected);
        }
        this.callback = callback;
    }

    @Override
    public BrandFilterPopup createViewModel() {
        return new BrandFilterPopup(brands, selectedBrands, callback);
    }

    @Override
    public void onViewAttached(BrandFilterPopup vModel) {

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
