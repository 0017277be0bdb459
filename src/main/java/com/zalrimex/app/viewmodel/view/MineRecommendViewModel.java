/*
 * Loads one group of recommended products for a page key and shows them in a styled RecyclerView,
 * then reports clicks and on-screen exposures to the tracking service. onViewBound runs once per
 * instance: it styles the shared item params, builds the list, attaches a scroll listener and,
 * unless skipped, starts loadRecommends. The response fills the products list, the adapter and the
 * child models together, then waits for layout before reporting. Exposure reporting estimates
 * which products are on screen from the list's screen position and the first item's height. Each
 * product ID is reported once until resetAndReport clears the set, which happens on stop, on
 * toggling reporting and after each load.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.facebook.stetho.common.LogUtil;
import com.zalrimex.app.binding.ConstraintProgressBinding;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductRecommendsEntity;
import com.zalrimex.app.entity.RecommendsEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.item.SmallProductItemViewModel;
import com.zalrimex.app.util.ViewLocationUtil;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineRecommendViewModel extends BaseViewModel<BindingHolder<ConstraintProgressBinding>> {
    /**
     * Page-type key sent with the recommendation request in loadRecommends.
     */
    private String recommendKey;

    private boolean roundStyle = true;
    private boolean discountVisible = true;
    private boolean backgroundStrokeVisible = true;
    /**
     * Selects both the RecyclerView layout and the item params. It starts at 2 and is never
     * reassigned in this class, so the two-column grid branch is the one taken. A value of 1 or
     * any unmatched value falls back to the default vertical list.
     */
    private int styleLevel = 2;
    /**
     * Starts true so progress shows until the first response. It is cleared on an empty result,
     * after items are added, or on error.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * A single params object, filled by applyProductStyle and handed to every item. It must be
     * styled before any item is created.
     */
    private HomeSmallProductParamEntity productParam = new HomeSmallProductParamEntity();
    private RecyclerViewModel recyclerModel;
    /**
     * Replaced on each load by buildRecommendProperty. New items receive the instance current when
     * they are created, and exposure reports read the current one.
     */
    SensorsDataProductProperty recommendProperty = new SensorsDataProductProperty();
    /**
     * Products in adapter order. reportVisibleProducts indexes into this list by estimated
     * position, so its order must match the displayed items.
     */
    List<ProductEntity> products = new ArrayList<>();

    /**
     * Models from the latest load, used to turn a clicked model into its list position.
     */
    private List<BaseViewModel> childModels;

    /**
     * IDs already reported since the last reset. An ID found here is skipped, which keeps repeated
     * scroll-idle events from reporting it twice.
     */
    private List<String> uploadedProductIds = new ArrayList<>();

    public MineRecommendViewModel(String recommendKey) {
        this.recommendKey = recommendKey;
    }

    /**
     * When false, resetAndReport neither clears nor reports. Scroll-idle reporting calls
     * reportVisibleProducts directly and does not check this flag.
     */
    public boolean reportEnabled = true;

    // Reports once the newly added items have been laid out.
    private void waitForLayout() {
        recyclerModel.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener before reporting makes it fire once per waitForLayout call
                // instead of on every later layout pass.
                recyclerModel.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                resetAndReport();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_mine_recommend;
    }

    private BaseViewModel createItemModel(ProductEntity productEntity) {
        return createProductItem(productEntity);
    }

    /**
     * Copies recommendation metadata into the tracking property fields: recId goes to brand,
     * recSource to sku and recommendMark to supplier. reportProductExposure reads them back under
     * the recommend_* keys. A null entity yields an empty property.
     */
    private SensorsDataProductProperty buildRecommendProperty(ProductRecommendsEntity entity) {
        SensorsDataProductProperty sensorsDataProductProperty = new SensorsDataProductProperty();
        try {
            if (entity != null) {
                sensorsDataProductProperty.setPriceHidden(true);
                sensorsDataProductProperty.setBrand(entity.getRecId());
                sensorsDataProductProperty.setSku(entity.getRecSource());
                sensorsDataProductProperty.setSupplier(entity.getRecommendMark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sensorsDataProductProperty;
    }

    /**
     * Builds the list container. The vertical list with a 10dp top gap on the first item is only
     * the fallback, and the switch replaces both the manager and the decoration for styles 2, 3
     * and 4.
     */
    private RecyclerViewModel createRecyclerModel() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        recyclerViewModel.setRefreshable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);

                // Only adapter position 0 gets the top gap. A view with no adapter position
                // reports -1 and gets none.
                if (itemPosition == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };
        switch (styleLevel) {
            case 2:
                layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildAdapterPosition(view);

                        // With two columns, a first-column item gets left 10 and right 5, and a
                        // last-column item gets left 5 and right 10. Two neighbouring cells are
                        // therefore 5+5 = 10dp apart, the same as the outer edges.
                        if (GridUtils.isFirstRow(itemPosition, 2)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        // Every row gets a 10dp bottom gap. Only the first row also gets a top
                        // gap, so rows never double up their spacing.
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        if (GridUtils.isFirstColumn(itemPosition, 2)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        }
                        if (GridUtils.isLastColumn(itemPosition, 2)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                    }
                };
                break;
            case 3:
                layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildAdapterPosition(view);
                        if (GridUtils.isFirstRow(itemPosition, 3)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        // In the three-column style, only the first column gets a 10dp left edge
                        // and only the last gets a 10dp right edge. Middle cells get 6dp on both
                        // sides, and every cell gets 6dp below.
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        if (GridUtils.isFirstColumn(itemPosition, 3)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);

                        } else if (GridUtils.isLastColumn(itemPosition, 3)) {
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        } else {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        }
                    }
                };
                break;
            case 4:
                // Style 4 lays the items out as one horizontal row.
                layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        // Every item gets a 10dp top gap and a 10dp right gap, and only the first
                        // item also gets a 10dp left gap. Items are therefore 10dp apart with 10dp
                        // at both ends.
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        int itemPosition = parent.getChildAdapterPosition(view);
                        if (itemPosition == 0) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                };
                break;
        }
        // The manager and decoration chosen by the same switch branch are applied together, so the
        // grid spacing always matches the column count.
        recyclerViewModel.setItemDecoration(itemDecoration);
        recyclerViewModel.setLayoutManager(layoutManager);
        return recyclerViewModel;

    }

    /**
     * Each item gets the shared productParam and the recommendProperty current at creation. Clicks
     * are routed back to trackProductClick with the item's own model.
     */
    private SmallProductItemViewModel createProductItem(ProductEntity productEntity) {
        SmallProductItemViewModel smallProductItemViewModel = new SmallProductItemViewModel(productEntity,
                productParam.isCanShowVipPrice(), productParam.isOriginPriceVisible(), recommendProperty
        );
        smallProductItemViewModel.withParam(productParam);
        smallProductItemViewModel.withCallback((viewModel, product) -> trackProductClick(viewModel, product));
        return smallProductItemViewModel;
    }

    /**
     * Fills productParam for the current styleLevel: card width, cover, font, cart and tag sizes,
     * and which prices and activity labels show. Style 1 only enables the VIP price.
     */
    private void applyProductStyle() {
        switch (styleLevel) {
            case 4:
                productParam.setOriginPriceVisible(false);
                productParam.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_140));
                productParam.setCoverSize(R.dimen.dp_120);
                productParam.setCoverDivider(R.dimen.dp_9);
                productParam.setNameSize(R.dimen.font_11);
                productParam.setCartHeight(R.dimen.dp_26);
                productParam.setTagMaxWidthRes(R.dimen.dp_63);
                productParam.setTagFontSize(R.dimen.font_9);
                productParam.setTagMaxNum(2);
                productParam.setPadding(R.dimen.dp_10);
                productParam.setCanShowVipPrice(true);
                productParam.setActivityVisible(false);
                break;
            case 3:
                productParam.setOriginPriceVisible(false);
                productParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                productParam.setCoverSize(R.dimen.dp_98);
                productParam.setCoverDivider(R.dimen.dp_3);
                productParam.setNameSize(R.dimen.font_11);
                productParam.setCartHeight(R.dimen.dp_24);
                productParam.setTagMaxWidthRes(R.dimen.dp_55);
                productParam.setTagFontSize(R.dimen.font_9);
                productParam.setTagMaxNum(2);
                productParam.setPadding(R.dimen.dp_8);
                productParam.setActivityVisible(false);
                break;
            case 2:
                productParam.setOriginPriceVisible(true);
                productParam.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                productParam.setCoverSize(R.dimen.dp_148);
                productParam.setCoverDivider(R.dimen.dp_9);
                productParam.setNameSize(R.dimen.font_13);
                productParam.setCartHeight(R.dimen.dp_28);
                productParam.setTagMaxWidthRes(R.dimen.dp_63);
                productParam.setTagFontSize(R.dimen.font_10);
                productParam.setTagMaxNum(3);
                productParam.setPadding(R.dimen.dp_12);
                productParam.setCanShowVipPrice(true);
                productParam.setActivityVisible(true);
                break;
            case 1:
                productParam.setCanShowVipPrice(true);
                break;
        }
        // These settings apply to every style: the cart button is hidden but still colored with
        // the theme's main color, and the discount, stroke and round flags are copied from this
        // view model's fields.
        int mainColor = ThemeManager.getInstance().getMainColor();
        productParam.setCartVisible(false);
        productParam.setCartBtnColor(mainColor);
        productParam.setDiscountVisible(discountVisible);
        productParam.setBackgroundStrokeVisible(backgroundStrokeVisible);
        productParam.setRoundStyle(roundStyle);

    }


    private void onRecommendsLoaded(HttpResult<RecommendsEntity> recommendsEntityHttpResult) throws Exception {
        handleRecommends(recommendsEntityHttpResult.getResult());

    }

    /**
     * Clearing loading here keeps the progress indicator from staying visible after a failed
     * request.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        loading.set(false);
    }

    private void handleRecommends(RecommendsEntity recommendsEntity) {
        // Only the first recommendation group is used, and any further groups are ignored.
        List<ProductRecommendsEntity> recommends = recommendsEntity.getRecommends();
        if (CollectionUtils.isEmpty(recommends)) {
            loading.set(false);
            return;
        }
        ProductRecommendsEntity productRecommendsEntity = recommends.get(0);
        // The property is replaced before the items are built, so the new items and later exposure
        // reports carry this group's metadata.
        recommendProperty = buildRecommendProperty(productRecommendsEntity);
        List<ProductEntity> products = productRecommendsEntity.getProducts();
        // A group with no products still updates recommendProperty, but leaves products, the
        // adapter and childModels unchanged.
        if (CollectionUtils.isNotEmpty(products)) {
            // The field is cleared and refilled because a local variable of the same name shadows
            // it in this method.
            this.products.clear();
            this.products.addAll(products);
            List<BaseViewModel> models = new ArrayList<>();
            for (ProductEntity productEntity : products) {
                BaseViewModel model = createItemModel(productEntity);
                models.add(model);
            }
            childModels = models;
            // The new models are added to the adapter, and then the whole list is refreshed.
            recyclerModel.getAdapter().addAll(models);
            recyclerModel.getAdapter().notifyDataSetChanged();
            // Exposure reporting measures the first child's height, so it waits until the new
            // items have been laid out.
            waitForLayout();
        }
        loading.set(false);
    }

    private void trackProductClick(BaseViewModel viewModel, ProductEntity productEntity) {
        try {
            // The reported position is 1-based. A model missing from childModels gives indexOf -1,
            // which is reported as 0.
            int positionNumber = childModels.indexOf(viewModel);
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();
            // The template type is looked up from styleLevel in SensorsDataMktType.columnCounts.
            marketingClickInfo.setTemplateType(SensorsDataMktType.columnCounts.get(styleLevel));
            marketingClickInfo.setPositionNumber(positionNumber + 1);
            marketingClickInfo.setProductId(productEntity.getId());
            marketingClickInfo.setProductName(productEntity.getName());
            SensorsTracker.trackMarketingClick(marketingClickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is already 1-based when passed in: reportVisibleProducts sends index + 1. A
     * null product is skipped.
     */
    private void reportProductExposure(int position, ProductEntity productEntity) {
        if (productEntity != null) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("recommend_id", recommendProperty.getBrand());
                jsonObject.put("recommend_source", recommendProperty.getSku());
                jsonObject.put("recommend_mark", recommendProperty.getSupplier());
                jsonObject.put("recommend_source_type", recommendProperty.getRegion());
                jsonObject.put("recommend_source_id", recommendProperty.getSeries());

                jsonObject.put("product_price_cny", productEntity.getReferencePrice());
                jsonObject.put("product_id", productEntity.getId());

                jsonObject.put("recommend_position", position);
                SensorsTracker.trackRecommendExposure(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addScrollListener() {
        recyclerModel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only once scrolling has settled, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleProducts();
                }
            }

        });
    }

    /**
     * Setting the flag also runs resetAndReport, so enabling reporting immediately reports every
     * visible product again.
     */
    public void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
        resetAndReport();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("onResume");
        // Stopping clears the reported IDs and reports the visible products again, as long as
        // reporting is enabled.
        resetAndReport();
    }

    public void resetAndReport() {
        LogUtil.e("clearAndUploadProductId: " + reportEnabled);
        if (reportEnabled) {
            // Clearing first lets products already reported be reported again in this pass.
            uploadedProductIds.clear();

            reportVisibleProducts();
        }

    }

    public void loadRecommends() {
        // The request runs on the IO scheduler and delivers on the main thread, with null
        // emissions filtered out. It is tied to this view model's lifecycle, and the subscription
        // is kept through addDisposable.
        addDisposable(ProductApi.getInstance().getProductRecommendListByPageType(recommendKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer()).compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(recommendsEntityHttpResult -> {
                    onRecommendsLoaded(recommendsEntityHttpResult);
                }, throwable -> {
                    onLoadError(throwable);
                })
        );
    }

    // Estimates the products on screen from the list's position and item height, two per row,
    // and reports each of them once.
    public void reportVisibleProducts() {
        if (recyclerModel != null && recyclerModel.getRecyclerView() != null) {
            // Index 1 of the returned location is the list's on-screen Y. A value of 0 is treated
            // as not yet placed, and nothing is reported.
            int[] recommendLocation = ViewLocationUtil.getLocation(recyclerModel.getRecyclerView());
            Logger.e("recommendLocation[1]: " + recommendLocation[1]);
            if (recommendLocation[1] == 0) {
                return;
            }
            // Gives the height of the list that lies above the bottom of the screen.
            int recommendTitleY = ScreenUtils.getScreenHeight(getContext()) - recommendLocation[1];
            Logger.e("recommendTitleY: " + recommendTitleY);
            RecyclerView.LayoutManager layoutManager = recyclerModel.getRecyclerView().getLayoutManager();
            if (layoutManager != null && layoutManager.getChildCount() <= 0) {
                return;
            }
            // The first child's height stands in for the height of every row.
            View view = layoutManager.getChildAt(0);
            float itemHeight = view.getHeight();
            Logger.e("itemHeight: " + itemHeight);
            // Example: screen 2000 and list top at 1200 give recommendTitleY 800. With an item
            // height of 400, fullScreenPosition is (int)(5 + 0.5) = 5 and endPosition is (int)(2 +
            // 0.5) = 2. The start becomes (2 - 5) * 2 = -6, clamped to 0, and the end becomes 4,
            // so products 0 to 3 are reported as positions 1 to 4.
            int fullScreenPosition = (int) ((ScreenUtils.getScreenHeight(getContext()) / itemHeight) + 0.5);
            Logger.e("fullScreenPosition: " + fullScreenPosition);
            int endPosition = (int) ((recommendTitleY / itemHeight) + 0.5);
            Logger.e("endPosition: " + endPosition);
            int startPosition = endPosition - fullScreenPosition;
            startPosition = startPosition * 2;
            endPosition = endPosition * 2;
            if (startPosition < 0) {
                startPosition = 0;
            }
            Logger.e(startPosition + " , " + endPosition);
            for (int i = startPosition; i < endPosition; i++) {
                // Stops as soon as the estimate runs past the loaded products.
                if (i >= products.size()) {
                    return;
                }
                ProductEntity productEntity = products.get(i);
                if (!uploadedProductIds.contains(productEntity.getId())) {
                    uploadedProductIds.add(productEntity.getId());
                    reportProductExposure(i + 1, productEntity);
                }
            }


        }
    }

    @Override
    public void onViewBound(View view) {
        Logger.e(recyclerModel);
        // The null check makes rebinding the view reuse the existing list instead of rebuilding it
        // and reloading.
        if (recyclerModel == null) {
            // Items read productParam, so styling must come before the recycler model and any
            // items. The scroll listener needs the RecyclerView created here.
            applyProductStyle();
            recyclerModel = createRecyclerModel();

            // Binds the recycler model into the headerInclude slot of this view's binding.
            ViewPagerBinder.bind(getViewInterface().getBinding().headerInclude, this, recyclerModel);

            recyclerModel.getRecyclerView().setBackgroundColor(ResourceHelper.getColor(R.color.color_f0f0f0));
            recyclerModel.getRecyclerView().setNestedScrollingEnabled(false);

            addScrollListener();
            // When skipInitialLoad is true, nothing is requested here, and the owner must call
            // loadRecommends itself.
            if (!skipInitialLoad.get()) {
                loadRecommends();
            }


        }
    }

    /**
     * Field initializers run before constructor bodies, so the value set by the two-argument
     * constructor is kept.
     */
    public ObservableBoolean skipInitialLoad = new ObservableBoolean(false);

    public MineRecommendViewModel(String recommendKey, boolean skipInitialLoad) {
        this.recommendKey = recommendKey;
        this.skipInitialLoad.set(skipInitialLoad);
    }
}
