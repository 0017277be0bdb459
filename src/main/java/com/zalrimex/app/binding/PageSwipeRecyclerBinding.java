/*
 * Binds a page that consists only of a header include and a swipe-refresh list include inside a
 * root LinearLayout, with no binding expressions of its own. The constructor hands both include
 * bindings to the superclass and marks them contained. Later calls for invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to the list first and then the header.
 * setVariable accepts the exchange-record view model id, but the setter stores nothing, so
 * dirtyFlags only signals that a rebind is due.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class PageSwipeRecyclerBinding extends SharedPairBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    private static final SparseIntArray VIEW_ID_MAP;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // There are three slots: the root at 0, the header include at 1 and the list include at 2.
        // The constructor's casts depend on these positions.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_header", "view_page_swipe_recycler"}, new int[]{1, 2}, new int[]{R.layout.include_header, R.layout.view_page_swipe_recycler});
        VIEW_ID_MAP = null;
    }

    public PageSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private PageSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids, one per onFieldChange case. The list binding is
        // passed to the superclass before the header.
        super(bindingComponent, root, 3, ((RefreshListBinding) bindings[2]), ((RefreshPageBaseBinding) bindings[1]));
        setContainedBinding(header);
        setContainedBinding(recyclerView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the bit just above the three field bits 0x1, 0x2 and 0x4, and it marks a full
            // refresh.
            dirtyFlags = 8;
        }
        recyclerView.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then the list, then the header; any one pending makes the
        // whole page pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Returns true for VIEW_MODEL even though the setter keeps nothing. A model of a different
        // type fails the cast with ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setPageViewModel((com.zalrimex.app.page.ExchangeRecordViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setPageViewModel(com.zalrimex.app.page.ExchangeRecordViewModel PageViewModel) {
        // No expression in this layout reads the page view model.
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerView.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the page model (bit 0x1), 1 is the list (0x2) and 2 is the header (0x4). Only
        // whole-object changes set a bit, and unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangePageViewModel((com.zalrimex.app.page.ExchangeRecordViewModel) object, fieldId);
            case 1:
                return onChangeRecyclerViewModel((RefreshListBinding) object, fieldId);
            case 2:
                return onChangeHeaderModel((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageViewModel(com.zalrimex.app.page.ExchangeRecordViewModel PageViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewModel(RefreshListBinding RecyclerViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModel(RefreshPageBaseBinding HeaderModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here is bound to an
            // expression; the two includes do the work.
            dirtyFlags = 0;
        }
        executeBindingsOn(recyclerView);
        executeBindingsOn(header);
    }
}
