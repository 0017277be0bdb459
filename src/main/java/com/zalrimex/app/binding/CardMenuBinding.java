/*
 * Binds a ReceiveGiftDialogViewModel to a card layout. The model's message string is loaded as an
 * image URL into image, and createIcon() becomes labelText's background. Four views get click
 * listeners that route back through _internalCallbackOnClick. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and reapplies only the views those bits cover. It re-registers the message
 * field on each pass that reads it, so swapping the model moves observation to the new model's
 * field.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class CardMenuBinding extends com.zalrimex.app.binding.DialogReceiveGiftBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {
    /**
     * No included layouts, so mapBindings fills the six slots from tagged views plus the id map
     * below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cdv_content has no binding tag and is found by id into slot 5, which the constructor
        // passes to the superclass as its CardView.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.cdv_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.ImageView iconImage;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CardMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count; indexes 0 to 5 of the returned array are cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the message field and 1 for the model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tags are cleared once each view is captured; setRootTag then links this binding to the
        // root view.
        this.image.setTag(null);
        this.container.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback4 = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x4 remains; both masks 0x7 and 0x6 include
                // it, so the next pass runs every binding.
                mDirtyFlags = 0x4L;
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
            setActionModel((com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionModel(@Nullable com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel ActionModel) {
        // Moves observation slot 1 to the new model and drops any listener on the previous one; a
        // null model leaves the slot empty and later clicks do nothing.
        updateRegistration(1, ActionModel);
        this.model = ActionModel;
        synchronized(this) {
            // Bit 0x2 reruns createIcon() and the message read but not the click listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever message field executeBindings registered last.
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActionModel((com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BindingIds.ALL) marks the message dirty; any other fieldId
     * returns false, telling the caller no rebind is needed.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // 0: any property changed
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets the same bit as replacing it, so both createIcon()
     * and the message are read again.
     */
    private boolean onChangeActionModel(com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel ActionModel, int fieldId) {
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
            // Taking and zeroing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTitleFieldGet = null;
        android.graphics.drawable.Drawable viewModelCreateIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel viewModel = model;

        // Example: only the message changed (0x1). The 0x6 test fails, so createIcon() is skipped,
        // the field is re-read, the image reloads, and labelText's background is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.createIcon()
                        viewModelCreateIcon = viewModel.createIcon();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Registers slot 0 on the current message field, or clears it when the model or
                // field is null.
                updateRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    titleTitleFieldGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty pass, so a null model or message passes a null URL to the
            // adapter.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.image, titleTitleFieldGet, null, null);
        }
        // Listeners are attached only on setup passes; they read model at click time, so a later
        // model swap needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.constraintRoot.setOnClickListener(mCallback2);
            this.labelText.setOnClickListener(mCallback3);
            this.iconImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // viewModelCreateIcon stays null when there is no model, so clearing the model also
            // clears the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, viewModelCreateIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads model once and does nothing when it is null; cases 1 and 4 both dismiss,
        // so tapping container or iconImage has the same effect.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.receiveGift();
                }
                break;
            }
            case 4: {
                com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel viewModel = model;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
