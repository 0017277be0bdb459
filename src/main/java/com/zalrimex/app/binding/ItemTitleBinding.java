/*
 * Binds a title row to a view model that supplies text, text colour, an image URL and a flag that
 * hides the image. setViewModel and change notifications set bit 0x1 in mDirtyFlags, while
 * invalidateAll sets 0x2. executeBindings takes and clears these bits, reads all four values
 * together, and pushes them to the text and image views. A click on the image reaches
 * _internalCallbackOnClick through a PositionClickListener and opens the view model's link.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class ItemTitleBinding extends ViewNewUserTitleBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id-only views; mapBindings fills slots 0 to 2 from the tagged
        // root, text and image views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field ids; only the view model, under id 0, is
        // watched.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Sets flag 0x2, so the first pass sets the text and image and also attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is matched by both the content test (0x3) and the listener test (0x2), so a
                // full refresh redoes both.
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
            setViewModel((com.zalrimex.app.viewmodel.view.HomeTitleViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.HomeTitleViewModel ViewModel) {
        // Registering under local field id 0 routes the object's change notifications to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this call the flags are 0x1. Since 0x1 & 0x3 is nonzero, the text and
            // image rebind; since 0x1 & 0x2 is zero, the listener stays as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, so no rebind is queued.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.HomeTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.HomeTitleViewModel ViewModel, int fieldId) {
        // Only a whole-object change (ALL) marks the binding dirty; any other field id returns
        // false and leaves the flags unchanged.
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
            // The flags are copied and cleared under the lock, so changes flagged during this pass
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        com.zalrimex.app.viewmodel.view.HomeTitleViewModel viewModel = mViewModel;
        int viewModelTextColor = 0;
        java.lang.String viewModelImageUrl = null;
        boolean textText2Viewvisibility = false;
        boolean viewModelTextTitle2 = false;

        // All four values are read together. With a null view model the text and URL stay null,
        // the colour stays 0 and the title flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.text
                    viewModelText = viewModel.getText();
                    // read ViewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read ViewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read ViewModel.textTitle2
                    viewModelTextTitle2 = viewModel.isTextTitle();
                }


                // read !ViewModel.textTitle2
                textText2Viewvisibility = !viewModelTextTitle2;
        }
        // The image visibility is the negation of isTextTitle. A title flag of true passes false
        // and hides the image; a null view model gives false, so true is passed with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.mboundView1, viewModelTextColor);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView2, textText2Viewvisibility);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.mboundView2, viewModelImageUrl, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.mboundView2.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.HomeTitleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied locally so the check and the call see the same object. An image
        // click runs openLink and is ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
