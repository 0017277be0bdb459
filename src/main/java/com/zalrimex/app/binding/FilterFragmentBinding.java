/*
 * Binds a filter screen that places two included layouts, a recycler and a footer, alongside a
 * clickable header image and a SideBarView. Its only own bound value is the header click listener
 * taken from a BrandFilterVModel. Invalidation, pending-work checks, the lifecycle owner and each
 * executeBindings pass are all forwarded to the two child bindings. Bits 0x1 and 0x2 belong to the
 * child slots, 0x4 to the view model and 0x8 to a full rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.guguo.sidebar.SideBarView;
import com.zalrimex.app.viewmodel.view.BrandFilterVModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class FilterFragmentBinding extends AbstractFilterFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 0 includes include_recycler at slot 2 and view_advance_filter_footer at
        // slot 3. fly_header and sidebar are found by id into slots 4 and 5, giving six slots in
        // all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_recycler", "view_advance_filter_footer"}
            , new int[] {2, 3}
            , new int[] {R.layout.include_recycler,
                R.layout.view_advance_filter_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_header, 4);
        sViewsWithIds.put(R.id.sidebar, 5);
    }
    @NonNull
    private final FrameLayout flContainer;
    @NonNull
    private final ImageView ivFlyHeader;
    private long dirtyFlags = -1;

    public FilterFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[4]
                , (ListItemBinding) bindings[3]
                , (HeaderViewModel) bindings[2]
                , (SideBarView) bindings[5]
        );
        // Registers both children with this binding, so their pending work is run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.recyclerBinding);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.ivFlyHeader = (ImageView) bindings[1];
        this.ivFlyHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the screen is not reported settled while an
        // included layout is still dirty.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches the only mask tested here, 0xc. The children are invalidated separately
            // because this bit does not reach them.
            dirtyFlags = 0x8L;
        }
        recyclerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so expressions in the included layouts follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerState((ListItemBinding) object, fieldId);
            case 1:
                return onChangeFooterState((HeaderViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((BrandFilterVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterState(HeaderViewModel footerState, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRecyclerState(ListItemBinding recyclerState, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BrandFilterVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandFilterVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandFilterVModel ViewModel) {
        // Moves observable slot 2 onto the new model. A null model removes the old registration
        // and, on the next pass, clears ivFlyHeader's click listener.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BrandFilterVModel viewModel;
        android.view.View.OnClickListener viewModelFlyHeaderAndroidViewViewOnClickListener = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;


        // The listener is re-read when the model changes or on a full rebind. A null model yields
        // a null listener.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.getHeaderClickListener()
            viewModelFlyHeaderAndroidViewViewOnClickListener = viewModel != null ? viewModel.getHeaderClickListener() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivFlyHeader.setOnClickListener(viewModelFlyHeaderAndroidViewViewOnClickListener);
        }
        // The children are bound after this layout's own view, each doing only the work it has
        // pending.
        executeBindingsOn(recyclerBinding);
        executeBindingsOn(footerBinding);
    }
}
