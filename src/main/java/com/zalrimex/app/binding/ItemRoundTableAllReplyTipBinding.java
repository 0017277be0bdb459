package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
 * Binds a RoundTableReplyTipItem to item_round_table_all_reply_tip, the fixed tip row above all
 * replies of a round table. The tip item carries no data; its texts are the layout's own.
 */
public class ItemRoundTableAllReplyTipBinding extends ItemRoundTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView spareCardView;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemRoundTableAllReplyTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRoundTableAllReplyTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spareCardView = (androidx.cardview.widget.CardView) bindings[1];
        this.spareCardView.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setItem((com.zalrimex.app.item.RoundTableReplyTipItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.zalrimex.app.item.RoundTableReplyTipItem viewModel) {
        // Local field 0 watches the view model itself.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; any change of them rebinds the row.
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
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
