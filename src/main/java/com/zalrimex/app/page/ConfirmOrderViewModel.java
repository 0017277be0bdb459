/*
 * Drives the order confirmation screen. It loads checkout data and fills a list with an address
 * row, one row per store, optional coupon and points rows and a price detail row, under a fixed
 * footer that shows the total and the submit button. Coupon, points and address events from the
 * event bus, plus the header's address-change callback, feed recalculated totals into the price
 * row and the footer. Submitting checks the header's address and identity state and shows a
 * one-time limit notice. It then posts the order with the selected address, coupon source and
 * points, and on success tracks analytics, opens checkout and closes the page. Whenever the page
 * closes, a sticky event tells the cart either to refresh or that an order was placed.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.database.table.SensorsDataProductPropertyTable;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.AvailablePointsInfoEntity;
import com.zalrimex.app.entity.ConfirmOrderAddressEntity;
import com.zalrimex.app.entity.ConfirmOrderCollectionEntity;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.ConfirmOrderStoreEntity;
import com.zalrimex.app.entity.OptimalCouponEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.ConfirmOrderStoreViewModel;
import com.zalrimex.app.item.SelectCouponViewModel;
import com.zalrimex.app.item.UsePointsViewModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.CheckoutActivity;
import com.zalrimex.app.viewmodel.view.ConfirmOrderAddressViewModel;
import com.zalrimex.app.viewmodel.view.ConfirmOrderFooterViewModel;
import com.zalrimex.app.viewmodel.view.ConfirmOrderPriceDetailViewModel;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.TermsContentDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.PriceUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ConfirmOrderViewModel extends BaseHFSRecyclerVModel<ViewInterface<HFSRecyclerBinding>> {
	/**
	 * Set only in onSubmitSuccess; notifyCartChanged reads it to choose which sticky event to
	 * post.
	 */
	private boolean orderSubmitted = false;
	/**
	 * Bindable flag; this class only clears it, in both outcomes of verifyIdCard.
	 */
	public ObservableBoolean loading = new ObservableBoolean(false);

	/**
	 * fromCart selects which data the first load requests. sourceId and sourceCode are sent with
	 * address switches, points setup and submission, and onSourceChanged can replace them later.
	 */
	public ConfirmOrderViewModel(boolean fromCart, String sourceId, String sourceCode) {
		this.fromCart = fromCart;
		this.sourceId = sourceId;
		this.sourceCode = sourceCode;
	}

	/**
	 * Copied from the loaded order data and passed to every footer amount; null until the first
	 * load succeeds.
	 */
	private String currencySymbol;
	/**
	 * Latest full load result; null before it arrives, which is why verifyIdCard and the tracking
	 * methods test it first.
	 */
	private ConfirmOrderDataEntity confirmOrderData;
	public boolean fromCart;

	private String sourceId;
	private String sourceCode;
	/**
	 * Last values reported by the points row callback, sent unchanged with submitOrder; they stay
	 * 0 if the callback never fires.
	 */
	private float pointsUsed;
	private float pointsUsedCny;

	/**
	 * Created once on the first successful load and reused on reloads; onSubmitClicked,
	 * submitOrder and the tracking code dereference it without a null check.
	 */
	public ConfirmOrderAddressViewModel header;
	private ConfirmOrderFooterViewModel footer;

	private UsePointsViewModel pointsViewModel;
	/**
	 * Coupon selection row; created only when the theme enables coupon display on this page,
	 * otherwise null and skipped by the callbacks.
	 */
	private SelectCouponViewModel stockViewModel;
	private ConfirmOrderPriceDetailViewModel priceViewModel;

	// The BC limit notice is shown only once before the order can be submitted
	private boolean bcLimitPending = true;

	/**
	 * Applies totals recalculated after an address switch. The points row gets the new points info
	 * and address first. If its switch is on, points are applied again after the price row and
	 * footer are updated, so the deduction is worked out against the new totals. A null collection
	 * changes nothing.
	 */
	private void updateCollection(ConfirmOrderCollectionEntity collection) throws Exception {
		if (collection != null) {
			confirmOrderData.setBothAuthentication(collection.getBothAuthentication());
			confirmOrderData.setCollection(collection);
			if (pointsViewModel != null) {
				pointsViewModel.updateData(sourceId, sourceCode, collection.getAvailablePointsInfoEntity(), header.getSelectedAddressId());
			}
			if (priceViewModel != null) {
				priceViewModel.applyOrderCollection(collection);
			}
			if (footer != null) {
				footer.setAmount(currencySymbol, collection.getGrandTotal(), collection.getGrandTotalCny());
			}
			if (pointsViewModel != null && pointsViewModel.switchOn.get()) {
				pointsViewModel.usePoints();
			}
			if (header != null) {
				header.applyCollectionInfo(collection);
			}
		}
	}

	/**
	 * Only the identity check runs here, for the id of the chosen address.
	 */
	private void onAddressSelected(AddressEntity entity) throws Exception {
		verifyIdCard(entity.getId());
	}

	/**
	 * Updates the price row and footer from a coupon response. If the response carries points
	 * info, the points row is set up again and reapplies points. A discount of 0 or less resets
	 * the coupon row's count to the count from the initial load; for example, a discount of 0 with
	 * an initial count of 3 gives 3.
	 */
	private void onCouponUsed(OrderCouponUseEntity entity) throws Exception {
		if (priceViewModel != null) {
			priceViewModel.applyCouponUse(entity);
		}
		if (footer != null) {
			footer.setAmount(currencySymbol, entity.getGrandTotal(), entity.getGrandTotalCny());
		}
		AvailablePointsInfoEntity availablePointsInfoEntity = entity.getAvailablePointsInfoEntity();
		if (availablePointsInfoEntity != null) {
			if (pointsViewModel != null) {
				pointsViewModel.setupWithInfo(sourceId, sourceCode, availablePointsInfoEntity);
				pointsViewModel.usePoints();
			}
		}
		if (stockViewModel != null && entity.getCouponDiscountAmount() <= 0) {
			stockViewModel.setAvailableCount(confirmOrderData.getAvailableNum());
		}
	}

	/**
	 * Handles a points event: the same price and footer update as a coupon event, without touching
	 * the points or coupon rows.
	 */
	private void onPointsUsed(OrderCouponUseEntity entity) throws Exception {
		if (priceViewModel != null) {
			priceViewModel.applyCouponUse(entity);
		}
		if (footer != null) {
			footer.setAmount(currencySymbol, entity.getGrandTotal(), entity.getGrandTotalCny());
		}
	}

	/**
	 * Error path of verifyIdCard: it clears the loading flag and only logs the error.
	 */
	private void onLoadError(Throwable e) throws Exception {
		loading.set(false);
		e.printStackTrace();
	}

	/**
	 * The Disposable parameter is unused; the signature matches the doOnSubscribe consumer, so the
	 * dialog appears when submitOrder subscribes.
	 */
	private void showLoading(Disposable disposable) throws Exception {
		LoadingDialog.showById(getContext(), R.string.str_loading);
	}

	/**
	 * The flag is set first, so exitPage posts the submit-order event instead of a cart refresh.
	 * Both tracking calls read confirmOrderData and the header before the page finishes.
	 */
	private void onSubmitSuccess(SubmitOrderEntity entity) throws Exception {
		orderSubmitted = true;
		LoadingDialog.INSTANCE.dismiss();
		ToastUtils.showResText(R.string.str_submit_success);
		trackOrderPlaced(entity.getOrderNum());
		trackOrderProducts(entity.getOrderNum());
		CheckoutActivity.start(getContext(), entity.getOrderNum());
		exitPage();
	}

	/**
	 * Reports the failure and shows its message; the loading dialog is dismissed by the stream's
	 * doFinally, not here.
	 */
	private void onSubmitError(Throwable e) throws Exception {
		SensorsTracker.trackSystemError(4, e.getMessage());
		showErrorMessage(e.getMessage());
	}

	/**
	 * Posts the same cart event that exitPage would, without closing the page.
	 */
	public void refreshAfterReturn() {
		notifyCartChanged();
	}

	/**
	 * Handles failures of the full data load. A null message becomes an empty text first. Any of
	 * the three listed API statuses shows a non-cancelable dialog whose button leaves the page,
	 * and a 3-second delayed exit is also scheduled. Every other error is toasted on the main
	 * thread. All errors are reported to the tracker.
	 */
	private void handleError(Throwable e) {
		e.printStackTrace();
		String message = StringUtils.nullToEmpty(e.getMessage());
		if (e instanceof ApiException) {
			ApiException apiException = (ApiException) e;
			String status = apiException.getStatus();
			if (TextUtils.equals(status, "800402") || TextUtils.equals(status, "800403") || TextUtils.equals(status, "800404")) {
				showBackToCartDialog(message);
				exitPageDelayed();
			} else {
				ThreadUtils.postToMain(() -> ToastUtils.showText(message));
			}
		} else {
			ThreadUtils.postToMain(() -> ToastUtils.showText(message));
		}
		SensorsTracker.trackSystemError(3, message);
	}

	/**
	 * Does nothing once detached, so the delayed exit, the dialog button and the back button can
	 * each call it. Otherwise it posts the cart event and then finishes the activity.
	 */
	private void exitPage() {
		if (!isAttached()) {
			return;
		}
		notifyCartChanged();
		getViewInterface().getActivity().finish();
	}

	/**
	 * The payload is not used; only the tag tells the receiver whether an order was placed or the
	 * cart should be reloaded.
	 */
	public void notifyCartChanged() {
		if (orderSubmitted) {
			EventBus.getInstance().postSticky("", "rx_event_submit_order");
		} else {
			EventBus.getInstance().postSticky("", "rx_event_refresh_shop_cart");
		}
	}

	/**
	 * Uses the tips text from the loaded data; only called from onSubmitClicked after it checks
	 * that the text is non-empty.
	 */
	private void showBcLimitDialog() {
		TermsContentDialog termsContentDialog = new TermsContentDialog(getContext(), getString(R.string.str_bc_amount_title), confirmOrderData.getBcLimitTips());
		termsContentDialog.show();
	}

	/**
	 * The footer exists before any data arrives; onOrderDataLoaded fills it later. The raised Z
	 * places the footer root above the list.
	 */
	@Override
	public void initFooter(@NotNull ViewGroup footerRoot) {
		super.initFooter(footerRoot);
		footer = createFooter();
		footerRoot.setTranslationZ(2);
		ViewPagerBinder.bind(footerRoot, this, footer);
	}

	/**
	 * Fetches on the IO scheduler and handles the result on the main thread. The result is handled
	 * in doOnNext, so an exception thrown while building the list also reaches handleError. The
	 * stream is bound to this view model's lifecycle.
	 */
	private void loadOrderData() {
		addDisposable(OrderApi.getInstance().getConfirmOrderData(fromCart)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(confirmOrderData -> onOrderDataLoaded(confirmOrderData))
				.compose(RxVMLifecycle.bindToLifecycle(this))
				.subscribe(Functions.emptyConsumer(), e -> handleError(e)));
	}

	/**
	 * Non-cancelable, so leaving through its button is the only way the dialog itself offers.
	 */
	private void showBackToCartDialog(String message) {
		MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
		builder.setStyledMessage(message);
		builder.setConfirmText(R.string.str_back_to_cart);
		builder.setConfirmAction(() -> exitPage());
		builder.setCancelable(false);
		builder.build().show();
	}

	/**
	 * The footer's confirm button goes through onSubmitClicked's validation, never straight to
	 * submitOrder.
	 */
	private ConfirmOrderFooterViewModel createFooter() {
		ConfirmOrderFooterViewModel model = new ConfirmOrderFooterViewModel();
		model.confirmAction = () -> onSubmitClicked();
		return model;
	}

	/**
	 * An empty or null message shows nothing. Up to 20 characters are toasted: a 12-character
	 * message becomes a toast, and a 35-character one gets a non-cancelable dialog whose confirm
	 * action is empty.
	 */
	private void showErrorMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		// Short messages are toasted, longer ones need a dialog
		if (message.length() <= 20) {
			ToastUtils.showText(message);
		} else {
			MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
			builder.setStyledMessage(message);
			builder.setGravity(Gravity.CENTER);
			builder.setConfirmText(R.string.str_know_it);
			builder.setThemeColor(ThemeManager.getInstance().getMainColor());
			builder.setConfirmAction(new Action() {
				@Override
				public void run() throws Exception {
				}
			});
			builder.setCancelable(false);
			builder.build().show();
		}
	}

	/**
	 * Binds a title bar built by createHeaderConfig into the header root.
	 */
	@Override
	public void initHeader(@NotNull ViewGroup headerRoot) {
		super.initHeader(headerRoot);
		ViewPagerBinder.bind(headerRoot, this, createHeaderConfig());
	}

	/**
	 * The back button routes through exitPage, so leaving this way also posts the cart event. The
	 * title is added as a right-side item.
	 */
	private IncludeHeaderModel createHeaderConfig() {
		IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();

		TitleBarModel backButtonModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
		backButtonModel.setClickCallback(view -> onHeaderBack(view));
		builder.addLeftItem(backButtonModel);

		builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_confirm_order)));

		builder.setBackgroundColor(R.color.white);
		return builder.build();
	}

	private void onHeaderBack(View view) {
		exitPage();
	}

	/**
	 * Runs exitPage on the main handler 3000 ms later; it is skipped if the page is detached by
	 * then.
	 */
	private void exitPageDelayed() {
		ThreadUtils.getMainHandler().postDelayed(() -> exitPage(), 3000);
	}

	/**
	 * Pull-to-refresh reloads the data; onOrderDataLoaded disables refresh after the first
	 * success.
	 */
	@Override
	public void onRefresh(@NotNull RefreshLayout refreshLayout) {
		super.onRefresh(refreshLayout);
		loadOrderData();
	}

	/**
	 * A null result or an empty cart closes the page. Otherwise the list is rebuilt in a fixed
	 * order: address, stores, coupon row, points row, price row. The address, points and price
	 * rows are reused across reloads, while the coupon row is made again each time. The footer and
	 * checkout tracking follow.
	 */
	private void onOrderDataLoaded(HttpResult response) throws Exception {
		confirmOrderData = (ConfirmOrderDataEntity) response.getResult();
		if (confirmOrderData == null || CollectionUtils.isEmpty(confirmOrderData.getCart())) {
			exitPage();
			return;
		}
		currencySymbol = confirmOrderData.getCurrencySymbol();
		// After this, neither loadOrderData caller runs again in this class, so later totals come
		// only from events and address switches.
		setRefreshEnabled(false);
		// Cleared first so a reload does not duplicate rows.
		getAdapter().clear();
		if (header == null) {
			header = createHeaderViewModel(confirmOrderData);
		}
		getAdapter().add(header);
		if (CollectionUtils.isNotEmpty(confirmOrderData.getCart())) {
			for (ConfirmOrderStoreEntity store : confirmOrderData.getCart()) {
				getAdapter().add(new ConfirmOrderStoreViewModel(confirmOrderData.getUserLevelTitle(), store, confirmOrderData.getCurrencySymbol()));
			}
		}
		// The coupon row is added before it is bound to the order data.
		if (ThemeManager.getInstance().isCouponDisplayPageTwo()) {
			stockViewModel = createStockViewModel(confirmOrderData.getAvailableNum(), confirmOrderData.getCurrencySymbol());
			getAdapter().add(stockViewModel);
			stockViewModel.bindConfirmOrderCoupon(confirmOrderData);
		}
		// Theme value 1 toasts the use tip and value 2 toasts the general tip; an empty tip or any
		// other value shows no toast.
		OptimalCouponEntity optimalCouponEntity = confirmOrderData.getOptimalCouponEntity();
		if (optimalCouponEntity != null) {
			if (ThemeManager.getInstance().getTheme().couponDisplayPage == 1 && !TextUtils.isEmpty(optimalCouponEntity.getUseTips())) {
				ToastUtils.showToast(optimalCouponEntity.getUseTips(), R.drawable.ic_dialog_receive_coupon, 0);
			} else if (ThemeManager.getInstance().getTheme().couponDisplayPage == 2 && !TextUtils.isEmpty(optimalCouponEntity.getTips())) {
				ToastUtils.showToast(optimalCouponEntity.getTips(), R.drawable.ic_dialog_receive_coupon, 0);
			}
		}
		// Assumes the collection and its points info are present; the points row is added only
		// when the points status is on.
		if (confirmOrderData.getCollection().getAvailablePointsInfoEntity().isStatus()) {
			if (pointsViewModel == null) {
				pointsViewModel = createPointsViewModel(confirmOrderData.getCollection().getAvailablePointsInfoEntity());
			}
			getAdapter().add(pointsViewModel);
		}
		if (priceViewModel == null) {
			priceViewModel = new ConfirmOrderPriceDetailViewModel(confirmOrderData.getCollection(), confirmOrderData.getCurrencySymbol(), confirmOrderData.getVipPriceSave());
		}
		getAdapter().add(priceViewModel);
		getAdapter().notifyDataSetChanged();
		refreshState();
		// The footer's address comes from the loaded data, not from the header row.
		if (footer != null) {
			footer.setOrderInfo(confirmOrderData.getAddress().getAddress(),
					confirmOrderData.getCurrencySymbol(),
					confirmOrderData.getCollection().getGrandTotal(),
					confirmOrderData.getCollection().getGrandTotalCny(),
					confirmOrderData.isVerification());
		}
		trackCheckoutView();
	}

	/**
	 * The string the row passes to the callback is forwarded to the footer as the recipient.
	 */
	private ConfirmOrderAddressViewModel createHeaderViewModel(ConfirmOrderDataEntity result) {
		ConfirmOrderAddressViewModel headerViewModel = new ConfirmOrderAddressViewModel(result, s -> onAddressChanged(s));
		return headerViewModel;
	}

	/**
	 * Requests totals for the newly selected address, then updates the footer's recipient text at
	 * once.
	 */
	private void onAddressChanged(String s) throws Exception {
		loadSwitchAddressData();
		if (footer != null) {
			footer.setRecipient(s);
		}
	}

	/**
	 * Needs the header for the selected address id. The loading dialog shows on subscribe and is
	 * dismissed in doFinally, whether the call succeeds or fails. A null result is filtered out,
	 * so updateCollection is skipped. Errors go to the tagged consumer.
	 */
	private void loadSwitchAddressData() {
		if (header == null) {
			return;
		}
		addDisposable(OrderApi.getInstance().getSwitchAddressData(0, header.getSelectedAddressId(), sourceId, sourceCode)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.doOnSubscribe(disposable -> showLoadingSwitch(disposable))
				.observeOn(AndroidSchedulers.mainThread())
				.map(HttpResult::getResult)
				.compose(NonNullFilter.nonNullTransformer())
				.doOnNext(collection -> updateCollection(collection))
				.doOnError(e -> {
				})
				.doFinally(LoadingDialog.INSTANCE::dismiss)
				.subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderViewModel.class.getSimpleName() + "_get_switch_address_data_")));
	}

	/**
	 * Same dialog as showLoading; the parameter is unused.
	 */
	private void showLoadingSwitch(Disposable disposable) throws Exception {
		LoadingDialog.showById(getContext(), R.string.str_loading);
	}

	/**
	 * Reads the currencySymbol field, so it must run after onOrderDataLoaded sets it. The default
	 * selection and initial address id come from the loaded data.
	 */
	private UsePointsViewModel createPointsViewModel(AvailablePointsInfoEntity pointsInfoEntity) {
		UsePointsViewModel model = new UsePointsViewModel();
		model.setup(currencySymbol, sourceId, sourceCode, confirmOrderData.isUsePointsDefaultSelect(), pointsInfoEntity, confirmOrderData.getAddress().getId());
		model.setPointsCallback((pointsUsed, pointsUsedCny) -> onPointsChanged(pointsUsed, pointsUsedCny));
		return model;
	}

	/**
	 * Stores the amounts for submitOrder; the Float arguments are unboxed into the float fields.
	 */
	private void onPointsChanged(Float pointsUsed, Float pointsUsedCny) throws Exception {
		this.pointsUsed = pointsUsed;
		this.pointsUsedCny = pointsUsedCny;
	}

	/**
	 * Adjusts the layout, turns off load-more and the base loading view, starts the first load,
	 * then subscribes to the three bus events.
	 */
	@Override
	public void onViewBound(View view) {
		adjustBottomMargin();
		setLoadMoreEnabled(false);
		setLoadingVisible(false);
		loadOrderData();
		observeUseCoupon();
		observeUsePoints();
		observeAddressSelected();
	}

	/**
	 * Drops the layout's ABOVE rule and places the list with a fixed bottom margin instead.
	 */
	private void adjustBottomMargin() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getSmartRefreshLayout().getLayoutParams();
		layoutParams.removeRule(RelativeLayout.ABOVE);
		layoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_94);
		getSmartRefreshLayout().setLayoutParams(layoutParams);
	}

	/**
	 * Handled on the main thread with null events dropped and bound to the lifecycle. An exception
	 * in onCouponUsed ends this subscription through the error consumer.
	 */
	private void observeUseCoupon() {
		addDisposable(EventBus.getInstance().observe(OrderCouponUseEntity.class, "rx_event_order_use_coupon")
				.observeOn(AndroidSchedulers.mainThread())
				.compose(NonNullFilter.nonNullTransformer())
				.doOnNext(orderCouponUseEntity -> onCouponUsed(orderCouponUseEntity))
				.compose(RxVMLifecycle.bindToLifecycle(this))
				.subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderViewModel.class.getSimpleName() + "_initUseCouponObservable_")));
	}

	/**
	 * Same handling as the coupon observer, on the points tag; the error tag is shared with the
	 * coupon observer.
	 */
	private void observeUsePoints() {
		addDisposable(EventBus.getInstance().observe(OrderCouponUseEntity.class, "rx_event_order_use_points")
				.observeOn(AndroidSchedulers.mainThread())
				.compose(NonNullFilter.nonNullTransformer())
				.doOnNext(orderCouponUseEntity -> onPointsUsed(orderCouponUseEntity))
				.compose(RxVMLifecycle.bindToLifecycle(this))
				.subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderViewModel.class.getSimpleName() + "_initUseCouponObservable_")));
	}

	/**
	 * Address picks arriving on the bus lead only to the identity check.
	 */
	private void observeAddressSelected() {
		addDisposable(EventBus.getInstance().observe(AddressEntity.class, "rx_event_address_selected")
				.observeOn(AndroidSchedulers.mainThread())
				.compose(NonNullFilter.nonNullTransformer())
				.doOnNext(entity -> onAddressSelected(entity))
				.compose(RxVMLifecycle.bindToLifecycle(this))
				.subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
	}

	/**
	 * Skipped before data loads or when the data's verification flag is 0. The response body is
	 * not read; success and failure both only clear the loading flag.
	 */
	private void verifyIdCard(int addressId) {
		if (confirmOrderData == null || confirmOrderData.getVerifyIdCard() == 0) {
			return;
		}
		addDisposable(OrderApi.getInstance().isNeedIdentityVerify(addressId, confirmOrderData.getIdentityAuthType())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxVMLifecycle.bindToLifecycle(this))
				.subscribe(new Consumer<HttpResult>() {
					@Override
					public void accept(HttpResult httpResponse) throws Exception {
						loading.set(false);
					}
				}, e -> onLoadError(e)));
	}

	/**
	 * Checks run in order and the first failure toasts and stops. Identity checks apply only when
	 * the header's auth type is nonzero. The photo check fails only when the upload group is
	 * shown, both images are set and the upload is not marked done. With the limit switch on and
	 * tips present, the first press shows the notice and returns, and the next press submits.
	 */
	private void onSubmitClicked() {
		if (header.isAddressEmpty()) {
			showToast(R.string.please_add_a_shipping_address);
			return;
		}
		if (header.isAddressNotValid()) {
			showToast(R.string.str_address_invalid_order_hint);
			return;
		}
		if (header.isAddressFlagInvalid()) {
			showToast(R.string.str_address_not_support_gat);
			return;
		}
		if (header.identityAuthType != 0) {
			if (!header.identityVerified.get()) {
				showToast(R.string.please_verify_your_identity_card_number);
				return;
			}
			if (header.showUploadGroup.get() && (header.frontImageSet.get() && header.backImageSet.get()) && !header.identityPhotoUploaded.get()) {
				showToast(R.string.please_verify_your_identity_card_picture);
				return;
			}
		}
		if (bcLimitPending && confirmOrderData.isBcLimitSwitch() && !TextUtils.isEmpty(confirmOrderData.getBcLimitTips())) {
			showBcLimitDialog();
			bcLimitPending = false;
			return;
		}
		submitOrder();
	}

	/**
	 * Every validation toast is also reported to the tracker with the same text.
	 */
	private void showToast(int resId) {
		String msg = getString(resId);
		ToastUtils.showText(msg);
		SensorsTracker.trackSystemError(4, msg);
	}

	/**
	 * Sends the header's selected address, the current coupon source and the stored points
	 * amounts. A null result is filtered out, so onSubmitSuccess never sees null. Failures go
	 * through onSubmitError, and the loading dialog is always dismissed at the end.
	 */
	private void submitOrder() {
		addDisposable(OrderApi.getInstance().submitOrder(header.getSelectedAddressId(),
				sourceId, sourceCode, pointsUsed, pointsUsedCny)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.doOnSubscribe(disposable -> showLoading(disposable))
				.observeOn(AndroidSchedulers.mainThread())
				.map(HttpResult::getResult)
				.compose(NonNullFilter.nonNullTransformer())
				.doOnNext(entity -> onSubmitSuccess(entity))
				.doOnError(e -> onSubmitError(e))
				.doFinally(LoadingDialog.INSTANCE::dismiss)
				.subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderViewModel.class
						.getSimpleName() + "_submitOrder_")));
	}

	/**
	 * Its change listener replaces the source fields that later requests send.
	 */
	private SelectCouponViewModel createStockViewModel(int availableNum, String currencySymbol) {
		SelectCouponViewModel stockViewModel = new SelectCouponViewModel();
		stockViewModel.setAvailableCount(availableNum);
		stockViewModel.setCurrencySymbol(currencySymbol);
		stockViewModel.setChangeListener((couponId, sourceCode) -> onSourceChanged(couponId, sourceCode));
		return stockViewModel;
	}

	/**
	 * Later address switches and submissions send the new values; rows already set up keep theirs
	 * until set up again.
	 */
	private void onSourceChanged(String couponId, String sourceCode) throws Exception {
		sourceId = couponId;
		this.sourceCode = sourceCode;
	}

	/**
	 * Sends one event per cart item, each repeating the order-wide total. An exception stops the
	 * events for the remaining items.
	 */
	private void trackCheckoutView() {
		if (confirmOrderData != null) {
			try {
				for (ConfirmOrderStoreEntity store : confirmOrderData.getCart()) {
					for (ShopCartItemEntity item : store.getItems()) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("product_qty", item.getQty());

						jsonObject.put("grandtotal_cny", confirmOrderData.getCollection().getGrandTotalCny());

						jsonObject.put("product_id", item.getProductId());
						jsonObject.put("product_name", item.getName());
						jsonObject.put("currency_code", confirmOrderData.getCurrencySymbol());
						jsonObject.put("product_price", item.getFinalPrice());
						jsonObject.put("product_price_cny", PriceUtils.format(item.getFinalPriceCny()));
						SensorsTracker.trackSubmitOrderItem(jsonObject);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Counts lines and units across all stores: two stores holding items of quantity 2 and 1, and
	 * 3, give item_count 3 and product_qty 6. Some amounts go through PriceUtils.format and others
	 * are sent raw.
	 */
	private void trackOrderPlaced(String orderNum) {
		if (confirmOrderData != null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("order_id", orderNum);

				int productQty = 0;
				int itemCount = 0;
				for (ConfirmOrderStoreEntity store : confirmOrderData.getCart()) {
					List<ShopCartItemEntity> items = store.getItems();
					itemCount += items.size();
					for (ShopCartItemEntity item : items) {
						productQty += item.getQty();
					}
				}
				jsonObject.put("product_qty", productQty);
				jsonObject.put("item_count", itemCount);

				jsonObject.put("currency_code", confirmOrderData.getCurrencySymbol());
				ConfirmOrderCollectionEntity collection = confirmOrderData.getCollection();
				jsonObject.put("subtotal", collection.getSubTotal());
				jsonObject.put("tax_amount", collection.getTaxAmount());
				jsonObject.put("shipping_amount", PriceUtils.format(collection.getShippingAmount()));
				jsonObject.put("discount_amount", PriceUtils.format(collection.getDiscountAmount()));
				jsonObject.put("grandtotal", collection.getGrandTotal());
				jsonObject.put("subtotal_cny", PriceUtils.format(collection.getSubTotalCny()));
				jsonObject.put("tax_amount_cny", PriceUtils.format(collection.getTaxAmountCny()));
				jsonObject.put("shipping_amount_cny", PriceUtils.format(collection.getShippingAmountCny()));
				jsonObject.put("discount_amount_cny", PriceUtils.format(collection.getDiscountAmountCny()));
				jsonObject.put("grandtotal_cny", collection.getGrandTotalCny());

				// The receiving address comes from the header row; its fields are omitted when it
				// is null.
				ConfirmOrderAddressEntity addressEntity = header.getAddress();
				if (addressEntity != null) {
					jsonObject.put("receive_region", addressEntity.getRegion());
					jsonObject.put("receive_city", addressEntity.getCity());
					jsonObject.put("receive_county", addressEntity.getCounty());
					jsonObject.put("receive_postcode", addressEntity.getPostCode());
				}
				SensorsTracker.trackViewGenerateOrderPage(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Sends one event per cart item. Search and recommendation fields come from the product's
	 * cached properties, and a fresh default table stands in when none is cached. The
	 * recommendation fields are added only when the table's fromRecommend is true; otherwise only
	 * from_recommend false is sent.
	 */
	private void trackOrderProducts(String orderId) {
		if (confirmOrderData != null) {
			try {
				for (ConfirmOrderStoreEntity store : confirmOrderData.getCart()) {
					for (ShopCartItemEntity item : store.getItems()) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("order_id", orderId);
						jsonObject.put("product_qty", item.getQty());
						jsonObject.put("grandtotal_cny", confirmOrderData.getCollection().getGrandTotalCny());
						SensorsDataProductPropertyTable table = ProductPropertyCache.getInstance().getProductProperty(item.getProductId());
						if (table == null) {
							table = new SensorsDataProductPropertyTable();
						}
						jsonObject.put("from_search", table.fromSearch);
						if (table.fromSearch) {
							jsonObject.put("search_keyword", table.searchKeyword);
							jsonObject.put("search_page_num", table.searchPageNum);
							jsonObject.put("search_result_num", table.searchResultNum);
							jsonObject.put("is_first_search", table.isFirstSearch);
							jsonObject.put("search_filter", table.searchFilter);
						}
						jsonObject.put("product_id", item.getProductId());
						jsonObject.put("currency_code", confirmOrderData.getCurrencySymbol());
						jsonObject.put("product_price", item.getFinalPrice());
						jsonObject.put("product_price_cny", PriceUtils.format(item.getFinalPriceCny()));
						ConfirmOrderAddressEntity addressEntity = header.getAddress();
						if (addressEntity != null) {
							jsonObject.put("receive_region", addressEntity.getRegion());
							jsonObject.put("receive_city", addressEntity.getCity());
							jsonObject.put("receive_county", addressEntity.getCounty());
							jsonObject.put("receive_postcode", addressEntity.getPostCode());
						}
						if (table.fromRecommend) {
							jsonObject.put("from_recommend", true);
							jsonObject.put("recommend_id", table.recommendId);
							jsonObject.put("recommend_source", table.recommendSource);
							jsonObject.put("recommend_mark", table.recommendMark);
							jsonObject.put("recommend_source_type", table.recommendSourceType);
							jsonObject.put("recommend_source_id", table.recommendSourceId);
						} else {
							jsonObject.put("from_recommend", false);
						}
						SensorsTracker.trackViewGenerateOrderItem(jsonObject);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
