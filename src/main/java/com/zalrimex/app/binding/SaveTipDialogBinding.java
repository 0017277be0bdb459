/*
 * Binds the save-tip dialog layout to a SaveTipDialogViewModel, copying its action and hint
 * backgrounds into the action row and the hint label on each rebind. Dirty bits, guarded by the
 * object's lock, drive executeBindings. Bit 0x1 marks a new or wholly changed model; bit 0x2, set
 * by invalidateAll, also wires up the listeners. Clicks on the root, hint and action views and a
 * long press on the icon come back through the two callback methods, which forward them to
 * whichever model is current at that moment. There are no included layouts, so invalidation and
 * pending work concern this binding only.
 */
package com.zalrimex.app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class SaveTipDialogBinding extends com.zalrimex.app.binding.DialogActionBinding implements com.zalrimex.app.listener.PositionLongClickListener.LongClickCallback, com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The seven slots are tagged views 0 to 3 and views found
        // by id 4 to 6, which executeBindings never writes to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_title, 4);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_content, 5);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tvSaveTip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvSaveHint;
    // listeners
    private final android.view.View.OnLongClickListener mLongClickListener;
    private final android.view.View.OnClickListener mOnClickListener4;
    private final android.view.View.OnClickListener mOnClickListener1;
    private final android.view.View.OnClickListener mOnClickListener2;

    public SaveTipDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills seven slots, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SaveTipDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, the view model, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSaveHint = (android.widget.TextView) bindings[3];
        this.tvSaveHint.setTag(null);
        setRootTag(root);
        // listeners
        this.mLongClickListener = new com.zalrimex.app.listener.PositionLongClickListener(this, 3);
        this.mOnClickListener4 = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        this.mOnClickListener1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        this.mOnClickListener2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        // Bit 0x2 makes the first pass attach every listener and, through the 0x3 mask, read the
        // model's backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than VIEW_MODEL returns false, and a value of another type fails the cast.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel ViewModel, int fieldId) {
        // Only a whole-object change sets bit 0x1; changes to individual properties are ignored
        // here.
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
            // The bits are taken and reset under the lock, so bits set by another thread during
            // this pass start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel ViewModel = mViewModel;
        android.graphics.drawable.Drawable ViewModelActionBackground = null;
        android.graphics.drawable.Drawable ViewModelHintBackground = null;

        // Mask 0x3 means a new model or a full invalidation. With a null model, both backgrounds
        // are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.actionBackground
                    ViewModelActionBackground = ViewModel.getActionBackground();
                    // read ViewModel.hintBackground
                    ViewModelHintBackground = ViewModel.getHintBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionLayout, ViewModelActionBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSaveHint, ViewModelHintBackground);
        }
        // Example: a model change alone gives dirtyFlags 0x1. Since 0x1 & 0x3 is nonzero, the
        // backgrounds update; since 0x1 & 0x2 is zero, the listeners are not re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconView.setOnLongClickListener(mLongClickListener);
            this.actionLayout.setOnClickListener(mOnClickListener2);
            this.rootLayout.setOnClickListener(mOnClickListener1);
            this.tvSaveHint.setOnClickListener(mOnClickListener4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel.onLongClick(callbackArg_0)
        boolean ViewModelOnLongClickCallbackArg_0 = false;


        // ViewModel != null
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // With no model the callback returns false; otherwise the model's onLongClick result is
        // returned.
        if (ViewModelJavaLangObjectNull) {




            ViewModelOnLongClickCallbackArg_0 = ViewModel.onLongClick(callbackArg_0);
        }
        return ViewModelOnLongClickCallbackArg_0;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The model is read into a local once, and a null model makes every click a no-op. Cases 1
        // and 4 (the root layout and the hint label) both call onDismissClick, and case 2 (the
        // action layout) calls onSaveClick.
        switch(sourceId) {
            case 4: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onDismissClick();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onDismissClick();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSaveClick();
                }
                break;
            }
        }
    }
    /**
     * Registers the model in slot 0 so onChangeViewModel hears its whole-object changes, replacing
     * the previous registration, then sets 0x1 and requests a rebind.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
