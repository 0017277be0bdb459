/*
 * Binds one waybill row to a WaybillNumberItem. setViewModel (or setVariable) stores the item and
 * marks the row dirty. executeBindings then reads the track info and the linked description from
 * the item into four text views and wires the copy click. Changes to the item or to its
 * linked-text observable reach onFieldChange, which marks the row dirty again, so the next pass
 * redraws every view. The dirty state is one long, read and written only under the instance lock.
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

import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a WaybillNumberItem to item_waybill_number_info: the carrier, the waybill number with its 复制
 * (copyTrackNumber), the waybill description with the link to the carrier's website that the item builds
 * in onViewBound.
 */
public class ItemWaybillNumberInfoBinding extends DetailRecordBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemWaybillNumberInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of tagged views mapBindings collects: the root layout at index 0 and the
        // four text views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWaybillNumberInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: 0 for the item and 1 for its linked-text observable. Views 1
        // to 4 are handed to DetailRecordBinding in this order.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings matched, leaving the views untagged.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.dateText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills the row even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.WaybillNumberItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.WaybillNumberItem viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..1 its observables; any change of them rebinds the row.
        synchronized (this) {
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
        com.zalrimex.app.item.WaybillNumberItem viewModel = this.viewModel;
        // This is redone on every pass, before the dirty check, so field 1 follows whichever
        // linked-text observable the current item holds. A null item drops the registration.
        updateRegistration(1, viewModel != null ? viewModel.getLinkedText() : null);
        // Nothing is drawn unless the item changed (0x1) or a full rebind is pending (0x2).
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        com.zalrimex.app.entity.LogisticsEntity.TrackInfo trackInfo = viewModel != null ? viewModel.getTrackInfo() : null;
        android.text.SpannableString linked = viewModel != null ? viewModel.getLinkedText().get() : null;
        // Linked text wins over the plain description. With linked text null and a description of
        // "Signed", nameText shows "Signed". Once the item's linked text is set, it replaces that.
        TextViewBindingAdapter.setText(this.nameText, linked != null ? linked : trackInfo != null ? trackInfo.getDescription() : null);
        TextViewBindingAdapter.setText(this.levelText, trackInfo != null ? trackInfo.getCarriers_title() : null);
        TextViewBindingAdapter.setText(this.valueText, trackInfo != null ? trackInfo.getTrack_number() : null);
        // With no item, the background and click listener stay as a previous pass left them.
        if (viewModel != null) {
            this.dateText.setBackground(viewModel.getCornerBackground());
            this.dateText.setOnClickListener(v -> viewModel.copyTrackNumber());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Bit 0x2 alone still passes the
            // 0x3 test in executeBindings.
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
