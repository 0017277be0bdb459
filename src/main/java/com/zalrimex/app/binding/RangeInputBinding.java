/*
 * Binds a two-field price range form to a PriceFilterViewModel in both directions. Values flow out
 * through executeBindings: maxPrice fills inputOne, minPrice fills inputTwo, priceRange fills both
 * labels, and the plain indented field drives the divider and label. Values flow back through two
 * InverseBindingListener objects that copy each EditText's text into the matching observable on
 * every change, which in turn sets a dirty bit and schedules a rebind. The setter, the change
 * callbacks and executeBindings share mDirtyFlags under a lock on this object, and the text
 * watchers are attached only under the full-refresh bit 0x10.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class RangeInputBinding extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are placed by id: lly_minimum in slot 7, view_to in slot 8 and
        // lly_maximum in slot 9. All three are passed on to the EditFormBinding constructor.
        sViewsWithIds.put(R.id.lly_minimum, 7);
        sViewsWithIds.put(R.id.view_to, 8);
        sViewsWithIds.put(R.id.lly_maximum, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvMinLabel;
    @NonNull
    private final android.widget.TextView tvMaxLabel;
    @NonNull
    private final android.view.View viewDivider;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener maxWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of inputOne once setTextWatcher has attached it. It reads
        // this.viewModel at call time, so it writes to the model bound at that moment, not the one
        // present when it was attached.
        @Override
        public void onChange() {
            // Inverse of viewModel.maxPrice.get(): writes the text of inputOne back into viewModel.maxPrice
            java.lang.String inputOneGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RangeInputBinding.this.inputOne);
            // viewModel
            com.zalrimex.app.viewmodel.view.PriceFilterViewModel viewModel = RangeInputBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model bound, or no maxPrice observable, the typed text is dropped and
            // nothing is written.
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMaxPrice = viewModel.maxPrice;
                // viewModel.maxPrice != null
                boolean viewModelMaxPriceJavaLangObjectNull = (viewModelMaxPrice) != (null);
                if (viewModelMaxPriceJavaLangObjectNull) {




                    // Once executeBindings has registered maxPrice under local id 2, this set
                    // marks bit 0x4 and schedules a rebind. The rebind hands the same text back to
                    // inputOne, where TextViewBindingAdapter.setText skips the write because the
                    // contents are unchanged.
                    viewModelMaxPrice.set(inputOneGetTextToString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener minWatcher = new androidx.databinding.InverseBindingListener() {
        // Mirrors maxWatcher for inputTwo and minPrice; the write is seen through local id 3 and
        // bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.minPrice.get(): writes the text of inputTwo back into viewModel.minPrice
            java.lang.String inputTwoGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RangeInputBinding.this.inputTwo);
            // viewModel
            com.zalrimex.app.viewmodel.view.PriceFilterViewModel viewModel = RangeInputBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMinPrice = viewModel.minPrice;
                // viewModel.minPrice != null
                boolean viewModelMinPriceJavaLangObjectNull = (viewModelMinPrice) != (null);
                if (viewModelMinPriceJavaLangObjectNull) {




                    viewModelMinPrice.set(inputTwoGetTextToString);
                }
            }
        }
    };

    public RangeInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: tagged views in 0 to 6 and the three id-only views in 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RangeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves the local ids 0 to 3 for priceRange, the model, maxPrice and minPrice.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvMinLabel = (android.widget.TextView) bindings[2];
        this.tvMinLabel.setTag(null);
        this.tvMaxLabel = (android.widget.TextView) bindings[4];
        this.tvMaxLabel.setTag(null);
        this.viewDivider = (android.view.View) bindings[6];
        this.viewDivider.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. Every group mask (0x13, 0x16, 0x1a, 0x12) contains it and the
                // watcher block checks it alone, so this refreshes every view and attaches the two
                // text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.viewmodel.view.PriceFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.PriceFilterViewModel ViewModel) {
        // Local id 1 tracks the model. The 0x2 bit set below is in all four group masks but not in
        // the 0x10 watcher check, so swapping models re-reads every value without re-attaching the
        // watchers.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 (priceRange) to 0x1, 1 (the model) to 0x2, 2 (maxPrice) to 0x4
        // and 3 (minPrice) to 0x8. Each handler below marks its bit only for BR._all events.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.PriceFilterViewModel) object, fieldId);
            case 2 :
                return onMaxChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onMinChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.PriceFilterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMaxChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMaxPrice, int fieldId) {
        // A write from maxWatcher arrives here once maxPrice has been registered under id 2.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMinChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMinPrice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        // Snapshots and clears the flags under the lock, so a watcher write made during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strengthPriceRangeLabel = null;
        int viewModelMinPriceStringUtilsIsAllNotBlankViewModelMinPrice = 0;
        java.lang.String viewModelMinPrice = null;
        int viewModelMaxPriceStringUtilsIsAllNotBlankViewModelMaxPrice = 0;
        boolean viewModelIndentedNot = false;
        java.lang.String viewModelMaxPrice = null;
        com.zalrimex.app.viewmodel.view.PriceFilterViewModel viewModel = this.viewModel;
        boolean viewModelIndented = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceRange = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaxPrice1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinPrice1 = null;

        // 0x1f is the union of the five source bits; the higher bits set further down go into the
        // local copy only.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is priceRange 0x1, the model 0x2 or the full refresh 0x10. The single string
            // read here is written to both labels.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceRange
                        viewModelPriceRange = viewModel.priceRange;
                    }

                    // Slot 0 follows the current priceRange observable, or is released when it is
                    // null.
                    updateRegistration(0, viewModelPriceRange);

                    if (viewModelPriceRange != null) {
                        // read viewModel.priceRange.get()
                        strengthPriceRangeLabel = viewModelPriceRange.get();
                    }
            }
            // 0x16 is maxPrice 0x4, the model or a full refresh. For example, maxWatcher storing
            // text gives flags 0x4: 0x4 & 0x16 is non-zero, so inputOne is re-bound, while 0x4 &
            // 0x13, 0x4 & 0x1a and 0x4 & 0x12 are all 0, so the labels, inputTwo and the divider
            // are left alone.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxPrice
                        viewModelMaxPrice1 = viewModel.maxPrice;
                    }

                    updateRegistration(2, viewModelMaxPrice1);

                    if (viewModelMaxPrice1 != null) {
                        // read viewModel.maxPrice.get()
                        viewModelMaxPrice = viewModelMaxPrice1.get();
                    }


                    // read StringUtils.isAllNotBlank(viewModel.maxPrice.get()) as 1 or 0
                    viewModelMaxPriceStringUtilsIsAllNotBlankViewModelMaxPrice = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelMaxPrice) ? 1 : 0;
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelMaxPriceStringUtilsIsAllNotBlankViewModelMaxPrice != 0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1a is minPrice 0x8, the model or a full refresh; these are the same steps as the
            // max block, but for inputTwo and slot 3.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minPrice
                        viewModelMinPrice1 = viewModel.minPrice;
                    }

                    updateRegistration(3, viewModelMinPrice1);

                    if (viewModelMinPrice1 != null) {
                        // read viewModel.minPrice.get()
                        viewModelMinPrice = viewModelMinPrice1.get();
                    }


                    // read StringUtils.isAllNotBlank(viewModel.minPrice.get()) as 1 or 0
                    viewModelMinPriceStringUtilsIsAllNotBlankViewModelMinPrice = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelMinPrice) ? 1 : 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMinPriceStringUtilsIsAllNotBlankViewModelMinPrice != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x12 has no bit of its own for indented, because indented is a plain field, so a
            // change to it is seen only when a model is set or invalidateAll runs. A null model
            // leaves it false, which makes the negated value true.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indented
                        viewModelIndented = viewModel.indented;
                    }
                // read !viewModel.indented
                viewModelIndentedNot = !viewModelIndented;
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOne, viewModelMaxPrice);
            // inputOne receives the max text, and setTextColorByState receives 1 when that text is
            // non-blank or 0 otherwise.
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColorByState(this.inputOne, viewModelMaxPriceStringUtilsIsAllNotBlankViewModelMaxPrice);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only under 0x10, and only invalidateAll sets that bit, so they
            // are installed on the first bind and stay in place when the model changes. The three
            // callback arguments are null, so only the inverse listener is hooked.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, maxWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, minWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwo, viewModelMinPrice);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColorByState(this.inputTwo, viewModelMinPriceStringUtilsIsAllNotBlankViewModelMinPrice);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both labels show the same priceRange string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinLabel, strengthPriceRangeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxLabel, strengthPriceRangeLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // viewDivider and label both follow the negation of indented.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.viewDivider, viewModelIndentedNot);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.label, viewModelIndentedNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.priceRange
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.maxPrice
        flag 3 (0x8L): viewModel.minPrice
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.minPrice is blank
        flag 6 (0x40L): viewModel.minPrice is not blank
        flag 7 (0x80L): viewModel.maxPrice is blank
        flag 8 (0x100L): viewModel.maxPrice is not blank
    flag mapping end*/
}
