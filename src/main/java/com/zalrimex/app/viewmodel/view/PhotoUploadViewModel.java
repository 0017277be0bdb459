/*
 * Represents an upload-photo tile whose click runs the Action passed to the constructor.
 * createClickListener wraps that action in a SingleClickListener. The listener skips a null action
 * and prints, rather than passing on, any exception the action throws.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewCommentUploadPhotoBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseViewModel;

public class PhotoUploadViewModel extends BaseViewModel<BindingHolder<ViewCommentUploadPhotoBinding>> {

    /**
     * Package-private and may be null; the listener checks it before each call.
     */
    Action clickAction;

    public PhotoUploadViewModel(Action clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_comment_upload_photo;
    }

    @Override
    public void onViewBound(View itemView) {
    }

    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickAction != null) {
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
