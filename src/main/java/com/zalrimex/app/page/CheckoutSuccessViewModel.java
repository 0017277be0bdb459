/*
 * Backs the checkout result page. The constructor picks exchange or payment wording from the type.
 * onViewBound then builds the header, a loading-state view whose retry reloads the result, and the
 * clickable tip. It also starts a cashback query when the theme enables share commission. The
 * payment result call fills paymentResult, the first points description and hasFinalPrice, then
 * hides the loading states; a failure shows the error view instead. stateView is only created in
 * onViewBound, so loadPaymentResult must not run before it. Most click handlers open another
 * activity and finish this one.
 */
package com.zalrimex.app.page;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.PaymentApi;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ActivityCheckoutSuccessBinding;
import com.zalrimex.app.entity.PaymentSuccessEntity;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.OrderDetailActivity;
import com.zalrimex.app.view.activity.OrderListActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.viewmodel.view.LoadingStateViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.List;

public class CheckoutSuccessViewModel extends BaseViewModel<ViewInterface<ActivityCheckoutSuccessBinding>> {

    /**
     * Created in onViewBound with a retry action that calls loadPaymentResult again. The load
     * callbacks use it to switch between loading, content and error.
     */
    private LoadingStateViewModel stateView;

    /**
     * Sent with type to the payment result request and passed on to OrderDetailActivity.
     */
    private String orderNo;
    /**
     * Value 3 selects the exchange texts and isExchange. The same value is also sent to the
     * payment result request.
     */
    private int type;
    /**
     * Set from the HTTP result on success; onPaymentLoaded reads its order back for the points and
     * the final price.
     */
    public ObservableField<PaymentSuccessEntity> paymentResult = new ObservableField<>();
    public ObservableField<SpannableString> successTip = new ObservableField<>();

    /**
     * Taken only from the first entry of the order's points descriptions, together with
     * pointsValue. It stays unset when that list is null or empty.
     */
    public ObservableField<String> pointsTitle = new ObservableField<>();

    public ObservableField<String> pointsValue = new ObservableField<>();

    public ObservableField<String> resultText = new ObservableField<>();

    /**
     * 兑换的支付结果
     */
    public ObservableBoolean isExchange = new ObservableBoolean();

    /**
     * Only ever set to true here, when the order's final price is above zero.
     */
    public ObservableBoolean hasFinalPrice = new ObservableBoolean();

    /**
     * Read once by buildTitleBar, so the constructor must set it before onViewBound runs.
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * Starts false and becomes true only when the cashback config returns status 1 with a
     * non-empty share image. Any other reply, or an error, leaves it false.
     */
    public ObservableBoolean hasShareImage = new ObservableBoolean(false);

    /**
     * Type 3 marks an exchange result and switches isExchange, the result text and the title to
     * exchange wording. Any other type uses payment wording, e.g. type 1 shows
     * str_pay_successfully and str_payment_result.
     */
    public CheckoutSuccessViewModel(String orderNo, int type) {
        this.orderNo = orderNo;
        this.type = type;
        if (type == 3) {
            isExchange.set(true);
            resultText.set(getString(R.string.str_exchange_success_please_check_it_in_my_order));
            title.set(getString(R.string.str_exchange_success));
        } else {
            isExchange.set(false);
            resultText.set(getString(R.string.str_pay_successfully));
            title.set(getString(R.string.str_payment_result));
        }
    }

    /**
     * Private, so instances come only from the two-argument constructor.
     */
    private CheckoutSuccessViewModel() {
    }

    /**
     * The subscription is bound to this view model's lifecycle. Success goes to
     * onShareCashBackQueried and a failure hides the share image.
     */
    private void queryShareCashBack(int type) {
        addDisposable(UserApi.getInstance()
                .fetchShareCashbackConfig(type)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(data -> {
                    onShareCashBackQueried(data);
                }, throwable -> {
                    hasShareImage.set(false);
                }));
    }

    private void onShareCashBackQueried(HttpResult data) throws Exception {
        // A null model, a status other than 1 or an empty share image all end in false.
        QueryShareCashBackModel model = (QueryShareCashBackModel) data.getResult();

        if (model != null && model.getStatus() == 1 && !TextUtils.isEmpty(model.getShare_img())) {
            hasShareImage.set(true);
        } else {
            hasShareImage.set(false);
        }
    }

    private void onPaymentLoaded(HttpResult data) throws Exception {
        // Stores the entity first because the following lines read it back through
        // paymentResult.get().
        paymentResult.set((PaymentSuccessEntity) data.getResult());
        List<PaymentSuccessEntity.Order.PointsDesc> pointsDesc = paymentResult.get().getOrder() != null ? paymentResult.get().getOrder().getPointsDesc() : null;
        if (pointsDesc != null && pointsDesc.size() > 0) {
            pointsTitle.set(pointsDesc.get(0).getDesc());
            pointsValue.set(pointsDesc.get(0).getPoints());
        }
        // A final price of 0 or less leaves hasFinalPrice as it was.
        if (paymentResult.get().getOrder() != null) {
            if (paymentResult.get().getOrder().getFinalPrice() > 0) {
                hasFinalPrice.set(true);
            }
        }
        // Hides every loading state so the bound content shows.
        stateView.hideAllStates();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        stateView.showErrorView();
    }

    private void onBackClicked(View view) {
        // For an exchange the back button opens MainActivity with 4 rather than finishing.
        // Otherwise it only finishes the activity.
        if (isExchange.get()) {
            MainActivity.start(getContext(), 4);
        } else {
            getViewInterface().getActivity().finish();
        }
    }

    private void loadPaymentResult() {
        // Shows the loading view before the request so that a retry from the error view also goes
        // back to loading.
        stateView.showLoadingView();
        this.addDisposable(PaymentApi.getInstance()
                .getPaymentSuccess(this.type, this.orderNo)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(data -> {
                    onPaymentLoaded(data);
                }, throwable -> {
                    onLoadError(throwable);
                }));
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();

        // Uses the title value set by the constructor as a numbered title item on the right.
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(title.get()));

        TitleBarModel.BackButtonModel back = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        // Routes the back button through onBackClicked so an exchange result goes to MainActivity.
        back.setClickCallback(view -> {
            onBackClicked(view);
        });
        headerBuilder.addLeftItem(back);
        return headerBuilder.build();
    }

    /**
     * Makes the part of the formatted tip that matches str_upload_to_my_order clickable. The span
     * starts at the first occurrence of that text and covers its length.
     */
    private void buildTipSpan() {
        String upToOrder = getString(R.string.str_upload_to_my_order);
        String successTip = getFormattedString(R.string.str_please_upload_id_card_to_order);
        int start = successTip.indexOf(upToOrder);
        SpannableString sexSpanString = new SpannableString(successTip);
        ClickableSpan span = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // Opens the full order list ("all") and finishes whichever activity is on top,
                // then reports the click for analytics.
                OrderListActivity.start(getContext(), "all");
                ActivityUtils.getTopActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.color_2b73e7));
                ds.setUnderlineText(true);
            }
        };
        sexSpanString.setSpan(span, start, start + upToOrder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.successTip.set(sexSpanString);
        // A TextView only delivers touches to a ClickableSpan when it has LinkMovementMethod.
        getViewInterface().getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_checkout_success;
    }


    @Override
    public void onViewBound(View view) {
        // The header is bound before the load so the title shows while loading.
        ViewPagerBinder.bind(getViewInterface().getBinding().avatarView, this, buildTitleBar());
        // stateView must exist before loadPaymentResult, which calls showLoadingView on it.
        stateView = new LoadingStateViewModel(new Action() {
            @Override
            public void call() {
                loadPaymentResult();
            }
        });
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbar, this, stateView);
        loadPaymentResult();
        this.buildTipSpan();
        // The cashback query, with type 2, runs only when the theme manager enables share
        // commission.
        if (ThemeManager.getInstance().isShareCommissionEnabled()) {
            this.queryShareCashBack(2);
        }
    }

    public View.OnClickListener getPointsClickListener() {
        // SingleClickListener handles the click; it opens the points center and closes this page.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PointsCenterActivity.start(getContext());
                getViewInterface().getActivity().finish();
            }
        };
    }

    public View.OnClickListener getHomeClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens MainActivity with 0 and closes this page.
                MainActivity.start(getContext(), 0);
                getViewInterface().getActivity().finish();
            }
        };
    }

    public void shareCashBack() {
        ShareCashBackActivity.Companion.start(getContext());
    }

    public void openOrderDetail() {
        // Opens the detail for this page's orderNo, then finishes the result page.
        OrderDetailActivity.start(getContext(), orderNo);
        getViewInterface().getActivity().finish();
    }
}
