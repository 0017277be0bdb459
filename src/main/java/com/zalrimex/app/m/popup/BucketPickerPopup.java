/*
 * Opens a full-window popup that shows a title and a list of BucketBean items and closes on an
 * outside touch. The constructor stores the title, the list and a callback that takes one
 * BucketBean, and createViewModel passes them to SelectPhoneWindowViewModel in the order title,
 * list, callback.
 */
package com.zalrimex.app.m.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.WindowSelectPhoneBinding;
import com.zalrimex.app.entity.BucketBean;
import com.zalrimex.app.viewmodel.dialog.SelectPhoneWindowViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewVModel;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BucketPickerPopup extends BaseViewVModel<WindowSelectPhoneBinding, SelectPhoneWindowViewModel> {

    private String title;

    private Consumer<BucketBean> callback;

    /**
     * Kept as passed, with no null check, and handed to the view model by reference.
     */
    List<BucketBean> buckets;

    public BucketPickerPopup(@NotNull Context cx, String title, List<BucketBean> buckets, Consumer<BucketBean> callback) {
        super(cx);
        this.title = title;
        this.callback = callback;
        this.buckets = buckets;
    }

    @Override
    public SelectPhoneWindowViewModel createViewModel() {
        return new SelectPhoneWindowViewModel(title, buckets, callback);
    }

    @Override
    public void onViewAttached(SelectPhoneWindowViewModel vModel) {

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
