/*
 * Shows one product attribute's values as a wrapping list of items, tracks the selected item, and
 * reports each selection to onSelectListener. At construction, it finds the SPU's current value
 * for this attribute and collects value keys from the SKU list; these keys decide which items
 * start enabled. updateAvailability later recomputes enablement from a given SKU list and drops a
 * selection that becomes unavailable. valuesAdapter exists only after onViewBound, so
 * getSelectedItem, clearSelection and updateAvailability need the view bound first.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.SingleSlotBinding;
import com.zalrimex.app.entity.AttributeValueEntity;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.ProductAttributeEntity;
import com.zalrimex.app.entity.SkuInfoEntity;
import com.zalrimex.app.entity.SpuInfoEntity;
import com.zalrimex.app.item.ProductAttrViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class ProductAttributeViewModel extends BaseViewModel<BindingHolder<SingleSlotBinding>> {

    private RecyclerViewModel valuesAdapter;

    /**
     * Receives this view model after every selection; when it is null, no callback runs.
     */
    public Consumer<ProductAttributeViewModel> onSelectListener;

    /**
     * Preset from the current attribute value, replaced on each click, and cleared by
     * updateAvailability when its item is disabled.
     */
    public ProductAttrViewModel selectedItem;

    private CurrentProductAttributeEntity currentAttribute;

    public ProductAttributeEntity attribute;

    /**
     * 可用的属性值
     */
    private List<Integer> selectableValueKeys;

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_attr;
    }

    /**
     * attribute is assigned first because findCurrentAttribute reads its key, and currentAttribute
     * is set before collectSelectableKeys, which reads it.
     */
    public ProductAttributeViewModel(SpuInfoEntity spuInfoEntity, ProductAttributeEntity attribute, List<SkuInfoEntity> skuInfoEntities) {
        this.attribute = attribute;
        this.currentAttribute = findCurrentAttribute(spuInfoEntity.getCurrentProductAttrs());
        this.selectableValueKeys = collectSelectableKeys(skuInfoEntities);
    }

    /**
     * Returns the first entry whose attribute key matches this attribute, or null when the list is
     * empty or has no match.
     */
    private CurrentProductAttributeEntity findCurrentAttribute(List<CurrentProductAttributeEntity> attributeEntities) {
        if (CollectionUtils.isEmpty(attributeEntities)) {
            return null;
        }
        CurrentProductAttributeEntity choosedAttribute = null;
        for (CurrentProductAttributeEntity attributeEntity : attributeEntities) {
            if (attribute.getKey() == attributeEntity.getAttributeKey()) {
                choosedAttribute = attributeEntity;
                break;
            }
        }
        return choosedAttribute;
    }

    @Override
    public void onViewBound(View view) {
        bindValueList();
    }

    private void bindValueList() {
        valuesAdapter = new RecyclerViewModel(getContext());
        // The flexbox layout wraps the value items into as many rows as they need.
        valuesAdapter.setLayoutManager(new FlexboxLayoutManager(getContext()));
        ViewPagerBinder.bind(getViewInterface().getBinding().wallet, this, valuesAdapter);

        ItemAdapter adapter = valuesAdapter.getAdapter();
        List<AttributeValueEntity> values = attribute.getAttrValues();
        if (CollectionUtils.isNotEmpty(values)) {
            for (AttributeValueEntity valueEntity : values) {
                adapter.add(createValueItem(valueEntity, attribute.getType()));
            }
        }

        adapter.notifyChanged();
    }

    /**
     * Unselects the previous item, then selects the clicked one. A disabled item that is clicked
     * first makes clearSelection enable every item, so selecting it is allowed.
     */
    private void onValueSelected(ProductAttrViewModel vm) throws Exception {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = vm;
        if(!vm.enabled.get())
            clearSelection();
        selectedItem.setSelected(true);
        if (onSelectListener != null) {
            onSelectListener.accept(this);
        }
    }

    private ProductAttrViewModel createValueItem(AttributeValueEntity value, int type) {
        ProductAttrViewModel valueVM = new ProductAttrViewModel(value, type);
        valueVM.onClickCallback = this::onValueSelected;
        // The item matching the SPU's current value starts selected in the theme's promotion
        // color; all others use the color_333333 resource.
        if (currentAttribute != null && value.getKey() == currentAttribute.getAttributeValueKey()) {
            valueVM.setSelected(true);
            valueVM.setTextColor(ThemeManager.getInstance().getPromotionColor());
            selectedItem = valueVM;
        } else {
            valueVM.setTextColor(ResourceHelper.getColor(R.color.color_333333));
        }
        valueVM.setEnabled(this.selectableValueKeys.contains(value.getKey()));
        return valueVM;
    }

    /**
     * For each SKU, the first attribute entry with the current attribute's key adds its value key.
     * SKUs without attributes are skipped, and duplicates are kept. Example: SKUs {k1:10, k2:20}
     * and {k1:11} with current key k1 give [10, 11]. When currentAttribute is null, nothing is
     * collected and every item starts disabled.
     */
    private List<Integer> collectSelectableKeys(List<SkuInfoEntity> list) {
        List<Integer> keys = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            if(CollectionUtils.isEmpty(list.get(i).getAttributes())) {
                continue;
            }
            for(CurrentProductAttributeEntity entity : list.get(i).getAttributes()) {
                if(currentAttribute != null && currentAttribute.getAttributeKey() == entity.getAttributeKey()){
                    keys.add(entity.getAttributeValueKey());
                    break;
                }
            }
        }
        return keys;
    }

    /**
     * Returns the item only when exactly one is enabled, and does not read selectedItem. With only
     * index 2 enabled, that item is returned; with indexes 0 and 3 enabled, the loop returns null
     * at index 3; with none enabled, it returns null.
     */
    public ProductAttrViewModel getSelectedItem(){
        int count = valuesAdapter.getAdapter().size(), enabledPosition = -1;
        for(int i = 0; i < count ; i++) {
            ProductAttrViewModel item = (ProductAttrViewModel) valuesAdapter.getAdapter().get(i);
            if(item.enabled.get()) {
                if(enabledPosition != -1){
                    return null;
                }
                else
                    enabledPosition = i;
            }
        }
        return enabledPosition == -1 ? null : (ProductAttrViewModel) valuesAdapter.getAdapter().get(enabledPosition);
    }

    public boolean hasSelection() {
        return selectedItem != null;
    }

    /**
     * Enables every item but leaves the selected flags unchanged.
     */
    public void clearSelection(){
        int count = valuesAdapter.getAdapter().size();
        for(int i = 0; i < count ; i++) {
            ((ProductAttrViewModel) valuesAdapter.getAdapter().get(i)).setEnabled(true);
        }
        valuesAdapter.getAdapter().notifyChanged();
    }

    /**
     * Gathers this attribute's value keys across the given SKUs and enables only the matching
     * items. Each other item is unselected and disabled, and selectedItem is cleared if it was one
     * of them. Example: SKUs carrying values 10 and 11 leave item 12 disabled.
     */
    public void updateAvailability(@Nonnull List<SkuInfoEntity> skuInfoEntities) {
        Set<Integer> available = new HashSet<>();
        for (SkuInfoEntity skuInfoEntity : skuInfoEntities) {
            if (!CollectionUtils.isNotEmpty(skuInfoEntity.getAttributes())) {
                continue;
            }
            for (CurrentProductAttributeEntity attr : skuInfoEntity.getAttributes()) {
                if (attr.getAttributeKey() == attribute.getKey()) {
                    available.add(attr.getAttributeValueKey());
                    break;
                }
            }
        }
        ItemAdapter adapter = valuesAdapter.getAdapter();
        for (int i = 0, count = adapter.size(); i < count; i++) {
            ProductAttrViewModel attr = (ProductAttrViewModel) adapter.get(i);
            if (available.contains(attr.entity.getKey())) {
                attr.setEnabled(true);
            } else {

                if (selectedItem == attr) {
                    selectedItem = null;
                }
                attr.setSelected(false);
                attr.setEnabled(false);
            }
        }
        adapter.notifyChanged();
    }
}
