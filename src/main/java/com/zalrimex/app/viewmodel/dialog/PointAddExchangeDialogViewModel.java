/*
 * Drives a points-exchange dialog in which the user picks one value for each product attribute and
 * a quantity before confirming. The constructor and updateData derive the tip text, price text,
 * image and the canExchange flag from the product's show status. onViewBound then builds a list
 * with one ProductAttributeViewModel per attribute, followed by the quantity row. Each attribute
 * pick runs through onAttributeSelected, which narrows the SKUs the other rows may offer, writes
 * the picks into the shared SelectAttrEntity, refreshes the summary text, posts it on the event
 * bus and recomputes canExchange. The confirm listener hands the chosen quantity to the onConfirm
 * consumer only while canExchange is true.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CardDialogBinding;
import com.zalrimex.app.entity.AttributeValueEntity;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.ProductAttributeEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.entity.SkuInfoEntity;
import com.zalrimex.app.entity.SpuInfoEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.item.ProductAttrViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ProductNumViewModel;
import com.zalrimex.app.viewmodel.view.ProductAttributeViewModel;

import text.span.builder.CouponText;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.rx.event.EventBus;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class PointAddExchangeDialogViewModel extends BaseRecyclerBindingVModel<CardDialogBinding> {

    /**
     * Set by initProductState and again after every attribute pick; the shadow color follows it
     * through the callback registered in observeExchangeState, and the confirm listener ignores
     * clicks while it is false.
     */
    public ObservableBoolean canExchange = new ObservableBoolean(false);

    private ProductDetailData productDetail;

    /**
     * Its attribute list is edited in place by updateAttributeList, so the object that is
     * formatted into selectedValueText and posted on the event bus carries the current picks.
     */
    private SelectAttrEntity selectAttr;

    private Consumer<Integer> onConfirm;

    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<String> productImage = new ObservableField<>();
    public ObservableField<CouponText> pointsPrice = new ObservableField<>();
    public ObservableField<String> selectedValueText = new ObservableField<>();

    /**
     * The quantity row; setupAttributeItems always adds it as the last list item, which is why
     * every loop over attribute rows stops at size() - 1 and can cast the items before it to
     * ProductAttributeViewModel.
     */
    private ProductNumViewModel pointsOrderViewModel;

    /**
     * Null until onViewBound; adjustListHeight checks for that because it runs from a posted
     * callback.
     */
    private RecyclerViewModel listAdapter;

    public PointAddExchangeDialogViewModel(ProductDetailData productDetail, SelectAttrEntity selectAttr, Consumer<Integer> onConfirm) {
        this.productDetail = productDetail;
        this.selectAttr = selectAttr;
        this.onConfirm = onConfirm;
        initProductState();
    }

    /**
     * Copies the attribute key and name and the value key and name into a new entry, in the shape
     * used both by SelectAttrEntity and by SKU attribute lists.
     */
    private CurrentProductAttributeEntity buildCurrentAttribute(ProductAttributeEntity attr, AttributeValueEntity value) {
        CurrentProductAttributeEntity currentProductAttrs = new CurrentProductAttributeEntity();
        currentProductAttrs.setAttributeKey(attr.getKey());
        currentProductAttrs.setAttributeKeyValue(attr.getName());
        currentProductAttrs.setAttributeValueKey(value.getKey());
        currentProductAttrs.setAttributeValueKeyValue(value.getName());
        return currentProductAttrs;
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    /**
     * Each row gets the SPU, its own attribute and the SKU list computed once in
     * setupAttributeItems; its select listener routes into onAttributeSelected.
     */
    private ProductAttributeViewModel createAttributeItem(ProductAttributeEntity attr, List<SkuInfoEntity> preSkus) {
        ProductAttributeViewModel attrViewModel = new ProductAttributeViewModel(productDetail
                .getSpuInfo(), attr, preSkus);
        attrViewModel.onSelectListener = (item) -> onAttributeSelected(item);
        return attrViewModel;
    }

    private RecyclerViewModel createListAdapter() {
        RecyclerViewModel listAdapter = RecyclerViewModel.createLinear(getContext(), 1);
        listAdapter.setRefreshable(false);
        return listAdapter;
    }

    /**
     * Returns null when the SPU has no SKUs, and the SPU's full SKU list when it has exactly one
     * attribute. Otherwise it collects each SKU having any attribute whose value key equals the
     * picked option's key, comparing value keys only, not attribute keys.
     */
    private List<SkuInfoEntity> filterSkusBySelected(ProductAttrViewModel selectedItem) {
        SpuInfoEntity spuInfo = productDetail.getSpuInfo();
        if (CollectionUtils.isEmpty(spuInfo.getSkuInfo())) {
            return null;
        }
        if (spuInfo.getAttributes().size() == 1) {
            return spuInfo.getSkuInfo();
        }
        List<SkuInfoEntity> targetSkus = new ArrayList<>();
        for (SkuInfoEntity skuInfo : spuInfo.getSkuInfo()) {
            if (!CollectionUtils.isNotEmpty(skuInfo.getAttributes())) {
                continue;
            }
            for (CurrentProductAttributeEntity attr : skuInfo.getAttributes()) {
                if (attr.getAttributeValueKey() == selectedItem.entity.getKey()) {
                    targetSkus.add(skuInfo);
                }
            }
        }
        return targetSkus;
    }

    /**
     * With one attribute every SKU is offered; otherwise a SKU must match the SPU's current
     * attribute values at least selectAttr's size minus one times. Example: three entries in
     * selectAttr give a threshold of 2, so a SKU agreeing on two values is kept.
     */
    private List<SkuInfoEntity> getSkusForAttributes(SpuInfoEntity spuInfo) {
        List<SkuInfoEntity> preSkus;
        if (spuInfo.getAttributes().size() == 1) {
            preSkus = spuInfo.getSkuInfo();
        } else {
            preSkus = filterSkusByMatchCount(spuInfo.getCurrentProductAttrs(), selectAttr.getAttrs().size() - 1);
        }
        return preSkus;
    }

    /**
     * For each SKU with attributes, counts how many of its attributes have a key present in
     * selectedAttrs with the same value key; the first key match ends the inner search. SKUs with
     * at least matchCount matches are kept. Example: picks {color=red, size=M} with matchCount 1
     * keep a {red, L} SKU (1 match) and drop a {blue, L} SKU (0). A matchCount of 0 or less keeps
     * every SKU that has attributes.
     */
    private List<SkuInfoEntity> filterSkusByMatchCount(List<CurrentProductAttributeEntity> selectedAttrs, int matchCount) {
        List<SkuInfoEntity> targetSkus = new ArrayList<>();
        SpuInfoEntity spuInfo = productDetail.getSpuInfo();
        for (SkuInfoEntity skuInfo : spuInfo.getSkuInfo()) {
            if (CollectionUtils.isEmpty(skuInfo.getAttributes())) continue;
            int matchedCount = 0;
            for (CurrentProductAttributeEntity attr : skuInfo.getAttributes()) {
                int count = selectedAttrs.size();
                for (int i = 0; i < count; i++) {
                    if (attr.getAttributeKey() == selectedAttrs.get(i).getAttributeKey()) {
                        if (attr.getAttributeValueKey() == selectedAttrs.get(i).getAttributeValueKey()) {
                            matchedCount++;
                        }
                        break;
                    }
                }
            }
            if (matchedCount < matchCount) continue;
            targetSkus.add(skuInfo);
        }
        return targetSkus;
    }

    private ConstraintLayout getContainerLayout() {
        return getViewInterface().getBinding().container;
    }

    /**
     * Marks the product as a points order before the quantity row is created, and passes
     * notifySelectionChanged to it as its callback.
     */
    private ProductNumViewModel createPointsOrderViewModel() {
        productDetail.getProduct().setPointsOrder(true);
        return new ProductNumViewModel(productDetail, selectAttr, () -> notifySelectionChanged());
    }

    /**
     * Applies the current state first, because canExchange was already set in the constructor,
     * before this callback existed, and would otherwise show no matching color until its next
     * change.
     */
    private void observeExchangeState() {
        updateShadowColor();
        canExchange.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                updateShadowColor();
            }
        });
    }

    /**
     * All attribute rows share the one preSkus list. The summary text set at the end uses
     * formatSelectedAttrs and replaces the quantity-based text written by initProductState.
     */
    private void setupAttributeItems() {
        SpuInfoEntity spuInfo = productDetail.getSpuInfo();
        pointsOrderViewModel = createPointsOrderViewModel();
        if (CollectionUtils.isNotEmpty(spuInfo.getAttributes())) {
            List<SkuInfoEntity> preSkus = getSkusForAttributes(spuInfo);
            for (ProductAttributeEntity productAttr : spuInfo.getAttributes()) {
                listAdapter.getAdapter().add(createAttributeItem(productAttr, preSkus));
            }
        }
        // The quantity row is always the last item of the list
        listAdapter.getAdapter().add(pointsOrderViewModel);
        listAdapter.getAdapter().notifyDataSetChanged();
        selectedValueText.set(getFormattedString(R.string.str_selected_value, PriceFormatter
                .formatSelectedAttrs(selectAttr)));
    }

    /**
     * Status 1 or 4 marks the product in stock with quantity 1 in the summary, and exchange then
     * depends on a non-zero buy limit; any other status marks it out of stock with quantity 0 and
     * disables exchange. The price text is rebuilt from the exchange points, price and currency
     * symbol in every case.
     */
    private void initProductState() {
        ProductDetailEntity product = productDetail.getProduct();
        // Only the first image is shown; with no images productImage keeps its previous value,
        // which matters when updateData reruns this method.
        if (product.getImages() != null && product.getImages().size() > 0) {
            productImage.set(product.getImages().get(0));
        }
        switch (product.getShowStatus()) {
            case 1:
            case 4:
                if (product.getBuyLimit() == 0) {
                    canExchange.set(false);
                    tipText.set(getString(R.string.no_convertible_quantity));
                } else {
                    canExchange.set(true);
                    tipText.set(getString(R.string.str_exchange_now));
                }
                productDetail.getProduct().setIsInStock(1);
                selectedValueText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrsWithNum(selectAttr, 1)));
                // Status 4 overrides the buy-limit result: with a buy limit of 5 exchange is first
                // enabled, then disabled here with the lack-of-points tip.
                if (product.getShowStatus() == 4) {
                    canExchange.set(false);
                    tipText.set(getString(R.string.str_lack_points));
                }
                break;
            default:
                canExchange.set(false);
                productDetail.getProduct().setIsInStock(0);
                selectedValueText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrsWithNum(selectAttr, 0)));
                // Statuses other than 2 and 3 set no tip here, so tipText keeps whatever it held
                // before.
                if (product.getShowStatus() == 2) {
                    tipText.set(getString(R.string.str_had_run_out));
                } else if (product.getShowStatus() == 3) {
                    tipText.set(getString(R.string.str_out_stock));
                }
                break;
        }
        pointsPrice.set(ProductSpans
                .buildDiscountText(product.getExchangePoints(), product.getExchangePrice(), product
                        .getCurrencySymbol()));
    }

    /**
     * False while the product reports isUnderStack. Otherwise true only when every attribute row
     * has a selection, so a product without attributes counts as fully selected.
     */
    private boolean isAllAttributesSelected() {
        if (productDetail.getProduct().isUnderStack()) {
            return false;
        }
        int count = listAdapter.getAdapter().size() - 1;
        for (int i = 0; i < count; i++) {
            ProductAttributeViewModel attrViewModel = (ProductAttributeViewModel) listAdapter
                    .getAdapter().get(i);
            if (!attrViewModel.hasSelection()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the SKUs carrying the picked value. For each row above the picked one that has a
     * selection whose value occurs in that list, it drops SKUs with a different value for that
     * row's attribute. The remaining SKUs then set availability on every other attribute row. A
     * null or empty start list leaves all rows untouched.
     */
    private void filterOtherAttributes(ProductAttributeViewModel targetAttr) {
        List<SkuInfoEntity> targetSkus = filterSkusBySelected(targetAttr.selectedItem);
        if (CollectionUtils.isEmpty(targetSkus)) {
            return;
        }
        // With a single attribute the picked row sits at index 0, so the pruning loop is skipped
        // and the SPU's own list, returned as is by filterSkusBySelected, is not modified here.
        int index = listAdapter.getAdapter().indexOf(targetAttr);
        for (int i = 0; i < index; i++) {
            ProductAttributeViewModel skuAttr = (ProductAttributeViewModel) listAdapter
                    .getAdapter().get(i);
            ProductAttrViewModel selectedItem = skuAttr.selectedItem;
            if (selectedItem != null) {
                if (hasMatchingSku(targetSkus, skuAttr)) {
                    // Walks backward so that remove(j) never shifts a SKU that is still to be
                    // checked.
                    for (int j = targetSkus.size() - 1; j >= 0; j--) {
                        SkuInfoEntity skuEntity = targetSkus.get(j);
                        for (CurrentProductAttributeEntity attr : skuEntity.getAttributes()) {
                            if (attr.getAttributeKey() == skuAttr.attribute.getKey() && attr
                                    .getAttributeValueKey() != selectedItem.entity.getKey()) {
                                targetSkus.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
        int count = listAdapter.getAdapter().size() - 1;
        for (int i = 0; i < count; i++) {
            ProductAttributeViewModel attrViewModel = (ProductAttributeViewModel) listAdapter.getAdapter().get(i);
            if (attrViewModel != targetAttr) {
                attrViewModel.updateAvailability(targetSkus);
            }
        }
    }

    /**
     * True when any SKU has an attribute with this row's key and its selected value key; the
     * caller checks that selectedItem is non-null first.
     */
    private boolean hasMatchingSku(List<SkuInfoEntity> skuInfos, ProductAttributeViewModel currentAttr) {
        Iterator<SkuInfoEntity> iterator = skuInfos.iterator();
        while (iterator.hasNext()) {
            for (CurrentProductAttributeEntity currentProductAttrsEntity : iterator.next().getAttributes()) {
                if (currentProductAttrsEntity.getAttributeKey() == currentAttr.attribute.getKey() &&
                        currentProductAttrsEntity
                                .getAttributeValueKey() == currentAttr.selectedItem.entity.getKey()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The order matters: updateAttributeList must write the row selections into selectAttr before
     * syncAttributeOptions copies that list and notifySelectionChanged formats and posts it.
     */
    private void onAttributeSelected(ProductAttributeViewModel selectedAttr) {
        filterOtherAttributes(selectedAttr);
        updateAttributeList();
        syncAttributeOptions(selectedAttr);
        notifySelectionChanged();
        canExchange.set(isAllAttributesSelected());
    }

    // Limits the list height when the dialog content would reach too close to the top of the screen
    private void adjustListHeight() {
        if (listAdapter == null) {
            return;
        }
        // Example: with a 2000 px screen and dp_120 and dp_188 resolving to 360 and 564 px, the
        // list gets 1076 px. The cast requires the RecyclerView's parent to be a ConstraintLayout.
        if (getContainerLayout().getTop() < ResourceHelper.getDimensionPixelOffset(R.dimen.dp_120)) {
            int objHeight = ScreenUtils.getScreenHeight(getContext()) - ResourceHelper
                    .getDimensionPixelOffset(R.dimen.dp_120) - ResourceHelper
                    .getDimensionPixelOffset(R.dimen.dp_188);
            listAdapter.setHeight(objHeight);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listAdapter
                    .getRecyclerView().getLayoutParams();
            layoutParams.height = objHeight;
            listAdapter.getRecyclerView().setLayoutParams(layoutParams);
            listAdapter.getRecyclerView().invalidate();
        }
    }

    /**
     * Posted to the container so the check runs after layout, when getTop() holds the laid-out
     * position.
     */
    private void postAdjustHeight() {
        getContainerLayout().post(() -> adjustListHeight());
    }

    /**
     * Needs the binding, so it runs only from observeExchangeState onward.
     */
    private void updateShadowColor() {
        if (canExchange.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getPromotionColor());
        } else {
            getShadowLayout().setShadowColor(ResourceHelper.getColor(R.color.color_dddddd));
        }
    }

    /**
     * Skipped for single-attribute products. Copies selectAttr's entries and adds one for each row
     * whose selectedItem field is null but whose getSelectedItem() returns an option. It then
     * filters SKUs against that list, and a non-empty result sets availability on every row except
     * the one just picked.
     */
    private void syncAttributeOptions(ProductAttributeViewModel selectedAttr) {
        int attributesCount = productDetail.getSpuInfo().getAttributes().size();
        if (attributesCount == 1) {
            return;
        }
        List<CurrentProductAttributeEntity> currentProductAttrsEntities = new ArrayList<>(selectAttr.getAttrs());
        int count = listAdapter.getAdapter().size() - 1;
        for (int i = 0; i < count; i++) {
            ProductAttributeViewModel selectedAttrItem = (ProductAttributeViewModel) listAdapter.getAdapter().get(i);
            ProductAttrViewModel selectedOption = selectedAttrItem.getSelectedItem();
            if (selectedAttrItem.selectedItem != null || selectedOption == null) {
                continue;
            }
            currentProductAttrsEntities.add(buildCurrentAttribute(selectedAttrItem.attribute, selectedOption
                    .entity));
        }
        // When the list covers every attribute one mismatch is allowed, otherwise all entries must
        // match. Example: three attributes with three entries need 2 matches; with two entries,
        // both must match.
        int matchCount = currentProductAttrsEntities.size() == attributesCount ? currentProductAttrsEntities.size() - 1 : currentProductAttrsEntities.size();
        List<SkuInfoEntity> skus = filterSkusByMatchCount(currentProductAttrsEntities, matchCount);
        if (CollectionUtils.isNotEmpty(skus)) {
            int optionCount = listAdapter.getAdapter().size() - 1;
            for (int i = 0; i < optionCount; i++) {
                ProductAttributeViewModel siblingItem = (ProductAttributeViewModel) listAdapter.getAdapter().get(i);
                if (siblingItem != selectedAttr) {
                    siblingItem.updateAvailability(skus);
                }
            }
        }
        if (selectAttr.getAttrs().size() == 1) {
            selectedAttr.clearSelection();
        }
    }

    /**
     * Resets the quantity row, then reconciles selectAttr with the rows. A selected row adds an
     * entry, or updates the value key and name of the entry with its attribute key, and an
     * unselected row removes its entry.
     */
    private void updateAttributeList() {
        if (pointsOrderViewModel != null) {
            pointsOrderViewModel.reset();
        }
        int count = listAdapter.getAdapter().size() - 1;
        for (int i = 0; i < count; i++) {
            ProductAttributeViewModel attrViewModel =
                    (ProductAttributeViewModel) listAdapter.getAdapter().get(i);
            int index = -1;
            for (int j = 0, size = selectAttr.getAttrs().size(); j < size; j++) {
                if (selectAttr.getAttrs().get(j).getAttributeKey() == attrViewModel.attribute.getKey()) {
                    index = j;
                    break;
                }
            }
            if (attrViewModel.selectedItem != null) {
                if (index < 0) {
                    CurrentProductAttributeEntity currentProductAttr = buildCurrentAttribute(
                            attrViewModel.attribute, attrViewModel.selectedItem.entity);
                    selectAttr.getAttrs().add(currentProductAttr);
                } else {
                    CurrentProductAttributeEntity currentProductAttrs = selectAttr.getAttrs().get(index);
                    currentProductAttrs.setAttributeValueKey(attrViewModel.selectedItem.entity
                            .getKey());
                    currentProductAttrs.setAttributeValueKeyValue(attrViewModel.selectedItem.entity
                            .getName());
                }
            } else {
                if (index >= 0) {
                    selectAttr.getAttrs().remove(index);
                }
            }
        }
    }

    /**
     * Posts selectAttr under the tag "rx_event_select_product_attr" after refreshing the summary
     * text.
     */
    private void notifySelectionChanged() {
        selectedValueText.set(getFormattedString(R.string.str_selected_value, PriceFormatter
                .formatSelectedAttrs(selectAttr)));
        EventBus.getInstance().post(selectAttr, "rx_event_select_product_attr");
    }

    /**
     * The normal state uses the theme promotion color with a press effect and the disabled state
     * uses color_dddddd, both with dp_22 corners.
     */
    public Drawable createButtonBackground() {
        StateListDrawableBuilder whiteDrawable = new StateListDrawableBuilder();
        whiteDrawable.normal(DrawableFactory.createSolidCornerPressDrawable(ThemeManager
                .getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)));
        whiteDrawable.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color
                .color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)));
        return whiteDrawable.build();
    }

    /**
     * A plain white shape with dp_12 corners and no state list.
     */
    public Drawable createDisabledBackground() {
        Drawable whiteDrawable = DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper
                .getDimensionPixelOffset(R.dimen.dp_12));
        return whiteDrawable;
    }

    /**
     * SingleClickListener wraps the handler. Clicks while canExchange is false do nothing, and an
     * exception from onConfirm is printed rather than thrown.
     */
    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!canExchange.get()) {
                    return;
                }
                if (PointAddExchangeDialogViewModel.this.onConfirm != null) {
                    try {
                        PointAddExchangeDialogViewModel.this.onConfirm.accept(selectAttr.num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public void onCloseClick(View view) {
        KeyboardUtils.hideSoftInputFromView(view);
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Reruns initProductState and pushes the new data into the quantity row; the attribute rows
     * built in onViewBound are not rebuilt.
     */
    public void updateData(ProductDetailData productDetail, SelectAttrEntity selectAttr) {
        this.productDetail = productDetail;
        this.selectAttr = selectAttr;
        initProductState();
        if (pointsOrderViewModel != null) {
            pointsOrderViewModel.update(productDetail, selectAttr);
        }
    }

    /**
     * The adapter must exist before setupAttributeItems fills it, and observeExchangeState needs
     * the bound shadow layout.
     */
    @Override
    public void onViewBound(View view) {
        listAdapter = createListAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().dataModel, this, listAdapter);
        setupAttributeItems();
        postAdjustHeight();
        observeExchangeState();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_point_add_exchange;
    }
}
