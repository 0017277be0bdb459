/*
 * Builds the search filter panel as a list of child filter view models in a fixed order. The order
 * is sale and stock toggles, stores when there is more than one, brands when enabled and there is
 * more than one brand index group, price, weight, then one row per custom attribute.
 * populateFilters records the positions that later reads use by index, and it only fills a list
 * that is attached and empty. The footer's confirm button copies each child's selection into the
 * shared SearchKeywordParam and then runs onApply; reset clears every child.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.AggregationsEntity;
import com.zalrimex.app.entity.AttributeEntity;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFRecyclerVModel;
import io.pritatec.viewmodel.binding.RecyclerLayoutBinding;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索筛选ViewModel
 * - 读取已选项并写入参数
 * - 以索引记录价格/重量/自定义属性项的位置
 */
public class SearchFilterViewModel extends BaseHFRecyclerVModel<BindingHolder<RecyclerLayoutBinding>> {

    /**
     * Also decides whether applyFilters writes store IDs, which it reads from position 1.
     */
    private boolean hasStores = false;                     // 是否有门店筛选
    /**
     * Only affects rows if set before populateFilters; applyFilters also checks it before writing
     * brand IDs.
     */
    private boolean brandEnabled = true;                   // 是否启用品牌筛选
    private PriceFilterViewModel priceFilter;              // 价格筛选（用于回显）
    private BrandFilterViewModel brandFilter;              // 品牌筛选（用于外部更新）

    /**
     * With sale at 0, stores at 1 and brands at 2, price lands at 3, weight at 4 and attributes
     * start at 5.
     */
    private int priceIndex = -1;                           // 价格项索引（不存在为 -1）
    private int weightIndex = -1;                          // 重量项索引（不存在为 -1）
    /**
     * Every row from this index to the end is read as an attribute filter.
     */
    private int attrIndex = -1;                            // 自定义属性起始索引（不存在为 -1）

    /**
     * Passed to the brand filter and also used directly by getBrandIds, so setBrands changes what
     * gets written.
     */
    private List<BrandEntity> brands;  // 当前选择的品牌集合
    /**
     * applyFilters changes this object in place.
     */
    private SearchKeywordParam param;  // 查询参数（由外部传入并写入）

    /**
     * createFooter hands this same reference to the footer, so it must be assigned before
     * initFooter to be shown.
     */
    public ObservableField<String> searchKey;  // 显示在 Footer 的关键字
    /** 确认并写入参数后的回调 */
    public io.pritatec.utils.action.Action onApply;
    /** 品牌筛选的确认回调 */
    public io.pritatec.utils.action.Action onFilterChanged;

    public SearchFilterViewModel(SearchKeywordParam param, List<BrandEntity> brands) {
        this.param = param;
        this.brands = brands;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is hidden first, then the event goes to the list's own touch
                // handling so scrolling still works.
                KeyboardUtils.hideSoftInputFromView(getRecyclerView());
                return getRecyclerView().onTouchEvent(event);
            }
        });
        getRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * 构建并填充筛选项
     * @param keyword 搜索关键字
     */
    public void populateFilters(AggregationsEntity aggregations, String keyword) {
        // Returning early on a non-empty list keeps rows from being added twice and keeps the
        // recorded indexes valid.
        if (!isAttached() || !getAdapter().isEmpty()) {
            return;
        }

        // 1) 出售筛选
        AttributeFilterViewModel sale = new AttributeFilterViewModel(
                getString(R.string.str_filter),
                createSalesAttributes());
        getAdapter().add(sale);

        // 2) 商品门店筛选
        hasStores = aggregations.getStores() != null && aggregations.getStores().size() > 1;
        if (hasStores) {
            AttributeFilterViewModel stores = new AttributeFilterViewModel(
                    getString(R.string.str_commodity_store_select),
                    aggregations.getStores());
            getAdapter().add(stores);
        }

        // 3) 品牌筛选
        if (brandEnabled && hasMultipleBrandIndexes(aggregations)) {
            brandFilter = createBrandFilter(aggregations);
            getAdapter().add(brandFilter);
        }

        // 4) 价格筛选
        priceIndex = getAdapter().size();
        priceFilter = createPriceFilter(keyword);
        getAdapter().add(priceFilter);

        // 5) 重量筛选
        weightIndex = getAdapter().size();
        getAdapter().add(new WeightFilterViewModel(getString(R.string.unit_weight)));

        // 6) 其余属性筛选
        if (CollectionUtils.isNotEmpty(aggregations.getAttributes())) {
            // Stays -1 when there are no attributes, and then getAttrIds returns "".
            attrIndex = getAdapter().size();
            for (AttributeEntity entity : aggregations.getAttributes()) {
                getAdapter().add(new AttributeFilterViewModel(
                        entity.getName(), entity.getKey(), entity.getAttributes()));
            }
        }

        getAdapter().notifyItemsChanged();
        refreshState();
    }

    @Override
    public void initFooter(@NotNull ViewGroup footerContainer) {
        super.initFooter(footerContainer);
        ViewPagerBinder.bind(footerContainer, this, createFooter());
    }

    @Override
    public boolean isScrollbarVisible() {
        return true;
    }

    /** 重置子项 */
    public void refreshItems() {
        // Each child type has its own reset method; rows of any other type are left as they are.
        int size = getAdapter().getItems().size();
        for (int i = 0; i < size; i++) {
            Object item = getAdapter().get(i);
            if (item instanceof BrandFilterViewModel) {
                ((BrandFilterViewModel) item).reset();
            }
            if (item instanceof PriceFilterViewModel) {
                ((PriceFilterViewModel) item).clearPrice();
            }
            if (item instanceof WeightFilterViewModel) {
                ((WeightFilterViewModel) item).reset();
            }
            if (item instanceof AttributeFilterViewModel) {
                ((AttributeFilterViewModel) item).clearSelection();
            }
        }
    }

    /** 品牌筛选开关 */
    public SearchFilterViewModel setBrandEnabled(boolean enabled) {
        this.brandEnabled = enabled;
        // Returns this so it can be chained after construction.
        return this;
    }

    /** 更新价格区间回显 */
    public void setPriceText(String text) {
        // Has no effect before populateFilters has created the price row.
        if (priceFilter != null) {
            priceFilter.setPriceValue(text);
        }
    }

    /** 外部设置品牌集合并更新品牌页 */
    public void setBrands(List<BrandEntity> brands) {
        this.brands = brands;
        if (brandFilter != null) {
            brandFilter.setSelectedBrands(brands);
        }
    }

    @Override
    public void onViewBound(View view) {
    }

    /** 判断品牌索引里是否包含多组数据 */
    private boolean hasMultipleBrandIndexes(AggregationsEntity aggregations) {
        return CollectionUtils.isNotEmpty(aggregations.getBrandIndexes()) && aggregations.getBrandIndexes().size() > 1;
    }

    /** 创建品牌筛选项 */
    private BrandFilterViewModel createBrandFilter(AggregationsEntity aggregations) {
        // Gets every brand from all index groups together with the current selection, and confirms
        // through onFilterChanged.
        BrandFilterViewModel filter = new BrandFilterViewModel(
                flattenBrands(aggregations.getBrandIndexes()), brands);
        filter.confirmAction = onFilterChanged;
        return filter;
    }

    /** 打平品牌索引为品牌列表 */
    private List<BrandEntity> flattenBrands(List<BrandIndexEntity> indexEntities) {
        List<BrandEntity> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(indexEntities)) {
            for (BrandIndexEntity index : indexEntities) {
                list.addAll(index.getBrands());
            }
        }
        return list;
    }

    /** 创建出售属性（折扣/有货） */
    private List<AttributeEntity> createSalesAttributes() {
        // The order matters: isInSales reads item 0 (discount) and isInStock reads item 1 (in
        // stock).
        List<AttributeEntity> list = new ArrayList<>();
        list.add(createAttribute(getString(R.string.str_discount_commodity)));
        list.add(createAttribute(getString(R.string.str_available_commodity)));
        return list;
    }

    /** 快捷构造属性对象 */
    private AttributeEntity createAttribute(String name) {
        AttributeEntity attributeEntity = new AttributeEntity();
        attributeEntity.setName(name);
        return attributeEntity;
    }

    /** 创建底部 Footer ViewModel */
    private FilterFooterViewModel createFooter() {
        FilterFooterViewModel viewModel = new FilterFooterViewModel();
        // Shares the searchKey field itself, so later changes made through it show in the footer.
        viewModel.footerText = this.searchKey;
        viewModel.resetAction = () -> onResetClicked();
        viewModel.confirmAction = () -> onConfirmClicked();
        return viewModel;
    }

    /** 重置点击事件 */
    private void onResetClicked() {
        refreshItems();
    }

    /** 确认点击事件：拼装最终参数 */
    private void onConfirmClicked() {
        applyFilters();
    }

    /** 组装并写入参数，再触发 onApply 回调 */
    private void applyFilters() {
        // 1) 出售与有货写入
        param.setIsInSales(isInSales());
        param.setIsInStock(isInStock());
        // 2) 门店
        if (hasStores) {
            param.setStoreIds(getStoreIds());
        }
        // 3) 品牌
        if (brandEnabled) {
            param.setBrandIds(getBrandIds());
        }
        // 4) 价格与重量区间（直接使用子项保存的区间字符串）
        param.setPriceRange(getPriceRange());
        param.setWeightRange(getWeightRange());
        // 5) 其余属性
        param.setAttr(getAttrIds());
        if (onApply != null) {
            try {
                onApply.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 是否“有货”被勾选（返回 1/0） */
    private int isInStock() {
        // Reads the second toggle of the sale row at position 0 and returns 1 if selected, 0 if
        // not.
        return ((com.zalrimex.app.item.AttributeFilterViewModel) ((AttributeFilterViewModel) getAdapter().get(0))
                .getItemAdapter()
                .get(1))
                .selectedState
                .get() ? 1 : 0;
    }

    /** 是否“折扣”被勾选（返回 1/0） */
    private int isInSales() {
        // Reads the first toggle of the sale row and returns 1 if selected, 0 if not.
        return ((com.zalrimex.app.item.AttributeFilterViewModel) ((AttributeFilterViewModel) getAdapter().get(0))
                .getItemAdapter()
                .get(0))
                .selectedState
                .get() ? 1 : 0;
    }

    /** 拼装其余属性 ID（属性组之间以逗号连接） */
    private String getAttrIds() {
        // Each non-blank selection is followed by a comma and blank ones are skipped, so
        // selections "a", "" and "b" give "a,b,".
        StringBuilder builder = new StringBuilder();
        if (attrIndex > -1) {
            int size = getAdapter().size();
            for (int i = attrIndex; i < size; i++) {
                String attr = ((AttributeFilterViewModel) getAdapter().get(i)).getSelectedKeysWithCategory();
                builder.append(attr);
                if (StringUtils.isAllNotBlank(attr)) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /** 获取价格区间（无则空串） */
    private String getPriceRange() {
        // After populateFilters has run, priceIndex is never -1.
        if (priceIndex == -1) {
            return "";
        }
        return ((PriceFilterViewModel) getAdapter().get(priceIndex)).getPriceValue();
    }

    /** 拼装品牌 ID 列表 */
    private String getBrandIds() {
        StringBuilder builder = new StringBuilder();
        // IDs are joined without a trailing comma: IDs 3 and 7 give "3,7", and an empty list gives
        // "".
        int brandsSize = brands.size();
        for (int i = 0; i < brandsSize; i++) {
            builder.append(brands.get(i).getId());
            if (i < brandsSize - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /** 获取门店 key 列表 */
    private String getStoreIds() {
        // Position 1 because the sale row always occupies position 0.
        return ((AttributeFilterViewModel) getAdapter().get(1)).getSelectedKeys();
    }

    /** 获取重量区间（无则空串） */
    private String getWeightRange() {
        if (weightIndex == -1) {
            return "";
        }
        return ((WeightFilterViewModel) getAdapter().get(weightIndex)).getWeightRange();
    }

    /** 创建价格筛选项 */
    private PriceFilterViewModel createPriceFilter(String keyword) {
        // Seeded with param's current price range, so reopening the panel shows the previously
        // applied range.
        return new PriceFilterViewModel(keyword, param.getPriceRange(), false);
    }
}
