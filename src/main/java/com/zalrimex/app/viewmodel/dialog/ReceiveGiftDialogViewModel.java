/*
 * Shows a message in a dialog and, on receiveGift, asks UserApi to grant the interest named by
 * giftType. A loading dialog appears when the request is subscribed and is dismissed when a
 * non-null result arrives. On success the dialog toasts, opens RightInterestActivity for the same
 * type, tracks the gift and closes itself. On errors it prints the throwable, and for the birthday
 * and upgrade types it also reports a system error with a code per type.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogReceiveGiftBinding;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.RightInterestActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReceiveGiftDialogViewModel extends BaseRecyclerBindingVModel<DialogReceiveGiftBinding> {

    public ObservableField<String> message = new ObservableField<>();
    /**
     * Used as the API argument, as the activity and tracking argument, and compared with
     * "birthday" and "upgrade" in the error handler.
     */
    public String giftType;

    public ReceiveGiftDialogViewModel(String type,String msg) {
        this.giftType = type;
        this.message.set(msg);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_receive_gift;
    }

    /**
     * Called from the success consumer as well as from the layout.
     */
    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

    public void receiveGift() {
        // Each call sends its own request. The disposable is handed to addDisposable so it is held
        // together with this view model's other subscriptions.
        Disposable disposable = UserApi.getInstance().receiveInterest(giftType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingDialog.INSTANCE.showById(getContext(),R.string.str_receiving);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult result) throws Exception {
                        // Runs before the success consumer, so the toast and the activity start
                        // happen after the loading dialog is gone.
                        LoadingDialog.INSTANCE.dismiss();
                    }
                })
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult result) throws Exception {
                        ToastUtils.showResText(R.string.receive_success);
                        RightInterestActivity.start(getContext(),giftType,"TYPE");
                        SensorsTracker.trackGetGift(giftType);
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Codes 10 and 11 separate the two known types. Any other giftType is only
                        // printed and not reported.
                        if(giftType.equals("birthday")){
                            SensorsTracker.trackSystemError(10,throwable.getMessage());
                        }else if(giftType.equals("upgrade")){
                            SensorsTracker.trackSystemError(11,throwable.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }

    public void onCancel() {

    }

    /**
     * Solid shape in the theme's main color with a dp_30 corner radius, built anew on each call.
     */
    public Drawable createIcon() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30);
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), radius);
    }

    @Override
    public void onViewBound(View view) {

    }
}
