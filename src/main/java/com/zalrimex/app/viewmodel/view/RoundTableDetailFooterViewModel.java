/*
 * Backs the footer bar of a round-table detail page: collecting, commenting, listing the attached
 * products and one action supplied by the caller. setRoundTableDetail loads the entity and derives
 * the counters and flags from it. Collect requests go through RoundTableApi. On success,
 * toggleCollectLocal flips the entity's own fields and refreshCollectState copies them to
 * isCollected and collectCount. Most methods read roundTableDetail.get() without a null check, so
 * setRoundTableDetail has to run before any of them.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CardIconBinding;
import com.zalrimex.app.dialog.ProductListDialog;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.view.activity.RoundTableCommentSubmitActivity;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Action;

public class RoundTableDetailFooterViewModel extends BaseViewModel<BindingHolder<CardIconBinding>> {

    public ObservableField<RoundTableDetailEntity> roundTableDetail = new ObservableField<>();
    public Action onClickAction;

    public ObservableBoolean isCollected = new ObservableBoolean(false);

    public ObservableInt productCount = new ObservableInt();
    public ObservableInt commentsCount = new ObservableInt();
    public ObservableInt collectCount = new ObservableInt();

    public ObservableBoolean hasProducts = new ObservableBoolean();

    public void toggleCollect() {
        // When requireLogin returns true, nothing is sent.
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }

        // The current flag picks the call: is_collect 0 adds a collect, and any other value
        // removes it. Errors are only printed, so the displayed state stays as it was.
        addDisposable((roundTableDetail.get().getIs_collect() == 0 ?
                RoundTableApi.getInstance().addCollect(roundTableDetail.get().getId()) :
                RoundTableApi.getInstance().delCollect(roundTableDetail.get().getId()))
                .compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(this::onCollectSuccess, e -> {
            e.printStackTrace();
        }));
    }

    private void onCollectSuccess(HttpResult result) throws Exception {
        toggleCollectLocal();
        // Posts an empty payload under the "rx_event_collect_success" tag, after the local state
        // has been flipped.
        EventBus.getInstance().post("", "rx_event_collect_success");
    }

    public void refreshCollectState() {
        // Only is_collect == 1 counts as collected; every other value clears the flag.
        if (roundTableDetail.get().getIs_collect() == 1) {
            isCollected.set(true);
        } else {
            isCollected.set(false);
        }
        collectCount.set(roundTableDetail.get().getCollect_count());
    }

    public RoundTableDetailFooterViewModel() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_detail_footer;
    }

    @Override
    public void onViewBound(View root) {
    }

    public View.OnClickListener createCollectClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                toggleCollect();
            }
        };
    }

    public View.OnClickListener createActionClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onClickAction != null) {
                    try {
                        // Exceptions from the caller's action are printed and swallowed.
                        onClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener createProductsClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!hasProducts.get()) {
                    ToastUtils.showResText(R.string.str_not_recommend_shop);
                    return;
                }
                ProductListDialog plDialog = new ProductListDialog(getContext(), roundTableDetail.get().getProducts());
                plDialog.show();
                // The click is tracked only when the dialog actually opens, not when the
                // no-products toast is shown.
                SensorsTracker.trackClick(1);
            }
        };
    }

    public View.OnClickListener createCommentClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserSession.getInstance().requireLogin(getContext())) {
                    return;
                }
                RoundTableCommentSubmitActivity.start(getContext(), roundTableDetail.get().getId(), false);
            }
        };
    }

    public void setRoundTableDetail(RoundTableDetailEntity roundTableDetail) {
        // Stamps every product with this table's id and title before storing, so the products that
        // ProductListDialog later shows carry them. getProducts() must not be null here.
        for (ProductEntity item : roundTableDetail.getProducts()) {
            item.setTable_id(roundTableDetail.getId());
            item.setTable_title(roundTableDetail.getTitle());
        }

        this.roundTableDetail.set(roundTableDetail);

        commentsCount.set(this.roundTableDetail.get().getComments_count());

        refreshCollectState();

        // productCount and hasProducts stay in step: an empty list gives 0 and false.
        if (!roundTableDetail.getProducts().isEmpty()) {
            productCount.set(roundTableDetail.getProducts().size());
            hasProducts.set(true);
        } else {
            productCount.set(0);
            hasProducts.set(false);
        }
    }

    public void incrementCommentsCount() {
        // Only the local counter changes and the entity's comments_count stays as it is, so a
        // later setRoundTableDetail resets the counter to the entity's value.
        commentsCount.set(commentsCount.get() + 1);
    }

    /**
     * 修改本地收藏状态
     */
    public void toggleCollectLocal() {
        // Example: is_collect 1 with collect_count 5 becomes 0 and 4, and is_collect 0 with 5
        // becomes 1 and 6. The entity is changed in place, then refreshCollectState copies it to
        // the observables.
        int count = roundTableDetail.get().getCollect_count();
        if (roundTableDetail.get().getIs_collect() == 1) {
            roundTableDetail.get().setIs_collect(0);
            count--;
        } else {
            roundTableDetail.get().setIs_collect(1);
            count++;
        }

        roundTableDetail.get().setCollect_count(count);
        refreshCollectState();
    }
}
