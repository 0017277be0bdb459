/*
 * Keeps a search input and a SearchHeaderViewModel's keyword in step, in both directions. The
 * constructor attaches, once, a text watcher that copies typed text into the keyword and passes
 * the edit on to the view model's own after-text handler. It also sets click listeners for the
 * clear button and the filter bar. setViewModel registers the keyword as local field 0; its
 * changes mark the binding dirty, and executeBindings writes the keyword back into the input. Both
 * directions compare before writing, which stops the input and the keyword from setting each other
 * endlessly.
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
 * Binds layout_search_header: the search input with its icon and clear button, the filter bar,
 * the divider and the overlay.
 */
public class LayoutSearchHeaderBinding extends LayoutSearchHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: the root at index 0 and six children at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the keyword registered in setViewModel.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        // typed text goes to the view model's keyword, then to its text-change handler (suggestions)
        this.searchInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable editable) {
                com.zalrimex.app.viewmodel.view.SearchHeaderViewModel vm = viewModel;
                if (vm == null) return;
                // Sets the keyword only when it differs, so text written by executeBindings does
                // not bounce back as a keyword change. Typing "ab" over a keyword of "a" sets
                // "ab", and the resulting rebind finds the input equal and writes nothing.
                if (!editable.toString().equals(vm.keyword.get())) vm.keyword.set(editable.toString());
                // Runs on every edit, including edits that came from the keyword, so the handler
                // also sees text set by code.
                vm.getAfterTextChanged().afterTextChanged(editable);
            }
        });
        // These listeners read the viewModel field at click time. They follow later setViewModel
        // calls and ignore clicks while it is null.
        this.clearButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.clearKeyword();
        });
        this.filterBar.setOnClickListener(v -> {
            if (viewModel != null) viewModel.cancel();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.SearchHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.SearchHeaderViewModel viewModel) {
        // local field 0 watches the keyword
        updateRegistration(0, viewModel == null ? null : viewModel.keyword);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null keyword or a null view model leaves the input's text untouched rather than
        // clearing it.
        String keyword = viewModel == null ? null : viewModel.keyword.get();
        // With a keyword of "shoes" while the input shows "sho", setText("shoes") runs. Its
        // watcher then finds the two equal and leaves the keyword alone.
        if (keyword != null && !keyword.equals(this.searchInput.getText().toString())) {
            this.searchInput.setText(keyword);
        }
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
