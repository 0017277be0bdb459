/*
 * Home-page flash-sale section. It fetches the sale's products, shows them in a non-scrolling list
 * or a 2- or 3-column grid, and runs a countdown to the sale's start or end. Callers configure it
 * through chained setters before the view is bound. On the first onViewBound it computes item
 * display parameters and an estimated list height from layoutType and pageSize, builds the inner
 * recycler and starts the product request; every bind then refreshes the title texts, cart button
 * and countdown. Loaded products become large items for layoutType 1 and small items otherwise, at
 * most pageSize are shown, and item clicks are reported with their position to the analytics
 * tracker.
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
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.HomeTabMoreBindingBase;
import com.zalrimex.app.entity.FlashSaleModel;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductBtnEntity;
import com.zalrimex.app.entity.HomeProductDataEntity;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.param.FetchProductParam;
import com.zalrimex.app.item.FlashSaleLargeViewModel;
import com.zalrimex.app.item.FlashSaleSmallProductModel;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.vmodel.adapter.ItemAdapter;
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
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlashSaleSectionViewModel extends BaseViewModel<BindingHolder<HomeTabMoreBindingBase>> {
    /**
     * 1 selects large items in one column, and 2 and 3 select grids with that many columns. Any
     * other value gives small items in a single column with no height estimate.
     */
    public int layoutType;
    /**
     * Estimated pixel height set by applyLayoutParams. It stays 0 for layout types other than 1, 2
     * and 3, and then no minimum height is applied.
     */
    private int listHeight = 0;
    /**
     * Passed to large items through setHighlighted and to small items through
     * productParam.setRoundStyle.
     */
    public boolean roundStyle;
    public FlashSaleModel flashSale;
    public HomeTabOnlyMoreEntity moreEntity;

    private boolean backgroundStrokeVisible;
    /**
     * The current product request, disposed before a new one starts.
     */
    private Disposable disposable;
    private boolean discountVisible;
    /**
     * The full mapped list from the last successful load, which may be longer than what is shown.
     * trackProductClick looks click positions up here.
     */
    private List<BaseViewModel> items;
    /**
     * Set once a request ends, whether it succeeded or failed, so onViewBound does not fetch again
     * for an empty adapter.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);
    private HomeContentEntity sectionContent;
    /**
     * One parameter object shared by every small item, filled in by applyLayoutParams.
     */
    private HomeSmallProductParamEntity productParam = new HomeSmallProductParamEntity();
    private HomeProductBtnEntity productBtn;
    private RecyclerViewModel recyclerAdapter;
    /**
     * The maximum number of products shown, and the basis for listHeight. Defaults to 1.
     */
    private int pageSize = 1;
    /**
     * Request parameters. setFlashSale fills in the comma-joined product ids.
     */
    private FetchProductParam fetchParam = new FetchProductParam();
    public ObservableInt titleTextColor = new ObservableInt(0);
    public ObservableInt subtitleTextColor = new ObservableInt(0);
    public ObservableField<String> titleText = new ObservableField();
    public ObservableField<String> subtitleText = new ObservableField();

    /**
     * Run when a countdown reaches zero.
     */
    private Action onFinishAction;
    private CountDownTimer countDownTimer;
    private String themeColorCode;
    /**
     * Decides whether the cart button is shown while the sale is upcoming or running.
     */
    private ObservableBoolean cartVisible = new ObservableBoolean(false);

    public FlashSaleSectionViewModel(int layoutType, boolean roundStyle) {
        this.layoutType = layoutType;
        this.roundStyle = roundStyle;
    }

    @SuppressLint("CheckResult")
    private void loadProducts() {
        // When fetchParam reports it cannot fetch, no request is made and loaded stays false.
        if (fetchParam.isUnenableFetch()) {
            return;
        }
        // A previous request is disposed first, so an older response cannot overwrite the items of
        // a newer one.
        RxUtils.disposeQuietly(this.disposable);
        // The request runs on the io scheduler and results arrive on the main thread. Null results
        // are filtered out, the product list is flattened, and each product is mapped through
        // createItem and collected into one list. On success the adapter is filled; on error the
        // recycler is hidden. doFinally sets loaded in either case. The chain is bound to this
        // view model's lifecycle, and errors go to a tagged error consumer rather than being
        // thrown.
        Disposable disposable = HomeApi.getServiceClass().getHomeProduct(this.fetchParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(NonNullFilter.nonNullTransformer()).map(httpResult -> ((HomeProductDataEntity) httpResult.getResult()).getProducts()).flatMapIterable(FlashSaleListMapper.INSTANCE).map(productEntity -> mapToItem(productEntity)).toList().doOnSuccess(list -> onProductsLoaded(list)).doOnError(throwable -> onProductsLoadError(throwable)).doOnError(throwable -> hideLoadingOnError(throwable)).doFinally(() -> onLoadComplete()).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(FlashSaleSectionViewModel.class.getSimpleName() + "_getHomeProduct_"));
        // Registered with the view model's disposables, and also kept in the field so the next
        // call can dispose it.
        addDisposable(disposable);
        this.disposable = disposable;
    }

    /**
     * Every id is followed by a comma, including the last, so ["a","b"] gives "a,b,". An empty
     * list gives an empty string.
     */
    private String joinIds(List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(strings)) {
            for (String id : strings) {
                stringBuilder.append(id);
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * layoutType 1 builds a large item and passes setRadius the section's color code when one is
     * set, otherwise the theme's main color. Every other type builds a small item.
     */
    private BaseViewModel createItem(ProductEntity productEntity) {
        BaseViewModel flashSaleLargeViewModel;
        if (this.layoutType == 1) {
            FlashSaleLargeViewModel flashSaleLargeViewModel2 = new FlashSaleLargeViewModel(productEntity);
            flashSaleLargeViewModel = flashSaleLargeViewModel2;
            flashSaleLargeViewModel2.setRadius(!TextUtils.isEmpty(this.themeColorCode) ? ColorParser.parseColor(this.themeColorCode) : ThemeManager.getInstance().getMainColor());
            flashSaleLargeViewModel2.setHighlighted(this.roundStyle);
            flashSaleLargeViewModel2.setFlashSale(this.flashSale);
            flashSaleLargeViewModel2.setClickCallback((baseViewModel, productEntity1) -> trackProductClick(baseViewModel, productEntity1));
        } else {
            flashSaleLargeViewModel = createSmallItem(productEntity);
        }
        return flashSaleLargeViewModel;
    }

    /**
     * Builds the inner recycler with refreshing turned off. By default it uses a vertical list
     * with 10dp above the first item; layoutType 2 or 3 replaces this with a grid of that many
     * columns and its own spacing. Every layout manager returns false from canScrollVertically, so
     * the section never scrolls by itself.
     */
    private RecyclerViewModel createRecyclerAdapter() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        recyclerViewModel.setRefreshable(false);
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };
        int i = this.layoutType;
        if (i == 2) {
            // Span count 2, vertical, not reversed.
            layoutManager = new GridLayoutManager(getContext(), 2, 1, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    // The first row gets 10dp on top, and every item gets 10dp below. The left
                    // column has 10dp on the outer side and 5dp inside, and the right column is
                    // the mirror image. The two 5dp insides add up to a 10dp gap between columns,
                    // matching the 10dp edges.
                    if (GridUtils.isFirstRow(childAdapterPosition, 2)) {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    if (GridUtils.isFirstColumn(childAdapterPosition, 2)) {
                        rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                    }
                    if (GridUtils.isLastColumn(childAdapterPosition, 2)) {
                        rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                }
            };
        } else if (i == 3) {
            layoutManager = new GridLayoutManager(getContext(), 3, 1, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    if (GridUtils.isFirstRow(childAdapterPosition, 3)) {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                    // The outer columns get 10dp on their outer side only, and the middle column
                    // gets 6dp on each side. Each gap between columns is therefore 0 + 6 = 6dp,
                    // and rows are 6dp apart.
                    if (GridUtils.isFirstColumn(childAdapterPosition, 3)) {
                        rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else if (GridUtils.isLastColumn(childAdapterPosition, 3)) {
                        rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else {
                        rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                    }
                }
            };
        }
        // The decoration and layout manager picked above are applied together, so the spacing
        // always matches the column count.
        recyclerViewModel.setItemDecoration(itemDecoration);
        recyclerViewModel.setLayoutManager(layoutManager);
        return recyclerViewModel;
    }

    /**
     * Every small item gets the same productParam, so its sizes must already be set when items are
     * built. onViewBound calls applyLayoutParams before any load starts.
     */
    private FlashSaleSmallProductModel createSmallItem(ProductEntity productEntity) {
        FlashSaleSmallProductModel smallItem = new FlashSaleSmallProductModel(productEntity, this.productParam.isCanShowVipPrice(), this.productParam.isOriginPriceVisible());
        smallItem.setParamEntity(this.productParam);
        smallItem.setFlashSale(this.flashSale);

        smallItem.setOnItemClick((baseViewModel, productEntity1) -> trackProductClick(baseViewModel, productEntity1));
        return smallItem;
    }

    private void applyLayoutParams() {
        // The cart is shown only when productBtn is non-null and its status is true.
        boolean showCart = this.productBtn != null && this.productBtn.isStatus();
        int mainColor;
        // listHeight estimates the list's height so the section keeps its space while loading
        switch (this.layoutType) {
            // Each large item is taken as 150dp tall, so pageSize 4 gives 4 × 150dp.
            case 1:
                int itemHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_150);
                this.listHeight = this.pageSize * itemHeight;
                this.productParam.setCanShowVipPrice(true);
                break;
            case 2:
                this.productParam.setOriginPriceVisible(true);
                this.productParam.setWidth(-1);
                this.productParam.setCoverSize(R.dimen.dp_148);
                this.productParam.setCoverDivider(R.dimen.dp_9);
                this.productParam.setNameSize(R.dimen.font_13);
                this.productParam.setCartHeight(R.dimen.dp_25);
                this.productParam.setTagMaxWidthRes(R.dimen.dp_63);
                this.productParam.setTagFontSize(R.dimen.font_10);
                this.productParam.setTagMaxNum(3);
                this.productParam.setPadding(R.dimen.dp_12);
                this.productParam.setCanShowVipPrice(true);
                this.productParam.setActivityVisible(true);
                itemHeight = ResourceHelper.getDimensionPixelOffset(showCart ? R.dimen.dp_268 : R.dimen.dp_240);
                // Math.round rounds halves up, so an odd count gets an extra row. For example,
                // pageSize 5 gives 2.5, which rounds to 3 rows × 240dp, or × 268dp with the cart.
                this.listHeight = Math.round(this.pageSize / 2.0F) * itemHeight;

                break;
            case 3:
                this.productParam.setOriginPriceVisible(false);
                this.productParam.setWidth(-1);
                this.productParam.setCoverSize(R.dimen.dp_98);
                this.productParam.setCoverDivider(R.dimen.dp_3);
                this.productParam.setNameSize(R.dimen.font_11);
                this.productParam.setCartHeight(R.dimen.dp_23);
                this.productParam.setTagMaxWidthRes(R.dimen.dp_55);
                this.productParam.setTagFontSize(R.dimen.font_9);
                this.productParam.setTagMaxNum(2);
                this.productParam.setPadding(R.dimen.dp_8);
                this.productParam.setActivityVisible(false);
                itemHeight = ResourceHelper.getDimensionPixelOffset(showCart ? R.dimen.dp_194 : R.dimen.dp_170);
                // Rows are pageSize / 3, rounded up. For example, pageSize 6 gives 2 rows × 170dp, or
                // × 194dp with the cart.
                this.listHeight = (int) Math.ceil(this.pageSize / 3.0F) * itemHeight;

                break;
        }
        // Same color rule as large items: the section's color code when set, otherwise the theme's
        // main color. This color is used for the cart button.
        if (TextUtils.isEmpty(this.themeColorCode)) {
            mainColor = ThemeManager.getInstance().getMainColor();
        } else {
            mainColor = ColorParser.parseColor(this.themeColorCode);
        }
        this.productParam.setCartVisible(showCart);
        this.productParam.setCartBtnColor(mainColor);
        this.productParam.setDiscountVisible(this.discountVisible);
        this.productParam.setBackgroundStrokeVisible(this.backgroundStrokeVisible);
        this.productParam.setRoundStyle(this.roundStyle);
    }

    private BaseViewModel mapToItem(ProductEntity productEntity) throws Exception {
        return createItem(productEntity);
    }

    /**
     * Stores the whole mapped list in items but adds at most pageSize of them. For example, 8
     * products with pageSize 6 show the first 6.
     */
    private void onProductsLoaded(List list) throws Exception {
        this.recyclerAdapter.getRecyclerView().setVisibility(View.VISIBLE);
        this.items = list;
        // Clearing first makes a repeated load replace the shown items rather than append to them.
        this.recyclerAdapter.getAdapter().clear();
        ItemAdapter adapter = this.recyclerAdapter.getAdapter();
        adapter.addAll(list.size() > this.pageSize ? list.subList(0, this.pageSize) : list);
        this.recyclerAdapter.getAdapter().notifyDataChanged();
        // Once products exist, the reserved minimum height is dropped so the list wraps its real
        // content. An empty result keeps the reserved height.
        if (CollectionUtils.isNotEmpty(list)) {
            this.recyclerAdapter.getRecyclerView().setMinimumHeight(0);
        }
    }

    /**
     * On a failed request the recycler is hidden, which also removes the height it reserved.
     */
    private void onProductsLoadError(Throwable throwable) throws Exception {
        this.recyclerAdapter.getRecyclerView().setVisibility(View.GONE);
    }

    /**
     * The second error hook in the chain. It runs after onProductsLoadError and has the same
     * effect.
     */
    private void hideLoadingOnError(Throwable throwable) throws Exception {
        this.recyclerAdapter.getRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Called from doFinally, so it runs after success, after error, or when the request is
     * disposed.
     */
    private void onLoadComplete() {
        this.loaded.set(true);
    }

    /**
     * Compares the sale times as "yyyy-MM-dd HH:mm:ss" strings; with fixed-width, zero-padded
     * fields, string order matches time order as long as the stored times use the same pattern.
     * Before the start it counts down to the start, and between start and end it counts down to
     * the end.
     */
    private void refreshFlashSaleState() {
        if (this.flashSale != null) {
            // The sale has not started yet.
            if (this.flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")) > 0) {
                startCountdownTo(this.flashSale.getAsync_start());
                this.titleText.set(getString(R.string.flash_sale_from_Start));
                this.subtitleText.set(getString(R.string.flash_sale_begin_buying_order_first_serve_first));
                // While the sale is upcoming or running, the cart button follows cartVisible.
                if (this.cartVisible.get()) {
                    getViewInterface().getBinding().cartButton.setVisibility(View.VISIBLE);
                } else {
                    getViewInterface().getBinding().cartButton.setVisibility(View.GONE);
                }
            } else if (this.flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")) >= 0 || DateUtils.formatNow("yyyy-MM-dd HH:mm:ss").compareTo(this.flashSale.getAsync_end()) >= 0) {
                getViewInterface().getBinding().cartButton.setVisibility(View.GONE);
            } else {
                // The sale is running, so the countdown targets the end.
                startCountdownTo(this.flashSale.getAsync_end());
                this.titleText.set(getString(R.string.flash_sale_from_end));
                this.subtitleText.set(getString(R.string.flash_sale_in_rush_buying_order_first_serve_first));
                if (this.cartVisible.get()) {
                    getViewInterface().getBinding().cartButton.setVisibility(View.VISIBLE);
                } else {
                    getViewInterface().getBinding().cartButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The four parts from splitDuration go to the day, hour, minute and second fields in that
     * order. A result with fewer than 4 parts leaves the texts unchanged.
     */
    private void updateCountdownDisplay(long millis) {
        String[] splitDuration = DateUtils.splitDuration(millis);
        if (splitDuration.length >= 4) {
            getViewInterface().getBinding().dayText.setText(splitDuration[0]);
            getViewInterface().getBinding().hourText.setText(splitDuration[1]);
            getViewInterface().getBinding().minuteText.setText(splitDuration[2]);
            getViewInterface().getBinding().secondText.setText(splitDuration[3]);
        }
    }

    /**
     * The remaining time is the target minus the current time. The display is set right away as
     * well as on each tick.
     */
    private void startCountdownTo(String time) {
        long parseToMillis = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        long millis = parseToMillis - currentTimeMillis;
        startCountdown(millis);
        updateCountdownDisplay(millis);
    }

    private void startCountdown(long millis) {
        // Any running timer is cancelled and a new one is built for the given duration.
        // detach() cancels and clears it.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Ticks every 1000 ms.
        this.countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the view model has no context, because the timer can keep
                // running after the view goes away.
                if (FlashSaleSectionViewModel.this.getContext() != null) {
                    updateCountdownDisplay(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Any exception from the finish action, including one from a null action, is
                // caught and printed, so it does not propagate out of the timer callback.
                try {
                    onFinishAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.countDownTimer.start();
    }

    /**
     * The position is the 1-based index in items, so the third item reports 3, and a view model
     * not found in items reports 0. The template type comes from SensorsDataMktType.columnCounts
     * keyed by layoutType. Any exception, for example from a null sectionContent, is caught and
     * printed, so tracking errors do not escape the click callback.
     */
    private void trackProductClick(BaseViewModel baseViewModel, ProductEntity productEntity) {
        try {
            int indexOf = this.items.indexOf(baseViewModel);
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();
            marketingClickInfo.setMarketClass(this.sectionContent.getName());
            marketingClickInfo.setTemplateType(SensorsDataMktType.columnCounts.get(this.layoutType));
            marketingClickInfo.setName(this.sectionContent.getRemark());
            marketingClickInfo.setPositionNumber(indexOf + 1);
            marketingClickInfo.setProductId(productEntity.getId());
            marketingClickInfo.setProductName(productEntity.getName());
            SensorsTracker.trackMarketingClick(marketingClickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Solid drawable in the color_333333 color with 8dp corners.
     */
    public Drawable createTagBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_333333), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    /**
     * Each setter returns this so calls can be chained while the section is built.
     */
    public FlashSaleSectionViewModel setMoreEntity(HomeTabOnlyMoreEntity homeTabOnlyMoreEntity) {
        this.moreEntity = homeTabOnlyMoreEntity;
        return this;
    }

    /**
     * Also builds fetchParam's ids from the sale's product ids. An exception while reading them is
     * caught and printed, leaving the previous ids in place.
     */
    public FlashSaleSectionViewModel setFlashSale(FlashSaleModel flashSaleModel) {
        this.flashSale = flashSaleModel;
        try {
            this.fetchParam.setIds(joinIds(flashSaleModel.getProduct_ids()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public FlashSaleSectionViewModel setThemeColorCode(String colorCode) {
        this.themeColorCode = colorCode;
        return this;
    }

    public FlashSaleSectionViewModel setCartVisible(boolean visible) {
        this.cartVisible.set(visible);
        return this;
    }

    public FlashSaleSectionViewModel setOnFinishAction(Action action) {
        this.onFinishAction = action;
        return this;
    }

    /**
     * Opens the more entity's link, and does nothing when none is set.
     */
    public void onShowMoreClick() {
        if (this.moreEntity != null) {
            PageRouter.openLink(getContext(), this.moreEntity.getShowMoreImgLink());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_full_reduction_discount;
    }

    /**
     * For listHeight this must be set before the first onViewBound. The display cap is read later,
     * at load time.
     */
    public FlashSaleSectionViewModel setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FlashSaleSectionViewModel setSectionContent(HomeContentEntity sectionContent) {
        this.sectionContent = sectionContent;
        return this;
    }

    /**
     * Cancels and drops the timer before the base detach, so no tick or finish fires after that.
     */
    @Override
    public void detach() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        // The recycler is built on the first bind only, and later binds reuse it.
        if (this.recyclerAdapter == null) {
            // Runs first so that productParam and listHeight are ready before the recycler is
            // built and items are created.
            applyLayoutParams();
            this.recyclerAdapter = createRecyclerAdapter();

            ViewPagerBinder.bind(getViewInterface().getBinding().recyclerContainer, this, this.recyclerAdapter);
            // Applied only when there is an estimate; layout types without one wrap their content.
            if (this.listHeight > 0) {
                this.recyclerAdapter.getRecyclerView().setMinimumHeight(this.listHeight);
            }
        }
        // Nested scrolling is turned off so the inner list does not scroll on its own.
        this.recyclerAdapter.getRecyclerView().setNestedScrollingEnabled(false);
        // Fetches only when nothing is shown and no earlier request has finished. After a failed
        // load, loaded stays true, so binding again does not retry.
        if (this.recyclerAdapter.getAdapter().isEmpty() && !this.loaded.get()) {
            loadProducts();
        }
        // Runs on every bind so the texts, cart button and countdown match the current time.
        refreshFlashSaleState();
    }
}
