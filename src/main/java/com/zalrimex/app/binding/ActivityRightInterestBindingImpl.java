/*
 * Binds an activity layout that holds only three included sub-layouts inside a root LinearLayout
 * and has no binding expressions of its own. The constructor maps four views, passes the three
 * include bindings to the superclass and marks each one contained. Invalidation, pending checks,
 * the lifecycle owner and execution are each forwarded to titleBar, tabContainer and
 * pagerContainer, in that order. The class's own dirtyFlags only records that a rebind is due;
 * executeBindings clears it and then runs the three child bindings.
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
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class ActivityRightInterestBindingImpl extends TripleBinding {

    /**
     * Describes the three includes under root index 0: their layout names, their slots 1 to 3 in
     * the bindings array and their layout resources. The size of 4 also counts the root.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    private static final SparseIntArray VIEW_ID_MAP;

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_header", "include_tab_horizontal_layout_view_model", "include_reuse_view_pager"}, new int[]{1, 2, 3}, new int[]{R.layout.include_header, R.layout.include_tab_horizontal_layout_view_model, R.layout.include_reuse_view_pager});
        VIEW_ID_MAP = null;
    }

    public ActivityRightInterestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a four-slot array. Slot 0 is the root
        // LinearLayout and slots 1 to 3 are the include bindings, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ActivityRightInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable field ids and matches the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4, ((RefreshPageBaseBinding) bindings[1]), ((FirstItemModel) bindings[2]), ((AbstractReuseViewPagerBinding) bindings[3]));
        // Contained bindings get this binding as their parent, so their rebinds are driven from
        // here.
        setContainedBinding(titleBar);
        setContainedBinding(tabContainer);
        setContainedBinding(pagerContainer);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is the bit just above the four field bits 0x1 to 0x8, so it stands for a
            // full refresh rather than for any one field.
            dirtyFlags = 16;
        }
        titleBar.invalidateAll();
        tabContainer.invalidateAll();
        pagerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first and then asks each child in turn; any one pending child is
        // enough to return true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (tabContainer.hasPendingBindings()) {
            return true;
        }
        if (pagerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only the VIEW_MODEL id is accepted, and for any other id the method returns false. The
        // value is cast, so a model of a different type throws ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setTabViewModel((com.zalrimex.app.page.RightInterestViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setTabViewModel(com.zalrimex.app.page.RightInterestViewModel TabViewModel) {
        // No expression in this layout reads the tab view model.
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        tabContainer.setLifecycleOwner(lifecycleOwner);
        pagerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTabLayoutModel((FirstItemModel) object, fieldId);
            case 1:
                return onChangePagerModel((AbstractReuseViewPagerBinding) object, fieldId);
            case 2:
                return onChangeTabViewModel((com.zalrimex.app.page.RightInterestViewModel) object, fieldId);
            case 3:
                return onChangeHeaderModel((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayoutModel(FirstItemModel TabLayoutModel, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the field dirty. A change to a single
        // property returns false and leaves the flags untouched; the three handlers below follow
        // the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerModel(AbstractReuseViewPagerBinding PagerModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabViewModel(com.zalrimex.app.page.RightInterestViewModel TabViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderModel(RefreshPageBaseBinding HeaderModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them; all
            // the work is done by the three includes.
            dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(tabContainer);
        executeBindingsOn(pagerContainer);
    }
}
