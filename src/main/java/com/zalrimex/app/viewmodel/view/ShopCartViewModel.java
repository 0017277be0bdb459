/*
 * Drives the shopping cart screen: it loads the cart from the repository, turns the response into
 * an ordered list of row view models for the recycler adapter, and keeps the sticky footer, coupon
 * header and store coupon dialog in step with the latest cart data. Cart loads come from lazy
 * loading, pull-to-refresh, error retry and event bus messages for cart refresh, cart update,
 * order submission and login. The shared cartData field is replaced on each load, and per-group
 * tip rows are reused across rebuilds. Checkout runs from the footer pay callback through the
 * pay-together check and the optimal coupon dialog, then a login check and a server cart
 * verification before the confirm order screen opens.
 */
package com.zalrimex.app.viewmodel.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.CartPromotionViewModel;
import com.zalrimex.app.item.CartStoreFooterViewModel;
import com.zalrimex.app.item.FreeSampleItem;
import com.zalrimex.app.item.FreightPromotionItem;
import com.zalrimex.app.item.SelectCouponViewModel;
import com.zalrimex.app.item.ShopCartExpireItem;
import com.zalrimex.app.item.ShopCartGiftViewModel;
import com.zalrimex.app.item.ShopCartProductItem;
import com.zalrimex.app.item.ShopCartStoreTitleViewModel;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartGiftItemEntity;
import com.zalrimex.app.entity.ShopCartGroupEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.entity.ShopCartPromotionItemEntity;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.entity.StoreCouponsGroup;
import com.zalrimex.app.api3.CartManager;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ConfirmOrderActivity;
import com.zalrimex.app.dialog.CouponListDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.ShopLineDialog;
import com.zalrimex.app.m.popup.ShopCartPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.base.viewmodel.BaseLazyHFSRecyclerVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.span.builder.CouponText;

public class ShopCartViewModel extends BaseLazyHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>> {

    /**
     * 购物车原始数据，供各处缓存引用
     */
    private ShopCartDataEnttiy cartData;
    /**
     * 购物车全局提示视图，复用同一实例
     */
    private CartTipViewModel cartTipsItem;
    /**
     * 选择优惠券头部，包含选中状态，切换时需要保持同一实例
     */
    private SelectCouponViewModel couponHeader;
    /**
     * 购物车底部区域（合计、结算按钮）
     */
    private ShopCartFooterViewModel cartFooter;
    /**
     * 优惠券列表弹窗
     */
    private CouponListDialog couponDialog;
    /**
     * 进入确认订单页时携带的标记
     */
    boolean pendingConfirmOrder;

    /**
     * Returns true, after showing a toast, when the cart does not allow paying together and at
     * least two groups contain checked products. For example, with three groups where only the
     * first and third have checked items, the loop sets the flag on the first and returns true on
     * the third. With a single group, or with pay-together allowed, it returns false at once.
     */
    private boolean isPayTogetherBlocked() {
        if (cartData.isPayTogether()) {
            return false;
        }

        if (cartData.getGroup() == null || cartData.getGroup().size() <= 1) {
            return false;
        }

        boolean purchasedTogether = false;
        for (ShopCartGroupEntity groupEntity : cartData.getGroup()) {
            if (!groupEntity.isContainCheckedProduct()) {
                continue;
            }

            // Being here a second time means an earlier group already had checked products, so the
            // two stores would be paid in one order.
            if (purchasedTogether) {
                ToastUtils.showResText(R.string.str_unable_pay_together_hint);
                return true;
            }

            purchasedTogether = true;
        }
        return false;
    }

    /**
     * 错误视图重试：显示加载中并重新拉取购物车
     */
    private void reloadWithLoading() {
        // The loading view is shown before the request so the error view is replaced while the
        // retry runs.
        showLoadingView();
        loadCartData();
    }

    private void resetFooterState() {
        // Used as the popup dismiss listener so the footer leaves its loading state when the
        // detail popup closes.
        cartFooter.setLoading(false);
    }

    private void showDetailPopup() {
        ShopCartPopup popup = new ShopCartPopup(getContext(), cartData);
        popup.setOnDismissListener(this::resetFooterState);
        // Anchored to the footer view and filling the window, so the popup covers the cart list.
        popup.showAtLocation(getFooterView(), Gravity.FILL, 0, 0);
    }

    /**
     * 点击结算：优先处理弹窗，最终走向 [openConfirmOrder]
     *
     * @param isUseOptimalCoupon 需要使用的优惠券占位（>0 时弹窗提示）
     */
    private void onOptimalCouponSelected(Integer isUseOptimalCoupon) throws Exception {
        // Checkout stops here without opening anything when several stores are checked and cannot
        // be paid together.
        if (isPayTogetherBlocked()) return;
        // Cleared first so a flag left over from an earlier checkout attempt does not reach the
        // confirm order screen.
        pendingConfirmOrder = false;
        if (ThemeManager.getInstance().isCouponEnabled()) {
            // A positive value means an optimal coupon is available, and its value picks the
            // dialog button text in showOptimalCouponDialog.
            boolean hasOptimalCoupon = isUseOptimalCoupon > 0;
            if (hasOptimalCoupon) {
                showOptimalCouponDialog(isUseOptimalCoupon);
                return;
            }
        } else {
            // 未开启优惠券时直接标记
            pendingConfirmOrder = true;
        }
        // Reached when coupons are disabled, or when they are enabled and no optimal coupon is
        // offered.
        openConfirmOrder();
    }


    private void showGroupDialog(ShopCartGroupEntity groupEntity, boolean isShowShippingFeeInCart, boolean isShowTax) throws Exception {
        // Shows this group's shop lines with the cart currency symbol, using the same shipping fee
        // and tax display flags as the group footer.
        ShopLineDialog dialog = new ShopLineDialog(getContext(), groupEntity.getGroupId(), groupEntity.getShopLines(), cartData.getCurrencySymbol(), isShowShippingFeeInCart, isShowTax);
        dialog.show();
    }

    /**
     * 解析购物车列表数据
     */
    private List parseCartResult(HttpResult<ShopCartDataEnttiy> httpResult) throws Exception {
        // Must run before cartData is replaced, because it compares the previous cart's free
        // sample state with the incoming one.
        checkFreeSampleChange(httpResult.getResult());
        cartData = httpResult.getResult();
        return buildCartItems();
    }

    /**
     * Runs from doOnError in loadCartData, so the error view appears and the pull-to-refresh
     * spinner stops even though the stream ends with an error.
     */
    private void onCartLoadError(Throwable throwable) throws Exception {
        showErrorView();
        getSmartRefreshLayout().finishRefresh();
        if (cartData != null) {
            // Clears the global tip on the cached cart so a rebuild from this data does not show
            // an old message.
            cartData.setCartTips("");
        }
        // The checkout footer is hidden while the error view is shown.
        getFooterView().setVisibility(View.GONE);
    }

    private void onLoginEvent(String content) throws Exception {
        // The login observer is not bound to the view model lifecycle, so this check stops the
        // handler from acting while the view is not attached.
        if (!isAttached())
            return;
        // 根据登录前意图恢复对应操作：结算登录走下单页，其他登录刷新购物车
        if (UserSession.getInstance().isLoggedIn()) {
            String jumpTarget = UserSession.getInstance().jumpTarget;
            // "to_settle" is the target passed by checkLoginAndSettle, so a login started from
            // checkout resumes settlement instead of refreshing.
            if (jumpTarget.equals("to_settle")) {
                openConfirmOrder();
            } else {
                getSmartRefreshLayout().autoRefresh();
            }
        }

    }

    private void onCartRefreshEvent(String eventTag) throws Exception {
        // Resets the coupon selection, refreshes the cart count and reloads the full cart.
        refreshAllCart();
    }

    /**
     * 提交订单后重新拉取购物车，并跳过下一次免费小样比对
     *
     * @param target 事件携带目标
     */
    private void onSubmitOrderEvent(String target) throws Exception {
        // The flag is consumed by the next checkFreeSampleChange call that gets past its first
        // guard, so the free sample warning is not shown for the cart reload that follows an
        // order.
        skipFreeSampleCheck = true;
        refreshAllCart();
    }

    private List parseUpdatedCart(ShopCartDataEnttiy data) throws Exception {
        // Same order as parseCartResult: the free sample comparison needs the old cartData before
        // it is overwritten.
        checkFreeSampleChange(data);
        cartData = data;
        return buildCartItems();
    }

    /**
     * 标记本次刷新跳过 [checkFreeSampleChange] 比对，配合 [onSubmitOrderEvent] 使用
     */
    private boolean skipFreeSampleCheck = false;

    /**
     * Warns when the previous cart met the free sample condition and had at least one checked
     * gift, but the incoming cart has a free sample that no longer meets it. For example, old
     * state met=true with one checked gift and new state met=false shows the toast; old state
     * met=true with no checked gift shows nothing.
     */
    private void checkFreeSampleChange(ShopCartDataEnttiy data){
        // The skip flag is left set when there is no previous free sample, so it waits for a later
        // comparison that gets past this guard.
        if (cartData == null || cartData.getFreeSample() == null) return;

        // One-shot flag: it is reset here so only a single comparison is skipped.
        if (skipFreeSampleCheck) {
            skipFreeSampleCheck = false;
            return;
        }

        boolean hasSelectedGift = false;
        for (ShopCartGiftItemEntity item : cartData.getFreeSample().getItems()) {
            if (item.isChecked()) {
                hasSelectedGift = true;
                break;
            }
        }
        // 原满足条件且已选赠品, 现在不满足条件
        if (cartData.getFreeSample().isMeetCondition() && hasSelectedGift &&
                data.getFreeSample() != null && !data.getFreeSample().isMeetCondition()) {
            ToastUtils.showResText(R.string.str_free_sample_not_meet);
        }
    }

    /**
     * 为每个购物车项创建一个对应的 ViewModel
     */
    private List<BaseViewModel> buildCartItems() {
        // Row order is global tip, then per group: spacer, top tip, store header, store promotion
        // label, promotion rows with their items and gifts, typed items, error tip, store footer,
        // bottom tip. After all groups come the free sample section, coupon header, failed items
        // and amount summary. A cart with no groups gets the empty view and failed items instead.
        // Every non-empty result ends with a spacer.
        List<BaseViewModel> viewModels = new ArrayList<>();

        // An empty or missing cart gives an empty list; applyCartList then clears the adapter
        // instead of showing these rows.
        if (cartData == null || cartData.isEmpty()) {
            return viewModels;
        }

        if (CollectionUtils.isNotEmpty(cartData.getGroup())) {
            if (StringUtils.isNotEmpty(cartData.getCartTips())) {
                viewModels.add(getCartTipsItem());
            }
            for (ShopCartGroupEntity group : cartData.getGroup()) {
                viewModels.add(createSpaceItem(R.dimen.dp_12));
                if (StringUtils.isNotEmpty(group.getTopTips())) {
                    // Top tips are cached by group id, so the same row instance is reused with
                    // updated text on each rebuild.
                    CartTipViewModel topTip = getOrCreateTip(group.getGroupId(), group.getTopTips(), topTipsCache, true);
                    viewModels.add(topTip);
                }
                viewModels.add(createGroupHeader(group, cartData.isStoreNameRedirectDetail()));
                // add group标签
                if (group.getStorePromotion() != null) {
                    // The store promotion row is added only when both its label and its tips are
                    // non-empty.
                    if (!TextUtils.isEmpty(group.getStorePromotion().getLabel()) && !TextUtils.isEmpty(group.getStorePromotion().getTips())) {
                        viewModels.add(new FreightPromotionItem(group.getStorePromotion()));
                    }
                }
                // Collects items with a type name from every promotion in this group; they are
                // shown together after all promotion blocks, not under the promotion they came
                // from.
                List<ShopCartItemEntity> promotionItems = new ArrayList<>();
                for (ShopCartPromotionItemEntity groupPromotion : group.getGroupPromotionItems()) {

                    CartPromotionViewModel promotionItem = null;

                    // A promotion without both a label and tips gets no header row, and
                    // promotionItem stays null, so no gift ids are attached to it below.
                    if (StringUtils.isNotEmpty(groupPromotion.getLabel()) && StringUtils.isNotEmpty(groupPromotion.getTips())) {

                        promotionItem = new CartPromotionViewModel(groupPromotion, cartData.getCurrencySymbol());
                        viewModels.add(promotionItem);
                    }

                    List<ShopCartGiftItemEntity> giftEntities = collectCheckedGifts(groupPromotion);
                    boolean hasGifts = !giftEntities.isEmpty();
                    List<ShopCartItemEntity> regularItems = new ArrayList<>();
                    for (int i = 0; i < groupPromotion.getItems().size(); i++) {
                        ShopCartItemEntity item = groupPromotion.getItems().get(i);
                        // Items without a type name are listed directly under their promotion;
                        // items with one are deferred to promotionItems.
                        if (TextUtils.isEmpty(item.getTypeName())) {
                            regularItems.add(item);
                        } else {
                            promotionItems.add(item);
                        }
                    }

                    for (int i = 0; i < regularItems.size(); i++) {
                        // A regular item shows a divider unless it is the last row of its block.
                        // Deferred typed items already collected or checked gifts below count as
                        // following rows. For example, with three regular items, no gifts and
                        // nothing deferred, the dividers are true, true, false.
                        boolean hasMoreItems = promotionItems.size() > 0 || hasGifts || i < regularItems.size() - 1;
                        viewModels.add(createCartItem(cartData.getUserLevelTitle(), group.getGroupId(), -1, regularItems.get(i), hasMoreItems));
                    }
                    // 免费赠品行
                    if (hasGifts) {
                        // 排序免费赠品：1.未失效在前；2.按ID降序
                        Collections.sort(giftEntities, (o1, o2) -> o2.getItemId() - o1.getItemId());
                        Collections.sort(giftEntities, (o1, o2) -> (TextUtils.isEmpty(o1.getErrorTips()) ? 0 : 1) - (TextUtils.isEmpty(o2.getErrorTips()) ? 0 : 1));
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < giftEntities.size(); i++) {
                            ShopCartGiftItemEntity giftEntity = giftEntities.get(i);
                            ShopCartItemEntity giftItem = giftEntity.giftToCartItemEntity();
                            // getMultiFreeSample is non-null here, because collectCheckedGifts
                            // returns gifts only when the promotion has a multi free sample.
                            int ruleId = groupPromotion.getMultiFreeSample().getRuleId();
                            // Every gift row is created with its divider flag set to true.
                            viewModels.add(createFreeSampleItem(group.getGroupId(), ruleId, giftItem, true));
                            ids.add(giftItem.getProductId());
                        }

                        if (promotionItem != null) {
                            // The promotion row receives the product ids of the checked gifts in
                            // their displayed order.
                            promotionItem.setCheckedGiftIds(ids);
                        }
                    }
                }

                if (promotionItems.size() > 0) {
                    // 排序商品列表：1.未失效在前;
                    Collections.sort(promotionItems, (o1, o2) -> (TextUtils.isEmpty(o1.getErrorTips()) ? 0 : 1) - (TextUtils.isEmpty(o2.getErrorTips()) ? 0 : 1));
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < promotionItems.size(); i++) {
                        ids.add(promotionItems.get(i).getProductId());
                        // Only the last typed item in the group has no divider.
                        boolean hasMoreItems = i < promotionItems.size() - 1;
                        viewModels.add(createCartItem(cartData.getUserLevelTitle(), group.getGroupId(), -1, promotionItems.get(i), hasMoreItems));
                    }
                    // Records this group's typed product ids; the free sample section below looks
                    // them up by group id.
                    groupProductIds.put(group.getGroupId(), ids);
                }

                if (StringUtils.isNotEmpty(group.getErrorTips())) {
                    // Error tips are cached per group in their own array and always use the error
                    // icon.
                    CartTipViewModel errorTip = getOrCreateErrorTip(group.getGroupId(), group.getErrorTips(), errorTipsCache);
                    viewModels.add(errorTip);
                }

                CartStoreFooterViewModel groupFooter = createGroupFooter(group, cartData.isShowShippingFeeInCart(), cartData.isShowTax());
                viewModels.add(groupFooter);

                if (StringUtils.isNotEmpty(group.getBottomTips())) {
                    CartTipViewModel bottomTip = getOrCreateTip(group.getGroupId(), group.getBottomTips(), bottomTipsCache, true);
                    viewModels.add(bottomTip);
                }
            }

            // The free sample section appears only when the cart's free sample has a multi free
            // sample marked as existing.
            if (cartData.getFreeSample() != null && cartData.getFreeSample().getMultiFreeSample() != null && cartData.getFreeSample().getMultiFreeSample().isFreeSampleExist()) {
                // The group is taken from the first free sample item. If that group had no typed
                // items, the map lookup gives null for the product ids.
                int groupId = cartData.getFreeSample().getItems().get(0).getGroupId();
                viewModels.add(createFreeSampleSection(cartData, groupProductIds.get(groupId)));
            }

            if (ThemeManager.getInstance().isCouponEnabled()) {
                // getCouponHeaderItem reuses one header instance, so the user's coupon choice
                // survives rebuilds.
                viewModels.add(getCouponHeaderItem());
            }

            if (CollectionUtils.isNotEmpty(cartData.getFailureItems())) {
                // Failed items get one summary row, followed by one row per failed item.
                viewModels.add(new ShopCartExpireVModel(cartData.getFailureItems()));
                for (ShopCartItemEntity failureItem : cartData.getFailureItems()) {
                    viewModels.add(new ShopCartExpireItem(failureItem));
                }
            }

            viewModels.add(createCartSummary(cartData));
        } else {
            // With no groups, the empty cart view is shown, with any failed items listed below it.
            viewModels.add(createEmptyCartItem());
            if (CollectionUtils.isNotEmpty(cartData.getFailureItems())) {
                viewModels.add(new ShopCartExpireVModel(cartData.getFailureItems()));
                for (ShopCartItemEntity failureItem : cartData.getFailureItems()) {
                    viewModels.add(new ShopCartExpireItem(failureItem));
                }
            }
        }
        // Trailing spacer, added in both the group and the no-group branches.
        viewModels.add(createSpaceItem(R.dimen.dp_12));

        return viewModels;
    }

    /**
     * group id -> 该分组促销商品的 productId 列表
     */
    private Map<Integer, List<String>> groupProductIds = new HashMap<>();

    /**
     * 存放top提示信息
     */
    private SparseArray<CartTipViewModel> topTipsCache = new SparseArray<>();
    /**
     * 存放bottom提示信息
     */
    private SparseArray<CartTipViewModel> bottomTipsCache = new SparseArray<>();

    /**
     * 存放错误提示信息
     */
    private SparseArray<CartTipViewModel> errorTipsCache = new SparseArray<>();

    private CartTipViewModel createTip(String text, boolean hasIcon) {
        // Every tip is created with the second constructor argument true. An icon flag of false
        // stores 0, which leaves no drawable set.
        CartTipViewModel tip = new CartTipViewModel(text, true);
        tip.setIcon(hasIcon ? R.drawable.ic_notice : 0);
        return tip;
    }

    private CartTipViewModel createErrorTip(String text) {
        CartTipViewModel tip = new CartTipViewModel(text, true);
        tip.setIcon(R.drawable.ic_error_tip);
        return tip;
    }

    private CartTipViewModel getCartTipsItem() {
        // One global tip row is kept and its text replaced, so rebuilds do not create a new row
        // each time.
        if (cartTipsItem == null)
            cartTipsItem = createTip(cartData.getCartTips(), false);
        else
            cartTipsItem.setText(cartData.getCartTips());
        return cartTipsItem;
    }

    /**
     * 购物车合计金额明细
     */
    private ShopCartAmountDetailViewModel createCartSummary(ShopCartDataEnttiy cartData) {
        // Gets the cart passed in rather than reading the field, although the callers in this
        // class pass the current cartData.
        ShopCartAmountDetailViewModel detailViewModel = new ShopCartAmountDetailViewModel(cartData);
        return detailViewModel;
    }

    private ShopCartGiftViewModel createFreeSampleItem(int groupId, int ruleId, ShopCartItemEntity itemEntity, boolean isLastSub) {
        // Each gift row carries its group, its rule id, the cart free sample id and the currency
        // symbol along with its item.
        ShopCartGiftViewModel viewModel = new ShopCartGiftViewModel(groupId, ruleId, cartData.getFreeSampleId(), cartData.getCurrencySymbol(), itemEntity);
        viewModel.setShowDivider(isLastSub);
        return viewModel;
    }

    /**
     * 免费赠品主标题
     */
    private FreeSampleItem createFreeSampleSection(ShopCartDataEnttiy cartData, List<String> productIds) {
        FreeSampleItem section = new FreeSampleItem(cartData.getFreeSample(), cartData.getCurrencySymbol(), productIds);
        return section;
    }

    private SelectCouponViewModel getCouponHeaderItem() {
        // The header is created once and afterwards only its available coupon count is updated, so
        // the chosen coupon type and value are kept.
        if (couponHeader == null)
            couponHeader = createCouponHeader(cartData.getAvailableNum());
        else
            couponHeader.setAvailableCount(cartData.getAvailableNum());
        // A discount amount of zero or less means no coupon applies, so any earlier selection is
        // cleared.
        if (cartData.getCouponDiscountAmount() <= 0) {
            // 优惠金额为0时重置选择
            couponHeader.resetCouponState();
        }
        return couponHeader;
    }

    private CartTipViewModel getOrCreateTip(int groupId, String tipText, SparseArray<CartTipViewModel> cache, boolean hasIcon) {
        // Looks up the group's row in the given cache. A miss creates a row and stores it; a hit
        // only updates its text, so the row instance stays stable across rebuilds.
        CartTipViewModel arrayViewModel = cache.get(groupId);
        if (arrayViewModel == null) {
            arrayViewModel = createTip(tipText, hasIcon);
            cache.put(groupId, arrayViewModel);
        } else {
            arrayViewModel.setText(tipText);
        }
        return arrayViewModel;
    }

    private CartTipViewModel getOrCreateErrorTip(int groupId, String tipText, SparseArray<CartTipViewModel> cache) {
        // Same reuse rule as getOrCreateTip, but new rows get the error icon.
        CartTipViewModel arrayViewModel = cache.get(groupId);
        if (arrayViewModel == null) {
            arrayViewModel = createErrorTip(tipText);
            cache.put(groupId, arrayViewModel);
        } else {
            arrayViewModel.setText(tipText);
        }
        return arrayViewModel;
    }

    private void showCouponDialog() {
        // The coupon list is rebuilt for the selected group before the dialog is created or shown.
        updateStoreCoupons();
        if (couponDialog == null) {
            // The dialog is given the storeCoupons list that updateStoreCoupons fills.
            couponDialog = new CouponListDialog(getContext(), storeCoupons);
            couponDialog.setOnDismissListener(this::onCouponDialogDismiss);
        } else {
            // 刷新弹窗数据
            couponDialog.confirm();
        }
        couponDialog.show();
    }

    private void onCouponDialogDismiss(DialogInterface dialog) {
        // Dropping the reference makes the next group click create a new dialog, and stops
        // updateStoreCoupons from refreshing a closed one.
        couponDialog = null;
    }

    /**
     * 选中店铺id
     */
    private int selectedGroupId = -1;

    /**
     * Passed to every store header, so a tap on a store's coupon entry reports that group id here.
     */
    private Consumer<Integer> groupIdConsumer = this::onCouponGroupSelected;

    List<StoreCouponEntity> storeCoupons = new ArrayList<>();

    private void updateStoreCoupons() {

        // With no group selected the list is left untouched, which includes the refresh that
        // applyCartList triggers before any store is tapped.
        if (selectedGroupId == -1) return;

        // Only the group whose id matches the selection is used, and the loop breaks after it. If
        // no group matches, the list keeps its previous coupons.
        for (ShopCartGroupEntity group : cartData.getGroup()) {
            if (group.getGroupId() != selectedGroupId) continue;
            StoreCouponsGroup couponGroup = group.getStoreCouponsGroup();

            List<StoreCouponEntity> unReceivedStoreCoupons = couponGroup.getUnreceivedStoreCoupons();
            List<StoreCouponEntity> receivedStoreCoupons = couponGroup.getReceivedStoreCoupons();

            // Cleared in place only when the selected group is found, so the list keeps the same
            // instance.
            storeCoupons.clear();

            if (unReceivedStoreCoupons != null) {
                for (int i = 0; i < unReceivedStoreCoupons.size(); i++) {
                    StoreCouponEntity couponEntity = unReceivedStoreCoupons.get(i);
                    // The first unreceived coupon is given title status 1, so a title row can be
                    // shown above that section.
                    if (i == 0) couponEntity.setShowReceivedCouponTitleStatus(1);
                    couponEntity.setReceived(false);
                    storeCoupons.add(couponEntity);
                }
            }

            if (receivedStoreCoupons != null) {
                for (int i = 0; i < receivedStoreCoupons.size(); i++) {
                    StoreCouponEntity couponEntity = receivedStoreCoupons.get(i);
                    // The first received coupon is given title status 2, so received coupons
                    // follow the unreceived ones under their own title. For example, two
                    // unreceived and one received coupon give U1 with status 1, U2, and then R1
                    // with status 2.
                    if (i == 0) couponEntity.setShowReceivedCouponTitleStatus(2);
                    couponEntity.setStatusReceived();
                    couponEntity.setReceived(true);
                    storeCoupons.add(couponEntity);
                }
            }

            break;
        }

        // 币种赋值
        for (int i = 0; i < storeCoupons.size(); i++) {
            StoreCouponEntity couponEntity = storeCoupons.get(i);
            couponEntity.setCouponSymbol(cartData.getCurrencySymbol());
        }

        // 刷新弹窗
        if (couponDialog != null) {
            couponDialog.confirm();
        }
    }

    private void onCouponGroupSelected(Integer groupId) throws Exception {
        // The group id is stored first, because showCouponDialog builds its list from
        // selectedGroupId.
        selectedGroupId = groupId;
        showCouponDialog();
    }

    private void initLoginObserver() {
        // Listens for login events and applies them on the main thread. Unlike the other
        // observers, this subscription is not bound to the lifecycle and relies on the isAttached
        // check in onLoginEvent.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent, ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    /**
     * 刷新列表、优惠券与底部信息，购物车为空时清空
     */
    private void applyCartList(List<BaseViewModel> listData) {
        // The cart count is refreshed even when the cart turns out empty.
        observeCartUpdates();
        if (cartData == null || cartData.isEmpty()) {
            // An empty or missing cart clears the list and footer state instead of showing the
            // built rows.
            clearCart();
            return;
        }

        // Rebuilds the store coupon list from the new cart and refreshes the dialog if it is open.
        updateStoreCoupons();

        // The adapter contents are replaced in full and redrawn with notifyDataSetChanged.
        getAdapter().clear();
        getAdapter().addAll(listData);
        getAdapter().notifyDataSetChanged();
        refreshState();
        // Run after cartData is set, so the footer is shown and bound only when the new cart has
        // groups.
        updateCartVisibility();
    }

    private void initAddShopCartObserver() {
        // Null event payloads are filtered out, and every other refresh event triggers a full cart
        // reload on the main thread.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_refresh_shop_cart")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onCartRefreshEvent)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_initAddShopCartObserver_")));
    }

    private void clearCart() {
        // cartData becomes null, which the methods that read it check before using it.
        this.cartData = null;
        getAdapter().clear();
        getAdapter().refresh();
        refreshState();
        if (cartFooter != null) {
            // The footer view model is created in initFooter, so it can still be null if this runs
            // before the footer exists.
            cartFooter.resetState();
        }
        updateCartVisibility();
    }
    
    private void initSubmitOrderObserver() {
        // Order submission events reload the cart and skip the next free sample warning.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_submit_order")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onSubmitOrderEvent)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_initSubmitOrderObserver_")));
    }

    private void initUpdateCartObserver() {
        // Carts pushed through the event bus are parsed and turned into rows by parseUpdatedCart
        // before observeOn, then applied to the list on the main thread.
        addDisposable(EventBus.getInstance().observe(ShopCartDataEnttiy.class, "rx_event_update_cart")
                .subscribeOn(Schedulers.io())
                .map(this::parseUpdatedCart)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyCartList)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_initUpdateCartObserver_")));
    }

    /**
     * 购物车标题栏
     */
    private IncludeHeaderModel createCartHeader() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        // The title bar uses the numbered title model with the shopping cart string.
        headerBuilder.setTitleModel(new TitleBarModel.NumberedTitleModel(getString(R.string.str_shopping_cart)));
        headerBuilder.showDivider(true);
        headerBuilder.fitStatusBar(true);
        return headerBuilder.build();
    }

    private void openConfirmOrder() {
        // true means the confirm order flag is set if a login is required first.
        checkLoginAndSettle(true);
    }

    private ShopCartStoreTitleViewModel createGroupHeader(ShopCartGroupEntity groupEntity, boolean showStoreInfo) {
        // Each store header gets the shared group id consumer so it can open that store's coupon
        // dialog.
        return new ShopCartStoreTitleViewModel(groupEntity, showStoreInfo, groupIdConsumer);
    }

    private CartStoreFooterViewModel createGroupFooter(ShopCartGroupEntity groupEntity, boolean isShowShippingFeeInCart, boolean isShowTax) {
        CartStoreFooterViewModel vmodel = new CartStoreFooterViewModel(isShowShippingFeeInCart, groupEntity, cartData.getCurrencySymbol(), isShowTax);
        // The footer's info action opens the shop line dialog with the same display flags the
        // footer was built with.
        vmodel.infoAction = () -> {
            // 弹出结算说明弹窗
            showGroupDialog(groupEntity, isShowShippingFeeInCart, isShowTax);
        };
        return vmodel;
    }

    @NotNull
    private List<ShopCartGiftItemEntity> collectCheckedGifts(ShopCartPromotionItemEntity promotionItem) {
        List<ShopCartGiftItemEntity> checkedGifts = new ArrayList<>();
        // Walks every sample set of the promotion's multi free sample and keeps only checked
        // gifts; a missing or empty multi free sample gives an empty list, never null.
        if (promotionItem.getMultiFreeSample() != null && !CollectionUtils.isEmpty(promotionItem.getMultiFreeSample().getMultiSampleItems())) {
            for (int i = 0; i < promotionItem.getMultiFreeSample().getMultiSampleItems().size(); i++) {
                for (int j = 0; j < promotionItem.getMultiFreeSample().getMultiSampleItems().get(i).getItems().size(); j++) {
                    ShopCartGiftItemEntity checkedItem = promotionItem.getMultiFreeSample().getMultiSampleItems().get(i).getItems().get(j);
                    if (checkedItem.isChecked()) {
                        checkedGifts.add(checkedItem);
                    }
                }
            }
        }
        return checkedGifts;
    }

    /**
     * 加载购物车数据
     */
    private void loadCartData() {
        // parseCartResult runs after observeOn, so cartData is assigned and the rows are built
        // on the main thread.
        addDisposable(CartRepository.getInstance()
                .getCartInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseCartResult)
                .doOnNext(this::applyCartList)
                .doOnError(this::onCartLoadError)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_getMyCartInfo_")));
    }

    /**
     * The coupon selection is reset before reloading, so a coupon chosen for the previous cart is
     * not sent to checkout.
     */
    private void refreshAllCart() {
        resetCouponHeader();
        observeCartUpdates();
        loadCartData();
    }

    private void observeCartUpdates() {
        // Requests the cart count from the cart manager; the result itself is ignored here.
        addDisposable(CartManager.getInstance()
                .fetchCartCount()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }
    
    private void resetCouponHeader() {
        if (couponHeader != null) couponHeader.resetCouponState();
    }
    
    private void updateCartVisibility() {
        // The footer is shown only when the cart has at least one group; an empty or missing cart
        // hides it.
        if (cartData == null || CollectionUtils.isEmpty(cartData.getGroup())) {
            getFooterView().setVisibility(View.GONE);
        } else {
            if (cartFooter != null) {
                cartFooter.bindCart(cartData);
            }
            getFooterView().setVisibility(View.VISIBLE);
        }
    }

    private ShopCartProductItem createCartItem(String userLevelTitle, int groupId, int promotionId, ShopCartItemEntity itemEntity, boolean hasMoreItems) {
        // Every product row gets the cart free sample id and currency symbol along with its group
        // and item.
        ShopCartProductItem vmodel = new ShopCartProductItem(userLevelTitle, groupId, promotionId, cartData.getFreeSampleId(), cartData.getCurrencySymbol(), itemEntity);
        vmodel.setShowDivider(hasMoreItems);
        return vmodel;
    }

    /**
     * 弹出最优优惠券提示弹窗
     *
     * @param optimalCouponNum 为 2 时按钮显示使用优惠券下单
     */
    private void showOptimalCouponDialog(int optimalCouponNum) {
        // Nothing is shown when the cart has no optimal coupon entity, so checkout stops without a
        // dialog in that case.
        if (cartData.getOptimalCouponEntity() != null) {
            // 优惠金额
            String discountAmount = cartData.getCurrencySymbol() + PriceFormatter.format(Double.parseDouble(String.valueOf(cartData.getOptimalCouponEntity().getDiscountAmount())));
            String text;
            // 中文逗号处换行
            if (!TextUtils.isEmpty(cartData.getOptimalCouponEntity().getTips()) && cartData.getOptimalCouponEntity().getTips().contains("，")) {
                // Each full-width Chinese comma in the tips becomes a line break, so the message
                // spans several lines.
                text = cartData.getOptimalCouponEntity().getTips().replace("，", "\n");
            } else {
                text = cartData.getOptimalCouponEntity().getTips();
            }
            CouponText tips = new CouponText(text + discountAmount);
            // Only the appended amount is coloured with the theme colour.
            tips.applySpan(discountAmount, () -> {
                return new ForegroundColorSpan(ThemeManager.getInstance().getThemeColor());
            });
            // 默认：领取优惠券并下单
            String rightButtonText = ResourceHelper.getString(R.string.str_receive_coupon_orders);
            // 2：使用优惠券下单
            if (optimalCouponNum == 2) {
                // The message is built the same way for value 2; the case differs only in the
                // confirm button text.
                tips = new CouponText(text + discountAmount);
                tips.applySpan(discountAmount, () -> {
                    return new ForegroundColorSpan(ThemeManager.getInstance().getThemeColor());
                });
                rightButtonText = ResourceHelper.getString(R.string.str_use_coupon_orders);
            }
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.setStyledMessage(tips);
            builder.setGravity(Gravity.CENTER);
            builder.setCancelText(R.string.str_direct_order);
            builder.setConfirmText(rightButtonText);
            // The cancel button settles without the confirm order flag, and the confirm button
            // sets it first.
            builder.setCancelAction(this::onDirectOrderClicked);
            builder.setConfirmAction(this::onUseCouponConfirmed);
            builder.build().show();
        }
    }

    private void onDirectOrderClicked() throws Exception {
        // false means a login prompt from this path leaves pendingConfirmOrder unchanged.
        checkLoginAndSettle(false);
    }

    private void onUseCouponConfirmed() throws Exception {
        // The flag is set before settling so the confirm order screen receives it.
        pendingConfirmOrder = true;
        openConfirmOrder();
    }

    private CommonEmptyViewModel createEmptyCartItem() {
        // The cart empty row is 300dp high with a 30dp top offset.
        return createEmptyItem(ResourceHelper.getDimensionPixelSize(R.dimen.dp_300), R.dimen.dp_30);
    }

    private CommonEmptyViewModel createEmptyItem(int height, int topMargin) {
        CommonEmptyViewModel emptyModel = new CommonEmptyViewModel();
        emptyModel.setHeight(height);
        emptyModel.setEmptyTextResource(R.string.str_cart_empty_hint);
        // topMargin is a dimension id (dp_30); setTopMargin reads its id as a colour
        emptyModel.topMargin.set(ResourceHelper.getDimensionPixelOffset(topMargin));
        emptyModel.setSelection(ThemeManager.getInstance().getEmptyCartIcon());
        emptyModel.addItem(new EmptyCartButtonViewModel());
        emptyModel.setBackgroundColorRes(R.color.color_f0f0f0);
        return emptyModel;
    }

    private SelectCouponViewModel createCouponHeader(int couponCount) {
        SelectCouponViewModel model = new SelectCouponViewModel();
        model.setAvailableCount(couponCount);
        return model;
    }

    private DividerViewModel createSpaceItem(int height) {
        DividerViewModel dividerModel = new DividerViewModel();
        // The height argument is a dimension resource id, converted to pixels here.
        dividerModel.setHeight(ResourceHelper.getDimensionPixelSize(height));
        dividerModel.setBackgroundColor(ResourceHelper.getColor(R.color.color_f0f0f0));
        return dividerModel;
    }

    /**
     * 创建购物车底部(包含去结算按钮)
     */
    private ShopCartFooterViewModel createCartFooter() {
        // Tapping the footer's detail entry opens the amount popup, and its pay button starts the
        // checkout flow.
        ShopCartFooterViewModel shopCartFooterViewModel = new ShopCartFooterViewModel(() -> showDetailPopup());
        shopCartFooterViewModel.setPayCallback(this::onOptimalCouponSelected);
        return shopCartFooterViewModel;
    }

    /**
     * 结算前先检查登录：需要登录时按 pending 记录标记，否则校验购物车
     */
    private void checkLoginAndSettle(boolean pending) {
        // When this call returns true, a login is needed and verification waits; after login,
        // onLoginEvent sees the "to_settle" target and resumes checkout.
        if (UserSession.getInstance().requireLoginWithTarget(getContext(), "to_settle")) {
            if (pending) pendingConfirmOrder = true;
        } else {
            requestVerifyCart();
        }
    }

    private void requestVerifyCart() {
        addDisposable(CartRepository.getInstance()
                .verifyCartData(1)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        httpResult -> {
                            // A null result does nothing, so checkout quietly stops.
                            if (httpResult.getResult() != null) {
                                if (httpResult.getResult().isMatch()) {
                                    // When the coupon header exists, its selected coupon type and
                                    // value are passed to the confirm order screen.
                                    if (couponHeader == null) {
                                        ConfirmOrderActivity.start(getContext(), pendingConfirmOrder);
                                    } else {
                                        ConfirmOrderActivity.start(getContext(), pendingConfirmOrder, couponHeader.couponType, couponHeader.couponValue);
                                    }
                                } else {
                                    // A mismatch shows the server's tip text and stays on the
                                    // cart.
                                    ToastUtils.showText(httpResult.getResult().getTips());
                                }
                            }

                        }, ErrorConsumers.errorConsumerWithTag(ShopCartViewModel.class.getSimpleName() + "_requestVerifyCart_")));
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll hides the soft keyboard.
                if (Math.abs(dy) > 0) {
                    KeyboardUtils.hideSoftInputFromView(getRootView());
                }
            }
        });
    }

    @Override
    public void lazyLoadAfter() {
        // The first cart load happens when lazy loading finishes.
        loadCartData();
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void lazyLoadBefore() {

    }

    @Override
    public void onViewBound(View view) {
        // 点击空白处关闭软键盘
        getRootView().setOnClickListener(v -> {
            KeyboardUtils.hideSoftInputFromView(v);
        });
        // The event observers are registered once the view is bound, so events that arrive before
        // that are not handled.
        initUpdateCartObserver();
        initAddShopCartObserver();
        initSubmitOrderObserver();
        initLoginObserver();
    }

    @Override
    public void initFooter(@NotNull ViewGroup footer) {
        super.initFooter(footer);
        // The footer stays hidden until updateCartVisibility finds a cart with groups.
        footer.setVisibility(View.GONE);
        cartFooter = createCartFooter();
        ViewPagerBinder.bind(footer, this, cartFooter);
    }

    @Override
    @Nullable
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorVModel = new NetworkErrorViewModel();
        // Retry shows the loading view and fetches the cart again.
        errorVModel.setRetryAction(this::reloadWithLoading);
        return errorVModel;
    }

    @Override
    @Nullable
    public BaseViewModel<?> getEmptyVModel() {
        // Uses -1 as the height and a 116dp top offset, unlike the 300dp cart empty row.
        return createEmptyItem(-1, R.dimen.dp_116);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh reloads the cart only, without resetting the coupon header as
        // refreshAllCart does.
        loadCartData();
    }

    /**
     * 购物车标题栏
     */
    @Override
    public void initHeader(@NotNull ViewGroup headerView) {
        super.initHeader(headerView);
        // Binds the title bar built by createCartHeader into the header container.
        ViewPagerBinder.bind(headerView, this, createCartHeader());
    }

}
