/*
 * Lets the user pick coupons from two tabs, available and unavailable, inside a pager with a tab
 * bar. Selection state lives in selectedCouponIds. Each coupon-click event from the event bus
 * edits that list, joins it into couponIds and reloads the list from the server, which then
 * refreshes both tabs and the saving bar. When the available group reports a confirmed selection,
 * the code applies the coupons, or cancels the ones already applied. Theme flags decide whether
 * this goes through the cart call, the order call or both. Success posts result events and
 * finishes the activity. onViewBound must create the pager before the tab layout, because the tab
 * builder reads the pager's ViewPager.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.CouponListModel;
import com.zalrimex.app.api2.CouponRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.CardFooterBinding;
import com.zalrimex.app.entity.OrderCouponEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.flashsale.CouponListViewModel;
import com.zalrimex.app.item.CommonTabItem;

import text.span.builder.CouponText;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UseCouponViewModel
    extends BaseViewModel<ActivityInterface<CardFooterBinding>> {

  private CouponListViewModel availableGroup;
  private CouponListViewModel unavailableGroup;
  private ReusableViewPagerModel couponAdapter;
  /**
   * Comma-joined ids sent with sourceType on every reload. It starts as the ids passed in and then
   * follows each click.
   */
  private String couponIds;
  /**
   * The ids last sent to the apply calls: either the server's best ids or the available group's
   * own selection.
   */
  private String couponIdsParam;
  /**
   * Becomes "" when no ids are selected and "coupon_id" otherwise, as the list request expects.
   */
  private String sourceType;
  /**
   * Ids the page opened with, never changed afterwards. When the user clears every selection, a
   * non-empty value here means an applied coupon must be cancelled; an empty value means the page
   * simply closes.
   */
  private String initialCouponIds;
  /**
   * Set by reloadWithSelection and consumed by the next successful load, which then replaces the
   * selection with the best ids.
   */
  private boolean autoSelectPending;
  private TabViewModel tabPager;
  private CouponListModel couponList;
  /**
   * The entity from the latest click, kept so a failed reload can undo that click's edit. A
   * successful load sets it back to null.
   */
  private OrderCouponEntity selectedOrderCoupon;
  private List<Long> selectedCouponIds = new ArrayList<>();

  public UseCouponViewModel(String sourceType, String couponIds) {
    this.sourceType = sourceType;
    this.couponIds = couponIds;
    this.initialCouponIds = couponIds;
  }

  /**
   * Joins the server's best ids with commas and no trailing comma, for example [3, 7, 9] becomes
   * "3,7,9". It returns "" when no list has loaded yet or the best list is null or empty.
   */
  private String bestCouponIds() {
    if (couponList == null || couponList.getBest_coupon_ids() == null || couponList.getBest_coupon_ids().isEmpty()) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < couponList.getBest_coupon_ids().size(); i++) {
      if (i != couponList.getBest_coupon_ids().size() - 1) {
        builder.append(couponList.getBest_coupon_ids().get(i) + ",");
      } else {
        builder.append(couponList.getBest_coupon_ids().get(i));
      }
    }
    return builder.toString();
  }

  /**
   * Page 0 is the available group, which reports selection changes. Page 1 is the unavailable
   * group, which gets no callback. Tab indexes and updateSavingVisibility rely on this order.
   */
  private ReusableViewPagerModel createGroupAdapter() {
    availableGroup = new CouponListViewModel(true, () -> onCouponSelectionChanged());
    unavailableGroup = new CouponListViewModel(false, null);
    List tabs = Arrays.asList(availableGroup, unavailableGroup);
    return new ReusableViewPagerModel(tabs);
  }

  private FrameLayout getTabContainer() {
    return getViewInterface().getBinding().footerContainer;
  }

  private CommonTabItem createTabItem(ObservableField<String> field, boolean selected) {
    CommonTabItem item = new CommonTabItem(field);
    item.setTextColor(ResourceHelper.getColor(R.color.color_333333));
    item.setIndicatorColor(ThemeManager.getInstance().getMainColor());
    item.setSelected(selected);
    return item;
  }

  /**
   * Both titles start at a count of 0 and are updated with the list sizes in onCouponsLoaded.
   */
  private ObservableField<String> availableTitle =
      new ObservableField<>(ResourceHelper.getFormattedString(R.string.str_available_coupon, 0));

  private ObservableField<String> unavailableTitle =
      new ObservableField<>(ResourceHelper.getFormattedString(R.string.str_unavailable_coupon, 0));

  private TabViewModel createTabLayout() {

    TabViewModel.TabViewModelBuilder builder =
        new TabViewModel.TabViewModelBuilder(this);

    builder.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_44));

    builder.setSmoothScroll(true);

    builder.setShowUnderline(true);

    // Links the tabs to the coupon pager, which is why couponAdapter must already exist when this
    // runs.
    builder.setViewPager(couponAdapter.getViewPager());

    builder.setIndicatorVisible(true);

    builder.setScrollable(true);

    builder.setTabWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));

    builder.setIndicatorPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));

    builder.setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));

    builder.setIndicatorColors(ThemeManager.getInstance().getMainColor());

    builder.addTab(createTabItem(availableTitle, true));

    builder.addTab(createTabItem(unavailableTitle, false));

    builder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Assumes exactly the two tabs added above. Only the tab at the chosen position stays
        // marked, and the saving bar is allowed only on position 0, the available tab.
        for (int i = 0; i < 2; i++) {
          CommonTabItem item = (CommonTabItem) tabPager.getPage(i);
          if (i == position) {
            item.setSelected(true);
          } else {
            item.setSelected(false);
          }
          updateSavingVisibility(position);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    return builder.build();
  }

  @Override public int getItemLayoutId() {
    return R.layout.activity_use_coupon;
  }

  /**
   * Order matters here. The pager is built before the tab layout that reads it. The click observer
   * is registered before the first load, so no refresh event is missed. The first load passes
   * true, which seeds the selection from the server.
   */
  @Override public void onViewBound(View view) {
    ViewPagerBinder.bind(getViewInterface().getBinding().footerAction,
        this, createTitleBar());
    couponAdapter = createGroupAdapter();
    ViewPagerBinder.bind(getViewInterface().getBinding().footerIcon,
        this, couponAdapter);
    tabPager = createTabLayout();
    ViewPagerBinder.bind(getTabContainer(), this, tabPager);
    observeCouponRefresh();
    loadCoupons(true);
  }

  private void observeCouponRefresh() {
    addDisposable(EventBus.getInstance().observe(OrderCouponEntity.class, "rx_event_refresh_coupon_list")
        .observeOn(AndroidSchedulers.mainThread())
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(entity -> onCouponClicked(entity))
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_initSelectCouponObserver_")));
  }

  private void onCouponClicked(OrderCouponEntity entity) throws Exception {
    // Once 20 ids are held, a click that would add another only shows the limit toast and does not
    // reload.
    if (entity != null && !entity.isSelected() && entity.getIsSupportMulti() != 0
        && selectedCouponIds.size() >= 20) {
      ToastUtils.showResText(R.string.str_up_to_20_coupons_can_be_used_at_a_time);
      return;
    }
    // isSelected is the coupon's state before this click. A selected coupon is being unselected
    // and an unselected one is being added.
    if (entity != null) {
      selectedOrderCoupon = entity;
      if (entity.isSelected()) {
        // Wrapping in Long makes remove match by value; a plain int would remove by index.
        selectedCouponIds.remove(Long.valueOf(entity.getCouponId()));
      } else {
        // A coupon that does not support combining replaces the whole selection. For example, with
        // [5, 8] selected, clicking such a coupon 4 leaves [4], while clicking a combinable coupon
        // 12 gives [5, 8, 12].
        if (entity.getIsSupportMulti() == 0) {
          selectedCouponIds.clear();
        }
        selectedCouponIds.add(Long.valueOf(entity.getCouponId()));
      }
      couponIds = joinSelectedIds();
      // An empty join, after the last id is removed, clears sourceType so the reload asks for the
      // list without any selection.
      sourceType = TextUtils.isEmpty(couponIds) ? "" : "coupon_id";
    }
    loadCoupons(false);
  }

  private void showLoadingOnOrderUse(Disposable disposable) throws Exception {
    LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
  }

  private void onOrderCouponUsed(OrderCouponUseEntity result) throws Exception {
    EventBus.getInstance().post(result, "rx_event_select_coupon_order");
    EventBus.getInstance().post(result, "rx_event_order_use_coupon");
    LoadingDialog.INSTANCE.dismiss();
    getViewInterface().getActivity().finish();
  }

  private void showLoadingOnUseCoupon(Disposable disposable) throws Exception {
    LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
  }

  private void onCartCouponUsed(ShopCartDataEnttiy newBeen) throws Exception {
    EventBus.getInstance().post(newBeen, "rx_event_select_coupon");
    EventBus.getInstance().post(newBeen, "rx_event_update_cart");
    LoadingDialog.INSTANCE.dismiss();
    getViewInterface().getActivity().finish();
  }

  /**
   * Shows the loading dialog on subscribe, drops null results, then posts both order events and
   * finishes. doFinally also dismisses the dialog on error.
   */
  private void orderUseCoupon(String couponIds) {
    addDisposable(CouponRepository.getInstance()
        .orderUseCoupon("coupon_id", couponIds)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoadingOnOrderUse(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .map(HttpResult::getResult)
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(entity -> onOrderCouponUsed(entity))
        .doFinally(LoadingDialog.INSTANCE::dismiss)
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_orderUseCoupon_")));
  }

  private void useCoupon(String couponIds) {
    addDisposable(CouponRepository.getInstance()
        .useCoupon("coupon_id", couponIds)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoadingOnUseCoupon(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .map(HttpResult::getResult)
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(newBeen -> onCartCouponUsed(newBeen))
        .doFinally(LoadingDialog.INSTANCE::dismiss)
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_useCoupon_")));
  }

  /**
   * Cancels the order-side coupon. Here the dialog is dismissed by the success handler or by
   * doOnError, not by doFinally.
   */
  private void cancelOrderCoupon() {
    addDisposable(CouponRepository.getInstance().orderCancelCoupon()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoadingOnCancelOrder(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .map(HttpResult::getResult)
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(entity -> onOrderCouponCancelled(entity))
        .doOnError(throwable -> LoadingDialog.INSTANCE.dismiss())
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_cancelOrderUseCoupon_")));
  }

  private void showLoadingOnCancelOrder(Disposable disposable) throws Exception {
    LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
  }

  private void onOrderCouponCancelled(OrderCouponUseEntity result) throws Exception {
    EventBus.getInstance().post(result, "rx_event_cancel_use_coupon_order");
    EventBus.getInstance().post(result, "rx_event_order_use_coupon");
    LoadingDialog.INSTANCE.dismiss();
    getViewInterface().getActivity().finish();
  }

  private void onCartCouponCancelled(ShopCartDataEnttiy newBeen) throws Exception {
    EventBus.getInstance().post(newBeen, "rx_event_cancel_use_coupon");
    EventBus.getInstance().post(newBeen, "rx_event_update_cart");
    LoadingDialog.INSTANCE.dismiss();
    getViewInterface().getActivity().finish();
  }

  private void cancelCartCoupon() {
    addDisposable(CouponRepository.getInstance().cancelCouponUse()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoadingOnCancelCart(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .map(HttpResult::getResult)
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(newBeen -> onCartCouponCancelled(newBeen))
        .doOnError(throwable -> LoadingDialog.INSTANCE.dismiss())
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_cancelCartCouponUse_")));
  }

  private void showLoadingOnCancelCart(Disposable disposable) throws Exception {
    LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
  }

  /**
   * An empty selection goes one of two ways. If the page opened with ids, the applied coupons are
   * cancelled; otherwise the page closes without a request. A non-empty selection is applied
   * instead. Either way, both the cart and the order flags are checked separately, so with both
   * on, two requests run.
   */
  private void onCouponSelectionChanged() {
    if (TextUtils.isEmpty(availableGroup.getSelectedCouponIds())) {
      if (!TextUtils.isEmpty(initialCouponIds)) {
        if (ThemeManager.getInstance().isCartCouponEnabled()) {
          cancelCartCoupon();
        }
        if (ThemeManager.getInstance().isCouponDisplayPageTwo()) {
          cancelOrderCoupon();
        }
      } else {
        getViewInterface().getActivity().finish();
      }
    } else {
      // When the server marks its best combination as chosen, the best ids are sent instead of the
      // group's own selection string.
      if (couponList != null && couponList.is_best_coupon()) {
        couponIdsParam = bestCouponIds();
      } else {
        couponIdsParam = availableGroup.getSelectedCouponIds();
      }
      if (ThemeManager.getInstance().isCartCouponEnabled()) {
        useCoupon(couponIdsParam);
      }
      if (ThemeManager.getInstance().isCouponDisplayPageTwo()) {
        orderUseCoupon(couponIdsParam);
      }
    }
  }

  /**
   * Seeds the selection from the coupons the server marks selected. It is called only on the first
   * load, so ids are not added twice later.
   */
  private void selectAvailableCoupons(List<OrderCouponEntity> list) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).isSelected()) {
        selectedCouponIds.add(Long.valueOf(list.get(i).getCouponId()));
      }
    }
  }

  /**
   * Undoes the last click using its pre-click state. A coupon that was selected had been removed,
   * so it is added back; one that was not selected had been added, so it is removed. Ids cleared
   * by a non-combinable click are not restored.
   */
  private void revertSelection(Throwable throwable) throws Exception {
    if (selectedOrderCoupon != null) {
      if (selectedOrderCoupon.isSelected()) {
        selectedCouponIds.add(Long.valueOf(selectedOrderCoupon.getCouponId()));
      } else {
        selectedCouponIds.remove(Long.valueOf(selectedOrderCoupon.getCouponId()));
      }
      selectedOrderCoupon = null;
    }
  }

  private void onCouponsLoaded(boolean logPage, CouponListModel couponList) throws Exception {
    // The click is now confirmed, so a later failure must not revert it.
    selectedOrderCoupon = null;
    if (autoSelectPending) {
      autoSelectPending = false;
      // Copies the best ids so later edits do not change the model's own list. A null best list
      // gives an empty selection.
      selectedCouponIds = couponList.getBest_coupon_ids() == null
          ? new ArrayList<>() : new ArrayList<>(couponList.getBest_coupon_ids());
      ToastUtils.showResText(R.string.str_recommended_offers_have_been_selected);
    }
    this.couponList = couponList;
    // A null list leaves that tab's count and coupons as they were.
    if (couponList.getAvailable() != null) {
      availableTitle.set(getFormattedString(R.string.str_available_coupon, couponList.getAvailable().size()));
      List<OrderCouponEntity> orderCouponEntities = couponList.getAvailable();
      availableGroup.setCoupons(orderCouponEntities, logPage);
      // Selected coupons are read back only on the first load. Later loads keep the list that the
      // clicks maintain.
      if (logPage) {
        selectAvailableCoupons(orderCouponEntities);
      }
    }
    if (couponList.getUnavailable() != null) {
      unavailableTitle.set(getFormattedString(R.string.str_unavailable_coupon, couponList.getUnavailable().size()));
      List<OrderCouponEntity> orderCouponEntities = couponList.getUnavailable();
      unavailableGroup.setCoupons(orderCouponEntities, logPage);
    }

    updateSavingText(couponList);
  }

  private void loadCoupons(boolean logPage) {
    // Sends the current sourceType and couponIds. A null result is dropped without updating
    // anything, and any error reverts the last click before the tagged consumer handles it.
    addDisposable(CouponRepository.getInstance()
        .getCouponListByDerate(sourceType, couponIds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(HttpResult::getResult)
        .compose(NonNullFilter.nonNullTransformer())
        .doOnNext(couponList -> onCouponsLoaded(logPage, couponList))
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .doOnError(throwable -> revertSelection(throwable))
        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UseCouponViewModel.class.getSimpleName() + "_getOrderCoupons_")));
  }

  private IncludeHeaderModel createTitleBar() {
    IncludeHeaderModel.HeaderBuilder headerBuilder =
        new IncludeHeaderModel.HeaderBuilder();

    TitleBarModel.BackButtonModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());

    headerBuilder.addLeftItem(backButton);

    TitleBarModel.NumberedTitleModel title = new TitleBarModel.NumberedTitleModel(getString(R.string.str_use_coupon));

    headerBuilder.addRightItem(title);

    headerBuilder.setTitleVisible(false);

    return headerBuilder.build();
  }

  /**
   * Same joining as bestCouponIds. An empty selection gives "" and one id gives just that id.
   */
  private String joinSelectedIds() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < selectedCouponIds.size(); i++) {
      if (i != selectedCouponIds.size() - 1) {
        builder.append(selectedCouponIds.get(i) + ",");
      } else {
        builder.append(selectedCouponIds.get(i));
      }
    }
    return builder.toString();
  }

  public Drawable createBackground() {
    return DrawableFactory.createSolidCornerPressDrawable(
        ThemeManager.getInstance().getMainColor(),
        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14));
  }

  /**
   * Asks the server for the list with its best ids applied. When that load succeeds,
   * onCouponsLoaded adopts those ids as the selection and shows the recommended-offers toast.
   */
  public void reloadWithSelection() {
    sourceType = "coupon_id";
    couponIds = bestCouponIds();
    autoSelectPending = true;
    loadCoupons(false);
  }

  public ObservableField<CouponText> saveTip = new ObservableField<>();
  public ObservableBoolean isBestCoupon = new ObservableBoolean(false);
  public ObservableBoolean showSaving = new ObservableBoolean(true);

  /**
   * Appends tipText as plain text, then amount with a span in the theme's promotion colour.
   */
  private CouponText buildSavingTip(String tipText, String amount) {
    CouponText couponText = new CouponText();
    couponText.append(tipText);
    couponText.appendWithSpan(amount, () -> {
      return new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor());
    });
    return couponText;
  }

  private void updateSavingText(CouponListModel couponList) {
    // A missing or empty available list hides the saving bar.
    if (couponList == null || couponList.getAvailable() == null || couponList.getAvailable().isEmpty()) {
      showSaving.set(false);
      return;
    }
    // Only a positive saving shows the bar. A zero or negative value hides it even when coupons
    // are available.
    if (couponList.getCoupon_save().doubleValue() > 0) {
      isBestCoupon.set(couponList.is_best_coupon());
      showSaving.set(true);
      // The amount ends tipText and is highlighted there.
      String tipText = couponList.getTips() +
          couponList.getCurrency_symbol() +
          PriceFormatter.formatPrice(couponList.getCoupon_save().doubleValue());
      saveTip.set(buildSavingTip(tipText, couponList.getCurrency_symbol() +
          PriceFormatter.formatPrice(couponList.getCoupon_save().doubleValue())));
    } else {
      showSaving.set(false);
    }
  }

  /**
   * Repeats updateSavingText's conditions and adds the current tab. The bar shows only on tab 0,
   * with a loaded list, a positive saving and a non-empty available list.
   */
  private void updateSavingVisibility(int position) {
    if (position == 0 && couponList != null &&
        couponList.getCoupon_save().doubleValue() > 0 &&
        couponList.getAvailable() != null && !couponList.getAvailable().isEmpty()) {
      showSaving.set(true);
    } else {
      showSaving.set(false);
    }
  }

}
