/*
 * Binds a product-description fragment layout with two views, a FrameLayout root and a
 * NoScrollWebView, and applies no data to either. The constructor maps the views, clears their
 * tags and marks everything dirty. After that, executeBindings only clears the dirty bits, and the
 * view-model hook records a change bit that no expression reads.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.flashsale.ProductDetailDescViewModel;
import com.zalrimex.app.view.widget.NoScrollWebView;
import io.pritatec.viewmodel.BindingIds;

public class FragmentProductDetailDescBindingImpl extends FragmentProductDetailDescBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view ids to slots in the array that mapBindings fills. html_view2 takes slot 1, which
     * the private constructor casts to NoScrollWebView; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.html_view2, 1);
    }

    private final FrameLayout webContainer;

    // Each bit marks a bound expression that needs to be evaluated again.
    private long dirtyFlags = -1L;

    public FragmentProductDetailDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    /**
     * Bit value 1 marks the view model. Only a whole-object notification (BindingIds.ALL) counts,
     * and a true return lets the base class schedule a rebind.
     */
    private boolean onViewModelChange(ProductDetailDescViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing is read from the view model, so a rebind only zeroes the flags, and
     * hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2l;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ProductDetailDescViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDetailDescViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds nothing from the view model.
    public void setViewModel(ProductDetailDescViewModel viewModel) {
    }

    private FragmentProductDetailDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding may register. The web view
        // comes from slot 1 of the mapped array.
        super(bindingComponent, root, 1
            , (NoScrollWebView) bindings[1]
            );
        this.webContainer = (FrameLayout) bindings[0];
        this.webContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
