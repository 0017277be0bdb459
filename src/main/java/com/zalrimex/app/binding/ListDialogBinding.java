/*
 * Binds a PostSaleReasonDialogViewModel to a reason-list dialog. Its items list and adapter config
 * fill a RecyclerView, its selectedReason fills reasonText, and two click listeners send
 * background and title clicks back to it. The view model uses observable slot 1, and its
 * ObservableArrayList of items uses slot 0, which executeBindings re-registers on each pass.
 * executeBindings clears the pending bits under the lock, then updates only the views those bits
 * cover.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.ChipItem;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.BindingAdapters;
import com.zalrimex.app.viewmodel.dialog.PostSaleReasonDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the two PositionClickListener instances can report clicks to
 * _internalCallbackOnClick.
 */
public class ListDialogBinding extends DialogPostSaleReasonBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two divider views that have ids but no expressions occupy bindings indices 4 and 5.
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.view_line_2, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final TextView titleView;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public ListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers indices 0 to 5, which are the indices used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.recyclerView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7, 0x4 and 0x6 masks in executeBindings, so the first pass sets
                // the list, the listeners and the reason text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BindingIds.VIEW_MODEL: {
                setViewModel((PostSaleReasonDialogViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PostSaleReasonDialogViewModel viewModel) {
        // Slot 1 matches case 1 in onFieldChange. The items list in slot 0 is registered from
        // executeBindings instead.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableArrayList<ChipItem>) object, fieldId);
            case 1 :
                return onChangeViewModel((PostSaleReasonDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableArrayList<ChipItem> Items, int fieldId) {
        // A list notice carrying BindingIds.ALL sets 0x1, which in executeBindings reaches only
        // the RecyclerView binding.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PostSaleReasonDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        RecyclerConfig viewModelRecyclerConfig = null;
        PostSaleReasonDialogViewModel viewModel = mViewModel;
        ObservableArrayList<ChipItem> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The reason text is read from selectedReason and is skipped when only the items
                // changed: flags of 0x1 give 0x1 & 0x6 == 0.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.selectedReason;
                }
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.recyclerConfig
                    viewModelRecyclerConfig = viewModel.adapter;
                }
                // Re-registers slot 0 on every pass so the binding follows the list the current
                // view model holds. With no view model it receives null.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter config and the items are passed together, and with a null view model
            // both are null.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelRecyclerConfig, viewModelItems, null);
        }
        // Listeners are attached only during a full rebind. They read mViewModel at click time, so
        // they need no update when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(secondClickListener);
            this.titleView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PostSaleReasonDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks that arrive with no view model, or with an id other than 1 or 2, do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackgroundClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
