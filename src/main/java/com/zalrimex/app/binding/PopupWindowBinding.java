/*
 * Binds the global popup dialog layout to a GlobalPopupDialogViewModel. The popup model's content
 * string is loaded as an image URL into iconImage, a click on the constraint root calls
 * onRedirectClick, and a click on the second image calls closeDialog. Bit 1 of mDirtyFlags marks a
 * view-model change and bit 2 a full refresh from invalidateAll. executeBindings reloads the image
 * for either bit but attaches the two listeners only on a full refresh.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.entity.PopupWindowModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.GlobalPopupDialogViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class PopupWindowBinding extends DialogGlobalBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both are null: there are no included layouts or id-only views, so all four slots come from
     * bound views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final ImageView imageView;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1L;

    public PopupWindowBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 and 2 go to the base class as constraintRoot and iconImage,
        // and slot 3 is the image whose click closes the dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private PopupWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable ids, because only the view model itself is watched.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        this.constraintRoot.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is inside both masks of executeBindings, so the first pass sets the image and the
            // listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GlobalPopupDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the view model sets bit 1, which re-reads the popup model and its
     * content.
     */
    private boolean onChangeViewModel(GlobalPopupDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(GlobalPopupDialogViewModel ViewModel) {
        // Registers the new view model under id 0 before storing it, so its change notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.dialogViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((GlobalPopupDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dialogViewModelPopupModelContent = null;
        GlobalPopupDialogViewModel dialogViewModel = this.dialogViewModel;
        PopupWindowModel dialogViewModelPopupModel = null;

        // 3 = 2 + 1. popupModel and content come from plain getters, so a change inside
        // PopupWindowModel alone is seen only when the view model notifies or the binding is
        // invalidated.
        if ((dirtyFlags & 3) != 0) {
            if (dialogViewModel != null) {
                // read viewModel.popupModel
                dialogViewModelPopupModel = dialogViewModel.getPopupModel();
            }

            if (dialogViewModelPopupModel != null) {
                // read viewModel.popupModel.content
                dialogViewModelPopupModelContent = dialogViewModelPopupModel.getContent();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            this.constraintRoot.setOnClickListener(firstClickListener);
            this.imageView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // The content string is used as the image URL; with no view model or popup model it is
            // null.
            ImageBindingAdapter.setImageUrl(this.iconImage, dialogViewModelPopupModelContent, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GlobalPopupDialogViewModel dialogViewModel = this.dialogViewModel;
        // Read once so that the null check and the call see the same reference; with no view
        // model, clicks are ignored.
        boolean dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (dialogViewModelJavaLangObjectNull) {
                    dialogViewModel.onRedirectClick();
                }
                break;
            }
            case 2: {
                if (dialogViewModelJavaLangObjectNull) {
                    dialogViewModel.closeDialog();
                }
                break;
            }
        }
    }
}
