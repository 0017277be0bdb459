/*
 * Pages recommended products from HomeApi into a RecyclerViewModel container. The content's
 * template type picks the item type, the layout and the spacing: 1 gives large items, 2 and 3 give
 * grid columns, and 4 gives a horizontal sub-list. The constructor sets the layout manager,
 * decoration, minimum height and background. loadRecommend fetches the next page by cursor,
 * onRecommendLoaded builds and appends item view models and updates hasMore, and onFinally clears
 * loading and runs finishCallback. setContent and finishCallback must be set before a load
 * completes, because both are used without null checks.
 */
package com.zalrimex.app.viewmodel.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.ProductLargeItemViewModel;
import com.zalrimex.app.item.SmallProductItemViewModel;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductBtnEntity;
import com.zalrimex.app.entity.HomeRecommendDataEntity;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ColorParser;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页推荐商品的加载与展示
 */
public class RecommendProductHelper {
    /**
     * Sent with each recommend request and reported as the recommend type in click tracking.
     */
    private int source;
    private HomeSmallProductParamEntity paramEntity;
    private boolean roundStyle;
    /**
     * Fixed at 20 by the constructor and used only by computeParams to estimate the list's minimum
     * height.
     */
    private int columns;
    /**
     * Values 1 to 4 are handled. Any other value gets small items, the default decoration, no size
     * parameters and a zero minHeight.
     */
    private int tplType;
    private boolean discountVisible;
    private boolean backgroundStroke;
    private HomeProductBtnEntity productBtn;
    private HomeContentEntity content;
    public int backgroundColor = ResourceHelper.getColor(R.color.white);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public Action finishCallback;
    /**
     * Ids of products already sent as exposures. Repeats are skipped until reset clears the list.
     */
    private List<String> reportedIds = new ArrayList<>();
    /**
     * Replaced by buildProperty on every page load. Items created afterwards are given the new
     * instance.
     */
    private SensorsDataProductProperty property = new SensorsDataProductProperty();

    /**
     * 使用的适配器
     */
    private RecyclerViewModel subAdapter;
    //总的适配器
    private RecyclerViewModel container;
    //已加载的商品 item
    private final List<BaseViewModel> items = new ArrayList<>();
    //列表最小高度
    private int minHeight = 0;

    /**
     * Cursor returned by the last page and sent with the next request; 0 requests the first page.
     */
    private int pCursor = 0;
    /**
     * Count of pages loaded so far. It is compared as page × pageSize against the configured
     * showNum to decide hasMore.
     */
    private int page = 0;
    private int pageSize = 20;
    public boolean hasMore = true;
    public boolean autoReport = true;
    /**
     * Every loaded product in load order, parallel to items. reportVisibleExposure indexes it by
     * position.
     */
    List<ProductEntity> products = new ArrayList<>();

    private Context context;
    private Context getContext() {
        return context;
    }

    public RecommendProductHelper(HomeContentEntity contentEntity, boolean roundStyle, Context context, RecyclerViewModel adapter) {
        this.container = adapter;
        this.tplType = contentEntity.getTplType();
        this.paramEntity = new HomeSmallProductParamEntity();
        this.context = context;
        // Used only for the minHeight estimate. For example, template 2 treats it as round(20 /
        // 2.0) = 10 rows.
        columns = 20;
        this.roundStyle = roundStyle;
        // computeParams runs inside the constructor. productBtn, discountVisible and
        // backgroundStroke still hold null/false here, so their setters run it again.
        computeParams();
        // Must run before any load, because it installs the grid layout manager, or the horizontal
        // subAdapter for template 4.
        setupDecoration();
        // minHeight stays 0 for template types outside 1 to 4, leaving the view's own minimum
        // height untouched.
        if(minHeight > 0) {
            adapter.getRecyclerView().setMinimumHeight(minHeight);
        }
        //未开启商品 tab 时使用配置的背景色，否则为白色
        if (!contentEntity.isShowProductTab() && contentEntity.getProductOnly() != null && StringUtils.isAllNotBlank(contentEntity.getProductOnly().getBackgroundColor())) {
            this.backgroundColor = ColorParser.parseColor(contentEntity.getProductOnly().getBackgroundColor());
        }
        // Applied in every case; without a configured color this is the white default.
        adapter.getRecyclerView().setBackgroundColor(backgroundColor);
    }

    private BaseViewModel createItem(ProductEntity entity) {
        BaseViewModel item = null;
        // Template 1 builds a large item from the current productBtn, roundStyle, discountVisible
        // and backgroundStroke. Every other type builds a small item driven by paramEntity. Both
        // kinds take the property current at creation and send clicks to trackClick.
        if (this.tplType == 1) {
            ProductLargeItemViewModel vModel = new ProductLargeItemViewModel(entity, property);
            item = vModel;
            vModel.setShowCartButton(productBtn != null && productBtn.isStatus());
            // Without a product button the stroke color falls back to opaque black.
            vModel.setStrokeColor(productBtn != null ? ColorParser.parseColor(productBtn.getBtnColor()) : 0xff000000);
            vModel.setCompact(roundStyle);
            vModel.setShowLabel(discountVisible);
            vModel.setOutlined(backgroundStroke);
            vModel.setClickCallback((baseViewModel, entity1) -> {
                this.trackClick(baseViewModel, entity1);
            });
        } else {
            item = createSmallItem(entity);
        }
        return item;
    }

    /**
     * 根据推荐数据生成埋点属性
     */
    private SensorsDataProductProperty buildProperty(HomeRecommendDataEntity data) {
        // A fresh instance per page, so items from earlier pages keep the recommend fields they
        // were created with. Null data returns the property as constructed, with recommend not
        // set.
        SensorsDataProductProperty property = new SensorsDataProductProperty();
        if (data != null) {
            try {
                property.setRecommend(true);
                property.setRecommendId(data.getRecId());
                property.setRecommendSource(data.getRecSource());
                property.setRecommendMark(data.getRecommendMark());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return property;
    }

    //推荐商品加载完成后
    private void onRecommendLoaded(HomeRecommendDataEntity data) {
        // The cursor comes from the response, so the next loadRecommend continues where this page
        // ended.
        page += 1;
        pCursor = data.getPCursor();
        // Must be rebuilt before createItem runs, so the new items carry this page's recommend
        // data.
        property = buildProperty(data);

        List<ProductEntity> products = data.getProducts();
        List<BaseViewModel> list = new ArrayList<>();

        for (ProductEntity product : products) {
                list.add(createItem(product));
        }
        this.products.addAll(products);
        this.items.addAll(list);

        // Template 4 shows products in the horizontal subAdapter. That sub-list is added to the
        // container only while the container holds exactly one entry, so it ends up as the second
        // entry. Other templates append items straight into the container.
        if (subAdapter != null) {
            if (container.getAdapter().size() == 1) {
                container.getAdapter().add(subAdapter);
            }
            subAdapter.getAdapter().addAll(list);
        } else {
            container.getAdapter().addAll(list);
        }

        // Once any product is loaded, the estimated minimum height is dropped and the list sizes
        // to its content.
        if (CollectionUtils.isNotEmpty(this.items)) {
            container.getRecyclerView().setMinimumHeight(0);
        }

        // hasMore stays true only while fewer than showNum products have been requested and this
        // page was not empty. Example with showNum 50 and pageSize 20: after page 2, 40 < 50 gives
        // true; after page 3, 60 gives false. Without productOnly, showCount is 0 and hasMore
        // becomes false.
        int showCount = content.getProductOnly() != null ? content.getProductOnly().getShowNum() : 0;
        if (page * pageSize < showCount && products.size() > 0) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    private SmallProductItemViewModel createSmallItem(ProductEntity entity) {
        // The VIP and original-price flags are read from paramEntity when the item is created.
        SmallProductItemViewModel item = new SmallProductItemViewModel(entity, paramEntity.isCanShowVipPrice(),paramEntity.isOriginPriceVisible(), property);
        item.withParam(paramEntity);
        item.withCallback((baseViewModel, entity1) -> {
            this.trackClick(baseViewModel, entity1);
        });
        return item;
    }

    private void setupDecoration() {
        // The default decoration is kept for template 1 and unknown types. It adds dp_10 above
        // adapter position 0 only.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        };
        final GridLayoutManager layoutManager;
        switch (tplType) {
            case 1:
                break;
            case 2: {
                layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // In the grid templates, container position 0 is treated as a header. It
                        // spans every column and is skipped by the grid spacing below.
                        if (position == 0) {
                            return layoutManager.getSpanCount();
                        } else {
                            // A NoMoreViewModel footer also spans the full row; every other
                            // position takes one column.
                            List  list = container.getAdapter().getItems();
                            if (list.size() > 0 && list.get(position) instanceof NoMoreViewModel) {
                                return layoutManager.getSpanCount();
                            }
                        }
                        return 1;
                    }
                });
                container.getRecyclerView().setLayoutManager(layoutManager);
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        if (position > 0) {
                            // Shifts by one to skip the header, so adapter position 1 reaches the
                            // GridUtils checks as index 0.
                            position = position - 1;
                            if (GridUtils.isFirstRow(position, 2)) {
                                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            }
                            // Each product gets dp_10 below. In two columns the inner sides get
                            // dp_5 each, so cards are dp_10 apart, matching the dp_10 outer edges.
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
                    }
                };
                break;
            }
            case 3: {
                layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0) {
                            return layoutManager.getSpanCount();
                        } else {
                            List  list = container.getAdapter().getItems();
                            if (list.size() > 0 && list.get(position) instanceof NoMoreViewModel) {
                                return layoutManager.getSpanCount();
                            }
                        }
                        return 1;
                    }
                });
                container.getRecyclerView().setLayoutManager(layoutManager);
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        if (position > 0) {
                            position = position - 1;
                            if (GridUtils.isFirstRow(position, 3)) {
                                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            }
                            // In three columns each product gets dp_6 below. The outer columns get
                            // dp_10 on their outer edge only, and the middle column gets dp_6 on
                            // both sides.
                            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                            if (GridUtils.isFirstColumn(position, 3)) {
                                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            } else if (GridUtils.isLastColumn(position, 3)) {
                                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                            } else {
                                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
                            }
                        }
                    }
                };
                break;
            }
            case 4: {
                // Template 4 leaves the container's layout manager alone and lays out products in
                // a horizontal sub-list. Each card there gets dp_10 on top, right and bottom, plus
                // dp_10 on the left for the first card.
                subAdapter = RecyclerViewModel.createLinear(context, RecyclerView.HORIZONTAL);
                RecyclerView.ItemDecoration decoration3 = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        if (position == 0) {
                            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        }
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                    }
                };
                subAdapter.setItemDecoration(decoration3);
                // In this template the container decoration adds no offsets.
                decoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                };
                break;
            }
        }

        // Added only when the RecyclerView has no decoration yet; if one is already present, this
        // helper's decoration is not applied.
        if (container.getRecyclerView().getItemDecorationCount() == 0) {
            container.getRecyclerView().addItemDecoration(decoration);
        }
    }

    private void computeParams() {
        // Rerun by each appearance setter, so paramEntity follows the latest productBtn,
        // discountVisible and backgroundStroke. The size setters below receive dimension resource
        // ids, whereas setWidth receives pixels, or -1.
        boolean cartVisible = productBtn != null && productBtn.isStatus();
        switch (tplType) {
            case 1:
                int itemHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_150);
                // Template 1 estimate: 20 × dp_150.
                minHeight = columns * itemHeight;
                paramEntity.setCanShowVipPrice(true);
                break;
            case 2:
                paramEntity.setOriginPriceVisible(true);
                paramEntity.setWidth(-1);
                paramEntity.setCoverSize(R.dimen.dp_148);
                paramEntity.setCoverDivider(R.dimen.dp_9);
                paramEntity.setNameSize(R.dimen.font_13);
                paramEntity.setCartHeight(R.dimen.dp_28);
                paramEntity.setTagMaxWidthRes(R.dimen.dp_63);
                paramEntity.setTagFontSize(R.dimen.font_10);
                paramEntity.setTagMaxNum(3);
                paramEntity.setPadding(R.dimen.dp_12);
                paramEntity.setCanShowVipPrice(true);
                paramEntity.setActivityVisible(true);
                int itemHeight2 = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_268 : R.dimen.dp_240);
                // Example: 20 / 2.0 rounds to 10 rows, times dp_268 with a cart button or dp_240
                // without.
                minHeight = Math.round(columns / 2.0f) * itemHeight2;
                break;
            case 3:
                paramEntity.setOriginPriceVisible(false);
                paramEntity.setWidth(-1);
                paramEntity.setCoverSize(R.dimen.dp_98);
                paramEntity.setCoverDivider(R.dimen.dp_3);
                paramEntity.setNameSize(R.dimen.font_11);
                paramEntity.setCartHeight(R.dimen.dp_24);
                paramEntity.setTagMaxWidthRes(R.dimen.dp_55);
                paramEntity.setTagFontSize(R.dimen.font_9);
                paramEntity.setTagMaxNum(2);
                paramEntity.setPadding(R.dimen.dp_8);
                paramEntity.setActivityVisible(false);
                int itemHeight4 = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_194 : R.dimen.dp_170);
                // Example: 20 / 3.0 = 6.67 rounds to 7 rows, times dp_194 or dp_170.
                minHeight = Math.round(columns / 3.0f) * itemHeight4;
                break;
            case 4:
                paramEntity.setOriginPriceVisible(false);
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
                paramEntity.setActivityVisible(false);
                int itemHeight3 = ResourceHelper.getDimensionPixelOffset(cartVisible ? R.dimen.dp_240 : R.dimen.dp_214);
                // The horizontal list is one row tall, so the estimate is a single card height.
                minHeight = itemHeight3;
                break;
        }
        // Without productBtn, the cart button takes the theme's promotion color.
        int btnColor = productBtn == null ? ThemeManager.getInstance().getPromotionColor() : ColorParser.parseColor(productBtn.getBtnColor());
        paramEntity.setCartVisible(cartVisible);
        paramEntity.setCartBtnColor(btnColor);
        paramEntity.setDiscountVisible(discountVisible);
        paramEntity.setBackgroundStrokeVisible(backgroundStroke);
        paramEntity.setRoundStyle(roundStyle);
    }

    private void handleResult(HttpResult<HomeRecommendDataEntity> result) throws Exception {
        HomeRecommendDataEntity data = result.getResult();
        onRecommendLoaded(data);
    }

    private void onFinally() throws Exception {
        loading.set(false);
        // Runs through doFinally after success, error or dispose, so loading is cleared in every
        // case. finishCallback is called without a null check.
        finishCallback.run();
    }

    private void trackClick(BaseViewModel item, ProductEntity entity){
        try {
            // The position is the item's index across all loaded pages, reported 1-based; an item
            // not found gives 0. Any exception, such as content not yet set, is printed and the
            // event is skipped.
            final int position = items.indexOf(item);
            MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(content.getName());
            info.setTemplateType(SensorsDataMktType.columnCounts.get(this.tplType));
            info.setName(content.getRemark());
            info.setPositionNumber(position + 1);
            info.setProductId(entity.getId());
            info.setProductName(entity.getName());
            info.setRecommendType(source);
            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackExpose(int position, ProductEntity item) {
        if (item != null) {
            try {
                // Uses the recommend fields of the most recently loaded page, together with the
                // product's price, id and given position. JSON errors are printed and ignored.
                JSONObject object = new JSONObject();
                object.put("recommend_id", property.getRecommendId());
                object.put("recommend_source", property.getRecommendSource());
                object.put("recommend_mark", property.getRecommendMark());
                object.put("recommend_source_type", property.getRecommendSourceType());
                object.put("recommend_source_id", property.getRecommendSourceId());
                object.put("product_price_cny", item.getReferencePrice());
                object.put("product_id", item.getId());
                object.put("recommend_position", position);
                SensorsTracker.trackRecommendExposure(object);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void reset() {
        // Clearing reportedIds lets every visible product be reported again. With autoReport off,
        // nothing is cleared or sent.
        if (autoReport) {
            reportedIds.clear();
            reportVisibleExposure();
        }
    }

    private Disposable disposable;

    public Disposable loadRecommend() {
        // Disposing the previous request fires its doFinally, clearing loading and running
        // finishCallback, before loading is set true for this one. Only one request stays active.
        RxUtils.disposeQuietly(disposable);
        loading.set(true);
        // The request runs on the io scheduler and results are handled on the main thread. Errors
        // go to a tagged error consumer.
        return disposable = HomeApi.getServiceClass()
                .getHomeRecommend(pCursor, pageSize, source)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::handleResult)
                .doFinally(this::onFinally)
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(RecommendProductHelper.class.getSimpleName() + "_getRecommendHomeProduct_"));
    }

    public RecommendProductHelper setContent(HomeContentEntity content) {
        this.content = content;
        return this;
    }

    public RecommendProductHelper setStrokeVisible(boolean b) {
        this.backgroundStroke = b;
        computeParams();
        return this;
    }

    public void reportVisibleExposure() {
        // Returns quietly until the RecyclerView and its adapter exist.
        if (container == null || container.getRecyclerView() == null || container.getRecyclerView().getAdapter() == null) {
            return;
        }
        int min = 0;
        int max = 0;
        // Both branches read the same first and last visible positions. Any other layout manager
        // leaves min and max at 0, so nothing is reported.
        if (container.getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager lm = (GridLayoutManager)container.getRecyclerView().getLayoutManager();
            min = lm.findFirstVisibleItemPosition();
            max = lm.findLastVisibleItemPosition();
            Logger.e(min + " , " + max);
        } else if (container.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager lm = (LinearLayoutManager)container.getRecyclerView().getLayoutManager();
            min = lm.findFirstVisibleItemPosition();
            max = lm.findLastVisibleItemPosition();
            Logger.e(min + " , " + max);
        }

        // 列表第 0 项不是商品，可见位置减一即为商品下标
        if (max > 0) {
            min = Math.max(min - 1, 0);
            // Example: visible adapter positions 2 to 5 become min 1, so product indexes 1 to 4
            // are checked and reported with positions 2 to 5.
            for (int i = min; i < max; i++) {
                // Positions past the loaded products, such as a footer, are skipped.
                if (i < products.size()) {
                    ProductEntity item = products.get(i);
                    // Duplicates are detected by product id, not by position.
                    if (!reportedIds.contains(item.getId())) {
                        reportedIds.add(item.getId());
                        trackExpose(i + 1, item);
                    }
                }
            }
        }
    }

    public RecommendProductHelper setSource(int source) {
        this.source = source;
        return this;
    }

    public void setAutoReport(boolean autoReport) {
        this.autoReport = autoReport;
        // Calls reset, so switching it on reports the visible products at once.
        reset();
    }

    public RecommendProductHelper setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
        computeParams();
        return this;
    }

    public RecommendProductHelper setProductBtn(HomeProductBtnEntity productBtn) {
        this.productBtn = productBtn;
        // Template 1 items also read productBtn directly when they are created.
        computeParams();
        return this;
    }
}
