/*
 * Represents one photo folder in a picker list. It shows the folder's thumbnail and photo count
 * and holds a selected flag, and runCallback notifies the owner when the folder is chosen.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.zalrimex.app.binding.ImageTextBinding;
import com.zalrimex.app.entity.BucketBean;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Action;

/**
 * 图片选择item
 */
public class PhotoSelectViewModel
        extends BaseViewModel<ViewInterface<ImageTextBinding>>
        implements DiffItem<PhotoSelectViewModel> {

    /**
     * 当前目录是否选中
     */
    public ObservableBoolean selected = new ObservableBoolean(false);

    /**
     * 选中之后的回调
     */
    public Action onSelectedCallback;

    public ObservableField<BucketBean> bucket = new ObservableField<>();

    public ObservableField<String> photoCountText = new ObservableField<>();

    public PhotoSelectViewModel(boolean selected, BucketBean bucketBean) {
        super();
        this.bucket.set(bucketBean);
        // Computed once from the bucket's count, so a later change to bucket does not update it.
        this.photoCountText.set(getFormattedString(R.string.str_photo_num_value, bucketBean.getPhotoCount()));
        this.selected.set(selected);
    }

    @Override
    public PhotoSelectViewModel getDiffCompareObject() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_photo;
    }

    @Override
    public void onViewBound(View view) {
        // Glide reloads the thumbnail on every bind, so a recycled view gets this folder's image.
        Glide.with(getContext())
                .load(bucket.get().getThumbPath())
                .into(getViewInterface().getBinding().iconImage);
    }

    public void runCallback() {
        // Leaves selected unchanged; an exception from the callback is printed and swallowed.
        if (onSelectedCallback != null) {
            try {
                onSelectedCallback.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isDataEquals(PhotoSelectViewModel other) {
        // Delegates to equals, since the diff compare object is the item itself.
        return other.equals(this);
    }
}
