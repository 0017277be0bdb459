/*
 * Shows one specification entry as a key/value pair of text views, both pushed down by the model's
 * divider height as their top margin. Only two bits exist: 1 for a new or wholly changed
 * SpecificationViewModel and 2 for a full pass, and either one redoes every view. Model fields are
 * read directly at bind time, so a change to them shows only after setSpecification or a
 * whole-model notification.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.SpecificationEntity;
import com.zalrimex.app.item.SpecificationViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class SpecificationItemBinding extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public SpecificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private SpecificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable id, the model. bindings[1] and bindings[2] become titleView and
        // valueView in the superclass.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int dividerHeight;
        // key starts null because only the branch with an entity assigns it; value is assigned on
        // every path.
        String key = null;
        String value;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpecificationViewModel model = this.model;
        // Mask 3 matches either bit, so there is no partial update: key, value and both margins
        // are always written together.
        if ((dirtyFlags & 3) != 0) {
            SpecificationEntity specification;
            if (model != null) {
                specification = model.specification;
                // A null model gives a margin of 0 and null text in both views.
                dividerHeight = model.dividerHeight;
            } else {
                specification = null;
                dividerHeight = 0;
            }
            if (specification != null) {
                key = specification.getKey();
                value = specification.getValue();
            } else {
                value = null;
            }
        } else {
            value = null;
            dividerHeight = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, key);
            // Example: a dividerHeight of 8 gives both titleView and valueView a top margin of 8,
            // with left, right and bottom margins at 0.
            ViewBindingAdapters.setMargins(this.titleView, 0, dividerHeight, 0, 0);
            TextViewBindingAdapter.setText(this.valueView, value);
            ViewBindingAdapters.setMargins(this.valueView, 0, dividerHeight, 0, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setSpecification(@Nullable SpecificationViewModel specification) {
        updateRegistration(0, specification);
        this.model = specification;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a full pass. It is set by assignment because mask 3 treats it the
            // same as bit 1 anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BindingIds.VIEW_MODEL:
                setSpecification((SpecificationViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpecification((SpecificationViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A notification for a single property returns false and is ignored; only BindingIds.ALL marks
     * the row dirty.
     */
    private boolean onChangeSpecification(SpecificationViewModel obj, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
