/*
 * Shows the upload-photo layout and forwards clicks to the Action given at construction; binding
 * the view does nothing else.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BindableOnlyBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseViewModel;

public class UploadPhotoViewModel extends BaseViewModel<BindingHolder<BindableOnlyBinding>> {
    Action clickAction;
    public UploadPhotoViewModel(Action callback) {
        this.clickAction = callback;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_comment_upload_photo;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Each call returns a new SingleClickListener; a null action is ignored, and an exception
     * thrown by the action is printed rather than passed on.
     */
    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(clickAction != null) {
                    try {
                        clickAction.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
