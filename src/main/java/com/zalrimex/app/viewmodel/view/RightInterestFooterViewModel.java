/*
 * Drives the claim button for one rights-interest entry. Its text, enabled flag and background
 * color, and the footer height, all follow the entry's status. receiveReward calls the claim API
 * only when the status is 1. While the request runs a loading dialog is shown; on success the
 * status becomes 2 and the button is recomputed. Failures for the "birthday" and "upgrade" types
 * are reported as system errors.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.binding.ScrollDetailBinding;
import com.zalrimex.app.entity.RightInterestEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 权益页脚 ViewModel
 * 负责领取按钮的状态以及领取逻辑
 */
public class RightInterestFooterViewModel extends BaseViewModel<BindingHolder<ScrollDetailBinding>> {
    /** 当前权益 */
    public ObservableField<RightInterestEntity.RightsInterestsDTO> rightsInterest = new ObservableField<>();
    /** 按钮文案 */
    public ObservableField<String> buttonText = new ObservableField<>();
    /** 按钮是否可用 */
    public ObservableField<Boolean> buttonEnabled = new ObservableField<>(false);
    /** 底部高度 */
    public ObservableField<Integer> footerHeight = new ObservableField<>(getDimensionPixelOffset(R.dimen.dp_340));
    /** 按钮背景色 */
    public ObservableField<Integer> buttonColor = new ObservableField<>();

    public RightInterestFooterViewModel(RightInterestEntity.RightsInterestsDTO entity) {
        // The entity must not be null, because updateState reads its status directly.
        rightsInterest.set(entity);
        updateState(entity);
    }

    /**
     * 领取奖励
     */
    public void receiveReward() {
        // Only status 1 can be claimed; a null entry or any other status returns without a
        // request, so taps after a successful claim do nothing.
        if (rightsInterest.get() == null || rightsInterest.get().getStatus() != 1) {
            return;
        }
        // Captured once so both callbacks report the type that was actually requested.
        final String rightType = rightsInterest.get().getType();

        // The request runs on the io scheduler, the loading dialog appears on subscribe, and the
        // result is handled on the main thread. The dialog is dismissed in doOnNext, before
        // onReceiveResult runs.
        addDisposable(UserApi.getInstance().receiveInterest(rightType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showReceivingLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                .subscribe(result -> onReceiveResult(rightType, result), throwable -> {
                    throwable.printStackTrace();
                    // "birthday" reports error code 15 and "upgrade" reports 14; failures for
                    // other types are only printed.
                    if (rightType.equals("birthday")) {
                        SensorsTracker.trackSystemError(15, throwable.getMessage());
                    } else if (rightType.equals("upgrade")) {
                        SensorsTracker.trackSystemError(14, throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取Item布局ID
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.view_right_interest_footer;
    }

    @Override
    public void onViewBound(View view) {

    }

    private void onReceiveResult(String rightType, HttpResult result) throws Exception {
        RightInterestEntity.RightsInterestsDTO entity = rightsInterest.get();
        if (entity != null) {
            // The status is changed locally to 2 without fetching again, and updateState then
            // turns the button into its received state.
            entity.setStatus(2);
            rightsInterest.set(entity);
            updateState(entity);
            ToastUtils.showResText(R.string.receive_success);
            SensorsTracker.trackGetGift(rightType);
        }
    }

    /**
     * 根据状态刷新按钮与容器
     */
    private void updateState(RightInterestEntity.RightsInterestsDTO entity) {
        // Status 1 shows the claim text in the theme's main color. Status 2 shows the received
        // text and status 3 the expired text, both in gray. Any other status shows no text and
        // disables the button. Statuses 1 to 3 all leave the button enabled, but receiveReward
        // acts only on 1. Status 3 and unknown statuses set footerHeight to -1; otherwise it keeps
        // its dp_340 start value.
        String text;
        switch (entity.getStatus()) {
            case 1:
                text = getString(R.string.str_immediately_receive);
                buttonEnabled.set(true);
                break;
            case 2:
                text = getString(R.string.str_had_receive);
                buttonEnabled.set(true);
                break;
            case 3:
                text = getString(R.string.str_expired);
                buttonEnabled.set(true);
                footerHeight.set(-1);
                break;
            default:
                text = "";
                buttonEnabled.set(false);
                footerHeight.set(-1);
                break;
        }
        buttonText.set(text);
        int bgColor = entity.getStatus() == 1 ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_dddddd);
        buttonColor.set(bgColor);
    }

    /**
     * Its signature fits doOnSubscribe, which passes in the request's Disposable.
     */
    private void showReceivingLoading(Disposable disposable) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_receiving);
    }
}
