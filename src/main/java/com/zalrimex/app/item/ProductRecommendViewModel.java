/*
 * Shows a block of recommended products in its own RecyclerView and reports which products the
 * user actually sees and taps. On the first bind, onViewBound fixes the item style in paramEntity,
 * builds the list with a layout manager and spacing chosen by layoutType, and hooks scroll events.
 * Every bind then rebuilds the item view models and waits for one layout pass before checking
 * visibility. Exposure events are sent once per product id, recorded in exposedIds, and only while
 * trackingEnabled is true; refreshExposure resets that record so visible products are reported
 * again. Clicks and exposures both carry the recommendation fields copied into recProperty.
 */
package com.zalrimex.app.item;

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
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ProgressBarBinding;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductRecommendsEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ViewLocationUtil;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductRecommendViewModel extends BaseViewModel<BindingHolder<ProgressBarBinding>> {
    ProductRecommendsEntity recommends;
    private RecyclerViewModel list;
    private List<BaseViewModel> itemViewModels;

    private boolean roundStyle = true;
    private boolean discountVisible = true;
    private boolean backgroundStrokeVisible = true;

    private HomeSmallProductParamEntity paramEntity = new HomeSmallProductParamEntity();

    /**
     * Chooses both the list geometry in createRecyclerView and the item sizing in applyItemStyle.
     * 2 and 3 are vertical grids with that many columns, 4 is a single horizontal row, and any
     * other value keeps a plain vertical list. It starts at 4.
     */
    private int layoutType = 4;

    /**
     * Replaced by the constructor with the recommends entity's list; items are created in this
     * order, so indexes here match adapter positions, which exposeVisibleItems relies on.
     */
    List<ProductEntity> products = new ArrayList<>();

    public ObservableBoolean loaded = new ObservableBoolean(false);

    SensorsDataProductProperty recProperty = new SensorsDataProductProperty();
    /**
     * Product ids already reported as exposed; each product is sent at most once until
     * refreshExposure clears this list.
     */
    private List<String> exposedIds = new ArrayList<>();

    public boolean trackingEnabled = false;

    public ProductRecommendViewModel(ProductRecommendsEntity recommends) {
        this.recommends = recommends;
        this.products = recommends.getProducts();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_detail_recommend;
    }

    /**
     * The listener removes itself on its first callback, so visibility is checked once after the
     * new items are laid out, when first and last visible positions are meaningful. Scroll-driven
     * checks are handled separately.
     */
    private void addLayoutListener() {
        list.getRecyclerView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        list.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        exposeVisibleItems();
                    }
                });
    }

    private BaseViewModel createItem(ProductEntity productEntity) {
        return createProductItem(productEntity);
    }

    /**
     * Packs the recommendation metadata into product-property fields with unrelated names: recId
     * into brand, recSource into sku, recommendMark into supplier, source type into region, source
     * id into series. trackExposure reads them back through the same getters, so both mappings
     * must change together. Returns an empty property when recommends is null.
     */
    private SensorsDataProductProperty buildRecProperty(ProductRecommendsEntity recommends) {
        SensorsDataProductProperty property = new SensorsDataProductProperty();

        if (recommends != null) {
            try {
                property.setPriceHidden(true);
                property.setBrand(recommends.getRecId());
                property.setSku(recommends.getRecSource());
                property.setSupplier(recommends.getRecommendMark());
                property.setRegion(recommends.getRecommendSourceType());
                property.setSeries(recommends.getRecommendSourceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return property;
    }

    private RecyclerViewModel createRecyclerView() {
        RecyclerViewModel list = new RecyclerViewModel(getContext());

        list.setRefreshable(false);

        // Used for layout types without a case below, including 1: a vertical list with 10dp above
        // the first item only.
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                    , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };

        switch (layoutType) {
            case 2:
                // Two-column grid: every cell gets 10dp below and first-row cells 10dp above. The
                // outer edge gets 10dp and the inner side 5dp, so the columns end up 10dp apart.
                lm = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                            , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildAdapterPosition(view);

                        if (GridUtils.isFirstRow(pos, 2)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        if (GridUtils.isFirstColumn(pos, 2)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                        }
                        if (GridUtils.isLastColumn(pos, 2)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                    }
                };
                break;
            case 3:
                // Three columns: the outer columns get 10dp only on their outer edge, the middle
                // column 6dp on both sides, and every cell 6dp below.
                lm = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                            , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildAdapterPosition(view);

                        if (GridUtils.isFirstRow(pos, 3)) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        if (GridUtils.isFirstColumn(pos, 3)) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        } else if (GridUtils.isLastColumn(pos, 3)) {
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        } else {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                        }
                    }
                };
                break;
            case 4:
                // Single horizontal row that cannot scroll vertically. Each card gets 10dp above
                // and on its right, and the first card also 10dp on its left, so the gaps between
                // cards are 10dp.
                lm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                            , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        int pos = parent.getChildAdapterPosition(view);
                        if (pos == 0) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                };
                break;
            default:
                break;
        }

        list.setItemDecoration(decoration);

        list.setLayoutManager(lm);

        return list;
    }

    /**
     * Reports the products currently on screen; returns early before the RecyclerView exists or
     * while tracking is off.
     */
    private void exposeVisibleItems() {
        if (list == null || list.getRecyclerView() == null) {
            return;
        }
        if (!trackingEnabled) {
            return;
        }
        int[] recommendLocation = ViewLocationUtil.getLocationOnScreen(list.getRecyclerView());
        Logger.e("recommendLocation[1]: " + recommendLocation[1]);
        // Distance from the top of the RecyclerView to the bottom of the screen. With a 2000px
        // screen and the list starting at y=2100 this is -100, so the block has not been scrolled
        // into view and nothing is reported.
        int recommendTitleY = ScreenUtils.getScreenHeight(getContext())
                - recommendLocation[1];
        Logger.e("recommendTitleY: " + recommendTitleY);
        // 推荐区块的位置在页面外面
        if (recommendTitleY < 0) {
            return;
        }
        // The cast holds for every layout type because GridLayoutManager extends
        // LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) list.getRecyclerView().getLayoutManager();
        if (lm == null) {
            return;
        }
        int firstVisibleItem = lm.findFirstVisibleItemPosition();
        int lastVisibleItem = lm.findLastVisibleItemPosition();
        Logger.e(firstVisibleItem + " , " + lastVisibleItem);
        // When nothing is visible both positions are RecyclerView.NO_POSITION (-1), and the i >= 0
        // condition ends the loop at once. The size bound stops reads past the product list.
        // Reported positions are 1-based, so the first product is sent as 1.
        for (int i = firstVisibleItem; i <= lastVisibleItem && i < products.size() && i >= 0; i++) {
            ProductEntity entity = products.get(i);
            if (!exposedIds.contains(entity.getId())) {
                exposedIds.add(entity.getId());
                trackExposure(i + 1, entity);
            }
        }
    }

    /**
     * Items read the sizing already written to paramEntity and the current recProperty, so
     * applyItemStyle and buildRecProperty must run before this.
     */
    private SmallProductItemViewModel createProductItem(ProductEntity entity) {
        SmallProductItemViewModel vm = new SmallProductItemViewModel(entity
                , paramEntity.isCanShowVipPrice()
                , paramEntity.isOriginPriceVisible()
                , recProperty);
        vm.withParam(paramEntity);

        vm.withCallback((itemVm, absProduct) -> trackItemClick(itemVm, absProduct));
        return vm;
    }

    /**
     * Writes sizing and visibility flags into the shared paramEntity that every product item
     * reads. Most sizes are passed as resource ids, while width is either a resolved pixel value
     * or MATCH_PARENT.
     */
    private void applyItemStyle() {
        switch (layoutType) {
            case 4:
                paramEntity.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_140));
                paramEntity.setCoverSize(R.dimen.dp_120);
                paramEntity.setCoverDivider(R.dimen.dp_9);
                paramEntity.setNameSize(R.dimen.font_11);
                paramEntity.setCartHeight(R.dimen.dp_26);
                paramEntity.setTagMaxWidthRes(R.dimen.dp_63);
                paramEntity.setTagFontSize(R.dimen.font_9);
                paramEntity.setTagMaxNum(2);
                paramEntity.setPadding(R.dimen.dp_10);
                paramEntity.setCanShowVipPrice(true);
                paramEntity.setOriginPriceVisible(false);
                paramEntity.setActivityVisible(false);
                break;
            case 2:
                paramEntity.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                paramEntity.setCoverSize(R.dimen.dp_148);
                paramEntity.setCoverDivider(R.dimen.dp_9);
                paramEntity.setNameSize(R.dimen.font_13);
                paramEntity.setCartHeight(R.dimen.dp_28);
                paramEntity.setTagMaxWidthRes(R.dimen.dp_63);
                paramEntity.setTagFontSize(R.dimen.font_10);
                paramEntity.setTagMaxNum(3);
                paramEntity.setPadding(R.dimen.dp_12);
                paramEntity.setCanShowVipPrice(true);
                paramEntity.setOriginPriceVisible(true);
                paramEntity.setActivityVisible(true);
                break;
            case 3:
                paramEntity.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                paramEntity.setCoverSize(R.dimen.dp_98);
                paramEntity.setCoverDivider(R.dimen.dp_3);
                paramEntity.setNameSize(R.dimen.font_11);
                paramEntity.setCartHeight(R.dimen.dp_24);
                paramEntity.setTagMaxWidthRes(R.dimen.dp_55);
                paramEntity.setTagFontSize(R.dimen.font_9);
                paramEntity.setTagMaxNum(2);
                paramEntity.setPadding(R.dimen.dp_8);
                paramEntity.setOriginPriceVisible(false);
                paramEntity.setActivityVisible(false);
                break;
            case 1:
                paramEntity.setCanShowVipPrice(true);
                break;
        }

        // These settings apply to every layout type: the cart button is hidden on all items, and
        // the builder-style flags are copied in here. Because this runs only on the first bind,
        // setDiscountVisible takes effect only if called before that.
        int themeColor = ThemeManager.getInstance().getMainColor();

        paramEntity.setCartVisible(false);
        paramEntity.setCartBtnColor(themeColor);
        paramEntity.setDiscountVisible(discountVisible);
        paramEntity.setBackgroundStrokeVisible(backgroundStrokeVisible);
        paramEntity.setRoundStyle(roundStyle);
    }

    /**
     * Rebuilds every item from products on each bind. recProperty is recomputed first because
     * createProductItem captures it; then the adapter content is replaced wholesale and loaded
     * flips to true.
     */
    private void loadItems() {
        recProperty = buildRecProperty(recommends);
        List<BaseViewModel> itemVmList = new ArrayList<>();
        for (ProductEntity p : products) {
            BaseViewModel vm = createItem(p);
            itemVmList.add(vm);
        }
        this.itemViewModels = itemVmList;
        list.getAdapter().clear();
        list.getAdapter().addAll(itemViewModels);
        list.getAdapter().notifyDataChanged();
        loaded.set(true);
    }

    /**
     * Position is the item's 1-based index in itemViewModels; an item not in the list gives
     * indexOf -1 and so position 0. Tracking failures are printed and ignored.
     */
    private void trackItemClick(BaseViewModel vm, ProductEntity entity) {
        try {
            int position = itemViewModels.indexOf(vm);
            MarketingClickInfo info = new MarketingClickInfo();
            info.setTemplateType(SensorsDataMktType.columnCounts.get(layoutType));
            info.setPositionNumber(position + 1);
            info.setProductId(entity.getId());
            info.setProductName(entity.getName());
            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one exposure event. The keys form the event schema, and the recommend fields come from
     * recProperty as packed by buildRecProperty.
     */
    private void trackExposure(int position, ProductEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("recommend_id", recProperty.getBrand());
            properties.put("recommend_source", recProperty.getSku());
            properties.put("recommend_mark", recProperty.getSupplier());
            properties.put("recommend_source_type", recProperty.getRegion());
            properties.put("recommend_source_id", recProperty.getSeries());
            properties.put("product_price_cny", entity.getReferencePrice());
            properties.put("product_id", entity.getId());
            properties.put("recommend_position", position);
            SensorsTracker.trackRecommendExposure(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets every reported id and rechecks visibility, so products still on screen are reported
     * again. While tracking is off it does nothing and leaves exposedIds untouched.
     */
    public void refreshExposure() {
        if (trackingEnabled) {
            exposedIds.clear();
            exposeVisibleItems();
        }
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        refreshExposure();
    }

    public ProductRecommendViewModel setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
        return this;
    }

    /**
     * On stop the exposure record is reset, so products visible at that moment are reported afresh
     * through the same path.
     */
    @Override
    public void onStop() {
        super.onStop();
        refreshExposure();
    }

    /**
     * The first bind, detected by list being null, does the one-time setup. Every later bind
     * reuses the same RecyclerView but reloads the items and re-arms the one-shot layout listener.
     */
    @Override
    public void onViewBound(View view) {
        if (list == null) {
            applyItemStyle();

            list = createRecyclerView();

            // Binds the list into the statusInclude part of this item's binding, with this view
            // model as its parent.
            ViewPagerBinder.bind(getViewInterface().getBinding().statusInclude, this, list);

            list.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is checked only when scrolling settles, not on every scroll step,
                    // so products that merely pass by during a fling are not reported.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        exposeVisibleItems();
                    }
                }
            });
        }

        // With nested scrolling off, this list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        list.getRecyclerView().setNestedScrollingEnabled(false);

        loadItems();

        addLayoutListener();
    }
}
