/*
 * Binds a comment photo thumbnail tile to a CommentPhotoViewModel. Setting the view model, or a
 * change to its thumbnail field, sets a dirty bit and requests a rebind. executeBindings then
 * shows the thumbnail bitmap in imageView and, when the view model itself changed, sets the click
 * listener the view model creates on overlayImage. The viewModel field it writes and reads is
 * inherited from SimpleBinding.
 */
package com.zalrimex.app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.zalrimex.app.viewmodel.view.CommentPhotoViewModel;

import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ViewCommentSelectPicBindingImpl extends SimpleBinding {

    /**
     * There are no included layouts or id-only views, so the three binding slots hold only the
     * root frame and its two images.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts =  null;
    @Nullable
    private static final SparseIntArray sparseIntArray =  null;
    // views
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ImageView overlayImage;
    @NonNull
    private final FrameLayout container;

    /**
     * Bits: 0x1 view model, 0x2 thumbnail, 0x4 full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public ViewCommentSelectPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }
    private ViewCommentSelectPicBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its thumbnail field.
        super(bindingComponent, root, 2
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.overlayImage = (ImageView) bindings[2];
        this.overlayImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CommentPhotoViewModel) variable);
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
                return onChangeViewModel((CommentPhotoViewModel) object, fieldId);
            case 1 :
                return onChangeImage((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CommentPhotoViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<Bitmap> Image, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CommentPhotoViewModel ViewModel) {
        // Moves the slot 0 registration to the new view model, so only its changes mark this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentPhotoViewModel viewModel = this.viewModel;
        Bitmap imageBitmap = null;
        View.OnClickListener viewModelCreateClickListener = null;

        // 0x7 covers every bit, so the thumbnail is re-read on any change; the listener is built
        // only for 0x1 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // Without a view model the listener stays null, which clears any listener on
                    // overlayImage below.
                    viewModelCreateClickListener = viewModel.createClickListener();
                }
            }
            ObservableField<Bitmap> viewModelImage = null;
            if (viewModel != null) {
                viewModelImage = viewModel.thumbnail;
            }
            // Registering the current thumbnail field (or null) keeps slot 1 following the view
            // model's field after a swap.
            updateRegistration(1, viewModelImage);
            if (viewModelImage != null) {
                imageBitmap = viewModelImage.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                ImageBindingAdapter.setImageBitmap(this.imageView, imageBitmap);
        }
        // Example: a new thumbnail sets only 0x2, which misses 0x5, so the image updates but the
        // listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                this.overlayImage.setOnClickListener(viewModelCreateClickListener);
        }
    }
}
