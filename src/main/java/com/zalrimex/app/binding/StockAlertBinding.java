/*
 * Binds a row whose root LinearLayout is shown or hidden from the view model's
 * isWechatLoginEnabled(), and whose ImageView calls the view model's login() when tapped. Setting
 * the view model, or a change reported on it, raises bit 0x1 of mDirtyFlags, and invalidateAll
 * raises bit 0x2. executeBindings takes and clears those bits under one lock. It reapplies
 * visibility for either bit and attaches the click listener only for bit 0x2. Clicks come back
 * through _internalCallbackOnClick, which reads the view model at click time.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.WechatLoginItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class StockAlertBinding extends SettingsBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 means the view model changed and 0x2
     * means a full rebind. The constructor's invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final ImageView iconView;

    /**
     * Created once in the constructor and reused on every full rebind.
     */
    private final android.view.View.OnClickListener clickListener;

    public StockAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 2 views from the layout: bindings[0] is the root layout and bindings[1] is the
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * A change with field id 0 marks bit 0x1 so visibility is recomputed. Any other id returns
     * false and schedules nothing.
     */
    private boolean onStockAlertChanged(WechatLoginItem StockAlert, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStockAlertChanged((WechatLoginItem) object, fieldId);
        }
        return false;
    }

    public void setStockAlertViewModel(@Nullable WechatLoginItem wechatLoginItem) {
        // Slot 0 is the one onFieldChange routes to onStockAlertChanged.
        updateRegistration(0, wechatLoginItem);
        this.mViewModel = wechatLoginItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags in one locked step means changes that arrive during the
        // bind set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WechatLoginItem viewModel = mViewModel;
        boolean viewModelIsWechatLoginEnabled = false;

        // Mask 0x3 matches either bit. With a null model the flag stays false, and false is what
        // reaches setVisibilityBoolean.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelIsWechatLoginEnabled = viewModel.isWechatLoginEnabled();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.rootLayout, (viewModelIsWechatLoginEnabled));
        }
        // Only a full rebind attaches the listener, since the listener never changes after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced, but the 0x3 test in
            // executeBindings still refreshes visibility.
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
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setStockAlertViewModel((WechatLoginItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private StockAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags are cleared once mapBindings has located the views, before setRootTag marks the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);

        // Clicks are tagged with source id 1. _internalCallbackOnClick does not check the id, as
        // this binding has one clickable view.
        this.clickListener = new PositionClickListener(this, 1);

        // Queues the first full bind so that both visibility and the click listener get applied.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Read once so the null check and login() act on the same model. A tap before any model is
        // set does nothing.
        WechatLoginItem viewModel = mViewModel;

        boolean viewModelNotNull = (viewModel) != null;

        if (viewModelNotNull) {
            viewModel.login();
        }
    }

}
