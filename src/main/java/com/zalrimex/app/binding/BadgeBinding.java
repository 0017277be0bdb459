/*
 * Binds a small layout of an icon ImageView and a badge FrameLayout, passing both views to
 * FrameImageBinding and keeping the root FrameLayout itself. The public constructor maps the
 * root's views into a three-slot array, and the private constructor takes them out by index before
 * requesting a first rebind through invalidateAll. mDirtyFlags records what needs rebinding. No
 * view value depends on the view model, so executeBindings only clears the flags and setViewModel
 * stores nothing.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.TabItemViewModel;
import io.pritatec.viewmodel.BindingIds;

public class BadgeBinding extends FrameImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array: the icon goes to index 1 and the badge
     * container to index 2, while index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.fl_badge_container, 2);
    }

    private final FrameLayout badgeContainer;

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must be one more than the highest index read below (2), or the casts in the
        // private constructor would fail on a short array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class tracks; index 2 becomes the
        // base's FrameLayout and index 1 its ImageView.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
        );

        this.badgeContainer = (FrameLayout) bindings[0];
        this.badgeContainer.setTag(null);


        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the "all" bit 0x2 stays set; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {

            case BindingIds.VIEW_MODEL :
                setViewModel((TabItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    public void setViewModel(TabItemViewModel ViewModel) {
        // the layout binds nothing from the view model
    }



    @Override
    protected boolean onFieldChange(int index_index, Object localFieldObj, int fieldId)  {
        switch (index_index) {
            case 0 :
                return onViewModelChanged((TabItemViewModel) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * A notification for all fields from the object in slot 0 sets bit 0x1 and returns true so a
     * rebind is scheduled; any other field id is ignored.
     */
    private boolean onViewModelChanged(TabItemViewModel object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all
    flag mapping end*/
}
