/*
 * Binds the search result screen: a drawer layout whose views come from a 25-slot mapping, an
 * included swipe-recycler layout in slot 5, and two texts fed by a SearchResultViewModel.
 * setViewModel registers the model's sortLabel and totalProductText as local fields 0 and 1, and
 * any change to either marks the binding dirty. executeBindings then writes both texts and flushes
 * the included binding. The four filter-bar click listeners call into whatever view model is set
 * when the click happens.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds activity_search_result: the drawer with its filter panel, the result list include, and the
 * header icons and texts.
 */
public class ActivitySearchResultBinding extends DrawerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 25 binding slots; the arrays run in parallel, so the view in slot 1 hosts
        // include_hf_swipe_recycler, which is bound into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"include_hf_swipe_recycler"}, new int[] {5},
                new int[] {R.layout.include_hf_swipe_recycler});
        // With no id table, every bound view is located by its tag during mapping.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // the sort entry's label
    @NonNull
    private final android.widget.TextView mboundView24;

    public ActivitySearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array with the tagged views and the included binding,
        // which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, slot 0 for sortLabel and slot 1 for totalProductText.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (io.pritatec.viewmodel.binding.HFSRecyclerBinding) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (com.google.android.material.navigation.NavigationView) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
        );
        // Makes the included binding a child of this one, so it shares this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.contentVModel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find the view while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.countText.setTag(null);
        // the four entries of the filter bar
        this.llySynthesize.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onSynthesizeClick(); });
        // Each listener reads mViewModel at click time, so a click made before setViewModel does
        // nothing.
        this.llyBrand.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onBrandClick(); });
        this.layoutHeader.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onCategoryClick(); });
        this.llyFilter.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onFilterClick(); });
        setRootTag(root);
        // Replaces the all-bits starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, since the full-rebind bit stands for every other bit.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        contentVModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (contentVModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            // The cast throws ClassCastException if the BR.data variable is not a
            // SearchResultViewModel.
            setViewModel((com.zalrimex.app.page.SearchResultViewModel) variable);
            return true;
        }
        // Any other variable id is not handled.
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.SearchResultViewModel viewModel) {
        // local fields 0 and 1 watch the sort label and the total
        updateRegistration(0, viewModel == null ? null : viewModel.sortLabel);
        updateRegistration(1, viewModel == null ? null : viewModel.totalProductText);
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR-ed so a full-rebind bit already set is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Sets 0x1 whichever local field or property id fired, and always returns true, so
            // every change schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentVModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // executeBindings never tests the snapshot bits, so both texts are rewritten on every
            // pass.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.page.SearchResultViewModel viewModel = mViewModel;
        // With no view model, both texts are set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModel == null ? null : viewModel.sortLabel.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModel == null ? null : viewModel.totalProductText.get());
        // The included binding is flushed after this binding's own views.
        executeBindingsOn(contentVModel);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
