/*
 * Shows a product's attributes in a three-column grid that does not scroll. It tracks which
 * attributes the user has ticked and turns that selection into display text and key strings. The
 * constructor stores the list and shows the expand button when there are more than 6 attributes.
 * onViewBound creates the grid adapter, binds it into the header include, adds one item model per
 * attribute and adjusts the divider margin. Every item reports changes to toggleAttr, which
 * updates selectedAttrs and rebuilds selectedText. attrAdapter only exists after onViewBound, so
 * toggleExpand and getItemAdapter need the view bound first.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearTextBinding;
import com.zalrimex.app.entity.AttributeEntity;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 类描述：（商品属性过滤器）
 */
public class AttributeFilterViewModel extends BaseViewModel<BindingHolder<LinearTextBinding>> {
    public String key;

    /**
     * Names of the selected attributes joined with '、' in selection order; rebuilt by toggleAttr
     * and emptied by clearSelection.
     */
    public ObservableField<String> selectedText = new ObservableField<>();

    /**
     * 是否显示展开按钮
     */
    public ObservableBoolean expandable = new ObservableBoolean(false);

    /**
     * True while the grid uses WRAP_CONTENT instead of the collapsed height; read by createAdapter
     * and flipped by toggleExpand.
     */
    public ObservableBoolean expanded = new ObservableBoolean(false);

    /**
     * Kept in click order, which sets the order of names and keys in every output string.
     * Membership uses AttributeEntity equality through contains and remove.
     */
    public List<AttributeEntity> selectedAttrs = new ArrayList<>();

    public List<AttributeEntity> attrList;

    /**
     * Set in onViewBound and replaced on each bind; null before the first bind.
     */
    private RecyclerViewModel attrAdapter;

    /**
     * One shared callback given to every item model, so any item change toggles that entity in
     * selectedAttrs.
     */
    private Consumer<AttributeEntity> onItemClick = this::toggleAttr;

    /**
     * -1 when the two-argument constructor is used; written as the prefix of
     * getSelectedKeysWithCategory.
     */
    public int categoryId;

    public AttributeFilterViewModel(String key, @Nonnull List<AttributeEntity> attrList) {
        this(key, -1, attrList);
    }

    private int getCollapsedHeight(){
        // Value passed to setHeight when collapsed: dp_82 for more than 3 attributes (more than one
        // row of 3), else dp_41.
        return ResourceHelper.getDimensionPixelOffset(attrList!=null&&attrList.size()>3?R.dimen.dp_82:R.dimen.dp_41);
    }

    public AttributeFilterViewModel(String key, int categoryId, @Nonnull List<AttributeEntity> attrList) {
        this.key = key;
        this.categoryId = categoryId;
        this.attrList = attrList;
        // The expand button appears only past two full rows of 3, so 6 attributes give no button
        // and 7 do.
        expandable.set(attrList.size() > 6);
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel model = new RecyclerViewModel(getContext());
        // Three columns with vertical scrolling turned off, so the height set below decides how
        // many rows are visible.
        model.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // Follows the current expanded state, so a view bound again keeps the expanded or
        // collapsed size.
        if (expanded.get()) {
            model.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            model.setHeight(getCollapsedHeight());
        }
        model.setRefreshable(false);
        return model;
    }

    /**
     * Appends one item per attribute in list order and refreshes once at the end; a null or empty
     * list adds nothing. It needs attrAdapter to exist already.
     */
    private void fillItems() {
        if (CollectionUtils.isEmpty(attrList)) {
            return;
        }
        for (AttributeEntity attr : attrList) {
            attrAdapter.getAdapter().add(createItemModel(attr));
        }
        attrAdapter.getAdapter().refresh();

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_attr;
    }

    @Override
    public void onViewBound(View view) {
        // A new adapter is built on every bind, and the header include is bound to this model
        // together with that adapter.
        attrAdapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().headerInclude,
                this, attrAdapter);


        attrAdapter.getRecyclerView().setScrollBarSize(0);
        attrAdapter.getRecyclerView().setNestedScrollingEnabled(false);
        attrAdapter.getRecyclerView().setHasFixedSize(true);
        // Items are added after the RecyclerView is configured and the adapter is bound.
        fillItems();
        adjustTopMargin();
    }

    /**
     * 调整上边距
     */
    private void adjustTopMargin() {
        // The divider gets a dp_20 top margin only for more than 3 attributes; otherwise the
        // layout's own margin stays.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().dividerView.getLayoutParams();
        if (attrList != null && !attrList.isEmpty() && attrList.size() > 3) {
            layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
        }
    }

    /**
     * Adds the entity if it is absent and removes it if present, then rebuilds the text from the
     * whole selection. Example: ticking A then B gives "A、B"; ticking A again leaves "B".
     */
    private void toggleAttr(AttributeEntity attrNew) throws Exception {
        if (selectedAttrs.contains(attrNew)) {
            selectedAttrs.remove(attrNew);
        } else {
            selectedAttrs.add(attrNew);
        }
        StringBuilder builder = new StringBuilder();
        int size = selectedAttrs.size();
        for (int i = 0; i < size; i++) {
            AttributeEntity attr = selectedAttrs.get(i);
            builder.append(attr.getName());
            if (i < size - 1) {
                builder.append("、");
            }

        }

        selectedText.set(builder.toString());
    }

    /**
     * Each item gets the shared toggle callback and starts ticked if its entity is already
     * selected, so ticks survive a rebind.
     */
    private com.zalrimex.app.item.AttributeFilterViewModel createItemModel(AttributeEntity entity) {
        com.zalrimex.app.item.AttributeFilterViewModel model = new com.zalrimex.app.item.AttributeFilterViewModel(entity);
        model.withOnChanged(onItemClick);
        model.withSelected(selectedAttrs.contains(entity));
        return model;
    }

    /**
     * 获取选中项key<br/>
     * <code>
     * {categoryId}_{attr1|attr2}
     * </code>
     */
    public String getSelectedKeysWithCategory() {
        // An empty selection returns "" with no category prefix. Example: categoryId 12 with keys
        // k1 and k2 gives "12_k1|k2".
        if (selectedAttrs.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(categoryId).append("_");

        int size = selectedAttrs.size();
        for (int i = 0; i < size; i++) {
            AttributeEntity attr = selectedAttrs.get(i);
            builder.append(attr.getKey());
            if (i < size - 1) {
                builder.append("|");
            }

        }

        return builder.toString();
    }

    /**
     * Same keys joined by commas, without a category; an empty selection gives "".
     */
    public String getSelectedKeys() {
        StringBuilder builder = new StringBuilder();
        int size = selectedAttrs.size();
        for (int i = 0; i < size; i++) {
            AttributeEntity attr = selectedAttrs.get(i);
            builder.append(attr.getKey());
            if (i < size - 1) {
                builder.append(",");
            }

        }
        return builder.toString();
    }

    public void toggleExpand() {
        // Switches between the collapsed size and WRAP_CONTENT, then notifies so the binding picks
        // up the new height.
        if (expanded.get()) {
            attrAdapter.setHeight(getCollapsedHeight());
            expanded.set(false);
        } else {
            attrAdapter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            expanded.set(true);
        }

        attrAdapter.notifyChange();

    }

    /**
     * 清除所有选中项
     */
    public void clearSelection() {
        selectedAttrs.clear();
        selectedText.set("");
        // Items exist only after binding; before that, clearing the list and the text is all that
        // happens.
        if (attrAdapter != null) {
            // The cast holds because fillItems adds only item AttributeFilterViewModel instances.
            int size = attrAdapter.getAdapter().getItems().size();
            for (int i = 0; i < size; i++) {
                ((com.zalrimex.app.item.AttributeFilterViewModel) attrAdapter.getAdapter().getItems().get(i)).withSelected(false);
            }
            attrAdapter.getAdapter().refresh();
        }
    }

    /**
     * Needs onViewBound to have run, since attrAdapter is created there.
     */
    public ItemAdapter getItemAdapter() {
        return attrAdapter.getAdapter();
    }
}
