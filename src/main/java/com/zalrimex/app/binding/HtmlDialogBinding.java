/*
 * Binds a FreightDetailDialogViewModel to a dialog layout whose frameContainer, backgroundView and
 * closeIcon each call dismissDialog when clicked, and whose shadow takes the theme's main color.
 * Only the model is observed, in slot 0. Replacing it or any whole-object change sets bit 0x1, and
 * invalidateAll sets bit 0x2 for one-time setup. executeBindings consumes the bits under the lock:
 * 0x2 attaches listeners and reads the main color, and either bit re-reads createCloseBackground()
 * for backgroundView.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class HtmlDialogBinding extends com.zalrimex.app.binding.HtmlTextBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id rather than by tag and are handed to the superclass from
        // slots 4 and 5.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.html_view, 4);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.TextView backgroundView;
    @NonNull
    private final android.widget.ImageView closeIcon;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public HtmlDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HtmlDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1
            , (io.pritatec.library.ui.widget.WrapHtmlTextView) bindings[4]
            , (com.zalrimex.app.view.widget.ShadowLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once each view is captured; setRootTag then links this binding to the
        // root view.
        this.frameContainer.setTag(null);
        this.backgroundView = (android.widget.TextView) bindings[2];
        this.backgroundView.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.shadow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        closeClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is kept; it lies inside mask 0x3, so the background is also
                // re-read on that pass.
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setDialogModel((com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogModel(@Nullable com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel DialogModel) {
        // Replaces the observed model; a null argument unregisters slot 0 and makes later clicks
        // no-ops.
        updateRegistration(0, DialogModel);
        this.model = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogModel((com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogModel(com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel DialogModel, int fieldId) {
        // 0: any property changed
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    // Uses the same bit as replacing the model, so a whole-object notification
                    // re-reads createCloseBackground().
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
            // Copying and clearing under the lock lets a change that arrives mid-pass schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mainColor = 0;
        android.graphics.drawable.Drawable modelCreateCloseBackground = null;
        com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel model = this.model;

        // The main color is read only on setup passes; a later theme change reaches the shadow
        // only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                // read ThemeManager.getInstance().getMainColor()
                mainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model the drawable stays null, and backgroundView's background is
                // cleared.
                if (model != null) {
                    // read model.createCloseBackground()
                    modelCreateCloseBackground = model.createCloseBackground();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.frameContainer.setOnClickListener(mCallback2);
            this.backgroundView.setOnClickListener(mCallback1);
            this.closeIcon.setOnClickListener(closeClickListener);
            this.shadow.setShadowColor(mainColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, modelCreateCloseBackground);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources end in dismissDialog; each case reads model once and skips the call
        // when it is null.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismissDialog();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismissDialog();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel model = this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
