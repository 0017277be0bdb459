/*
 * Drives the points-deduction row of an order. It shows the available points and the discount they
 * give, plus a switch that applies or cancels the deduction on the server for the stored order
 * number, store code and scene. Callers configure it with setup, setupWithInfo or updateData, and
 * may register pointsCallback. Binding a view refreshes the texts, wires the switch and, if the
 * switch is on and points are usable, requests the deduction at once. Successful use and cancel
 * results are posted on the event bus and passed to pointsCallback, while a failure puts the
 * switch back to its previous state.
 */
package com.zalrimex.app.item;

import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.binding.PointsInfoBaseBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.HomeScrollDialog;
import com.zalrimex.app.entity.AvailablePointsInfoEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import text.span.builder.CouponText;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.event.EventBus;
import io.pritatec.switchs.SwitchButton;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.BiConsumer;

import java.util.List;

/**
 * 积分抵扣
 */
public class UsePointsViewModel extends BaseViewModel<ViewInterface<PointsInfoBaseBinding>> implements DiffItem {

    public ObservableField<AvailablePointsInfoEntity> pointsInfo = new ObservableField<>();

    public ObservableBoolean switchOn = new ObservableBoolean();

    public ObservableBoolean canUsePoints = new ObservableBoolean();

    public ObservableField<String> totalPointsText = new ObservableField<>();

    public ObservableField<CouponText> discountText = new ObservableField<>();

    public String currencySymbol;

    /**
     * Receives the server's points count and discount amount after a successful use or cancel; it
     * may stay null.
     */
    public BiConsumer<Float, Float> pointsCallback;

    String orderNo;
    String storeCode;
    public int scene;

    private SwitchButton getSwitchView() {
        return ((PointsInfoBaseBinding) getViewInterface().getBinding()).switchButton;
    }


    private CouponText buildDiscountText() {
        // The points count is formatted with thousands grouping, and priceText is the currency
        // symbol followed by the raw discount amount; each of these two strings is then passed to
        // spanText with a promotion-color span.
        String points = StringUtils.formatThousands(pointsInfo.get().getPoints());
        String priceText = currencySymbol + pointsInfo.get().getPointsDiscountAmount();
        CouponText couponText = new CouponText(getFormattedString(R.string.str_use_points_discount_amount, points + ThemeManager.getInstance().getPointsName(), priceText));
        couponText.spanText(points, createDiscountSpan());
        couponText.spanText(priceText, createDiscountSpan());
        return couponText;
    }

    private void refreshPointsInfo() {
        // pointsInfo must already be set; canUsePoints is copied straight from the entity and
        // gates usePoints.
        totalPointsText.set(getFormattedString(R.string.str_total_points, StringUtils.formatThousands(pointsInfo.get().getAvailablePoints())));
        discountText.set(buildDiscountText());
        canUsePoints.set(pointsInfo.get().isCanPointsDiscountAmount());
    }

    private void bindSwitch() {
        getSwitchView().setChecked(switchOn.get());
        getSwitchView().setTrackOnBackgroundColor(ThemeManager.getInstance().getPromotionColor());
        getSwitchView().setToggleChangeListener((checked, view) -> onSwitchChanged(checked, view));
    }

    private void onSwitchChanged(boolean isChecked, SwitchButton view) {
        // switchOn is updated first so that usePoints sees the new on state when it checks its
        // guard.
        switchOn.set(isChecked);
        if (switchOn.get()) {
            usePoints();
        } else {
            cancelPoints();
        }
    }

    private void onUsePointsSuccess(HttpResult<OrderCouponUseEntity> result) throws Exception {
        OrderCouponUseEntity couponUseEntity = result.getResult();
        EventBus.getInstance().post(couponUseEntity, "rx_event_order_use_points");
        if (pointsCallback != null) {
            // A successful cancel also ends here, so the callback gets whatever points and
            // discount the server reports after cancelling.
            pointsCallback.accept(couponUseEntity.getPoints(), couponUseEntity.getPointsDiscountAmount());
        }
    }

    private void onUsePointsWithTrack(int points, HttpResult<OrderCouponUseEntity> result) throws Exception {
        OrderCouponUseEntity couponUseEntity = result.getResult();
        EventBus.getInstance().post(couponUseEntity, "rx_event_order_use_points");
        if (pointsCallback != null) {
            pointsCallback.accept(couponUseEntity.getPoints(), couponUseEntity.getPointsDiscountAmount());
        }
        // Tracks the requested points count, captured before the call, together with the server's
        // discount amount.
        SensorsTracker.trackPointDeduction(points, couponUseEntity.getPointsDiscountAmount(), currencySymbol);
    }

    private void onUsePointsError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        SensorsTracker.trackSystemError(9, throwable.getMessage());
        // Because the deduction was not applied, the switch is turned back off and the view is
        // updated to match.
        switchOn.set(false);
        getSwitchView().setChecked(switchOn.get());
    }


    private void cancelPoints() {
        // On cancel failure the switch is turned back on, since the server still applies the points.
        addDisposable(OrderApi.getInstance().pointsCancel(orderNo, storeCode,scene)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(fpointsCallback -> onUsePointsSuccess(fpointsCallback), throwable -> onCancelPointsError(throwable))
        );
    }

    private void onCancelPointsError(Throwable throwable) {
        throwable.printStackTrace();
        // The listener is detached while the switch is turned back on, so no use request is sent.
        switchOn.set(true);
        getSwitchView().setToggleChangeListener(null);
        getSwitchView().setChecked(switchOn.get());
        getSwitchView().setToggleChangeListener((checked, view) -> onSwitchChanged(checked, view));
    }


    private void showHelpTips() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(pointsInfo.get().getHelpTips());
        builder.setGravity(Gravity.LEFT);
        builder.setConfirmText(R.string.str_know_it);
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        builder.setCancelable(false);
        builder.build().show();
    }

    private CouponText.SpanFactory createDiscountSpan() {
        return () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor());
    }


    @Override
    public Object getDiffCompareObject() {
        self();
        return this;
    }

    public boolean isDataEquals(UsePointsViewModel other) {
        return other.equals(this);
    }

    @Override
    public boolean isDataEquals(Object o) {
        return isDataEquals((UsePointsViewModel) o);
    }

    public View.OnClickListener createHelpClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showHelpTips();
            }
        };
    }
    public View.OnClickListener createRulesClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showRules();
            }
        };
    }

    public void usePoints() {
        // Does nothing unless the switch is on and the entity allows a points discount; it
        // requests the entity's full points value, not an amount the user chose.
        if (switchOn.get() && canUsePoints.get()) {
            int points = pointsInfo.get().getPoints();
            addDisposable(OrderApi.getInstance().pointsUse(orderNo, storeCode, points,scene)
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(fpointsCallback -> onUsePointsWithTrack(points, fpointsCallback), throwable -> onUsePointsError(throwable)));
        }
    }
    /**
     * Only stores the values and does not refresh the texts, which wait for onViewBound;
     * setupWithInfo and updateData refresh right away.
     */
    public UsePointsViewModel setup(String currencySymbol, String orderNo, String storeCode, boolean switchOn, AvailablePointsInfoEntity pointsInfoEntity,int scene) {
        this.currencySymbol = currencySymbol;
        this.orderNo = orderNo;
        this.storeCode = storeCode;
        this.switchOn.set(switchOn);
        this.pointsInfo.set(pointsInfoEntity);
        this.scene = scene;
        return this;
    }

    /**
     * currencySymbol, the switch state and scene keep their earlier values; only the order, store
     * and points info change.
     */
    public UsePointsViewModel setupWithInfo(String orderNo, String storeCode, AvailablePointsInfoEntity pointsInfoEntity) {
        this.orderNo = orderNo;
        this.storeCode = storeCode;
        this.pointsInfo.set(pointsInfoEntity);
        this.refreshPointsInfo();
        return this;
    }

    public UsePointsViewModel setPointsCallback(BiConsumer<Float, Float> pointsCallback) {
        this.pointsCallback = pointsCallback;
        return this;
    }


    public void showRules() {
        List<String> rules = pointsInfo.get().getPointsRules();
        // An empty rule list shows nothing. Each rule ends with a newline, so rules A and B give
        // A, newline, B, newline.
        if (!rules.isEmpty()) {
            String title =getFormattedString(R.string.points_use_rules, ThemeManager.getInstance().getPointsName());
            StringBuilder contentBuilder = new StringBuilder();
            for (String rule : rules) {
                contentBuilder.append(rule);
                contentBuilder.append("\n");
            }
            HomeScrollDialog dialog = new HomeScrollDialog(getContext(), title, contentBuilder.toString());
            dialog.setCancelable(false);
            dialog.setOnDismissListener(null);
            dialog.show();
        }
    }

    public void updateData(String orderNo, String storeCode, AvailablePointsInfoEntity pointsInfoEntity,int scene) {
        this.orderNo = orderNo;
        this.storeCode = storeCode;
        this.pointsInfo.set(pointsInfoEntity);
        this.scene=scene;
        this.refreshPointsInfo();
    }


    @Override
    public void onViewBound(View bindingRoot) {
        // Order matters here: texts are refreshed before the switch is bound, and usePoints runs
        // last, so a row set up with the switch on requests its deduction on every bind.
        refreshPointsInfo();
        bindSwitch();
        usePoints();
    }

    public UsePointsViewModel self() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_use_point;
    }
}
