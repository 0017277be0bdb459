/*
 * Binds a search layout whose root holds a header include and whose container holds two
 * search-record includes. It sets no values on views of its own. Invalidation, pending checks, the
 * lifecycle owner and executeBindings are all forwarded to the three contained bindings first,
 * second and third, in that order. onFieldChange maps local field ids 0–3 to dirty bits, and those
 * bits only make hasPendingBindings report work.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.SearchViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * The superclass supplies the first, second, third and container fields that the constructor fills
 * from the binding slots.
 */
public class SearchBinding extends ThreeSlotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 5 binding slots: 0 is the root, 1 the container, 2 the header include, and 3
        // and 4 the two record includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both item_search_record includes are placed inside the view at index 1 (the container),
        // filling slots 3 and 4 in order.
        sIncludes.setIncludes(1, new String[] { "item_search_record", "item_search_record" }, new int[] { 3, 4 }, new int[] { R.layout.item_search_record, R.layout.item_search_record });
        // layout_search_header is placed inside the root (index 0) and fills slot 2.
        sIncludes.setIncludes(0, new String[] { "layout_search_header" }, new int[] { 2 }, new int[] { R.layout.layout_search_header });
        // null means no views are looked up by id for this layout.
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 first record, 0x2 second record, 0x4 model, 0x8 header, 0x10 full rebind.
     * Any nonzero value makes hasPendingBindings return true. Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields (cases 0–3 in onFieldChange). Slot 2 is
        // passed as the header, 3 and 4 as the records, and 1 as the container.
        super(bindingComponent, root, 4
            , (com.zalrimex.app.binding.LayoutSearchHeaderBindingBase) bindings[2]
            , (com.zalrimex.app.binding.LabelBinding) bindings[3]
            , (com.zalrimex.app.binding.LabelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        // The container is already set by the superclass from slot 1, so only its tag is cleared
        // here.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; the contained bindings are invalidated separately just
                // below.
                mDirtyFlags = 0x10L;
        }
        first.invalidateAll();
        second.invalidateAll();
        third.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (first.hasPendingBindings()) {
            return true;
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        if (third.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BindingIds.VIEW_MODEL returns true, and its value is cast to SearchViewModel. Any
        // other id returns false.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setSearchModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchModel(SearchViewModel SearchModel) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the localFieldId: 0 first record, 1 second record, 2 search model, 3
        // header. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onFirstRecordChanged((com.zalrimex.app.binding.LabelBinding) object, fieldId);
            case 1 :
                return onSecondRecordChanged((com.zalrimex.app.binding.LabelBinding) object, fieldId);
            case 2 :
                return onSearchModelChanged((SearchViewModel) object, fieldId);
            case 3 :
                return onHeaderChanged((com.zalrimex.app.binding.LayoutSearchHeaderBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onSearchModelChanged(SearchViewModel SearchModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstRecordChanged(com.zalrimex.app.binding.LabelBinding FirstRecord, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondRecordChanged(com.zalrimex.app.binding.LabelBinding SecondRecord, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(com.zalrimex.app.binding.LayoutSearchHeaderBindingBase Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no view of this layout depends on them.
        // All of the work goes to the contained bindings, in the order first, second, third.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(first);
        executeBindingsOn(second);
        executeBindingsOn(third);
    }
}
