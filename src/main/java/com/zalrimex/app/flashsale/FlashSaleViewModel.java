/*
 * Renders a home-page flash-sale block: a countdown header and a fixed-height, non-scrolling
 * product list whose layout is chosen by layoutType (1 large rows, 2 two-column grid, 3
 * three-column grid). Callers configure it through the chained setters, which must run before
 * onViewBound because setFlashSale supplies both the product ids to fetch and productCount. On its
 * first bind, onViewBound applies the layout style, builds the RecyclerViewModel, starts one
 * product fetch and refreshes the countdown; later binds reuse the list and only refresh the
 * countdown. Fetched products become item view models that report clicks back through
 * trackProductClick, and detach stops the countdown timer.
 */
package com.zalrimex.app.flashsale;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.databinding.FragmentHomeFlashSaleBinding;
import com.zalrimex.app.entity.FlashSaleModel;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductBtnEntity;
import com.zalrimex.app.entity.HomeProductDataEntity;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.param.FetchProductParam;
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.item.FlashSaleLargeViewModel;
import com.zalrimex.app.item.FlashSaleSmallProductModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.DateUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * Binds to FragmentHomeFlashSaleBinding; public observable fields are read by the layout's data
 * binding, while the countdown digits and the countdown layout's visibility are set directly on
 * the binding.
 */
public class FlashSaleViewModel extends BaseViewModel<BindingHolder<FragmentHomeFlashSaleBinding>> {

    /**
     * Created lazily on the first onViewBound; null means the view has not been bound yet.
     */
    private RecyclerViewModel productListViewModel;
    private FetchProductParam fetchParam = new FetchProductParam();
    public int layoutType;
    public boolean roundStyle;
    /**
     * Number of product ids from setFlashSale; caps how many fetched items are shown and drives
     * the estimated list height. Stays 1 if setFlashSale is never called or fails.
     */
    private int productCount = 1;
    /**
     * Estimated list height in pixels from applyLayoutStyle; 0 means no minimum height is applied.
     */
    private int listHeight = 0;
    private HomeContentEntity content;

    /**
     * Shared by every small item, so it must be filled by applyLayoutStyle before
     * createSmallItemViewModel runs.
     */
    private HomeSmallProductParamEntity smallProductParam = new HomeSmallProductParamEntity();
    private HomeProductBtnEntity cartButton;
    private String cartColor;
    public FlashSaleModel flashSale;
    private boolean discountVisible;
    private boolean backgroundStrokeVisible;
    private Disposable fetchDisposable;
    /**
     * Set true once the fetch ends, whether it succeeded or failed.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);
    public ObservableInt sellingStatus = new ObservableInt(0);
    public ObservableInt stockStatus = new ObservableInt(0);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    // the names view_countdown's binding reads for the values above
    public ObservableBoolean loading = loaded;
    public ObservableInt topMargin = sellingStatus;
    public ObservableInt bottomPadding = stockStatus;
    public ObservableField<String> title = titleText;
    public ObservableField<String> statusText = subtitleText;

    /**
     * Full fetched list, including items beyond productCount; trackProductClick uses it to find a
     * clicked item's position.
     */
    private List<BaseViewModel> items;

    public FlashSaleViewModel(int layoutType, boolean roundStyle) {
        this.layoutType = layoutType;
        this.roundStyle = roundStyle;
    }

    @SuppressLint("CheckResult")
    private void loadProducts() {
        // Returns with nothing fetched and loaded still false, so the next onViewBound checks
        // again.
        if (fetchParam.isUnenableFetch()) {
            return;
        }
        // Disposes any earlier fetch so only one request can update the list.
        RxUtils.disposeQuietly(fetchDisposable);
        // Emits one list: each product becomes an item via mapToItem, the items are collected by
        // toList, and the result fills the adapter; any error hides the list, and doFinally sets
        // loaded either way.
        this.addDisposable(this.fetchDisposable = HomeApi.getServiceClass().getHomeProduct(fetchParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.<HttpResult<HomeProductDataEntity>>nonNullTransformer())
                .map(result -> {
                    HomeProductDataEntity resultData = (HomeProductDataEntity) result.getResult();
                    final List<ProductEntity> products = resultData.getProducts();
                    return products;
                })
                .flatMapIterable(products -> products)
                .map(this::mapToItem)
                .toList()
                .doOnSuccess(this::onProductsLoaded)
                .doOnError(this::onFetchError)
                .doOnError(this::onFetchFailure)
                .doFinally(this::markLoaded)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(
                        FlashSaleViewModel.class.getSimpleName() + "_getHomeProduct_")));
    }

    /**
     * Joins ids with a trailing comma after each one, for example ["12","34"] gives "12,34,"; an
     * empty list gives an empty string.
     */
    private String joinIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(ids)) {
            for (String id : ids) {
                sb.append(id);
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private BaseViewModel createItemViewModel(final ProductEntity entity) {
        final BaseViewModel item;
        // Only layout 1 uses the large item; every other layoutType value falls through to a small
        // item configured by smallProductParam.
        if (layoutType == 1) {
            //value expression
            final FlashSaleLargeViewModel largeItem = new FlashSaleLargeViewModel(entity);
            item = largeItem;
            //binding
            largeItem.setRadius(!TextUtils.isEmpty(cartColor) ? ColorParser.parseColor(cartColor) : ThemeManager.getInstance().getMainColor());
            largeItem.setHighlighted(roundStyle);
            largeItem.setFlashSale(flashSale);
            //event
            largeItem.setClickCallback((real, entity2) -> {
                trackProductClick(real, entity2);
            });
        } else {
            item = createSmallItemViewModel(entity);
        }
        return item;
    }

    private RecyclerViewModel createRecyclerViewModel() {
        //value expression
        final RecyclerViewModel recyclerModel = new RecyclerViewModel(getContext());
        recyclerModel.setRefreshable(false);

        // Vertical scrolling is turned off in every layout manager here, so the list never scrolls
        // itself and its height comes from its minimum height or its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Default single-column spacing: only the first row gets a top gap.
                if (position == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };
        if (layoutType == 2) {
            layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (GridUtils.isFirstRow(position, 2)) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    // Two columns split the horizontal space as 10 outer and 5 inner on each side,
                    // so the gap between columns is 5 + 5 = 10, matching the outer margins; every
                    // row gets a 10 bottom gap.
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    if (GridUtils.isFirstColumn(position, 2)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                    }
                    if (GridUtils.isLastColumn(position, 2)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                }
            };
        } else if (layoutType == 3) {
            layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (GridUtils.isFirstRow(position, 3)) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                    // Three columns: outer columns get a 10 margin only on their outer edge, the
                    // middle column gets 6 on both sides; every row gets a 6 bottom gap.
                    if (GridUtils.isFirstColumn(position, 3)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else if (GridUtils.isLastColumn(position, 3)) {
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                    }
                }
            };
        }
        //binding
        recyclerModel.setItemDecoration(itemDecoration);
        recyclerModel.setLayoutManager(layoutManager);
        return recyclerModel;
    }

    private FlashSaleSmallProductModel createSmallItemViewModel(final ProductEntity entity) {
        //value expression
        final FlashSaleSmallProductModel item = new FlashSaleSmallProductModel(entity, smallProductParam.isCanShowVipPrice(), smallProductParam.isOriginPriceVisible());
        //binding
        item.setParamEntity(smallProductParam);
        item.setFlashSale(flashSale);
        //event
        item.setOnItemClick((real, entity2) -> {
            trackProductClick(real, entity2);
        });
        return item;
    }

    private void applyLayoutStyle() {
        // The cart button shows only when a cart button entity is set and its status is true; this
        // also picks the taller item height for layouts 2 and 3.
        final boolean cartVisible = cartButton != null && cartButton.isStatus();
        if (layoutType == 1) {
            int itemHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_150);
            // Layout 1 estimates one row per product, for example 3 products × dp_150.
            listHeight = productCount * itemHeight;
            smallProductParam.setCanShowVipPrice(true);
        } else if (layoutType == 2) {
            smallProductParam.setOriginPriceVisible(true);
            smallProductParam.setWidth(-1);
            smallProductParam.setCoverSize(R.dimen.dp_148);
            smallProductParam.setCoverDivider(R.dimen.dp_9);
            smallProductParam.setNameSize(R.dimen.font_13);
            smallProductParam.setCartHeight(R.dimen.dp_25);

            smallProductParam.setTagMaxWidthRes(R.dimen.dp_63);
            smallProductParam.setTagFontSize(R.dimen.font_10);
            smallProductParam.setTagMaxNum(3);
            smallProductParam.setPadding(R.dimen.dp_12);
            smallProductParam.setCanShowVipPrice(true);
            smallProductParam.setActivityVisible(true);
            int itemHeight = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_268 : R.dimen.dp_240);
            // Rows are rounded half-up, for example 5 products gives 2.5, rounded to 3 rows × item
            // height; 4 gives exactly 2.
            listHeight = Math.round(productCount / 2f) * itemHeight;
        } else if (layoutType == 3) {
            smallProductParam.setOriginPriceVisible(false);
            smallProductParam.setWidth(-1);
            smallProductParam.setCoverSize(R.dimen.dp_98);
            smallProductParam.setCoverDivider(R.dimen.dp_3);
            smallProductParam.setNameSize(R.dimen.font_11);
            smallProductParam.setCartHeight(R.dimen.dp_23);

            smallProductParam.setTagMaxWidthRes(R.dimen.dp_55);
            smallProductParam.setTagFontSize(R.dimen.font_9);
            smallProductParam.setTagMaxNum(2);
            smallProductParam.setPadding(R.dimen.dp_8);
            smallProductParam.setActivityVisible(false);
            int itemHeight = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_194 : R.dimen.dp_170);
            // Rows are rounded up, for example 4 products gives 1.33, so 2 rows × item height; 7
            // gives 3.
            listHeight = (int) Math.ceil(productCount / 3f) * itemHeight;
        }
        // Same fallback as the large item: the parsed cartColor when non-empty, otherwise the
        // theme's main color.
        final int cartColor = !TextUtils.isEmpty(this.cartColor) ? ColorParser.parseColor(this.cartColor) : ThemeManager.getInstance().getMainColor();

        smallProductParam.setCartVisible(cartVisible);
        smallProductParam.setCartBtnColor(cartColor);
        smallProductParam.setDiscountVisible(discountVisible);
        smallProductParam.setBackgroundStrokeVisible(backgroundStrokeVisible);
        smallProductParam.setRoundStyle(roundStyle);
    }

    private BaseViewModel mapToItem(ProductEntity productEntity) throws Exception {
        return createItemViewModel(productEntity);
    }

    /**
     * Runs on the main thread, as observeOn puts it after the map step.
     */
    private void onProductsLoaded(List items) throws Exception {
        productListViewModel.getRecyclerView().setVisibility(View.VISIBLE);
        // Keeps the full list so click positions are indexed against everything fetched, not just
        // the visible slice.
        this.items = items;
        productListViewModel.getAdapter().clear();
        // 只显示指定个数的产品
        productListViewModel.getAdapter().addAll(items.size() > productCount ? items.subList(0, productCount) : items);
        productListViewModel.getAdapter().notifyDataChanged();
        if (CollectionUtils.isNotEmpty(items)) {
            // Drops the estimated minimum height once real items exist so the list sizes to its
            // content; an empty result keeps the estimate.
            productListViewModel.getRecyclerView().setMinimumHeight(0);
        }
    }

    private void onFetchError(Throwable throwable) throws Exception {
        // Hides the list so a failed fetch leaves no empty gap at its estimated height.
        productListViewModel.getRecyclerView().setVisibility(View.GONE);
    }

    private void onFetchFailure(Throwable throwable) throws Exception {
        productListViewModel.getRecyclerView().setVisibility(View.GONE);
    }

    private void markLoaded() throws Exception {
        // Blocks further fetches from onViewBound, including after a failure.
        loaded.set(true);
    }

    private void refreshFlashSaleStatus() {
        // Without a flash sale the countdown layout keeps whatever visibility the binding already
        // has.
        if (flashSale == null) return;
        String begin = flashSale.getAsync_start();
        String end = flashSale.getAsync_end();
        // Times are compared as strings, which orders them correctly only because all three share
        // the fixed-width "yyyy-MM-dd HH:mm:ss" format.
        String now = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        // 判断当前活动状态
        if (begin.compareTo(now) > 0) {
            // Before the start time the countdown targets the start; during the sale it targets
            // the end.
            startCountdownTo(begin);
            titleText.set(getString(R.string.flash_sale_from_Start));
            subtitleText.set(getString(R.string.flash_sale_begin_buying_order_first_serve_first));
            getViewInterface().getBinding().countdownLayout.setVisibility(View.VISIBLE);
        } else if (begin.compareTo(now) < 0 && now.compareTo(end) < 0) {
            startCountdownTo(end);
            titleText.set(getString(R.string.flash_sale_from_end));
            subtitleText.set(getString(R.string.flash_sale_in_rush_buying_order_first_serve_first));
            getViewInterface().getBinding().countdownLayout.setVisibility(View.VISIBLE);
        } else {
            // 活动已结束
            getViewInterface().getBinding().countdownLayout.setVisibility(View.GONE);
        }
    }

    private void updateCountdownText(long millisUntilFinished) {
        final String[] parts = DateUtils.splitDuration(millisUntilFinished);
        // Expects day, hour, minute and second in that order; a shorter result leaves the previous
        // digits in place.
        if (parts.length >= 4) {
            getViewInterface().getBinding().dayText.setText(parts[0]);
            getViewInterface().getBinding().hourText.setText(parts[1]);
            getViewInterface().getBinding().minuteText.setText(parts[2]);
            getViewInterface().getBinding().secondText.setText(parts[3]);
        }
    }

    private void startCountdownTo(String datetime) {
        // The target is parsed with the same pattern used for the comparison above, and the
        // difference from the device clock is the timer length.
        final long current = System.currentTimeMillis();
        final long millis = DateUtils.parseToMillis(datetime, "yyyy-MM-dd HH:mm:ss");
        final long diff = millis - current;
        startCountdownTimer(diff);
        // Updates the digits right away so they show before the first tick, which comes about a
        // second later.
        updateCountdownText(diff);
    }

    private CountDownTimer countDownTimer;
    private Action completeAction;

    public FlashSaleViewModel setCompleteAction(Action completeAction) {
        this.completeAction = completeAction;
        return this;
    }

    /**
     * Each call cancels any running timer and builds a new one with the duration given.
     */
    private void startCountdownTimer(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once a second for the remaining time.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips updates once the view model has no context, since the ticks can outlive
                // the view.
                if (getContext() != null) {
                    updateCountdownText(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Runs the caller's completeAction when the countdown ends; exceptions are printed
                // so a failing callback does not crash the tick thread.
                try {
                    completeAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        countDownTimer.start();
    }

    private void trackProductClick(
            final BaseViewModel item,
            final ProductEntity product
    ) {
        try {
            // Position is 1-based; an item missing from items gets index -1 and reports position
            // 0.
            final int index = items.indexOf(item);
            final MarketingClickInfo clickInfo = new MarketingClickInfo();
            // If setContent was never called this throws, and the catch below stops the click from
            // crashing.
            clickInfo.setMarketClass(content.getName());
            // Template type is looked up by layoutType in the columnCounts map.
            clickInfo.setTemplateType(SensorsDataMktType.columnCounts.get(layoutType));
            clickInfo.setName(content.getRemark());
            clickInfo.setPositionNumber(index + 1);
            clickInfo.setProductId(product.getId());
            clickInfo.setProductName(product.getName());
            SensorsTracker.trackMarketingClick(clickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detach() {
        // Cancels the timer so it cannot keep updating a view that is no longer attached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.detach();
    }

    @Override
    public void onViewBound(final View uiContainer) {
        final FragmentHomeFlashSaleBinding binding = getViewInterface().getBinding();
        // One-time setup: style first, because the item params and listHeight must be ready before
        // the list and its items exist.
        if (productListViewModel == null) {
            this.applyLayoutStyle();
            productListViewModel = createRecyclerViewModel();
            ViewPagerBinder.bind(binding.recyclerView, this, productListViewModel);
            // The estimated height reserves space while the fetch runs; onProductsLoaded clears it
            // when items arrive.
            if (listHeight > 0) {
                productListViewModel.getRecyclerView().setMinimumHeight(listHeight);
            }
        }
        // Lets the outer scroller handle scrolling, matching the layout managers that never scroll
        // vertically.
        productListViewModel.getRecyclerView().setNestedScrollingEnabled(false);
        //load
        if (productListViewModel.getAdapter().isEmpty() && !loaded.get()) {
            this.loadProducts();
        }
        // 刷新
        refreshFlashSaleStatus();
    }

    /**
     * Solid dark rounded rectangle with dp_8 corners, built on each call.
     */
    public Drawable getRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                ResourceHelper.getColor(R.color.color_333333),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
        );
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_home_flash_sale;
    }

    /**
     * Sets the flash sale first, so a later exception still leaves it stored; if reading the ids
     * throws, fetchParam and productCount keep their earlier values.
     */
    public FlashSaleViewModel setFlashSale(FlashSaleModel flashSale) {
        this.flashSale = flashSale;
        try {
            fetchParam.setIds(joinIds(flashSale.getProduct_ids()));
            // Shown item count equals the number of configured ids, so the list never shows more
            // products than were asked for.
            productCount = flashSale.getProduct_ids().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public FlashSaleViewModel setCartColor(String cartColor) {
        // Read when styles and large items are built, so it must be set before the first
        // onViewBound.
        this.cartColor = cartColor;
        return this;
    }

    public FlashSaleViewModel setContent(HomeContentEntity content) {
        // Supplies the name and remark sent with click tracking.
        this.content = content;
        return this;
    }
}
