/*
 * Drives a toggle row from a SearchSortItem. The entity's name fills the text view, the selected
 * flag sets the text view's selected state and the image's visibility, the textColor observable
 * colours the text, and the theme colour tints the image. Three observable slots feed
 * onFieldChange: slot 0 is the selected flag, slot 1 is textColor and slot 2 is the model itself,
 * and they mark dirty bits 0x1, 0x2 and 0x4, while 0x8 means a full rebind. executeBindings
 * re-reads only the values whose masks match the bits it takes, and a click on the root reaches
 * the model's notifyClick.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class ItemToggleBinding extends ItemSearchSortBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;

    private final FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.view.View.OnClickListener mClickCallback2;

    public ItemToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private ItemToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask tested in executeBindings (0xf, 0xd,
                // 0xe, 0xc, 0x8) includes it, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.SearchSortItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.SearchSortItem ViewModel) {
        // Slot 2 listens to the model itself; slots 0 and 1 are pointed at its fields later,
        // inside executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCountChange((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onViewModelChange((com.zalrimex.app.item.SearchSortItem) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChange(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered on the model's textColor observable in executeBindings, so this handler
     * marks bit 0x2 when that colour notifies.
     */
    private boolean onCountChange(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.zalrimex.app.item.SearchSortItem ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityName = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        com.zalrimex.app.entity.SynthesizeEntity viewModelEntity = null;
        int themeManagerThemeColor = 0;
        com.zalrimex.app.item.SearchSortItem viewModel = mViewModel;

        // The theme colour is read only on a full rebind, so a later theme change shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeManager.getInstance().getThemeColor()
            themeManagerThemeColor = com.zalrimex.app.api3.ThemeManager.getInstance().getThemeColor();
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the selected flag is re-read when it changes, when the model is
            // replaced or notified, or on a full rebind, but not for a bare colour change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // Points slot 0 at the current model's selected observable; with no model, null is
                // passed and the flag reads false.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe is 0x2|0x4|0x8, so the colour is re-read for its own change, a model change or a
            // full rebind; without a model or an observable it stays 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.textColor;
                }
                updateRegistration(1, viewModelTextColor);
                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGet = viewModelTextColor.get();
                }
            }
            // The entity name has no observable of its own, so it is refreshed only when the model
            // is replaced or notified (0x4) or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    if (viewModelEntity != null) {
                        // read viewModel.entity.getName()
                        viewModelEntityName = viewModelEntity.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.mboundView1, viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on a full rebind; swapping models needs no
            // reattach, because the callback reads mViewModel at click time.
            this.mboundView0.setOnClickListener(mClickCallback2);
            // setImageTintList exists from API level 21, so on older builds the image is left
            // untinted.
            if(getBuildSdkInt() >= 21) {

                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeManagerThemeColor));
            }
        }
        // Example: only the selected flag changes, giving bits 0x1; 0x1&0xd is nonzero but 0x1&0xe
        // and 0x1&0xc are zero, so only the selected state and the image visibility are reapplied.
        if ((dirtyFlags & 0xdL) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setSelected(this.mboundView1, viewModelSelectedGet);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView2, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalrimex.app.item.SearchSortItem viewModel = mViewModel;



        // With no model bound the click does nothing; sourceId and the clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.notifyClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
