/*
 * A selectable photo thumbnail. On bind it loads the image file at the photo's path, rotates it by
 * its EXIF orientation and publishes the result as thumbnail. A click passes the photo to the
 * callback given at construction.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.StateBinding;
import com.zalrimex.app.entity.PhotoBean;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.util.BitmapUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class PhotoSelectViewModel extends BaseViewModel<BindingHolder<StateBinding>> {

    public ObservableField<PhotoBean> photo = new ObservableField<>();

    public ObservableField<Bitmap> thumbnail = new ObservableField<>();

    /**
     * Optional; when it is null, clicks do nothing.
     */
    Consumer<PhotoBean> selectCallback;

    public PhotoSelectViewModel(PhotoBean bean, Consumer<PhotoBean> callback) {
        this.photo.set(bean);
        this.selectCallback = callback;
    }


    @Override
    public void onViewBound(View view) {
        // Decoded on the calling thread on every bind, and it needs the photo to have been set
        // with a non-null bean.
        Bitmap bitmap = BitmapUtils.Companion.loadBitmap(photo.get().getPhotoPath());
        Bitmap result = BitmapUtils.Companion.rotateByExif(bitmap, photo.get().getPhotoPath());
        thumbnail.set(result);
    }

    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (selectCallback != null) {
                    // An exception from the callback is printed, not rethrown.
                    try {
                        selectCallback.accept(photo.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_comment_select_pic;
    }
}
