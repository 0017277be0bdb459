/*
 * Binds a CategoryFilterPopup onto a layout with a FrameLayout at binding index 0 and a
 * LinearLayout at index 1 that holds an include_recycler include. The include's binding is
 * registered as a contained binding, and the lifecycle owner, pending checks, invalidation and
 * each execute pass are all forwarded to it. The only binding of its own is a click listener on
 * the FrameLayout, and its clicks reach _internalCallbackOnClick, which calls close on the popup.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.popup.CategoryFilterPopup;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ShopRecyclerBinding extends FooterBinding implements PositionClickListener.ClickCallback2 {
    private static final IncludedLayouts includedLayouts;

    static {
        // Three binding slots: index 1, the LinearLayout, holds one include named
        // include_recycler, whose binding takes slot 2 and inflates R.layout.include_recycler.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(1,
                new String[]{"include_recycler"},
                new int[]{2},
                new int[]{R.layout.include_recycler});
    }

    private static final SparseIntArray viewIdMap = null;
    private final View.OnClickListener clickCallback;
    private final FrameLayout container2;
    /**
     * Bits: 0x1 is slot 0, 0x2 is the popup in slot 1 and 0x4 is a full rebind. It starts at -1
     * until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;

    public ShopRecyclerBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private ShopRecyclerBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local slots match onFieldChange cases 0 and 1. bindings[2], the include binding,
        // and bindings[1], the LinearLayout, go to FooterBinding in that order.
        super(bindingComponent, root, 2
                , (HeaderViewModel) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        setContainedBinding(this.titleBar);
        this.container.setTag(null);
        this.container2 = (android.widget.FrameLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating titleBar as well makes the next pass redo the include too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CategoryFilterPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CategoryFilterPopup viewModel) {
        // Slot 1 tracks the popup. The click callback reads this.viewModel at click time, so a new
        // popup needs no new listener.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerState((HeaderViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((CategoryFilterPopup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CategoryFilterPopup ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerState(HeaderViewModel RecyclerState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CategoryFilterPopup viewModel = this.viewModel;
        // With no popup bound, a click does nothing; sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only 0x4, set by invalidateAll, attaches the listener, so it is set on the first pass
        // and after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container2.setOnClickListener(clickCallback);
        }
        // Runs on every pass regardless of the flags, so titleBar's own pending changes are
        // applied even when this binding had none.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
