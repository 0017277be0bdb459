/*
 * Shows a SearchRecordViewModel as a root layout, an included record list held as header, and the
 * hint text tvHint. setViewModel registers the model in slot 0 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under synchronized(this), registers keyword and
 * showDelete in slots 1 and 2, sets the hint's text and click handler, and then runs the included
 * binding.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a SearchRecordViewModel to item_search_record: the included record list (include_recycler) and
 * a hint shown while there is no record.
 */
public class ItemSearchRecordBinding extends LabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Three mapped slots; index 0, the root, includes include_recycler, whose binding is
        // placed at index 1 and becomes header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_recycler"}, new int[] {1}, new int[] {com.azoya.cecsfn.R.layout.include_recycler});
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemSearchRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the included layout's binding, not a plain view; bindings[2] is the hint.
        super(bindingComponent, root, 3, (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks header as contained in this binding, so it is bound as part of this layout.
        setContainedBinding(this.header);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.SearchRecordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.SearchRecordViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, not the full-rebind bit; it still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..2 its observables; any change of them rebinds the row.
        synchronized (this) {
            // Neither argument is checked, so any notification marks 0x1 and returns true.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.SearchRecordViewModel viewModel = this.mViewModel;
        // Done before the early return so the observers track the current model on every pass.
        updateRegistration(1, viewModel != null ? viewModel.keyword : null);
        updateRegistration(2, viewModel != null ? viewModel.showDelete : null);
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // the section's title (history / hot words); the history title clears the records after a confirm
        this.tvHint.setText(viewModel == null ? null : viewModel.keyword.get());
        // false with no model, which clears the click handler below.
        boolean deletable = viewModel != null && viewModel.showDelete.get();
        // The lambda captures this pass's viewModel. With deleting off, the handler is removed and
        // taps on the hint do nothing.
        this.tvHint.setOnClickListener(deletable ? v -> viewModel.showClearDialog() : null);
        // Reached only past the early return, so header is driven from here only when 0x1 or 0x2
        // was set.
        executeBindingsOn(this.header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending 0x1, which loses nothing since 0x2 alone passes the 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
