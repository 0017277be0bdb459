/*
 * Shows a block of home page products in one of four layouts chosen by type: a single column of
 * large items, a 2- or 3-column grid, or a horizontal row. None of these scroll vertically on
 * their own. Callers configure the block through the chained setters, with setFlashSale supplying
 * the product ids and the page size. On the first bind, onViewBound applies the layout settings,
 * builds and binds the list, reserves its height, then fetches the products. The results become
 * item view models, are cut to the page size and shown, and clicks on items are sent to analytics
 * with their position.
 */
package com.zalrimex.app.viewmodel.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewNewUserProductBinding;
import com.zalrimex.app.entity.FlashSaleModel;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductBtnEntity;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.HomeTabOnlyMoreEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.param.FetchProductParam;
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.item.ProductLargeItemViewModel;
import com.zalrimex.app.item.SmallProductItemViewModel;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class ProductListViewModel extends BaseViewModel<BindingHolder<ViewNewUserProductBinding>> {

    /**
     * Holds every item view model from the last fetch, including any beyond pageSize. Click
     * tracking looks up positions in this list.
     */
    private List<BaseViewModel> itemViewModels;
    private HomeContentEntity contentEntity;
    /**
     * The number of products to show and to reserve height for. It stays 1 until setFlashSale sets
     * it to the number of ids.
     */
    private int pageSize = 1;
    /**
     * Reserved pixel height computed by applyLayoutConfig. 0 means no height is reserved.
     */
    private int listHeight = 0;
    private FetchProductParam fetchParam = new FetchProductParam();

    public int type;//1 单排，2 两排，3 三排，4 横向滑动
    public boolean roundStyle;
    private boolean discountVisible, backgroundStrokeVisible;

    private HomeProductBtnEntity btnEntity;
    /**
     * Set true when a fetch ends, whether it succeeded or failed. After that, onViewBound does not
     * fetch again.
     */
    public ObservableBoolean fetchFinished = new ObservableBoolean(false);
    public HomeProductOnlyEntity productOnlyEntity;
    public HomeTabOnlyMoreEntity tabOnlyMore;
    /**
     * Shared by all small items. applyLayoutConfig fills it, so it has to run before any item is
     * made.
     */
    private HomeSmallProductParamEntity smallProductParam = new HomeSmallProductParamEntity();
    private RecyclerViewModel listViewModel;
    public ObservableInt spanCount = new ObservableInt(0);

    public ObservableInt selectedIndex = new ObservableInt(0);
    // top margin of the show-more row; none unless set
    public ObservableInt radius = new ObservableInt(0);
    /**
     * The running fetch, which is disposed before a new one starts.
     */
    private Disposable disposable;

    public ProductListViewModel(int pageType, boolean roundStyle) {
        type = pageType;
        this.roundStyle = roundStyle;
    }

    private BaseViewModel createItemViewModel(ProductEntity entity) {
        BaseViewModel itemViewModel;
        // Type 1 makes a large item. Its cart button follows btnEntity's status, and its stroke
        // color is the button color, or black when there is no btnEntity. Every other type makes a
        // small item from smallProductParam.
        if (type == 1) {
            ProductLargeItemViewModel viewModel = new ProductLargeItemViewModel(entity);
            viewModel.setShowCartButton(btnEntity != null && btnEntity.isStatus());
            viewModel.setStrokeColor(btnEntity != null ? ColorParser.parseColor(btnEntity.getBtnColor()) : Color.BLACK);
            viewModel.setCompact(roundStyle);
            viewModel.setShowLabel(discountVisible);
            viewModel.setOutlined(backgroundStrokeVisible);
            viewModel.setClickCallback((clickedVModel, item) -> {
                trackProductClick(clickedVModel, item);
            });
            itemViewModel = viewModel;
        } else {
            itemViewModel = createSmallItemViewModel(entity);
        }
        return itemViewModel;
    }

    private RecyclerViewModel createListViewModel() {
        RecyclerViewModel listViewModel = new RecyclerViewModel(getContext());
        listViewModel.setRefreshable(false);
        // This is the default for type 1 and any type not in the switch: a vertical list with a
        // 10dp top offset on the first item only.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置顶部间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };
        switch (type) {
            case 2:
                layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Two columns. First-row items get 10dp on top and every item 10dp below. The
                // first column gets 10dp left and 5dp right, and the last column 5dp left and 10dp
                // right. That leaves a 10dp gap between columns and equal outer margins.
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int align = 2;
                        int position = parent.getChildAdapterPosition(view);
                        //设置顶部间距
                        if (GridUtils.isFirstRow(position, align)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        //设置底部间距
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);

                        //设置左右间距
                        if (GridUtils.isFirstColumn(position, align)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        }
                        if (GridUtils.isLastColumn(position, align)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                    }
                };
                break;
            case 3:
                layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Three columns. The first column gets 10dp left, the last 10dp right, and the
                // middle 6dp on both sides. Every item gets 6dp below, and first-row items get
                // 10dp on top.
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int align = 3;
                        int position = parent.getChildAdapterPosition(view);
                        //设置顶部间距
                        if (GridUtils.isFirstRow(position, align)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        //设置底部间距
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);

                        //设置左右间距
                        if (GridUtils.isFirstColumn(position, align)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        } else {
                            if (GridUtils.isLastColumn(position, align)) {
                                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            } else {
                                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                            }
                        }
                    }
                };
                break;
            case 4:
                // The horizontal row still overrides canScrollVertically to false; it scrolls only
                // sideways.
                layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                // Every item gets 10dp above and 10dp right, and only the first gets 10dp left, so
                // every gap is 10dp.
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        //设置顶部间距
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        //设置第一张图左间距
                        if (position == 0) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                };
                break;
        }

        listViewModel.setItemDecoration(itemDecoration);
        listViewModel.setLayoutManager(layoutManager);
        return listViewModel;
    }

    private SmallProductItemViewModel createSmallItemViewModel(ProductEntity entity) {
        SmallProductItemViewModel viewModel = new SmallProductItemViewModel(entity,
                smallProductParam.isCanShowVipPrice(), smallProductParam.isOriginPriceVisible());
        viewModel.withParam(smallProductParam);
        viewModel.withCallback((itemViewModel, item) -> {
            trackProductClick(itemViewModel, item);
        });
        return viewModel;
    }

    /**
     * Fills smallProductParam with per-type sizes and computes listHeight from pageSize. It must
     * run before createListViewModel and before any item is created. Heights are whole rows. With
     * type 2, 5 products and the cart shown, round(5/2f)=3 rows of 268dp are reserved. With type 3
     * and 4 products, ceil(4/3f)=2 rows of 194dp are reserved.
     */
    private void applyLayoutConfig() {
        // The cart counts as visible only when btnEntity exists and its status is on. This also
        // picks the taller row height for types 2 to 4.
        boolean cartVisible = btnEntity != null && btnEntity.isStatus();
        switch (type) {
            case 1:
                int height = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_150);
                // One large item per row, so 3 products reserve 3 times the dp_150 height.
                listHeight = pageSize * height;
                //vip price
                smallProductParam.setCanShowVipPrice(true);
                break;
            case 2:
                smallProductParam.setOriginPriceVisible(true);
                smallProductParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                smallProductParam.setCoverSize(R.dimen.dp_148);
                smallProductParam.setCoverDivider(R.dimen.dp_9);
                smallProductParam.setNameSize(R.dimen.font_13);
                smallProductParam.setCartHeight(R.dimen.dp_28);
                smallProductParam.setTagMaxWidthRes(R.dimen.dp_63);
                smallProductParam.setTagFontSize(R.dimen.font_10);
                smallProductParam.setTagMaxNum(3);
                smallProductParam.setPadding(R.dimen.dp_12);
                smallProductParam.setCanShowVipPrice(true);
                smallProductParam.setActivityVisible(true);
                height = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_268 : R.dimen.dp_240);
                listHeight = Math.round(pageSize / 2f) * height;
                break;
            case 3:
                smallProductParam.setOriginPriceVisible(false);
                smallProductParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                smallProductParam.setCoverSize(R.dimen.dp_98);
                smallProductParam.setCoverDivider(R.dimen.dp_3);
                smallProductParam.setNameSize(R.dimen.font_11);
                smallProductParam.setCartHeight(R.dimen.dp_24);
                smallProductParam.setTagMaxWidthRes(R.dimen.dp_55);
                smallProductParam.setTagFontSize(R.dimen.font_9);
                smallProductParam.setTagMaxNum(2);
                smallProductParam.setPadding(R.dimen.dp_8);
                smallProductParam.setActivityVisible(false);
                height = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_194 : R.dimen.dp_170);
                listHeight = (int) Math.ceil(pageSize / 3f) * height;
                break;
            case 4:
                smallProductParam.setOriginPriceVisible(false);
                smallProductParam.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_140));
                smallProductParam.setCoverSize(R.dimen.dp_120);
                smallProductParam.setCoverDivider(R.dimen.dp_9);
                smallProductParam.setNameSize(R.dimen.font_11);
                smallProductParam.setCartHeight(R.dimen.dp_26);
                smallProductParam.setTagMaxWidthRes(R.dimen.dp_63);
                smallProductParam.setTagFontSize(R.dimen.font_9);
                smallProductParam.setTagMaxNum(2);
                smallProductParam.setPadding(R.dimen.dp_10);
                smallProductParam.setActivityVisible(false);
                height = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_240 : R.dimen.dp_214);
                // The horizontal row is one item tall however many products there are.
                listHeight = height;
                break;
        }
        // Without btnEntity the cart uses the theme's promotion color, otherwise the parsed button
        // color.
        int cartColor = btnEntity == null ? ThemeManager.getInstance().getPromotionColor() :
                ColorParser.parseColor(btnEntity.getBtnColor());
        smallProductParam.setCartVisible(cartVisible);
        smallProductParam.setCartBtnColor(cartColor);
        smallProductParam.setDiscountVisible(discountVisible);
        smallProductParam.setBackgroundStrokeVisible(backgroundStrokeVisible);
        smallProductParam.setRoundStyle(roundStyle);
    }

    /**
     * Drops the sold-out products (is_in_stock 0) from a loaded list, in place.
     */
    public static void filterUnavailableProduct(List<?> products) {
        // Only ProductEntity elements are checked, and anything else stays. The list passed in
        // must allow removal.
        products.removeIf(product -> product instanceof ProductEntity && ((ProductEntity) product).isSoldOut());
    }

    private BaseViewModel toItemViewModel(ProductEntity entity) throws Exception {
        return createItemViewModel(entity);
    }

    private void onProductsLoaded(List itemViewModels2) throws Exception {
        // Makes the list visible again in case an earlier error hid it.
        listViewModel.getRecyclerView().setVisibility(View.VISIBLE);
        // The full list is kept for click positions, but only the first pageSize items reach the
        // adapter. With pageSize 3 and 5 results, 3 are shown.
        itemViewModels = itemViewModels2;
        listViewModel.getAdapter().clear();
        listViewModel.getAdapter().addAll(itemViewModels2.size() > pageSize ? itemViewModels2.subList(0, pageSize) : itemViewModels2);
        listViewModel.getAdapter().notifyDataChanged();
        if (CollectionUtils.isNotEmpty(itemViewModels2)) {
            // Once products arrive, the reserved minimum height is released so the list takes its
            // real size. An empty result keeps the reservation.
            listViewModel.getRecyclerView().setMinimumHeight(0);
        }
    }

    private void onFetchError(Throwable e) throws Exception {
        // Hides the list on error. onFetchFailure does the same, and both run in order because two
        // doOnError steps are chained.
        listViewModel.getRecyclerView().setVisibility(View.GONE);
    }

    private void onFetchFailure(Throwable e) throws Exception {
        listViewModel.getRecyclerView().setVisibility(View.GONE);
    }

    private void onFetchComplete() {
        // Reached through doFinally after success, error or disposal.
        fetchFinished.set(true);
    }

    private void trackProductClick(BaseViewModel itemViewModel, ProductEntity entity) {
        try {
            // The position is the 1-based index in the full fetched list, e.g. the third item
            // reports 3, and an item not in the list reports 0. Any exception, such as from a null
            // contentEntity, is printed and the event is skipped.
            final int index = itemViewModels.indexOf(itemViewModel);
            MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(contentEntity.getName());
            info.setTemplateType(SensorsDataMktType.columnCounts.get(this.type));
            info.setName(contentEntity.getRemark());
            info.setPositionNumber(index + 1);
            info.setProductId(entity.getId());
            info.setProductName(entity.getName());
            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void fetchProducts() {
        //判断是否可以请求数据
        if (fetchParam.isUnenableFetch()) return;
        // Disposes any earlier request before starting a new one, so two fetches do not both fill
        // the adapter.
        RxUtils.disposeQuietly(disposable);
        addDisposable(disposable = HomeApi.getServiceClass()
                .getHomeProduct(fetchParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .map(it -> {
                    return it.getResult().getProducts();
                })
                .flatMapIterable(list -> list)
                .map(product -> {
                    return toItemViewModel(product);
                })
                .toList()
                .doOnSuccess(itemViewModels2 -> {
                    onProductsLoaded(itemViewModels2);
                })
                .doOnError(e -> {
                    onFetchError(e);
                })
                .doOnError(e -> {
                    onFetchFailure(e);
                })
                .doFinally(() -> onFetchComplete())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ProductListViewModel.class.getSimpleName() + "_" + "getHomeProduct_"))
        );
    }

    private String joinIds(List<String> ids) {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(ids)) {
            for (String id : ids) {
                // Each id is followed by a comma, including the last, so a and b give a,b, and an
                // empty list gives an empty string.
                builder.append(id).append(",");
            }
        }
        return builder.toString();
    }

    public ProductListViewModel setContent(HomeContentEntity content) {
        contentEntity = content;
        return this;
    }

    public ProductListViewModel setTabOnlyMore(HomeTabOnlyMoreEntity model) {
        tabOnlyMore = model;
        return this;
    }

    public ProductListViewModel setFlashSale(FlashSaleModel model) {
        try {
            // pageSize becomes the number of ids. Any exception, such as from a null model, is
            // printed and leaves pageSize unchanged.
            fetchParam.setIds(joinIds(model.getProduct_ids()));
            pageSize = model.getProduct_ids().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    public ProductListViewModel setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
        return this;
    }

    public void onShowMoreClick() {
        // Opens the show-more link only when tabOnlyMore is set.
        if (tabOnlyMore != null)
            PageRouter.openLink(getContext(), tabOnlyMore.getShowMoreImgLink());
    }

    public ProductListViewModel setBtnEntity(HomeProductBtnEntity btnEntity) {
        this.btnEntity = btnEntity;
        return this;
    }

    @Override
    public void onViewBound(View view) {
        // Layout settings, list creation, binding and the height reservation happen on the first
        // bind only; later binds reuse the same list.
        if (listViewModel == null) {
            applyLayoutConfig();
            listViewModel = createListViewModel();
            ViewPagerBinder.bind(getViewInterface().getBinding().viewModel, this, listViewModel);
            // Reserving listHeight up front keeps the block at its expected size while products
            // load.
            if (listHeight > 0)
                listViewModel.getRecyclerView().setMinimumHeight(listHeight);
        }
        // Nested scrolling is off so the enclosing scroll view handles all scrolling.
        listViewModel.getRecyclerView().setNestedScrollingEnabled(false);
        // Fetches only while the adapter is empty and no fetch has finished, so a rebind does not
        // request again. After a failed fetch no retry is made.
        if (listViewModel.getAdapter().isEmpty() && !fetchFinished.get()) {
            fetchProducts();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_new_user_product;
    }
}
