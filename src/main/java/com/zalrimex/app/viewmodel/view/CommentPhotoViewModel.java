/*
 * Shows one picked comment photo as a thumbnail and reports taps on it. The constructor stores the
 * photo and an optional callback. onViewBound decodes the image from the photo's path and puts the
 * adjusted bitmap in thumbnail for the layout. createClickListener builds a listener that hands
 * the current photo to the callback.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SimpleBinding;
import com.zalrimex.app.entity.PhotoBean;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.util.BitmapUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class CommentPhotoViewModel extends BaseViewModel<BindingHolder<SimpleBinding>> {

    public ObservableField<PhotoBean> photo = new ObservableField<>();
    public ObservableField<Bitmap> thumbnail = new ObservableField<>();
    Consumer<PhotoBean> photoCallback;

    public CommentPhotoViewModel(PhotoBean photo, Consumer<PhotoBean> photoCallback) {
        this.photo.set(photo);
        this.photoCallback = photoCallback;
    }

    @Override
    public void onViewBound(View view) {
        // Decoding reads the file at the photo path on the calling thread each time the view is
        // bound. photo must be set.
        Bitmap source = BitmapUtils.Companion.decodeBitmap(photo.get().getPhotoPath());
        Bitmap thumb = BitmapUtils.Companion.adjustBitmap(source, photo.get().getPhotoPath());
        thumbnail.set(thumb);
    }

    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With no callback a tap does nothing. An exception from the callback is printed
                // and not passed on.
                if (photoCallback != null) {
                    try {
                        photoCallback.accept(photo.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_comment_select_pic;
    }
}
