/*
 * Binds a header row to a BrandFilterViewModel. The row holds an included recycler layout kept in
 * wallet, a container whose selection and visibility follow the model, a title text whose click
 * toggles expansion, and a value text that shows selected names. The model itself is observed in
 * slot 4 and its observables in slots 0, 1, 3 and 5. onFieldChange turns each notification into a
 * dirty bit, and executeBindings reads and writes only the dirty groups before running the
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner also act on wallet,
 * and two PositionClickListener instances route clicks to confirm or toggleExpand by source id.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.BrandFilterViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class TitleRecyclerBinding extends TextRowBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes include_recycler, whose binding is placed at index 4 of the
        // six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_recycler"},
                new int[]{4},
                new int[]{R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // The title view is located by its id into index 5 and passed to the base class.
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 covers indexes 0 through 5 read by the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 6 is the count of observable slots, matching cases 0 to 5 in onFieldChange.
        // bindings[4] is the included layout's binding, stored as wallet.
        super(bindingComponent, root, 6
                , (HeaderViewModel) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Links the included binding to this one, so its rebinding is driven from here through
        // executeBindingsOn.
        setContainedBinding(this.wallet);


        this.container.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);
        this.valueText.setTag(null);


        setRootTag(root);
        // Source id 2 is used for the listener on titleText, which calls toggleExpand. Source id 1
        // is used for the listener on container, which calls confirm.
        cancelClickListener = new PositionClickListener(this, 2);
        confirmClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits on this binding
        // covers both.
        if (this.wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the "all" bit stays set here, and the included binding is invalidated as well,
            // so both are fully recomputed.
            mDirtyFlags = 0x40L;
        }
        wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so anything it observes follows the same
        // lifecycle.
        wallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {

            case BindingIds.VIEW_MODEL :
                setViewModel((BrandFilterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    public void setViewModel(BrandFilterViewModel ViewModel) {
        // Here the model itself is registered, in slot 4, so a notification it raises reaches
        // onViewModelChanged as well as the model being swapped.
        updateRegistration(4, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask except 0x40, so a new model rereads all of its
            // observables but leaves the listeners alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int index_index, Object localFieldObj, int fieldId)  {
        // Slots 0, 1, 3 and 5 are registered in executeBindings, and slot 4 in setViewModel. The
        // casts rely on each slot holding the type named here.
        switch (index_index) {
            case 0 :
                return onSecondaryEnabledChanged((ObservableBoolean) localFieldObj, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) localFieldObj, fieldId );
            case 2 :
                return onRecyclerChanged((HeaderViewModel) localFieldObj, fieldId);
            case 3 :
                return onPrimaryCheckedChanged((ObservableBoolean) localFieldObj, fieldId );
            case 4 :
                return onViewModelChanged((BrandFilterViewModel) localFieldObj, fieldId);
            case 5 :
                return onPrimaryEnabledChanged((ObservableBoolean) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BrandFilterViewModel object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    // A notification from the model sets the same bit as replacing it, so every
                    // model-derived group is reread.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryEnabledChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryEnabledChanged(ObservableBoolean object, int fieldId) {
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
    private boolean onRecyclerChanged(HeaderViewModel object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryCheckedChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelShowMore = null;
        ObservableField<String> viewModelSelectedNames = null;
        ObservableBoolean viewModelExpanded = null;
        String viewModelSelectedNamesGet = null;
        BrandFilterViewModel viewModel = this.model;
        ObservableBoolean viewModelShowMoreVisible = null;
        boolean viewModelExpandedGet = false;
        boolean viewModelShowMoreGet = false;
        boolean viewModelShowMoreVisibleGet = false;

        // 0x7b is bits 0, 1, 3, 4, 5 and 6. Example: if only showMore changed, dirty is 0x1, and
        // 0x1 & 0x51 is nonzero while the other group masks give zero, so only the showMore group
        // runs.
        if ((dirtyFlags & 0x7bL) != 0) {

                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMore
                            viewModelShowMore = viewModel.showMore;
                        }
                    // Registering runs even for null, which moves slot 0 off the observable it
                    // held before.
                    updateRegistration(0, viewModelShowMore);
                        if (viewModelShowMore != null) {
                            // read viewModel.showMore.get()
                            viewModelShowMoreGet = viewModelShowMore.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedNames
                            viewModelSelectedNames = viewModel.selectedNames;
                        }
                    updateRegistration(1, viewModelSelectedNames);
                        if (viewModelSelectedNames != null) {
                            // read viewModel.selectedNames.get()
                            viewModelSelectedNamesGet = viewModelSelectedNames.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.expanded;
                        }
                    updateRegistration(3, viewModelExpanded);
                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            viewModelExpandedGet = viewModelExpanded.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMoreVisible
                            viewModelShowMoreVisible = viewModel.showMoreVisible;
                        }
                    updateRegistration(5, viewModelShowMoreVisible);
                        if (viewModelShowMoreVisible != null) {
                            // read viewModel.showMoreVisible.get()
                            viewModelShowMoreVisibleGet = viewModelShowMoreVisible.get();
                        }
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // container takes two values from the model: its selected state from expanded and its
            // visibility from showMore.
            ViewBindingAdapters.setSelected(this.container, viewModelExpandedGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.container, viewModelShowMoreGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Both listeners are attached only on a full rebind.
            this.container.setOnClickListener(confirmClickListener);
            this.titleText.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // titleText visibility follows showMoreVisible and is false when the model or that
            // field is null.
            ViewBindingAdapters.setVisibilityBoolean(this.titleText, viewModelShowMoreVisibleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelSelectedNamesGet);
        }
        // Runs on every pass, after this row's own views and even when none of this binding's bits
        // were set, so pending work in the included binding is flushed here.
        executeBindingsOn(wallet);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from container and calls confirm. Id 2 comes from titleText and calls
        // toggleExpand. Either click is ignored while no model is set.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                BrandFilterViewModel viewModel = this.model;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirm();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull_1 = false;
                BrandFilterViewModel viewModel_1 = this.model;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.toggleExpand();
                }
                break;
            }
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMore
        flag 1 (0x2L): viewModel.selectedNames
        flag 2 (0x4L): included recycler binding
        flag 3 (0x8L): viewModel.expanded
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.showMoreVisible
        flag 6 (0x40L): all
    flag mapping end*/
}
