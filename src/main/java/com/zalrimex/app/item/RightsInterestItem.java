/*
 * Represents one rights-and-interests entry in a list, wrapping its entity in an observable field
 * for data binding. A single-click listener calls receiveRights, which requests the claim for the
 * entry's type on the IO scheduler and shows a receiving dialog when subscribed. On the main
 * thread it dismisses that dialog once a non-null result arrives. Success shows a toast, tracks
 * the gift and opens the rights screen for that type. Failure only logs and, for two known types,
 * reports a system error; the request is registered as a disposable of the view model.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemMineRightsInterestBinding;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.RightInterestActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RightsInterestItem extends BaseViewModel<BindingHolder<ItemMineRightsInterestBinding>> implements DiffItem {
    public ObservableField<UserIndexEntity.RightsInterests> rightsInterests;

    public RightsInterestItem(UserIndexEntity.RightsInterests rightsInterests) {
        this.rightsInterests = new ObservableField<>();
        this.rightsInterests.set(rightsInterests);
    }

    /**
     * Delegates to equals, so the list diff treats two items as carrying the same data only when
     * equals holds; the Object overload below casts and forwards here, so an argument of another
     * type throws ClassCastException.
     */
    public boolean isDataEquals(RightsInterestItem model) {
        return model.equals(this);
    }

    @Override
    public Object getDiffCompareObject() {
        return asSelf();
    }

    @Override
    public boolean isDataEquals(Object model) {
        return isDataEquals((RightsInterestItem) model);
    }

    /**
     * Signature matches the Consumer of Disposable that doOnSubscribe expects; the disposable
     * itself is ignored and only the loading dialog is shown.
     */
    private void showReceivingLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_receiving);
    }

    private void onReceiveSuccess(String rightsInterestsType, HttpResult result) throws Exception {
        ToastUtils.showResText(R.string.receive_success);
        SensorsTracker.trackGetGift(rightsInterestsType);
        RightInterestActivity.start(getContext(),rightsInterestsType,"TYPE");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mine_rights_interest;
    }


    @Override
    public void onViewBound(View view) {

    }

    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                receiveRights();
            }
        };
    }

    public void receiveRights() {
        // Reads the type from the current entity, so a null entity in the field throws here before
        // any request is made.
        String rightsInterestsType = rightsInterests.get().getRightsInterestsType();
        addDisposable(UserApi.getInstance().receiveInterest(rightsInterestsType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showReceivingLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext((HttpResult response) -> LoadingDialog.INSTANCE.dismiss())

                .subscribe((HttpResult response) -> onReceiveSuccess(rightsInterestsType, response), e -> {
                    // Errors are printed, then "birthday" reports system error 12, "upgrade"
                    // reports 13, and any other type reports nothing further.
                    e.printStackTrace();
                    if (rightsInterestsType.equals("birthday")) {
                        SensorsTracker.trackSystemError(12, e.getMessage());
                    } else if (rightsInterestsType.equals("upgrade")) {
                        SensorsTracker.trackSystemError(13, e.getMessage());
                    }
                })
        );
    }

    public RightsInterestItem asSelf() {
        return this;
    }
}
