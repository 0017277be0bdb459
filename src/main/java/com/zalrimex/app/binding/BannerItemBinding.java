/*
 * Binds an ImageSlideViewModel to a layout made of a root ConstraintLayout and one inherited image
 * view, iconImage. Changes arrive through onFieldChange, which turns each observed object into one
 * bit of mDirtyFlags. requestRebind later leads to executeBindings, which snapshots and clears
 * those bits, re-reads only the observables whose mask matches, and pushes the image URL and the
 * root visibility to the views. A click on the image reaches _internalCallbackOnClick through the
 * PositionClickListener built in the constructor, and that callback calls openLink on the current
 * view model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class BannerItemBinding extends ViewHelpServiceTopInfoBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // OnClickListener
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is the string field returned by getImageUrl, 0x2 the boolean from getVisible, 0x4
     * the view model itself, and 0x8 a full invalidate. Starting at -1L sets every bit, so the
     * binding counts as pending before invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids, 0 to 2, that onFieldChange switches on.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it still rebinds every view, because each mask in
            // executeBindings (0xd, 0xe and 0x8) contains 0x8.
            mDirtyFlags = 0x8L;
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
            setViewModel((com.zalrimex.app.viewmodel.view.ImageSlideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ImageSlideViewModel viewModel) {
        // Registers the view model under local id 2 so its change events reach onChangeViewModel.
        // Bit 0x4 is in both 0xd and 0xe, so both value blocks in executeBindings re-read, while
        // the listener block keyed on 0x8 is skipped.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.ImageSlideViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.ImageSlideViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all property id marks the binding dirty; each onChange handler
            // returns false for any other id and sets no bit.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelLoadingFlagBoolean1 = false;
        com.zalrimex.app.viewmodel.view.ImageSlideViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelLoadingFlag = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the URL is re-read when its field fires, when the view model
            // is replaced, or on a full invalidate. For example, a visibility-only change sets
            // 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelTitle = viewModel.getImageUrl();
                }
                // Re-registering under id 0 on each pass keeps the watch on whatever field the
                // current view model returns. With a null view model the URL stays null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getImageUrl().get()
                    viewModelImageUrlGet = viewModelTitle.get();
                }
            }
            // 0xe is 0x2|0x4|0x8. A null view model or a null flag leaves the value false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVisible()
                    viewModelLoadingFlag = viewModel.getVisible();
                }
                updateRegistration(1, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // read viewModel.getVisible().get()
                    viewModelLoadingFlagBoolean1 = viewModelLoadingFlag.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidate, which the constructor triggers,
            // because clickListener itself never changes.
            this.iconImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.setImageUrl(this.iconImage, viewModelImageUrlGet, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.rootLayout, viewModelLoadingFlagBoolean1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.ImageSlideViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The field was copied to a local first, so the null check and the openLink call act on
        // the same object. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openLink();
        }
    }
}
