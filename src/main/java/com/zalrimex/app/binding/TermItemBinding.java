/*
 * Binds one list row to a MineTermItem view model: the root layout's click listener, a title text
 * and a divider's visibility. The setter and the field-change callbacks record which inputs
 * changed as bits in a shared dirty mask and request a rebind. executeBindings later takes and
 * clears that mask, then updates only the views whose inputs are marked. Registration slots 0, 1
 * and 2 track the term field, the selected field and the view model, and are re-pointed on each
 * rebind so listeners follow the current objects.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.item.MineTermItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class TermItemBinding extends ItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings only finds the three tagged views of this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View divider;
    // dirty flags; 0x8 requests a full rebind
    private long mDirtyFlags = -1L;

    public TermItemBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // mapBindings fills a three-slot array, in order: the root layout, the title and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TermItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xc, 0xd, 0xe), so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the view-model variable is accepted; any other id returns false to tell the
            // caller it was not handled here.
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((MineTermItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable MineTermItem ViewModel) {
        // Slot 2 watches the view model object itself; updateRegistration moves that listener from
        // the previous object to this one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in all three masks, so a new view model refreshes the listener, the
            // title and the divider.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeTerm((ObservableField<UserIndexEntity.Term>) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((MineTermItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MineTermItem ViewModel, int fieldId) {
        // Only ALL notifications mark the binding dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableField<Boolean> Selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTerm(ObservableField<UserIndexEntity.Term> Term, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field currentViewModel
        MineTermItem currentViewModel = this.viewModel;
        // field viewModelSelectedBoolean
        boolean viewModelSelectedBoolean = false;
        // field viewModelCreateClickListener
        View.OnClickListener viewModelCreateClickListener = null;
        // field currentViewModelTitle
        String currentViewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the term bit 0x1, the view model bit 0x4 and the full bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<UserIndexEntity.Term> viewModelTerm = null;
                if (currentViewModel != null) {
                    // read viewModel.term
                    viewModelTerm = currentViewModel.term;
                }
                // This runs even when the field is null, so a field that is no longer reachable
                // stops notifying.
                updateRegistration(0, viewModelTerm);

                UserIndexEntity.Term viewModelTermGet = null;
                if (viewModelTerm != null) {
                    // read viewModel.term.get()
                    viewModelTermGet = viewModelTerm.get();
                }

                // The title stays null if the view model, its term field or the field's value is
                // null, and setText then receives null.
                if (viewModelTermGet != null) {
                    // read viewModel.term.get().getTitle()
                    currentViewModelTitle = viewModelTermGet.getTitle();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (currentViewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = currentViewModel.selected;
                }
                updateRegistration(1, viewModelSelected);

                // read viewModel.selected.get()
                viewModelSelectedBoolean = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
            }
            // 0xc leaves out the term and selected bits, so the listener is rebuilt only for a new
            // view model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0 && currentViewModel != null) {
                // read viewModel.createClickListener()
                viewModelCreateClickListener = currentViewModel.createClickListener();
            }
        }
        // batch finished
        // batch binding
        if ((0xcL & dirtyFlags) != 0) {
                this.layoutRoot.setOnClickListener(viewModelCreateClickListener);
        }
        if ((0xdL & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.titleView, currentViewModelTitle);
        }
        // Example: when only the selected flag changes, the flags are 0x2. 0x2 & 0xe is 0x2, so
        // the divider updates. 0x2 & 0xd and 0x2 & 0xc are both 0, so the title and the listener
        // are left as they were.
        if ((0xeL & dirtyFlags) != 0) {
                ViewBindingAdapters.setVisibilityBoolean(this.divider, viewModelSelectedBoolean);
        }
    }
}
