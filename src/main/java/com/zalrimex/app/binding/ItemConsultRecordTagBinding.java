/*
 * Binds a GoodsViewModel's title and value to two text views in one consult-record row.
 * setViewModel stores the model without registering it for change events, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the flags
 * under the lock and, when either bit was set, writes both texts from the stored model.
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
import com.zalrimex.app.item.GoodsViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a GoodsViewModel (a title and its value) to item_consult_record_tag, one line of a consult
 * record.
 */
public class ItemConsultRecordTagBinding extends ConsultRecordTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemConsultRecordTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 the title and 2 the value,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemConsultRecordTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot; the 1 passed here sets the count.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((GoodsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoodsViewModel viewModel) {
        // Local field 0 watches the view model itself.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The model's title and value are plain fields read at bind time, so a later change to
        // them shows only after another setViewModel or invalidateAll.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returns true for any slot, so any change event that reaches this binding schedules a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With neither bit set both texts are left as they are.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        GoodsViewModel viewModel = this.mViewModel;
        // A null model writes null to both views, clearing the previous row's text instead of
        // leaving it.
        TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.title : null);
        TextViewBindingAdapter.setText(this.valueText, viewModel != null ? viewModel.value : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1, which 0x2 already covers in the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags.
            return mDirtyFlags != 0;
        }
    }
}
