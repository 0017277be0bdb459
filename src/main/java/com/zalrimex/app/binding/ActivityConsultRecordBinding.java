/*
 * Binds a layout whose root linear layout holds an included post-sale title bar and a
 * RecyclerView, and fills the list from a ConsultRecordViewModel. setViewModel stores the model
 * and requests a rebind. executeBindings then registers the model's records list as observed slot
 * 0, so later list changes come back through onFieldChange and schedule another pass. The title
 * bar is a contained binding, and this binding forwards its invalidation, pending state, lifecycle
 * owner and execution to it.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds activity_consult_record: the post-sale title bar include and the record list.
 */
public class ActivityConsultRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three binding slots: the root layout is 0, the title bar include fills 1 and
        // the list is 2. The include is declared under parent slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_post_sale_title_bar"}, new int[] {1},
                new int[] {R.layout.view_post_sale_title_bar});
        sViewsWithIds = null;
    }

    @Bindable
    protected com.zalrimex.app.page.ConsultRecordViewModel viewModel;
    @NonNull
    public final ViewPostSaleTitleBarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConsultRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityConsultRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the single observed slot, which holds the records list registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.toolbar = (ViewPostSaleTitleBarBinding) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and any nonzero value makes hasPendingBindings report
            // true.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.page.ConsultRecordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.ConsultRecordViewModel viewModel) {
        // No observer moves here, because the records list is registered only when executeBindings
        // next runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's records list: rows added after loading rebind the list.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so each pass redoes the whole bind whichever
        // bit scheduled it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.zalrimex.app.page.ConsultRecordViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.zalrimex.app.item.ConsultRecordItem> records = viewModel != null ? viewModel.records : null;
        // This moves slot 0's observer to the current list. With no model, null is registered and
        // the previous list is no longer observed.
        updateRegistration(0, records);
        // The adapter config is made when the page is bound; the rows show once it and the records are there.
        if (viewModel != null && viewModel.adapter != null) {
            // Records may still be null here while the adapter exists, and it is passed on as it
            // is.
            com.zalrimex.app.util.BindingAdapters.bindRecyclerAdapter(recyclerView, viewModel.adapter, records, null);
        }
        // The title bar binds last, on every pass.
        executeBindingsOn(toolbar);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind, 0x4 records.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
