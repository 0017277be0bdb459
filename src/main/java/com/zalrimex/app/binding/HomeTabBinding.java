/*
 * Binds a tabbed product header to a HomeProductVModel. The root LinearLayout takes the view
 * model's background color and a bottom padding from its observable scrollOffset, and both
 * dividers follow its roundedTabs value. setViewModel and the observers registered in
 * executeBindings set bits in mDirtyFlags. executeBindings consumes those bits to update only the
 * affected views, then binds the included recycler layout. The MagicIndicator found by id is
 * passed to the superclass and is not bound here.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.HomeProductVModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTabBinding extends ProductTabBinding  {

    /**
     * The recycler include sits under root 0 in slot 3 of the 5-slot array, and the indicator,
     * located by id, takes slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"include_recycler"},
                new int[]{3},
                new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi_tab, 4);
    }

    private final LinearLayout llRoot;
    /**
     * Bits: 0x1 is the included recycler, 0x2 scrollOffset, 0x4 the view model and 0x8 a full
     * rebind. The initial -1 keeps everything pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public HomeTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local ids, matching cases 0 to 2 in onFieldChange. Slots 1
        // and 2 hold the two divider views.
        super(bindingComponent, root, 3
                , (HeaderViewModel) bindings[3]
                , (MagicIndicator) bindings[4]
                , (View) bindings[2]
                , (View) bindings[1]
        );
        setContainedBinding(this.contentVModel);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((HomeProductVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model under local id 2 and marks 0x4. That bit falls in both masks in
     * executeBindings, so the color, dividers and padding are all recomputed.
     */
    public void setViewModel(HomeProductVModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.homeProductViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentVModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x8. Both masks contain that bit, so every view is rewritten, and the included
     * recycler binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        contentVModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRecyclerChanged((HeaderViewModel) object, fieldId);
            case 1:
                return onTabIndexChanged((ObservableInt) object, fieldId);
            case 2:
                return onProductViewModelChanged((HomeProductVModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only whole-object notifications (BindingIds.ALL) mark bits, and the two handlers below
     * follow the same rule.
     */
    private boolean onRecyclerChanged(HeaderViewModel Recycler, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTabIndexChanged(ObservableInt TabIndex, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductViewModelChanged(HomeProductVModel ProductViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentVModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt tabIndex = null;
        int scrollOffsetValue = 0;
        boolean viewModelRoundedTabs = false;
        int viewModelBackgroundColor = 0;
        HomeProductVModel viewModel = homeProductViewModel;

        // Mask 0xe covers the scroll offset, the view model and a full rebind. A change to the
        // included recycler alone (0x1) skips all of this and only runs the include again.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    tabIndex = viewModel.scrollOffset;
                }
            // Registering again under id 1 on every pass follows the current view model's
            // scrollOffset. With no view model the observable is null, the registration is dropped
            // and the offset stays 0.
            updateRegistration(1, tabIndex);

                if (tabIndex != null) {
                    scrollOffsetValue = tabIndex.get();
                }

                // roundedTabs and backgroundColor are read directly, not observed. They refresh
                // only on a view model change or a full rebind (0xc), never on a scrollOffset
                // change alone.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelRoundedTabs = viewModel.roundedTabs;
                    viewModelBackgroundColor = viewModel.backgroundColor;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: with no view model, the root gets color 0 and both dividers get false. A
            // later scrollOffset change rewrites only the padding, because only bit 0x2 is set.
            ViewBindingAdapters.setBgColor(this.llRoot, viewModelBackgroundColor);
            ViewBindingAdapters.setVisibility(this.firstDivider, viewModelRoundedTabs);
            ViewBindingAdapters.setVisibility(this.secondDivider, viewModelRoundedTabs);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // bottom padding follows the view model's scroll offset
            ViewBindingAdapters.setPaddingWithDimen(this.llRoot, 0, 0, 0, scrollOffsetValue);
        }
        // The included recycler is bound last, after the root's own attributes.
        executeBindingsOn(contentVModel);
    }
}
