/*
 * Binds a ProductDetailTabViewModel to a row holding an included tab strip and four tab views.
 * setViewModel registers the model as local field 0 and keeps it in viewModel2. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the contained binding held in viewModel.
 * executeBindings hands that same binding to executeBindingsOn.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * The tab bar of a product detail: the included tab strip and four tab views.
 */
public class ViewProductDetailTabBindingImpl extends FourViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root at index 0 holds one include, and its binding goes into slot 1 of the bindings
        // array, which the constructor casts to FirstItemModel.
        sIncludes.setIncludes(0, new String[] {"include_tab_horizontal_layout_view_model"}, new int[] {1}, new int[] {R.layout.include_tab_horizontal_layout_view_model});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewProductDetailTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, and the private constructor reads every index from
        // 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewProductDetailTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: slot 0, the model that setViewModel registers.
        super(bindingComponent, root, 1
            , (io.pritatec.viewmodel.binding.FirstItemModel) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Marks the binding in viewModel as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.viewModel);
        this.mboundView0.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        this.fourthView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 stands for a full rebind and covers any bit set
            // before.
            mDirtyFlags = 0x2L;
        }
        // The contained binding keeps its own flags, so it has to be invalidated separately.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the contained binding counts as pending here too.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.ProductDetailTabViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.ProductDetailTabViewModel viewModel) {
        // Replaces whatever slot 0 observed before, so only the new model's changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel2 = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other slot, or a notification for a single property, reports no change, and so no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and gets its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewModel);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the contained binding observes with the same lifecycle owner.
        viewModel.setLifecycleOwner(lifecycleOwner);
    }
}
