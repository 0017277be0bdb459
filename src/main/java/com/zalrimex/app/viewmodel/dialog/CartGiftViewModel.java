/*
 * Backs a cart dialog that lists the gifts or free samples of one promotion; the user checks
 * products up to a limit and submits them. refreshItems turns the gifts list into item view models
 * and wires each item's select and quantity listeners back to onItemClick and onItemCountChanged.
 * Those handlers recount the checked quantity against limit, then update the hint text or show a
 * toast. Each newly checked item takes an increasing sequence number, and the confirm listener
 * sorts checked items by it before sending product ids and quantities through chooseFreeSample or
 * chooseGift. A successful response is posted on the event bus and closes the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemCartGiftBinding;
import com.zalrimex.app.binding.ViewBindingBase;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartGiftItemEntity;
import com.zalrimex.app.entity.param.ChooseFreeSampleParam;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import text.span.builder.CouponText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CartGiftViewModel extends BaseRecyclerBindingVModel<ViewBindingBase> {

    /**
     * isFreeSample compares this with "free_sample"; any other value, including null, selects gift
     * mode.
     */
    private String activityType;

    private List<ShopCartGiftItemEntity> gifts;

    /**
     * Item view models in the same order as gifts; the confirm listener and countSelectedQuantity
     * read their checked state and quantities.
     */
    private List<com.zalrimex.app.item.CartGiftViewModel> items;

    private int storeId;

    private String promotionId;

    /**
     * When false, items get no quantity listener, and neither refreshItems nor gift-mode
     * deselection touches hintText.
     */
    public boolean selectable;
    public String headerText;
    public ObservableField<CouponText> hintText;

    private RecyclerViewModel<com.zalrimex.app.item.CartGiftViewModel, ItemCartGiftBinding> adapter;
    /**
     * Last RecyclerView scroll state; onItemCountChanged only reacts while it is 0, the idle
     * state.
     */
    private int scrollState;

    /**
     * Product ids of an earlier selection; reapplySelection gives matching items new sequence
     * positions.
     */
    private List<String> selectedProductIds;
    /**
     * True only while refreshItems builds the items, so quantity callbacks that arrive then are
     * ignored.
     */
    private boolean updatingItems;
    /**
     * Cached by every countSelectedQuantity call; refreshItems shows this cached value in the
     * gift-mode hint.
     */
    private int selectedCount;
    private int limit;

    /**
     * Counter behind nextSequence; it only grows, so a later check always gets a larger position.
     */
    private int sequence;

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_cart_gift;
    }

    /**
     * Formats the limit into the hint string and highlights the text equal to the limit in the
     * promotion color.
     */
    private CouponText buildLimitHint(int limit) {
        CouponText couponText = new CouponText(
                getFormattedString(R.string.str_gift_limit_value,
                        limit)
        );
        couponText.highlight(String.valueOf(limit), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return couponText;
    }

    /**
     * Example: limit 3 and selectedCount 2 pass "3" and "2" to highlight, both in the promotion
     * color.
     */
    private CouponText buildTwoValueLimitHint(int limit, int selectedCount) {
        CouponText couponText = new CouponText(
                getFormattedString(R.string.str_gift_limit_value_2,
                        limit, selectedCount)
        );
        couponText.highlight(String.valueOf(limit), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        couponText.highlight(String.valueOf(selectedCount), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return couponText;
    }


    /**
     * showDivider is false only for the last gift. The quantity listener is added only when
     * selectable, and it captures the item so its checked state can be tested.
     */
    private com.zalrimex.app.item.CartGiftViewModel createItem(ShopCartGiftItemEntity it, boolean showDivider) {
        com.zalrimex.app.item.CartGiftViewModel item = new com.zalrimex.app.item.CartGiftViewModel(
                it,
                promotionId,
                selectable,
                isFreeSample(),
                showDivider
        );
        item.setSelectListener(vm -> onItemClick(vm));
        if (selectable) {
            item.setQtyListener(newVM -> onItemCountChanged(item, newVM));
        }
        return item;
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel rvm = new RecyclerViewModel<com.zalrimex.app.item.CartGiftViewModel, ItemCartGiftBinding>(getContext());
        rvm.setRefreshable(false);
        // Replaces the measured height with an AT_MOST spec of dp_383, so the list grows with its
        // content up to that cap and scrolls beyond it.
        rvm.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // 设置自定义的RecyclerView高度
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ResourceHelper.getDimensionPixelSize(R.dimen.dp_383), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, heightMeasureSpec);
            }
        });
        return rvm;
    }

    /**
     * Only records the scroll state, so quantity changes can be ignored while the list is moving.
     */
    private void bindScrollListener() {
        RecyclerView recyclerView = getViewInterface().getBinding().listLayout.recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    /**
     * 是否为试用装的赠品
     */
    private boolean isFreeSample() {
        return StringUtils.equalsNotNull(
                this.activityType, "free_sample"
        );
    }

    /**
     * Both modes check the item, recount, and uncheck it again with a toast if the total exceeds
     * limit. Only gift mode refreshes the two-value hint. Example: limit 2, one item checked with
     * qty 1, then checking another with qty 2 gives 3 > 2, so the new item is unchecked. The
     * sequence number is taken before the check and is kept when the check is refused.
     */
    private void onItemClick(com.zalrimex.app.item.CartGiftViewModel item) throws Exception {
        if (isFreeSample()) {
            if (item.checked.get()) {
                item.checked.set(false);
            } else {
                item.setCheckedPosition(nextSequence());
                item.checked.set(true);
                if (countSelectedQuantity() > limit) {
                    item.checked.set(false);
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                }
            }
        } else {
            if (item.checked.get()) {
                item.checked.set(false);
                if (selectable) {
                    int selectedCount = countSelectedQuantity();
                    hintText.set(buildTwoValueLimitHint(limit, selectedCount));
                }
            } else {
                item.setCheckedPosition(nextSequence());
                item.checked.set(true);
                int selected = countSelectedQuantity();
                if (selected > limit) {
                    item.checked.set(false);
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                } else {
                    hintText.set(buildTwoValueLimitHint(limit, selected));
                }
            }
        }
    }

    /**
     * The new quantity argument is ignored; the total is recounted from items. Only checked items
     * matter, and only while the list is idle and not being rebuilt. Going over limit shows a
     * toast but keeps the selection; the confirm button checks the total again.
     */
    private void onItemCountChanged(com.zalrimex.app.item.CartGiftViewModel item, Integer it) throws Exception {
        if (scrollState == 0 && !updatingItems) {
            if (item.checked.get()) {
                int count = countSelectedQuantity();
                if (!isFreeSample()) {
                    hintText.set(buildTwoValueLimitHint(limit, count));
                }
                if (count > limit) {
                    if (isFreeSample()) {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                    } else {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshItems() {
        // A null or empty gifts list returns early, leaving items, the hint and the adapter
        // untouched.
        if (CollectionUtils.isEmpty(gifts)) {
            return;
        }
        updatingItems = true;
        // items must be non-null here; it is cleared so a rebuild doesn't duplicate entries.
        items.clear();
        for (int i = 0; i < gifts.size(); i++) {
            com.zalrimex.app.item.CartGiftViewModel item = createItem(gifts.get(i), i < gifts.size() - 1);
            items.add(item);
        }
        updatingItems = false;
        if (selectable) {
            if (isFreeSample()) {
                hintText.set(buildLimitHint(limit));
            } else {
                // Uses the cached selectedCount from the last countSelectedQuantity call, not a
                // fresh count of the new items.
                hintText.set(buildTwoValueLimitHint(limit, selectedCount));
            }
        }
        // Runs before the items reach the adapter, so restored positions are already set when they
        // are shown.
        reapplySelection();
        adapter.getAdapter().addAll(items);
        adapter.getAdapter().notifyDataSetChanged();
    }

    /**
     * 恢复之前选中项的顺序
     */
    private void reapplySelection() {
        // Walks the saved ids from last to first and gives each matching item the next sequence
        // number, so the last id gets the smallest position. Example: ids [a, b] with counter n
        // give b n+1 and a n+2. Only the position is set, not checked.
        if (this.selectedProductIds != null) {
            for (int i = selectedProductIds.size() - 1; i >= 0; i--) {
                for (int j = 0; j < items.size(); j++) {
                    com.zalrimex.app.item.CartGiftViewModel vm = items.get(j);
                    if (selectedProductIds.get(i).equals(vm.gift.getProductId())) {
                        vm.setCheckedPosition(nextSequence());
                    }
                }
            }
        }
    }

    private void showLoading(Disposable d) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    /**
     * Posts the new cart data under the "rx_event_update_cart" tag, then closes the loading dialog
     * and this dialog.
     */
    private void onChooseSuccess(ShopCartDataEnttiy it) throws Exception {
        EventBus.getInstance().post(it, "rx_event_update_cart");
        LoadingDialog.INSTANCE.dismiss();
        dismissDialog();
    }

    /**
     * The request runs on an io thread, loading shows on subscribe, and the result is unwrapped on
     * the main thread and passed through NonNullFilter's transformer. doFinally closes the loading
     * dialog on error too, and errors go to the tagged consumer.
     */
    private void submitChooseGift(Observable<HttpResult<ShopCartDataEnttiy>> request) {
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoading(d))
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(it -> onChooseSuccess(it))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .subscribe(
                        Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(CartGiftViewModel.class.getSimpleName() + "_chooseGift_")
                ));
    }

    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

    public View.OnClickListener createConfirmListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                List<Integer> gifts = new ArrayList<>();
                List<ChooseFreeSampleParam.ProductItem> items = new ArrayList<>();
                List<com.zalrimex.app.item.CartGiftViewModel> selectItems = new ArrayList<>();
                // Sums the quantities of checked items. The limit check comes after the request
                // lists are built, and nothing is sent when the total exceeds it.
                int totalCount = 0;
                for (com.zalrimex.app.item.CartGiftViewModel item : CartGiftViewModel.this.items) {
                    if (item.checked.get()) {
                        selectItems.add(item);
                        totalCount += item.getQty();
                    }
                }
                // Sorting by checkedPosition sends products in the order the user checked them.
                if (selectItems.size() > 0) {
                    sortItems(selectItems);
                }
                for (int i = 0; i < selectItems.size(); i++) {
                    com.zalrimex.app.item.CartGiftViewModel vm = selectItems.get(i);
                    // Product ids are parsed as integers; a non-numeric id throws
                    // NumberFormatException out of the click handler.
                    gifts.add(Integer.parseInt(vm.gift.getProductId()));
                    items.add(new ChooseFreeSampleParam.ProductItem(Integer.parseInt(vm.gift.getProductId()), vm.getQty()));
                }
                if (totalCount > limit) {
                    if (isFreeSample()) {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                    } else {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                    }
                    return;
                }
                Observable<HttpResult<ShopCartDataEnttiy>> request2;
                if (isFreeSample()) {
                    // The mode decides the endpoint; both receive the same id list, store id and
                    // id-quantity pairs.
                    request2 = CartRepository.getInstance().chooseFreeSample(gifts, storeId, items);
                } else {
                    request2 = CartRepository.getInstance().chooseGift(gifts, storeId, items);
                }
                submitChooseGift(request2);
            }
        };
    }

    /**
     * Ascending by checkedPosition, so the item checked first comes first. Example: positions 5
     * and 2 give 3, placing the item at 2 ahead.
     */
    private void sortItems(List<com.zalrimex.app.item.CartGiftViewModel> selectItems) {
        Collections.sort(selectItems, new Comparator<com.zalrimex.app.item.CartGiftViewModel>() {
            @Override
            public int compare(com.zalrimex.app.item.CartGiftViewModel o1, com.zalrimex.app.item.CartGiftViewModel o2) {
                return o1.getCheckedPosition() - o2.getCheckedPosition();
            }
        });
    }


    @Override
    public void onViewBound(View v) {
        // The adapter must exist before refreshItems runs, because refreshItems adds the built
        // items to it.
        bindScrollListener();
        adapter = createAdapter();
        ViewPagerBinder.bind(
                getViewInterface().getBinding().listLayout,
                this,
                adapter
        );
        refreshItems();
    }

    public Drawable createConfirmBackground() {
        return DrawableFactory.createSolidCornerPressDrawable(
                ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)
        );
    }

    /**
     * Synchronized on this view model. It also stores the sum in selectedCount, which refreshItems
     * later shows in the hint.
     */
    public synchronized int countSelectedQuantity() {
        int quantity = 0;
        for (int i = 0; i < items.size(); i++) {
            com.zalrimex.app.item.CartGiftViewModel item = items.get(i);
            if (item.checked.get()) {
                quantity = quantity + item.getQty();
            }
        }
        selectedCount = quantity;
        return quantity;
    }

    /**
     * Pre-increment, so the first call returns 1.
     */
    public int nextSequence() {
        return ++sequence;
    }
}
