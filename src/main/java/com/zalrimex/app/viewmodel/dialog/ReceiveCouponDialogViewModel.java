/*
 * Shows the given coupons in a dialog list and, when one is tapped, either receives it through
 * UserApi or, if the item reports the enough flag, opens the add-ons search for that coupon id.
 * onViewBound creates the list model, passes it to ViewPagerBinder.bind with the title bar, adds a
 * bottom gap under the last row, fills the list and then starts observing login events. A tap
 * stores the coupon and its flag before the login check, so if login is required, onLoginEvent
 * runs the same action later. A successful receive marks the coupon received, redraws the list and
 * sets received, which makes close post a sticky shop-cart refresh event.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.DialogBinding;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.item.ReceiveCouponDetailViewModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ReceiveCouponDialogViewModel extends BaseRecyclerBindingVModel<DialogBinding> {
    /**
     * Set on every tap, before the login check, so a receive can resume after the login event.
     * reloadCoupons also uses it to mark the matching coupon as received once its receive succeeded.
     */
    public StoreCouponEntity selectedCoupon;
    /**
     * Boxed flag from the last tapped item. It is null until the first tap, and onLoginEvent
     * treats null as false.
     */
    private Boolean selectedEnough;
    /**
     * Cleared on each tap. It becomes true only when the success callback's coupon is the very
     * object in selectedCoupon, and reloadCoupons reads it.
     */
    private boolean selectedReceived;
    /**
     * Same list object the caller passed in, so setStatusReceived changes the caller's entities in
     * place.
     */
    private List<StoreCouponEntity> coupons;
    private RecyclerViewModel listModel;
    ObservableField<String> desc = new ObservableField<>();
    ObservableField<String> startDate = new ObservableField<>();
    ObservableField<String> endDate = new ObservableField<>();
    /**
     * True once any receive in this dialog has succeeded. close posts the refresh event only in
     * that case, and resetAndReload sets it back to false.
     */
    boolean received = false;

    public ReceiveCouponDialogViewModel(List<StoreCouponEntity> coupons) {
        this.coupons = coupons;
    }

    @NotNull
    private ReceiveCouponDetailViewModel createCouponItem(StoreCouponEntity coupon) {
        ReceiveCouponDetailViewModel anItem = new ReceiveCouponDetailViewModel(coupon, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enough) throws Exception {
                onCouponClicked(coupon, enough);
            }
        });
        return anItem;
    }

    /**
     * Needs listModel, so it can run only after onViewBound. A coupon whose id equals the last
     * tapped coupon's id is set to received before its item is built, if that receive succeeded.
     */
    private void reloadCoupons() {
        ItemAdapter adapter = listModel.getAdapter();
        // Clearing first makes repeated calls, such as from resetAndReload, rebuild the rows
        // instead of appending duplicates.
        adapter.clear();

        for (StoreCouponEntity coupon : coupons) {
            // Matches by id with Objects.equals rather than by reference, so an entity with the
            // same id as the tapped coupon is also marked received.
            if (selectedReceived && selectedCoupon != null && Objects.equals(coupon.getId(), selectedCoupon.getId())) {
                coupon.setStatusReceived();
            }
            adapter.add(createCouponItem(coupon));
        }
        adapter.notifyChanges();
    }

    private void observeLoginEvent() {
        // Events are moved to the main thread because onLoginEvent may start an activity or send a
        // request whose results update the list.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        onLoginEvent(value);
                    }
                }, ErrorConsumers.errorConsumerWithTag(ReceiveCouponDialogViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    private void addListDecoration() {
        RecyclerView recyclerView = listModel.getRecyclerView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last adapter position gets a dp_13 bottom offset. With 5 items,
                // position 4 gets the gap and positions 0 to 3 get none.
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_13);
                }
            }
        });
    }

    /**
     * selectedReceived is reset so that an earlier success cannot mark this coupon in a later
     * reload. When requireLoginWithTarget returns true, nothing else runs here, and the stored
     * fields drive onLoginEvent instead.
     */
    private void onCouponClicked(StoreCouponEntity coupon, Boolean enough) throws Exception {
        selectedCoupon = coupon;
        selectedEnough = enough;
        selectedReceived = false;
        String target = "receive_coupon_dialog";
        if (UserSession.getInstance().requireLoginWithTarget(getContext(), target)) {
            return;
        }
        // Unboxes enough: true opens the add-ons search keyed by the coupon id, and false calls
        // the receive API for the stored coupon.
        if (enough) {
            AddonsSearchResultActivity.start(getContext(), coupon.getId());
        } else {
            receiveCoupon(selectedCoupon);
        }
    }

    private void onLoginEvent(String value) throws Exception {
        // The pending coupon action runs only if the view is still attached, the user is now
        // logged in, and the login was started from this dialog's target.
        if (isAttached() && UserSession.getInstance().isLoggedIn()) {
            if (UserSession.getInstance().jumpTarget.equals("receive_coupon_dialog")) {
                if (selectedCoupon != null) {
                    // Same branch as onCouponClicked, using the stored flag. Boolean.TRUE.equals
                    // treats a null flag as false, so the coupon is received.
                    if (Boolean.TRUE.equals(selectedEnough)) {
                        AddonsSearchResultActivity.start(getContext(), selectedCoupon.getId());
                    } else {
                        receiveCoupon(selectedCoupon);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. If an earlier coupon's response arrives after a newer tap, that
     * coupon's entity is still marked received, but selectedReceived stays false.
     * notifyDataSetChanged redraws the existing items without rebuilding them, and the empty error
     * text tells tracking this was a success.
     */
    private void onReceiveSuccess(StoreCouponEntity coupon, HttpResult result) throws Exception {
        received = true;
        if (coupon == selectedCoupon) {
            selectedReceived = true;
        }
        ToastUtils.showResText(R.string.receive_success);
        coupon.setStatusReceived();
        listModel.getAdapter().notifyDataSetChanged();
        trackCouponReceive(coupon, "");
    }

    /**
     * A failure only prints the stack trace and reports the throwable's message to tracking. The
     * list, received and selectedReceived keep their values.
     */
    private void onReceiveError(StoreCouponEntity coupon, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        trackCouponReceive(coupon, throwable.getMessage());
    }

    /**
     * Sends the coupon's id and sign on the io scheduler and handles the result on the main thread
     * after NonNullFilter's transformer. Each call starts its own request, so two quick taps send
     * two requests.
     */
    private void receiveCoupon(StoreCouponEntity coupon) {
        Disposable disposable = UserApi.getInstance().receiveCoupon(coupon.getId(),coupon.getSign())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                    }
                })
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        onReceiveSuccess(coupon, httpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onReceiveError(coupon, throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * A null coupon produces no event. Otherwise one JSON event carries id, short title, type,
     * value and error text, and valid_day is always an empty string. Any exception while building
     * or sending it is caught and printed, so tracking cannot interrupt the receive callbacks.
     */
    private void trackCouponReceive(StoreCouponEntity coupon, String errorMsg) {
        if (coupon == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("coupon_id", coupon.getId());
            jsonObject.put("coupon_title", coupon.getShortTitle());
            jsonObject.put("coupon_type", coupon.getCoupon_type());
            jsonObject.put("valid_day","");
            jsonObject.put("coupon_value", coupon.getCouponValue());
            jsonObject.put("error_msg", errorMsg);
            SensorsTracker.trackGetCoupon(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The layout manager replaces the height spec with AT_MOST dp_457 and passes the width spec
     * through. The list therefore grows with its rows up to that height and scrolls past it.
     */
    private RecyclerViewModel createListModel() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel<>(getContext());
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                int maxHeight = ResourceHelper.getDimensionPixelSize(R.dimen.dp_457);
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
            }
        });
        return recyclerViewModel;
    }

    /**
     * Clearing received means close will not post the refresh event for receives made before this
     * call. It needs listModel, so it must be called only after onViewBound.
     */
    public void resetAndReload() {
        received = false;
        reloadCoupons();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_receive_coupon;
    }

    @Override
    public void onViewBound(View view) {
        listModel = createListModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, this, listModel);
        addListDecoration();
        reloadCoupons();
        observeLoginEvent();
    }

    /**
     * The refresh event is posted with postSticky and an empty string payload only after a
     * successful receive. The dialog is dismissed either way.
     */
    public void close() {
        if (received) {
            EventBus.getInstance().postSticky("", "rx_event_refresh_shop_cart");
        }
        getViewInterface().getDialog().dismiss();
    }
}
