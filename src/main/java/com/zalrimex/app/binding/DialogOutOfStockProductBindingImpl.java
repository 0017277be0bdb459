/*
 * Binds the out-of-stock dialog layout to an OutOfStockProductDialogVModel, copying the model's
 * backgrounds and hint text into the content container, the two buttons and the hint label on each
 * rebind. A long of dirty bits, guarded by the object's lock, records what changed. setViewModel
 * and a whole-object change on the model set 0x2, invalidateAll sets 0x4, and executeBindings
 * clears the bits and applies only the groups they select. Clicks on the cancel and confirm
 * buttons come back through _internalCallbackOnClick, which forwards them to the current model.
 * The included recycler layout is invalidated, checked for pending work, given the lifecycle owner
 * and rebound together with this binding.
 */
package com.zalrimex.app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class DialogOutOfStockProductBindingImpl extends com.zalrimex.app.binding.OutOfStockDialogBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots in all: slots 0 to 4 are tagged views, slot 5 is the included
        // recycler layout and slots 6 to 8 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include_recycler layout sits inside the view in slot 1 (constraintContent), and its
        // binding is stored in slot 5.
        sIncludes.setIncludes(1, new String[] {"include_recycler"}, new int[] {5}, new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by resource id and stored in slots 6, 7 and 8;
        // executeBindings never writes to them.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tvDescription, 6);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider, 7);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_middle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContent;
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener2;
    private final android.view.View.OnClickListener mOnClickListener1;

    public DialogOutOfStockProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills a nine-element array, indexed as the
        // static block describes, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogOutOfStockProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching localFieldId 0 (the included model)
        // and 1 (the dialog model) in onFieldChange.
        super(bindingComponent, root, 2
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        setContainedBinding(this.recyclerInclude);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.frameRoot.setTag(null);
        this.constraintContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintContent.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        this.mOnClickListener1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Setting bit 0x4 makes the first pass attach the listeners and the theme color; the model
        // group runs as well because 0x4 is inside the 0x6 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped, but 0x4 alone already
                // selects both update groups in executeBindings.
                mDirtyFlags = 0x4L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here, or if the included recycler binding reports
            // its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout observes under the same lifecycle.
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration: setViewModel registers the dialog
        // model in slot 1, and slot 0 is the included model.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedViewModel((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(io.pritatec.viewmodel.binding.HeaderViewModel IncludedViewModel, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) sets bit 0x1; a change to a single property
        // returns false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel ViewModel, int fieldId) {
        // This follows the same rule for the dialog model, setting 0x2, which executeBindings
        // reads through its 0x6 mask.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel ViewModel = mViewModel;
        int ThemeManagerInstanceGetMainColor = 0;
        android.graphics.drawable.Drawable ViewModelWhiteBackground = null;
        android.graphics.drawable.Drawable ViewModelBottomRoundedBackground = null;
        java.lang.String ViewModelHint = null;
        android.graphics.drawable.Drawable ViewModelRoundedBackground = null;

        // Mask 0x6 covers a new or changed model (0x2) and a full invalidation (0x4). With a null
        // model all four values stay null, so the views receive null backgrounds and null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.whiteBackground
                    ViewModelWhiteBackground = ViewModel.getWhiteBackground();
                    // read ViewModel.bottomRoundedBackground
                    ViewModelBottomRoundedBackground = ViewModel.getBottomRoundedBackground();
                    // read ViewModel.hint
                    ViewModelHint = ViewModel.getHint();
                    // read ViewModel.roundedBackground
                    ViewModelRoundedBackground = ViewModel.getRoundedBackground();
                }
        }
        // The theme color is read only on full invalidation, so a later change to the main color
        // reaches the confirm button only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ThemeManager.getInstance().getMainColor()
                ThemeManagerInstanceGetMainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        // Example: after setViewModel alone, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero, this
        // block runs; since 0x2 & 0x4 is zero, the listener and color block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintContent, ViewModelWhiteBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelButton, ViewModelRoundedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, ViewModelBottomRoundedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, ViewModelHint);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mOnClickListener1);
            this.confirmButton.setOnClickListener(mOnClickListener2);
            this.confirmButton.setTextColor(ThemeManagerInstanceGetMainColor);
        }
        // The included layout is brought up to date in the same pass, after this binding's own
        // views.
        executeBindingsOn(recyclerInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The model is read once into a local, so it cannot change between the null check and the
        // call; with no model, a click does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onAddCartClick();
                }
                break;
            }
        }
    }
    /**
     * Registers the new model in slot 1 so its whole-object changes reach onChangeViewModel,
     * replacing whatever that slot observed before. It then stores the model, sets bit 0x2 and
     * requests a rebind.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerInclude
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
