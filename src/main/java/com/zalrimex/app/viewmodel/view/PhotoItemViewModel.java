/*
 * Models one photo tile in a picker. On bind, Glide loads the photo's path into the image view.
 * The click listener calls one of two owner-supplied consumers, chosen by the current selected
 * flag.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.zalrimex.app.binding.SingleImageBinding;
import com.zalrimex.app.entity.PhotoBean;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class PhotoItemViewModel extends BaseViewModel<BindingHolder<SingleImageBinding>> {
    public ObservableField<PhotoBean> photo = new ObservableField<>();
    public ObservableField<Bitmap> bitmap = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();
    public Consumer<PhotoBean> selectedClickConsumer;
    public Consumer<PhotoBean> unselectedClickConsumer;

    /**
     * Returns a new listener on each call. A selected tile calls selectedClickConsumer and an
     * unselected one calls unselectedClickConsumer; a null consumer makes the click do nothing,
     * and a thrown exception is only printed. The click never changes selected itself, so the
     * owner has to call setSelected.
     */
    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!selected.get()) {
                    if (unselectedClickConsumer != null) {
                        try {
                            unselectedClickConsumer.accept(photo.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (selectedClickConsumer != null) {
                        try {
                            selectedClickConsumer.accept(photo.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onViewBound(View view) {
        // Reads the PhotoBean set in the constructor, so the photo must be non-null by bind time.
        Glide.with(getContext()).load(photo.get().getPhotoPath()).into(getViewInterface().getBinding().imageView);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public PhotoItemViewModel(PhotoBean photo) {
        this.photo.set(photo);
    }

    public PhotoBean getPhoto() {
        return photo.get();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_phone_multi;
    }
}
