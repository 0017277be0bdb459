/*
 * Backs a two-option photo dialog that reports the choice as an integer to the constructor's
 * consumer. Each option listener dismisses the dialog first and then calls the consumer, passing 1
 * for the first option and 0 for the second. cancel only dismisses, so the consumer is not called.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogContentBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.reactivex.functions.Consumer;

public class UploadPhotoDialogViewModel extends BaseRecyclerBindingVModel<DialogContentBinding> {

    /**
     * May be null, in which case the listeners skip the call. An exception thrown by the consumer
     * is printed, not rethrown.
     */
    private Consumer<Integer> resultCallback;

    public UploadPhotoDialogViewModel(Consumer<Integer> resultCallback){
        this.resultCallback = resultCallback;
    }

    public void cancel(){
        getViewInterface().getDialog().dismiss();
    }

    public View.OnClickListener getFirstOptionListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getViewInterface().getDialog().dismiss();
                if(resultCallback != null){
                    try {
                        resultCallback.accept(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getSecondOptionListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getViewInterface().getDialog().dismiss();
                if(resultCallback != null){
                    try {
                        resultCallback.accept(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * White fill, with the dp_15 dimension passed as the stroke argument to
     * createSolidOutlineDrawable.
     */
    public Drawable getDialogBackground() {
        int stroke = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15);
        return DrawableFactory.createSolidOutlineDrawable(ResourceHelper.getColor(R.color.white), stroke);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_upload_photo;
    }

    @Override
    public void onViewBound(View view) {

    }
}
