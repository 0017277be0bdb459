/*
 * Builds a search-history layout from three included bindings, a search header and two record
 * items, under a LinearLayout root with no values of its own to fill. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each forward to first, second and third,
 * so this binding mainly coordinates their passes. onFieldChange maps notifications on slots 0 to
 * 3 to the dirty bits 0x1 to 0x8.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.AddonsSearchViewModel;
import io.pritatec.viewmodel.BindingIds;

public class SearchHistoryBinding extends ThreeSlotSimpleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized for the 4 bound views; entry 0 (the root) holds the three includes, placed at
        // indices 1, 2 and 3 with their layout resources.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
            new String[] {"layout_search_header", "item_search_record", "item_search_record"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_search_header, R.layout.item_search_record, R.layout.item_search_record});
        viewIdMap = null;
    }

    public SearchHistoryBinding(DataBindingComponent bindings, View root) {
        // mapBindings puts each included layout's binding at its index, so bindingComponents[1] to
        // [3] are binding objects rather than plain views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        synchronized(this)
        {
            // The flags are cleared without being read, because every pass hands off to all three
            // children anyway.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.first);
        ViewDataBinding.executeBindingsOn(this.second);
        ViewDataBinding.executeBindingsOn(this.third);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        // A child with its own pending changes makes this binding report pending too, so a pass
        // reaches it even while this binding's flags are 0.
        if (first.hasPendingBindings())
        {
            return true;
        }
        if (second.hasPendingBindings())
        {
            return true;
        }
        if (third.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void  invalidateAll() {
        synchronized(this)
        {
            dirtyFlags = 16L;
        }
        // The children are invalidated as well so each one rebinds fully, not only what it had
        // already marked.
        this.first.invalidateAll();
        this.second.invalidateAll();
        this.third.invalidateAll();
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the second record, 1 the first record, 2 the view model and 3 the header,
        // setting bits 0x1, 0x2, 0x4 and 0x8 respectively.
        switch (localFieldId) {
            case 0 :
                return onSecondRecordChanged(((LabelBinding) object), fieldId);
            case 1 :
                return onFirstRecordChanged(((LabelBinding) object), fieldId);
            case 2 :
                return onViewModelChanged(((AddonsSearchViewModel) object), fieldId);
            case 3 :
                return onHeaderChanged(((LayoutSearchHeaderBindingBase) object), fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AddonsSearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * As in the other handlers, only BindingIds.ALL sets the bit and returns true; any other field
     * id is ignored.
     */
    private boolean onHeaderChanged(LayoutSearchHeaderBindingBase header, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstRecordChanged(LabelBinding record, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondRecordChanged(LabelBinding record, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AddonsSearchViewModel addonsSearchViewModel) {
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so whatever lifecycle-aware data they bind follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.first.setLifecycleOwner(lifecycleOwner);
        this.second.setLifecycleOwner(lifecycleOwner);
        this.third.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.AddonsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchHistoryBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 4 observable slots, matching the four onFieldChange cases; components 1 to 3 are passed
        // in the order header, first record, second record.
        super(bindings, root, 4
            , (com.zalrimex.app.binding.LayoutSearchHeaderBindingBase) bindingComponents[1]
            , (com.zalrimex.app.binding.LabelBinding) bindingComponents[2]
            , (com.zalrimex.app.binding.LabelBinding) bindingComponents[3]
            );

        // Marking each included binding as contained ties it to this binding, so a child's rebind
        // request is routed through this one.
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Must run after the children are attached, because invalidateAll also calls invalidateAll
        // on first, second and third.
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
}
