/*
 * Shows one home-page product block. Callers configure it through chained setters. On the first
 * binding it sizes and styles the items for the chosen listType, builds a RecyclerView that
 * doesn't scroll vertically and has its own spacing, and requests products from HomeApi with the
 * FetchProductParam built up so far. Each returned ProductEntity becomes a large, beauty or small
 * item view model, at most pageSize of them are shown, and each click is reported to
 * SensorsTracker with its 1-based position. An empty result hides the list and fires
 * emptyCallback. When a request ends, loading is set, so later bindings don't fetch again. Setters
 * must run before onViewBound, because styling and the list are built only once.
 */
package com.zalrimex.app.flashsale;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.FragmentHomeProductBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductBtnEntity;
import com.zalrimex.app.entity.HomeProductDataEntity;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.HomeTabOnlyEntity;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.param.FetchProductParam;
import com.zalrimex.app.item.HomeBeautyGoodsItem;
import com.zalrimex.app.item.ProductLargeItemViewModel;
import com.zalrimex.app.item.SmallProductItemViewModel;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeProductListViewModel extends BaseViewModel<BindingHolder<FragmentHomeProductBinding>> {
    public HomeTabOnlyMoreEntity tabOnlyMore;
    public HomeProductOnlyEntity productOnly;
    /**
     * Request filter filled by setProductOnly or setTabOnlyEntity and again by onViewBound;
     * fetchProducts returns early when it reports isUnenableFetch.
     */
    private FetchProductParam fetchParam = new FetchProductParam();
    private HomeContentEntity content;
    private boolean discountVisible;
    private boolean backgroundStrokeVisible;
    private HomeProductBtnEntity productBtn;
    /**
     * Caps how many results are shown in onProductsLoaded, and applyItemStyle multiplies the row
     * height by it; defaults to 1.
     */
    private int pageSize = 1;
    /**
     * Selection mode copied from the product or tab entity: 1 means listed product ids, 3 a brand,
     * and any other value a category.
     */
    private int setType;
    /**
     * The full mapped result, kept even when the adapter shows only the first pageSize items, so
     * trackProductClick can find a clicked model's position with indexOf; null until the first
     * non-empty result.
     */
    private List<BaseViewModel> items;
    /**
     * Placeholder minimum height in pixels computed by applyItemStyle; 0 means none is applied,
     * and it is released once products arrive.
     */
    private int listHeight = 0;
    /**
     * One parameter object shared by every small and beauty item created here, so applyItemStyle
     * must fill it before any product is mapped.
     */
    private HomeSmallProductParamEntity smallParam = new HomeSmallProductParamEntity();

    /**
     * Layout variant: 1 is a vertical list of large items, 2 a two-column grid, 3 a three-column
     * grid, and 4 and 5 horizontal rows; any other value falls back to a vertical list of small
     * items.
     */
    public int listType;
    public boolean roundStyle;
    /**
     * Starts false and becomes true in onFetchFinished once a request ends; nothing here clears
     * it, and onViewBound won't fetch while it is true.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Extra top and bottom space in pixels, set only for listType 5 and put back to 0 when that
     * layout gets no products.
     */
    public ObservableInt headerSpace = new ObservableInt(0);
    public ObservableInt footerSpace = new ObservableInt(0);
    // the names the tab layout's binding reads: the fetched flag (hides the progress bar) and
    // the card's top offset
    public ObservableBoolean showMore = loading;
    public ObservableInt recyclerOffset = headerSpace;

    /**
     * Run on the main thread when a request returns zero products; may be null.
     */
    public Action emptyCallback;

    /**
     * The current request; fetchProducts disposes it before starting another, so only one response
     * can reach the list.
     */
    private Disposable disposable;

    /**
     * Built on the first onViewBound and reused afterwards, which is why style and layout settings
     * are read only at that point.
     */
    private RecyclerViewModel listModel;

    /**
     * roundStyle goes to large items as their compact flag and to smallParam as its round style.
     */
    public HomeProductListViewModel(int listType, boolean roundStyle) {
        this.listType = listType;
        this.roundStyle = roundStyle;
    }


    /**
     * Appends a comma after every id, e.g. ["12", "34"] gives "12,34,"; null or empty input gives
     * an empty string.
     */
    private String joinIds(List<String> ids) {
        StringBuilder idsStr = new StringBuilder();

        if (CollectionUtils.isNotEmpty(ids)) {
            for (String productId : ids) {
                idsStr.append(productId).append(",");
            }
        }
        return idsStr.toString();
    }


    /**
     * Chooses the item model by listType: 1 makes a large item styled from productBtn and the
     * discount and stroke flags, 5 a beauty item from smallParam, and any other value a small item
     * through createDefaultItem. Each one reports clicks through trackProductClick.
     */
    private BaseViewModel createItemModel(ProductEntity item) {
        BaseViewModel product;

        if (listType == 1) {
            ProductLargeItemViewModel largeProduct = new ProductLargeItemViewModel(item);
            // Without productBtn the cart button is hidden and the stroke falls back to black,
            // whereas small items fall back to the theme's promotion color in applyItemStyle.
            largeProduct.setShowCartButton(productBtn != null && productBtn.isStatus());
            largeProduct.setStrokeColor(productBtn != null ? ColorParser.parseColor(productBtn.getBtnColor()) : Color.BLACK);
            largeProduct.setCompact(roundStyle);
            largeProduct.setShowLabel(discountVisible);
            largeProduct.setOutlined(backgroundStrokeVisible);
            largeProduct.setClickCallback((productModel, productEntity) -> trackProductClick(productModel, productEntity));

            product = largeProduct;
        } else if (listType == 5) {
            HomeBeautyGoodsItem homeProductItem = new HomeBeautyGoodsItem(item, smallParam.isCanShowVipPrice(), smallParam.isOriginPriceVisible());
            homeProductItem.setParams(smallParam);
            // productOnly must be set for listType 5: a null here throws inside the request's map
            // step, and the error handlers then hide the list.
            homeProductItem.setShadow(productOnly.getShadow());
            homeProductItem.setOnItemClick((productModel, productEntity) -> trackProductClick(productModel, productEntity));

            product = homeProductItem;
        } else {
            product = createDefaultItem(item);
        }

        return product;
    }

    /**
     * Builds the RecyclerViewModel with refresh turned off and a layout manager and spacing chosen
     * by listType. Every layout manager returns false from canScrollVertically, so the list never
     * scrolls vertically on its own and the page scrolls instead; types 4 and 5 still scroll
     * sideways.
     */
    private RecyclerViewModel buildListModel() {
        RecyclerViewModel model = new RecyclerViewModel(getContext());
        LinearLayoutManager layoutManager;
        RecyclerView.ItemDecoration itemDecor;

        model.setRefreshable(false);
        // Default for listType 1 and unknown types: a vertical list whose first item gets a 10dp
        // top margin.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        itemDecor = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);

                if (pos == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };

        // Two columns: 10dp on the outer edge and 5dp on each inner side, so the gap between
        // columns is 10dp. Every item gets 10dp below it, and the first row also gets 10dp above.
        if (listType == 2) {
            layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            itemDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childPos = parent.getChildAdapterPosition(view);
                    int column = 2;

                    if (GridUtils.isFirstRow(childPos, column)) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);

                    if (GridUtils.isFirstColumn(childPos, column)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                    }

                    if (GridUtils.isLastColumn(childPos, column)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                }
            };
        } else if (listType == 3) {//三列九宫格
            layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            itemDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childPos = parent.getChildAdapterPosition(view);
                    int column = 3;

                    if (GridUtils.isFirstRow(childPos, column)) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);

                    if (GridUtils.isFirstColumn(childPos, column)) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else if (GridUtils.isLastColumn(childPos, column)) {
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    } else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                    }
                }
            };
        } else if (listType == 4) {//横向滚动
            // Horizontal row: every item gets 10dp above and to its right, and the first item also
            // gets 10dp on its left.
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            itemDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    boolean front = pos == 0;

                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    if (front) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }

                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            };
        } else if (listType == 5) {//横向滚动
            // Horizontal row for beauty items: 16dp before the first item, 8dp after every item
            // and 10dp above all of them.
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            itemDecor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    boolean front = pos == 0;
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    if (front) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16);
                    }

                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
                }
            };
        }

        model.setItemDecoration(itemDecor);
        model.setLayoutManager(layoutManager);
        return model;
    }

    /**
     * Small item used for every listType except 1 and 5; its prices, sizes and cart button come
     * from the shared smallParam.
     */
    private SmallProductItemViewModel createDefaultItem(ProductEntity item) {
        SmallProductItemViewModel smallProductItemViewModel = new SmallProductItemViewModel(item, smallParam.isCanShowVipPrice(), smallParam.isOriginPriceVisible());

        smallProductItemViewModel.withParam(smallParam);
        smallProductItemViewModel.withCallback((productModel, productEntity) -> {
            trackProductClick(productModel, productEntity);
        });
        return smallProductItemViewModel;
    }

    /**
     * Fills smallParam and computes listHeight from listType, pageSize and whether the cart button
     * shows. onViewBound calls it before buildListModel, so items mapped later see the final
     * values. Types 1 to 3 reserve row height times row count, while types 4 and 5 reserve one
     * fixed row.
     */
    private void applyItemStyle() {
        boolean hasCart = productBtn != null && productBtn.isStatus();
        int color;

        if (listType == 1) {
            // One 150dp row per item, e.g. pageSize 3 reserves the pixel size of 450dp. Only the
            // VIP price flag of smallParam is set, since large items are built without smallParam.
            listHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_150) * pageSize;
            smallParam.setCanShowVipPrice(true);
        } else if (listType == 2) {
            // The cart button adds height: 268dp per row with it and 240dp without.
            int itemHeight = ResourceHelper.getDimensionPixelOffset(hasCart ? R.dimen.dp_268 : R.dimen.dp_240);
            // Half rows round up: pageSize 5 gives 2.5 and so 3 rows, and pageSize 4 gives 2.
            int rows = Math.round((float) pageSize / 2);

            listHeight = itemHeight * rows;

            smallParam.setOriginPriceVisible(true);
            smallParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            smallParam.setCoverSize(R.dimen.dp_148);
            smallParam.setCoverDivider(R.dimen.dp_9);
            smallParam.setNameSize(R.dimen.font_13);
            smallParam.setCartHeight(R.dimen.dp_28);
            smallParam.setTagMaxWidthRes(R.dimen.dp_63);
            smallParam.setTagFontSize(R.dimen.font_10);
            smallParam.setTagMaxNum(3);
            smallParam.setPadding(R.dimen.dp_12);
            smallParam.setCanShowVipPrice(true);
            smallParam.setActivityVisible(true);
        } else if (listType == 3) {
            int itemHeight =  ResourceHelper.getDimensionPixelOffset(hasCart ? R.dimen.dp_194 : R.dimen.dp_170);
            // For example, pageSize 6 gives 2 rows, and pageSize 4 gives 1.33, which rounds up to 2
            // rows.
            int rows = (int) Math.ceil((float) pageSize / 3);

            listHeight = itemHeight * rows;

            //三列九宫格
            smallParam.setOriginPriceVisible(false);
            smallParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            smallParam.setCoverSize(R.dimen.dp_98);
            smallParam.setCoverDivider(R.dimen.dp_3);
            smallParam.setNameSize(R.dimen.font_11);
            smallParam.setCartHeight(R.dimen.dp_24);
            smallParam.setTagMaxWidthRes(R.dimen.dp_55);
            smallParam.setTagFontSize(R.dimen.font_9);
            smallParam.setTagMaxNum(2);
            smallParam.setPadding(R.dimen.dp_8);
            smallParam.setActivityVisible(false);
        } else if (listType == 4) {
            // A horizontal row is one item tall, so pageSize doesn't change the height. Width is
            // given in pixels (or MATCH_PARENT above), while the other sizes are dimension
            // resource ids.
            listHeight = ResourceHelper.getDimensionPixelOffset(hasCart ? R.dimen.dp_240 : R.dimen.dp_214);

            //横向滚动
            smallParam.setOriginPriceVisible(false);
            smallParam.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_140));
            smallParam.setCoverSize(R.dimen.dp_120);
            smallParam.setCoverDivider(R.dimen.dp_9);
            smallParam.setNameSize(R.dimen.font_11);
            smallParam.setCartHeight(R.dimen.dp_26);
            smallParam.setTagMaxWidthRes(R.dimen.dp_63);
            smallParam.setTagFontSize(R.dimen.font_9);
            smallParam.setTagMaxNum(2);
            smallParam.setPadding(R.dimen.dp_10);
            smallParam.setActivityVisible(false);
        } else if (listType == 5) {
            listHeight = ResourceHelper.getDimensionPixelOffset(hasCart ? R.dimen.dp_260 : R.dimen.dp_225);
            // Reserves 160dp above and 20dp below the row through the bound spacing values;
            // onProductsLoaded clears them again if nothing comes back.
            headerSpace.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_160));
            footerSpace.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));

            //横向滚动
            smallParam.setOriginPriceVisible(false);
            smallParam.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_134));
            smallParam.setCoverSize(R.dimen.dp_134);
            smallParam.setCoverDivider(R.dimen.dp_6);
            smallParam.setNameSize(R.dimen.font_13);
            smallParam.setCartHeight(R.dimen.dp_24);
            smallParam.setTagMaxWidthRes(R.dimen.dp_63);
            smallParam.setTagFontSize(R.dimen.font_10);
            smallParam.setTagMaxNum(2);
            smallParam.setPadding(R.dimen.dp_12);
            smallParam.setActivityVisible(false);
        }

        // Cart button color is the theme's promotion color when productBtn is null and the parsed
        // button color otherwise; cart visibility follows productBtn's status in every layout.
        color = productBtn == null ? ThemeManager.getInstance().getPromotionColor() : ColorParser.parseColor(productBtn.getBtnColor());
        smallParam.setCartVisible(hasCart);
        smallParam.setCartBtnColor(color);
        smallParam.setDiscountVisible(discountVisible);
        smallParam.setBackgroundStrokeVisible(backgroundStrokeVisible);
        smallParam.setRoundStyle(roundStyle);
    }

    /**
     * Per-product map step of fetchProducts.
     */
    private BaseViewModel mapItem(ProductEntity productEntity) throws Exception {
        return createItemModel(productEntity);
    }

    /**
     * Runs on the main thread with every product already mapped. A non-empty list is kept whole in
     * items, but the adapter gets only the first pageSize, e.g. 8 results with pageSize 6 show 6.
     * An empty list hides the view, clears the type 5 spacing and runs emptyCallback.
     */
    private void onProductsLoaded(List<BaseViewModel> productModels) throws Exception {
        if (productModels.size() > 0) {
            listModel.getRecyclerView().setVisibility(View.VISIBLE);
            items = productModels;

            listModel.getAdapter().clear();
            listModel.getAdapter().addAll(productModels.size() > pageSize ? productModels.subList(0, pageSize) : productModels);
            listModel.getAdapter().notifyChanged();

            if (CollectionUtils.isNotEmpty(productModels)) {
                // Releases the listHeight placeholder so the list takes the height of its content.
                listModel.getRecyclerView().setMinimumHeight(0);
            }
        } else {
            listModel.getRecyclerView().setVisibility(View.GONE);
            if (listType == 5) {
                headerSpace.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
                footerSpace.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
            }

            if (emptyCallback != null) {
                emptyCallback.run();
            }
        }
    }

    /**
     * This and onFetchFailed both run for the same error and each hides the list; the error then
     * reaches the subscriber's tagged error consumer.
     */
    private void onFetchError(Throwable throwable) throws Exception {
        listModel.getRecyclerView().setVisibility(View.GONE);
    }

    private void onFetchFailed(Throwable throwable) throws Exception {
        listModel.getRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Called from doFinally, so it runs after success, error or disposal and marks the block as
     * fetched.
     */
    private void onFetchFinished() throws Exception {
        loading.set(true);
    }

    /**
     * Reports the click with content's name and remark, a template type looked up by listType, and
     * the model's 1-based position in items, e.g. the third item reports 3 and a model not in
     * items reports 0. Any exception, such as content never set or items still null, is caught and
     * printed, so a click never crashes.
     */
    private void trackProductClick(BaseViewModel productModel, ProductEntity productEntity) {
        try {
            int pos = items.indexOf(productModel);
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();

            marketingClickInfo.setMarketClass(content.getName());
            marketingClickInfo.setTemplateType(SensorsDataMktType.columnCounts.get(listType));
            marketingClickInfo.setName(content.getRemark());
            marketingClickInfo.setPositionNumber(pos + 1);
            marketingClickInfo.setProductId(productEntity.getId());
            marketingClickInfo.setProductName(productEntity.getName());

            SensorsTracker.trackMarketingClick(marketingClickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests products unless fetchParam reports isUnenableFetch. The call runs on the io
     * scheduler and everything after it runs on the main thread: the result's product list is
     * flattened, each product is mapped by createItemModel, and the models are collected into one
     * list for onProductsLoaded. toList emits an empty list when there are no products, which
     * takes the empty branch. The subscription is tied to this view model's lifecycle.
     */
    @SuppressLint("CheckResult")
    private void fetchProducts() {
        if (fetchParam.isUnenableFetch()) {
            return;
        }


        // Disposing the earlier request first keeps an older, slower response from overwriting
        // this one.
        RxUtils.disposeQuietly(disposable);
        addDisposable(disposable = HomeApi.getServiceClass().getHomeProduct(fetchParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .map(new Function<HttpResult<HomeProductDataEntity>, List<ProductEntity>>() {
                    @Override
                    public List<ProductEntity> apply(HttpResult<HomeProductDataEntity> httpResult) throws Exception {
                        HomeProductDataEntity productDataEntity = httpResult.getResult();

                        return productDataEntity.getProducts();
                    }
                })
                .flatMapIterable(new Function<List<ProductEntity>, Iterable<ProductEntity>>() {
                    @Override
                    public Iterable<ProductEntity> apply(List<ProductEntity> productEntities) throws Exception {
                        return productEntities;
                    }
                })
                .map(new Function<ProductEntity, BaseViewModel>() {
                    @Override
                    public BaseViewModel apply(ProductEntity productEntity) throws Exception {
                        return mapItem(productEntity);
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<BaseViewModel>>() {
                    @Override
                    public void accept(List<BaseViewModel> productModels) throws Exception {
                        onProductsLoaded(productModels);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFetchError(throwable);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFetchFailed(throwable);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        onFetchFinished();
                    }
                })
                .compose(RxVMLifecycle.bindToLifecycle(HomeProductListViewModel.this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(HomeProductListViewModel.class.getSimpleName() + "_getHomeProduct_")));
    }

    /**
     * Supplies the name and remark that trackProductClick sends; clicks before this is set are
     * dropped by its catch.
     */
    public HomeProductListViewModel setContent(HomeContentEntity content) {
        this.content = content;
        return this;
    }

    /**
     * This flag and the discount flag are read when items are styled, so both must be set before
     * the first onViewBound.
     */
    public HomeProductListViewModel setStrokeVisible(boolean visible) {
        backgroundStrokeVisible = visible;
        return this;
    }

    public HomeProductListViewModel setTabOnlyMore(HomeTabOnlyMoreEntity tabOnlyMore) {
        this.tabOnlyMore = tabOnlyMore;
        return this;
    }

    /**
     * Stores productOnly and turns its selection mode into fetchParam. Mode 1 sends the joined ids
     * with category -1 and sort by id on. Mode 3 sends the brand and leaves earlier ids, category
     * and sort values as they were. Any other mode clears the ids, filters by category when one is
     * given, and turns sort by id off. Exceptions are printed; a null entity is still stored but
     * leaves fetchParam unchanged.
     */
    public HomeProductListViewModel setProductOnly(HomeProductOnlyEntity productOnly) {
        this.productOnly = productOnly;

        try {
            setType = productOnly.getSetType();
            if (setType == 1) {//自选商品
                fetchParam.setIds(joinIds(productOnly.getProductIds()));
                fetchParam.setCid(-1);
                fetchParam.setSortById(true);
            } else if (setType == 3) {//品牌
                fetchParam.setBrandIds(productOnly.getBrandId());
            } else {
                fetchParam.setIds("");
                // A blank category id keeps whatever cid fetchParam already had.
                if (!TextUtils.isEmpty(productOnly.getProductCategoryId())) {
                    fetchParam.setCid(NumberUtils.parseInt(productOnly.getProductCategoryId()));
                }
                fetchParam.setSortById(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public HomeProductListViewModel setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
        return this;
    }

    /**
     * Does nothing without tabOnlyMore; otherwise opens its show-more link through PageRouter.
     */
    public void onShowMoreClick() {
        if (tabOnlyMore != null) {
            PageRouter.openLink(getContext(), tabOnlyMore.getShowMoreImgLink());
        }
    }

    public HomeProductListViewModel setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * A null productBtn hides the cart button on every item and selects the fallback colors.
     */
    public HomeProductListViewModel setProductBtn(HomeProductBtnEntity productBtn) {
        this.productBtn = productBtn;
        return this;
    }

    /**
     * Same translation as setProductOnly, but for a tab entity, which is not stored; using only
     * this leaves productOnly null, and listType 5 items need it.
     */
    public HomeProductListViewModel setTabOnlyEntity(HomeTabOnlyEntity tabOnlyEntity) {
        try {
            setType = tabOnlyEntity.getSetType();
            if (tabOnlyEntity.getSetType() == 1) {//自选商品
                fetchParam.setIds(joinIds(tabOnlyEntity.getProductIds()));
                fetchParam.setCid(-1);
                fetchParam.setSortById(true);
            } else if (setType == 3) {//品牌
                fetchParam.setBrandIds(tabOnlyEntity.getBrandId());
            } else {
                fetchParam.setIds("");
                if (!TextUtils.isEmpty(tabOnlyEntity.getProductCategoryId())) {
                    fetchParam.setCid(NumberUtils.parseInt(tabOnlyEntity.getProductCategoryId()));
                }
                fetchParam.setSortById(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * On the first binding only, this styles the items, builds the list, passes it to
     * ViewPagerBinder with the binding's titleView as container, and applies the listHeight
     * placeholder. On every binding it turns off nested scrolling and fetches only while the
     * adapter is empty and no request has ended. So a rebind after an empty or failed result
     * doesn't retry, and a rebind during a request restarts it.
     */
    @Override
    public void onViewBound(View view) {
        if (listModel == null) {
            applyItemStyle();
            listModel = buildListModel();
            ViewPagerBinder.bind(getViewInterface().getBinding().titleView, this, listModel);

            if (listHeight > 0) {
                listModel.getRecyclerView().setMinimumHeight(listHeight);
            }
        }

        listModel.getRecyclerView().setNestedScrollingEnabled(false);

        // Set on every binding before the fetch check, so each request carries it.
        fetchParam.setVisibilityIn("1");
        if (listModel.getAdapter().isEmpty() && !loading.get()) {
            fetchProducts();
        }
    }


    public HomeProductListViewModel setEmptyCallback(Action callback) {
        emptyCallback = callback;
        return this;
    }


    /**
     * Layout inflated for this block; its binding provides the titleView container.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_home_product;
    }
}
