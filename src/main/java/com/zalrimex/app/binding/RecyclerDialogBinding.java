/*
 * Binds a dialog containing an included recycler layout to a
 * SelectDistributionLineDialogViewModel. The view model supplies an icon drawable and a confirm
 * listener for the title text. Taps on the root layout go through a PositionClickListener to the
 * view model's close method. The included RecyclerBinding is kept in step with this one:
 * invalidation, pending checks, the lifecycle owner and binding execution are all passed on to it.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.SelectDistributionLineDialogViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RecyclerBinding;

public class RecyclerDialogBinding extends SimpleTextBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: the include_recycler layout sits inside the view at slot 1, and its
        // binding object is stored at slot 3, which the constructor casts to RecyclerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_recycler"},
            new int[] {3},
            new int[] {R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        // tv_title and view_line have only plain ids and fill slots 4 and 5.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    /**
     * 0x1 marks a change in the recycler include, 0x2 a view model change and 0x4 a full rebind,
     * which also attaches the root click listener.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private final TextView titleText;
    private final View.OnClickListener clickListener;

    public RecyclerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RecyclerBinding) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        // Links the included binding to this one as its container binding.
        setContainedBinding(container);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Only one source id is used, and _internalCallbackOnClick ignores the id anyway.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh of the dialog also refreshes
        // the list.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SelectDistributionLineDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SelectDistributionLineDialogViewModel viewModel) {
        // Slot 1 observes the view model, so its BindingIds.ALL notifications reach
        // onChangeViewModel and set 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerInclude((RecyclerBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SelectDistributionLineDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerInclude(RecyclerBinding container, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SelectDistributionLineDialogViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included recycler layout uses the same lifecycle owner as the
        // dialog.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDistributionLineDialogViewModel viewModel = this.viewModel;
        // Mask 0x6 covers a new view model and a full rebind; a change flagged only by 0x1 updates
        // nothing here beyond running the included binding.
        long viewModelDirty = dirtyFlags & 0x6L;
        Drawable iconDrawable = null;
        View.OnClickListener confirmListener;

        // With no view model, both the icon and the listener stay null, so the title text loses
        // its background and its click listener whenever these bits are set.
        if (viewModelDirty != 0 && viewModel != null) {
            // read viewModel.createConfirmListener
            confirmListener = viewModel.createConfirmListener();
            // read viewModel.createIcon()
            iconDrawable = viewModel.createIcon();
        } else {
            confirmListener = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The root listener is attached only on a full rebind, because clickListener never
            // changes after construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (viewModelDirty != 0) {
            ViewBindingAdapter.setBackground(this.titleText, iconDrawable);
            this.titleText.setOnClickListener(confirmListener);
        }
        // The included binding's pending work runs on every pass, after this layout's own views
        // have been updated.
        executeBindingsOn(container);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SelectDistributionLineDialogViewModel viewModel = this.viewModel;

        // The source id is not checked: every click routed here, which is only the root layout's,
        // closes the dialog when a view model is set.
        if (viewModel != null) {
            viewModel.close();
        }
    }
}
