/*
 * Opens a full-window category filter popup that closes on an outside touch. Both constructors
 * store the category list, the current selection and a callback, and the five-argument one also
 * sets multiSelect. createViewModel passes all four values to CategoryFilterPopup.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.FooterBinding;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.popup.CategoryFilterPopup;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：商品分类弹窗
 */

public class CategoryPickerPopup extends BaseViewVModel<FooterBinding, CategoryFilterPopup> {

    private Consumer<CategoryFilterEntity> callback;

    private List<CategoryFilterEntity> categories;

    private CategoryFilterEntity selectedCategory;

    /**
     * Defaults to true, so the four-argument constructor acts like the five-argument one called
     * with true.
     */
    private boolean multiSelect = true;

    public CategoryPickerPopup(@NotNull Context cx, @Nullable List<CategoryFilterEntity> categories, @Nullable CategoryFilterEntity selected, Consumer<CategoryFilterEntity> callback) {
        super(cx);
        this.categories = categories;
        // selected may be null, as its annotation allows, and is passed on as is.
        this.selectedCategory = selected;
        this.callback = callback;
    }

    /**
     * Repeats the four-argument constructor's assignments instead of chaining to it, so a field
     * added to one constructor must also be set in the other.
     */
    public CategoryPickerPopup(@NotNull Context cx, @Nullable List<CategoryFilterEntity> categories, @Nullable CategoryFilterEntity selected, Consumer<CategoryFilterEntity> callback, boolean multiSelect) {
        super(cx);
        this.categories = categories;
        this.selectedCategory = selected;
        this.callback = callback;
        this.multiSelect = multiSelect;
    }

    @Override
    public CategoryFilterPopup createViewModel() {
        return new CategoryFilterPopup(categories, selectedCategory, callback, multiSelect);
    }

    @Override
    public void onViewAttached(CategoryFilterPopup vModel) {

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
