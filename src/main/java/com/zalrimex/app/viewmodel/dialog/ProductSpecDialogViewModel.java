/*
 * Drives the product specification dialog. bindProduct fills the price, image, button and stock
 * observables from ProductDetailData. onViewBound builds a list with one ProductAttributeViewModel
 * per SPU attribute, followed by a single ProductNumViewModel at the end. When a value is picked,
 * onAttributeSelected narrows the SKUs that fit the picks, writes the picks into the shared
 * SelectAttrEntity, updates the other rows' availability, refreshes and posts the summary, then
 * recomputes canBuy. canBuy gates add-to-cart and colors the shadow, inStock gates the buy action,
 * and the selection code needs onViewBound to have created the adapter.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ShadowDialogBinding;
import com.zalrimex.app.entity.AttributeValueEntity;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.ProductAttributeEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.entity.SkuInfoEntity;
import com.zalrimex.app.entity.SpuInfoEntity;
import com.zalrimex.app.item.ProductAttrViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ProductAttributeViewModel;
import com.zalrimex.app.viewmodel.view.ProductNumViewModel;

import text.span.builder.CouponText;

import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

/**
 * Every loop over rows stops at size() - 1 because the quantity selector is always the last list
 * item and is not a ProductAttributeViewModel.
 */
public class ProductSpecDialogViewModel extends BaseRecyclerBindingVModel<ShadowDialogBinding> {
    /**
     * True when add-to-cart may proceed; it is set from stock and attribute data in bindProduct
     * and again after each selection, and it is observed to recolor the shadow.
     */
    public ObservableBoolean canBuy = new ObservableBoolean(false);
    public ObservableField<String> buttonText = new ObservableField<>();
    public ObservableField<String> productImageUrl = new ObservableField<>();
    public ObservableField<CouponText> priceText = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    public ObservableField<String> selectedAttrText = new ObservableField<>();
    /**
     * The only gate for the buy click; bindProduct sets it true only for an under-stock product
     * when stock alerts are enabled.
     */
    public ObservableBoolean inStock = new ObservableBoolean();
    private RecyclerViewModel adapter;
    private ProductNumViewModel skuSelector;
    private ProductDetailData productData;
    /**
     * The same SelectAttrEntity object handed in by the caller and passed to the quantity
     * selector; syncSelectedAttrs edits its list in place, so every holder sees each pick.
     */
    private SelectAttrEntity selectedAttrs;
    /**
     * Receives selectedAttrs.num when add to cart is clicked.
     */
    private Consumer<Integer> addToCartListener;
    public Action buyAction;

    public ProductSpecDialogViewModel(ProductDetailData data, SelectAttrEntity attrs,
                                      Consumer<Integer> addToCartListener,
                                      Action buyAction) {
        this.productData = data;
        this.selectedAttrs = attrs;
        this.addToCartListener = addToCartListener;
        this.buyAction = buyAction;
        bindProduct();
    }

    /**
     * Copies the attribute key and name, and the chosen value's key and name, into one selection
     * entry, the form that is stored in selectedAttrs and matched against SKU attributes.
     */
    private CurrentProductAttributeEntity buildCurrentAttr(ProductAttributeEntity entity, AttributeValueEntity valueEntity) {
        CurrentProductAttributeEntity newValue = new CurrentProductAttributeEntity();
        newValue.setAttributeKey(entity.getKey());
        newValue.setAttributeKeyValue(entity.getName());
        newValue.setAttributeValueKey(valueEntity.getKey());
        newValue.setAttributeValueKeyValue(valueEntity.getName());
        return newValue;
    }

    /**
     * Builds the set of picks from selectedAttrs plus any row whose selectedItem field is null but
     * whose getSelectedItem() returns a value, then refreshes every other row with the SKUs that
     * match them. With a single attribute there is nothing else to update.
     */
    private void updateOtherAttrs(ProductAttributeViewModel changedAttribute) {
        int attrCount = productData.getSpuInfo().getAttributes().size();
        if (attrCount == 1) {
            return;
        }
        List<CurrentProductAttributeEntity> attrs = new ArrayList<>(selectedAttrs.getAttrs());
        int itemSize = adapter.getAdapter().size() - 1;
        for (int i = 0; i < itemSize; i++) {
            ProductAttributeViewModel item = (ProductAttributeViewModel) adapter.getAdapter().get(i);
            ProductAttrViewModel selectedItem = item.getSelectedItem();
            if (item.selectedItem == null && selectedItem != null) {
                attrs.add(buildCurrentAttr(item.attribute, selectedItem.entity));
            }
        }
        int requestSize;
        // When every attribute has a pick, one mismatch is allowed so other rows still offer
        // values that would swap one choice; for example, with 3 attributes all picked, SKUs
        // matching 2 of the 3 values pass.
        if (attrs.size() == attrCount) {
            requestSize = attrs.size() - 1;
        } else {
            requestSize = attrs.size();
        }
        List<SkuInfoEntity> skus = filterSkusByAttrs(attrs, requestSize);
        // An empty match leaves the other rows' availability unchanged.
        if (CollectionUtils.isNotEmpty(skus)) {
            int count = adapter.getAdapter().size() - 1;
            for (int i = 0; i < count; i++) {
                ProductAttributeViewModel other = (ProductAttributeViewModel) adapter.getAdapter().get(i);
                if (other == changedAttribute) {
                    continue;
                }
                other.updateAvailability(skus);
            }
        }
        // If exactly one pick is stored after syncSelectedAttrs, the changed row's selection is
        // cleared.
        if (selectedAttrs.getAttrs().size() == 1) {
            changedAttribute.clearSelection();
        }
    }

    /**
     * Mirrors each row's selectedItem into selectedAttrs by attribute key: it updates the matching
     * entry, appends one when none exists, or removes it when the row has no pick. The quantity
     * selector is reset first.
     */
    private void syncSelectedAttrs() {
        if (skuSelector != null) {
            skuSelector.reset();
        }
        int itemCount = adapter.getAdapter().size() - 1;
        for (int i = 0; i < itemCount; i++) {
            ProductAttributeViewModel item = (ProductAttributeViewModel) adapter.getAdapter().get(i);
            // Index of the stored entry with this row's attribute key, or -1 if there is none.
            int index = -1;
            for (int j = 0, size = selectedAttrs.getAttrs().size(); j < size; j++) {
                if (selectedAttrs.getAttrs().get(j).getAttributeKey() == item.attribute.getKey()) {
                    index = j;
                    break;
                }
            }
            if (item.selectedItem != null) {
                if (index < 0) {
                    selectedAttrs.getAttrs().add(buildCurrentAttr(item.attribute, item.selectedItem.entity));
                } else {
                    CurrentProductAttributeEntity entity = selectedAttrs.getAttrs().get(index);
                    entity.setAttributeValueKey(item.selectedItem.entity.getKey());
                    entity.setAttributeValueKeyValue(item.selectedItem.entity.getName());
                }
            } else {
                if (index >= 0) {
                    selectedAttrs.getAttrs().remove(index);
                }
            }
        }
    }

    /**
     * Rewrites the summary label and posts the same SelectAttrEntity on the event bus under the
     * tag rx_event_select_product_attr.
     */
    private void refreshSelectedText() {
        selectedAttrText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrs(selectedAttrs)));
        //事件总线
        EventBus.getInstance().post(selectedAttrs, "rx_event_select_product_attr");
    }

    /**
     * False whenever the product is under stock; otherwise true only if every attribute row has a
     * selection, which includes the case of no attribute rows.
     */
    private boolean isAllAttrsSelected() {
        if (productData.getProduct().isUnderStack()) {
            return false;
        }
        int size = adapter.getAdapter().size() - 1;
        for (int i = 0; i < size; i++) {
            ProductAttributeViewModel item = (ProductAttributeViewModel) adapter.getAdapter().get(i);
            if (!item.hasSelection()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the SPU has no SKUs and every SKU when there is only one attribute;
     * otherwise it returns the SKUs that carry the given value key in any attribute entry.
     */
    private List<SkuInfoEntity> getSkusForSelectedValue(ProductAttrViewModel selectedValue) {
        SpuInfoEntity spuInfo = productData.getSpuInfo();
        if (CollectionUtils.isEmpty(spuInfo.getSkuInfo())) {
            return null;
        }
        if (spuInfo.getAttributes().size() == 1) {
            return spuInfo.getSkuInfo();
        }
        List<SkuInfoEntity> skus = new ArrayList<>();
        for (SkuInfoEntity sku : spuInfo.getSkuInfo()) {
            if (CollectionUtils.isNotEmpty(sku.getAttributes())) {
                for (CurrentProductAttributeEntity entity : sku.getAttributes()) {
                    if (entity.getAttributeValueKey() == selectedValue.entity.getKey()) {
                        skus.add(sku);
                    }
                }
            }
        }
        return skus;
    }

    /**
     * Gives the initial SKU set for the rows: all SKUs for a single attribute, otherwise the SKUs
     * matching the SPU's current attributes in at least one fewer than the number of stored picks.
     * With no stored picks the threshold is -1, so every SKU with attributes passes.
     */
    private List<SkuInfoEntity> getAvailableSkus(SpuInfoEntity spuInfo) {
        if (spuInfo.getAttributes().size() == 1) {
            return spuInfo.getSkuInfo();
        }
        List<CurrentProductAttributeEntity> newAttr = spuInfo.getCurrentProductAttrs();
        return filterSkusByAttrs(newAttr, selectedAttrs.getAttrs().size() - 1);
    }

    /**
     * Keeps each SKU with attributes whose count of matching entries reaches matchSize. For each
     * SKU entry it finds the first request entry with the same attribute key and counts one if the
     * value key also matches. Example: a request of color=red and size=M with matchSize 1 keeps
     * red/L (count 1) and drops blue/L (count 0).
     */
    private List<SkuInfoEntity> filterSkusByAttrs(List<CurrentProductAttributeEntity> newAttr, int matchSize) {
        List<SkuInfoEntity> skus = new ArrayList<>();
        for (SkuInfoEntity sku : productData.getSpuInfo().getSkuInfo()) {
            if (CollectionUtils.isEmpty(sku.getAttributes())) {
                continue;
            }
            int count = 0;
            for (CurrentProductAttributeEntity attr : sku.getAttributes()) {
                int size = newAttr.size();
                for (int i = 0; i < size; i++) {
                    if (attr.getAttributeKey() == newAttr.get(i).getAttributeKey()) {
                        if (attr.getAttributeValueKey() == newAttr.get(i).getAttributeValueKey()) {
                            count++;
                        }
                        break;
                    }
                }
            }
            if (count < matchSize) {
                continue;
            }
            skus.add(sku);
        }
        return skus;
    }

    /**
     * The quantity row shares productData and selectedAttrs, and its callback is
     * refreshSelectedText.
     */
    private ProductNumViewModel createSkuSelector() {
        return new ProductNumViewModel(productData, selectedAttrs, () -> refreshSelectedText());
    }

    /**
     * Each row reports picks through onSelectListener into onAttributeSelected.
     */
    private ProductAttributeViewModel createAttributeItem(ProductAttributeEntity attr, List<SkuInfoEntity> skus) {
        ProductAttributeViewModel item = new ProductAttributeViewModel(productData.getSpuInfo(), attr, skus);
        item.onSelectListener = selected -> onAttributeSelected(selected);
        return item;
    }

    /**
     * A single-column linear list with pull-to-refresh turned off.
     */
    private RecyclerViewModel createAdapter() {
        RecyclerViewModel viewModel = RecyclerViewModel.createLinear(getContext(), 1);
        viewModel.setRefreshable(false);
        return viewModel;
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }



    /**
     * Button background: the promotion color with 22dp corners normally, and grey when disabled.
     */
    public Drawable createSelectedDrawable() {
        StateListDrawableBuilder tool = new StateListDrawableBuilder();
        tool.normal(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)));
        tool.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)));
        return tool.build();
    }

    private ConstraintLayout getContentLayout() {
        return getViewInterface().getBinding().contentLayout;
    }

    /**
     * Order matters here: filterSkusForAttr reads the row selections, and syncSelectedAttrs must
     * run before updateOtherAttrs because that method reads selectedAttrs and checks its size.
     * canBuy is set last, from the final row state.
     */
    private void onAttributeSelected(ProductAttributeViewModel selected) throws Exception {
        filterSkusForAttr(selected);
        syncSelectedAttrs();
        updateOtherAttrs(selected);
        refreshSelectedText();
        canBuy.set(isAllAttrsSelected());
    }

    public Drawable createBuyButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    public Drawable createDisabledBackground() {
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12));
    }

    /**
     * 加入购物车
     */
    public View.OnClickListener getAddToCartClickListener() {
        // Under-stock products get a toast instead; otherwise nothing happens until canBuy is
        // true, and listener exceptions are printed rather than thrown.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (productData.getProduct().isUnderStack()) {
                    ToastUtils.showResText(R.string.str_understock);
                    return;
                }
                if (!canBuy.get()) {
                    return;
                }
                if (addToCartListener != null) {
                    try {
                        addToCartListener.accept(selectedAttrs.num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getBuyClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without inStock the click does nothing; buyAction errors are printed.
                if (!inStock.get()) {
                    return;
                }
                if (buyAction != null) {
                    try {
                        buyAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Hides the soft keyboard tied to the clicked view, then dismisses the dialog.
     */
    public void onCloseClick(View view) {
        KeyboardUtils.hideSoftInputFromView(view);
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Caps the list height when the content starts less than 120dp from the top, leaving 120dp
     * above and 188dp for the rest. Example at density 3 on a 2340px screen: 2340 - 360 - 564 =
     * 1416px. Does nothing before the adapter exists.
     */
    private void adjustScrollHeight() {
        if (adapter == null) {
            return;
        }
        if (getContentLayout().getTop() < ResourceHelper.getDimensionPixelOffset(R.dimen.dp_120)) {
            int height0 = ScreenUtils.getScreenHeight(getContext())
                    - ResourceHelper.getDimensionPixelOffset(R.dimen.dp_120)
                    - ResourceHelper.getDimensionPixelOffset(R.dimen.dp_188);
            adapter.setHeight(height0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adapter.getRecyclerView().getLayoutParams();
            layoutParams.height = height0;
            adapter.getRecyclerView().setLayoutParams(layoutParams);
            adapter.getRecyclerView().invalidate();
        }
    }

    /**
     * The shadow follows canBuy: the promotion color when the product is buyable, grey otherwise.
     */
    private void updateShadowColor() {
        if (canBuy.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getPromotionColor());
        } else {
            getShadowLayout().setShadowColor(ResourceHelper.getColor(R.color.color_dddddd));
        }
    }

    /**
     * Applies the color once now, then again on each canBuy change.
     */
    private void setupStockObserver() {
        updateShadowColor();
        canBuy.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateShadowColor();
            }
        });
    }

    /**
     * Posted so the content layout has been laid out and getTop() is meaningful when the height is
     * checked.
     */
    private void postAdjustHeight() {
        getContentLayout().post(() -> adjustScrollHeight());
    }

    /**
     * Adds one row per SPU attribute, all seeded with the same SKU set, then the quantity selector
     * last, which the size() - 1 loops rely on. The selector is created even when there are no
     * attributes.
     */
    private void setupAttributeItems() {
        SpuInfoEntity spuInfo = productData.getSpuInfo();
        skuSelector = createSkuSelector();
        if (CollectionUtils.isNotEmpty(spuInfo.getAttributes())) {
            List<SkuInfoEntity> skus = getAvailableSkus(spuInfo);
            for (ProductAttributeEntity attribute : spuInfo.getAttributes()) {
                adapter.getAdapter().add(createAttributeItem(attribute, skus));
            }
        }
        adapter.getAdapter().add(skuSelector);
        adapter.getAdapter().notifyDataSetChanged();
        selectedAttrText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrs(selectedAttrs)));
    }

    private TextView getOriginalPriceView() {
        return getViewInterface().getBinding().originalPriceText;
    }

    @Override
    public void onViewBound(View v) {
        // Strike-through for the original price, keeping anti-aliasing.
        getOriginalPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The adapter is created and bound before rows are added, because setupAttributeItems and
        // every selection handler use it.
        adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().listContainer, this, adapter);
        setupAttributeItems();
        postAdjustHeight();
        setupStockObserver();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_add_cart;
    }

    /**
     * Fills the observables from productData and is called by the constructor and updateData.
     * Under stock, canBuy is off, the button text and inStock depend on whether stock alerts are
     * enabled, and the summary uses quantity 0. In stock, canBuy is on when there are no
     * attributes or current attributes exist, and the summary uses quantity 1.
     */
    private void bindProduct() {
        ProductDetailEntity product = productData.getProduct();
        productImageUrl.set(product.getBaseImageUrl());
        if (product.isUnderStack()) {
            canBuy.set(false);
            if (ThemeManager.getInstance().isAlertStockEnabled()) {
                buttonText.set(getString(R.string.str_stock_alert));
                inStock.set(true);
            } else {
                buttonText.set(getString(R.string.str_stockout));
                inStock.set(false);
            }
            selectedAttrText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrsWithNum(selectedAttrs, 0)));
        } else {
            canBuy.set(CollectionUtils.isEmpty(productData.getSpuInfo().getAttributes())
                    || CollectionUtils.isNotEmpty(productData.getSpuInfo().getCurrentProductAttrs()));
            buttonText.set(getString(R.string.str_add_to_cart));
            selectedAttrText.set(getFormattedString(R.string.str_selected_value, PriceFormatter.formatSelectedAttrsWithNum(selectedAttrs, 1)));
            inStock.set(false);
        }
        priceText.set(com.zalrimex.app.util.PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrencySymbol(), 0.66f));
        subtitleText.set(PriceFormatter.formatDetailPrice(product));
        // The discount text is cleared rather than left stale when no discount is shown.
        if (product.isShowDiscount()) {
            discountText.set(PriceFormatter.formatDetailDiscount(product));
        } else {
            discountText.set("");
        }
    }

    /**
     * Replaces the product and selection and rebinds the observables. The attribute rows are not
     * rebuilt here, and the quantity selector only gets the new data if onViewBound has already
     * created it.
     */
    public void updateData(ProductDetailData data, SelectAttrEntity attrs) {
        this.productData = data;
        this.selectedAttrs = attrs;
        bindProduct();
        if (skuSelector != null) {
            skuSelector.update(data, attrs);
        }
    }

    /**
     * Takes the SKUs holding the new value, then, for each earlier row with a pick that some of
     * those SKUs carry, drops the SKUs with a different value for that row's attribute. The result
     * is pushed to every other row. Example: picking M yields red/M and blue/M, and an earlier
     * color row set to red keeps only red/M. If there are no SKUs, no row is updated.
     */
    private void filterSkusForAttr(ProductAttributeViewModel attribute) {
        List<SkuInfoEntity> skus = getSkusForSelectedValue(attribute.selectedItem);
        if (CollectionUtils.isEmpty(skus)) {
            return;
        }
        int index = adapter.getAdapter().indexOf(attribute);
        for (int i = 0; i < index; i++) {
            ProductAttributeViewModel item = (ProductAttributeViewModel) adapter.getAdapter().get(i);
            ProductAttrViewModel selectedValue = item.selectedItem;
            if (selectedValue != null) {
                if (containsAttrValue(skus, item)) {
                    // Iterates backwards so removing an element does not skip the next one.
                    for (int j = skus.size() -1; j >= 0; j--) {
                        boolean toRemove = false;
                        for (CurrentProductAttributeEntity entity : skus.get(j).getAttributes()) {
                            if (entity.getAttributeKey() == item.attribute.getKey()
                                    && entity.getAttributeValueKey() != selectedValue.entity.getKey()) {
                                toRemove = true;
                                break;
                            }
                        }
                        if (toRemove) {
                            skus.remove(j);
                        }
                    }
                }
            }
        }
        int size = adapter.getAdapter().size() - 1;
        for (int i = 0; i < size; i++) {
            ProductAttributeViewModel item = (ProductAttributeViewModel) adapter.getAdapter().get(i);
            if (item == attribute) {
                continue;
            }
            item.updateAvailability(skus);
        }
    }

    /**
     * True if any SKU has an entry for the row's attribute with the row's chosen value; the caller
     * ensures selectedItem is set.
     */
    private boolean containsAttrValue(List<SkuInfoEntity> skus, ProductAttributeViewModel other) {
        for (SkuInfoEntity sku : skus) {
            for (CurrentProductAttributeEntity entity : sku.getAttributes()) {
                if (entity.getAttributeKey() == other.attribute.getKey()) {
                    if (entity.getAttributeValueKey() == other.selectedItem.entity.getKey()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
