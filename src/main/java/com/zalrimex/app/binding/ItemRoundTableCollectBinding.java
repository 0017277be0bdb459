/*
 * Binds a collected round table row. executeBindings reads the model's round table, comment count,
 * collect count and collected flag into the image, the texts, the selected state of clickFrame and
 * the row's click listener. setViewModel and onFieldChange only set dirty bits and request a
 * rebind; the view work happens later in executeBindings, which reads and clears the flags under
 * the lock. The right icon's listener, set once in the constructor, reads the viewModel field at
 * click time, so it follows whichever model is current.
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
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a RoundTableCollectViewModel to item_round_table_collect: the round table image, its type and
 * title, the comment count and the collect count; the row opens the round table, the right icon
 * deletes it from the collection.
 */
public class ItemRoundTableCollectBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView clickFrame;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemRoundTableCollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the count of tagged views: the root at index 0 and six row views at 1 to 6; no
        // includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRoundTableCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable slots: 0 for the view model and 1 to 4 for the observables registered
        // in executeBindings. Index 2 is passed to the superclass and also kept here as
        // clickFrame.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftIcon.setTag(null);
        this.clickFrame = (ImageView) bindings[2];
        this.clickFrame.setTag(null);
        this.rightIcon.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // With no model set at click time, the click does nothing.
        this.rightIcon.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onDeleteClick();
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.RoundTableCollectViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.RoundTableCollectViewModel viewModel) {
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
        // Field 0 is the view model, 1..4 its observables; any change of them rebinds the row.
        synchronized (this) {
            // Every slot sets the same bit, so any observed change rebinds every view of the row.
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
        com.zalrimex.app.item.RoundTableCollectViewModel viewModel = this.viewModel;
        // These run on every pass, before the dirty check, so slots 1 to 4 always track the
        // current model's observables; a null model registers null in each slot.
        updateRegistration(1, viewModel != null ? viewModel.roundTable : null);
        updateRegistration(2, viewModel != null ? viewModel.commentsCount : null);
        updateRegistration(3, viewModel != null ? viewModel.collectCount : null);
        updateRegistration(4, viewModel != null ? viewModel.collected : null);
        // Either bit passes: 0x1 from a model change, 0x2 from invalidateAll, and the initial -1
        // has both.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        com.zalrimex.app.entity.RoundTableEntity roundTable = viewModel != null ? viewModel.roundTable.get() : null;
        ImageBindingAdapter.setImageUrl(this.leftIcon, roundTable != null ? roundTable.getImage_url() : null, null, null);
        // A non-null roundTable implies a non-null viewModel, so getTitleSpannable never runs on
        // null; without a round table the title text is null.
        TextViewBindingAdapter.setText(this.nameView, roundTable != null ? viewModel.getTitleSpannable() : null);
        TextViewBindingAdapter.setText(this.subtitleView, viewModel != null ? viewModel.commentsCount.get() : null);
        TextViewBindingAdapter.setText(this.valueView, viewModel != null ? viewModel.collectCount.get() : null);
        // A null collected value counts as false, so the frame is deselected.
        ViewBindingAdapters.setSelected(this.clickFrame, viewModel != null && Boolean.TRUE.equals(viewModel.collected.get()));
        this.mboundView0.setOnClickListener(viewModel != null ? viewModel.getDetailClickListener() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x2 alone passes the 0x3 check, so a dropped 0x1 loses nothing.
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
