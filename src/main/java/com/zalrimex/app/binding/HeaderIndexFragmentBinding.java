/*
 * Binds a page layout made of a search card, an included header layout and several views found by
 * id to a BrandsPageViewModel. Only two things are bound: the visibility flag of the included
 * header's root, derived from the model's headerType, and taps on the search card, which call
 * openSearch. Bit 0x1 marks the model, 0x2 the included header and 0x4 a full rebind. Each pass
 * ends by running the header binding's own pending work.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.BrandsPageViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class HeaderIndexFragmentBinding extends AbstractHeaderIndexFragmentBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 holds the include_header binding. llSearch, view_flipper, ll_content and ll_index
        // are found by id into slots 3 to 6, giving seven slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"include_header"}
            , new int[] {2}
            , new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 3);
        sViewsWithIds.put(R.id.view_flipper, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_index, 6);
    }
    /**
     * Listener for the search card. The handler ignores sourceId, so the 1 it is built with is
     * never checked.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final MaterialCardView cvSearch;
    private long dirtyFlags = -1;

    public HeaderIndexFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderIndexFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable ids: 0 for the model and 1 for the header.
        super(bindingComponent, root, 2
                , (RefreshPageBaseBinding) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (ViewFlipper) bindings[4]
        );
        setContainedBinding(this.headerBinding);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.cvSearch = (MaterialCardView) bindings[1];
        this.cvSearch.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this page.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks tested in executeBindings, 0x5 and 0x4, so the header
            // visibility and the search listener are both reapplied.
            dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header follows the same lifecycle as this page.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BrandsPageViewModel) object, fieldId);
            case 1:
                return onChangeHeaderState((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderState(RefreshPageBaseBinding headerState, int fieldId) {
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

    /**
     * headerType is a plain field, not an observable. A new value reaches the header only when the
     * model reports a change with BindingIds.ALL here, or when the model is set again.
     */
    private boolean onChangeViewModel(BrandsPageViewModel ViewModel, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandsPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandsPageViewModel ViewModel) {
        // Moves observable slot 0 onto the new model; a null model drops the old registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BrandsPageViewModel viewModel;
        int viewModelPageState = 0;
        boolean headerStateIsShowLoading = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;


        // Only headerType 1 sets the flag to true. Any other value passes false for the header
        // root, and a null model is read as 0. For example, headerType 1 gives true, while 0 or 2
        // gives false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewModel.pageState
            if (viewModel != null) {
                viewModelPageState = viewModel.headerType;
            } else {
                viewModelPageState = 0;
            }

            if (viewModelPageState == 1) {
                headerStateIsShowLoading = true;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.headerBinding.getRoot(), headerStateIsShowLoading);
        }
        // The search listener is attached only on a full rebind. It needs no rebinding when the
        // model changes, because the handler reads this.viewModel when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cvSearch.setOnClickListener(callback);
        }
        executeBindingsOn(headerBinding);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // event: callback
        BrandsPageViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before a model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openSearch();
        }
    }
}
